/*
 * Fetches a pay slip through Retrofit and downloads its PDF into app-private storage, reporting
 * every outcome through the ISalary callback. getPaySlip turns each earnings and deduction entry
 * into a label/value pair and hands those lists, with user info, other salary data and company
 * detail, to gotPaySlip. DownloadPaySlipPDF takes the URL and name parts as execute params. Its
 * doInBackground sets fields that onPostExecute reads afterwards on the main thread, so the saved
 * message, the file or neither decides which callback runs.
 */
package com.mivovo.mitra.presenters

import android.content.Context
import android.os.AsyncTask
import com.mivovo.mitra.Constants
import com.mivovo.mitra.interfaces.ISalary
import com.mivovo.mitra.pojo.LabelValuePojo
import com.mivovo.mitra.pojo.gson.GetPaySlip.CompanyDetail
import com.mivovo.mitra.pojo.gson.GetPaySlip.PaySlipResponse
import com.mivovo.mitra.retrofit.RetrofitClient
import com.mivovo.mitra.utils.UserInterfaceUtils
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The Context is used only by DownloadPaySlipPDF, to find filesDir for the downloaded PDF.
 */
class SalaryPresenter(val iSalary: ISalary, val context: Context) {

    //---------------------PaySlip-----------------------------
    fun getPaySlip(empCode: String, month: String, year: String) {
        RetrofitClient.getInstance().paySlip(empCode, month, year)
            .enqueue(object : Callback<PaySlipResponse?> {
                override fun onResponse(call: Call<PaySlipResponse?>, response: Response<PaySlipResponse?>) {
                    if (response.isSuccessful) {

                        // A null body fails this test and also fails the code check in the else
                        // branch, so it produces no callback; a non-successful HTTP status
                        // produces none either.
                        if (response.body() != null && response.body()?.code == Constants.SUCCESS_CODE) {
                            val earnings : ArrayList<HashMap<String, Any>>?
                            val deductions : ArrayList<HashMap<String, Any>>?
                            val earningsList = ArrayList<LabelValuePojo>()
                            val deductionsList = ArrayList<LabelValuePojo>()
                            val companyDetail : CompanyDetail?

                            earnings = response.body()?.data?.salary?.earnings ?: ArrayList()
                            deductions = response.body()?.data?.salary?.deductions ?: ArrayList()
                            companyDetail = response.body()?.data?.companyDetail

                            for (i in earnings.indices) {
                                // Each entry is expected to be a single-key map, so joining its
                                // keys yields that one label, e.g. {"Basic"=25000.0} gives
                                // "Basic".
                                val key: String = earnings[i].keys.joinToString()
                                val value: String = (UserInterfaceUtils.formatLacs(earnings[i].values.joinToString().toDouble()))
                                earningsList.add(LabelValuePojo(key, value))
                            }
                            for (i in deductions.indices) {
                                val key: String = deductions[i].keys.joinToString()
                                val value: String = (UserInterfaceUtils.formatLacs(deductions[i].values.joinToString().toDouble()))
                                deductionsList.add(LabelValuePojo(key, value))
                            }

                            // userinfo and salary.other are force-unwrapped, so either being null
                            // throws inside the callback instead of calling gotPaySlip.
                            iSalary.gotPaySlip(earningsList, deductionsList, response.body()?.data?.userinfo!!,
                                response.body()?.data!!.salary?.other!!, companyDetail)
                        } else {
                            // Only code 2 is shown to the user; any other non-success code is
                            // dropped silently.
                            if (response.body()?.code == 2)
                               iSalary.notifySlip(response.body()?.message)
                        }
                    }
                }

                // Called for transport or conversion failures, not for HTTP error statuses.
                override fun onFailure(call: Call<PaySlipResponse?>, t: Throwable) {
                    iSalary.onErrorSlip(t)
                }
            })
    }


    /**
     * Params are read by position: 0 the URL, 1 the id, 2 and 3 the file-name parts that also form
     * monthYearInt, 4 the monthYear label. It is an inner class so it can reach iSalary and
     * context.
     */
    inner class DownloadPaySlipPDF : AsyncTask<String?, Void?, File?>() {
        private var monthYearInt = 0
        private var monthYear: String = ""
        private var message: String = ""
        private var id: String = ""

        override fun doInBackground(vararg params: String?): File? {
            var file: File? = null
            try {
                val url = URL(params[0])
                val urlConnection = url.openConnection() as HttpURLConnection
                // 600000 ms is ten minutes and applies only to connecting, not to reading.
                urlConnection.connectTimeout = 600000

                val sb = StringBuilder()
                val responseCode = urlConnection.responseCode
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    val inputStream: InputStream = BufferedInputStream(urlConnection.inputStream)
                    // A response with a known length carries a JSON error message instead of the PDF
                    if(urlConnection.contentLength > 0){
                        val br: BufferedReader = BufferedReader(InputStreamReader(inputStream))
                        var line: String?
                        while ((br.readLine().also { line = it }) != null) {
                            sb.append(line)
                        }
                        try {
                            // message is kept only when the JSON code equals SUCCESS_CODE;
                            // onPostExecute then shows it in place of a file. Parse errors leave
                            // message empty, which leads to the failure notice.
                            if(JSONObject(sb.toString()).has("code")){

                                if(JSONObject(sb.toString()).getInt("code") == Constants.SUCCESS_CODE){
                                    message = JSONObject(sb.toString()).getString("message")
                                }
                            }

                        } catch (e: Exception) {
                            e.printStackTrace();
                        }
                    }else {
                        val buffer = ByteArray(1024)
                        val path = context.filesDir.absolutePath
                        // With params "E12", "04", "2024" the file is E12-04-2024.pdf; an existing
                        // file is reused and FileOutputStream truncates it.
                        file = File(path, params[1] + "-" + params[2] + "-" + params[3] + ".pdf")
                        if (!file.exists()) file.createNewFile()
                        id = params[1]!!
                        monthYear = params[4]!!
                        // "04" + "2024" becomes "042024", which parses to 42024, so the leading
                        // zero is lost.
                        monthYearInt = (params[2]!! + params[3]!!).toInt()
                        val fileOutput = FileOutputStream(file)
                        var l: Int
                        // read returns -1 at end of stream, which ends the loop.
                        do {
                            l = inputStream.read(buffer)

                            if (l > 0) {
                                fileOutput.write(buffer, 0, l)
                            }
                        } while (l > 0)
                        fileOutput.close()
                    }
                }
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
                // Clears the result so a partly written file is not reported as downloaded.
                file = null
            }
            return file
        }

        override fun onPostExecute(file: File?) {
            // A non-blank message wins over a file; with neither, the generic failure notice is
            // shown.
            if(message.trim().isNotEmpty()) iSalary.notifySlip(message)
            else if (file != null)
                iSalary.onDownloadPayslip(file,
                    monthYear, monthYearInt, id)
            else iSalary.notifySlip("Download failed. try again..")
        }
    }
}
