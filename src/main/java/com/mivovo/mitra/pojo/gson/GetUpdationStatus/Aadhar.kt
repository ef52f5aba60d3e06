/*
 * Gson fills these three fields from the same-named JSON keys, and any missing key leaves null.
 */
package com.mivovo.mitra.pojo.gson.GetUpdationStatus

import com.google.gson.annotations.SerializedName

data class Aadhar(
    @SerializedName("rejectReason") val rejectReason: String?,
    @SerializedName("status") val status: Int?,
    @SerializedName("statusText") val statusText: String?
)
