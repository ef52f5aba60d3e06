/*
 * Loads the reimbursement requests returned for a given user ID and hands them to the
 * IApprovalReimburseList view. The caller's connectivity flag is checked first; when false, only
 * noInternetConnection is called. Otherwise an asynchronous Retrofit call is enqueued, and its
 * outcome is reported later through onError, notify or gotReimburseApprovalListDetails.
 */
package com.mivovo.mitra.presenters.reimburse

import com.mivovo.mitra.Constants
import com.mivovo.mitra.fragments.IApprovalReimburseList
import com.mivovo.mitra.pojo.gson.Reimburse.getReimbursementRequest.ReimburseApprovalResponse
import com.mivovo.mitra.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReimburseApprovalListPresenter(val iApprovalReimburseList:IApprovalReimburseList) {

    /**
     * userId goes straight into the request; an empty or wrong ID is not checked here and shows up
     * only as whatever the server returns.
     */
    fun getReimbursementRequest (userId:String,isConnected:Boolean){
        if (!isConnected){
            iApprovalReimburseList.noInternetConnection()
            return
        }

        val instance = RetrofitClient.getInstance()
        val api : Call<ReimburseApprovalResponse> = instance.getReimbursementRequest(userId)
        api.enqueue(object : Callback<ReimburseApprovalResponse>{
            override fun onFailure(call: Call<ReimburseApprovalResponse>, t: Throwable) {
                iApprovalReimburseList.onError(t)
            }

            override fun onResponse(
                call: Call<ReimburseApprovalResponse>,
                response: Response<ReimburseApprovalResponse>
            ) {
                if(response.isSuccessful){
                    if (response.body()?.code == Constants.SUCCESS_CODE){
                        val body = response.body()?.data
                        // Data is passed on even when null, so the view must handle a null list
                        // value.
                        iApprovalReimburseList.gotReimburseApprovalListDetails(body)
                    }else iApprovalReimburseList.notify(response.body()?.message)
                }else {
                    iApprovalReimburseList.notify("Response is unsuccessful")
                }

            }

        })
    }
}
