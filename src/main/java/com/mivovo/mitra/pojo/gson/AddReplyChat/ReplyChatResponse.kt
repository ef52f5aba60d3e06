/*
 * Gson shape of a reply-chat answer: a ReplyChatData list under "data", plus a numeric code and a
 * message.
 */
package com.mivovo.mitra.pojo.gson.AddReplyChat

import com.google.gson.annotations.SerializedName

data class ReplyChatResponse(
    @SerializedName("data")
    var `data`: List<ReplyChatData>,
    @SerializedName("code")
    var code: Int,
    @SerializedName("message")
    var message: String
)
