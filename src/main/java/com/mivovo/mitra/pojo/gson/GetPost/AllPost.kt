/*
 * Gson model of one post, mapping each JSON key named in its SerializedName annotation onto a
 * nullable property, so a key missing from the response leaves that property null.
 */
package com.mivovo.mitra.pojo.gson.GetPost

import com.google.gson.annotations.SerializedName

class AllPost {
    @SerializedName("id")
    var id: String? = null
    @SerializedName("post_by")
    var postBy: String? = null
    @SerializedName("post_by_first_name")
    var postByFirstName: String? = null
    @SerializedName("post_by_middle_name")
    var postByMiddleName: String? = null
    @SerializedName("post_by_last_name")
    var postByLastName: String? = null
    @SerializedName("post_by_photo")
    var postByPhoto: String? = null
    @SerializedName("post_last_updated_by")
    var postLastUpdatedBy: String? = null
    /**
     * The poster's id is read as a number here, while post_by is read as text.
     */
    @SerializedName("post_by_id")
    var postById: Int? = null
    @SerializedName("post_on")
    var postOn: String? = null
    @SerializedName("post_type")
    var postType: String? = null
    @SerializedName("post_title")
    var postTitle: String? = null
    @SerializedName("post_description")
    var postDescription: String? = null
    @SerializedName("post_status")
    var postStatus: String? = null
    @SerializedName("poast_last_updated")
    var poastLastUpdated: String? = null
    /**
     * Like, comment and share counts are kept as strings, so callers must parse them before any
     * arithmetic.
     */
    @SerializedName("post_like_count")
    var postLikeCount: String? = null
    @SerializedName("post_comment_count")
    var postCommentCount: String? = null
    @SerializedName("post_share_count")
    var postShareCount: String? = null
    @SerializedName("post_like")
    var postLike: Boolean? = null
    @SerializedName("post_images")
    var postImages: List<PostImage>? = null

}
