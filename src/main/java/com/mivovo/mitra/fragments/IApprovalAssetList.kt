/*
 * Callbacks a view implements to receive asset approval lists, errors, messages and
 * lost-connection notice.
 */
package com.mivovo.mitra.fragments

import com.mivovo.mitra.pojo.gson.Asset.getAssetRequest.AssetApprovalData

interface IApprovalAssetList {
    fun gotAssetApprovalListDetails(assetList: List<AssetApprovalData>?)
    fun onError(t: Throwable?)
    fun notify(msg: String?)
    fun noInternetConnection()
}
