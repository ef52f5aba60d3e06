/*
 * Callbacks that deliver a notification list, confirm that a post of a given type was marked
 * through markSuccesfully, and report messages, errors and lost connectivity.
 */
package com.mivovo.mitra.activities

import com.mivovo.mitra.pojo.gson.getNotificationList.NotificationData

interface INotification {
    fun getNotificationList(notificationList: List<NotificationData>?)

    fun markSuccesfully(type: String, postId: String)

    fun notify(msg: String?)

    fun onError(t: Throwable?, message: String)

    fun noInternetConnection()
}
