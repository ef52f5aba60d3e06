/*
 * Holds one chat message record decoded by Gson, holding the message text, file name and type, the
 * sender's name parts, and the ticket, assignee and issue status.
 */
package com.mivovo.mitra.pojo.gson.GetSingleChat

import com.google.gson.annotations.SerializedName

/**
 * Every field except chatFileMessage is a var, so a record can be changed after parsing; mine is
 * the only Boolean field.
 */
data class SingleChatData(
    @SerializedName("chat_id") var chatId: String,
    @SerializedName("chat_to") var chatTo: String,
    @SerializedName("chat_from") var chatFrom: String,
    @SerializedName("chat_message") var chatMessage: String,
    @SerializedName("chat_on") var chatOn: String,
    @SerializedName("emp_first_name") var empFirstName: String,
    @SerializedName("emp_middle_name") var empMiddleName: String,
    @SerializedName("emp_last_name") var empLastName: String,
    @SerializedName("chat_query") var chatQuery: String,
    @SerializedName("ticketno") var ticketno: String,
    @SerializedName("assign_to") var assignTo: String,
    @SerializedName("issue_status") var issueStatus: String,
    @SerializedName("chat_file_name") var chatFileName: String,
    @SerializedName("chat_type") var chatType: String,
    @SerializedName("mine") var mine: Boolean,
    @SerializedName("chat_file_message") val chatFileMessage: String
)
