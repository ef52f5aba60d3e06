/*
 * Runs the chat screen's server calls and its camera-photo handling, and passes each result to the
 * IAllChats listener. Each network method enqueues an asynchronous Retrofit call. Its callback
 * first checks the HTTP status and then compares the body's code with Constants.SUCCESS_CODE. Data
 * then goes to a method such as gotChats, addedChat, gotQueryList or addedFile, and any other
 * result goes to notify as a message. Transport failures go to onError. The camera path reads the
 * photo at CAMERA_PIC_FILE_PATH, rotates it by its EXIF orientation, crops it square and writes it
 * as a JPEG; iAllChats is the only state the class holds.
 */
package com.mivovo.mitra.presenters

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface

import com.mivovo.mitra.Constants
import com.mivovo.mitra.interfaces.IAllChats
import com.mivovo.mitra.pojo.gson.AddReplyFile.ReplyFileResponse
import com.mivovo.mitra.pojo.gson.GetAllChat.AllChatData
import com.mivovo.mitra.pojo.gson.GetAllChat.AllChatResponse
import com.mivovo.mitra.pojo.gson.GetQueryList.QueryListResponse
import com.mivovo.mitra.pojo.gson.GsonResponse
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

/**
 * iAllChats is the only field, and every callback below reports through it.
 */
class AllChatsPresenter(val iAllChats: IAllChats) {


    /**
     * Fetches the chats for userID. Null or empty data becomes notify("no data"); otherwise the
     * entries are passed to gotChats.
     */
    fun getAllChatList(userID: String) {
        val call = RetrofitClient.getInstance().getAllChatList(userID)
        call.enqueue(object : Callback<AllChatResponse> {
            override fun onResponse(
                call: Call<AllChatResponse>,
                response: Response<AllChatResponse>
            ) {
                if (response.isSuccessful) {
                    // A missing body makes this comparison null == SUCCESS_CODE, which is false,
                    // so control falls through to notify(null).
                    val successCode = response.body()?.code == Constants.SUCCESS_CODE
                    if (successCode) {
                        val result = response.body()?.data
                        if (result == null || result.isEmpty()) {
                            iAllChats.notify("no data")
                        } else {
                            val chatList = ArrayList<AllChatData>()
                            for (data in result!!) {
                                // Copies the ten fields in constructor order, so gotChats receives
                                // a new ArrayList of new objects rather than the response's own
                                // list.
                                val chatData = AllChatData(
                                    data.chatId,
                                    data.chatTo,
                                    data.chatFrom,
                                    data.chatQuery,
                                    data.chatLastMessage,
                                    data.ticketno,
                                    data.chatMessage,
                                    data.chatUserFirst,
                                    data.chatUserMiddle,
                                    data.chatUserLast
                                )
                                chatList.add(chatData)
                            }
                            iAllChats.gotChats(chatList)
                        }
                    } else {
                        iAllChats.notify(response.body()?.message)
                    }
                } else {
                    iAllChats.notify("Response is unsuccessful")
                }
            }

            // Network and parsing failures arrive here instead of onResponse, so they reach
            // onError, not notify.
            override fun onFailure(call: Call<AllChatResponse>, t: Throwable) {
                iAllChats.onError(t)
            }

        })
    }


    /**
     * Only chatQuery is trimmed before its check, so a query of "  " is rejected, while a message
     * of "  " passes and is sent.
     */
    fun addChat(chatTo: String, chatFrom: String, chatQuery: String, chatMsg: String) {
        if (chatQuery.trim().isEmpty()) {
            iAllChats.notify("Please select the query")
        } else if (chatMsg.isEmpty()) {
            iAllChats.notify("Please enter the query description")
        } else {
            val call = RetrofitClient.getInstance().addChat(chatTo, chatFrom, chatQuery, chatMsg)
            call.enqueue(object : Callback<GsonResponse> {
                override fun onFailure(call: Call<GsonResponse>, t: Throwable) {
                    iAllChats.onError(t)
                }

                override fun onResponse(call: Call<GsonResponse>, response: Response<GsonResponse>) {
                    if (response.isSuccessful) {
                        val successCode =
                            response.body() != null && response.body()?.code == Constants.SUCCESS_CODE
                        if (successCode) {
                            // data.toString() on a null data value gives the Kotlin string "null",
                            // not a null reference.
                            iAllChats.addedChat(
                                response.body()?.message,
                                response.body()?.data.toString()
                            )
                        } else {
                            iAllChats.notify(response.body()?.message)
                        }
                    } else iAllChats.notify("Response is unsuccessful")
                }
            })
        }
    }

    // Turns the captured photo upright according to its EXIF orientation, then saves it.
    fun rotateCameraImage() {
        // Decodes the whole photo into memory before the orientation is read from the same path.
        var bitmap = BitmapFactory.decodeFile(Constants.CAMERA_PIC_FILE_PATH)
        val ei = ExifInterface(Constants.CAMERA_PIC_FILE_PATH)
        // A photo without an orientation tag reads as ORIENTATION_UNDEFINED and goes to the else
        // branch.
        when (ei.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )) {

            ExifInterface.ORIENTATION_ROTATE_90 -> {
                // Each rotate branch replaces bitmap with the rotated result before saving it, so
                // only the turned image is written.
                bitmap = FileUtils.rotateImage(bitmap!!, 90)
                saveCameraImage(bitmap)
            }
            ExifInterface.ORIENTATION_ROTATE_180 -> {
                bitmap = FileUtils.rotateImage(bitmap!!, 180)
                saveCameraImage(bitmap)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> {
                bitmap = FileUtils.rotateImage(bitmap!!, 270)
                saveCameraImage(bitmap)
            }
            else -> {
                // NORMAL, UNDEFINED and the flip or transpose orientations all land here and are
                // saved without any rotation.
                saveCameraImage(bitmap)
            }
        }
    }

