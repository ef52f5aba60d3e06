/*
 * Gson model grouping asset request details under a single date string.
 */
package com.mivovo.mitra.pojo.gson.Asset.getMyAssetRequest

import com.google.gson.annotations.SerializedName

data class MyAssetData(
    @SerializedName("date") val date: String?,
    @SerializedName("list") val list: List<MyAssetRequestDetail>?
)
