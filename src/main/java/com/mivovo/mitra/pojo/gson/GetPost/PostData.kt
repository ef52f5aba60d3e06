/*
 * Payload under a post response's data key: a pid plus the AllPost list.
 */
package com.mivovo.mitra.pojo.gson.GetPost

import com.google.gson.annotations.SerializedName

class PostData {
    @SerializedName("pid")
    var pid: Int? = null
    @SerializedName("allPost")
    var allPost: List<AllPost>? = null
}
