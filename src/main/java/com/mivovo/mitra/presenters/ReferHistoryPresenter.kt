/*
 * Loads the referral history of one user with a single asynchronous Retrofit call and reports the
 * result to the IReferHistory view, skipping the call when the caller's isConnected is false.
 */
package com.mivovo.mitra.presenters

import com.mivovo.mitra.Constants
import com.mivovo.mitra.interfaces.IReferHistory
import com.mivovo.mitra.pojo.gson.GetYourReferFriend.ReferHistoryResponse
import com.mivovo.mitra.retrofit.RetrofitClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReferHistoryPresenter(val iReferHistory: IReferHistory) {

    fun getReferHistoryData(userID: String, isConnected: Boolean) {
        if (!isConnected) {
            iReferHistory.noInternetConnection()
            return
        }
        RetrofitClient.getInstance().getReferHistoryFriend(userID)
            .enqueue(object : Callback<ReferHistoryResponse> {
                override fun onResponse(call: Call<ReferHistoryResponse>, response: Response<ReferHistoryResponse>) {
                    // A non-2xx reply passes response.message(), the HTTP status reason text,
                    // which can be empty.
                    if (response.isSuccessful) {
                        if (response.body() != null && response.body()!!.code == Constants.SUCCESS_CODE) {
                            val referHistoryData = response.body()?.data
                            // data is forwarded even when null; no null check is made here.
                            iReferHistory.getReferHistoryData(referHistoryData)
                        } else {
                            iReferHistory.notify(response.body()?.message)
                        }

                    } else iReferHistory.notify(response.message())

                }

                override fun onFailure(call: Call<ReferHistoryResponse>, t: Throwable) {
                    // Failures carry an empty string as the second argument.
                    iReferHistory.onError(t, "")
                }
            })
    }
}
