/*
 * Callbacks that GeneralNotificationActivity implements to receive one notification's details,
 * messages, errors with text, and lost connectivity.
 */
package com.mivovo.mitra.activities

import com.mivovo.mitra.pojo.gson.getGeneralNotification.GeneralData

interface IGeneralNotification {
    fun gotNotificationList(notification: GeneralData)

    fun notify(msg: String?)

    fun onError(t: Throwable?, message: String)

    fun noInternetConnection()
}
