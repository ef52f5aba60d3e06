/*
 * Builds multipart reimbursement claims of several kinds, attaches the collected image files and
 * uploads them, reporting the result to an IUploadImage view. imagePaths is state shared across
 * calls: addImage appends to it, every addReimbursement*Type method sends each entry as a "file[]"
 * part, and only clearPaths empties it, so the caller must clear it between claims. All the type
 * methods funnel into addReimbursementToServer, which decides between onUploadSuccess plus cleanUp
 * and onUploadFailed. saveImages and copy produce local files whose paths can then be passed to
 * addImage.
 */
package com.mivovo.mitra.presenters.reimburse

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import com.mivovo.mitra.Constants
import com.mivovo.mitra.interfaces.IUploadImage
import com.mivovo.mitra.pojo.DocImage
import com.mivovo.mitra.pojo.gson.GsonResponse
import com.mivovo.mitra.retrofit.RetrofitClient
import com.mivovo.mitra.utils.FileUtils
import com.google.android.gms.common.util.IOUtils

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * context is used by saveImages to reach the app's private files directory; copy takes its own
 * Context argument instead.
 */
class UploadImagePresenter(private val iUploadImage: IUploadImage, private val context: Context) {
    /**
     * Entries are changed in place by addDocImage; nothing in this class adds to or reads from
     * this list.
     */
    private val docImages: MutableList<DocImage>
    /**
     * Insertion order is kept and becomes the order of the file parts in the request.
     */
    val imagePaths: MutableList<DocImage>
    /**
     * Without this call, the attachments of an earlier claim are sent again with the next one,
     * even after a successful upload.
     */
    fun clearPaths() {
        imagePaths.clear()
    }

    /**
     * The extension is stored apart from the path and appended on upload. For example, path
     * "/x/receipt" with "jpg" is sent as "receipt.jpg", while a path already ending in ".jpg" is
     * sent as "receipt.jpg.jpg".
     */
    fun addImage(filePath: String, extension: String) {
        imagePaths.add(DocImage(extension, filePath))
    }

    /**
     * index must point at an existing entry. Because the list starts empty, any index throws
     * IndexOutOfBoundsException unless entries are added elsewhere.
     */
    fun addDocImage(index: Int, filePath: String) {
        docImages[index].docPath = filePath
    }

