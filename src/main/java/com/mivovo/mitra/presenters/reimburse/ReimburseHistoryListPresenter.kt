/*
 * Loads a user's reimbursement request history over Retrofit and reports the outcome to an
 * IApprovalReimburseList view. Both methods share one flow: a connectivity gate, an asynchronous
 * enqueue, then exactly one view callback, which is gotReimburseApprovalListDetails, notify,
 * onError or noInternetConnection. The two methods differ only in which RetrofitClient endpoint
 * they call, so any change to the response handling has to be made in both.
 */
package com.mivovo.mitra.presenters.reimburse

import com.mivovo.mitra.Constants
import com.mivovo.mitra.fragments.IApprovalReimburseList
import com.mivovo.mitra.pojo.gson.Reimburse.getReimbursementRequest.ReimburseApprovalResponse
import com.mivovo.mitra.retrofit.RetrofitClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReimburseHistoryListPresenter(val iApprovalReimburseList: IApprovalReimburseList) {
    fun getReimbursementRequestHistory(userId: String, isConnected: Boolean) {
        // When offline, no request is queued and the view gets only noInternetConnection.
        if (!isConnected) {
            iApprovalReimburseList.noInternetConnection()
            return
        }
        RetrofitClient.getInstance().getReimbursementRequestHistory(userId).enqueue(object : Callback<ReimburseApprovalResponse?> {
            override fun onResponse(call: Call<ReimburseApprovalResponse?>, response: Response<ReimburseApprovalResponse?>) {
                if (response.isSuccessful()) {
                    // An HTTP 2xx response counts as success only when a body exists and its code
                    // equals Constants.SUCCESS_CODE. A 2xx response with no body, or with a
                    // different code, takes the notify branch.
                    val success = response.body() != null && response.body()!!.code != null && response.body()!!.code == Constants.SUCCESS_CODE
                    if (success) {
                        // data is passed on as is, so the view must cope with null data on a
                        // success.
                        val data = response.body()?.data
                        iApprovalReimburseList.gotReimburseApprovalListDetails(data)
                    } else {
                        // The message is null when the body is missing.
                        iApprovalReimburseList.notify(response.body()?.message)
                    }
                } else {
                    // For a non-2xx status the server's error body is ignored and a fixed text is
                    // shown instead.
                    iApprovalReimburseList.notify("Response is unsuccessful")
                }
            }

            // Called for transport errors or a body that cannot be converted, never together with
            // onResponse.
            override fun onFailure(call: Call<ReimburseApprovalResponse?>, t: Throwable) {
                iApprovalReimburseList.onError(t)
            }
        })
    }

    /**
     * Uses the same gate and callback routing as getReimbursementRequestHistory against the
     * per-user endpoint.
     */
    fun getReimbursementRequestHistoryForUser(userId: String, isConnected: Boolean) {
        if (!isConnected) {
            iApprovalReimburseList.noInternetConnection()
            return
        }
        RetrofitClient.getInstance().getReimbursementRequestHistoryForUser(userId).enqueue(object : Callback<ReimburseApprovalResponse?> {
            override fun onResponse(call: Call<ReimburseApprovalResponse?>, response: Response<ReimburseApprovalResponse?>) {
                if (response.isSuccessful()) {
                    val success = response.body() != null && response.body()!!.code != null && response.body()!!.code == Constants.SUCCESS_CODE
                    if (success) {
                        val data = response.body()?.data
                        iApprovalReimburseList.gotReimburseApprovalListDetails(data)
                    } else {
                        iApprovalReimburseList.notify(response.body()?.message)
                    }
                } else {
                    iApprovalReimburseList.notify("Response is unsuccessful")
                }
            }

            override fun onFailure(call: Call<ReimburseApprovalResponse?>, t: Throwable) {
                iApprovalReimburseList.onError(t)
            }
        })
    }

}
