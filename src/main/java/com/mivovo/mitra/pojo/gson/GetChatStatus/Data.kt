/*
 * Gson maps the nested status integer and its message text here.
 */
package com.mivovo.mitra.pojo.gson.GetChatStatus

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int
)
