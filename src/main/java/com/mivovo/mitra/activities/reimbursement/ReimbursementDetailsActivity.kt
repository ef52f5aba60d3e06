/*
 * Shows one reimbursement request and, for an approver, lets them approve it in full, approve a
 * partial amount or reject it. onCreate builds the views and presenter, then asks
 * ReimburseDetailPresenter for the request. The presenter answers through the IReimburseDetail
 * callbacks: gotReimburseDetails fills the shared fields and then exactly one of five
 * type-specific sections, while onApprovalReimburse closes the screen after a status change. The
 * reject and approve dialogs read requestId and fullAmount, so they depend on the details having
 * loaded. Every callback first clears both progress dialogs that may have been opened.
 */
package com.mivovo.mitra.activities.reimbursement

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.activities.BaseActivity
import com.mivovo.mitra.activities.NoConnectionActivity
import com.mivovo.mitra.adapter.ShowImageAdapter
import com.mivovo.mitra.databinding.ActivityReimburseDetailsBinding
import com.mivovo.mitra.pojo.gson.Reimburse.getReimbursementRequestDetail.ReimburseDetailData
import com.mivovo.mitra.presenters.reimburse.ReimburseDetailPresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.NetworkUtil
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils

/**
 * Screen driven by ReimburseDetailPresenter; the presenter calls back through the IReimburseDetail
 * methods overridden below.
 */
class ReimbursementDetailsActivity : BaseActivity(), IReimburseDetail {
    private lateinit var mProgress: CustomProgress
    /**
     * Backing list handed to ShowImageAdapter in initializer; gotReimburseDetails fills it and
     * then notifies the adapter.
     */
    private val imagePaths: MutableList<String> = ArrayList()
    private lateinit var presenter : ReimburseDetailPresenter
    /**
     * Rebuilt from zero on every calculateFareTotal call. It is an Int, so the travel amounts are
     * summed as whole numbers.
     */
    private var total: Int = 0
    /**
     * Starts as the "reqId" extra and is replaced by the id returned in the details, so the later
     * status calls use the server's id.
     */
    private var requestId = ""
    /**
     * Parsed from requestAmount in gotReimburseDetails. Until then it keeps 0f, which is what the
     * approve dialog would show and compare against.
     */
    private var fullAmount: Float = 0f
    /**
     * These six type flags are overwritten by travelDetail before calculateFareTotal reads them.
     * Only a value of 1 adds that expense to the total.
     */
    private var ticketFareType = 1
    private var lodgingExpenseType = 1
    private var boardingExpenseType = 1
    private var localType = 1
    private var telephoneType = 1
    private var otherFareType = 1
    /**
     * Copied from the "flag" extra. "my" or "history", in any case, turns the screen into a
     * read-only view without approve, reject or the history menu item.
     */
    var flag = ""
    /**
     * Filled from the details' userid. Until the details arrive it stays "", and that is what the
     * history menu item would pass on.
     */
    private var requestedUserId = ""


