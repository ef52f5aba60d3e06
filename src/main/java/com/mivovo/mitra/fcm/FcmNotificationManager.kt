/*
 * Builds and posts one expandable notification from a title and body, and a tap on it opens
 * NotificationActivity. The companion keeps a single shared instance, built from the context
 * passed to the first getInstance call; contexts passed later are ignored. displayNotification
 * sets the content, picks the icon by API level, attaches the tap intent and registers the channel
 * on API 26 and above. It then posts under a fixed id, so a new call replaces the notification
 * already shown.
 */
package com.mivovo.mitra.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.activities.NotificationActivity

class FcmNotificationManager private constructor(private val mCtx: Context) {

    fun displayNotification(title: String, body: String) {
        val builder = NotificationCompat.Builder(mCtx, Constants.CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
        // The big-text style lets the expanded notification show the whole body instead of one
        // truncated line.
        val bigText = NotificationCompat.BigTextStyle()
        bigText.setBigContentTitle(title)
        bigText.bigText(body)
        builder.setStyle(bigText)

        // On Lollipop and later the small icon is tinted with the orange color; older versions
        // fall back to the round launcher icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.drawable.small_icon)
            builder.color = ContextCompat.getColor(mCtx, R.color.orange)
        } else {
            builder.setSmallIcon(R.mipmap.ic_launcher_icon_round)
        }

        val intent: Intent = Intent(mCtx, NotificationActivity::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse the same pending intent
        // instead of creating a new one.
        val pendingIntent = PendingIntent.getActivity(mCtx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        builder.setContentIntent(pendingIntent)

        val notificationManager = mCtx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel with an id that already exists is allowed on every post; only its
        // name and description can change, not its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(Constants.CHANNEL_ID, Constants.CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
            channel.description = Constants.CHANNEL_DESCRIPTION
            notificationManager.createNotificationChannel(channel)
        }
        // Id 1 is fixed, so each call replaces the previous notification rather than stacking a
        // new one.
        notificationManager.notify(1, builder.build())
    }

    companion object {
        private var mInstance: FcmNotificationManager? = null
        /**
         * Synchronized so that two threads making the first call at the same time still create
         * only one instance.
         */
        @Synchronized
        fun getInstance(context: Context): FcmNotificationManager {
            if (mInstance == null) {
                mInstance = FcmNotificationManager(context)
            }
            return mInstance as FcmNotificationManager
        }
    }
}
