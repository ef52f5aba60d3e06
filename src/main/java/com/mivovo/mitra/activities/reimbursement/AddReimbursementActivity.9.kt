package com.mivovo.mitra.activities.reimbursement

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mivovo.mitra.R
import com.mivovo.mitra.activities.BaseActivity
import com.mivovo.mitra.activities.NoConnectionActivity
import com.mivovo.mitra.adapter.SpinnerReimburseTypeAdapter
import com.mivovo.mitra.adapter.UI
import com.mivovo.mitra.databinding.ActivityAddReimbursementBinding
import com.mivovo.mitra.interfaces.IUploadImage
import com.mivovo.mitra.interfaces.asset.IReimburseType
import com.mivovo.mitra.pojo.gson.Reimburse.getReimbursementType.ReimburseTypeData
import com.mivovo.mitra.presenters.reimburse.UploadImagePresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.FileUtils
import com.mivovo.mitra.utils.FileUtilsCapture
import com.mivovo.mitra.utils.UserInterfaceUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AddReimbursementActivity : BaseActivity() ,IReimburseType, IUploadImage ,View.OnClickListener,UI {
    private lateinit var binding: ActivityAddReimbursementBinding
    private lateinit var mProgress: CustomProgress

    private var adapter: SpinnerReimburseTypeAdapter? = null

    private lateinit var presenter1: UploadImagePresenter
    private val cameraRequest = 10
    private val galleryRequest = 11

    private var imageFilePath: String = ""
    private var imageName = ""
    private var imageFolder = "mitra_reimburse"

    /**
     * Removes the attachment folder so picked and captured files do not outlive this screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        FileUtils.deleteHiddenFolderInternal(this, imageFolder)
    }

    override fun updateUI() {
        // Hides the capture button once five attachments are held and shows it again below that.
        if (presenter1.getImagePaths().size < 5) {
            binding.ivCapture.visibility = View.VISIBLE
        } else {
            binding.ivCapture.visibility = View.GONE
        }
    }
    /**
     * Opens the URI read-only and closes the descriptor once decoding returns; the decoded bitmap
     * does not depend on it.
     */
    fun Context.getBitmapFromUri(uri: Uri, options: BitmapFactory.Options? = null): Bitmap? {
        val parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r")
        val fileDescriptor = parcelFileDescriptor?.fileDescriptor
        val bitmap = if (options != null) {
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
        } else {
            BitmapFactory.decodeFileDescriptor(fileDescriptor)
        }
        parcelFileDescriptor?.close()
        return bitmap
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == cameraRequest && resultCode == RESULT_OK) {
            // Decodes whatever file imageFilePath names, so that path must already point at the
            // captured image.
            val bitmap = BitmapFactory.decodeFile(imageFilePath)
            val internalStoragePath = data?.data.toString()
            presenter1.saveImages(bitmap, imageFolder, imageName)
            presenter1.addImage(imageFilePath, "png")
            binding.rvImages.adapter?.notifyDataSetChanged()
        } else if (requestCode == galleryRequest && resultCode == RESULT_OK) {
            val bitmap = getBitmapFromUri(data?.data!!)
            val f = File(filesDir.toString(), imageFolder)
            if (!f.exists()) {
                f.mkdir()
            }
            // The recorded path is filesDir/imageFolder/imageName, the same folder and name handed
            // to saveImages.
            imageFilePath = File(f, imageName).absolutePath
            presenter1.saveImages(bitmap!!, imageFolder, imageName)
            presenter1.addImage(imageFilePath, "png")
            binding.rvImages.adapter?.notifyDataSetChanged()
        }else if (requestCode==20 && resultCode==RESULT_OK){
            // Picked document: copy it into the image folder, keeping its extension
            val selectedFileUri = data!!.data
            val parent: String = filesDir.absolutePath
            val file = File(parent, imageFolder)
            if (!file.exists()) {
                file.mkdir()
            }
            val fileName = FileUtilsCapture.getFileName(this,selectedFileUri!!).toString()
            // Takes the text after the last dot, so "bill.pdf" gives "pdf" and the copy is named
            // "$imageName.pdf". With no dot, lastIndexOf is -1 and the whole name is used.
            val type = fileName.substring(fileName.lastIndexOf(".")+1)
            val finalFile = File(file, "$imageName.$type")
            val copied = presenter1.copy(this, selectedFileUri, finalFile)
            presenter1.addImage(copied,type)
            binding.rvImages.adapter?.notifyDataSetChanged()
        }
        // Rechecks the five-attachment limit after every result, including cancelled ones.
        if (presenter1.getImagePaths().size < 5) {
            binding.ivCapture.visibility = View.VISIBLE
        } else {
            binding.ivCapture.visibility = View.GONE
        }
    }

    companion object {
        fun onDateSet(
            activity: AddReimbursementActivity,
            tvDate: TextView,
            picker: DatePicker?,
            year: Int,
            month: Int,
            day: Int
        ) {
            val calendar = Calendar.getInstance()
            // Calendar months are zero-based, matching what DatePicker passes; the time of day
            // stays at the current time.
            calendar.set(year, month, day)
            val date = calendar.time
            val serverFormat = "dd MMM yyyy "
            tvDate.text = activity.getDateTime(serverFormat, date)

            tvDate.setTextColor(ContextCompat.getColor(activity, android.R.color.black))
            // Clears any validation error left on the field by an earlier empty submit.
            tvDate.error = null
        }

        private fun onDialogButtonClicked(tvDate: TextView, di: DialogInterface?, i: Int) {
            when (i) {
                DialogInterface.BUTTON_NEUTRAL -> {}
                DialogInterface.BUTTON_NEGATIVE -> {
                    // Only the negative button clears the date; neutral and positive leave it as
                    // it is.
                    tvDate.text = ""
                }
                DialogInterface.BUTTON_POSITIVE -> {}
            }
        }
    }

    private fun getDateTime(dateFormat: String, date: Date): String {
        // Locale.US keeps month abbreviations in English whatever the device locale.
        val sdf = SimpleDateFormat(dateFormat, Locale.US)
        return sdf.format(date)
    }

    private fun dismissAllDialog() {
        // Both keys must match the ones used when the progress dialogs were shown.
        mProgress.dismissDialog("CP_GetReimbursementType")
        mProgress.dismissDialog("CP_ADD")
    }

    override fun reloadOnConnectionFailure() {
        dismissAllDialog()
        webInitService()
    }

    override fun notify(msg: String?) {
        dismissAllDialog()
        if (!msg.isNullOrEmpty()) {
            UserInterfaceUtils.showToast(this, msg)
        }
        // Closes the screen even when no message is shown.
        finish()
    }


    override fun gotReimburseTypeData(reimburseList: MutableList<ReimburseTypeData>) {
        mProgress.dismissDialog("CP_GetReimbursementType")
        dismissAllDialog()
        // An empty list leaves the spinner as it was. The first non-empty list creates the
        // adapter, and later lists update it in place.
        if (reimburseList.isNotEmpty()) {
            if (adapter != null) {
                adapter?.updateData(reimburseList)
            } else {
                adapter = SpinnerReimburseTypeAdapter(this, reimburseList)
                binding.spReimburseType.adapter = this.adapter
            }
        }
    }

    override fun onError(t: Throwable?) {
        dismissAllDialog()
        if (!handleErrors(t)) {
            UserInterfaceUtils.showToast(this, resources.getString(R.string.error_msg))
        }
    }

    override fun onUploadSuccess(message: String) {
        mProgress.dismissDialog("CP_ADD")
        dismissAllDialog()
        if (message.isNotEmpty()){
            UserInterfaceUtils.showToast(this, message)
        }
        finish()
    }

    override fun onUploadFailed(throwable: Throwable?, message: String) {
        mProgress.dismissDialog("CP_ADD")
        dismissAllDialog()
        if (message.isNotEmpty()){
            UserInterfaceUtils.showToast(this, message)
        }
        // The screen stays open here so the user can retry. The generic toast appears only when
        // handleErrors does not deal with the error.
        if (throwable != null && !handleErrors(throwable)) {
            UserInterfaceUtils.showToast(this, getString(R.string.error_msg))
        }
    }

    override fun cleanUp(folderName: String) {
        dismissAllDialog()
        FileUtils.deleteHiddenFolderInternal(this, folderName)
    }

    override fun noInternetConnection() {
        dismissAllDialog()
        startActivity(Intent(this, NoConnectionActivity::class.java))
    }

    fun clearOthers() {
        binding.clOthers.etOtherDate.setText("")
        binding.clOthers.etOtherAmount.setText("")
        binding.clOthers.etOtherReason.setText("")
    }
}
