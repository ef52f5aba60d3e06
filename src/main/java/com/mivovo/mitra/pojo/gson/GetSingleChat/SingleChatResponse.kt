/*
 * Wraps a mutable list of chat records with a status code and message, none declared nullable.
 */
package com.mivovo.mitra.pojo.gson.GetSingleChat

import com.google.gson.annotations.SerializedName

data class SingleChatResponse(
    @SerializedName("data") var data: ArrayList<SingleChatData>,
    @SerializedName("code") var code: Int,
    @SerializedName("message") var message: String
)
