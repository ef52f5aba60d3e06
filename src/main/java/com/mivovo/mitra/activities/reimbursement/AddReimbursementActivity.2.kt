package com.mivovo.mitra.activities.reimbursement

import android.app.AlertDialog
import android.content.Intent
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import com.mivovo.mitra.R
import com.mivovo.mitra.activities.BaseActivity
import com.mivovo.mitra.adapter.ArrayAdapterWithIcon
import com.mivovo.mitra.adapter.UI
import com.mivovo.mitra.databinding.ActivityAddReimbursementBinding
import com.mivovo.mitra.interfaces.IUploadImage
import com.mivovo.mitra.interfaces.asset.IReimburseType
import com.mivovo.mitra.presenters.reimburse.AddReimbursePresenter
import com.mivovo.mitra.presenters.reimburse.UploadImagePresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.NetworkUtil

/**
 * Screen for entering a reimbursement claim: loads reimbursement types, keeps travel and mobile
 * totals in step with input, and picks images or documents to attach.
 */
class AddReimbursementActivity : BaseActivity(), IReimburseType, IUploadImage,
        View.OnClickListener, UI {
    private lateinit var binding: ActivityAddReimbursementBinding
    private lateinit var mProgress: CustomProgress
    private lateinit var presenter: AddReimbursePresenter
    private lateinit var presenter1: UploadImagePresenter
    private var total: Int = 0
    private var imageName: String = ""
    private val imgPrefix: String
    private val docPrefix: String
    private val galleryRequest: Int
    private var ticketFareType: Int = 0
    private var lodgingExpenseType: Int = 0
    private var boardingExpenseType: Int = 0
    private var localType: Int = 0
    private var telephoneType: Int = 0
    private var otherFareType: Int = 0

    // An unchecked toggle counts the matching expense into the fare total
    private fun onTicketFareToggled(button: CompoundButton, isChecked: Boolean) {
        ticketFareType = if (!isChecked) {
            1
        } else {
            0
        }
        // Recompute at once so the total follows the toggle without waiting for a text edit.
        calculateFareTotal()
    }

    private fun onLodgingToggled(button: CompoundButton, isChecked: Boolean) {
        lodgingExpenseType = if (!isChecked) {
            1
        } else {
            0
        }
        calculateFareTotal()
    }

    private fun onBoardingToggled(button: CompoundButton, isChecked: Boolean) {
        boardingExpenseType = if (!isChecked) {
            1
        } else {
            0
        }
        calculateFareTotal()
    }

    private fun onLocalToggled(button: CompoundButton, isChecked: Boolean) {
        localType = if (!isChecked) {
            1
        } else {
            0
        }
        calculateFareTotal()
    }

    private fun onTelephoneToggled(button: CompoundButton, isChecked: Boolean) {
        telephoneType = if (!isChecked) {
            1
        } else {
            0
        }
        calculateFareTotal()
    }

    private fun onOtherFareToggled(button: CompoundButton, isChecked: Boolean) {
        otherFareType = if (!isChecked) {
            1
        } else {
            0
        }
        calculateFareTotal()
    }

    /**
     * Recomputes the mobile claim amount every time the given field's text changes.
     */
    private fun mobileAmountCalculation(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val invoiceAmount = if (binding.clMobile.etMobileInvoiceAmount.text.toString().trim().isNotEmpty()) {
                    binding.clMobile.etMobileInvoiceAmount.text.toString().toInt()
                } else
                    0
                val lateFees = if (binding.clMobile.etMobileLateFees.text.toString().trim().isNotEmpty()) {
                    binding.clMobile.etMobileLateFees.text.toString().toInt()
                } else
                    0
                val amountDeduction = if (binding.clMobile.etMobileAmountDeduction.text.toString().trim().isNotEmpty()) {
                    binding.clMobile.etMobileAmountDeduction.text.toString().toInt()
                } else
                    0

                // Claim is invoice minus late fees minus deduction, e.g. 500 - 50 - 20 = 430;
                // blank fields count as 0 and the result can be negative.
                binding.clMobile.etMobileAmountClaim.setText((invoiceAmount - lateFees - amountDeduction).toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Any edit to the given field refreshes the travel total, so it never lags the typed amounts.
     */
    private fun performEditTextListener(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                calculateFareTotal()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    private fun calculateFareTotal() {
        // Reset before summing so repeated calls recompute the total rather than add to the
        // previous one.
        total = 0
        // Only expenses whose flag is 1 are added, e.g. ticket 300 and lodging 200 flagged gives
        // 500; blank fields add 0.
        if (ticketFareType == 1)
            total += if (binding.clTravel.etTicketFare1.text.toString().trim().isNotEmpty()) {
                binding.clTravel.etTicketFare1.text.toString().toInt()
            } else
                0
        if (boardingExpenseType == 1)
            total += if (binding.clTravel.etTBoardingExpense.text.toString().trim().isNotEmpty()) {
                binding.clTravel.etTBoardingExpense.text.toString().toInt()
            } else
                0
        if (lodgingExpenseType == 1)
            total += if (binding.clTravel.etTLodgingExpense.text.toString().trim().isNotEmpty()) {
                binding.clTravel.etTLodgingExpense.text.toString().toInt()
            } else
                0
        if (localType == 1)
            total += if (binding.clTravel.etTLocalConvey.text.toString().trim().isNotEmpty()) {
                binding.clTravel.etTLocalConvey.text.toString().toInt()
            } else
                0
        if (telephoneType == 1)
            total += if (binding.clTravel.etTTelephone.text.toString().trim().isNotEmpty()) {
                binding.clTravel.etTTelephone.text.toString().toInt()
            } else
                0
        if (otherFareType == 1)
            total += if (binding.clTravel.etTOthers.text.toString().trim().isNotEmpty()) {
                binding.clTravel.etTOthers.text.toString().toInt()
            } else
                0
        binding.clTravel.etTicketFareTotal.setText(total.toString())
    }

    private fun webInitService() {
        // Progress is shown before the type request starts.
        mProgress.showDialog("CP_GetReimbursementType")
        presenter.getReimbursementType(NetworkUtil.isNetworkAvailable(this))
    }

    private fun captureImage() {
        val items =
                arrayOf("Camera", "Gallery", "File")
        val icons = arrayOf(R.drawable.camera_icon, R.drawable.gallery_icon, R.drawable.pdf_icon)
        val adapter = ArrayAdapterWithIcon(this, items, icons)
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Choose file or image")
        builder.setAdapter(adapter) { _, which ->
            if (items[which] == "Camera") {
                // The suffix is the number of paths already held, so with 2 attachments the next
                // camera image is imgPrefix + "2.png".
                imageName = imgPrefix + presenter1.getImagePaths().size + ".png"
                startCamera(imageName)
            } else if (items[which] == "Gallery") {
                imageName = imgPrefix + presenter1.getImagePaths().size + ".png"
                val galleryIntent =
                        Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        )
                galleryIntent.type = "image/*"
                startActivityForResult(
                        Intent.createChooser(galleryIntent, "Select Picture"),
                        galleryRequest
                )
            } else if (items[which] == "File") {
                // Document names get no extension, unlike image names, which always end in ".png"
                // even for gallery picks.
                imageName = docPrefix + presenter1.getImagePaths().size
                val mimeTypes = arrayOf(
                        "application/pdf",
                        "application/docx",
                        "application/doc",
                        "application/ms-doc",
                        "application/msword",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                )
                val correctIntent = Intent()
                // The wildcard type lets several MIME types be offered through EXTRA_MIME_TYPES,
                // which a single type string cannot express.
                correctIntent.type = "*/*"
                correctIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                // The picker may return several documents at once, not just one.
                correctIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                correctIntent.addCategory(Intent.CATEGORY_OPENABLE)
                correctIntent.action = Intent.ACTION_GET_CONTENT
                // File picks return with request code 20, while gallery picks return with
                // galleryRequest.
                startActivityForResult(
                        Intent.createChooser(correctIntent, "Select Pdf"),
                        20
                )

            }
        }
        val alert = builder.create()
        alert.show()
    }
}
