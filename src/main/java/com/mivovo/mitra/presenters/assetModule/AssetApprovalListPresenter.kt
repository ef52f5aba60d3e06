/*
 * Loads the list of asset requests awaiting approval for a user and passes it to the
 * IApprovalAssetList view. A connectivity guard comes first, then one queued Retrofit call. Its
 * outcome ends in exactly one of gotAssetApprovalListDetails, notify or onError.
 */
package com.mivovo.mitra.presenters.assetModule

import com.mivovo.mitra.Constants
import com.mivovo.mitra.fragments.IApprovalAssetList
import com.mivovo.mitra.pojo.gson.Asset.getAssetRequest.AssetApprovalRequestResponse
import com.mivovo.mitra.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AssetApprovalListPresenter(val iApprovalAssetList: IApprovalAssetList) {
    fun getAssetRequest(userId: String, isConnected: Boolean) {
        // isConnected comes from the caller; this class does not check the network itself.
        if (!isConnected) {
            iApprovalAssetList.noInternetConnection()
            return
        }
        val apiInterface = RetrofitClient.getInstance()
        val callApi = apiInterface.getAssetRequest(userId)
        callApi.enqueue(object : Callback<AssetApprovalRequestResponse?> {
            override fun onResponse(
                call: Call<AssetApprovalRequestResponse?>,
                response: Response<AssetApprovalRequestResponse?>
            ) {
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    // The body is checked for null before the code comparison. The data passed on
                    // can still be null and is forwarded without a check.
                    if (responseBody != null && responseBody.code == Constants.SUCCESS_CODE) {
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
