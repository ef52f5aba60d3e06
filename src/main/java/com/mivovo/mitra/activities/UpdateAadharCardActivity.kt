/*
 * Collects an Aadhar number, name, father's name, date of birth and front and back card images,
 * and hands them to UpdateAadharPanPresenter once the user confirms. Images come either from the
 * camera, which writes into a file this screen creates under filesDir/Update, or from a gallery
 * pick whose bytes are copied into that same folder. In both cases the file is rewritten upright
 * and scaled as a PNG, its path and name are stored for the chosen side, and a preview is loaded
 * with Glide. fileTypeFlag is set in selectImage before any picker starts, and every result
 * handler reads it to learn which side the image belongs to. The presenter reports back through
 * the IUpdateAadharPan callbacks; onUploadSuccess, onUploadFailed, noInternetConnection and
 * reloadOnConnectionFailure each dismiss the "CP_Update" progress shown when the upload starts.
 */
package com.mivovo.mitra.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.databinding.ActivityUpdateAadharBinding
import com.mivovo.mitra.interfaces.IUpdateAadharPan
import com.mivovo.mitra.presenters.UpdateAadharPanPresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.DateTimeUtils
import com.mivovo.mitra.utils.FileUtils
import com.mivovo.mitra.utils.FileUtilsCapture
import com.mivovo.mitra.utils.NetworkUtil
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar

/**
 * Receives clicks from the four views registered in initializer, and gets the presenter's results
 * through the IUpdateAadharPan callbacks at the end of the class.
 */
class UpdateAadharCardActivity() : BaseActivity(), View.OnClickListener, IUpdateAadharPan {
    lateinit var binding: ActivityUpdateAadharBinding
    private lateinit var presenter: UpdateAadharPanPresenter
    lateinit var mProgress: CustomProgress
    /**
     * Copied from the "flag" intent extra through a string template, so a missing extra becomes
     * the text "null", which is not "PAN" and therefore selects the Aadhar type.
     */
    private var flag = ""
    /**
     * Sent as text in the first presenter argument; Submit acts only while this equals
     * Constants.UPDATION_AADHAR_TYPE.
     */
    private var updationType = 0
    /**
     * Keeps "update.png" until an image for the front is saved, then becomes "frontAadhar.png";
     * the same rule holds for imageNameBack with "backAadhar.png".
     */
    var imageNameFront = "update.png"
    var imageNameBack = "update.png"
    /**
     * Empty until an image for that side is saved. Validation requires a front path, but the back
     * path may still be "" when the form is sent.
     */
    var imagePathFront = ""
    var imagePathBack = ""
    /**
     * The last gallery Uri; the background copy thread in handleImageRequest reads it again.
     */
    private var imageUri: Uri? = null
    /**
     * Set only in the GALLERY_REQUEST_CODE branch of onActivityResult, from the picked file's
     * name.
     */
    private var extension = ""
    /**
     * Holds "frontAadhar" or "backAadhar" and doubles as the base file name, for example
     * "frontAadhar.png". Every result handler treats any value other than "frontAadhar" as the
     * back side.
     */
    var fileTypeFlag = ""