    private lateinit var binding: ActivityReimburseDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReimburseDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initializer must run before webService, because webService uses the lateinit mProgress
        // and presenter, which are assigned only in initializer.
        initializer()
        webService()
    }

    private fun initializer() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.rvImages.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvImages.adapter = ShowImageAdapter(this, imagePaths)
        mProgress = UserInterfaceUtils.initProgress(this)
        presenter = ReimburseDetailPresenter(this)
        // String templates turn a missing extra into the literal text "null" rather than a Kotlin
        // null.
        requestId = "${intent.getStringExtra("reqId")}"
        flag = "${intent.getStringExtra("flag")}"

        // The reject reason is shown for reading only, never typed into.
        binding.etRejectReason.isFocusable = false
        // The reject reason views are made visible here for "my"/"history", but
        // gotReimburseDetails sets their visibility again from the request's status once data
        // arrives.
        if (flag.equals("my", true) || flag.equals("history", true)) {
            binding.btnReject.visibility = View.GONE
            binding.btnApprove.visibility = View.GONE
            binding.etRejectReason.visibility = VISIBLE
            binding.tvRejectReasonLabel.visibility = VISIBLE
        } else {
            binding.btnReject.visibility = VISIBLE
            binding.btnApprove.visibility = VISIBLE
            binding.etRejectReason.visibility = INVISIBLE
            binding.tvRejectReasonLabel.visibility = INVISIBLE
        }
        binding.btnReject.setOnClickListener {
            // Each tap builds a fresh dialog from dialog_reject, so no comment text carries over
            // between attempts.
            val dialog = AlertDialog.Builder(this).create()
            val inflater = layoutInflater
            val dialogLayout = inflater.inflate(R.layout.dialog_reject, null)
            val etComment = dialogLayout.findViewById<View>(R.id.edt_comment) as EditText
            val buttonSubmit = dialogLayout.findViewById<View>(R.id.buttonSubmit) as Button
            val buttonCancel = dialogLayout.findViewById<View>(R.id.buttonCancel) as Button
            buttonSubmit.setOnClickListener {
                // A blank or whitespace-only reason is refused with a field error and the dialog
                // stays open. The text sent is the untrimmed input.
                if (etComment.text.trim().isNotEmpty()) {
                    mProgress.showDialog("CP_ApproveAsset")
                    // The reject call passes "0" in the second and fourth positions, where the
                    // approve calls pass "1" and an amount. The progress tag shown just before it
                    // is cleared later by dismissDialog.
                    presenter.setReimbursementRequestStatus(
                        requestId,
                        "0",
                        etComment.text.toString(),
                        "0",
                        SharedPreferencesHelper.getPref(this, Constants.SP_USERID),
                        NetworkUtil.isNetworkAvailable(this@ReimbursementDetailsActivity)
                    )
                    dialog.dismiss()
                } else {
                    etComment.error = "Please enter rejected reason"
                }
            }
            buttonCancel.setOnClickListener {
                dialog.dismiss()
            }
            dialog.setView(dialogLayout)
            // Non-cancelable, so only Cancel or a valid Submit closes it.
            dialog.setCancelable(false)
            dialog.show()
        }


        binding.btnApprove.setOnClickListener {
            val dialog = AlertDialog.Builder(this).create()
            val inflater = layoutInflater
            val dialogLayout = inflater.inflate(R.layout.dialog_approve, null)
            val etPartialAmount = dialogLayout.findViewById<View>(R.id.etPartialAmount) as EditText
            val buttonSubmit = dialogLayout.findViewById<View>(R.id.buttonSubmit) as Button
            val buttonCancel = dialogLayout.findViewById<View>(R.id.buttonCancel) as Button
            val tvFullAmount = dialogLayout.findViewById<View>(R.id.tvFullAmount) as TextView
            val rbFull = dialogLayout.findViewById<View>(R.id.rbFull) as RadioButton
            val rbPartial = dialogLayout.findViewById<View>(R.id.rbPartial) as RadioButton
            val rgGroup = dialogLayout.findViewById<View>(R.id.radioGroup) as RadioGroup
            val etPartialAmountReason = dialogLayout.findViewById<View>(R.id.etPartialAmountReason) as EditText
            // Full amount is the default choice, so the partial amount and reason fields start
            // disabled.
            etPartialAmount.isEnabled = false
            etPartialAmountReason.isEnabled = false
            rbFull.isChecked = true

            // Choosing partial enables both inputs. Choosing full disables them and clears their
            // text, so stale partial values are never sent.
            rgGroup.setOnCheckedChangeListener { group, checkedId ->
                val radio = group.findViewById<View>(checkedId) as RadioButton
                if (checkedId > -1) {
                    if (radio.id == rbPartial.id) {
                        etPartialAmount.isEnabled = true
                        etPartialAmount.isFocusable = true
                        etPartialAmountReason.isEnabled = true
                        etPartialAmountReason.isFocusable = true
                    } else {
                        etPartialAmount.isEnabled = false
                        etPartialAmount.setText("")
                        etPartialAmountReason.isEnabled = false
                        etPartialAmountReason.setText("")
                    }
                }
            }
            // Float.toString formats the value, for example 1500f becomes "1500.0". This same text
            // is later sent as the amount for a full approval.
            tvFullAmount.text = fullAmount.toString()
            buttonSubmit.setOnClickListener {

                // Partial approval checks run in order: amount present, then reason present, then
                // amount compared to fullAmount. The first failure sets an error, focuses that
                // field and keeps the dialog open.
                if (rbPartial.isChecked) {
                    if (etPartialAmount.text.toString().trim() == "") {
                        etPartialAmount.error = "Please enter amount"
                        etPartialAmount.requestFocus()
                    } else if (etPartialAmountReason.text.toString().trim() == "") {
                        etPartialAmountReason.error = "Please enter reason for partial amount"
                        etPartialAmountReason.requestFocus()
                    } else {
                        // Only non-blank text reaches this point, so the 0f branch is not taken
                        // here. toFloat parses the trimmed text.
                        val partialAmount =
                            if (etPartialAmount.text.trim().isNotEmpty()) etPartialAmount.text.trim().toString()
                                .toFloat() else 0f
                        // With fullAmount 1000: an entry of 1200 gets "valid amount", 1000 gets
                        // "less than full amount", and 400 is sent.
                        if (partialAmount > fullAmount) {
                            etPartialAmount.error = "Please enter valid amount"
                            etPartialAmount.requestFocus()
                        } else if (partialAmount == fullAmount) {
                            etPartialAmount.error = "Partial amount should be less than full amount"
                            etPartialAmount.requestFocus()
                        } else {
                            mProgress.showDialog("CP_ApproveAsset")

                            // Sends "1" with the reason and the amount as typed (untrimmed), not
                            // the parsed float.
                            presenter.setReimbursementRequestStatus(
                                requestId,
                                "1",
                                etPartialAmountReason.text.toString(),
                                etPartialAmount.text.toString()
                                    ,
                                SharedPreferencesHelper.getPref(this, Constants.SP_USERID),
                                NetworkUtil.isNetworkAvailable(this)
                            )
                            dialog.dismiss()


                        }
                    }
                } else {
                    // Full approval sends "1", an empty reason and the displayed full-amount text.
                    mProgress.showDialog("CP_ApproveAsset")
                    presenter.setReimbursementRequestStatus(
                        requestId,
                        "1",
                        "",
                        tvFullAmount.text.toString(),
                        SharedPreferencesHelper.getPref(this, Constants.SP_USERID),
                        NetworkUtil.isNetworkAvailable(this)
                    )
                    dialog.dismiss()


                }
            }
            buttonCancel.setOnClickListener {
                dialog.dismiss()
            }

            //show dialog
            dialog.setView(dialogLayout)
            dialog.setCancelable(false)
            dialog.show()
        }

    }

    /**
     * Shows the "CP_GetReimburseDetail" progress and requests the details. The current network
     * state is passed to the presenter along with requestId.
     */
    private fun webService() {
        mProgress.showDialog("CP_GetReimburseDetail")

        presenter.getReimbursementDetail(
            requestId,
            NetworkUtil.isNetworkAvailable(this)
        )
    }

    /**
     * Dismisses both tags because a callback cannot tell whether it answers the detail fetch or a
     * status change.
     */
    private fun dismissDialog() {
        mProgress.dismissDialog("CP_GetReimburseDetail")
        mProgress.dismissDialog("CP_ApproveAsset")
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_history, menu)
        // For "my"/"history" the history action is hidden, so onOptionsItemSelected is reached
        // only from the approver view.
        if (flag.equals("my", true) || flag.equals("history", true)) {
            menu!!.findItem(R.id.action_history).isVisible = false
        }
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.action_history) {
            // Opens the requester's history with "t" set to "history". The receiving screen
            // therefore gets flag-like input that matches the read-only check used here.
            startActivity(Intent(this, ReimbursementRequestedEmployeeHistoryActivity::class.java).apply {
                putExtra("t", "history")
                putExtra("requestedUserId", requestedUserId)
            })
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish();
        return true;
    }

    /**
     * Clears any open progress and repeats the detail request from the start.
     */
    override fun reloadOnConnectionFailure() {
        dismissDialog()
        webService()
    }

    /**
     * Clears progress and shows the message only when it is non-null and non-empty.
     */
    override fun notify(msg: String?) {
        dismissDialog()
        if (!msg.isNullOrEmpty()) {
            UserInterfaceUtils.showToast(this, msg)
        }
    }

    /**
     * Called after a status change. The screen finishes whether or not a message came with it.
     */
    override fun onApprovalReimburse(msg: String?) {
        dismissDialog()
        if (!msg.isNullOrEmpty()) {
            UserInterfaceUtils.showToast(
                this,
                msg
            )
        }
        finish()
    }

    /**
     * A null payload only clears the progress and leaves the screen empty. Otherwise the shared
     * fields and ids are stored before the type-specific section is chosen.
     */
    override fun gotReimburseDetails(reimburseData: ReimburseDetailData?) {
        dismissDialog()
        if (reimburseData != null) {
            binding.spReimburseType.setText(reimburseData.reimbursementType)
            requestId = "${reimburseData.id}"
            fullAmount = "${reimburseData.requestAmount}".toFloat()
            requestedUserId = "${reimburseData.userid}"
            val status=reimburseData.status
            // Only a status equal to "Rejected", ignoring case, shows the reason. Every other
            // status hides it, overriding what initializer set for "my"/"history".
            if(status.equals("Rejected",true)){
                binding.etRejectReason.setText(reimburseData.rejectedReason)
                binding.etRejectReason.visibility = VISIBLE
                binding.tvRejectReasonLabel.visibility = VISIBLE
            }else{
                binding.etRejectReason.visibility = INVISIBLE
                binding.tvRejectReasonLabel.visibility = INVISIBLE
            }
            val files = reimburseData.files
            if (!files.isNullOrEmpty()) {
                binding.llImage.visibility = VISIBLE
                binding.ivCapture.visibility = GONE
                binding.rvImages.visibility = VISIBLE
                // Each file's path is appended to imagePaths. A single notifyDataSetChanged after
                // the loop makes the adapter redraw from that list.
                for (file in files) {
                    addImage("${file!!.path}")
                }
            } else {
                // With no files the whole image block is removed from layout, not just hidden.
                binding.llImage.visibility = GONE
            }
            binding.rvImages.adapter?.notifyDataSetChanged()

            // The type id selects one section: "1" local, "2" mobile, "3" travel, "4" internet,
            // "5" others. Any other id leaves all five sections in their layout-default state.
            if (reimburseData.reimbursementTypeId == "1") {
                localDetail(reimburseData)
            } else if (reimburseData.reimbursementTypeId == "2") {
                mobileDetails(reimburseData)
            } else if (reimburseData.reimbursementTypeId == "3") {
                travelDetail(reimburseData)
            } else if (reimburseData.reimbursementTypeId == "4") {
                internetDetail(reimburseData)
            } else if (reimburseData.reimbursementTypeId == "5") {
                othersDetail(reimburseData)
            }
        }
    }

    /**
     * Fills the local-travel section and then makes every field non-focusable, so the values
     * cannot be edited. A null travelDate leaves the date field as laid out.
     */
    private fun localDetail(reimburseData: ReimburseDetailData) {
        binding.clLocal.clLocal.visibility = VISIBLE

        if (reimburseData.travelDate != null)
            binding.clLocal.etLocalTravelDate.setText(
                Constants.getDateTime(reimburseData.travelDate))
        binding.clLocal.etLocalKms.setText(
            reimburseData.kmTravelled)
        binding.clLocal.etLocalFrom.setText(reimburseData.locationFrom)
        binding.clLocal.etLocalTo.setText(reimburseData.locationTo)
        binding.clLocal.etLocalTravelMode.setText(
            reimburseData.travelMode)
        binding.clLocal.etLocalAmount.setText(
            reimburseData.amount)
        binding.clLocal.etLocalReason.setText(
            reimburseData.reason)
        binding.clLocal.etLocalTravelDate.isFocusable = false
        binding.clLocal.etLocalKms.isFocusable = false
        binding.clLocal.etLocalFrom.isFocusable = false
        binding.clLocal.etLocalTo.isFocusable = false
        binding.clLocal.etLocalTravelMode.isFocusable = false
        binding.clLocal.etLocalAmount.isFocusable = false
        binding.clLocal.etLocalReason.isFocusable = false

    }

    /**
     * Mobile bill section. Each bill date is formatted through Constants.getDateTime only when
     * present, and all fields end non-focusable.
     */
    private fun mobileDetails(reimburseData: ReimburseDetailData) {
        binding.clMobile.clMobile.visibility = VISIBLE
         binding.clMobile.etMMobile.setText(reimburseData.mobileNo)
        if (reimburseData.billDateFrom != null)
            binding.clMobile.etMobileDateFrom.setText(
                Constants.getDateTime(reimburseData.billDateFrom))
        if (reimburseData.billDateTo != null)
            binding.clMobile.etMobileDateTo.setText(
                Constants.getDateTime(reimburseData.billDateTo))
        binding.clMobile.etMobileInvoiceAmount.setText(reimburseData.invoiceAmount)
        binding.clMobile.etMobileLateFees.setText(reimburseData.lateFees)
        binding.clMobile.etMobileAmountDeduction.setText(reimburseData.personalCallDeducted)
        binding.clMobile.etMobileAmountClaim.setText(reimburseData.amountClaimed)
        binding.clMobile.etMMobile.isFocusable = false
        binding.clMobile.etMobileDateFrom.isFocusable = false
        binding.clMobile.etMobileDateTo.isFocusable = false
        binding.clMobile.etMobileInvoiceAmount.isFocusable = false
        binding.clMobile.etMobileLateFees.isFocusable = false
        binding.clMobile.etMobileAmountDeduction.isFocusable = false
        binding.clMobile.etMobileAmountClaim.isFocusable = false

    }

    /**
     * Fills the travel section, sets the six type flags, mirrors them on the non-clickable
     * switches, and then computes the total. calculateFareTotal reads the amounts back from the
     * fields, so it must run after those setText calls.
     */
    private fun travelDetail(reimburseData: ReimburseDetailData) {
        binding.clTravel.clInternet.visibility = VISIBLE
        binding.clTravel.etTravelVisitPurpose.setText(
            reimburseData.visitPurpose)

        if (reimburseData.visitFrom != null)
            binding.clTravel.etTravelVisitFrom.setText(
                Constants.getDateTime(reimburseData.visitFrom))
        if (reimburseData.visitTo != null)
            binding.clTravel.etTravelVisitTo.setText(
                Constants.getDateTime(reimburseData.visitTo))
        binding.clTravel.etTicketFare1.setText(reimburseData.ticketFare)
        binding.clTravel.etTLodgingExpense.setText(reimburseData.lodgingExpense)
        binding.clTravel.etTBoardingExpense.setText(reimburseData.boardingExpense)
        binding.clTravel.etTLocalConvey.setText(reimburseData.localConveyance)
        binding.clTravel.etTTelephone.setText(reimburseData.telephoneNMobile)
        binding.clTravel.etTOthers.setText(reimburseData.others)
        binding.clTravel.etTravelVisitPurpose.isFocusable = false
        binding.clTravel.etTravelVisitFrom.isFocusable = false
        binding.clTravel.etTravelVisitTo.isFocusable = false
        binding.clTravel.etTicketFare1.isFocusable = false
        binding.clTravel.etTLodgingExpense.isFocusable = false
        binding.clTravel.etTBoardingExpense.isFocusable = false
        binding.clTravel.etTLocalConvey.isFocusable = false
        binding.clTravel.etTTelephone.isFocusable = false
        binding.clTravel.etTOthers.isFocusable = false
        binding.clTravel.etTicketFareTotal.isFocusable = false
        // A missing or blank type counts as 0, i.e. not included in the total
        ticketFareType = if (reimburseData.ticketFareType != null && reimburseData.ticketFareType!!.trim().isNotEmpty()) reimburseData.ticketFareType!!.toInt() else 0
        lodgingExpenseType = if (reimburseData.lodgingExpenseType != null && reimburseData.lodgingExpenseType!!.trim().isNotEmpty()) reimburseData.lodgingExpenseType!!.toInt() else 0
        boardingExpenseType = if (reimburseData.boardingExpenseType != null && reimburseData.boardingExpenseType!!.trim().isNotEmpty()) reimburseData.boardingExpenseType!!.toInt() else 0
        localType = if (reimburseData.localConveyanceType != null && reimburseData.localConveyanceType!!.trim().isNotEmpty()) reimburseData.localConveyanceType!!.toInt() else 0
        telephoneType = if (reimburseData.telephoneNMobileType != null && reimburseData.telephoneNMobileType!!.trim().isNotEmpty()) reimburseData.telephoneNMobileType!!.toInt() else 0
        otherFareType = if (reimburseData.othersType != null && reimburseData.othersType!!.trim().isNotEmpty()) reimburseData.othersType!!.toInt() else 0

        // A switch is checked for any type other than "1", including a missing one. So a checked
        // switch marks an expense left out of the total.
        binding.clTravel.sc1.isChecked = reimburseData.ticketFareType != "1"
        binding.clTravel.sc2.isChecked = reimburseData.lodgingExpenseType != "1"
        binding.clTravel.sc3.isChecked = reimburseData.boardingExpenseType != "1"
        binding.clTravel.sc4.isChecked = reimburseData.localConveyanceType != "1"
        binding.clTravel.sc5.isChecked = reimburseData.telephoneNMobileType != "1"
        binding.clTravel.sc6.isChecked = reimburseData.othersType != "1"
        binding.clTravel.sc1.isClickable=false
        binding.clTravel.sc2.isClickable=false
        binding.clTravel.sc3.isClickable=false
        binding.clTravel.sc4.isClickable=false
        binding.clTravel.sc5.isClickable=false
        binding.clTravel.sc6.isClickable=false
        // Example: ticket type "1" with 500, lodging type "2" with 300, boarding type "1" with
        // 200, and the rest empty. The total is 500 + 200 = 700, and the lodging amount is
        // skipped.
        calculateFareTotal()


    }

    /**
     * Internet bill section. It matches the mobile section except that it has no personal-call
     * deduction field.
     */
    private fun internetDetail(reimburseData: ReimburseDetailData) {
        binding.clInternet.clInternet.visibility = VISIBLE
        binding.clInternet.etInternetMobile.setText(reimburseData.mobileNo)
        if (reimburseData.billDateFrom != null)
            binding.clInternet.etInternetDateFrom.setText(
                Constants.getDateTime(reimburseData.billDateFrom))
        if (reimburseData.billDateTo != null)
            binding.clInternet.etInternetDateTo.setText(
                Constants.getDateTime(reimburseData.billDateTo))
        binding.clInternet.etInternetInvoiceAmount.setText(reimburseData.invoiceAmount)
        binding.clInternet.etInternetLateFees.setText(reimburseData.lateFees)
        binding.clInternet.etInternetAmountClaim.setText(reimburseData.amountClaimed)
        binding.clInternet.etInternetMobile.isFocusable = false
        binding.clInternet.etInternetDateFrom.isFocusable = false
        binding.clInternet.etInternetDateTo.isFocusable = false
        binding.clInternet.etInternetInvoiceAmount.isFocusable = false
        binding.clInternet.etInternetLateFees.isFocusable = false
        binding.clInternet.etInternetAmountClaim.isFocusable = false
    }

    /**
     * Other-expense section. Its amount comes from requestAmount, the same value parsed into
     * fullAmount.
     */
    private fun othersDetail(reimburseData: ReimburseDetailData) {
        binding.clOthers.clOthers.visibility = VISIBLE
        if (reimburseData.selectDatetxt != null)
            binding.clOthers.etOtherDate.setText(
                Constants.getDateTime(reimburseData.selectDatetxt))
        binding.clOthers.etOtherAmount.setText(reimburseData.requestAmount)
        binding.clOthers.etOtherReason.setText(reimburseData.reason)
        binding.clOthers.etOtherDate.isFocusable = false
        binding.clOthers.etOtherDate.isFocusable = false
        binding.clOthers.etOtherAmount.isFocusable = false
        binding.clOthers.etOtherAmount.isFocusable = false
        binding.clOthers.etOtherReason.isFocusable = false
        binding.clOthers.etOtherReason.isFocusable = false
    }


    /**
     * handleErrors comes from BaseActivity. Only when it returns false is the generic error_msg
     * string shown.
     */
    override fun onError(t: Throwable) {
        dismissDialog()
        if (!handleErrors(t)) {
            UserInterfaceUtils.showToast(
                this,
                resources.getString(R.string.error_msg)
            )
        }
    }

    /**
     * Opens NoConnectionActivity on top; this screen stays in the back stack.
     */
    override fun noInternetConnection() {
        dismissDialog()
        startActivity(Intent(this, NoConnectionActivity::class.java))
    }
    /**
     * Empties the image path list. The adapter is not notified here.
     */
    fun clearPaths() {
        imagePaths.clear()
    }


    private fun addImage(filePath: String) {
        imagePaths.add(filePath)
    }

    // Sums only the travel expenses whose type is 1
    private fun calculateFareTotal() {
        // Each amount is parsed with toInt on its untrimmed text. A blank field adds 0, and an
        // expense whose type is not 1 adds nothing.
        total = 0
        if (ticketFareType == 1) {
            total += if (binding.clTravel.etTicketFare1.text.toString().trim().isNotEmpty())
                binding.clTravel.etTicketFare1.text.toString().toInt() else 0
        }
        if (boardingExpenseType == 1) {
            total += if (binding.clTravel.etTBoardingExpense.text.toString().trim().isNotEmpty())
                binding.clTravel.etTBoardingExpense.text.toString().toInt() else 0
        }
        if (lodgingExpenseType == 1) {
            total += if (binding.clTravel.etTLodgingExpense.text.toString().trim().isNotEmpty())
                binding.clTravel.etTLodgingExpense.text.toString().toInt() else 0
        }
        if (localType == 1) {
            total += if (binding.clTravel.etTLocalConvey.text.toString().trim().isNotEmpty())
                binding.clTravel.etTLocalConvey.text.toString().toInt() else 0
        }
        if (telephoneType == 1) {
            total += if (binding.clTravel.etTTelephone.text.toString().trim().isNotEmpty())
                binding.clTravel.etTTelephone.text.toString().toInt() else 0
        }
        if (otherFareType == 1) {
            total += if (binding.clTravel.etTOthers.text.toString().trim().isNotEmpty())
                binding.clTravel.etTOthers.text.toString().toInt() else 0
        }

        // Written to etTicketFareTotal, which travelDetail has already made non-focusable.
        binding.clTravel.etTicketFareTotal.setText(total.toString())
    }
}
