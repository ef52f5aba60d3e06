/*
 * Chat-bot status reply: a response code and message wrapping a nested Data status object.
 */
package com.mivovo.mitra.pojo.gson

import com.google.gson.annotations.SerializedName

data class ChatBotStatusResponse(

    @SerializedName("code")
    val code: Int,

    @SerializedName("data")
    val data: Data,

    @SerializedName("message")
    val message: String
)
