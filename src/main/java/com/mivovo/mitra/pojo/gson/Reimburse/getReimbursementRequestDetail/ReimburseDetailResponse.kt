/*
 * Reply for one reimbursement request's detail: its data, a code and a message, each nullable for
 * Gson.
 */
package com.mivovo.mitra.pojo.gson.Reimburse.getReimbursementRequestDetail

import com.google.gson.annotations.SerializedName

data class ReimburseDetailResponse(
    @SerializedName("data")
    val data: ReimburseDetailData?,
    @SerializedName("code")
    val code: Int?,
    @SerializedName("message")
    val message: String?
)
