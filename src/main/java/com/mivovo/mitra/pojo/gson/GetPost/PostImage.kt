/*
 * Gson model of one image attached to a post: its photo string with height and width.
 */
package com.mivovo.mitra.pojo.gson.GetPost

import com.google.gson.annotations.SerializedName

class PostImage {
    @SerializedName("height")
    var height: Int? = null
    @SerializedName("width")
    var width: Int? = null
    @SerializedName("photo")
    var photo: String? = null
}
