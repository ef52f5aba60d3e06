/*
 * Gson-mapped reimbursement type with a nullable id and name, both kept as strings.
 */
package com.mivovo.mitra.pojo.gson.Reimburse.getReimbursementType

import com.google.gson.annotations.SerializedName

data class ReimburseTypeData(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
)
