/*
 * Nests the aadhar and pan objects beside an isFirstTime integer, and each field stays null if its
 * key is missing.
 */
package com.mivovo.mitra.pojo.gson.GetUpdationStatus

import com.google.gson.annotations.SerializedName

data class UpdatationData(
    @SerializedName("aadhar") val aadhar: Aadhar?,
    @SerializedName("isFirstTime") val isFirstTime: Int?,
    @SerializedName("pan") val pan: Pan?
)
