/*
 * Gson envelope for a notification-list reply, which carries a status code, a nullable list of
 * NotificationData and a message.
 */
package com.mivovo.mitra.pojo.gson.getNotificationList

import com.google.gson.annotations.SerializedName

data class NotificationListResponse(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("data")
    val data: List<NotificationData>?,
    @SerializedName("message")
    val message: String?
)
