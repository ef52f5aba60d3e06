/*
 * Turns the camera picture kept in the app's files directory into a chat upload. sendCameraImage
 * decodes the file and applies its EXIF rotation, then saveCameraPicture crops the bitmap,
 * rewrites the same file and calls addFileReply. addFileReply can also be called on its own with
 * any file path: it wraps the chat fields as text/plain parts, adds the file part and enqueues the
 * request. Results arrive later through ISendFile: addedFile on a success code, notify on a
 * failure code, and onError on a transport failure.
 */
package com.mivovo.mitra.presenters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import com.mivovo.mitra.Constants
import com.mivovo.mitra.interfaces.ISendFile
import com.mivovo.mitra.pojo.gson.AddReplyFile.ReplyFileResponse
import com.mivovo.mitra.retrofit.RetrofitClient
import com.mivovo.mitra.utils.FileUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

class ImagePreviwPresenter(
        val iSendFile: ISendFile,
        // Context
        private val ctx: Context) {

    fun sendCameraImage(chatId: String, chatTo: String, chatFrom: String, chatMessage: String) {

        // Finding Camera Picture in File System
        val fs_folder = ctx.filesDir
        val fs_cam_pic_name = Constants.CAMERA_PIC_NAME
        val file = File(fs_folder.absolutePath, fs_cam_pic_name)

        // Decoding Bitmap from File
        var scaledBitmap = BitmapFactory.decodeFile(file.absolutePath)

        // Getting Correct File Orientation
        val exif = ExifInterface(file)
        // Only the three pure rotations are handled; a missing tag, normal orientation and the
        // flipped or transposed values leave the bitmap as decoded.
        when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
            ExifInterface.ORIENTATION_ROTATE_180 -> scaledBitmap = FileUtils.rotateImage(scaledBitmap, 180)
            ExifInterface.ORIENTATION_ROTATE_90 -> scaledBitmap = FileUtils.rotateImage(scaledBitmap, 90)
            ExifInterface.ORIENTATION_ROTATE_270 -> scaledBitmap = FileUtils.rotateImage(scaledBitmap, 270)
        }

        // Saving Bitmap if not null
        if (scaledBitmap != null) {
            saveCameraPicture(scaledBitmap, chatId, chatTo, chatFrom, chatMessage)
        }
    }


    /**
     * Writes over the same file that sendCameraImage read, so the upload carries the rotated,
     * square-cropped JPEG at quality 80.
     */
    private fun saveCameraPicture(finalBitmap: Bitmap, chatId: String, chatTo: String, chatFrom: String, chatMessage: String) {

        // Cropping Bitmap to a square
        val squareBitmap = FileUtils.cropToSquare(finalBitmap)

        // Trying to save the picture
        val fs_folder = ctx.filesDir
        val fs_cam_pic_name = Constants.CAMERA_PIC_NAME
        val file = File(fs_folder, fs_cam_pic_name)
        val fos: FileOutputStream
        try {
            fos = FileOutputStream(file)
            squareBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
            fos.flush()
            fos.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }


        addFileReply(chatId, chatTo, chatFrom,
                Constants.CAMERA_PIC_NAME,
                file.absolutePath, chatMessage)
    }

    fun addFileReply(chatId: String, chatTo: String, chatFrom: String, fileName: String, filePath: String, chatMessage: String) {
        val bodyChatId = RequestBody.create("text/plain".toMediaTypeOrNull(), chatId)
        val bodyChatTo = RequestBody.create("text/plain".toMediaTypeOrNull(), chatTo)
        val bodyChatFrom = RequestBody.create("text/plain".toMediaTypeOrNull(), chatFrom)
        val bodyChatMessage = RequestBody.create("text/plain".toMediaTypeOrNull(), chatMessage)

        val filePart: MultipartBody.Part
        if (fileName.endsWith("pdf")) {
            filePart = MultipartBody.Part.createFormData(
                    "send_file", fileName, RequestBody.create("application/pdf".toMediaTypeOrNull(), File(filePath))
            )
        } else {
            filePart = MultipartBody.Part.createFormData(
                    "send_file", fileName, RequestBody.create("image/*".toMediaTypeOrNull(), File(filePath))
            )
        }

        RetrofitClient.getInstance().sendFileChatv2(bodyChatId, bodyChatTo, bodyChatFrom, bodyChatMessage, filePart).enqueue(object : Callback<ReplyFileResponse> {
            override fun onResponse(call: Call<ReplyFileResponse>, response: Response<ReplyFileResponse>) {
                // An HTTP error status takes neither branch, so no ISendFile method is called.
                if (response.isSuccessful) {
                    if (response.body()?.code == Constants.SUCCESS_CODE) {
                        val file = File(filePath)
                        // The local file is removed only after the server reports the success
                        // code; otherwise it stays on disk.
                        if (file.exists()) file.delete()
                        if (response.body() != null) iSendFile.addedFile(response.body()!!, chatId)
                    } else iSendFile.notify(response.body()?.message)
                }
            }

            // Network and conversion failures arrive here and are passed on unchanged.
            override fun onFailure(call: Call<ReplyFileResponse>, t: Throwable) {
                iSendFile.onError(t)
            }
        })
    }
}
