/*
 * Generic code and message reply whose data field is untyped and may be null.
 */
package com.mivovo.mitra.pojo.gson

import com.google.gson.annotations.SerializedName

data class GsonResponse(

    @SerializedName("data")
    var data: Any?,

    @SerializedName("code")
    var code: Int,

    @SerializedName("message")
    var message: String
)
