/*
 * Shows a payslip whose data arrives in the launching intent's "bundle" extra: a company header,
 * employee details, gross, deduction and net totals, and two lists of earning and deduction lines.
 * onCreate fills every view from that bundle and attaches the download button. A click builds a
 * request from the stored employee code and the bundle's month and year, shows a progress dialog
 * tagged "download", and starts the presenter's download task. The presenter reports back through
 * the ISalary callbacks, and both onDownloadPayslip and notifySlip dismiss that same tagged
 * dialog.
 */
package com.mivovo.mitra.activities

import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.adapter.SalaryDetailsAdapter
import com.mivovo.mitra.databinding.ActivitySalaryBinding
import com.mivovo.mitra.interfaces.ISalary
import com.mivovo.mitra.pojo.LabelValuePojo
import com.mivovo.mitra.pojo.gson.GetPaySlip.CompanyDetail
import com.mivovo.mitra.pojo.gson.GetPaySlip.Other
import com.mivovo.mitra.pojo.gson.GetPaySlip.Userinfo
import com.mivovo.mitra.presenters.SalaryPresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.NetworkUtil
import com.mivovo.mitra.utils.NotificationHelper
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils
import java.io.File
import java.util.ArrayList

/**
 * The activity serves as its own click listener and as the ISalary callback target passed to
 * SalaryPresenter.
 */
class SalaryActivity : AppCompatActivity(), View.OnClickListener, ISalary {

    private lateinit var mProgress: CustomProgress

    private lateinit var binding: ActivitySalaryBinding

    /**
     * These lateinit fields are assigned only when the bundle is present, so reading them
     * otherwise throws UninitializedPropertyAccessException.
     */
    private lateinit var earningData: ArrayList<LabelValuePojo>
    private lateinit var deductionData: ArrayList<LabelValuePojo>
    private lateinit var userinfo: Userinfo
    private lateinit var other: Other
    private lateinit var comapny: CompanyDetail

    /**
     * month and year become query parameters of the download request, while monthYear is the
     * display label that is also handed to the task.
     */
    private var month: String? = null
    private var year: String? = null
    private var monthYear: String? = null

    private lateinit var salaryPresenter: SalaryPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySalaryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mProgress = UserInterfaceUtils.initProgress(this)
        salaryPresenter = SalaryPresenter(this, this)