    /**
     * Subfolder of filesDir that receives the camera and gallery images; it is also the name
     * handed to the FileUtils hidden-folder helpers.
     */
    private var imageFolder = "Update"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateAadharBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializer()
    }


    /**
     * Must run after setContentView because it uses binding. It fixes the title and type, creates
     * the presenter and the progress dialog, and wires the listeners.
     */
    private fun initializer() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        flag = "${intent.getStringExtra("flag")}"
        if (flag == "PAN") {
            title = "Update PAN"
            updationType = Constants.UPDATION_PAN_TYPE
        } else {
            title = "Update Aadhar Number"
            updationType = Constants.UPDATION_AADHAR_TYPE
        }
        presenter = UpdateAadharPanPresenter(this)
        mProgress = UserInterfaceUtils.initProgress(this)
        binding.llUpload.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        binding.ivFrontAadhar.setOnClickListener(this)
        binding.ivBackAadhar.setOnClickListener(this)
        // With no input type the keyboard does not open, so the date picker below is the only way
        // to fill this field.
        binding.etAadharDob.inputType = InputType.TYPE_NULL
        // isCurrent is false, so no minimum date is set and past birth dates can be chosen.
        binding.etAadharDob.setOnClickListener { showDatePicker(binding.etAadharDob, false) }
    }

    /**
     * Opens on today's date. The picked date is written into textView, and when isCurrent is true
     * the days before today are disabled.
     */
    private fun showDatePicker(textView: TextView, isCurrent: Boolean) {
        val datePickerDialog: DatePickerDialog = DatePickerDialog(
            this,
            { view, year, month, dayOfMonth ->
                val calendar = Calendar.getInstance()
                // DatePicker months are zero-based like Calendar's, so they pass straight through;
                // picking 5 March 2001 gives month 2.
                calendar.set(year, month, dayOfMonth)
                textView.text = DateTimeUtils.getDatesTime("dd-MM-yyyy", calendar.time)
                textView.setTextColor(ContextCompat.getColor(this, android.R.color.black))
                // Removes the error that isDataAadharValidated sets when no date was chosen.
                textView.error = null
            },
            Calendar.getInstance().get(Calendar.YEAR),
            Calendar.getInstance().get(Calendar.MONTH),
            Calendar.getInstance().get(Calendar.DAY_OF_MONTH),
        )
        // Subtracting one second keeps today selectable while blocking every earlier day.
        if (isCurrent) datePickerDialog.datePicker.minDate = Calendar.getInstance().timeInMillis - 1000
        datePickerDialog.show()
    }

    /**
     * Asks FileUtils to delete the image folder so saved card images are not kept after the screen
     * closes.
     */
    override fun onDestroy() {
        super.onDestroy()
        FileUtils.deleteHiddenFolder(imageFolder)
    }

    /**
     * Makes the action-bar Up arrow behave like Back.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * The two image views open the source chooser for their side. Submit validates the form and
     * asks for confirmation before anything is sent.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivFrontAadhar -> {
                selectImage("frontAadhar")
            }
            R.id.ivBackAadhar -> {
                selectImage("backAadhar")
            }
            R.id.btnSubmit -> {
                // Only the Aadhar type is submitted here; for any other type, Submit does nothing.
                if (updationType == Constants.UPDATION_AADHAR_TYPE) {
                    if (isDataAadharValidated()) {
                        Log.d(
                            "Aadhar Data",
                            "$updationType  $imagePathFront  $imagePathBack  $imageNameFront  $imageNameBack"
                        )
                        // submitAadharForm() only builds the Yes listener here; the upload starts
                        // when Yes is tapped, and No passes a null listener, which just closes the
                        // dialog.
                        UserInterfaceUtils.showConfirmationDialog(
                            this,
                            getString(R.string.title_confirm),
                            "Are you sure you want to update aadhar number?",
                            getString(R.string.btn_yes),
                            getString(R.string.btn_no),
                            submitAadharForm(), null
                        )
                    }
                }
            }
        }
    }

    /**
     * The listener reads the fields when Yes is tapped, not when the dialog is built. Only the
     * number is trimmed; the name, father's name and date go as typed. Network availability is
     * checked at that moment and passed as the last argument for the presenter to act on.
     */
    private fun submitAadharForm(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { _, _ ->
            mProgress.showDialog("CP_Update")
            presenter.updateAadharCard(
                "$updationType",
                binding.etAadharNumber.text.trim().toString(),
                SharedPreferencesHelper.getPref(this, Constants.SP_USERID),
                imagePathFront,
                imagePathBack,
                imageNameFront,
                imageNameBack,
                SharedPreferencesHelper.getPref(this, Constants.SP_ON_ROLL),
                binding.etAadharName.text.toString(),
                binding.etAadharFatherName.text.toString(),
                binding.etAadharDob.text.toString(),
                NetworkUtil.isNetworkAvailable(this)
            )
        }
    }

    /**
     * The chosen option is matched by its label text. fileTypeFlag is set before the camera or
     * gallery starts so the result handler can tell which side to update.
     */
    private fun selectImage(fileNameAadhar: String) {
        val options =
            arrayOf<CharSequence>(
                "Camera",
                "Gallery"
            )
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Choose Image")

        builder.setItems(options) { dialog, item ->
            if (options[item] == "Camera") {
                fileTypeFlag = fileNameAadhar
                startCamera(imageFolder, "$fileNameAadhar.png")
            } else if (options[item] == "Gallery") {
                fileTypeFlag = fileNameAadhar
                resultLauncherChooseGallery.launch(FileUtils.getPickImageIntent(this))
            }
        }

        builder.show()
    }

    /**
     * Prepares the exact file the camera app will write: the folder is created if needed, and an
     * existing file is deleted and recreated empty. If the delete fails, the old file stays in
     * place.
     */
    private fun startCamera(imageFolder: String, filename: String) {
        val root = this.filesDir.absolutePath
        val folderFile = File(root, "/$imageFolder")
        if (!folderFile.exists()) {
            folderFile.mkdirs()
        }
        val file = File(folderFile, filename)
        // Records the target's absolute path in the path field.
        path = file.absolutePath
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            file.setReadable(true)
            file.setWritable(true)
        } else if (file.exists()) {
            if (file.delete()) {
                try {
                    file.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        file.setReadable(true)
        file.setWritable(true)

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1) // Selfie mode

        var cameraImageUri: Uri? = null
        // Up to KITKAT a plain file Uri is passed. Later versions get a FileProvider content Uri
        // whose authority comes from R.string.file_provider, so the camera app can write into this
        // app's private filesDir.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            cameraImageUri = Uri.fromFile(file)
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            cameraImageUri =
                FileProvider.getUriForFile(this, getString(R.string.file_provider), file)
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)

        // These front-lens extras are not part of the MediaStore API, so a camera app may ignore
        // them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            intent.putExtra(
                "android.intent.extras.LENS_FACING_FRONT",
                1
            )
        } else {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
        }
        // The outcome arrives in resultLauncher, which reads the file back using fileTypeFlag.
        resultLauncher.launch(intent)
    }

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the activity starts. The result code is not checked; handleImageRequest does nothing when
     * the intent or its data is null.
     */
    @SuppressLint("Recycle", "Range")
    private val resultLauncherChooseGallery =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            handleImageRequest(data)
        }

    private var path: String = ""


    /**
     * On RESULT_OK it decodes the camera's file filesDir/Update/<fileTypeFlag>.png, rewrites it
     * upright and scaled at the same path, stores the path and name for that side, and shows a
     * preview. Glide's memory and disk caches are skipped because each side keeps reusing the same
     * file path, so a new capture must be read from disk.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val rootPath = this.filesDir.absolutePath + "/" + imageFolder
                val imagePath = File(rootPath, "${fileTypeFlag}.png")
                val myBitmap = BitmapFactory.decodeFile(imagePath.absolutePath)
                saveImagesCameraInternal(myBitmap, imagePath.absolutePath)
                if(fileTypeFlag == "frontAadhar"){
                    imagePathFront = imagePath.absolutePath
                    imageNameFront = "${fileTypeFlag}.png"
                    if (imagePathFront.isNotEmpty()) {
                        Glide.with(this)
                            .load(File(imagePathFront))
                            .apply(RequestOptions.skipMemoryCacheOf(true))
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                            .into(binding.ivFrontAadhar)
                    }
                }else{
                    imagePathBack = imagePath.absolutePath
                    imageNameBack = "${fileTypeFlag}.png"
                    if (imagePathBack.isNotEmpty()) {
                        Glide.with(this)
                            .load(File(imagePathBack))
                            .apply(RequestOptions.skipMemoryCacheOf(true))
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                            .into(binding.ivBackAadhar)
                    }else{
                        UserInterfaceUtils.showToast(this@UpdateAadharCardActivity, "Image not taken")
                    }
                }
            } else {
                UserInterfaceUtils.showToast(this, "Image not taken")
            }
        }

    /**
     * Decodes the picked image, then copies its raw bytes to filesDir/Update/<fileTypeFlag>.png on
     * a background thread. Afterwards the UI thread orients and rewrites that file and updates the
     * chosen side. It returns the destination path at once, before the copy finishes; for a back
     * pick that is .../Update/backAadhar.png.
     */
    private fun handleImageRequest(data: Intent?): String {
        if (data?.data != null) {
            imageUri = data.data
            // Keeps the Uri's path part in queryImageUrl; for a content Uri this is not a
            // filesystem path.
            queryImageUrl = imageUri!!.path!!
            // Decodes the full-size image on the calling thread; the result is null when the data
            // cannot be decoded, and then nothing is saved and "" is returned.
            val bitmap: Bitmap? = getBitmapFromUri(imageUri!!)
            if (bitmap == null) {
                UserInterfaceUtils.showToast(this, "Image not taken")
                return ""
            }
            // A single mkdir is enough because filesDir already exists.
            val myPath = File(this.filesDir.toString(), imageFolder)
            if (!myPath.exists()) myPath.mkdir()
            val myPathBitmap = File(myPath, "${fileTypeFlag}.png")
            if (!myPathBitmap.exists()) {
                try {
                    myPathBitmap.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // Tag "CP_SaveImage" covers only this local save; the upload uses the separate tag
            // "CP_Update".
            mProgress.showDialog("CP_SaveImage")
            // The copy runs off the main thread. The preview and path update wait for it on the
            // UI thread, so they see the finished file.
            Thread(Runnable {
                try {
                    try {
                        // Opening the stream truncates an earlier image for the same side before
                        // the new bytes are written.
                        val fileOutputStream = FileOutputStream(myPathBitmap)
                        // The picked file is copied as it is, so that saveImagesCameraInternal
                        // below still reads its orientation before writing the upright PNG.
                        contentResolver.openInputStream(imageUri!!)?.use { it.copyTo(fileOutputStream) }
                        fileOutputStream.flush()
                        fileOutputStream.close()
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    runOnUiThread {
                        mProgress.dismissDialog("CP_SaveImage")
                        // The bitmap decoded before the thread started is rotated by the
                        // orientation read from the freshly copied file, then written over it as a
                        // scaled PNG.
                        saveImagesCameraInternal(bitmap!!, myPathBitmap.absolutePath)
                        if(fileTypeFlag == "frontAadhar"){
                            imagePathFront = myPathBitmap.absolutePath
                            imageNameFront = "${fileTypeFlag}.png"
                            if (imagePathFront.isNotEmpty()) {
                                Glide.with(this)
                                    .load(File(imagePathFront))
                                    .apply(RequestOptions.skipMemoryCacheOf(true))
                                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                                    .into(binding.ivFrontAadhar)
                            }
                        }else{
                            imagePathBack = myPathBitmap.absolutePath
                            imageNameBack = "${fileTypeFlag}.png"
                            if (imagePathBack.isNotEmpty()) {
                                Glide.with(this)
                                    .load(File(imagePathBack))
                                    .apply(RequestOptions.skipMemoryCacheOf(true))
                                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                                    .into(binding.ivBackAadhar)
                            }else{
                                UserInterfaceUtils.showToast(this@UpdateAadharCardActivity, "Image not taken")
                            }
                        }

                    }
                } catch (e: Exception) {
                    // Errors while handing the result back to the UI thread are ignored
                }
            }).start()
            // A caller that reads this file straight away may still find it empty or being
            // written.
            return myPathBitmap.absolutePath
        }
        return ""
    }

    /**
     * Checks run in order and stop at the first failure, which gets an error or a toast; field
     * errors also take focus. Only the trimmed length of the number is tested: " 12345 " has
     * length 5 and gets the second message, while any 12 or more characters pass.
     */
    private fun isDataAadharValidated(): Boolean {
        if (binding.etAadharNumber.text.trim().length == 0) {
            binding.etAadharNumber.error = "Please enter valid aadhar number"
            binding.etAadharNumber.requestFocus()
            return false
        }
        if (binding.etAadharNumber.text.trim().length in 1..11) {
            binding.etAadharNumber.error = "Please enter valid aadhar number as per aadhar card"
            binding.etAadharNumber.requestFocus()
            return false
        }
        if (binding.etAadharName.text.trim().length == 0) {
            binding.etAadharName.error = "Please enter valid aadhar name as per aadhar card"
            binding.etAadharName.requestFocus()
            return false
        }
        if (binding.etAadharFatherName.text.trim().length == 0) {
            binding.etAadharFatherName.error = "Please enter valid father name as per aadhar card"
            binding.etAadharFatherName.requestFocus()
            return false
        }
        // The field cannot be typed into, so empty here means no date has been picked yet.
        if (binding.etAadharDob.text.trim().length == 0) {
            binding.etAadharDob.error = "Please select valid date of birth as per aadhar card"
            binding.etAadharDob.requestFocus()
            return false
        }
        // Only the front image is required; a missing back image does not stop submission.
        if (imagePathFront.trim() == "") {
            UserInterfaceUtils.showToast(this, "Please upload your aadhar card")
            return false
        }
        return true
    }

    /**
     * Writes a scaled copy to the file that FileUtils.createHiddenFile returns for this folder and
     * name. No orientation correction is applied. Only FileNotFoundException is caught, so other
     * IOExceptions reach the caller. Android ignores the quality value for PNG.
     */
    private fun saveImages(bitmap: Bitmap, folderFile: String, filename: String) {
        val imagePath = FileUtils.createHiddenFile(folderFile, filename)
        val outStream: FileOutputStream
        val compressImg: Bitmap
        try {
            outStream = FileOutputStream(imagePath)
            compressImg = FileUtils.scaleBitmap(bitmap, 1000)

            compressImg.compress(Bitmap.CompressFormat.PNG, 100, outStream)
            outStream.flush()
            outStream.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the EXIF orientation of the file at path and applies it to bitmap. Rotations of 90,
     * 180 and 270 are turned upright, while normal, undefined and flipped values leave the bitmap
     * as it is. It then overwrites the same file with a version scaled through
     * FileUtils.scaleBitmap and saved as PNG, for which Android ignores the quality 50.
     */
    fun saveImagesCameraInternal(bitmap: Bitmap, path: String) {
        val ei: ExifInterface
        var rotatedBitmap: Bitmap? = null
        // ExifInterface is built outside the try below, so an IOException while reading it reaches
        // the caller.
        ei = ExifInterface(path)
        val orientation: Int =
            ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotatedBitmap = FileUtils.rotateImage(bitmap, 90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotatedBitmap = FileUtils.rotateImage(bitmap, 180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotatedBitmap = FileUtils.rotateImage(bitmap, 270f)

            ExifInterface.ORIENTATION_NORMAL -> rotatedBitmap = bitmap
            else -> rotatedBitmap = bitmap
        }
        try {
            val outStream: FileOutputStream
            val compressImg: Bitmap

            outStream = FileOutputStream(File(path))
            compressImg = FileUtils.scaleBitmap(rotatedBitmap!!, 500)
            compressImg.compress(Bitmap.CompressFormat.PNG, 50, outStream)
            outStream.flush()
            outStream.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

    }


    private var queryImageUrl: String = ""
    /**
     * Handles results sent with Constants.CAMERA_REQUEST_CODE or GALLERY_REQUEST_CODE, using the
     * FileUtils hidden-file helpers rather than filesDir/Update. Both branches save through
     * saveImages, so no EXIF rotation happens on this path. Other request codes go only to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.CAMERA_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The camera is expected to have written its image to this FileUtils path;
                // saveImages then writes the scaled copy for the chosen side back under the same
                // folder and name.
                val capturePath = FileUtils.getHiddenFilePath(imageFolder, "${fileTypeFlag}.png")
                val myBitmap = BitmapFactory.decodeFile(capturePath)
                data?.data.toString()
                saveImages(myBitmap, imageFolder, "${fileTypeFlag}.png")
                if(fileTypeFlag == "frontAadhar"){
                imagePathFront = FileUtils.getHiddenFilePath(imageFolder, "${fileTypeFlag}.png")
                    imageNameFront = "${fileTypeFlag}.png"
                    if (imagePathFront.isNotEmpty()) {
                        Glide.with(this)
                            .load(File(imagePathFront))
                            .apply(RequestOptions.skipMemoryCacheOf(true))
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                            .into(binding.ivFrontAadhar)
                    }

            }else{
                imagePathBack = FileUtils.getHiddenFilePath(imageFolder, "${fileTypeFlag}.png")
                    imageNameBack = "${fileTypeFlag}.png"
                    if (imagePathBack.isNotEmpty()) {
                        Glide.with(this)
                            .load(File(imagePathBack))
                            .apply(RequestOptions.skipMemoryCacheOf(true))
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                            .into(binding.ivBackAadhar)
                    }else{
                        UserInterfaceUtils.showToast(this@UpdateAadharCardActivity, "Image not taken")
                    }
            }
            } else {
                UserInterfaceUtils.showToast(this, "Image not taken")
            }

        } else if (requestCode == Constants.GALLERY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                val uri: Uri = data?.data!!
                // Asks the provider for the MediaStore DATA column to get a filesystem path for
                // the pick. If the query returns no cursor, picturePath stays null and the toast
                // below is shown.
                val projection = arrayOf(MediaStore.MediaColumns.DATA)
                val cursor: Cursor? =
                    contentResolver.query(uri, projection, null, null, null)
                cursor?.moveToFirst()
                val columnIndex: Int? = cursor?.getColumnIndex(projection[0])
                val picturePath: String? = cursor?.getString(columnIndex!!)
                cursor?.close()
                val fileName = "${FileUtilsCapture.getFileName(this, uri)}"
                // Takes the text after the last dot, or the whole name when there is no dot:
                // "card.JPG" gives "JPG", while "scan" gives "scan".
                val extension = fileName.substring(fileName.lastIndexOf(".") + 1)

                if (picturePath != null) {
                    val bmp = BitmapFactory.decodeFile(picturePath)
                    saveImages(bmp, imageFolder, "${fileTypeFlag}.png")
                    if(fileTypeFlag == "frontAadhar"){
                        imagePathFront = FileUtils.getHiddenFilePath(imageFolder, "${fileTypeFlag}.png")
                        this@UpdateAadharCardActivity.extension = extension
                        imageNameFront = "${fileTypeFlag}.png"
                        FileUtils.getHiddenFilePath(imageFolder, "${fileTypeFlag}.png")
                        Glide.with(this)
                            .load(File(imagePathFront))
                            .apply(RequestOptions.skipMemoryCacheOf(true))
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                            .into(binding.ivFrontAadhar)
                    }else {
                        imagePathBack = FileUtils.getHiddenFilePath(imageFolder, "${fileTypeFlag}.png")
                        this@UpdateAadharCardActivity.extension = extension
                        imageNameBack = "${fileTypeFlag}.png"
                        FileUtils.getHiddenFilePath(imageFolder, "${fileTypeFlag}.png")
                        Glide.with(this)
                            .load(File(imagePathBack))
                            .apply(RequestOptions.skipMemoryCacheOf(true))
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                            .into(binding.ivBackAadhar)
                    }
                } else {
                    UserInterfaceUtils.showToast(this, "Something goes wrong, Please try again later")
                }
            }else {
                UserInterfaceUtils.showToast(this, "Image not taken")
            }
        }

    }

    /**
     * Declared as a Context extension inside the activity so it can be called as a plain function
     * here. It opens the Uri read-only and decodes the full image, or uses options when given.
     * openFileDescriptor can throw FileNotFoundException, and handleImageRequest calls this
     * without options.
     */
    @Throws(IOException::class)
    fun Context.getBitmapFromUri(uri: Uri, options: BitmapFactory.Options? = null): Bitmap? {
        val parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r")
        val fileDescriptor = parcelFileDescriptor?.fileDescriptor
        val bitmap = when {
            options != null -> BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
            else -> BitmapFactory.decodeFileDescriptor(fileDescriptor)
        }
        parcelFileDescriptor?.close()
        return bitmap
    }


    /**
     * finish() closes the screen, which leads to onDestroy and the deletion of the image folder.
     */
    override fun onUploadSuccess(message: String) {
        mProgress.dismissDialog("CP_Update")
        if (message.isNotEmpty()) UserInterfaceUtils.showToast(this ,message)
        finish()
    }

    /**
     * The screen stays open with its entered data so the user can submit again. A non-empty
     * message and the generic error can both be toasted when handleErrors from BaseActivity
     * returns false.
     */
    override fun onUploadFailed(throwable: Throwable?, message: String) {
        mProgress.dismissDialog("CP_Update")
        if (message.isNotEmpty()) UserInterfaceUtils.showToast(this ,message)
        if (throwable != null) {
            if (!handleErrors(throwable)) UserInterfaceUtils.showToast(this, getString(R.string.error_msg))
        }
    }

    /**
     * The folderName argument is not used; the activity's own imageFolder is deleted instead.
     */
    override fun cleanUp(folderName: String) {
        FileUtils.deleteHiddenFolder(imageFolder)
    }

    /**
     * Opens NoConnectionActivity on top; this screen stays in the back stack with its data.
     */
    override fun noInternetConnection() {
        mProgress.dismissDialog("CP_Update")
        startActivity(Intent(this, NoConnectionActivity::class.java))
    }

    /**
     * Only hides the upload progress; the form keeps its state for another try.
     */
    override fun reloadOnConnectionFailure() {
        mProgress.dismissDialog("CP_Update")
    }
}
