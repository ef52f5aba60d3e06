/*
 * Loads a user's asset request history and delivers it through the same IApprovalAssetList
 * callbacks and response type used for the pending approval list. The flow is the same: a
 * connectivity guard, one queued Retrofit call to getAssetRequestHistory, then one view callback
 * chosen by HTTP status and the body's code.
 */
package com.mivovo.mitra.presenters.assetModule

import com.mivovo.mitra.Constants
import com.mivovo.mitra.fragments.IApprovalAssetList
import com.mivovo.mitra.pojo.gson.Asset.getAssetRequest.AssetApprovalRequestResponse
import com.mivovo.mitra.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AssetHistoryPresenter(val iApprovalAssetList: IApprovalAssetList) {

    fun getAssetRequestHistory(userId: String, isConnected: Boolean) {
        if (!isConnected) {
            iApprovalAssetList.noInternetConnection()
            return
        }
        val apiInterface = RetrofitClient.getInstance()
        val callApi = apiInterface.getAssetRequestHistory(userId)
        callApi.enqueue(object : Callback<AssetApprovalRequestResponse?> {
            override fun onResponse(
                call: Call<AssetApprovalRequestResponse?>,
                response: Response<AssetApprovalRequestResponse?>
            ) {
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null && responseBody.code == Constants.SUCCESS_CODE) {
                        // History arrives through gotAssetApprovalListDetails, the same callback
                        // the pending list uses. The view therefore cannot tell the two apart by
                        // the callback alone.
                        iApprovalAssetList.gotAssetApprovalListDetails(response.body()?.data)
                    } else {
                        iApprovalAssetList.notify(response.body()?.message)
                    }
                } else {
                    iApprovalAssetList.notify("Response is unsuccessful")
                }
            }

            override fun onFailure(call: Call<AssetApprovalRequestResponse?>, t: Throwable) {
                iApprovalAssetList.onError(t)
            }
        })
    }

}
