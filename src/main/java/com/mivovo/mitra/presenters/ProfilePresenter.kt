/*
 * Takes a profile photo, either a camera capture or a gallery file, and turns it into a JPEG that
 * it uploads together with the user id as a multipart request. sendCameraImage and setGalleryImage
 * decode a path themselves and hand the bitmap to saveProfilePicture, which writes a new file
 * named Constants.FILE_NAME. sendCameraImageNew and sendCameraImageGallery receive an already
 * decoded bitmap and pass it to saveProfilePictureNew, which overwrites the file at absolutePath
 * with a 600x600 version. Both save paths end in changeDisplay, which enqueues the upload and
 * reports back only through the iProfile view, the class's sole state.
 */
package com.mivovo.mitra.presenters

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface

import com.mivovo.mitra.Constants
import com.mivovo.mitra.interfaces.IProfile
import com.mivovo.mitra.pojo.gson.GsonResponse
import com.mivovo.mitra.retrofit.RetrofitClient
import com.mivovo.mitra.utils.FileUtils

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfilePresenter(val iProfile: IProfile) {

    /**
     * Sends the image at path as a part named image_file, always labelled with Constants.FILE_NAME
     * as its file name whatever path holds, plus id as a text/plain part. Only an HTTP 2xx reply
     * whose body code equals Constants.SUCCESS_CODE reaches onChangeProfile; any other reply
     * produces no callback at all.
     */
    private fun changeDisplay(id: String, path: String) {
        val file = File(path)
        val requestFile = RequestBody.create("image/*".toMediaTypeOrNull(), file)
        val body = MultipartBody.Part.createFormData(
            "image_file",
            Constants.FILE_NAME,
            requestFile
        )
        val userId = RequestBody.create("text/plain".toMediaTypeOrNull(), id)
        RetrofitClient.getInstance().changeDisplay(body, userId)
            .enqueue(object : Callback<GsonResponse> {
                override fun onResponse(
                    call: Call<GsonResponse>,
                    response: Response<GsonResponse>
                ) {
                    if (response.isSuccessful) {
                        if (response.body() != null && response.body()!!.code == Constants.SUCCESS_CODE) {
                            // data is nullable here, so a missing data field reaches the view as
                            // the text "null" through Kotlin's toString on a nullable receiver.
                            iProfile.onChangeProfile(response.body()?.data.toString())
                        }
                    }
                }

                override fun onFailure(call: Call<GsonResponse>, t: Throwable) {
                    // Transport or parsing failures arrive here, not replies carrying a server
                    // error code.
                    iProfile.onError(t)
                }
            })
    }

    fun sendCameraImage(userId: String) {
        // Reads the image at Constants.FILE_PATH. If the file cannot be decoded, decodeFile
        // returns null and the view is told instead.
        val decodedBitmap = BitmapFactory.decodeFile(Constants.FILE_PATH)
        var bitmap: Bitmap? = decodedBitmap
        // EXIF is read from the same path again; UNDEFINED, NORMAL or any flip value matches no
        // branch below and leaves bitmap exactly as decoded.
        val ei = ExifInterface(Constants.FILE_PATH)
        val orientation = ei.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> bitmap = FileUtils.rotateImage(decodedBitmap, 90)
            ExifInterface.ORIENTATION_ROTATE_180 -> bitmap = FileUtils.rotateImage(decodedBitmap, 180)
            ExifInterface.ORIENTATION_ROTATE_270 -> bitmap = FileUtils.rotateImage(decodedBitmap, 270)
        }
        if (bitmap == null) iProfile.notify("Failed to load Image") else saveProfilePicture(bitmap, userId)
    }

    // rotate the Image

    private fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        // Builds a rotated copy with createBitmap, filter true to smooth it; for 90 or 270 degrees
        // width and height swap, so 800x600 comes out 600x800.
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(
            source, 0, 0, source.width, source.height,
            matrix, true
        )
    }

    /**
     * The caller supplies the decoded bitmap, and absolutePath serves both as the EXIF source and
     * as the file overwritten before upload; IOException from ExifInterface or the save step
     * propagates to the caller.
     */
    @Throws(IOException::class)
    fun sendCameraImageNew(userId: String, photo: Bitmap, absolutePath: String) {
        var bitmap = photo
        val ei = ExifInterface(absolutePath)
        val orientation = ei.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> bitmap = rotateImage(bitmap, 90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> bitmap = rotateImage(bitmap, 180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> bitmap = rotateImage(bitmap, 270f)
        }
        saveProfilePictureNew(bitmap, userId, absolutePath)
    }

    @Throws(IOException::class)
    fun sendCameraImageGallery(userId: String, photo: Bitmap, absolutePath: String) {
        var myBitmap = photo
        val ei = ExifInterface(absolutePath)
        // NORMAL is the default here where the other methods use UNDEFINED; neither matches a
        // branch, so a photo without the tag is not rotated by EXIF.
        val orientation = ei.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> myBitmap = rotateImage(myBitmap, 90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> myBitmap = rotateImage(myBitmap, 180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> myBitmap = rotateImage(myBitmap, 270f)
        }
        val src = myBitmap
        val w = src.width
        val h = src.height
        val mtx = Matrix()
        // landscape images are turned upright
        if (w > h) {
            // For example, an 800x600 result gets a 90-degree matrix and becomes 600x800, while
            // 600x800 is copied unchanged through a zero-degree matrix; filter false skips
            // smoothing.
            mtx.postRotate(90f)
        } else {
            mtx.postRotate(0f)
        }
        val bitmap = Bitmap.createBitmap(src, 0, 0, w, h, mtx, false)
        saveProfilePictureNew(bitmap, userId, absolutePath)
    }

    /**
     * Gallery images get no EXIF correction and are saved under Constants.FILE_NAME, not written
     * back to galleryImagepath.
     */
    fun setGalleryImage(galleryImagepath: String, userId: String) {
        val galleryBitmap = BitmapFactory.decodeFile(galleryImagepath)
        if (galleryBitmap == null) iProfile.notify("Failed to load Image") else saveProfilePicture(galleryBitmap, userId)
    }

    private fun saveProfilePicture(camBitmap: Bitmap, userId: String) {
        val squareBitmap = FileUtils.cropToSquare(camBitmap)
        val finalImage: File = FileUtils.createFile(Constants.FILE_NAME)
        val outputStream: OutputStream
        try {
            // Only FileNotFoundException is caught; an IOException from flush or close propagates
            // out to the public caller. 80 is the JPEG quality level.
            outputStream = FileOutputStream(finalImage)
            squareBitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
            outputStream.flush()
            outputStream.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        // The upload reads the newly written file through its absolute path.
        changeDisplay(userId, finalImage.absolutePath)
    }

    @Throws(IOException::class)
    private fun saveProfilePictureNew(my_bitmap: Bitmap, userId: String, imagePath: String) {
        // The centre square is scaled to 600x600; for example, 600x800 keeps its middle 600x600.
        val thumbnailBitmap =
            Bitmap.createScaledBitmap(FileUtils.cropToSquare(my_bitmap), 600, 600, true)
        val outputStream: OutputStream
        try {
            // This writes over imagePath itself, so the caller's original file is replaced by the
            // 600x600 JPEG.
            outputStream = FileOutputStream(File(imagePath))
            thumbnailBitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
            outputStream.flush()
            outputStream.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        // The upload reads back the same path that was just overwritten.
        changeDisplay(userId, imagePath)
    }
}
