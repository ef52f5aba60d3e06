/*
 * Gson model of one comment: its text, comment_on value, the author's name parts, user id and
 * photo. Unlike AllPost, every property has a non-null type, and as a data class it gets value
 * equality and copy.
 */
package com.mivovo.mitra.pojo.gson.GetPostDetail

import com.google.gson.annotations.SerializedName

data class AddCommentData(
        @SerializedName("comment_text") var commentText: String,
        @SerializedName("comment_on") var commentOn: String,
        @SerializedName("comment_by_first_name") var commentByFirstName: String,
        @SerializedName("comment_by_middle_name") var commentByMiddleName: String,
        @SerializedName("comment_by_last_name") var commentByLastName: String,
        @SerializedName("comment_by_userid") var commentByUserid: Int,
        @SerializedName("comment_by_photo") var commentByPhoto: String
)
