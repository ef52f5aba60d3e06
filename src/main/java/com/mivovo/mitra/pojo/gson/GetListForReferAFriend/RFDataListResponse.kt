/*
 * Gson envelope whose data field holds one ReferFriendData, alongside a numeric code and a
 * message, all nullable.
 */
package com.mivovo.mitra.pojo.gson.GetListForReferAFriend

import com.google.gson.annotations.SerializedName

data class RFDataListResponse(
    @SerializedName("data")
    val data: ReferFriendData?,
    @SerializedName("code")
    val code: Int?,
    @SerializedName("message")
    val message: String?
)
