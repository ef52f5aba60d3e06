/*
 * Gson response wrapper for asset requests: a list of date groups plus code and message.
 */
package com.mivovo.mitra.pojo.gson.Asset.getMyAssetRequest

import com.google.gson.annotations.SerializedName

data class MyAssetRequestResponse(
        @SerializedName("data")
    val data: List<MyAssetData>?,

        @SerializedName("code")
    val code: Int?,

        @SerializedName("message")
    val message: String?
)
