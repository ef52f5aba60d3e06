/*
 * Holds one chat message as Gson maps it from snake_case JSON keys. Every field is a String,
 * including the Unix time in chat_on_unix.
 */
package com.mivovo.mitra.pojo.gson.AddReplyChat

import com.google.gson.annotations.SerializedName

data class ReplyChatData(
    @SerializedName("chat_id")
    var chatId: String,
    @SerializedName("chat_to")
    var chatTo: String,
    @SerializedName("chat_from")
    var chatFrom: String,
    @SerializedName("chat_message")
    var chatMessage: String,
    @SerializedName("chat_on")
    var chatOn: String,
    @SerializedName("chat_status")
    var chatStatus: String,
    @SerializedName("chat_on_unix")
    var chatOnUnix: String
)
