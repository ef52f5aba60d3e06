/*
 * Gson fills this from a JSON bot chat reply, nesting the answer payload under the data key.
 */
package com.mivovo.mitra.pojo.gson.GetBotChat

import com.google.gson.annotations.SerializedName

data class ChatBotResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String
)
