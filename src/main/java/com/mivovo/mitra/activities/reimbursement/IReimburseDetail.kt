/*
 * Callbacks through which a presenter reports reimbursement detail data, messages, errors, lost
 * connectivity and approval outcomes to a detail screen.
 */
package com.mivovo.mitra.activities.reimbursement

import com.mivovo.mitra.pojo.gson.Reimburse.getReimbursementRequestDetail.ReimburseDetailData

interface IReimburseDetail {

    fun gotReimburseDetails(reimburseData: ReimburseDetailData?)
    fun notify(msg: String?)
    fun onError(t: Throwable)
    fun noInternetConnection()
    fun onApprovalReimburse(msg: String?)
}
