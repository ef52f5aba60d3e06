/*
 * Gson fills this from a chat status reply, nesting the status details under the data key.
 */
package com.mivovo.mitra.pojo.gson.GetChatStatus

import com.google.gson.annotations.SerializedName

data class ChatStatusResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String
)
