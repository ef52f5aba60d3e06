/*
 * Relays chat-bot screen requests to a REST API through Retrofit's asynchronous calls and reports
 * every outcome back through the IChatBot callbacks. Each network method enqueues one call, checks
 * for HTTP success, then compares the body's code with Constants.SUCCESS_CODE before handing data
 * or a message to the view, while transport failures go to onError. The camera methods read the
 * photo at a fixed path, undo its EXIF rotation, crop it to a square and re-encode it as JPEG, and
 * one of them then uploads it as a multipart file reply. PDF downloads run in an AsyncTask that
 * passes a URL and file name to the system DownloadManager.
 */
package com.mivovo.mitra.presenters

import android.app.DownloadManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.AsyncTask
import android.os.Environment
import android.util.Log

import androidx.exifinterface.media.ExifInterface

import com.mivovo.mitra.Constants
import com.mivovo.mitra.interfaces.IChatBot
import com.mivovo.mitra.pojo.DataList
import com.mivovo.mitra.pojo.gson.AddReplyChat.ReplyChatResponse
import com.mivovo.mitra.pojo.gson.AddReplyFile.ReplyFileResponse
import com.mivovo.mitra.pojo.gson.ChatBotStatusResponse
import com.mivovo.mitra.pojo.gson.GetBotChat.ChatBotResponse
import com.mivovo.mitra.pojo.gson.GetChatStatus.ChatStatusResponse
import com.mivovo.mitra.pojo.gson.GetQueryList.QueryListResponse
import com.mivovo.mitra.pojo.gson.GetQuerySubAns.QuerySubAnsResponse
import com.mivovo.mitra.pojo.gson.GetQuerySubList.SubQueryResponse
import com.mivovo.mitra.retrofit.RetrofitClient
import com.mivovo.mitra.utils.FileUtils

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * iChatBot receives every result and message from this class, and context is needed only for the
 * DownloadManager service and the media scan in downloadTask.
 */
class ChatBotPresenter(val iChatBot: IChatBot, val context: Context) {

    /**
     * Builds one DataList per returned query, keeping only its id and text. A success code with a
     * null or empty list shows "No data", and a non-2xx reply shows a fixed message rather than
     * the server's.
     */
    fun getQueryList(onRoll: String) {
        RetrofitClient.getInstance().getQueryList(onRoll).enqueue(object : Callback<QueryListResponse> {
            override fun onResponse(call: Call<QueryListResponse>, response: Response<QueryListResponse>) {
                if (response.isSuccessful) {
                    if (response.body()?.code == Constants.SUCCESS_CODE) {
                        val data = response.body()?.data
                        if (!data.isNullOrEmpty()) {
                            val list = ArrayList<DataList>()
                            for (i in data) {
                                // The two non-null assertions throw inside the callback if the
                                // server omits an id or query_text for any item.
                                list.add(DataList(i.id!!, i.query_text!!))
                            }
                            iChatBot.gotQueryList(list)
                        } else
                            iChatBot.notify("No data")
                    } else
                        iChatBot.notify(response.body()?.message)
                } else
                    iChatBot.notify("Response is unsuccessful")
            }

            override fun onFailure(call: Call<QueryListResponse>, t: Throwable) {
                iChatBot.onError(t)
            }
        })
    }

    /**
     * Hands the whole response body to the view, not just its data, so the view reads the
     * sub-queries from it. Null data under a success code becomes "No data available".
     */
    fun getSubCategoryList(chat_id: String, queryId: String, userId: String, onRoll: String) {
        RetrofitClient.getInstance().getQuerySubList(chat_id, queryId, userId, onRoll)
                .enqueue(object : Callback<SubQueryResponse> {
                    override fun onResponse(call: Call<SubQueryResponse>, response: Response<SubQueryResponse>) {
                        if (response.isSuccessful) {
                            if (response.body()?.code == Constants.SUCCESS_CODE) {
                                val data = response.body()?.data
                                if (data != null)
                                    iChatBot.gotSubCategoryList(response.body())
                                else
                                    iChatBot.notify("No data available")
                            } else
                                iChatBot.notify(response.body()?.message)
                        } else
                            iChatBot.notify("Response is unsuccessful")
                    }

                    override fun onFailure(call: Call<SubQueryResponse>, t: Throwable) {
                        iChatBot.onError(t)
                    }
                })
    }

