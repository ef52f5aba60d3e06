/*
 * Gson model of the login reply, pairing a LogInData payload with a numeric code and message.
 */
package com.mivovo.mitra.pojo.gson.LogIn

import com.google.gson.annotations.SerializedName

data class LogInResponse(
    @SerializedName("data")
    var data: LogInData,

    @SerializedName("code")
    var code: Int,

    @SerializedName("message")
    var message: String
)
