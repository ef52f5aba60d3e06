package com.mivovo.mitra.activities.reimbursement

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mivovo.mitra.Constants
import com.mivovo.mitra.activities.BaseActivity
import com.mivovo.mitra.adapter.UI
import com.mivovo.mitra.databinding.ActivityAddReimbursementBinding
import com.mivovo.mitra.interfaces.IUploadImage
import com.mivovo.mitra.interfaces.asset.IReimburseType
import com.mivovo.mitra.pojo.gson.Reimburse.getReimbursementType.ReimburseTypeData
import com.mivovo.mitra.utils.UserInterfaceUtils
import java.util.Calendar
import java.util.Date

class AddReimbursementActivity : BaseActivity(), IReimburseType, IUploadImage, View.OnClickListener, UI {
    private lateinit var binding: ActivityAddReimbursementBinding
    private var year=0
    private var month=0
    private var da=0

    /**
     * Checks the fields in order and stops at the first failure, marking that field and focusing
     * it.
     */
    private fun isDataValidatedInternetType(): Boolean {
        val lateFees: Int
        val invoiceAmount: Int

        // Parsed before the checks below. A blank field counts as 0, so the late-fee comparison
        // can run.
        lateFees = if (binding.clInternet.etInternetLateFees.text.trim().toString().isNotEmpty()) {
            binding.clInternet.etInternetLateFees.text.trim().toString().toInt()
        } else 0

        invoiceAmount = if (binding.clInternet.etInternetInvoiceAmount.text.trim().toString().isNotEmpty()) {
            binding.clInternet.etInternetInvoiceAmount.text.trim().toString().toInt()
        } else 0

        val item = binding.spReimburseType.selectedItem as ReimburseTypeData

        // An id of "-1" marks the unselected placeholder entry.
        if ( item.id == "-1") {
            UserInterfaceUtils.showToast(this, "Please select reimbursement type")
            binding.spReimburseType.requestFocus()
            Constants.focusView(binding.spReimburseType)
            return false
        } else if (binding.clInternet.etInternetMobile.text!!.trim().isEmpty()) {
            binding.clInternet.etInternetMobile.error = "Please enter mobile number"
            binding.clInternet.etInternetMobile.requestFocus()
            return false
        } else if (binding.clInternet.etInternetMobile.text!!.trim().length < 10) {
            binding.clInternet.etInternetMobile.error = "Please enter valid mobile number"
            binding.clInternet.etInternetMobile.requestFocus()
            return false
        } else if (binding.clInternet.etInternetDateFrom.text!!.trim().isEmpty()) {
            binding.clInternet.etInternetDateFrom.error = "Please select from date"
            binding.clInternet.etInternetDateFrom.requestFocus()
            UserInterfaceUtils.showToast(this, "Please select from date")
            return false
        } else if (binding.clInternet.etInternetDateTo.text!!.trim().isEmpty()) {
            binding.clInternet.etInternetDateTo.error = "Please select to date"
            binding.clInternet.etInternetDateTo.requestFocus()
            UserInterfaceUtils.showToast(this, "Please select to date")
            return false
        } else if (binding.clInternet.etInternetInvoiceAmount.text!!.trim().isEmpty()) {
            binding.clInternet.etInternetInvoiceAmount.error = "Please enter invoice amount"
            binding.clInternet.etInternetInvoiceAmount.requestFocus()
            return false
        } else if (binding.clInternet.etInternetLateFees.text!!.trim().isEmpty()) {
            binding.clInternet.etInternetLateFees.error = "Please enter late fee amount"
            binding.clInternet.etInternetLateFees.requestFocus()
            return false
        } else if (binding.clInternet.etInternetAmountClaim.text!!.trim().isEmpty()) {
            binding.clInternet.etInternetAmountClaim.error = "Please enter claim amount"
            binding.clInternet.etInternetAmountClaim.requestFocus()
            return false
        }
        else if (lateFees > invoiceAmount) {
            binding.clInternet.etInternetLateFees.setText("")
            binding.clInternet.etInternetAmountClaim.setText("")
            binding.clInternet.etInternetLateFees.requestFocus()
            UserInterfaceUtils.showInfoDialog(this, "Late fees should be less than or equal to invoice amount","Error")
            return false
        }
        else {
            return true
        }
    }

    private fun showDatePicker(tvDate: TextView, isCurrent: Boolean) {
        val datePickerDialog = DatePickerDialog(
            this, { _, year: Int, month: Int, day: Int ->
                val cal = Calendar.getInstance()
                // Sets year, month (zero-based) and day. The time of day stays the current one.
                cal[year, month] = day
                val dateSelected = cal.time
                tvDate.text = getDateTime("dd MMM yyyy", dateSelected)
                tvDate.setTextColor(ContextCompat.getColor(this, android.R.color.black))
                tvDate.error = null
            }, Calendar.getInstance()[Calendar.YEAR], Calendar.getInstance()[Calendar.MONTH],
            Calendar.getInstance()[Calendar.DAY_OF_MONTH]
        )

        if (isCurrent) {
            // The cap is one second before now, so today stays selectable and any later day is
            // blocked.
            datePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis - 1000
        }

        datePickerDialog.show()

        // This replaces the Cancel button after the dialog is shown. Cancelling blanks the field,
        // so validation then reports it as missing.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel") { _: DialogInterface?, whichButton: Int ->
            if (whichButton == DialogInterface.BUTTON_NEGATIVE) tvDate.text = ""
        }
    }

    private fun showDateFromPicker(tvDate: TextView, isCurrent: Boolean, etInternetDateTo: EditText) {
        val datePickerDialog = DatePickerDialog(
            this, { _, year: Int, month: Int, day: Int ->
                val cal = Calendar.getInstance()
                cal[year, month] = day
                val dateSelected = cal.time
                val date = getDateTime("dd MMM yyyy ", dateSelected)
                this.year=year
                this.month=month
                this.da=day
                tvDate.text = date
                // The to-date field is enabled only here, so the to-picker is reachable only after
                // the stored from-date has been set.
                etInternetDateTo.isEnabled=true
                tvDate.setTextColor(ContextCompat.getColor(this, android.R.color.black))
                tvDate.error = null
            }, Calendar.getInstance()[Calendar.YEAR], Calendar.getInstance()[Calendar.MONTH],
            Calendar.getInstance()[Calendar.DAY_OF_MONTH]
        )

        if (isCurrent) {
            datePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis - 1000
        }

        datePickerDialog.show()

        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel") { _: DialogInterface?, whichButton: Int ->
            if (whichButton == DialogInterface.BUTTON_NEGATIVE) tvDate.text = ""
        }
    }

    // Opens at the chosen "from" date and does not allow picking anything before it
    private fun showDateToPicker(tvDate: TextView, isCurrent: Boolean) {
        // Opens on the year, month and day stored by showDateFromPicker. Until a from-date is
        // chosen these are still zero.
        val datePickerDialog = DatePickerDialog(
            this, { view, year: Int, month: Int, day: Int ->
                onDateToPicked(this, tvDate, view, year, month, day)
            }, year, month, da
        )

        if (isCurrent) {
            datePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis - 1000
        }
        val cal = Calendar.getInstance()
        cal[year, month] = da
        // The minimum is the chosen from-date at the current time of day, less one second, so that
        // day itself can still be picked as the end date.
        datePickerDialog.datePicker.minDate = cal.timeInMillis - 1000

        datePickerDialog.show()

        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel") { di, whichButton: Int ->
            onDateToCancelled(tvDate, di, whichButton)
        }
    }

}
