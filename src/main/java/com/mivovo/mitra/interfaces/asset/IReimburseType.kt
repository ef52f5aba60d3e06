package com.mivovo.mitra.interfaces.asset

import com.mivovo.mitra.pojo.gson.Reimburse.getReimbursementType.ReimburseTypeData

/**
 * This uses the gson.Reimburse ReimburseTypeData, not the class of the same name in
 * com.mivovo.mitra.pojo.
 */
interface IReimburseType {

    fun notify(msg: String?)

    fun noInternetConnection()

    fun onError(t: Throwable?)

    fun gotReimburseTypeData(reimburseList: List<ReimburseTypeData>)
}
