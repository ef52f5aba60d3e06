package com.mivovo.mitra.activities.reimbursement

import android.content.DialogInterface
import android.view.View
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.activities.BaseActivity
import com.mivovo.mitra.adapter.UI
import com.mivovo.mitra.databinding.ActivityAddReimbursementBinding
import com.mivovo.mitra.interfaces.IUploadImage
import com.mivovo.mitra.interfaces.asset.IReimburseType
import com.mivovo.mitra.pojo.gson.Reimburse.getReimbursementType.ReimburseTypeData
import com.mivovo.mitra.utils.UserInterfaceUtils

class AddReimbursementActivity : BaseActivity(), IReimburseType, IUploadImage, View.OnClickListener, UI {

    private lateinit var binding: ActivityAddReimbursementBinding
    private var da: Int = 0
    private var month: Int = 0
    private var year: Int = 0

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.btnClaim -> {
                // Id "-1" marks the placeholder entry. There is no early return, but the branches
                // below test other ids, so a claim is never offered for it.
                if ((binding.spReimburseType.selectedItem as ReimburseTypeData).id == "-1") {
                    UserInterfaceUtils.showToast(this, "Please select reimbursement type")
                    binding.spReimburseType.requestFocus()
                    Constants.focusView(binding.spReimburseType)
                }

                // && short-circuits, so only the validator for the selected type runs and raises
                // its own errors. addLocalReimburseData() only builds the listener; the claim is
                // sent later, from that listener.
                if ((binding.spReimburseType.selectedItem as ReimburseTypeData).id == "1" && isDataValidatedLocalType()) {
                    UserInterfaceUtils.showConfirmationDialog(this, resources.getString(R.string.title_confirm),
                        "Are you sure you want to claim?", resources.getString(R.string.btn_yes),
                        resources.getString(R.string.btn_no), addLocalReimburseData(), null)
                }

                // The same pattern repeats for each type id, "2" through "5". Each id needs its
                // own validator and its own listener builder.
                if ((binding.spReimburseType.selectedItem as ReimburseTypeData).id == "2" && isDataValidatedMobileType()) {
                    UserInterfaceUtils.showConfirmationDialog(this, resources.getString(R.string.title_confirm),
                        "Are you sure you want to claim?", resources.getString(R.string.btn_yes),
                        resources.getString(R.string.btn_no), addMobileReimburseData(), null)
                }

                if ((binding.spReimburseType.selectedItem as ReimburseTypeData).id == "3" && isDataValidatedTravelType()) {
                    UserInterfaceUtils.showConfirmationDialog(this, resources.getString(R.string.title_confirm),
                        "Are you sure you want to claim?", resources.getString(R.string.btn_yes),
                        resources.getString(R.string.btn_no), addTravelReimburseData(), null)
                }

                if ((binding.spReimburseType.selectedItem as ReimburseTypeData).id == "4" && isDataValidatedInternetType()) {
                    UserInterfaceUtils.showConfirmationDialog(this, resources.getString(R.string.title_confirm),
                        "Are you sure you want to claim?", resources.getString(R.string.btn_yes),
                        resources.getString(R.string.btn_no), addInternetReimburseData(), null)
                }

                if ((binding.spReimburseType.selectedItem as ReimburseTypeData).id == "5" && isDataValidatedOtherType()) {
                    UserInterfaceUtils.showConfirmationDialog(this, resources.getString(R.string.title_confirm),
                        "Are you sure you want to claim?", resources.getString(R.string.btn_yes),
                        resources.getString(R.string.btn_no), addOtherReimburseData(), null)
                }
            }

            R.id.ivCapture -> {
                captureImage()
            }

            R.id.etOtherDate -> {
                showDatePicker(binding.clOthers.etOtherDate, true)
            }

            R.id.etLocalTravelDate -> {
                showDatePicker(binding.clLocal.etLocalTravelDate, true)
            }

            R.id.etInternetDateFrom -> {
                // Zeroed before a new start date is picked, so no day, month or year from an
                // earlier selection carries over.
                year = 0; month = 0; da = 0
                // Clearing the end date forces it to be picked again after every start-date
                // change, so it cannot refer to a stale start.
                binding.clInternet.etInternetDateTo.setText("")
                showDateFromPicker(binding.clInternet.etInternetDateFrom, true, binding.clInternet.etInternetDateTo)
            }

            R.id.etInternetDateTo -> {
                showDateToPicker(binding.clInternet.etInternetDateTo, true)
            }

            R.id.etMobileDateFrom -> {
                year = 0; month = 0; da = 0
                binding.clMobile.etMobileDateTo.setText("")
                showDateFromPicker(binding.clMobile.etMobileDateFrom, true, binding.clMobile.etMobileDateTo)
            }

            R.id.etMobileDateTo -> {
                showDateToPicker(binding.clMobile.etMobileDateTo, true)
            }

            R.id.etTravelVisitFrom -> {
                year = 0; month = 0; da = 0
                binding.clTravel.etTravelVisitTo.setText("")
                showDateFromPicker(binding.clTravel.etTravelVisitFrom, true, binding.clTravel.etTravelVisitTo)
            }

            R.id.etTravelVisitTo -> {
                showDateToPicker(binding.clTravel.etTravelVisitTo, true)
            }

            else -> {
            }
        }
    }

    // Confirmation handler for an "other" type claim
    private fun addOtherReimburseData(): DialogInterface.OnClickListener {
        // Passes the dialog and the clicked button index through unchanged, so the handler can
        // tell which button was pressed.
        return DialogInterface.OnClickListener { di, i ->
            onAddOtherReimburseConfirmed(this, di, i)
        }
    }
}
