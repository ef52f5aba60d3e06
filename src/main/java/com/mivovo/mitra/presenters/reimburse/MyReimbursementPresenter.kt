/*
 * Fetches a user's own reimbursement requests for the IMyReimburse view through one asynchronous
 * Retrofit call. A false connectivity flag short-circuits to noInternetConnection before any
 * request is built. Outcomes map to onError for a failed call, notify for a non-2xx status or a
 * server code other than SUCCESS_CODE, and gotMyReimburseDetails on success.
 */
package com.mivovo.mitra.presenters.reimburse

import com.mivovo.mitra.Constants
import com.mivovo.mitra.fragments.IMyReimburse
import com.mivovo.mitra.pojo.gson.Reimburse.getMyReimbursementRequest.MyReimbursementResponse
import com.mivovo.mitra.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyReimbursementPresenter (val iMyReimburse:IMyReimburse){

    fun getMyReimbursementRequest(userId:String,isConnected:Boolean){
        if (!isConnected){
            iMyReimburse.noInternetConnection()
            return
        }

        val instance = RetrofitClient.getInstance()
        val api : Call<MyReimbursementResponse> = instance.getMyReimbursementRequest(userId)
        api.enqueue(object : Callback<MyReimbursementResponse>{
            override fun onFailure(call: Call<MyReimbursementResponse>, t: Throwable) {
                iMyReimburse.onError(t)
            }

            override fun onResponse(
                call: Call<MyReimbursementResponse>,
                response: Response<MyReimbursementResponse>
            ) {
                if(response.isSuccessful){
                    if (response.body()?.code == Constants.SUCCESS_CODE){
                        val body = response.body()?.data
                        // Data is forwarded even when null, so a success response without data
                        // still reaches the view, as null.
                        iMyReimburse.gotMyReimburseDetails(body)
                    }else iMyReimburse.notify(response.body()?.message)
                }else {
                    iMyReimburse.notify("Response is unsuccessful")
                }

            }

        })
    }
}
