/*
 * Holds shared preference keys, request codes, date formats and storage paths used across the app,
 * plus a few helpers: a date reformatter, a DownloadManager-based downloader and a focus setup for
 * views. The external-storage paths are built once, when the object is first accessed.
 * APPOINTMENT_LETTER_URL is read again on every access.
 */
package com.mivovo.mitra

import android.app.DownloadManager
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.View
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Constants {

    const val FCM_TOKEN="fcmToken"

    val SHARED_PREF_NAME = "MitraPrefs"
    val SP_USERID = "UserId"
    val SP_EMP_CODE = "EmpCode"
    val SP_HEADER_PHOTO = "HeaderPhoto"
    val SP_FIRST_NAME = "FirstName"
    val SP_LAST_NAME = "LastName"
    val SP_EMP_EMAIL = "EmpEmail"
    val SP_PHONE = "Mobile"
    val SP_AADHAR = "Aadhar"
    val SP_PAN = "Pan"
    val SP_BIRTH = "Birth"
    val SP_PAGE_ID = "PageId"
    val SP_CLIENT = "Client"
    val SP_EMP_DESIGNATION = "EmpDesignation"
    val SP_EMP_DOJ = "EmpDoj"
    val SP_EMP_LOCATION = "EmpLocation"
    val SP_EMP_PFNO = "EmpPFNo"
    val SP_EMP_ESICNO = "EmpEsicNo"
    val SP_UANNO = "EmpUANNo"
    val SP_EMP_STATUS_JOB = "EmpJobStatus"
    val SP_VERSION = "version"
    val SP_EMP_ACTIVE = "EmpActive"
    val SP_COMPANY_ID = "CompanyId"
    val SP_EMP_AADHAR_STATUS = "EmpAadharStatus"
    val SP_ON_ROLL = "onRoll"
    val ADMIN_ID = "1"
    val SP_RECENT_CONNECTION_FAILURE = "RCF"

    val SP_LOGIN = "login"
    val SUCCESS_CODE = 1
    val SERVER_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
    val POST_FORMAT = "MMM dd, hh:mm a"
    val CHAT_FORMAT = "MMM dd"


    val MITRA = "Mitra"

    /**
     * These request codes are distinct (33, 11, 22), so an activity-result handler can tell file,
     * camera and gallery results apart.
     */
    val FILE_REQUEST_CODE = 33
    val CAMERA_REQUEST_CODE = 11
    val GALLERY_REQUEST_CODE = 22

    val FILE_NAME = "profile.jpeg"
    val CAMERA_PIC_NAME = "camera.jpeg"
    /**
     * Resolves to the external storage root, then the Mitra folder, then camera.jpeg; FILE_PATH
     * follows the same pattern with profile.jpeg.
     */
    val CAMERA_PIC_FILE_PATH =
        String.format("%s/%s/%s", Environment.getExternalStorageDirectory().absolutePath, MITRA, CAMERA_PIC_NAME)
    val FILE_PATH = String.format("%s/%s/%s", Environment.getExternalStorageDirectory().absolutePath, MITRA, FILE_NAME)
    val DIRECTORY_NAME = Environment.getExternalStorageDirectory().absolutePath + File.separator + MITRA
    val INSURANCE = "Insurance"
    val INSURANCE_ID = "10"
    val MEDICAL = "Medical"
    val MEDICAL_ID = "20"

    val GD_HOME = "gd_home"
    val GD_QUERY = "gd_query"
    val GD_SALARY = "gd_salary"
    val GD_KNOWLEDGE = "gd_knowledge"

    /**
     * Enables touch-mode focus on v and replaces any focus-change listener already set on it.
     */
    fun focusView(v: View) {
        v.isFocusableInTouchMode = true
        v.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                v.windowToken
            }
        }
    }

    val POST_URL = "https://connect.social-portal.example/SocialMedia/?m=true"
    /**
     * Goes through System.getProperty each time, so setting the mitra.appointment_url property at
     * runtime overrides the built-in default.
     */
    val APPOINTMENT_LETTER_URL: String
        get() = System.getProperty("mitra.appointment_url", "https://onboarding.example/Pdf/OnboardAppointmentLetter/")


    val icomoonTtf = "icomoon.ttf"
    val icomoonTtfNew = "icomoonNew.ttf"


    val CHANNEL_ID = "my_channel_01"
    val CHANNEL_NAME = "Simplified Coding Notification"
    val CHANNEL_DESCRIPTION = "www.simplifiedcoding.net"


    /**
     * Parses with the server pattern in the default locale and reformats as day, short month and
     * year using US month names. If parsing fails, the stack trace is printed and the input string
     * comes back unchanged, so callers can receive either shape.
     */
    fun getDateTime(dtStart: String): String {
        val format = SimpleDateFormat(SERVER_DATE_TIME_FORMAT)
        var date: Date? = null
        try {
            date = format.parse(dtStart)

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val outputFormat = SimpleDateFormat("dd MMM yyyy", Locale.US)
        return if (date == null) dtStart else outputFormat.format(date)
    }


    /**
     * Queues a download into the public Download folder under fileName and returns that folder,
     * not the file. The transfer runs in the background, so the file may not exist yet on return.
     * A URL not starting with "http" (https also passes), or any exception during setup, yields
     * null.
     */
    fun downloadTask(url: String, context: Context, fileName: String): File? {

        if (!url.startsWith("http"))
            return null

        val path = File(Environment.getExternalStorageDirectory(), "Download")
        try {

            if (!path.exists())
                path.mkdirs()

            val filePath = File(path.absolutePath + File.separator + fileName)
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val uri = Uri.parse(url)
            val request = DownloadManager.Request(uri)
            // Allows both Wi-Fi and mobile data, and shows a notification once the download
            // completes.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            request.setDestinationUri(Uri.fromFile(filePath))
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            downloadManager.enqueue(request)


            // The scan is requested right after enqueueing, while the download may still be
            // running.
            MediaScannerConnection.scanFile(context, arrayOf(filePath.toString()), null) { _, _ -> }
            return path
        } catch (e: Exception) {
            Log.e(">>>>>", e.toString())
        }

        return null
    }

    val PL = "Privilege"
    val CL = "Casual"
    val SL = "Sick"
    val AL = "Accumulative"


    val INTENT_SEND_FILE = "intent_send_file"
    const val City_POJO="CityData"
    /**
     * The update-type codes mix types: the PAN and Aadhar codes are Ints, while the mobile and
     * email codes are Strings.
     */
    val UPDATION_PAN_TYPE=2
    val UPDATION_AADHAR_TYPE=1
    val UPDATION_MOBILE_TYPE = "1"
    val UPDATION_EMAIL_TYPE = "2"

    const val FT_DOC="doc"
    const val FT_PDF="pdf"
}
