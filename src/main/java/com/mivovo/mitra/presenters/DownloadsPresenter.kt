/*
 * Gets card file paths and appointment-letter PDFs for an employee and reports results through
 * IDownloads: notify for messages, gotCards or downloadFiles for results, and onError for
 * transport failures. getCards only resolves a server path and passes it on. downloadAppointment
 * streams a Retrofit body into a file made by FileUtils.createAppointmentFile via
 * writeResponseBodyToDisk. The two AsyncTask inner classes open an HttpURLConnection themselves in
 * doInBackground and report from onPostExecute, using the outer iDownloads.
 */
package com.mivovo.mitra.presenters

import android.app.DownloadManager
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.AsyncTask
import android.os.Environment
import android.util.Log
import com.mivovo.mitra.Constants
import com.mivovo.mitra.interfaces.IDownloads
import com.mivovo.mitra.pojo.gson.GetCards.CardsData
import com.mivovo.mitra.pojo.gson.GetCards.CardsResponse
import com.mivovo.mitra.retrofit.RetrofitClient
import com.mivovo.mitra.utils.FileUtils
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DownloadsPresenter(val iDownloads: IDownloads, val context: Context) {

    /**
     * A cardType other than INSURANCE or MEDICAL gets no callback at all on a successful response.
     */
    fun getCards(empCode: String, cardType: String) {
        RetrofitClient
                .getInstance()
                .getCards(empCode)
                .enqueue(object : Callback<CardsResponse?> {
                    override fun onResponse(call: Call<CardsResponse?>, response: Response<CardsResponse?>) {
                        if (response.isSuccessful) {
                            if (response.body()?.code == Constants.SUCCESS_CODE) {
                                // Only an empty string counts as "no card". A null data object or
                                // null path is not equal to "", so it reaches gotCards as null.
                                val cardPaths: CardsData? = response.body()?.data
                                // The inner if already has its own else, so the following else-if
                                // pairs with this outer cardType check.
                                if (cardType == Constants.INSURANCE)
                                    if (cardPaths?.incPath == "") iDownloads.notify("No ESIC TIC card available")
                                    else iDownloads.gotCards(cardPaths?.incPath, Constants.INSURANCE, Constants.INSURANCE_ID)
                                else if (cardType == Constants.MEDICAL)
                                    if (cardPaths?.medPath == "") iDownloads.notify("No ESIC Medical Card available")
                                    else iDownloads.gotCards(cardPaths?.medPath, Constants.MEDICAL, Constants.MEDICAL_ID)
                            } else iDownloads.notify(response.body()?.message)
                        } else iDownloads.notify("Download failed, try again...")
                    }

                    override fun onFailure(call: Call<CardsResponse?>, t: Throwable) {
                        iDownloads.onError(t)
                    }
                })
    }

    fun downloadAppointment(userId: String) {
        // The URL is the fixed prefix with userId appended. If the call is null, the safe call
        // below skips it and nothing is reported.
        val call: Call<ResponseBody>? = RetrofitClient
                .getInstance()
                .downloadFileWithDynamicUrlSync(Constants.APPOINTMENT_LETTER_URL + userId)

        call?.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        val file = FileUtils.createAppointmentFile("Appointment_Letter.pdf")
                        // The body is written with writeResponseBodyToDisk, which returns false
                        // instead of throwing on I/O errors, so each failure path ends in the same
                        // message.
                        val isSuccess = writeResponseBodyToDisk(response.body()!!, file)
                        Log.d("ContentValues", "file download was a success? " + isSuccess)
                        if(isSuccess){
                            // userId must be numeric here, or toInt throws after the file has
                            // already been written.
                            iDownloads.downloadFiles(file, "Appointment Letter", userId.toInt())
                            iDownloads.notify("Appointment Letter downloaded successfully")
                        }else{
                            iDownloads.notify("Download failed, try again...")
                        }
                    }else{
                        iDownloads.notify("Download failed, try again...")
                    }
                }else{
                    iDownloads.notify("Download failed, try again...")
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                iDownloads.onError(t)
            }
        })
    }

    /**
     * Expects three arguments: urls[0] is the file URL, urls[1] is the card type, used both as the
     * file name base and the label, and urls[2] is a numeric card id.
     */
    inner class RetrivePDFURL : AsyncTask<String?, Void?, File>() {
        /**
         * Set in doInBackground and read in onPostExecute, which AsyncTask runs after
         * doInBackground has returned.
         */
        private var cardType =""
        private var cardId=""

        override fun doInBackground(vararg urls: String?): File? {
            var file: File? = null
            try {
                val url = URL(urls[0])
                val c = url.openConnection() as HttpURLConnection
                // Any status other than 200 leaves file null, and onPostExecute then reports a
                // failed download.
                if (c.responseCode == HttpURLConnection.HTTP_OK) {
                    val `is` = BufferedInputStream(c.inputStream)
                    val buffer = ByteArray(1024)
                    var len1 = 0
                    file = FileUtils.createAppointmentFile(urls[1]+".pdf")
                    cardType = urls[1]!!
                    cardId = urls[2]!!
                    val os: OutputStream = FileOutputStream(file)
                    // read returns -1 at the end of the stream, which ends the loop.
                    while ((`is`.read(buffer).also { len1 = it }) > 0) {
                        os.write(buffer, 0, len1)
                    }
                    os.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // An IOException at any step returns null, so a partly written file is not passed
                // to downloadFiles.
                return null
            }
            return file
        }

        override fun onPostExecute(file: File?) {
            if (file != null) {
                iDownloads.downloadFiles(file, cardType, cardId.toInt())
            }else{
                iDownloads.notify("Download failed, try again...")
            }
        }
    }

    /**
     * userId is not used to build the request. It is only passed to downloadFiles once the file is
     * written.
     */
    inner class DownloadAppointmentPDF(var userId: String) : AsyncTask<String?, Void?, File?>() {
        override fun doInBackground(vararg urls: String?): File? {
            var file: File? = null
            try {
                val url = URL(urls[0])
                val c = url.openConnection() as HttpURLConnection
                if (c.responseCode == HttpURLConnection.HTTP_OK) {
                    val contentDisposition = c.getHeaderField("Content-Disposition")
                    var filename: String? = null
                    // Takes the text between the first and second '='. For example, "attachment;
                    // filename=letter.pdf" gives "letter.pdf". Any quotes around the value are
                    // kept.
                    filename = if (contentDisposition != null && contentDisposition.indexOf("=") != -1) {
                        contentDisposition.split("=").toTypedArray()[1]
                    } else {
                        "Appointment_Letter"
                    }
                    val `is` = BufferedInputStream(c.inputStream)

                    val buffer = ByteArray(1024)
                    var len1 = 0
                    // localFileName keeps only the last path segment of the header name. For
                    // example, "../../x.pdf" becomes "x.pdf". A blank name falls back to
                    // "Appointment_Letter", which has no extension.
                    file = FileUtils.createAppointmentFile(localFileName(filename, "Appointment_Letter"))
                    val os: OutputStream = FileOutputStream(file)
                    while ((`is`.read(buffer).also { len1 = it }) > 0) {
                        os.write(buffer, 0, len1)
                    }
                    os.close()
                }
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
                file = null
            } catch (e: Exception) {
            }
            return file
        }

        /**
         * Passes the download to the system DownloadManager, targeting the Download folder in
         * external storage, and returns as soon as it is queued. It returns the folder, not the
         * file, or null for URLs not starting with "http" or on any exception.
         */
        private fun downloadTask(url: String, context: Context, fileName: String): File? {
            var downloadedFile: File? = null
            if (!url.startsWith("http")) return null
            val mediaStorageDir = File(Environment.getExternalStorageDirectory(), "Download")
            try {
                if (!mediaStorageDir.exists()) mediaStorageDir.mkdirs()
                val file = File(mediaStorageDir.absolutePath + File.separator + fileName) //here set path of file where you want to save.
                val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val request = DownloadManager.Request(Uri.parse(url))
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                request.setDestinationUri(Uri.fromFile(file))
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                manager.enqueue(request)
                // Requests a media scan of the target path. The completion listener does nothing.
                MediaScannerConnection.scanFile(context, arrayOf(file.toString()),
                        null
                ) { path, uri -> }
                downloadedFile = mediaStorageDir
            } catch (e: Exception) {
                Log.e(">>>>>", e.toString())
            }
            return downloadedFile
        }


        override fun onPostExecute(file: File?) {
            if (file != null) {
                iDownloads.downloadFiles(file, "Appointment Letter", userId.toInt())
                // The message includes the absolute path of the file that was written.
                iDownloads.notify("Appointment Letter downloaded successfully.\n Stored at "+file.absolutePath)
            }else{
                iDownloads.notify("Download failed, try again...")
            }
        }

    }

    /**
     * Strips both '/' and '\\' directories and trims whitespace. For example, "C:\\docs\\a.pdf"
     * gives "a.pdf". Null, empty, ".", ".." or whitespace-only names all return fallback.
     */
    private fun localFileName(name: String?, fallback: String): String {
        val base = name?.substringAfterLast('/')?.substringAfterLast('\\')?.trim()
        return if (base.isNullOrEmpty() || base == "." || base == "..") fallback else base
    }

    /**
     * Copies the body in 4096-byte chunks and returns true only after the copy and flush finish.
     * An IOException while reading or writing returns false. The inner finally closes both
     * streams, including on early failure.
     */
    private fun writeResponseBodyToDisk(body: ResponseBody, file: File): Boolean {
        return try {
            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null
            try {
                val buffer = ByteArray(4096)
                inputStream = body.byteStream()
                outputStream = FileOutputStream(file)
                while (true) {
                    val read = inputStream.read(buffer)
                    if (read == -1) {//end of file
                        break
                    }
                    outputStream.write(buffer, 0, read)
                }
                outputStream.flush()
                true
            } catch (e: IOException) {
                false
            } finally {
                if (inputStream != null) {
                    inputStream.close()
                }
                if (outputStream != null) {
                    outputStream.close()
                }
            }
        } catch (e: IOException) {
            // a failure while closing the streams also counts as a failed download
            false
        }
    }
}
