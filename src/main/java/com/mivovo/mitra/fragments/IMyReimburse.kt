/*
 * Callbacks for the user's own reimbursement list; unlike the approval interfaces, onError takes
 * non-null Throwable.
 */
package com.mivovo.mitra.fragments

import com.mivovo.mitra.pojo.gson.Reimburse.getMyReimbursementRequest.MyReimbursementData

interface IMyReimburse {
    fun gotMyReimburseDetails(reimburseList: List<MyReimbursementData>?)
    fun onError(t: Throwable)
    fun notify(msg: String?)
    fun noInternetConnection()
}
