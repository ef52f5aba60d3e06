package com.mivovo.mitra.activities.reimbursement

import android.view.View
import com.mivovo.mitra.Constants
import com.mivovo.mitra.activities.BaseActivity
import com.mivovo.mitra.adapter.UI
import com.mivovo.mitra.databinding.ActivityAddReimbursementBinding
import com.mivovo.mitra.interfaces.IUploadImage
import com.mivovo.mitra.interfaces.asset.IReimburseType
import com.mivovo.mitra.pojo.gson.Reimburse.getReimbursementType.ReimburseTypeData
import com.mivovo.mitra.utils.UserInterfaceUtils

class AddReimbursementActivity : BaseActivity(), IReimburseType, IUploadImage,
    View.OnClickListener, UI {

    private lateinit var binding: ActivityAddReimbursementBinding

    // Validates the mobile reimbursement form; reports the first invalid field and returns false.
    private fun isDataValidatedMobileType(): Boolean {

        // Blank amount fields count as 0 here and are parsed before any field check, so the final
        // comparison reuses these values.
        val mobileInvoiceAmount =
            if (binding.clMobile.etMobileInvoiceAmount.text.trim().isNotEmpty())
                Integer.parseInt(binding.clMobile.etMobileInvoiceAmount.text.trim().toString())
            else 0

        val lateFess =
            if (binding.clMobile.etMobileLateFees.text.trim().isNotEmpty())
                Integer.parseInt(binding.clMobile.etMobileLateFees.text.trim().toString())
            else 0

        val personalDedction =
            if (binding.clMobile.etMobileAmountDeduction.text.trim().isNotEmpty())
                Integer.parseInt(binding.clMobile.etMobileAmountDeduction.text.trim().toString())
            else 0

        val selectedReimType = binding.spReimburseType.selectedItem as ReimburseTypeData
        // An id of "-1" is treated as no type chosen, so validation stops before any mobile field
        // is checked.
        if (selectedReimType.id == "-1") {
            UserInterfaceUtils.showToast(
                this,
                "Please select reimbursement type"
            )
            binding.spReimburseType.requestFocus()
            Constants.focusView(binding.spReimburseType)
            return false
        }

        if (binding.clMobile.etMMobile.text!!.trim().isEmpty()) {
            binding.clMobile.etMMobile.error = "Please enter mobile number"
            binding.clMobile.etMMobile.requestFocus()
            return false
        }

        // Only the trimmed length is checked. Any 10 or more characters pass, and nothing checks
        // that they are digits.
        if (binding.clMobile.etMMobile.text!!.trim().length < 10) {
            binding.clMobile.etMMobile.error = "Please enter valid mobile number"
            binding.clMobile.etMMobile.requestFocus()
            return false
        }


        // Date fields show a toast as well as an inline error, unlike the amount fields.
        if (binding.clMobile.etMobileDateFrom.text!!.trim().isEmpty()) {
            binding.clMobile.etMobileDateFrom.error =
                "Please select from date"
            binding.clMobile.etMobileDateFrom.requestFocus()
            UserInterfaceUtils.showToast(this, "Please select from date")
            return false
        }

        if (binding.clMobile.etMobileDateTo.text!!.trim().isEmpty()) {
            binding.clMobile.etMobileDateTo.error = "Please select to date"
            binding.clMobile.etMobileDateTo.requestFocus()
            UserInterfaceUtils.showToast(this, "Please select to date")
            return false
        }

        if (binding.clMobile.etMobileInvoiceAmount.text!!.trim().isEmpty()) {
            binding.clMobile.etMobileInvoiceAmount.error =
                "Please enter invoice amount"
            binding.clMobile.etMobileInvoiceAmount.requestFocus()
            return false
        }

        if (binding.clMobile.etMobileLateFees.text!!.trim().isEmpty()) {
            binding.clMobile.etMobileLateFees.error =
                "Please enter late fees amount"
            binding.clMobile.etMobileLateFees.requestFocus()
            return false
        }

        if (binding.clMobile.etMobileAmountDeduction.text!!.trim().isEmpty()) {
            binding.clMobile.etMobileAmountDeduction.error =
                "Please enter amount for personal call deduction"
            binding.clMobile.etMobileAmountDeduction.requestFocus()
            return false
        }

        if (binding.clMobile.etMobileAmountClaim.text!!.trim().isEmpty()) {
            binding.clMobile.etMobileAmountClaim.error =
                "Please enter amount claim"
            binding.clMobile.etMobileAmountClaim.requestFocus()
            return false
        }

        // Late fees plus deduction may equal the invoice amount but not exceed it. For example,
        // invoice 500, late fees 100 and deduction 450 give 550, which is rejected. Late fees 100
        // and deduction 400 give exactly 500, which passes.
        if (mobileInvoiceAmount < (lateFess + personalDedction)) {
            // The claim field is cleared along with the two inputs, although it plays no part in
            // the comparison.
            binding.clMobile.etMobileLateFees.setText("")
            binding.clMobile.etMobileAmountClaim.setText("")
            binding.clMobile.etMobileAmountDeduction.setText("")
            binding.clMobile.etMobileLateFees.requestFocus()
            UserInterfaceUtils.showInfoDialog(
                this,
                "Late fees and Amt. for personal call deduction should be less than or equal to invoice amount",
                "Error"
            )
            return false
        }
        return true
    }
}
