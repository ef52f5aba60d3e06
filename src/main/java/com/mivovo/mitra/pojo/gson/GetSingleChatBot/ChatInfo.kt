/*
 * Holds the summary of one chat conversation, which Gson reads from the chat_info object; every
 * value arrives as a String, including identifiers and flags.
 */
package com.mivovo.mitra.pojo.gson.GetSingleChatBot

import com.google.gson.annotations.SerializedName

/**
 * A key missing from the JSON leaves its property null despite the non-null type.
 */
data class ChatInfo(
    @SerializedName("assign_to")
    val assignTo: String,
    @SerializedName("chat_category")
    val chatCategory: String,
    @SerializedName("chat_id")
    val chatId: String,
    @SerializedName("chat_level")
    val chatLevel: String,
    @SerializedName("chat_query")
    val chatQuery: String,
    @SerializedName("issue_status")
    val issueStatus: String,
    @SerializedName("ticketno")
    val ticketno: String,
    @SerializedName("yes_no_show")
    val yesNoShow: String
)
