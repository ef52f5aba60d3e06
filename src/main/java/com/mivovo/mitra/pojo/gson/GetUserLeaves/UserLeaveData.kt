/*
 * Maps the uppercase AL, CL, PL and SL JSON keys onto lowercase properties, all nullable strings,
 * plus uploadedOn.
 */
package com.mivovo.mitra.pojo.gson.GetUserLeaves

import com.google.gson.annotations.SerializedName

data class UserLeaveData(
    @SerializedName("AL") val al: String?,
    @SerializedName("CL") val cl: String?,
    @SerializedName("PL") val pl: String?,
    @SerializedName("SL") val sl: String?,
    @SerializedName("uploadedOn") val uploadedOn: String?
)
