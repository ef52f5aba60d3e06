/*
 * Drives the asset approval detail screen through the IAssetApprovalDetail view: one method loads
 * a request's details, the other sends an approval decision. Both return at once with
 * noInternetConnection when the caller reports no connection. Otherwise they enqueue an
 * asynchronous Retrofit call, so results arrive later through view callbacks and the methods
 * return nothing. Outcomes split four ways: onError for a failed call, a fixed notify text for a
 * non-2xx status, notify with the server message for a code other than SUCCESS_CODE, and a success
 * callback.
 */
package com.mivovo.mitra.presenters.assetModule

import com.mivovo.mitra.Constants
import com.mivovo.mitra.activities.IAssetApprovalDetail
import com.mivovo.mitra.pojo.gson.Asset.getAssetRequestDetail.AssetRequestDetailResponse
import com.mivovo.mitra.pojo.gson.GsonResponse
import com.mivovo.mitra.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AssetRequestApprovalPresenter (val iAssetApprovalDetail: IAssetApprovalDetail){

    /**
     * Connectivity is the caller's flag; this method does no network check of its own.
     */
    fun getAssetRequestDetail(requestId:String, isConnected:Boolean){
        if (!isConnected){
            iAssetApprovalDetail.noInternetConnection()
            return
        }

        val instance = RetrofitClient.getInstance()
        val callApi: Call<AssetRequestDetailResponse> = instance.getAssetRequestDetail(requestId)
        callApi.enqueue(object : Callback<AssetRequestDetailResponse> {
            override fun onFailure(call: Call<AssetRequestDetailResponse>, t: Throwable) {
                iAssetApprovalDetail.onError(t)
            }

            override fun onResponse(call: Call<AssetRequestDetailResponse>, response: Response<AssetRequestDetailResponse>) {
                if (response.isSuccessful) {
                    // A null body makes both the code and the message read as null here.
                    if (response.body()?.code == Constants.SUCCESS_CODE) {
                        val data = response.body()?.data

                        // On a success code with null data no view callback fires, so the view
                        // hears nothing for this request.
                        if (data!=null){
                            iAssetApprovalDetail.gotAssetApprovalDetails(data)
                        }
                    } else iAssetApprovalDetail.notify(response.body()?.message)
                } else {
                    iAssetApprovalDetail.notify("Response is unsuccessful")
                }

            }

        })
    }

    /**
     * Sends the decision fields to setAssetRequestStatus in this order; status and reason are
     * passed through unchecked, so any validation must happen before this call.
     */
    fun setAssetRequestStatus(
        requestID: String,
        status: String,
        reason: String,
        userID: String,
        isConnected: Boolean
    ){
        if (!isConnected){
            iAssetApprovalDetail.noInternetConnection()
            return
        }

        val instance = RetrofitClient.getInstance()
        val callApi: Call<GsonResponse> = instance.setAssetRequestStatus(
                requestID,
                status,
                reason,
                userID
            )
        callApi.enqueue(object : Callback<GsonResponse> {
            override fun onResponse(call: Call<GsonResponse>, response: Response<GsonResponse>) {
                if (response.isSuccessful) {
                    if (response.body()?.code == Constants.SUCCESS_CODE) {
                        // Success reports only the server message; no other data is read from the
                        // body.
                        iAssetApprovalDetail.onApprovalAsset(response.body()?.message)
                    } else iAssetApprovalDetail.notify(response.body()?.message)
                } else {
                    iAssetApprovalDetail.notify("Response is unsuccessful")
                }
            }

            override fun onFailure(call: Call<GsonResponse>, t: Throwable) {
                iAssetApprovalDetail.onError(t)
            }
        })
    }
}
