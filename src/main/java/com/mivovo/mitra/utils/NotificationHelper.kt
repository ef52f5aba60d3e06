/*
 * Posts download-complete notifications whose tap opens the saved file through a system app
 * chooser. createNotificationChannel registers the high-importance channel named by CHANNEL_ID on
 * Android O and later, and it has to run before any show method there, because every builder posts
 * to that channel id. Each show method gets a PendingIntent from getPendingIntent, attaches it to
 * a high-priority, auto-cancelling notification, and posts it under an id taken from the caller or
 * from the clock. getPendingIntent turns the file into a FileProvider content URI on Android N and
 * later, or a file URI below that, and wraps the view intent in a chooser.
 */
package com.mivovo.mitra.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

object NotificationHelper {
    /**
     * These are mutable, so a change to CHANNEL_ID after createNotificationChannel makes later
     * notifications target a channel id that was never registered by this object.
     */
    internal var CHANNEL_ID = "channel_id_01"
    internal var name = "mitra_noti"
    internal var Description = "My mitra channel"

    /**
     * Does nothing below Android O, where notifications carry their own priority and vibration
     * instead of a channel.
     */
    fun createNotificationChannel(context: Context) {
        val mNotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(CHANNEL_ID, name, importance)
            mChannel.description = Description
            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            mChannel.enableVibration(true)
            // Values alternate between off and on durations in milliseconds, starting with a 100
            // ms delay before the first 200 ms vibration.
            mChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            mChannel.setShowBadge(false)
            mNotificationManager.createNotificationChannel(mChannel)
        }
    }

    /**
     * Posts under cardId, so a second call with the same cardId replaces the earlier notification
     * instead of adding one.
     */
    fun showNotiOnDownload(context: Context, file: File, cardType: String, cardId: Int) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        try {
            val pendingIntent = getPendingIntent(context, file)
            val builder = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.download_48)
                .setContentTitle(Constants.MITRA)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentText("$cardType card stored at Download Folder")
                .setAutoCancel(true)
                .setVibrate(longArrayOf())
                .setContentIntent(pendingIntent)
            notificationManager.notify(cardId, builder.build())
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun showNotiOnAppointmentDownload(
        context: Context,
        file: File,
        cardType: String,
        cardId: Int
    ) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        try {
            val pendingIntent = getPendingIntent(context, file)
            // Unlike the other show methods, the text names the file's absolute path rather than a
            // fixed folder.
            val builder = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.download_48)
                .setContentTitle(Constants.MITRA)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentText(cardType + " stored at " + file.absoluteFile)
                .setAutoCancel(true)
                .setVibrate(longArrayOf())
                .setContentIntent(pendingIntent)
            notificationManager.notify(cardId, builder.build())
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * monthYearInt is the notification id, so posting the same month again replaces its
     * notification.
     */
    fun showPaySlipNoti(context: Context, file: File, monthYear: String, monthYearInt: Int) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        try {
            val pendingIntent = getPendingIntent(context, file)
            val builder = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.download_48)
                .setContentTitle(Constants.MITRA)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentText("$monthYear payslip stored at Download Folder")
                .setAutoCancel(true)
                .setVibrate(longArrayOf())
                .setContentIntent(pendingIntent)
            notificationManager.notify(monthYearInt, builder.build())
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun showDownloadNoti(context: Context, file: File, fileName: String, filePath: String?) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        try {
            // filePath must be non-null; a null value throws NullPointerException here, before
            // anything is posted.
            val pendingIntent = getPendingIntent(context, file, filePath!!)
            val builder = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.download_48)
                .setContentTitle(Constants.MITRA)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentText("$fileName stored at Download")
                .setAutoCancel(true)
                .setVibrate(longArrayOf())
                .setContentIntent(pendingIntent)
            // Taking the low 32 bits of the clock gives each download its own id, so successive
            // downloads stack instead of replacing one another.
            notificationManager.notify(System.currentTimeMillis().toInt(), builder.build())
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * The file must lie under a path that the FileProvider authority exposes, or getUriForFile
     * rejects it on Android N and later.
     */
    fun getPendingIntent(context: Context, file: File): PendingIntent {
        var pendingIntent: PendingIntent? = null
        try {
            var intent: Intent? = Intent()
            intent?.action = Intent.ACTION_VIEW
            // From Android N a file URI handed to another app is refused, so a content URI with a
            // read grant is used instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent?.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                intent?.data = FileProvider.getUriForFile(
                    context,
                    "com.mivovo.mitra.fileprovider",
                    file
                )
            } else {
                intent?.data = Uri.fromFile(file)
            }
            // The chooser lets the user choose a viewer each time rather than a default app
            // opening directly.
            intent = Intent.createChooser(intent, "Choose an application to open with:")
            // A clock-based request code keeps this PendingIntent from being matched to one
            // created earlier for a different file, and FLAG_IMMUTABLE meets the Android 12
            // requirement to state mutability.
            pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    context,
                    System.currentTimeMillis().toInt(),
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    context,
                    System.currentTimeMillis().toInt(),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // When a caught exception occurs, pendingIntent is still null and this throws
        // NullPointerException to the caller.
        return pendingIntent!!
    }

    fun getPendingIntent(context: Context, file: File, filePath: String): PendingIntent {
        var pendingIntent: PendingIntent? = null
        // Android 12 and above require an explicit mutability flag
        val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            PendingIntent.FLAG_IMMUTABLE
        else
            PendingIntent.FLAG_UPDATE_CURRENT
        try {
            // The test is case-sensitive and on the path text only, so "scan.PDF" or any non-pdf
            // path goes to the image branch.
            if (filePath.endsWith("pdf")) { //<-- PDF File
                var intent: Intent? = Intent()
                intent?.action = Intent.ACTION_VIEW
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent?.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    intent?.data = FileProvider.getUriForFile(
                        context,
                        "com.mivovo.mitra.fileprovider",
                        file
                    )
                } else {
                    intent?.data = Uri.fromFile(file)
                }
                intent = Intent.createChooser(intent, "Choose an application to open with:")
                pendingIntent = PendingIntent.getActivity(
                    context,
                    System.currentTimeMillis().toInt(),
                    intent,
                    pendingFlags
                )
            } else { //<-- Image File
                var intent: Intent? = Intent()
                intent?.action = Intent.ACTION_VIEW
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent?.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    intent?.setDataAndType(
                        FileProvider.getUriForFile(
                            context,
                            "com.mivovo.mitra.fileprovider",
                            File(filePath)
                        ),
                        "image/*"
                    )
                } else {
                    intent?.setDataAndType(Uri.fromFile(File(filePath)), "image/*")
                }
                intent = Intent.createChooser(intent, "Choose an application to open with:")
                pendingIntent = PendingIntent.getActivity(
                    context,
                    System.currentTimeMillis().toInt(),
                    intent,
                    pendingFlags
                )
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return pendingIntent!!
    }
}
