/*
 * Leave type and balance read from JSON, where the type key is the capitalized "Type".
 */
package com.mivovo.mitra.pojo

import com.google.gson.annotations.SerializedName

data class LeaveDisplayData(

    @SerializedName("Type")
    val type: String?,

    @SerializedName("balance")
    val balance: String?
)
