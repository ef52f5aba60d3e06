/*
 * Callbacks that report asset approval details, approval results, messages, errors and lost
 * connectivity back to a screen.
 */
package com.mivovo.mitra.activities

import com.mivovo.mitra.pojo.gson.Asset.getAssetRequestDetail.AssetDetaikApprovalData

interface IAssetApprovalDetail {
    fun gotAssetApprovalDetails(assetDetailApprovalData: List<AssetDetaikApprovalData>?)

    fun onApprovalAsset(msg: String?)

    fun notify(msg: String?)

    fun onError(t: Throwable?)

    fun noInternetConnection()
}
