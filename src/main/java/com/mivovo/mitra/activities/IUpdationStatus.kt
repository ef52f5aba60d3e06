/*
 * Callbacks that deliver a possibly null UpdatationData status object, plus messages, errors and
 * lost connectivity.
 */
package com.mivovo.mitra.activities

import com.mivovo.mitra.pojo.gson.GetUpdationStatus.UpdatationData

interface IUpdationStatus {
    fun gotUpdatedStatusData(updationData: UpdatationData?)

    fun notify(msg: String?)

    fun onError(t: Throwable?)

    fun noInternetConnection()

}
