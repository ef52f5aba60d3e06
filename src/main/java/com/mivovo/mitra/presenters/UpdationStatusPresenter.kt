/*
 * Fetches the status of a user's profile updates and hands the data to the IUpdationStatus view.
 * Its one method guards on connectivity and queues a single Retrofit call. The result is routed to
 * gotUpdatedStatusData, notify or onError.
 */
package com.mivovo.mitra.presenters

import com.mivovo.mitra.Constants
import com.mivovo.mitra.activities.IUpdationStatus
import com.mivovo.mitra.pojo.gson.GetUpdationStatus.UpdatationStatusResponse
import com.mivovo.mitra.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdationStatusPresenter(val iUpdationStatus: IUpdationStatus) {

    fun getUpdatationStatus(userId: String, isConnected: Boolean) {
        if (!isConnected) {
            iUpdationStatus.noInternetConnection()
            return
        }
        val apiInterface = RetrofitClient.getInstance()
        val callApi = apiInterface.getUpdatationStatus(userId)
        callApi.enqueue(object : Callback<UpdatationStatusResponse?> {
            override fun onResponse(
                call: Call<UpdatationStatusResponse?>,
                response: Response<UpdatationStatusResponse?>
            ) {
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    // The data field is passed on without a null check, so the view must accept a
                    // null value even when the code is a success.
                    if (responseBody != null && responseBody.code == Constants.SUCCESS_CODE) {
                        iUpdationStatus.gotUpdatedStatusData(response.body()?.data)
                    } else {
                        iUpdationStatus.notify(response.body()?.message)
                    }
                } else {
                    // Only HTTP statuses outside 200–299 reach this fixed text, before the body is
                    // examined.
                    iUpdationStatus.notify("Response is unsuccessful")
                }
            }

            override fun onFailure(call: Call<UpdatationStatusResponse?>, t: Throwable) {
                iUpdationStatus.onError(t)
            }
        })
    }
}