    /**
     * Forwards the server's status and message with the third argument fixed to false. A success
     * code with null data notifies nothing.
     */
    fun setChatStatus(status: String, userId: String, chat_id: String) {
        RetrofitClient.getInstance().setChatStatus(status, userId, chat_id)
                .enqueue(object : Callback<ChatStatusResponse> {
                    override fun onResponse(call: Call<ChatStatusResponse>, response: Response<ChatStatusResponse>) {
                        if (response.isSuccessful) {
                            if (response.body()?.code == Constants.SUCCESS_CODE) {
                                response.body()?.data?.let {
                                    iChatBot.gotChatStatus(it.status, it.message, false)
                                }
                            } else iChatBot.notify(response.body()?.message)
                        } else
                            iChatBot.notify(response.body()?.message)
                    }

                    override fun onFailure(call: Call<ChatStatusResponse>, t: Throwable) {
                        iChatBot.onError(t)
                    }
                })
    }

    /**
     * A success code with null data ends silently, so the view gets neither an answer nor a
     * message.
     */
    fun getQuerySubAns(queryId: String, userId: String, chat_id: String) {
        RetrofitClient.getInstance().getQuerySubAns(queryId, userId, chat_id)
                .enqueue(object : Callback<QuerySubAnsResponse> {
                    override fun onResponse(call: Call<QuerySubAnsResponse>, response: Response<QuerySubAnsResponse>) {
                        if (response.isSuccessful) {
                            if (response.body()?.code == Constants.SUCCESS_CODE) {
                                val res = response.body()?.data
                                if (res != null)
                                    iChatBot.gotQuestionAnswer(res)
                            } else
                                iChatBot.notify(response.body()?.message)
                        } else
                            iChatBot.notify(response.body()?.message)
                    }

                    override fun onFailure(call: Call<QuerySubAnsResponse>, t: Throwable) {
                        iChatBot.onError(t)
                    }
                })
    }

    /**
     * Passes the bot's yesNoShow flag and answer text to the view. As in the other calls, null
     * data under a success code produces no callback.
     */
    fun getChatBot(chatMessage: String, userId: String, chat_id: String) {
        RetrofitClient.getInstance().getBotChat(chatMessage, userId, chat_id)
                .enqueue(object : Callback<ChatBotResponse> {
                    override fun onResponse(call: Call<ChatBotResponse>, response: Response<ChatBotResponse>) {
                        if (response.isSuccessful) {
                            if (response.body()?.code == Constants.SUCCESS_CODE) {
                                response.body()?.data?.let {
                                    iChatBot.gotChatBot(it.yesNoShow, it.answer)
                                }
                            } else
                                iChatBot.notify(response.body()?.message)
                        } else
                            iChatBot.notify(response.body()?.message)
                    }

                    override fun onFailure(call: Call<ChatBotResponse>, t: Throwable) {
                        iChatBot.onError(t)
                    }
                })
    }

    /**
     * Decodes the photo, then reads its EXIF orientation from the same file. That tag records how
     * the image must be turned to display upright, so the pixels are rotated to match before the
     * picture is cropped, saved and uploaded.
     */
    @Throws(IOException::class)
    fun sendCameraImage(chatId: String, chatTo: String, chatFrom: String) {
        var bitmap = BitmapFactory.decodeFile(Constants.CAMERA_PIC_FILE_PATH)
        val exif = ExifInterface(Constants.CAMERA_PIC_FILE_PATH)
        // A missing tag yields ORIENTATION_UNDEFINED. That value, like NORMAL and the flip values,
        // matches no branch below and leaves the bitmap unrotated.
        val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
        when (orientation) {
            // For example, a portrait shot stored sideways with ROTATE_90 is turned 90 degrees, so
            // a 4000x3000 bitmap becomes 3000x4000 before cropping.
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                bitmap = FileUtils.rotateImage(bitmap, 90)
            }
            ExifInterface.ORIENTATION_ROTATE_180 -> {
                bitmap = FileUtils.rotateImage(bitmap, 180)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> {
                bitmap = FileUtils.rotateImage(bitmap, 270)
            }
        }
        // BitmapFactory.decodeFile returns null when the file cannot be decoded, and this
        // assertion then throws NullPointerException instead of uploading.
        saveCameraPicture(bitmap!!, chatId, chatTo, chatFrom)
    }

