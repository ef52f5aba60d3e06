/*
 * Maps the pay-slip deduction object, whose JSON keys contain spaces, onto Kotlin properties
 * through @SerializedName. Every amount is kept as a nullable string, so callers must null-check
 * and parse it before doing arithmetic.
 */
package com.mivovo.mitra.pojo.gson.GetPaySlip

import com.google.gson.annotations.SerializedName

data class Deduction(
    @SerializedName("ESIC")
    val eSIC: String?,
    @SerializedName("LWF")
    val lWF: String?,
    @SerializedName("Leave Encashment Recovery")
    val leaveEncashmentRecovery: String?,
    @SerializedName("Loan")
    val loan: String?,
    @SerializedName("Notice Recovery")
    val noticeRecovery: String?,
    @SerializedName("Other Deduction 1")
    val otherDeduction1: String?,
    @SerializedName("Other Deduction 2")
    val otherDeduction2: String?,
    @SerializedName("Profession Tax")
    val professionTax: String?,
    @SerializedName("Provident Fund")
    val providentFund: String?,
    @SerializedName("TDS")
    val tDS: String?
)
