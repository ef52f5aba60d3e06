/*
 * Reimbursement type id and name mapped by Gson; either may be null.
 */
package com.mivovo.mitra.pojo

import com.google.gson.annotations.SerializedName

data class ReimburseTypeData(

    @SerializedName("id")
    val id: String?,

    @SerializedName("name")
    val name: String?
)
