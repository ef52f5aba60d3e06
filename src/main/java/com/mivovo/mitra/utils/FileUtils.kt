package com.mivovo.mitra.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.mivovo.mitra.Constants
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Files and pictures. "Hidden" files live in a folder under the app's files directory (where the
 * screens' camera captures go); createFile uses the Mitra folder on external storage, so
 * createFile(Constants.CAMERA_PIC_NAME) is Constants.CAMERA_PIC_FILE_PATH. The create functions
 * make the folder; the file itself is made by whoever writes it.
 */
object FileUtils {

    // The running application, for the members that are given no context.
    private val appContext: Context
        get() = Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication").invoke(null) as Context

    fun rotateImage(source: Bitmap, angle: Int): Bitmap = rotateImage(source, angle.toFloat())

    // Turns the picture clockwise by angle degrees.
    fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    // The centred square of the picture, as wide as its shorter side.
    fun cropToSquare(bitmap: Bitmap): Bitmap {
        val side = min(bitmap.width, bitmap.height)
        return Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
    }

    // The picture shrunk, keeping its proportions, so that its longer side is at most maxSide;
    // a smaller picture comes back as it is.
    fun scaleBitmap(bitmap: Bitmap, maxSide: Int): Bitmap {
        val longer = max(bitmap.width, bitmap.height)
        if (longer <= maxSide) return bitmap
        val ratio = maxSide.toFloat() / longer
        return Bitmap.createScaledBitmap(
            bitmap,
            max(1, (bitmap.width * ratio).roundToInt()),
            max(1, (bitmap.height * ratio).roundToInt()),
            true
        )
    }

    // The file name in the Mitra folder on external storage (Constants.DIRECTORY_NAME).
    fun createFile(name: String): File {
        val dir = File(Constants.DIRECTORY_NAME)
        if (!dir.exists()) dir.mkdirs()
        return File(dir, name)
    }

    // The file name in the external Download folder.
    fun createAppointmentFile(name: String): File {
        val dir = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS)
        if (!dir.exists()) dir.mkdirs()
        return File(dir, name)
    }

    // The file name in folder under the app's files directory.
    fun createHiddenFile(folder: String, name: String): File {
        val dir = File(appContext.filesDir, folder)
        if (!dir.exists()) dir.mkdirs()
        return File(dir, name)
    }

    // The path of the same file as createHiddenFile(folder, name).
    fun getHiddenFilePath(folder: String, name: String): String =
        File(File(appContext.filesDir, folder), name).absolutePath

    fun deleteHiddenFolder(folder: String) {
        File(appContext.filesDir, folder).deleteRecursively()
    }

    fun deleteHiddenFolderInternal(context: Context, folder: String) {
        File(context.filesDir, folder).deleteRecursively()
    }

    // Lets the user pick a picture from the gallery.
    fun getPickImageIntent(context: Context): Intent =
        Intent.createChooser(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "Select Image")

    /**
     * A readable path for the picked uri: a file uri's own path, else a copy of the content in
     * the app's cache folder under its display name. "" when there is nothing to read.
     */
    fun getFilePathFromURI(context: Context, uri: Uri?): String {
        if (uri == null) return ""
        if (uri.scheme == "file") return uri.path ?: ""
        return copyTo(context, uri, context.cacheDir)
    }

    // A copy of the uri's content in the app's files directory under its display name (the caller
    // deletes it once it is sent); "" when there is nothing to read.
    fun getFilePathFromURIInternal(context: Context, uri: Uri?): String {
        if (uri == null) return ""
        return copyTo(context, uri, context.filesDir)
    }

    private fun copyTo(context: Context, uri: Uri, dir: File): String {
        val name = (FileUtilsCapture.getFileName(context, uri) ?: "file").replace('/', '_')
        val dest = File(dir, name)
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return ""
            input.use { FileOutputStream(dest).use { output -> it.copyTo(output) } }
            dest.absolutePath
        } catch (e: IOException) {
            ""
        } catch (e: SecurityException) {
            ""
        }
    }
}
