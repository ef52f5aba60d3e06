/*
 * Pairs a conversation's summary with its messages in JSON order, as Gson reads them from the data
 * object.
 */
package com.mivovo.mitra.pojo.gson.GetSingleChatBot

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Data(
    @SerializedName("chat_info")
    val chatInfo: ChatInfo,
    @SerializedName("chat_list")
    val chatList: ArrayList<Chat>
)
