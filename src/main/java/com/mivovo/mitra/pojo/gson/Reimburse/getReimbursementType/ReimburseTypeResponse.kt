/*
 * Wraps a list of reimbursement types with a code and message, and Gson leaves any field missing
 * from the JSON as null.
 */
package com.mivovo.mitra.pojo.gson.Reimburse.getReimbursementType

import com.google.gson.annotations.SerializedName

data class ReimburseTypeResponse(
    @SerializedName("data")
    val data: List<ReimburseTypeData>?,
    @SerializedName("code")
    val code: Int?,
    @SerializedName("message")
    val message: String?
)
