/*
 * Lets the user pick a month and year, then either download that month's payslip as a PDF or load
 * its figures into SalaryActivity, and fetch insurance or medical cards for the stored employee
 * code. Clicks go to SalaryPresenter or DownloadsPresenter, which answer through the IDownloads
 * and ISalary callbacks below. Each request first shows the shared progress dialog under the tag
 * "download" or "pay_slip", and the callbacks dismiss those tags. The picked text in tvMonthYear
 * is shared state that every payslip path parses again. A local "download" broadcast re-applies
 * the on-roll visibility rule.
 */
package com.mivovo.mitra.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.activities.DownloadsAppointmentActivity
import com.mivovo.mitra.activities.SalaryActivity
import com.mivovo.mitra.databinding.FragmentDownloadsBinding
import com.mivovo.mitra.interfaces.IDownloads
import com.mivovo.mitra.interfaces.ISalary
import com.mivovo.mitra.pojo.LabelValuePojo
import com.mivovo.mitra.pojo.gson.GetPaySlip.CompanyDetail
import com.mivovo.mitra.pojo.gson.GetPaySlip.Other
import com.mivovo.mitra.pojo.gson.GetPaySlip.Userinfo
import com.mivovo.mitra.presenters.DownloadsPresenter
import com.mivovo.mitra.presenters.SalaryPresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.DateTimeUtils
import com.mivovo.mitra.utils.NetworkUtil
import com.mivovo.mitra.utils.NotificationHelper
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils
import com.github.dewinjm.monthyearpicker.MonthYearPickerDialogFragment
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Random

class DownloadsFragment : BaseFragment(), View.OnClickListener, IDownloads, ISalary {

    /**
     * Set in onCreateView; the binding getter throws while this is null, so views can only be
     * touched after inflation.
     */
    private var _binding: FragmentDownloadsBinding? = null
    private val binding get() = _binding!!

