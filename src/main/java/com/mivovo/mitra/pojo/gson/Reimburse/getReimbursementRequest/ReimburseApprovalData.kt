/*
 * One dated group of reimbursement requests as Gson reads it; either field may be absent and left
 * null.
 */
package com.mivovo.mitra.pojo.gson.Reimburse.getReimbursementRequest

import com.google.gson.annotations.SerializedName

data class ReimburseApprovalData(
    @SerializedName("date")
    val date: String?,
    @SerializedName("list")
    val list: List<ReimburseApprovalDetails>?
)
