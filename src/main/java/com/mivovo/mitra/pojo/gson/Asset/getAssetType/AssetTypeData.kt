/*
 * Gson model of one asset type: nullable id and name.
 */
package com.mivovo.mitra.pojo.gson.Asset.getAssetType

import com.google.gson.annotations.SerializedName

data class AssetTypeData(

    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?

)
