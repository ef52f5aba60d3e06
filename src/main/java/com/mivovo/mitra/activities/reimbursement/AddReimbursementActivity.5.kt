package com.mivovo.mitra.activities.reimbursement

import android.content.DialogInterface
import android.view.View
import com.mivovo.mitra.Constants
import com.mivovo.mitra.activities.BaseActivity
import com.mivovo.mitra.adapter.UI
import com.mivovo.mitra.databinding.ActivityAddReimbursementBinding
import com.mivovo.mitra.interfaces.IUploadImage
import com.mivovo.mitra.interfaces.asset.IReimburseType
import com.mivovo.mitra.pojo.gson.Reimburse.getReimbursementType.ReimburseTypeData
import com.mivovo.mitra.presenters.reimburse.UploadImagePresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.NetworkUtil
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils

class AddReimbursementActivity : BaseActivity(), IReimburseType, IUploadImage, View.OnClickListener, UI {
    private lateinit var binding: ActivityAddReimbursementBinding
    private lateinit var presenter1: UploadImagePresenter
    private lateinit var mProgress: CustomProgress

    /**
     * Checks run top to bottom and stop at the first failure, so only one field is flagged at a
     * time. Whitespace-only input counts as empty because each value is trimmed first.
     */
    private fun isDataValidatedLocalType(): Boolean {
        // An id of "-1" means the spinner's "no selection" entry. The cast throws if the spinner
        // holds anything other than ReimburseTypeData.
        val mReimbursementType = binding.spReimburseType.selectedItem as ReimburseTypeData
        if (mReimbursementType.id == "-1") {
            UserInterfaceUtils.showToast(this,"Please select reimbursement type")
            binding.spReimburseType.requestFocus()
            Constants.focusView(binding.spReimburseType)
            return false
        } else if (binding.clLocal.etLocalTravelDate.text.trim().isEmpty()) {
            binding.clLocal.etLocalTravelDate.error = "Please select travel date"
            UserInterfaceUtils.showToast(this,"Please select travel date")
            binding.clLocal.etLocalTravelDate.requestFocus()
            return false
        } else if (binding.clLocal.etLocalKms.text.trim().isEmpty()) {
            binding.clLocal.etLocalKms.error = "Please enter KM's travelled"
            binding.clLocal.etLocalKms.requestFocus()
            return false
        } else if (binding.clLocal.etLocalFrom.text.trim().isEmpty()) {
            binding.clLocal.etLocalFrom.error = "Please enter travel from city"
            binding.clLocal.etLocalFrom.requestFocus()
            return false
        } else if (binding.clLocal.etLocalTo.text.trim().isEmpty()) {
            binding.clLocal.etLocalTo.error = "Please enter travel to city"
            binding.clLocal.etLocalTo.requestFocus()
            return false
        } else if (binding.clLocal.etLocalTravelMode.text.trim().isEmpty()) {
            binding.clLocal.etLocalTravelMode.error = "Please enter travel mode"
            binding.clLocal.etLocalTravelMode.requestFocus()
            return false
        } else if (binding.clLocal.etLocalAmount.text.trim().isEmpty()) {
            binding.clLocal.etLocalAmount.error = "Please enter claim amount"
            binding.clLocal.etLocalAmount.requestFocus()
            return false
        } else if (binding.clLocal.etLocalReason.text.trim().isEmpty()) {
            binding.clLocal.etLocalReason.error = "Please enter reason for claim"
            binding.clLocal.etLocalReason.requestFocus()
            return false
        }
        return true
    }

    // Submits the local travel claim built from the form fields.
    private fun addLocalReimburseData(dialogInterface: DialogInterface, id: Int) {
        // The progress dialog appears before the request is built, so it stays up until the
        // presenter's callbacks answer.
        mProgress.showDialog("CP_ADD")
        val travelDate = binding.clLocal.etLocalTravelDate.text.toString()
        val kms = binding.clLocal.etLocalKms.text.toString()
        val from = binding.clLocal.etLocalFrom.text.toString()
        val to = binding.clLocal.etLocalTo.text.toString()
        val mode = binding.clLocal.etLocalTravelMode.text.toString()
        // Only the amount is trimmed. The other fields are sent exactly as typed.
        val amount = binding.clLocal.etLocalAmount.text.trim().toString()
        val remarks = binding.clLocal.etLocalReason.text.toString()

        // Local claims always send type id "1". The spinner choice is only checked during
        // validation and is not passed on.
        val reimTypeId: String = "1"

        this.presenter1.addReimbursementLocalType(
            reimTypeId, travelDate, kms, from, to, mode, amount,
            remarks, SharedPreferencesHelper.getPref(this, Constants.SP_USERID),
            SharedPreferencesHelper.getPref(this, Constants.SP_ON_ROLL),
            NetworkUtil.isNetworkAvailable(this)
        )
    }

    /**
     * The "other" form requires only the type, date, amount and reason. As with local claims, the
     * first empty field stops the check.
     */
    private fun isDataValidatedOtherType(): Boolean {
        val mReimbursementType = binding.spReimburseType.selectedItem as ReimburseTypeData
        if (mReimbursementType.id == "-1") {
            UserInterfaceUtils.showToast(this,"Please select reimbursement type")
            binding.spReimburseType.requestFocus()
            Constants.focusView(binding.spReimburseType)
            return false
        } else if (binding.clOthers.etOtherDate.text.trim().isEmpty()) {
            binding.clOthers.etOtherDate.error = "Please select claim date"
            binding.clOthers.etOtherDate.requestFocus()
            UserInterfaceUtils.showToast(this,"Please select date")
            return false
        } else if (binding.clOthers.etOtherAmount.text.trim().isEmpty()) {
            binding.clOthers.etOtherAmount.error = "Please enter amount"
            binding.clOthers.etOtherAmount.requestFocus()
            return false
        } else if (binding.clOthers.etOtherReason.text.trim().isEmpty()) {
            binding.clOthers.etOtherReason.error = "Please enter reason for claim"
            binding.clOthers.etOtherReason.requestFocus()
            return false
        }
        return true
    }
}
