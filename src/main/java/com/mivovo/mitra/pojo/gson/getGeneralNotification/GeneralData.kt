/*
 * Holds one general notification as Gson parses it: id, title, message, sender, sender image and
 * an added-on value, each a nullable string with no parsing.
 */
package com.mivovo.mitra.pojo.gson.getGeneralNotification

import com.google.gson.annotations.SerializedName

data class GeneralData(
    @SerializedName("addedOn")
    val addedOn: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("sender")
    val sender: String?,
    @SerializedName("senderImage")
    val senderImage: String?,
    @SerializedName("title")
    val title: String?
)
