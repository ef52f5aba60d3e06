/*
 * Fetches the detail of one general notification by post id and hands its first entry to the
 * IGeneralNotification view. The caller decides connectivity and passes it in. When offline, no
 * request is made and noInternetConnection is called instead. Every other outcome reaches exactly
 * one of gotNotificationList, notify or onError, except a success code with null data, which stays
 * silent.
 */
package com.mivovo.mitra.presenters

import com.mivovo.mitra.Constants
import com.mivovo.mitra.activities.IGeneralNotification
import com.mivovo.mitra.pojo.gson.getGeneralNotification.GeneralNotificationResponse
import com.mivovo.mitra.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GeneralNotificationPresenter (val iGeneralNotification: IGeneralNotification){

    fun getGeneralNotificationDetail(postId: String,isConnected: Boolean){
        if(isConnected) {
            RetrofitClient.getInstance().getDetailGeneralNotification(postId).enqueue(object : Callback<GeneralNotificationResponse> {
                override fun onResponse(call: Call<GeneralNotificationResponse>, response: Response<GeneralNotificationResponse>) {
                    if (response.isSuccessful){
                        val isSuccess = (response.body()?.code) == Constants.SUCCESS_CODE
                        if (isSuccess) {
                            response.body()?.data?.let {
                                // Only the first element is forwarded; an empty list goes to notify,
                                // and null data sends nothing.
                                it.firstOrNull()?.let { data ->
                                    iGeneralNotification.gotNotificationList(data)
                                } ?: iGeneralNotification.notify(response.body()?.message)
                            }
                        }else {
                            iGeneralNotification.notify(response.body()?.message)
                        }
                    }else{
                        // For an HTTP error status, the status message from the response itself is
                        // shown, since no body is read on this path.
                        iGeneralNotification.notify(response.message())
                    }
                }
                override fun onFailure(call: Call<GeneralNotificationResponse>, t: Throwable) {
                    // The second argument is always an empty string here.
                    iGeneralNotification.onError(t,"")
                }
            })
        }else{
            iGeneralNotification.noInternetConnection()
        }
    }
}
