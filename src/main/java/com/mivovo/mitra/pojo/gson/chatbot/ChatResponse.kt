/*
 * Maps a chatbot reply to an optional message text, its list of subcategories and an integer type.
 */
package com.mivovo.mitra.pojo.gson.chatbot

import com.google.gson.annotations.SerializedName

data class ChatResponse(
    @SerializedName("message")
    val message: String?,
    @SerializedName("subCategories")
    val subCategories: List<SubCategory>,
    @SerializedName("type")
    val type: Int
)
