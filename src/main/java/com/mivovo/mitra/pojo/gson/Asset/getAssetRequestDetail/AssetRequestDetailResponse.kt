/*
 * Gson envelope for the request-detail call: a list of detail records with a nullable code and
 * message.
 */
package com.mivovo.mitra.pojo.gson.Asset.getAssetRequestDetail

import com.google.gson.annotations.SerializedName

data class AssetRequestDetailResponse(
    @SerializedName("data")
    val data: List<AssetDetaikApprovalData>?,

    @SerializedName("code")
    val code : Int?,

    @SerializedName("message")
    val message: String?
)