    /**
     * Crops the image square and writes it as a JPEG into the file that FileUtils.createFile gives
     * for CAMERA_PIC_NAME. Only FileNotFoundException is caught; any other exception from flush or
     * close is passed on to the caller.
     */
    private fun saveCameraImage(bitmap: Bitmap) {
        val squareBitmap = FileUtils.cropToSquare(bitmap!!)
        var outputStream: FileOutputStream? = null
        val file: File = FileUtils.createFile(Constants.CAMERA_PIC_NAME)
        try {
            outputStream = FileOutputStream(file)
            // A quality of 80, on the 0 to 100 scale, trades some detail for a smaller file.
            squareBitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
            outputStream.flush()
            outputStream.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

    }

    /**
     * Writes the image the same way saveCameraImage does, then uploads the file at
     * CAMERA_PIC_FILE_PATH as a reply in chat chatId.
     */
    private fun saveCameraPicture(bitmap: Bitmap, chatId: String, chatTo: String, chatFrom: String) {
        val squareBitmap = FileUtils.cropToSquare(bitmap!!)
        var outputStream: FileOutputStream? = null
        val file: File = FileUtils.createFile(Constants.CAMERA_PIC_NAME)
        try {

            outputStream = FileOutputStream(file)
            squareBitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
            outputStream.flush()
            outputStream.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        // The upload starts even when the write above caught FileNotFoundException.
        addFileReply(chatId, chatTo, chatFrom, Constants.CAMERA_PIC_NAME, Constants.CAMERA_PIC_FILE_PATH)
    }

    /**
     * Builds a multipart request: chatId, chatTo and chatFrom are sent as text/plain parts, and
     * the file is sent as a part named "send_file" under fileName.
     */
    private fun addFileReply(
        chatId: String,
        chatTo: String,
        chatFrom: String,
        fileName: String,
        filePath: String
    ) {
        val bodyChatId = RequestBody.create("text/plain".toMediaTypeOrNull(), chatId)
        val bodyChatTo = RequestBody.create("text/plain".toMediaTypeOrNull(), chatTo)
        val bodyChatFrom = RequestBody.create("text/plain".toMediaTypeOrNull(), chatFrom)
        var fileToSend: MultipartBody.Part
        fileToSend = if (fileName.endsWith("pdf")) {
            // This body reads the file only when OkHttp writes the request, so filePath must still
            // exist at that point.
            val requestBody = RequestBody.create("application/pdf".toMediaTypeOrNull(), File(filePath))
            MultipartBody.Part.createFormData("send_file", fileName, requestBody)
        } else {
            val requestBody = RequestBody.create("image/*".toMediaTypeOrNull(), File(filePath))
            MultipartBody.Part.createFormData("send_file", fileName, requestBody)
        }
        val call =
            RetrofitClient.getInstance().sendFileChat(bodyChatId, bodyChatTo, bodyChatFrom, fileToSend)
        call.enqueue(object : Callback<ReplyFileResponse> {
            override fun onFailure(call: Call<ReplyFileResponse>, t: Throwable) {
                iAllChats.onError(t)
            }

            override fun onResponse(
                call: Call<ReplyFileResponse>,
                response: Response<ReplyFileResponse>
            ) {
                if (response.isSuccessful) {
                    val successCode =
                        response.body() != null && response.body()?.code == Constants.SUCCESS_CODE
                    if (successCode) {
                        // Success is signalled with an empty string; nothing from the response
                        // body is passed on.
                        iAllChats.addedFile("")
                    } else {
                        iAllChats.notify(response.body()?.message)
                    }
                }
            }

        })
    }

    /**
     * Loads the query options for onRoll and passes just their query_text values, in response
     * order, to gotQueryList.
     */
    fun getQueryList(onRoll: String) {
        val call = RetrofitClient.getInstance().getQueryList(onRoll)
        call.enqueue(object : Callback<QueryListResponse> {
            override fun onResponse(
                call: Call<QueryListResponse>,
                response: Response<QueryListResponse>
            ) {

                if (response.isSuccessful) {
                    val successCode = response.body() != null && response.body()?.code == Constants.SUCCESS_CODE
                    if (successCode) {
                        val result = response.body()?.data
                        if (result == null || result.isEmpty()) {
                            iAllChats.notify("no data")
                        } else {
                            val list = ArrayList<String>()
                            for (data in result!!) {
                                // The !! operator throws NullPointerException inside this callback
                                // for any entry whose query_text is null.
                                list.add(data.query_text!!)
                            }
                            iAllChats.gotQueryList(list)
                        }
                    } else {
                        iAllChats.notify(response.body()?.message)
                    }
                } else {
                    iAllChats.notify("Response is unsuccessful")
                }

            }

            // As with the other calls, a transport failure goes to onError, and the list is left
            // unchanged.
            override fun onFailure(call: Call<QueryListResponse>, t: Throwable) {
                iAllChats.onError(t)
            }

        })
    }
}
