/*
 * Callbacks for referral data, an added referral's message, errors, and the absence of a network
 * connection.
 */
package com.mivovo.mitra.interfaces

import com.mivovo.mitra.pojo.gson.GetListForReferAFriend.ReferFriendData

interface IReferFriend {

    fun getReferData(referData: ReferFriendData?)
    fun onAddReferFriend(message: String)
    fun notify(msg : String?)
    fun onError(t : Throwable)
    fun noInternetConnection()
}
