/*
 * Wraps a chat list reply: the entries under data, plus a numeric code and a message.
 */
package com.mivovo.mitra.pojo.gson.GetAllChat

import com.google.gson.annotations.SerializedName

data class AllChatResponse(
    @SerializedName("data")
    var data: List<AllChatData>,
    @SerializedName("code")
    var code: Int,
    @SerializedName("message")
    var message: String
)
