/*
 * One reimbursement request row as Gson reads it; every field is a nullable string, amounts
 * included, so a missing key or a JSON null leaves that field null.
 */
package com.mivovo.mitra.pojo.gson.Reimburse.getReimbursementRequest

import com.google.gson.annotations.SerializedName

data class ReimburseApprovalDetails(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("emp_code")
    val empCode: String?,
    @SerializedName("reimbursementType")
    val reimbursementType: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("given_amount")
    val givenAmount: String?,
    @SerializedName("request_amount")
    val requestAmount: String?
)
