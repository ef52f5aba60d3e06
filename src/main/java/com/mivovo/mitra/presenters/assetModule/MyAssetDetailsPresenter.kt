/*
 * Fetches one user's asset requests for the IMyAsset view with a single asynchronous Retrofit
 * call, skipped with noInternetConnection when the caller reports no connection. Results come back
 * through callbacks: onError for a failed call, notify for a non-2xx status or a server code other
 * than SUCCESS_CODE, and gotMyAssetDetails otherwise.
 */
package com.mivovo.mitra.presenters.assetModule

import com.mivovo.mitra.Constants
import com.mivovo.mitra.interfaces.asset.IMyAsset
import com.mivovo.mitra.pojo.gson.Asset.getMyAssetRequest.MyAssetRequestResponse
import com.mivovo.mitra.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyAssetDetailsPresenter (val iMyAsset: IMyAsset){

    fun getMyAssetRequest(userId:String,isConnected:Boolean){
        if (!isConnected){
            iMyAsset.noInternetConnection()
            return
        }

        val instance = RetrofitClient.getInstance()
        val callApi: Call<MyAssetRequestResponse> = instance.getMyAssetRequest(userId)
        callApi.enqueue(object : Callback<MyAssetRequestResponse> {
            override fun onFailure(call: Call<MyAssetRequestResponse>, t: Throwable) {
                iMyAsset.onError(t)
            }

            override fun onResponse(call: Call<MyAssetRequestResponse>, response: Response<MyAssetRequestResponse>) {
                if (response.isSuccessful) {
                    if (response.body()?.code == Constants.SUCCESS_CODE) {
                        val data = response.body()?.data
                        // Unlike the approval detail presenter, data is passed on even when null,
                        // so the view must accept a null value.
                        iMyAsset.gotMyAssetDetails(data)
                    } else iMyAsset.notify(response.body()?.message)
                } else {
                    iMyAsset.notify("Response is unsuccessful")
                }

            }

        })
    }
}
