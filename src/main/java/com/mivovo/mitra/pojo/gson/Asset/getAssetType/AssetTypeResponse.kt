/*
 * Gson response wrapper: an asset type list plus code and message, all nullable.
 */
package com.mivovo.mitra.pojo.gson.Asset.getAssetType

import com.google.gson.annotations.SerializedName

data class AssetTypeResponse(

    @SerializedName("data") val data: List<AssetTypeData>?,
    @SerializedName("code") val code: Int?,
    @SerializedName("message") val message: String?

)
