/*
 * Backs the reimbursement detail screen through the IReimburseDetail view: one method loads a
 * request's details and the other sends a decision with an amount. Each returns at once with
 * noInternetConnection when the caller reports no connection. Otherwise it enqueues an
 * asynchronous Retrofit call and reports later. A failed call goes to onError, a non-2xx status to
 * a fixed notify text, and a code other than SUCCESS_CODE to notify with the server message.
 */
package com.mivovo.mitra.presenters.reimburse

import com.mivovo.mitra.Constants
import com.mivovo.mitra.activities.reimbursement.IReimburseDetail
import com.mivovo.mitra.pojo.gson.GsonResponse
import com.mivovo.mitra.pojo.gson.Reimburse.getReimbursementRequestDetail.ReimburseDetailResponse
import com.mivovo.mitra.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReimburseDetailPresenter(val iReimburseDetail:IReimburseDetail) {

    /**
     * The request ID is passed unchanged to getReimbursementRequestDetail; on success the view
     * receives the data through gotReimburseDetails.
     */
    fun getReimbursementDetail(requestId:String,isConnected:Boolean){
        if (!isConnected){
            iReimburseDetail.noInternetConnection()
            return
        }

        val instance = RetrofitClient.getInstance()
        val api : Call<ReimburseDetailResponse> = instance.getReimbursementRequestDetail(requestId)
        api.enqueue(object : Callback<ReimburseDetailResponse>{
            override fun onFailure(call: Call<ReimburseDetailResponse>, t: Throwable) {
                iReimburseDetail.onError(t)
            }

            override fun onResponse(
                call: Call<ReimburseDetailResponse>,
                response: Response<ReimburseDetailResponse>
            ) {
                if(response.isSuccessful){
                    if (response.body()?.code == Constants.SUCCESS_CODE){
                        val body = response.body()?.data
                        // Data is forwarded even when null, unlike the asset detail presenter,
                        // which drops a null result.
                        iReimburseDetail.gotReimburseDetails(body)
                    }else iReimburseDetail.notify(response.body()?.message)
                }else {
                    iReimburseDetail.notify("Response is unsuccessful")
                }
            }

        })
    }

    /**
     * Works like the asset status call with an added amount passed as a String, so any number
     * formatting or parsing is left to the caller and the server.
     */
    fun setReimbursementRequestStatus(
        requestID: String,
        status: String,
        reason: String,
        amount: String,
        userID: String,
        isConnected: Boolean
    ){
        // The connectivity check comes first, so no Retrofit call is created when offline.
        if (!isConnected){
            iReimburseDetail.noInternetConnection()
            return
        }

        val instance = RetrofitClient.getInstance()
        val api: Call<GsonResponse> = instance.setReimbursementRequestStatus(
            requestID,
            status,
            reason,
            amount,
            userID
        )
        api.enqueue(object : Callback<GsonResponse> {
            override fun onResponse(call: Call<GsonResponse>, response: Response<GsonResponse>) {
                if (response.isSuccessful) {
                    if (response.body()?.code == Constants.SUCCESS_CODE) {
                        // Success reports only the server message; the detail is not reloaded
                        // here, so the caller must call getReimbursementDetail again to get fresh
                        // data.
                        iReimburseDetail.onApprovalReimburse(response.body()?.message)
                    } else iReimburseDetail.notify(response.body()?.message)
                } else {
                    iReimburseDetail.notify("Response is unsuccessful")
                }
            }

            // Transport failures go straight to onError; no retry is made.
            override fun onFailure(call: Call<GsonResponse>, t: Throwable) {
                iReimburseDetail.onError(t)
            }
        })
    }
}
