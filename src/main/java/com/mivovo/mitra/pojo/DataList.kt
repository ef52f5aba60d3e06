/*
 * Id and value string pair that Gson fills from matching JSON keys.
 */
package com.mivovo.mitra.pojo

import com.google.gson.annotations.SerializedName

data class DataList(

    @SerializedName("id")
    val id: String,

    @SerializedName("value")
    val value: String
)
