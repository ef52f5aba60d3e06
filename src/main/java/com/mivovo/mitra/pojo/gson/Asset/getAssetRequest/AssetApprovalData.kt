/*
 * Gson model that groups asset approval entries under one date; any JSON key that is missing stays
 * null.
 */
package com.mivovo.mitra.pojo.gson.Asset.getAssetRequest

import com.google.gson.annotations.SerializedName

data class AssetApprovalData(

    @SerializedName("date")
    val date: String?,

    @SerializedName("list")
    val list: List<AssetApprovalDetail>?
)