    /**
     * All values are sent unchanged as text parts, in call order, followed by the attachments; no
     * field is validated or computed here.
     */
    fun addReimbursementOtherType(reimbursementType: String, selectDate: String, amount: String, reason: String, userid: String, onRoll: String, isConnected: Boolean) {
        if (!isConnected) {
            iUploadImage.noInternetConnection()
            return
        }
        val builder: MultipartBody.Builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart("reimbursementType", reimbursementType)
        builder.addFormDataPart("selectDate", selectDate)
        builder.addFormDataPart("amount", amount)
        builder.addFormDataPart("reason", reason)
        builder.addFormDataPart("userid", userid)
        builder.addFormDataPart("onRoll", onRoll)
        // Files are not checked here. A body made from a File is read only when the request is
        // written, so a missing or unreadable file surfaces as onFailure rather than as an
        // exception at this point.
        if (imagePaths.size > 0) {
            for (i in 0 until imagePaths.size) {
                val file: File = File(imagePaths.get(i).docPath)
                // Each part is labelled "multipart/form-data" whatever the extension, and its name
                // is built from file.name plus the stored extension.
                builder.addFormDataPart("file[]", file.name + "." + imagePaths.get(i).extension, RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file))
            }
        }
        addReimbursementToServer(builder.build())
    }

    /**
     * Uses the same field set as addReimbursementMobileType except for personalCallDeducted.
     */
    fun addReimbursementInternetType(reimbursementType: String, mobileNo: String, billDateFrom: String, billDateTo: String, invoiceAmount: String, lateFees: String, amount: String, userid: String, onRoll: String, isConnected: Boolean) {
        if (!isConnected) {
            iUploadImage.noInternetConnection()
            return
        }
        val builder: MultipartBody.Builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart("reimbursementType", reimbursementType)
        builder.addFormDataPart("mobileNo", mobileNo)
        builder.addFormDataPart("billDateFrom", billDateFrom)
        builder.addFormDataPart("billDateTo", billDateTo)
        builder.addFormDataPart("invoiceAmount", invoiceAmount)
        builder.addFormDataPart("lateFees", lateFees)
        builder.addFormDataPart("amount", amount)
        builder.addFormDataPart("userid", userid)
        builder.addFormDataPart("onRoll", onRoll)
        if (imagePaths.size > 0) {
            for (i in 0 until imagePaths.size) {
                val file: File = File(imagePaths.get(i).docPath)
                builder.addFormDataPart("file[]", file.name + "." + imagePaths.get(i).extension, RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file))
            }
        }
        addReimbursementToServer(builder.build())
    }

    /**
     * Each expense value travels with a matching *Type field. amount is sent as given and is not
     * derived from the expense values.
     */
    fun addReimbursementTravelType(reimbursementType: String, visitPurpose: String, visitFrom: String, visitTo: String, ticketFare: String, ticketFareType: String, lodgingExpense: String, lodgingExpenseType: String, boardingExpense: String, boardingExpenseType: String, localConveyance: String, localConveyanceType: String, telephoneNMobile: String, telephoneNMobileType: String, others: String, othersType: String, amount: String, userid: String, onRoll: String, isConnected: Boolean) {
        if (!isConnected) {
            iUploadImage.noInternetConnection()
            return
        }
        val builder: MultipartBody.Builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart("reimbursementType", reimbursementType)
        builder.addFormDataPart("visitPurpose", visitPurpose)
        builder.addFormDataPart("visitFrom", visitFrom)
        builder.addFormDataPart("visitTo", visitTo)
        builder.addFormDataPart("ticketFare", ticketFare)
        builder.addFormDataPart("ticketFareType", ticketFareType)
        builder.addFormDataPart("lodgingExpense", lodgingExpense)
        builder.addFormDataPart("lodgingExpenseType", lodgingExpenseType)
        builder.addFormDataPart("boardingExpense", boardingExpense)
        builder.addFormDataPart("boardingExpenseType", boardingExpenseType)
        builder.addFormDataPart("localConveyance", localConveyance)
        builder.addFormDataPart("localConveyanceType", localConveyanceType)
        builder.addFormDataPart("telephoneNMobile", telephoneNMobile)
        builder.addFormDataPart("telephoneNMobileType", telephoneNMobileType)
        builder.addFormDataPart("others", others)
        builder.addFormDataPart("othersType", othersType)
        builder.addFormDataPart("amount", amount)
        builder.addFormDataPart("userid", userid)
        builder.addFormDataPart("onRoll", onRoll)
        if (imagePaths.size > 0) {
            for (i in 0 until imagePaths.size) {
                val file: File = File(imagePaths.get(i).docPath)
                builder.addFormDataPart("file[]", file.name + "." + imagePaths.get(i).extension, RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file))
            }
        }
        addReimbursementToServer(builder.build())
    }

    /**
     * Builds a single-trip claim. kmTravelled and amount are independent strings, so any
     * per-kilometre calculation must already be done by the caller.
     */
    fun addReimbursementLocalType(reimbursementType: String, travelDate: String, kmTravelled: String, locationFrom: String, locationTo: String, travelMode: String, amount: String, reason: String, userid: String, onRoll: String, isConnected: Boolean) {
        if (!isConnected) {
            iUploadImage.noInternetConnection()
            return
        }
        val builder: MultipartBody.Builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart("reimbursementType", reimbursementType)
        builder.addFormDataPart("travelDate", travelDate)
        builder.addFormDataPart("kmTravelled", kmTravelled)
        builder.addFormDataPart("locationFrom", locationFrom)
        builder.addFormDataPart("locationTo", locationTo)
        builder.addFormDataPart("travelMode", travelMode)
        builder.addFormDataPart("amount", amount)
        builder.addFormDataPart("reason", reason)
        builder.addFormDataPart("userid", userid)
        builder.addFormDataPart("onRoll", onRoll)
        if (imagePaths.size > 0) {
            for (i in 0 until imagePaths.size) {
                val file: File = File(imagePaths.get(i).docPath)
                builder.addFormDataPart("file[]", file.name + "." + imagePaths.get(i).extension, RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file))
            }
        }
        addReimbursementToServer(builder.build())
    }

    /**
     * Uses the internet-type fields plus personalCallDeducted.
     */
    fun addReimbursementMobileType(reimbursementType: String, mobileNo: String, billDateFrom: String, billDateTo: String, invoiceAmount: String, lateFees: String, amount: String, personalCallDeducted: String, userid: String, onRoll: String, isConnected: Boolean) {
        if (!isConnected) {
            iUploadImage.noInternetConnection()
            return
        }
        val builder: MultipartBody.Builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart("reimbursementType", reimbursementType)
        builder.addFormDataPart("mobileNo", mobileNo)
        builder.addFormDataPart("billDateFrom", billDateFrom)
        builder.addFormDataPart("billDateTo", billDateTo)
        builder.addFormDataPart("invoiceAmount", invoiceAmount)
        builder.addFormDataPart("lateFees", lateFees)
        builder.addFormDataPart("amount", amount)
        builder.addFormDataPart("personalCallDeducted", personalCallDeducted)
        builder.addFormDataPart("userid", userid)
        builder.addFormDataPart("onRoll", onRoll)
        if (imagePaths.size > 0) {
            for (i in 0 until imagePaths.size) {
                val file: File = File(imagePaths.get(i).docPath)
                builder.addFormDataPart("file[]", file.name + "." + imagePaths.get(i).extension, RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file))
            }
        }
        addReimbursementToServer(builder.build())
    }

    /**
     * This is the single exit point for every claim type. Every outcome goes to the view, except a
     * null response, which produces no callback at all.
     */
    private fun addReimbursementToServer(requestBody: MultipartBody) {
        RetrofitClient.getInstance().addReimbursementRequest(requestBody).enqueue(object : Callback<GsonResponse?> {
            override fun onResponse(call: Call<GsonResponse?>?, response: Response<GsonResponse?>?) {
                if (response != null) {
                    if (response.isSuccessful()) {
                        val body: GsonResponse? = response.body()
                        // An HTTP 2xx response whose code is not SUCCESS_CODE is reported as a
                        // failure with a null throwable.
                        if (body != null && body.code == Constants.SUCCESS_CODE) {
                            iUploadImage.onUploadSuccess(body.message)
                            // cleanUp runs only after onUploadSuccess and only on success, so
                            // failed uploads keep their files. imagePaths itself is left
                            // untouched.
                            iUploadImage.cleanUp("mitra_reimburse")
                        } else {
                            // The server's message is passed on, or an empty string if there is no
                            // body or no message.
                            iUploadImage.onUploadFailed(null, body?.message ?: "")
                        }
                    } else {
                        // This is the HTTP reason phrase, not the server's body text, and it can
                        // be empty.
                        iUploadImage.onUploadFailed(null, response.message() ?: "")
                    }
                }
            }

            override fun onFailure(call: Call<GsonResponse?>, t: Throwable) {
                iUploadImage.onUploadFailed(t)
            }
        })
    }

    /**
     * Writes into filesDir/folder/fileName. The folder is not created here, so createNewFile
     * throws IOException when the folder is missing.
     */
    @Throws(IOException::class)
    fun saveImages(bitmap: Bitmap, folder: String, fileName: String) {
        val folderDir: File = File(context.getFilesDir(), folder)
        val imageFile: File = File(folderDir, fileName)
        if (!imageFile.exists()) {
            imageFile.createNewFile()
        }
        var out: FileOutputStream? = null
        try {
            out = FileOutputStream(imageFile)
            val scaled: Bitmap = FileUtils.scaleBitmap(bitmap, 1024)
            // The image is scaled before writing. For PNG output the quality value 65 has no
            // effect, because PNG compression is lossless.
            scaled.compress(Bitmap.CompressFormat.PNG, 65, out)
            out.flush()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } finally {
            out?.close()
        }
    }

    /**
     * Returns "" only when the resolver yields no stream. Any exception during the copy is printed
     * and the destination path is still returned, so a returned path does not prove the file is
     * complete.
     */
    fun copy(context: Context, srcUri: Uri, dstFile: File): String {
        try {
            val stream: InputStream = context.getContentResolver().openInputStream(srcUri) ?: return ""
            val output: OutputStream = FileOutputStream(dstFile)
            // Closes both streams, also when the copy fails partway.
            IOUtils.copyStream(stream, output, true, 1024)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dstFile.getAbsolutePath()
    }

    /**
     * Both lists start empty for every presenter instance, so attachments never carry over between
     * instances.
     */
    init {
        docImages = ArrayList()
        imagePaths = ArrayList()
    }
}