    private lateinit var downloadsPresenter: DownloadsPresenter
    private lateinit var salaryPresenter: SalaryPresenter
    /**
     * Assigned only when an activity is attached; any showDialog or dismissDialog call before that
     * throws because the field is lateinit.
     */
    private lateinit var mProgress: CustomProgress

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDownloadsBinding.inflate(inflater, container, false)
        // Must come after inflation, because initializer wires listeners on the bound views.
        initializer()
        return binding.root
    }

    private fun initializer() {

        // Both presenters receive this fragment as their callback target.
        this.downloadsPresenter = DownloadsPresenter(this, requireContext())

        this.salaryPresenter = SalaryPresenter(this, requireContext())

        if (activity != null)
            this.mProgress = UserInterfaceUtils.initProgress(requireActivity())

        // Listens for the local "download" broadcast; paired with the unregister in onDestroyView.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(mOnRollReceiver, IntentFilter("download"))

        // With no key listener the field can't be typed into, so its text only ever comes from the
        // month picker.
        binding.tvMonthYear.keyListener = null
        binding.tvMonthYear.setOnClickListener(this)
        binding.btnSalarySlip.setOnClickListener(this)
        binding.btnInsu.setOnClickListener(this)
        binding.btnMedi.setOnClickListener(this)
        binding.btnDownloads.setOnClickListener(this)
        binding.btnOther.setOnClickListener(this)

        // A value of "1" hides the insurance and download sections, and any other value shows
        // them. This is the same rule the receiver applies, so the first layout matches without
        // waiting for a broadcast.
        if(SharedPreferencesHelper.getPref(activity, Constants.SP_ON_ROLL) == "1"){
            binding.textView3.visibility = View.GONE
            binding.clInsurance.visibility = View.GONE
            binding.textView4.visibility = View.GONE
            binding.clDownload.visibility = View.GONE
        }
        else{
            binding.textView3.visibility = View.VISIBLE
            binding.clInsurance.visibility = View.VISIBLE
            binding.textView4.visibility = View.VISIBLE
            binding.clDownload.visibility = View.VISIBLE
        }
    }

    // Shows or hides the insurance and download sections depending on the on-roll flag
    private val mOnRollReceiver = object : BroadcastReceiver() {
        // The intent is ignored and the preference is read again, so a sender has to store the new
        // flag before broadcasting.
        override fun onReceive(context: Context?, intent: Intent?) {
            if(SharedPreferencesHelper.getPref(activity, Constants.SP_ON_ROLL) == "1"){
                if (activity != null){
                    binding.textView3.visibility = View.GONE
                    binding.clInsurance.visibility = View.GONE
                    binding.textView4.visibility = View.GONE
                    binding.clDownload.visibility = View.GONE
                }
            }
            else{
                if (activity != null){
                    binding.textView3.visibility = View.VISIBLE
                    binding.clInsurance.visibility = View.VISIBLE
                    binding.textView4.visibility = View.VISIBLE
                    binding.clDownload.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in initializer, on the same LocalBroadcastManager instance.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(mOnRollReceiver)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvMonthYear -> {

                // The picker opens on the current month and year.
                val now = Calendar.getInstance()
                val currentYear = now[Calendar.YEAR]
                val currentMonth = now[Calendar.MONTH]
                val gregorianCalendar = Calendar.getInstance()
                gregorianCalendar.clear()
                // The lower bound is 1 January 1900.
                gregorianCalendar[1900, Calendar.JANUARY] = 1
                val minYear = gregorianCalendar.timeInMillis
                gregorianCalendar.clear()
                // The upper bound is the first day of a month. In January (month 0), 0 - 1 < 0, so
                // it becomes year - 1 and month -1 + 12 = 11, which is December of the previous
                // year. In any other month it is the current month of the current year.
                if (now[Calendar.MONTH] - 1 < 0) {
                    gregorianCalendar[now[Calendar.YEAR] - 1, now[Calendar.MONTH] - 1 + 12] = 1
                } else {
                    gregorianCalendar[now[Calendar.YEAR], now[Calendar.MONTH]] = 1
                }

                val pickerDialog: MonthYearPickerDialogFragment =
                    MonthYearPickerDialogFragment.getInstance(
                        currentMonth,
                        currentYear,
                        minYear,
                        gregorianCalendar.timeInMillis
                    )
                // fragmentManager is null when the fragment is detached, and then the dialog is
                // not shown.
                val manager = fragmentManager
                if (manager != null)
                    pickerDialog.show(manager, null)
                // The text is "<month name> <year>". The payslip paths parse it back with
                // DateTimeUtils and the "MMMM yyyy" pattern, so changing this format affects them.
                pickerDialog.setOnDateSetListener { year, monthOfYear ->
                    binding.tvMonthYear.setText(String.format(
                        "%s %d", DateTimeUtils.getMonthName(monthOfYear), year
                    ))
                }
            }
            R.id.btnSalarySlip -> {
                // Empty text means no month has been picked yet.
                if (binding.tvMonthYear.text.toString().isEmpty())
                    Toast.makeText(activity, "Please select month and year", Toast.LENGTH_SHORT)
                        .show()
                else {

                    if (NetworkUtil.isNetworkAvailable(requireActivity())) {
                        mProgress.showDialog("download")

                        // The base comes from the mitra.payslip_url system property, with a
                        // default, followed by emp_code, month and year query parameters. The !!
                        // makes text that DateTimeUtils cannot parse throw here.
                        val baseUrl =
                            System.getProperty("mitra.payslip_url", "https://payslips.example/webservices/") + "paySlipDownload?emp_code=" + SharedPreferencesHelper.getPref(
                                requireActivity(),
                                Constants.SP_EMP_CODE
                            ) + "&month=" + DateTimeUtils.getMonth(binding.tvMonthYear.text.toString())!! + "&year=" + DateTimeUtils.getYear(
                                binding.tvMonthYear.text.toString()
                            )!!

                        // It runs on the thread-pool executor. The arguments, in order, are URL,
                        // employee code, month, year and the short "MMM yyyy" label.
                        val salarySlipPDF = salaryPresenter.DownloadPaySlipPDF()
                        salarySlipPDF.executeOnExecutor(
                            AsyncTask.THREAD_POOL_EXECUTOR,
                            baseUrl,
                            SharedPreferencesHelper.getPref(requireActivity(), Constants.SP_EMP_CODE),
                            DateTimeUtils.getMonth(binding.tvMonthYear.text.toString())!!,
                            DateTimeUtils.getYear(binding.tvMonthYear.text.toString())!!,
                            DateTimeUtils.getDateTime("MMMM yyyy", binding.tvMonthYear.text.toString().trim(), "MMM yyyy")
                        )
                    }
                    else
                        Toast.makeText(requireActivity(), "No internet connection", Toast.LENGTH_SHORT).show()

                }
            }

            R.id.btnOther -> {
                if (binding.tvMonthYear.text.toString().isEmpty())
                    Toast.makeText(activity, "Please select month and year", Toast.LENGTH_SHORT).show()
                else {
                    // The "pay_slip" tag is dismissed by gotPaySlip, notifySlip and onErrorSlip.
                    mProgress.showDialog("pay_slip")
                    salaryPresenter.getPaySlip(SharedPreferencesHelper.getPref(activity, Constants.SP_EMP_CODE),
                        DateTimeUtils.getMonth(binding.tvMonthYear.text.toString())!!, DateTimeUtils.getYear(binding.tvMonthYear.text.toString())!!)
                }
            }

            // Unlike the payslip buttons, this skips both the month check and the network check.
            // The cards are requested by employee code and type, and the answer arrives in
            // gotCards.
            R.id.btnInsu -> {
                mProgress.showDialog("download")

                downloadsPresenter.getCards(SharedPreferencesHelper.getPref(activity,Constants.SP_EMP_CODE),
                Constants.INSURANCE)
            }

            R.id.btnMedi -> {
                mProgress.showDialog("download")
                downloadsPresenter.getCards(SharedPreferencesHelper.getPref(activity,Constants.SP_EMP_CODE),
                    Constants.MEDICAL)
            }

            R.id.btnDownloads -> {
                startActivity(Intent(activity,DownloadsAppointmentActivity::class.java))
            }
        }
    }

    /**
     * This is the second step of the card flow: it starts a RetrivePDFURL task on the thread pool
     * with the URL, type and id it was given.
     */
    override fun gotCards(cardUrl: String?, cardType: String?, cardId: String?) {
        val retrievePDFURL = downloadsPresenter.RetrivePDFURL()
        retrievePDFURL.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,cardUrl,cardType,cardId)
    }

    /**
     * Intentionally left empty for this screen.
     */
    override fun reloadOnConnectionFailure() {
    }

    /**
     * Called when a card file is ready. It dismisses the progress dialog and, if still attached,
     * posts a download notification. The channel is created only on API 26 and later, where
     * notification channels exist. The !! means a null file, type or id throws.
     */
    override fun downloadFiles(file: File?, cardType:String?, cardId:Int?) {
        mProgress.dismissDialog("download")
        if (activity!=null) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationHelper.createNotificationChannel(requireActivity())
            }
            NotificationHelper.showNotiOnDownload(requireActivity(),file!!, cardType!!, cardId!!)
        }
    }

    /**
     * handleErrors from BaseFragment returns false when it did not deal with the error, and only
     * then is the generic error toast shown.
     */
    override fun onError(t: Throwable?) {
        mProgress.dismissDialog("download")
        if (activity!=null) {
            if (!handleErrors(t))
                UserInterfaceUtils.showToast(requireActivity(), resources.getString(R.string.error_msg))
        }
    }

    override fun notify(msg: String?) {
        mProgress.dismissDialog("download")
        mProgress.dismissDialog("download")
        if (activity != null)
            UserInterfaceUtils.showToast(requireActivity(), msg.toString())
    }

    /**
     * Both tags are dismissed because either dialog may be showing. Month, year and label are
     * taken again from tvMonthYear at callback time, so if the picked text changed while the
     * request was running, the new text is what SalaryActivity receives. Everything travels in one
     * Bundle under the extra "bundle".
     */
    override fun gotPaySlip(
        earningData: ArrayList<LabelValuePojo>,
        deductionData: ArrayList<LabelValuePojo>,
        userinfo: Userinfo,
        other: Other,
        comapanyData: CompanyDetail?
    ) {
        mProgress.dismissDialog("pay_slip")
        mProgress.dismissDialog("download")
        val intent = Intent(activity, SalaryActivity::class.java)
        val bundle = Bundle()
        bundle.putString("month", DateTimeUtils.getMonth(binding.tvMonthYear.text.toString()))
        bundle.putString("year", DateTimeUtils.getYear(binding.tvMonthYear.text.toString()))
        bundle.putString("monthyear", DateTimeUtils.getDateTime("MMMM yyyy", binding.tvMonthYear.text.toString().trim(), "MMM yyyy"))
        bundle.putParcelableArrayList("earning", earningData)
        bundle.putParcelableArrayList("deduction", deductionData)
        bundle.putParcelable("userInfo", userinfo)
        bundle.putParcelable("other", other)
        bundle.putParcelable("company", comapanyData)
        intent.putExtra("bundle", bundle)
        startActivity(intent)
    }

    /**
     * The message appears in an info dialog titled "Mitra" rather than a toast. onDownloadPayslip
     * also uses this path for copy failures.
     */
    override fun notifySlip(msg: String?) {
        mProgress.dismissDialog("pay_slip")
        mProgress.dismissDialog("download")
        if (activity != null)
            UserInterfaceUtils.showInfoDialog(requireActivity(), msg.toString(), "Mitra")
    }

    override fun onErrorSlip(t: Throwable?) {
        mProgress.dismissDialog("pay_slip")
        mProgress.dismissDialog("download")
        if (activity != null) {
            if (!handleErrors(t))
                UserInterfaceUtils.showToast(requireActivity(), resources.getString(R.string.error_msg))
        }
    }

    /**
     * Copies the downloaded payslip into the public Downloads folder and notifies the user. If a
     * file with the same name already exists, the target becomes id-monthYear-R.pdf. Otherwise the
     * code tries to create the original name, and if no file results it falls back to
     * id-monthYear.pdf.
     */
    override fun onDownloadPayslip(file: File?, monthYear: String?, monthYearInt: Int?, id: String) {
        mProgress.dismissDialog("download")
        // Any exception in this block is caught and reported as a failed download; the source file
        // is kept.
        try {
            // nextInt(100) gives 0 to 99, so R ranges from 1 to 100. For example, id E1, monthYear
            // M and a draw of 56 give E1-M-57.pdf.
            val random = Random().nextInt(100) + 1

            var myFile = File(Environment.getExternalStorageDirectory().absolutePath + "/" + Environment.DIRECTORY_DOWNLOADS, file!!.name)
            if (myFile.exists())
                myFile = File(
                    Environment.getExternalStorageDirectory().absolutePath + "/" + Environment.DIRECTORY_DOWNLOADS, id + "-" +
                            monthYear + "-" + random + ".pdf"
                )
            else {
                myFile.createNewFile()
                if (!myFile.exists()) {
                    myFile = File(
                        Environment.getExternalStorageDirectory().absolutePath + "/" + Environment.DIRECTORY_DOWNLOADS, id + "-" +
                                monthYear + ".pdf"
                    )
                }
            }

            // createNewFile simply returns false if the file already exists. copyTo with overwrite
            // set to true then replaces the contents.
            myFile.createNewFile()

            file.copyTo(myFile, true)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationHelper.createNotificationChannel(requireActivity())
            }
            NotificationHelper.showPaySlipNoti(requireActivity(),myFile, monthYear!!, monthYearInt!!)
            // The source is deleted only after the copy and the notification succeed.
            file.delete()
        } catch (e: Exception) {
            notifySlip("Download failed. try again..")
        }
    }
}
