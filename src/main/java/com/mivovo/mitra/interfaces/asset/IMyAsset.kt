/*
 * Callbacks for asset details: messages, no connection, errors, and the received MyAssetData list.
 */
package com.mivovo.mitra.interfaces.asset

import com.mivovo.mitra.pojo.gson.Asset.getMyAssetRequest.MyAssetData

interface IMyAsset {

    fun notify(msg: String?)

    fun noInternetConnection()

    fun onError(t: Throwable?)

    fun gotMyAssetDetails(assetList: List<MyAssetData>?)
}
