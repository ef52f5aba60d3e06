/*
 * Pan has the same three nullable fields as Aadhar, which Gson reads from the same-named JSON
 * keys.
 */
package com.mivovo.mitra.pojo.gson.GetUpdationStatus

import com.google.gson.annotations.SerializedName

data class Pan(
    @SerializedName("rejectReason") val rejectReason: String?,
    @SerializedName("status") val status: Int?,
    @SerializedName("statusText") val statusText: String?
)
