/*
 * Pairs a post's detail with its comments, which stay null, not empty, when absent from the JSON.
 */
package com.mivovo.mitra.pojo.gson.GetPostDetail

import com.google.gson.annotations.SerializedName

data class PostData(
    @SerializedName("postDetail")
    var postDetail: PostDetail,

    @SerializedName("postComments")
    var postComments: MutableList<PostComment>?
)
