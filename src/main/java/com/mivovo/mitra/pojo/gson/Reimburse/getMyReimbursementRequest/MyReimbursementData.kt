/*
 * Gson model grouping reimbursement entries under one date string; either field may be absent.
 */
package com.mivovo.mitra.pojo.gson.Reimburse.getMyReimbursementRequest

import com.google.gson.annotations.SerializedName

data class MyReimbursementData(
    @SerializedName("date")
    val date: String?,
    @SerializedName("list")
    val list: List<MyReimburseDetail>?
)
