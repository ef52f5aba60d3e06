/*
 * Gson shape of a reply-file answer: a ReplyFileData list under "data", plus a numeric code and a
 * message.
 */
package com.mivovo.mitra.pojo.gson.AddReplyFile

import com.google.gson.annotations.SerializedName

data class ReplyFileResponse(
    @SerializedName("data")
    var `data`: List<ReplyFileData>,
    @SerializedName("code")
    var code: Int,
    @SerializedName("message")
    var message: String
)
