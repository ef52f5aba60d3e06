/*
 * Reply of the reimbursement request list: dated groups plus a code and a message, each nullable
 * for Gson.
 */
package com.mivovo.mitra.pojo.gson.Reimburse.getReimbursementRequest

import com.google.gson.annotations.SerializedName

data class ReimburseApprovalResponse(
    @SerializedName("data")
    val data: List<ReimburseApprovalData>?,
    @SerializedName("code")
    val code: Int?,
    @SerializedName("message")
    val message: String?
)
