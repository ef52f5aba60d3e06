/*
 * Loads a user's leave balances and turns them into display rows for an ILeaveBalance view.
 * getLeaveBalance returns at once with noInternetConnection when offline and otherwise enqueues
 * the request. On a success code it builds one LeaveDisplayData per leave kind in the fixed order
 * PL, CL, SL, AL, and passes the list along with uploadedOn. Failure codes and HTTP errors go to
 * notify, and transport failures go to onError.
 */
package com.mivovo.mitra.presenters

import com.mivovo.mitra.Constants
import com.mivovo.mitra.activities.ILeaveBalance
import com.mivovo.mitra.pojo.LeaveDisplayData
import com.mivovo.mitra.pojo.gson.GetUserLeaves.UserLeaveResponse
import com.mivovo.mitra.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

class LeaveBalancePresenter(val iLeaveBalance: ILeaveBalance) {

    fun getLeaveBalance(userId: String, isConnected: Boolean) {
        if (!isConnected) {
            iLeaveBalance.noInternetConnection()
            return
        }

        RetrofitClient.getInstance().getUserLeaves(userId).enqueue(object : Callback<UserLeaveResponse> {
            override fun onResponse(call: Call<UserLeaveResponse>, response: Response<UserLeaveResponse>) {
                if (response.isSuccessful) {
                    if (response.body()?.code == Constants.SUCCESS_CODE) {

                        val userLeaveData = response.body()?.data
                        val holidayList = ArrayList<LeaveDisplayData>()

                        // If a success body carries no data object, nothing is reported at all:
                        // neither gotLeaveBalance nor notify is called.
                        userLeaveData?.let {

                            it.pl?.let { pl ->
                                if (pl.trim().isNotEmpty()) {
                                    // The zero test compares the exact string, so "0" is skipped
                                    // but " 0" or "0.0" still produce a row. Example: pl="3",
                                    // cl="0", sl=" ", al=null gives the single row (PL, "3").
                                    if (pl != "0")
                                        holidayList.add(LeaveDisplayData(Constants.PL, pl))
                                }
                            }

                            it.cl?.let { cl ->
                                if (cl.trim().isNotEmpty()) {
                                    if (cl != "0")
                                        holidayList.add(LeaveDisplayData(Constants.CL, cl))
                                }
                            }

                            it.sl?.let { sl ->
                                if (sl.trim().isNotEmpty()) {
                                    if (sl != "0")
                                        holidayList.add(LeaveDisplayData(Constants.SL, sl))
                                }
                            }

                            it.al?.let { al ->
                                if (al.trim().isNotEmpty()) {
                                    if (al != "0")
                                        holidayList.add(LeaveDisplayData(Constants.AL, al))
                                }
                            }

                            // The list is delivered even when it is empty, which happens when
                            // every value was null, blank or "0".
                            iLeaveBalance.gotLeaveBalance(it.uploadedOn, holidayList)
                        }
                    } else
                        iLeaveBalance.notify(response.body()?.message)
                } else iLeaveBalance.notify("Response is unsuccessful")
            }

            override fun onFailure(call: Call<UserLeaveResponse>, t: Throwable) {
                iLeaveBalance.onError(t)
            }
        })
    }
}
