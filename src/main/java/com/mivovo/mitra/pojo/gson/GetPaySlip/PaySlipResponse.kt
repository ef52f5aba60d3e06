/*
 * Top-level pay-slip reply: a status code, a message and an optional data payload, all nullable.
 */
package com.mivovo.mitra.pojo.gson.GetPaySlip

import com.google.gson.annotations.SerializedName

data class PaySlipResponse(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("code")
    val code: Int?,
    @SerializedName("message")
    val message: String?
)
