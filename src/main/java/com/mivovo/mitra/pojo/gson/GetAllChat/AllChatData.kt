/*
 * Holds one chat entry that Gson parses from a JSON object. Each property is bound to the JSON key
 * in its SerializedName annotation, not to its Kotlin name.
 */
package com.mivovo.mitra.pojo.gson.GetAllChat

import com.google.gson.annotations.SerializedName

/**
 * A list of these entries forms the data field of AllChatResponse.
 */
data class AllChatData(
    @SerializedName("chat_id")
    var chatId: String,
    @SerializedName("chat_to")
    var chatTo: String,
    @SerializedName("chat_from")
    var chatFrom: String,
    @SerializedName("chat_query")
    var chatQuery: String,
    @SerializedName("chat_last_message")
    var chatLastMessage: String,
    @SerializedName("ticketno")
    var ticketno: String,
    @SerializedName("chat_message")
    var chatMessage: String,
    @SerializedName("chat_user_first")
    var chatUserFirst: String,
    @SerializedName("chat_user_middle")
    var chatUserMiddle: String,
    @SerializedName("chat_user_last")
    var chatUserLast: String
)
