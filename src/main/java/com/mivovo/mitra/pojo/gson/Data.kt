/*
 * Nested status payload holding a message and an integer status code.
 */
package com.mivovo.mitra.pojo.gson

import com.google.gson.annotations.SerializedName

data class Data(

    @SerializedName("message")
    val message: String,

    @SerializedName("status")
    val status: Int
)
