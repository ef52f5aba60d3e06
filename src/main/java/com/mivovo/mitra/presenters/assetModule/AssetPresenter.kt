/*
 * Handles asset requests: one method loads the available asset types, and the other submits a new
 * request for an asset type with a reason. Both report to the same IAssetType view. Each checks
 * the caller-supplied connectivity flag, queues a Retrofit call, and then picks a view callback by
 * HTTP status and by comparing the body's code with Constants.SUCCESS_CODE. onError receives the
 * Throwable from network or conversion failures.
 */
package com.mivovo.mitra.presenters.assetModule

import com.mivovo.mitra.Constants
import com.mivovo.mitra.interfaces.asset.IAssetType
import com.mivovo.mitra.pojo.gson.Asset.getAssetType.AssetTypeResponse
import com.mivovo.mitra.pojo.gson.GsonResponse
import com.mivovo.mitra.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AssetPresenter(val iAssetType: IAssetType) {
    /**
     * Takes no user id; the asset type list is requested without parameters.
     */
    fun getAssetType(isConnected: Boolean) {
        if (!isConnected) {
            iAssetType.noInternetConnection()
            return
        }
        val apiInterface = RetrofitClient.getInstance()
        val callApi = apiInterface.getAssetType()
        callApi.enqueue(object : Callback<AssetTypeResponse?> {
            override fun onResponse(
                call: Call<AssetTypeResponse?>,
                response: Response<AssetTypeResponse?>
            ) {
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null && responseBody.code == Constants.SUCCESS_CODE) {
                        val assetTypeDataList = response.body()?.data
                        // With a success code but null data, none of the view's callbacks run for
                        // this call.
                        if (assetTypeDataList != null) {
                            iAssetType.getAssetTypeData(assetTypeDataList)
                        }
                    } else {
                        iAssetType.notify(response.body()?.message)
                    }
                } else {
                    iAssetType.notify("Response is unsuccessful")
                }
            }

            override fun onFailure(call: Call<AssetTypeResponse?>, t: Throwable) {
                iAssetType.onError(t)
            }
        })
    }

    /**
     * The arguments go to the API as assetType, reason, userID, matching the parameter order. The
     * server message from a successful add goes to onRequestAdded rather than to notify.
     */
    fun addAssetRequest(
        assetType: String,
        reason: String,
        userID: String,
        isConnected: Boolean
    ) {
        if (!isConnected) {
            iAssetType.noInternetConnection()
            return
        }
        val apiInterface = RetrofitClient.getInstance()
        val callApi = apiInterface.addAssetRequest(assetType, reason, userID)
        callApi.enqueue(object : Callback<GsonResponse?> {
            override fun onResponse(call: Call<GsonResponse?>, response: Response<GsonResponse?>) {
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null && responseBody.code == Constants.SUCCESS_CODE) {
                        iAssetType.onRequestAdded(response.body()?.message)
                    } else {
                        iAssetType.notify(response.body()?.message)
                    }
                } else {
                    // Reached for any HTTP status outside 200–299, before the body is examined.
                    iAssetType.notify("Response is unsuccessful")
                }
            }

            override fun onFailure(call: Call<GsonResponse?>, t: Throwable) {
                iAssetType.onError(t)
            }
        })
    }

}
