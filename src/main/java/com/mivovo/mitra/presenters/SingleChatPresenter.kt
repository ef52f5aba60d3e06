/*
 * Connects a chat screen to the backend: each public method starts an asynchronous Retrofit call
 * and reports the outcome through the ISingleChat given to the constructor, which is the only
 * state the presenter holds. Chat history is loaded with getAllChat or getAllChatV3, and text
 * replies go through addReplyChat. A camera picture travels sendCameraImage, then
 * saveCameraPicture, then addFileReply, which uploads it and deletes the local copy once the
 * server confirms. Attachments are fetched with DownloadChatPDF: its background step hands the URL
 * to the system DownloadManager through downloadTask, and its main-thread step reports the result.
 * On the network calls, a rejected reply reaches notify and a transport failure reaches onError.
 */
package com.mivovo.mitra.presenters

import android.app.DownloadManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.AsyncTask
import android.os.Environment
import android.util.Log

import com.mivovo.mitra.Constants
import com.mivovo.mitra.Constants.CAMERA_PIC_FILE_PATH
import com.mivovo.mitra.Constants.CAMERA_PIC_NAME
import com.mivovo.mitra.interfaces.ISingleChat
import com.mivovo.mitra.pojo.gson.AddReplyChat.ReplyChatResponse
import com.mivovo.mitra.pojo.gson.AddReplyFile.ReplyFileResponse
import com.mivovo.mitra.pojo.gson.GetSingleChat.SingleChatResponse
import com.mivovo.mitra.pojo.gson.GetSingleChatBot.SingleChatBotResponse
import com.mivovo.mitra.retrofit.RetrofitClient
import com.mivovo.mitra.utils.FileUtils

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SingleChatPresenter(val iSingleChat: ISingleChat) {

    /**
     * Delivers the chat list only when the HTTP status is 2xx, the body is present and its code
     * equals Constants.SUCCESS_CODE. A null data list in a successful body is dropped silently,
     * and a non-2xx status reaches no callback at all.
     */
    fun getAllChat(chatId: String, userId: String) {

        RetrofitClient.getInstance().getAllChat(chatId, userId)
            .enqueue(object : Callback<SingleChatResponse> {
                override fun onResponse(
                    call: Call<SingleChatResponse>,
                    response: Response<SingleChatResponse>
                ) {
                    if (response.isSuccessful) {
                        if (response.body() != null && response.body()!!.code == Constants.SUCCESS_CODE) {
                            val list = response.body()!!.data
                            if (list != null) {
                                iSingleChat.gotSingleChatData(list)
                            }
                        } else {
                            // Reached for a missing body or any other code; the message passed is
                            // null when the body is missing.
                            iSingleChat.notify(response.body()?.message)
                        }
                    }
                }

                override fun onFailure(call: Call<SingleChatResponse>, t: Throwable) {
                    iSingleChat.onError(t)
                }

            })
    }

    /**
     * Makes the same checks as getAllChat but against the v3 endpoint, whose data object is split
     * into its chat list and chat info before being handed to the view.
     */
    fun getAllChatV3(chatId: String, userId: String) {

        RetrofitClient.getInstance().getAllChatv3(chatId, userId)
            .enqueue(object : Callback<SingleChatBotResponse> {
                override fun onResponse(
                    call: Call<SingleChatBotResponse>,
                    response: Response<SingleChatBotResponse>
                ) {
                    if (response.isSuccessful) {
                        if (response.body() != null && response.body()!!.code == Constants.SUCCESS_CODE) {
                            val data = response.body()!!.data
                            if (data != null) {
                                iSingleChat.gotSingleChatBotData(data.chatList, data.chatInfo)
                            }
                        } else {
                            iSingleChat.notify(response.body()?.message)
                        }
                    }
                }

                override fun onFailure(call: Call<SingleChatBotResponse>, t: Throwable) {
                    iSingleChat.onError(t)
                }

            })
    }

    fun addReplyChat(
        chatId: String,
        chatTo: String,
        chatFrom: String,
        chatMsg: String
    ) {
        // Only the empty string is refused before any request is made; a message made only of
        // spaces is not empty and is sent.
        if (chatMsg.isEmpty()) {
            iSingleChat.notify("Reply can not be empty")
        } else {
            RetrofitClient.getInstance()
                .addReplyChat(chatId, chatTo, chatFrom, chatMsg)
                .enqueue(object : Callback<ReplyChatResponse> {
                    override fun onResponse(
                        call: Call<ReplyChatResponse>,
                        response: Response<ReplyChatResponse>
                    ) {
                        if (response.isSuccessful) {
                            if (response.body() != null && response.body()!!.code == Constants.SUCCESS_CODE) {
                                // The reply body is not read here; every confirmed success shows
                                // this fixed acknowledgement text.
                                iSingleChat.addedReply1("Thank you for contacting Mitra Support")
                            } else {
                                iSingleChat.notify(response.body()?.message)
                            }
                        }
                    }

                    override fun onFailure(call: Call<ReplyChatResponse>, t: Throwable) {
                        iSingleChat.onError(t)
                    }

                })
        }
    }


    /**
     * Builds a four-part multipart upload: the chat id, recipient and sender as text/plain bodies,
     * plus the file under the form field send_file. Only saveCameraPicture calls it in this class.
     */
    private fun addFileReply(
        chatId: String,
        chatTo: String,
        chatFrom: String,
        fName: String,
        fPath: String
    ) {
        val id: RequestBody = RequestBody.create(
            "text/plain".toMediaTypeOrNull(),
            chatId
        )

        val sendTo: RequestBody = RequestBody.create(
            "text/plain".toMediaTypeOrNull(),
            chatTo
        )

        val sendFrom: RequestBody = RequestBody.create(
            "text/plain".toMediaTypeOrNull(),
            chatFrom
        )

        val send_file: MultipartBody.Part

        send_file = if (fName.endsWith("pdf")) {
            val file = File(fPath)
            val mFile = RequestBody.create(
                "application/pdf".toMediaTypeOrNull(),
                file
            )
            MultipartBody.Part.createFormData("send_file", fName, mFile)
        } else {
            val file = File(fPath)
            val mFile = RequestBody.create("image/*".toMediaTypeOrNull(), file)
            MultipartBody.Part.createFormData("send_file", fName, mFile)
        }

        RetrofitClient.getInstance().sendFileChat(id, sendTo, sendFrom, send_file)
            .enqueue(object : Callback<ReplyFileResponse> {
                override fun onResponse(
                    call: Call<ReplyFileResponse>,
                    response: Response<ReplyFileResponse>
                ) {
                    if (response.isSuccessful) {
                        if (response.body() != null && response.body()!!.code == Constants.SUCCESS_CODE) {
                            // The local copy is removed only after the server confirms with
                            // SUCCESS_CODE, so a failed or rejected upload leaves the file at
                            // fPath in place.
                            val file = File(fPath)
                            if (file.exists()) {
                                file.delete()
                            }
                            iSingleChat.addedFile(response.body())
                        } else {
                            iSingleChat.notify(response.body()?.message)
                        }
                    }
                }

                override fun onFailure(call: Call<ReplyFileResponse>, t: Throwable) {
                    iSingleChat.onError(t)
                }

            })
    }

    /**
     * Declared inner so that both its background and main-thread steps can reach the presenter's
     * iSingleChat. It expects params[0] to be the URL and params[1] the file name to save under;
     * passing fewer than two params throws in doInBackground.
     */
    inner class DownloadChatPDF(val context: Context) : AsyncTask<String, Void?, File?>() {
        private var fileName: String = ""

        override fun doInBackground(vararg params: String): File? {

            // Kept in a field because onPostExecute receives only the result and still needs the
            // name for the callback.
            fileName = params[1]
            val url = params[0]
            return downloadTask(url, context, fileName)
        }

        /**
         * A non-null result means the download was handed to DownloadManager, not that it has
         * finished.
         */
        override fun onPostExecute(result: File?) {
            if (result != null) {
                iSingleChat.onDownloadPdf(result, fileName, result.absolutePath)
            } else
                iSingleChat.notifyPdf("Download failed. try again..")
        }
    }

    /**
     * Returns the Download directory after queuing the download. Returns null when the URL does
     * not start with "http", when the name escapes that directory, or when any step throws.
     */
    private fun downloadTask(
        url: String,
        context: Context,
        fileName: String
    ): File? {
        // Both http and https pass this prefix test; other schemes such as file or content return
        // null before storage is touched.
        if (!url.startsWith("http")) {
            return null
        }
        val myDir: File = File(Environment.getExternalStorageDirectory(), "Download")
        var myFile: File
        return try {
            if (!myDir.exists()) {
                myDir.mkdirs()
            }
            myFile = File(myDir.absolutePath + File.separator + fileName)
            // Canonical paths resolve ".." segments, so a name like "../x.pdf" lands outside myDir
            // and is refused.
            if (!myFile.canonicalPath.startsWith(myDir.canonicalPath + File.separator)) {
                return null
            }
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val uri = Uri.parse(url)
            val request = DownloadManager.Request(uri)
            // The network types are combined with a bitwise or, so the download may run over
            // either Wi-Fi or mobile data.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            request.setDestinationUri(Uri.fromFile(myFile))
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            downloadManager.enqueue(request)
            // Runs right after enqueue, while the download is normally still in progress; the
            // completion callback does nothing.
            MediaScannerConnection.scanFile(context, arrayOf(myFile.toString()), null
            ) { path, uri -> }
            // The directory, not myFile, is what onPostExecute receives and passes to
            // onDownloadPdf.
            myDir
        } catch (e: Exception) {
            Log.e(">>>>>", e.toString())
            null
        }
    }

    fun sendCameraImage(
        chatId: String,
        chatTo: String,
        chatFrom: String
    ) {
        var bitmap = BitmapFactory.decodeFile(CAMERA_PIC_FILE_PATH)
        val exif = ExifInterface(CAMERA_PIC_FILE_PATH)

        // Only the three plain rotations are corrected. Flipped, transposed or undefined
        // orientations fall through and leave the bitmap as decoded; for example,
        // ORIENTATION_ROTATE_270 rotates the bitmap by 270 before it is saved.
        when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_UNDEFINED)) {
            ExifInterface.ORIENTATION_NORMAL -> {
                // Rotation 0
            }
            ExifInterface.ORIENTATION_ROTATE_180 -> {
                // Rotation 180
                bitmap = FileUtils.rotateImage(bitmap, 180)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> {
                // Rotation 270
                bitmap = FileUtils.rotateImage(bitmap, 270)
            }
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                // Rotation 90
                bitmap = FileUtils.rotateImage(bitmap, 90)
            }
        }

        // decodeFile returns null when the file is missing or cannot be decoded, and the !! then
        // throws before anything is saved or sent.
        saveCameraPicture(bitmap!!,chatId,chatTo,chatFrom)
    }

    /**
     * Writes a square-cropped JPEG at quality 80 to the file from FileUtils.createFile, then
     * uploads from CAMERA_PIC_FILE_PATH under the name CAMERA_PIC_NAME.
     */
    private fun saveCameraPicture(
        bitmap: Bitmap,
        chatId: String,
        chatTo: String,
        chatFrom: String
    ) {
        val squareBitmap = FileUtils.cropToSquare(bitmap)
        val file: File = FileUtils.createFile(CAMERA_PIC_NAME)
        try {
            val outStream = FileOutputStream(file)
            squareBitmap.compress(Bitmap.CompressFormat.JPEG, 80, outStream)
            outStream.flush()
            outStream.close()

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        addFileReply(chatId,chatTo,chatFrom,CAMERA_PIC_NAME, CAMERA_PIC_FILE_PATH)

    }

}