        // Without the bundle, no view is filled, but the download listener is still attached, and
        // month and year stay null.
        val bundle: Bundle? = intent.getBundleExtra("bundle")
        if (bundle != null) {
            month = bundle.getString("month")
            year = bundle.getString("year")
            // Each !! throws NullPointerException if its key is absent, which aborts onCreate.
            earningData = bundle.getParcelableArrayList("earning")!!
            deductionData = bundle.getParcelableArrayList("deduction")!!
            userinfo = bundle.getParcelable("userInfo")!!
            other = bundle.getParcelable("other")!!
            comapny = bundle.getParcelable("company")!!
            monthYear = bundle.getString("monthyear")

            binding.tvMonthName.text = String.format("%s %s", "Payslip for the month of", monthYear)
            // The logo is loaded only for a non-empty value; otherwise the image view keeps its
            // layout default.
            if (comapny.logo != null && comapny.logo!!.isNotEmpty()) {
                Glide.with(this).load(comapny.logo).into(binding.ivCompanyLogo)
            }
            binding.tvCompanyName.text= comapny.companyName ?: ""
            binding.tvComapnyAddress.text= comapny.address ?: ""

            binding.empCode.text = userinfo.employeeCode

            binding.tvEmpName.text = String.format("%s %s", userinfo.firstName, userinfo.lastName)
            binding.tvDivision.text = userinfo.divisionName
            binding.tvZone.text = userinfo.zoneName
            binding.tvBranch.text = userinfo.branchName
            binding.tvLoc.text = userinfo.locationName
            binding.tvDept.text = userinfo.departmentName
            binding.tvDesign.text = userinfo.designationName
            binding.tvGrade.text = userinfo.gradeName
            binding.tvPresent.text = userinfo.presentDays.toString()

            // The value is converted through its text form, so "25000.5" shows as 25000.5, and any
            // text that fails to parse falls back to 0.0.
            var salary = 0.0
            salary = try {
                other.grossSalary.toString().toDouble()
            } catch (e: NumberFormatException) {
                0.0
            }
            binding.tvGross.text = UserInterfaceUtils.formatLacs(salary)
            // A deduction that does not parse as a number is shown as 0.0 too.
            binding.tvDeduction.text = UserInterfaceUtils.formatLacs(other.grossDeduction.toString().toDoubleOrNull() ?: 0.0)

            // A parse failure here only leaves tvNet unchanged; below, the same net value is shown
            // as 0.0.
            try {
                binding.tvNet.text = UserInterfaceUtils.formatLacs(other.netSalary.toString().toDouble())
            } catch (ex: Exception) {

            }
            binding.tvNetSalary.text = String.format("%s: %s", "Net Salary", UserInterfaceUtils.formatLacs(other.netSalary.toString().toDoubleOrNull() ?: 0.0))
            binding.tvWordSalary.text = String.format("%s: %s", "Net Salary in words", other.nSText)

            // Each row adapter gets half the screen width in pixels, so a 1080-pixel-wide display
            // passes 540.
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val widthPixels: Int = displayMetrics.widthPixels/2

            binding.rvEarning.adapter = SalaryDetailsAdapter(this, earningData, widthPixels)
            // setHasFixedSize tells RecyclerView that adapter content changes do not resize the
            // list itself.
            binding.rvEarning.setHasFixedSize(true)
            binding.rvDeductions.adapter = SalaryDetailsAdapter(this, deductionData, widthPixels)
            binding.rvDeductions.setHasFixedSize(true)
        }
        binding.fabDownload.setOnClickListener(this)
    }

    /**
     * The up arrow enabled in onCreate is handled as an ordinary back press.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fabDownload -> {
                if (NetworkUtil.isNetworkAvailable(this)) {
                    mProgress.showDialog("download")
                    // The base address is taken from the "mitra.payslip_url" system property when
                    // set, otherwise from the built-in default, and the employee code comes from
                    // shared preferences.
                    val url = System.getProperty("mitra.payslip_url", "https://payslip-portal.example/webservices/") + "paySlipDownload?emp_code=${SharedPreferencesHelper.getPref(this, Constants.SP_EMP_CODE)}&month=${month}&year=${year}"
                    // THREAD_POOL_EXECUTOR lets this task run in parallel instead of queuing
                    // behind other AsyncTasks; the arguments are passed in the order url, employee
                    // code, month, year, monthYear.
                    salaryPresenter.DownloadPaySlipPDF().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, SharedPreferencesHelper.getPref(this, Constants.SP_EMP_CODE), month, year, monthYear)
                } else {
                    Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun gotPaySlip(earningData: ArrayList<LabelValuePojo>, deductionData: ArrayList<LabelValuePojo>, userinfo: Userinfo, other: Other, comapanyData: CompanyDetail?) {

    }

    /**
     * The progress dialog is dismissed first, and on API 26 or later the notification channel is
     * created before posting, since notifications there need a channel; any null file, monthYear
     * or monthYearInt throws at the !! calls.
     */
    override fun onDownloadPayslip(file: File?, monthYear: String?, monthYearInt: Int?, id: String) {
        mProgress.dismissDialog("download")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.createNotificationChannel(this)
        }
        NotificationHelper.showPaySlipNoti(this, file!!, monthYear!!, monthYearInt!!)
    }

    override fun onErrorSlip(t: Throwable?) {

    }

    /**
     * A message from the presenter closes the same "download" dialog and is shown as a toast.
     */
    override fun notifySlip(msg: String?) {
        mProgress.dismissDialog("download")
        UserInterfaceUtils.showToast(this, msg)
    }

}
