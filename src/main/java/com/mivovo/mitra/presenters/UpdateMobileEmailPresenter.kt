/*
 * Sends a request to change a user's mobile number or email and reports the outcome to the
 * IUpdateEmailMobile view it was built with. Each call checks connectivity first and then queues
 * one asynchronous Retrofit request. Exactly one view callback follows each call:
 * noInternetConnection, gotUpdatedEmailMail, notify or onError.
 */
package com.mivovo.mitra.presenters

import com.mivovo.mitra.Constants
import com.mivovo.mitra.activities.IUpdateEmailMobile
import com.mivovo.mitra.pojo.gson.GsonResponse
import com.mivovo.mitra.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateMobileEmailPresenter(val iUpdateEmailMobile: IUpdateEmailMobile) {

    fun getUpdateMobileEmailRequest(
        updationType: String,
        changeInfo: String,
        userId: String,
        isConnected: Boolean
    ) {
        // The caller supplies the connectivity flag; when it is false, no request is made and the
        // method returns at once.
        if (!isConnected) {
            iUpdateEmailMobile.noInternetConnection()
            return
        }
        val apiInterface = RetrofitClient.getInstance()
        val callApi = apiInterface.updationMobileEmailRequest(userId, updationType, changeInfo)
        callApi.enqueue(object : Callback<GsonResponse?> {
            override fun onResponse(call: Call<GsonResponse?>, response: Response<GsonResponse?>) {
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    // A 2xx response whose body is missing, or whose code differs from
                    // Constants.SUCCESS_CODE, is treated as a refusal. Its message, which may be
                    // null, is passed to notify.
                    if (responseBody != null && responseBody.code == Constants.SUCCESS_CODE) {
                        iUpdateEmailMobile.gotUpdatedEmailMail(
                            responseBody.message,
                            updationType,
                            changeInfo
                        )
                    } else {
                        iUpdateEmailMobile.notify(response.body()?.message)
                    }
                } else {
                    iUpdateEmailMobile.notify("Response is unsuccessful")
                }
            }

            override fun onFailure(call: Call<GsonResponse?>, t: Throwable) {
                iUpdateEmailMobile.onError(t)
            }
        })
    }

}