    /**
     * Crops to a square, writes it as JPEG at quality 80 and only then uploads, so addFileReply
     * reads the finished file. The upload still runs when FileNotFoundException is caught, and it
     * sends whatever is at CAMERA_PIC_FILE_PATH.
     */
    @Throws(IOException::class)
    private fun saveCameraPicture(bitmap: Bitmap, chatId: String, chatTo: String, chatFrom: String) {// create a file to write bitmap data
        val squareBitmap = FileUtils.cropToSquare(bitmap)
        val f = FileUtils.createFile(Constants.CAMERA_PIC_NAME)
        try {
            val fos = FileOutputStream(f)
            squareBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
            fos.flush()
            fos.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        addFileReply(chatId, chatTo, chatFrom, Constants.CAMERA_PIC_NAME, Constants.CAMERA_PIC_FILE_PATH)
    }

    /**
     * Reports the bot status and message only under a success code. Any other code from a 2xx
     * reply produces no callback.
     */
    fun setChatStatusBot(status: String, userId: String, chat_id: String) {
        RetrofitClient.getInstance().setChatStatusBot(status, userId, chat_id)
                .enqueue(object : Callback<ChatBotStatusResponse> {
                    override fun onResponse(call: Call<ChatBotStatusResponse>, response: Response<ChatBotStatusResponse>) {
                        if (response.isSuccessful) {
                            if (response.body()?.code == Constants.SUCCESS_CODE) {
                                response.body()?.data?.let {
                                    iChatBot.gotChatBotStatus(it.status, it.message)
                                }
                            }
                        } else
                            iChatBot.notify(response.body()?.message)
                    }

                    override fun onFailure(call: Call<ChatBotStatusResponse>, t: Throwable) {
                        iChatBot.onError(t)
                    }
                })
    }

    /**
     * Rejects an empty reply locally, before any request is sent; whitespace-only text still
     * passes. After a successful save the view is told through addedReply with an empty string,
     * and a 2xx reply with another code is not reported.
     */
    fun addReplyChat(chatId: String, chatTo: String, chatFrom: String, chatMsg: String) {
        if (chatMsg.isEmpty()) {
            iChatBot.notify("Reply can not be empty")
            return
        }
        RetrofitClient.getInstance().addReplyChat(chatId, chatTo, chatFrom, chatMsg)
                .enqueue(object : Callback<ReplyChatResponse> {
                    override fun onResponse(call: Call<ReplyChatResponse>, response: Response<ReplyChatResponse>) {
                        if (response.isSuccessful) {
                            if (response.body()?.code == Constants.SUCCESS_CODE) {
                                iChatBot.addedReply("")
                            }
                        } else
                            iChatBot.notify(response.body()?.message)
                    }

                    override fun onFailure(call: Call<ReplyChatResponse>, t: Throwable) {
                        iChatBot.onError(t)
                    }
                })
    }

    /**
     * Sends the three ids as text/plain form parts and the file as the "send_file" part of one
     * multipart request. The whole response body goes to addedFile on success.
     */
    fun addFileReply(chatId: String, chatTo: String, chatFrom: String, fileName: String, filePath: String) {

        val bodyChatId: RequestBody = RequestBody.create(("text/plain").toMediaTypeOrNull(), chatId)
        val bodyChatTo: RequestBody = RequestBody.create(("text/plain").toMediaTypeOrNull(), chatTo)
        val bodyChatFrom: RequestBody = RequestBody.create(("text/plain").toMediaTypeOrNull(), chatFrom)
        val filePart: MultipartBody.Part
        if (fileName.endsWith("pdf"))
            filePart = MultipartBody.Part.createFormData("send_file", fileName, RequestBody.create("application/pdf".toMediaTypeOrNull(), File(filePath)))
        else
            filePart = MultipartBody.Part.createFormData("send_file", fileName, RequestBody.create("image/*".toMediaTypeOrNull(), File(filePath)))

        RetrofitClient.getInstance().sendFileChat(bodyChatId, bodyChatTo, bodyChatFrom, filePart)
                .enqueue(object : Callback<ReplyFileResponse> {
                    override fun onResponse(call: Call<ReplyFileResponse>, response: Response<ReplyFileResponse>) {
                        if (response.isSuccessful) {
                            if (response.body()?.code == Constants.SUCCESS_CODE) {
                                iChatBot.addedFile(response.body())
                            }
                        } else
                            iChatBot.notify(response.body()?.message)
                    }

                    override fun onFailure(call: Call<ReplyFileResponse>, t: Throwable) {
                        iChatBot.onError(t)
                    }
                })
    }

    /**
     * Applies the same EXIF rotation as sendCameraImage but only rewrites the local photo, with no
     * upload.
     */
    @Throws(IOException::class)
    fun rotateCameraImage() {
        var bitmap = BitmapFactory.decodeFile(Constants.CAMERA_PIC_FILE_PATH)
        val exif = ExifInterface(Constants.CAMERA_PIC_FILE_PATH)
        val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                bitmap = FileUtils.rotateImage(bitmap, 90)
            }
            ExifInterface.ORIENTATION_ROTATE_180 -> {
                bitmap = FileUtils.rotateImage(bitmap, 180)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> {
                bitmap = FileUtils.rotateImage(bitmap, 270)
            }
        }
        saveCameraImage(bitmap!!)
    }

