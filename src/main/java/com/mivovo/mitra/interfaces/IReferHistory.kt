/*
 * Callbacks for a referral history list that may be null, plus errors with a message and a
 * no-network notice.
 */
package com.mivovo.mitra.interfaces

import com.mivovo.mitra.pojo.gson.GetYourReferFriend.ReferHistoryData

interface IReferHistory {

    fun getReferHistoryData(referFriendListData: List<ReferHistoryData>?)
    fun onError(t: Throwable?, message: String)
    fun noInternetConnection()
    fun notify(msg : String?)

}
