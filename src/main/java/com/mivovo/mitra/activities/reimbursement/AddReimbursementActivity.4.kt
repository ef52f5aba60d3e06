package com.mivovo.mitra.activities.reimbursement

import android.content.DialogInterface
import android.view.View
import com.mivovo.mitra.Constants
import com.mivovo.mitra.activities.BaseActivity
import com.mivovo.mitra.adapter.UI
import com.mivovo.mitra.databinding.ActivityAddReimbursementBinding
import com.mivovo.mitra.interfaces.IUploadImage
import com.mivovo.mitra.interfaces.asset.IReimburseType
import com.mivovo.mitra.presenters.reimburse.UploadImagePresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.NetworkUtil
import com.mivovo.mitra.utils.SharedPreferencesHelper

/**
 * Each listener builder below sends its own fixed type code as the first argument to the
 * presenter.
 */
class AddReimbursementActivity : BaseActivity(), IReimburseType,
    View.OnClickListener, IUploadImage, UI {

    private lateinit var binding: ActivityAddReimbursementBinding

    /**
     * Each of these is sent next to one travel amount field and stays 0 until set.
     */
    private var otherFareType: Int = 0
    private var telephoneType: Int = 0
    private var localType: Int = 0
    private var boardingExpenseType: Int = 0
    private var lodgingExpenseType: Int = 0
    private var ticketFareType: Int = 0

    /**
     * Both must be set before any dialog listener runs, or the click throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mProgress: CustomProgress
    private lateinit var presenter1: UploadImagePresenter

    /**
     * Dialog click handlers that submit the entered reimbursement data
     * through the presenter.
     */
    private fun addTravelReimburseData(): DialogInterface.OnClickListener {
        // Every field is read when the button is clicked, not when this listener is built, so
        // edits made after the dialog opens are still sent.
        return DialogInterface.OnClickListener { dialog, which ->
            mProgress.showDialog("CP_ADD")
            // The type ints go as decimal strings, "0" if never changed. Most amounts are trimmed,
            // but the "others" amount and the total go as typed.
            presenter1.addReimbursementTravelType(
                "3",
                binding.clTravel.etTravelVisitPurpose.text.toString(),
                binding.clTravel.etTravelVisitFrom.text.toString(),
                binding.clTravel.etTravelVisitTo.text.toString(),
                binding.clTravel.etTicketFare1.text.trim().toString(),
                ticketFareType.toString(),
                binding.clTravel.etTLodgingExpense.text.trim().toString(),
                lodgingExpenseType.toString(),
                binding.clTravel.etTBoardingExpense.text.trim().toString(),
                boardingExpenseType.toString(),
                binding.clTravel.etTLocalConvey.text.trim().toString(),
                localType.toString(),
                binding.clTravel.etTTelephone.text.trim().toString(),
                telephoneType.toString(),
                binding.clTravel.etTOthers.text.toString(),
                otherFareType.toString(),
                binding.clTravel.etTicketFareTotal.text.toString(),

                SharedPreferencesHelper.getPref(this, Constants.SP_USERID),
                SharedPreferencesHelper.getPref(this, Constants.SP_ON_ROLL),
                NetworkUtil.isNetworkAvailable(this))
        }
    }

    private fun addOtherReimburseData(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { dialog, which ->
            mProgress.showDialog("CP_ADD")
            // Date, amount and reason go untrimmed.
            presenter1.addReimbursementOtherType(
                "5",
                binding.clOthers.etOtherDate.text.toString(),
                binding.clOthers.etOtherAmount.text.toString(),
                binding.clOthers.etOtherReason.text.toString(),

                SharedPreferencesHelper.getPref(this, Constants.SP_USERID),
                SharedPreferencesHelper.getPref(this, Constants.SP_ON_ROLL),
                NetworkUtil.isNetworkAvailable(this))


        }
    }

    private fun addInternetReimburseData(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { dialog, which ->
            mProgress.showDialog("CP_ADD")
            // Network state is read at click time and handed to the presenter rather than checked
            // here, so the call is made even when offline.
            presenter1.addReimbursementInternetType(
                "4",
                binding.clInternet.etInternetMobile.text.trim().toString(),
                binding.clInternet.etInternetDateFrom.text.toString(),
                binding.clInternet.etInternetDateTo.text.toString(),
                binding.clInternet.etInternetInvoiceAmount.text.trim()
                    .toString(),
                binding.clInternet.etInternetLateFees.text.trim().toString(),
                binding.clInternet.etInternetAmountClaim.text.trim()
                    .toString(),

                SharedPreferencesHelper.getPref(this, Constants.SP_USERID),
                SharedPreferencesHelper.getPref(this, Constants.SP_ON_ROLL),
                NetworkUtil.isNetworkAvailable(this))
        }
    }

    private fun addMobileReimburseData(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { dialog, which ->
            mProgress.showDialog("CP_ADD")
            // Unlike the internet form, this one also sends a deduction amount.
            presenter1.addReimbursementMobileType(
                "2",
                binding.clMobile.etMMobile.text.trim().toString(),
                binding.clMobile.etMobileDateFrom.text.toString(),
                binding.clMobile.etMobileDateTo.text.toString(),
                binding.clMobile.etMobileInvoiceAmount.text.trim().toString(),
                binding.clMobile.etMobileLateFees.text.trim().toString(),
                binding.clMobile.etMobileAmountClaim.text.trim().toString(),
                binding.clMobile.etMobileAmountDeduction.text.trim().toString(),

                SharedPreferencesHelper.getPref(this, Constants.SP_USERID),
                SharedPreferencesHelper.getPref(this, Constants.SP_ON_ROLL),
                NetworkUtil.isNetworkAvailable(this))
        }
    }

    private fun addLocalReimburseData(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { dialog, which ->

        }
    }

}
