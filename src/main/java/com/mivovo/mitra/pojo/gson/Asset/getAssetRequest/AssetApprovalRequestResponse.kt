/*
 * Gson envelope for the approval list: data grouped by date, plus a nullable code and message.
 */
package com.mivovo.mitra.pojo.gson.Asset.getAssetRequest

import com.google.gson.annotations.SerializedName

data class AssetApprovalRequestResponse(

    @SerializedName("data")
    val data: List<AssetApprovalData>?,

    @SerializedName("code")
    val code: Int?,

    @SerializedName("message")
    val message: String?


)
