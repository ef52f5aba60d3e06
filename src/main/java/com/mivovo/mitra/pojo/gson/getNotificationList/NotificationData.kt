/*
 * Gson model for one notification entry: each property is read from the JSON key given in its
 * @SerializedName annotation, and every field is a nullable String, so a key that is missing from
 * the JSON leaves that field null.
 */
package com.mivovo.mitra.pojo.gson.getNotificationList

import com.google.gson.annotations.SerializedName

data class NotificationData(
    @SerializedName("addedOn")
    val addedOn: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("postID")
    val postID: String?,
    @SerializedName("readStatus")
    val readStatus: String?,
    @SerializedName("sender")
    val sender: String?,
    @SerializedName("senderImage")
    val senderImage: String?,
    @SerializedName("type")
    val type: String?
)
