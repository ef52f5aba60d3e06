package com.mivovo.mitra.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Receives the app's pushes and shows each one through FcmNotificationManager, whose notification
 * opens NotificationActivity.
 */
class MitraMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A notification message carries its texts in the notification part, a data message in
        // the keys "title" and "body".
        val title = remoteMessage.notification?.title ?: remoteMessage.data["title"] ?: ""
        val body = remoteMessage.notification?.body ?: remoteMessage.data["body"] ?: ""
        FcmNotificationManager.getInstance(applicationContext).displayNotification(title, body)
    }
}
