/*
 * Gson model of the reimbursement list reply: a list of date groups plus a code and message, all
 * nullable.
 */
package com.mivovo.mitra.pojo.gson.Reimburse.getMyReimbursementRequest

import com.google.gson.annotations.SerializedName

data class MyReimbursementResponse(
    @SerializedName("data")
    val data: List<MyReimbursementData>?,
    @SerializedName("code")
    val code: Int?,
    @SerializedName("message")
    val message: String?
)
