/*
 * Callbacks that deliver leave balance rows with their upload time, along with messages, errors
 * and lost connectivity.
 */
package com.mivovo.mitra.activities

import com.mivovo.mitra.pojo.LeaveDisplayData

interface ILeaveBalance {
    fun gotLeaveBalance(uploadedOn: String?, list: List<LeaveDisplayData>?)

    fun notify(msg: String?)

    fun onError(t: Throwable?)

    fun noInternetConnection()

}
