/*
 * Drives the OTP step of updating a user's mobile number or email. One method asks the server to
 * send the OTP again, and the other submits the OTP with the new value for the server to check and
 * apply. Both follow the same pattern: a connectivity guard, one queued Retrofit call, then a
 * single callback on the shared IUpdateOtp view. Both send the same updationType and changeInfo
 * values.
 */
package com.mivovo.mitra.presenters

import com.mivovo.mitra.Constants
import com.mivovo.mitra.activities.IUpdateOtp
import com.mivovo.mitra.pojo.gson.GsonResponse
import com.mivovo.mitra.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateOtpPresenter(otp: IUpdateOtp) {
    val iUpdateOtp: IUpdateOtp = otp
    /**
     * Success is reported through gotOtpForMail with only the server message. userId, updationType
     * and changeInfo are sent to the API unchanged.
     */
    fun resendOTPForUpdation(
        updationType: String,
        changeInfo: String,
        userId: String,
        isConnected: Boolean
    ) {
        if (!isConnected) {
            iUpdateOtp.noInternetConnection()
            return
        }
        val apiInterface = RetrofitClient.getInstance()
        val callApi = apiInterface.resendOTPForUpdation(userId, updationType, changeInfo)
        callApi.enqueue(object : Callback<GsonResponse?> {
            override fun onResponse(call: Call<GsonResponse?>, response: Response<GsonResponse?>) {
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null && responseBody.code == Constants.SUCCESS_CODE) {
                        iUpdateOtp.gotOtpForMail(responseBody.message)
                    } else {
                        iUpdateOtp.notify(response.body()?.message)
                    }
                } else {
                    iUpdateOtp.notify("Response is unsuccessful")
                }
            }

            override fun onFailure(call: Call<GsonResponse?>, t: Throwable) {
                iUpdateOtp.onError(t)
            }
        })
    }

    /**
     * On a 2xx response whose code equals Constants.SUCCESS_CODE, the view receives the server
     * message plus the same updationType and changeInfo that this method sent.
     */
    fun checknUpdateInformation(
        updationType: String,
        changeInfo: String,
        userId: String,
        otp: String,
        isConnected: Boolean
    ) {
        if (!isConnected) {
            iUpdateOtp.noInternetConnection()
            return
        }
        val apiInterface = RetrofitClient.getInstance()
        // The arguments go to the API in the order userId, updationType, changeInfo, otp, which
        // differs from this method's parameter order.
        val callApi =
            apiInterface.checknUpdateInformation(userId, updationType, changeInfo, otp)
        callApi.enqueue(object : Callback<GsonResponse?> {
            override fun onResponse(call: Call<GsonResponse?>, response: Response<GsonResponse?>) {
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null && responseBody.code == Constants.SUCCESS_CODE) {
                        iUpdateOtp.gotUpdatedEmailMail(
                            responseBody.message,
                            updationType,
                            changeInfo
                        )
                    } else {
                        iUpdateOtp.notify(response.body()?.message)
                    }
                } else {
                    // A non-2xx HTTP status gives this fixed message. Transport or
                    // response-parsing failures go to onFailure instead.
                    iUpdateOtp.notify("Response is unsuccessful")
                }
            }

            override fun onFailure(call: Call<GsonResponse?>, t: Throwable) {
                iUpdateOtp.onError(t)
            }
        })
    }
}
