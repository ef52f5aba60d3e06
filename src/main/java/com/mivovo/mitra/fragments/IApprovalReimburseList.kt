/*
 * Callbacks a view implements to receive reimbursement approval lists, errors, user messages and
 * lost-connection notice.
 */
package com.mivovo.mitra.fragments

import com.mivovo.mitra.pojo.gson.Reimburse.getReimbursementRequest.ReimburseApprovalData

interface IApprovalReimburseList {
    fun gotReimburseApprovalListDetails(reimburseList: List<ReimburseApprovalData>?)
    fun onError(t: Throwable?)
    fun notify(msg: String?)
    fun noInternetConnection()
}
