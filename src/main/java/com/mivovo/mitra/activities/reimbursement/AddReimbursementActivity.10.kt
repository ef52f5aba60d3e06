package com.mivovo.mitra.activities.reimbursement

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.mivovo.mitra.R
import com.mivovo.mitra.activities.BaseActivity
import com.mivovo.mitra.adapter.UI
import com.mivovo.mitra.databinding.ActivityAddReimbursementBinding
import com.mivovo.mitra.interfaces.IUploadImage
import com.mivovo.mitra.interfaces.asset.IReimburseType
import android.view.View
import java.io.File
import java.io.IOException

class AddReimbursementActivity : BaseActivity(),
    View.OnClickListener,
    IReimburseType,
    IUploadImage, UI {

    private lateinit var binding: ActivityAddReimbursementBinding

    private var year = 0
    private var month = 0
    private var da = 0

    /**
     * Every type starts at 1, and clearTravel puts each back to 1.
     */
    private var ticketFareType = 1
    private var lodgingExpenseType = 1
    private var boardingExpenseType = 1
    private var localType = 1
    private var telephoneType = 1
    private var otherFareType = 1

    private val cameraRequest: Int = 0
    private var imageFolder: String = "mitra_reimburse"
    private var imageFilePath: String? = null

    private var total: Int = 0

    fun clearInternet() {
        with(binding.clInternet) {
            etInternetDateFrom.setText("")
            etInternetDateTo.setText("")
            etInternetInvoiceAmount.setText("")
            etInternetLateFees.setText("")
            etInternetAmountClaim.setText("")
            etInternetDateTo.isEnabled = false
        }
    }

    /**
     * Besides the fields, this also resets the total, the six switches and the stored year, month
     * and day.
     */
    fun clearTravel() {
        with(binding.clTravel) {
            etTravelVisitPurpose.setText("")
            etTravelVisitFrom.setText("")
            etTravelVisitTo.setText("")
            etTicketFare1.setText("")
            etTLodgingExpense.setText("")
            etTBoardingExpense.setText("")
            etTLocalConvey.setText("")
            etTTelephone.setText("")
            etTOthers.setText("")
            etTicketFareTotal.setText("")
            ticketFareType = 1
            lodgingExpenseType = 1
            boardingExpenseType = 1
            localType = 1
            telephoneType = 1
            otherFareType = 1
            total = 0
            sc1.isChecked = false
            sc2.isChecked = false
            sc3.isChecked = false
            sc4.isChecked = false
            sc5.isChecked = false
            sc6.isChecked = false
            year = 0
            month = 0
            da = 0
        }
    }

    fun clearMobile() {
        with(binding.clMobile) {
            etMMobile.setText("")
            etMobileDateFrom.setText("")
            etMobileDateTo.setText("")
            etMobileInvoiceAmount.setText("")
            etMobileLateFees.setText("")
            etMobileAmountDeduction.setText("")
            etMobileAmountClaim.setText("")
            etMobileDateTo.isEnabled = false
        }
    }

    fun clearLocal() {
        with(binding.clLocal) {
            etLocalTravelDate.setText("")
            etLocalKms.setText("")
            etLocalFrom.setText("")
            etLocalTo.setText("")
            etLocalTravelMode.setText("")
            etLocalAmount.setText("")
            etLocalReason.setText("")
        }
    }

    // Creates the image file in app storage and asks the camera app to write the photo into it
    private fun startCamera(imageName: String) {
        val filesDirPath = filesDir.absolutePath
        val invoiceFile = File(filesDirPath, imageFolder)
        if (!invoiceFile.exists()) {
            // mkdir creates only this one level, which works because filesDir already exists.
            invoiceFile.mkdir()
        }
        val file = File(invoiceFile, imageName)
        // The path is kept in a field because, with EXTRA_OUTPUT set, the camera writes the photo
        // to this file rather than returning it in the result.
        imageFilePath = file.absolutePath
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // An existing file of the same name is reused, so a retake with the same imageName
        // overwrites the earlier photo.
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            file.setReadable(true)
            file.setWritable(true)
        }
        file.setReadable(true)
        file.setWritable(true)
        // Up to API 19 a plain file Uri is passed; later versions share a FileProvider content
        // Uri, since file Uris handed to other apps throw on API 24+. The authority string must
        // match the provider declared in the manifest.
        val photoUri: Uri = if (Build.VERSION.SDK_INT <= 19) {
            Uri.fromFile(file)
        } else {
            FileProvider.getUriForFile(this, getString(R.string.file_provider), file)
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        // Both extras only hint at the front camera, and camera apps may ignore them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
        } else {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
        }
        // The result comes back with request code cameraRequest (0).
        startActivityForResult(intent, cameraRequest)
    }

}