    /**
     * Same square crop as saveCameraPicture but at JPEG quality 60, so the rewritten file is
     * smaller and lower in quality than an uploaded one.
     */
    @Throws(IOException::class)
    private fun saveCameraImage(bitmap: Bitmap) {
        // create a file to write bitmap data
        val squareBitmap = FileUtils.cropToSquare(bitmap)
        val f = FileUtils.createFile(Constants.CAMERA_PIC_NAME)
        try {
            val fos = FileOutputStream(f)
            squareBitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos)
            fos.flush()
            fos.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the Download directory, not the file, once the request is queued; the download
     * itself finishes later in the system service. Null means the URL was refused, the name was
     * refused or an exception was thrown.
     */
    @Throws(Exception::class)
    private fun downloadTask(url: String, context: Context, fileName: String): File? {
        // Only strings starting with "http" go on, which covers both http and https. Anything else
        // returns null before any file work.
        if (!url.startsWith("http")) return null
        val dirPath = File(Environment.getExternalStorageDirectory(), "Download")
        try {
            if (!dirPath.exists()) dirPath.mkdirs()
            val file = File(dirPath.absolutePath + File.separator + fileName)
            // Canonicalising resolves ".." segments, so a name such as "../x.pdf" lands outside
            // the Download directory and is refused here. A plain "report.pdf" stays inside and
            // passes.
            if (!file.canonicalPath.startsWith(dirPath.canonicalPath + File.separator)) return null
            val request = DownloadManager.Request(Uri.parse(url))
            // Both Wi-Fi and mobile data are allowed, and the completion notification stays
            // visible after the download ends.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            request.setDestinationUri(Uri.fromFile(file))
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            manager.enqueue(request)
            // The scan is requested as soon as the download is queued, not when it completes, and
            // its result callback does nothing.
            MediaScannerConnection.scanFile(context, arrayOf(file.toString()), null) { _, _ -> }
            return dirPath
        } catch (e: Exception) {
            // Any failure, including a missing storage permission or an unavailable
            // DownloadManager, is only logged. The method then falls through to return null.
            Log.e(">>>>>", e.toString())
        }
        return null
    }

    /**
     * Expects execute(url, fileName). Fewer than two arguments throw an index error in
     * doInBackground.
     */
    inner class DownloadChatPDF : AsyncTask<String, Void, File?>() {
        /**
         * Set on the background thread and read later in onPostExecute, which runs after
         * doInBackground returns.
         */
        private var fileName: String = ""

        override fun doInBackground(vararg strings: String): File? {
            fileName = strings[1]
            return downloadTask(strings[0], context, fileName)
        }

        /**
         * On success the returned value is the download directory. The view receives that
         * directory, the original file name and the directory's absolute path.
         */
        override fun onPostExecute(file: File?) {
            if (file != null)
                iChatBot.onDownloadPdf(file, fileName, file.absolutePath)
            else
                iChatBot.notifyPdf("Download failed. try again..")
        }
    }
}
