package com.mivovo.mitra.pojo.gson.GetUserLeaves

import com.google.gson.annotations.SerializedName

/**
 * The upper-case JSON keys map here; values stay strings, not numbers.
 */
data class UserLeaveData(
    @SerializedName("AL") val aL: String?,
    @SerializedName("CL") val cL: String?,
    @SerializedName("PL") val pL: String?,
    @SerializedName("SL") val sL: String?,
    @SerializedName("uploadedOn") val uploadedOn: String?
)
