/*
 * Callbacks for asset-type work: messages, an added request, no connection, errors, and the
 * received type list.
 */
package com.mivovo.mitra.interfaces.asset

import com.mivovo.mitra.pojo.gson.Asset.getAssetType.AssetTypeData

interface IAssetType {

    fun notify(msg: String?)

    fun onRequestAdded(msg: String?)

    fun noInternetConnection()

    fun onError(t: Throwable?)

    fun getAssetTypeData(assetList: List<AssetTypeData>?)
}
