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

    /**
     * Validates the travel reimbursement form inputs, marking and focusing the first
     * empty field.
     */
    private fun isDataValidatedTravelType(): Boolean {
        // Non-null cast: this throws if the spinner has no selection or holds another item type,
        // so its adapter must always supply ReimburseTypeData.
        val selectedItem = binding.spReimburseType.selectedItem as ReimburseTypeData

        // An id of "-1" marks the placeholder entry, meaning no real type was chosen.
        if (selectedItem.id.equals("-1")) {
            // A Spinner has no error property, so the message is shown as a toast instead.
            UserInterfaceUtils.showToast(this, "Please select reimbursement type")
            binding.spReimburseType.requestFocus()
            Constants.focusView(binding.spReimburseType)
            return false
        } else if (binding.clTravel.etTravelVisitPurpose.text!!.trim().isEmpty()) {
            binding.clTravel.etTravelVisitPurpose.error = "Please enter visit purpose"
            binding.clTravel.etTravelVisitPurpose.requestFocus()
            return false
        } else if (binding.clTravel.etTravelVisitFrom.text!!.trim().isEmpty()) {

            // The date fields get a toast as well as the inline error.
            binding.clTravel.etTravelVisitFrom.error = "Please enter visit from date"
            UserInterfaceUtils.showToast(this, "Please select visit from date")

            binding.clTravel.etTravelVisitFrom.requestFocus()
            return false
        } else if (binding.clTravel.etTravelVisitTo.text!!.trim().isEmpty()) {

            binding.clTravel.etTravelVisitTo.error = "Please enter visit to date"
            UserInterfaceUtils.showToast(this, "Please select visit to date")

            binding.clTravel.etTravelVisitTo.requestFocus()
            return false
        } else if (binding.clTravel.etTicketFare1.text!!.trim().isEmpty()) {
            binding.clTravel.etTicketFare1.error = "Please enter ticket fare"
            binding.clTravel.etTicketFare1.requestFocus()
            return false
        } else if (binding.clTravel.etTLodgingExpense.text!!.trim().isEmpty()) {
            binding.clTravel.etTLodgingExpense.error = "Please enter lodging expense"
            binding.clTravel.etTLodgingExpense.requestFocus()
            return false
        } else if (binding.clTravel.etTBoardingExpense.text!!.trim().isEmpty()) {
            binding.clTravel.etTBoardingExpense.error = "Please enter boarding expense"
            binding.clTravel.etTBoardingExpense.requestFocus()
            return false
        } else if (binding.clTravel.etTLocalConvey.text!!.trim().isEmpty()) {
            binding.clTravel.etTLocalConvey.error = "Please enter local convey"
            binding.clTravel.etTLocalConvey.requestFocus()
            return false
        } else if (binding.clTravel.etTTelephone.text!!.trim().isEmpty()) {
            binding.clTravel.etTTelephone.error = "Please enter telephone/mobile expense"
            binding.clTravel.etTTelephone.requestFocus()
            return false
        } else if (binding.clTravel.etTOthers.text!!.trim().isEmpty()) {
            binding.clTravel.etTOthers.error = "Please enter other fare"
            binding.clTravel.etTOthers.requestFocus()
            return false
        } else if (binding.clTravel.etTicketFareTotal.text!!.trim().isEmpty()) {
            binding.clTravel.etTicketFareTotal.error = "Please enter other fare"
            binding.clTravel.etTicketFareTotal.requestFocus()
            return false
        } else {
            // Reached only when every field is non-blank. Contents are not checked as numbers or
            // dates here.
            return true
        }
    }
}
