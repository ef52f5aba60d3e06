/*
 * Top-level Gson target for a single-chat-bot reply, holding a numeric code, message text and the
 * nested payload.
 */
package com.mivovo.mitra.pojo.gson.GetSingleChatBot

import com.google.gson.annotations.SerializedName

data class SingleChatBotResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String
)
