/*
 * This envelope holds code and message, and Gson parses its data key into a UserLeaveData object.
 */
package com.mivovo.mitra.pojo.gson.GetUserLeaves

import com.google.gson.annotations.SerializedName

data class UserLeaveResponse(
    @SerializedName("data") val data: UserLeaveData?,
    @SerializedName("code") val code: Int?,
    @SerializedName("message") val message: String?
)
