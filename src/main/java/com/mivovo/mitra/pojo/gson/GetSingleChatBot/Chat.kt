/*
 * Gson maps one chat message from a single-chat-bot JSON reply onto this immutable data class,
 * with each property bound to its snake_case JSON key by @SerializedName.
 */
package com.mivovo.mitra.pojo.gson.GetSingleChatBot

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these properties reflectively, so a key missing from the JSON can still leave a
 * non-null property holding null.
 */
data class Chat(
    @SerializedName("chat_file_name")
    val chatFileName: String,
    @SerializedName("chat_from")
    val chatFrom: String,
    @SerializedName("chat_message")
    val chatMessage: String,
    @SerializedName("chat_on")
    val chatOn: String,
    @SerializedName("chat_to")
    val chatTo: String,
    @SerializedName("chat_type")
    val chatType: String,
    @SerializedName("emp_first_name")
    val empFirstName: String,
    @SerializedName("emp_last_name")
    val empLastName: String,
    @SerializedName("emp_middle_name")
    val empMiddleName: String,
    @SerializedName("mine")
    val mine: Boolean,
    @SerializedName("chat_file_message")
    val chatFileMessage: String
)
