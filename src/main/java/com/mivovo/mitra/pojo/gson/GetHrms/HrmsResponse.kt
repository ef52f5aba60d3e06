/*
 * Gson envelope of a response: a list of HrmsData plus a code and a message, each nullable.
 */
package com.mivovo.mitra.pojo.gson.GetHrms

import com.google.gson.annotations.SerializedName

data class HrmsResponse(
    @SerializedName("data")
    val data: List<HrmsData>?,
    @SerializedName("code")
    val code: Int?,
    @SerializedName("message")
    val message: String?
)
