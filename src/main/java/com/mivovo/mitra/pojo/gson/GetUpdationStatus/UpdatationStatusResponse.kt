/*
 * This is the top-level envelope: Gson reads code and message, and parses the data key into
 * UpdatationData.
 */
package com.mivovo.mitra.pojo.gson.GetUpdationStatus

import com.google.gson.annotations.SerializedName

data class UpdatationStatusResponse(
    @SerializedName("data") val data: UpdatationData?,
    @SerializedName("code") val code: Int?,
    @SerializedName("message") val message: String?
)
