/*
 * Holds a list of general notifications with a status code and message, and every field may be
 * null.
 */
package com.mivovo.mitra.pojo.gson.getGeneralNotification

import com.google.gson.annotations.SerializedName

data class GeneralNotificationResponse(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("data")
    val data: List<GeneralData>?,
    @SerializedName("message")
    val message: String?
)
