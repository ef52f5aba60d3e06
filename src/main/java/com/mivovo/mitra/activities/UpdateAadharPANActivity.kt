/*
 * Collects either a PAN or an Aadhar number plus a photo or PDF of the card, checks them, and
 * hands them to UpdateAadharPanPresenter for upload. The "flag" extra picks the mode in
 * initializer. That mode decides which field is shown, which checks run on submit, and the file
 * name "$flag.png" or "$flag.pdf" used under filesDir/imageFolder. The three pick routes (the
 * camera launcher, the gallery launcher and the PDF chooser handled in onActivityResult) end by
 * setting imagePath and imageName, which the submit listeners read when the user confirms. The
 * IUpdateAadharPan callbacks other than cleanUp close the "CP_Update" progress dialog opened on
 * submit.
 */
package com.mivovo.mitra.activities

import android.app.AlertDialog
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
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.databinding.ActivityUpdateAadharNumberBinding
import com.mivovo.mitra.interfaces.IUpdateAadharPan
import com.mivovo.mitra.presenters.UpdateAadharPanPresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.FileUtils
import com.mivovo.mitra.utils.FileUtilsCapture
import com.mivovo.mitra.utils.NetworkUtil
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils
import com.google.android.gms.common.util.IOUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.regex.Pattern

class UpdateAadharPANActivity : BaseActivity(), View.OnClickListener, IUpdateAadharPan {

    /**
     * Set in initializer to Constants.UPDATION_PAN_TYPE or UPDATION_AADHAR_TYPE; onClick uses it
     * to pick the checks, and the presenter receives it as a string.
     */
    private var updationType: Int = 0
    /**
     * Holds the "flag" extra and also names the saved files, so in PAN mode a camera shot lands in
     * filesDir/Update/PAN.png.
     */
    private var flag = ""
    /**
     * Folder under filesDir that holds the picked file; onDestroy and cleanUp pass it to
     * FileUtils.deleteHiddenFolder.
     */
    private var imageFolder = "Update"
    /**
     * Name sent with the upload; each image route replaces it with "$flag.png", and the PDF route
     * replaces it with the chosen file's display name.
     */
    private var imageName = "update.png"
    /**
     * Absolute path of the file to upload. A blank value is how both validators detect that
     * nothing is attached, and the value keeps the last successful pick when a later pick is
     * cancelled.
     */
    private var imagePath = ""
    /**
     * Set by the gallery branch of onActivityResult to the picked name's extension, and to "pdf"
     * by the file branch.
     */
    private var extension = ""
    /**
     * Set by startCamera to the file the camera app is asked to write.
     */
    private var path = ""

    /**
     * The lateinit properties are assigned in onCreate and initializer; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: UpdateAadharPanPresenter
    lateinit var binding: ActivityUpdateAadharNumberBinding
    lateinit var mProgress: CustomProgress


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateAadharNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializer()
    }

    private fun initializer() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // getStringExtra returns null when the extra is absent, and toString on a null String?
        // gives the text "null". So only the exact text "PAN" selects PAN mode, and a missing
        // extra gives Aadhar mode with files named "null.png".
        flag = intent.getStringExtra("flag").toString()
        if (flag == "PAN") {
            title = "Update PAN"
            updationType = Constants.UPDATION_PAN_TYPE
            binding.tvLablePan.visibility = View.VISIBLE
            binding.etPan.visibility = View.VISIBLE
            binding.tvLableAadhar.visibility = View.GONE
            binding.etAadharNumber.visibility = View.GONE
            binding.tvUploadText.text = getString(R.string.upload_pan_card)

        } else {
            title = "Update Aadhar Number"
            updationType = Constants.UPDATION_AADHAR_TYPE
            binding.tvLablePan.visibility = View.GONE
            binding.etPan.visibility = View.GONE
            binding.tvLableAadhar.visibility = View.VISIBLE
            binding.etAadharNumber.visibility = View.VISIBLE
            binding.tvUploadText.text = getString(R.string.upload_aadhar_card)
        }

        // Both are created before any click listener is set, because the submit listeners and
        // handleImageRequest use them.
        presenter = UpdateAadharPanPresenter(this)
        mProgress = UserInterfaceUtils.initProgress(this)


        binding.llUpload.setOnClickListener(this)

        binding.btnSubmit.setOnClickListener(this)
    }


    /**
     * A rotation also destroys the activity, and no field is saved in a Bundle, so a pick does not
     * survive recreation. The same deletion follows finish() in onUploadSuccess.
     */
    override fun onDestroy() {
        super.onDestroy()
        FileUtils.deleteHiddenFolder(imageFolder)
    }

    /**
     * Treats the action bar's up arrow as back, so it closes this screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onClick(v: View?) {
        // Both views are wired to this listener in initializer; a null view matches neither
        // branch.
        when (v?.id) {
            R.id.llUpload -> {
                selectImage()
            }
            R.id.btnSubmit -> {
                // The Aadhar type runs the Aadhar checks, and every other value is treated as PAN.
                if (updationType == Constants.UPDATION_AADHAR_TYPE) {
                    if (isDataAadharValidated()) {
                        // The listener is built now but runs only on the Yes button; null is given
                        // as the action for No.
                        UserInterfaceUtils.showConfirmationDialog(this, getString(R.string.title_confirm), "Are you sure you want to update aadhar number?", getString(R.string.btn_yes), getString(R.string.btn_no), submitAadharForm(), null)
                    }
                } else {
                    if (isDataPANValidated()) {
                        UserInterfaceUtils.showConfirmationDialog(this, getString(R.string.title_confirm), "Are you sure you want to update PAN number?", getString(R.string.btn_yes), getString(R.string.btn_no), submitPanForm(), null)
                    }
                }
            }
        }
    }

    /**
     * Returns a listener rather than submitting at once, so the upload starts only from the
     * confirmation dialog. The lambda reads the trimmed number, imagePath, the user id and on-roll
     * preferences, and the network state when Yes is pressed, not when the dialog opens.
     */
    private fun submitAadharForm(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { _, _ ->
            mProgress.showDialog("CP_Update")
            presenter.updateAadharAndPan(
                updationType.toString(),
                binding.etAadharNumber.text.trim().toString(),
                SharedPreferencesHelper.getPref(this, Constants.SP_USERID),
                imagePath,
                imageName,
                SharedPreferencesHelper.getPref(this, Constants.SP_ON_ROLL),
                NetworkUtil.isNetworkAvailable(this)
            )
        }
    }

    /**
     * Differs from submitAadharForm only in sending the trimmed PAN field, so the presenter tells
     * the two apart by updationType.
     */
    private fun submitPanForm(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { _, _ ->
            mProgress.showDialog("CP_Update")
            presenter.updateAadharAndPan(
                updationType.toString(),
                binding.etPan.text.trim().toString(),
                SharedPreferencesHelper.getPref(this, Constants.SP_USERID),
                imagePath,
                imageName,
                SharedPreferencesHelper.getPref(this, Constants.SP_ON_ROLL),
                NetworkUtil.isNetworkAvailable(this)
            )
        }
    }

    //Select Image
    private fun selectImage() {
        // The when branches below match the options by their label text, so a label changed here
        // must be changed there too.
        val options = arrayOf<CharSequence>("Camera", "Gallery", "File")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Choose Image")
        // item is the index into options, so 1 gives "Gallery".
        builder.setItems(options, { dialog, item ->
            when {
                options[item] == "Camera" -> {
                    startCamera()
                }
                options[item] == "Gallery" -> {
                    // ACTION_PICK on the external image collection returns a content Uri, which
                    // handleImageRequest reads through the ContentResolver.
                    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    intent.type = "image/*"
                    resultLauncherChooseGallery.launch(Intent.createChooser(intent, "Select Picture"))
                }
                options[item] == "File" -> {
                    val intent = Intent()
                    intent.type = "application/pdf"
                    intent.action = Intent.ACTION_GET_CONTENT
                    // PDFs go through startActivityForResult and come back in onActivityResult
                    // with FILE_REQUEST_CODE, unlike the two image routes, which use registered
                    // launchers.
                    startActivityForResult(Intent.createChooser(intent, "Select Pdf"), Constants.FILE_REQUEST_CODE)
                }
            }
        })
        builder.show()

    }

    //Check the validation
    private fun isDataAadharValidated(): Boolean {
        if (binding.etAadharNumber.text.trim().isEmpty()) {
            binding.etAadharNumber.error = "Please enter valid aadhar number"
            binding.etAadharNumber.requestFocus()
            return false
        }
        if (binding.etAadharNumber.text.trim().length in 1..11) {
            binding.etAadharNumber.error = "Please enter valid aadhar number"
            binding.etAadharNumber.requestFocus()
            return false
        }
        // imagePath stays empty until a pick succeeds, so this blocks submit without an
        // attachment.
        if (imagePath.trim() == "") {
            UserInterfaceUtils.showToast(this, "Please upload your aadhar card")
            return false
        }
        return true
    }

    //Start Camera
    private fun startCamera() {

        // The camera app writes straight into this file through EXTRA_OUTPUT, so the folder and
        // file are prepared first; in PAN mode the target is filesDir/Update/PAN.png.
        val image = File(filesDir.absolutePath + "/" + imageFolder)
        if (!image.exists()) {
            image.mkdirs()
        }
        val myImageFile = File(image, "$flag.png")
        path = myImageFile.absolutePath

        // Create file if not exist.
        if (!myImageFile.exists()) {
            try {
                myImageFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            myImageFile.setReadable(true)
            myImageFile.setWritable(true)
        } else if (myImageFile.exists()) {
            val isDeleted = myImageFile.delete()
            if (isDeleted) {
                try {
                    myImageFile.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        myImageFile.setReadable(true)
        myImageFile.setWritable(true)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        intent.putExtra("android.intent.extras.CAMERA_FACING", 1)

        // Up to KITKAT a plain file Uri is passed. Later versions get a content Uri from
        // FileProvider, with the authority from R.string.file_provider, because newer platforms
        // refuse file Uris shared with another app.
        val cameraImageUri: Uri = if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            Uri.fromFile(myImageFile)
        } else {
            FileProvider.getUriForFile(this, getString(R.string.file_provider), myImageFile)
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
        // Ask for the front camera, using the extra the platform version understands
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
        } else {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
        }
        // The result comes back in resultLauncher, which rebuilds the same path from imageFolder
        // and flag.
        resultLauncher.launch(intent)
    }

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * registerForActivityResult requires; registering later, for example in a click handler,
     * throws.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            // Rebuilt exactly as startCamera built it, so the two path expressions must stay in
            // step.
            val folder = filesDir.absolutePath + "/" + imageFolder
            val file = File(folder, "$flag.png")
            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
            // Rotates the picture by its EXIF orientation and overwrites the file with a scaled
            // PNG before the path is recorded.
            saveImagesCameraInternal(bitmap, file.absolutePath)
            imagePath = file.absolutePath
            imageName = "$flag.png"
            if (imagePath.isNotEmpty()) {
                binding.ivUploadIcon.visibility = View.GONE
                binding.ivUpload.visibility = View.VISIBLE
                // Every shot reuses the same file name, so Glide's memory and disk caches are
                // turned off; with them on, a second shot at the same path could show the cached
                // first image.
                Glide.with(this).load(File(imagePath))
                    .apply(RequestOptions.skipMemoryCacheOf(true))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                    .into(binding.ivUpload)
            } else {
                binding.ivUploadIcon.visibility = View.VISIBLE
                binding.ivUpload.visibility = View.GONE
            }
        } else {
            // A cancelled or failed capture leaves imagePath as it was, so an earlier attachment
            // still counts for validation.
            binding.ivUploadIcon.visibility = View.VISIBLE
            binding.ivUpload.visibility = View.GONE
            UserInterfaceUtils.showToast(this, "Image not taken")
        }
    }


    /**
     * The checks run in order: empty, trimmed length 1 to 9, format, then attachment. Each failure
     * sets the error and focus and returns false. The format alone already demands exactly 10
     * characters, so the length test only gives earlier feedback.
     */
    private fun isDataPANValidated(): Boolean {
        validatePanCard(binding.etPan.text.trim().toString())
        if (binding.etPan.text.trim().isEmpty()) {
            binding.etPan.error = "Please enter valid pan number"
            binding.etPan.requestFocus()
            return false
        }
        if (binding.etPan.text.trim().length in 1..9) {
            binding.etPan.error = "Please enter valid pan number"
            binding.etPan.requestFocus()
            return false
        }
        // validatePanCard returns true on a mismatch, so true here means invalid; "abcde1234f"
        // fails because the pattern accepts upper-case letters only.
        if (validatePanCard(binding.etPan.text.trim().toString())) {
            binding.etPan.error = "Please enter valid pan number"
            binding.etPan.requestFocus()
            return false
        }
        if (imagePath.trim() == "") {
            UserInterfaceUtils.showToast(this, "Please upload your pan card")
            return false
        }
        return true
    }

    // Returns true when the PAN does NOT match the expected format
    private fun validatePanCard(pan: String): Boolean {
        // The pattern is five upper-case letters, four digits, then one upper-case letter.
        // matches() tests the whole string, so "ABCDE1234F" returns false (valid) and
        // "ABCDE1234FX" returns true.
        val regex = "[A-Z]{5}[0-9]{4}[A-Z]{1}"
        val p = Pattern.compile(regex)
        val m = p.matcher(pan)
        if (m.matches()) {
            Log.i("Matching", "Yes")
            return false
        } else {
            Log.i("Matching", "NO")
            return true
        }
    }

    //save image to internal memory
    private fun saveImages(bitmap: Bitmap, imageFolder: String, imageName: String) {
        val myImageFile = FileUtils.createHiddenFile(imageFolder, imageName)
        try {
            val fos = FileOutputStream(myImageFile)
            val newBitmap = FileUtils.scaleBitmap(bitmap, 500)
            // PNG is lossless, so the quality value 50 is ignored; any size reduction comes from
            // scaleBitmap with 500.
            newBitmap.compress(Bitmap.CompressFormat.PNG, 50, fos)
            fos.flush()
            fos.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Also registered as a property so that it exists before the activity starts. The result code
     * is not read, so handleImageRequest decides only by whether a Uri came back.
     */
    private val resultLauncherChooseGallery = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleImageRequest(result.data)
    }

    private fun handleImageRequest(data: Intent?) {
        //Get photo from Uri
        if (data?.data != null) {
            val uri = data.data
            // The bitmap is decoded on the main thread before the worker starts, so the worker
            // only copies the picked file. Content that cannot be decoded is not taken.
            val bitmap = getBitmapFromUri(this, uri!!)
            if (bitmap == null) {
                UserInterfaceUtils.showToast(this, "Something goes wrong, Please try again later")
                return
            }

            // Uses the same folder and "$flag.png" name as the camera route, so a gallery pick
            // replaces a camera shot of the same mode and the other way round.
            val folder = filesDir.absolutePath + "/" + imageFolder
            val file = File(folder)
            if (!file.exists()) {
                file.mkdirs()
            }
            val myImageFile = File(file, "$flag.png")

            // Create file if not exist.
            if (!myImageFile.exists()) {
                try {
                    myImageFile.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            // The tag "CP_SaveImage" pairs this dialog with its dismissal on the UI thread below.
            mProgress.showDialog("CP_SaveImage")
            // The copy runs off the main thread. View and Glide work is posted back with
            // runOnUiThread.
            object : Thread() {
                override fun run() {
                    try {
                        // Opening this stream truncates the file; if openInputStream returns null,
                        // use is skipped and the file stays empty.
                        val fos = FileOutputStream(myImageFile)
                        // The picked file is copied as it is, so that saveImagesCameraInternal
                        // below still reads its orientation before writing the upright PNG.
                        contentResolver.openInputStream(uri)?.use { it.copyTo(fos) }
                        fos.flush()
                        fos.close()
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    try {
                        runOnUiThread {
                            mProgress.dismissDialog("CP_SaveImage")
                            saveImagesCameraInternal(bitmap!!, myImageFile.absolutePath)
                            imagePath = myImageFile.absolutePath
                            // imagePath and imageName change only on the UI thread, where the
                            // submit listeners also read them.
                            imageName = "$flag.png"

                            binding.ivUploadIcon.visibility = View.GONE
                            binding.ivUpload.visibility = View.VISIBLE
                            Glide
                                .with(this@UpdateAadharPANActivity)
                                .load(File(myImageFile.absolutePath))
                                .apply(RequestOptions.skipMemoryCacheOf(true))
                                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                                .into(binding.ivUpload)
                        }
                    } catch (e: Exception) {

                    }

                }
            }.start()
        } else {
            binding.ivUploadIcon.visibility = View.VISIBLE
            binding.ivUpload.visibility = View.GONE
            UserInterfaceUtils.showToast(this, "Something goes wrong, Please try again later")
        }
    }

    /**
     * Decodes the whole content at uri into memory through a read-only file descriptor.
     * decodeFileDescriptor returns null when the data is not an image, which handleImageRequest
     * turns into a toast. options, when given, goes to the decoder, for example to sample the
     * picture down; the one caller here passes none. openFileDescriptor throws
     * FileNotFoundException when the provider cannot open the Uri.
     */
    @Throws(IOException::class)
    fun getBitmapFromUri(
        context: Context,
        uri: Uri,
        options: BitmapFactory.Options? = null
    ): Bitmap? {
        val parcelFileDescriptor =
            context.contentResolver.openFileDescriptor(uri, "r")
        val fileDescriptor = parcelFileDescriptor?.fileDescriptor

        val bitmap: Bitmap? = if (options != null)
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
        else
            BitmapFactory.decodeFileDescriptor(fileDescriptor)

        // The descriptor can be closed once decoding returns, because the Bitmap holds its own
        // pixels.
        parcelFileDescriptor?.close()

        return bitmap
    }

    //While Capturing image from camera old Image got rotated so need to rotate this Image.
    fun saveImagesCameraInternal(bitmap: Bitmap, imagePath: String) {
        val ei = ExifInterface(imagePath)
        val orientation: Int = ei.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )

        var rotatedBitmap: Bitmap? = null
        rotatedBitmap = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> FileUtils.rotateImage(bitmap, 90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> FileUtils.rotateImage(bitmap, 180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> FileUtils.rotateImage(bitmap, 270f)
            else -> bitmap
        }
        try {
            val fos = FileOutputStream(File(imagePath))
            val newBitmap = FileUtils.scaleBitmap(rotatedBitmap!!, 500)
            newBitmap.compress(Bitmap.CompressFormat.PNG, 50, fos)
            fos.flush()
            fos.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Handles results of startActivityForResult calls, keyed by requestCode; each branch ends with
     * imagePath and the preview views set for its kind of file.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.CAMERA_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Reads the camera file through FileUtils.getHiddenFilePath and rewrites it with
                // saveImages under the same folder and "$flag.png" name.
                val photo = BitmapFactory.decodeFile(FileUtils.getHiddenFilePath(imageFolder, "$flag.png"))
                val cameraImageUri = data?.data.toString()
                saveImages(photo, imageFolder, "$flag.png")
                imagePath = FileUtils.getHiddenFilePath(imageFolder, "$flag.png")
                if (imagePath.isNotEmpty()) {
                    binding.ivUploadIcon.visibility = View.GONE
                    binding.ivUpload.visibility = View.VISIBLE
                    Glide.with(this)
                        .load(File(imagePath))
                        .apply(RequestOptions.skipMemoryCacheOf(true))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                        .into(binding.ivUpload)
                } else {
                    binding.ivUploadIcon.visibility = View.VISIBLE
                    binding.ivUpload.visibility = View.GONE
                }
            } else {
                binding.ivUploadIcon.visibility = View.VISIBLE
                binding.ivUpload.visibility = View.GONE
                UserInterfaceUtils.showToast(this, "Image not taken")
            }
        } else if (requestCode == Constants.GALLERY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                val contentUri = data?.data
                val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
                // Asks the provider for the MediaStore DATA column, a filesystem path; when the
                // query gives no cursor, picturePath is null and the else branch below shows the
                // error toast.
                val cursor: Cursor? = contentUri?.let {
                    contentResolver.query(
                        it, filePathColumn,
                        null, null, null
                    )
                }
                if (cursor != null) {
                    cursor.moveToFirst()
                }
                val columnIndex = cursor?.getColumnIndex(filePathColumn[0])
                val picturePath: String? = cursor?.getString(columnIndex!!)
                cursor?.close()
                if (contentUri != null) {
                    val fullName =
                        FileUtilsCapture.getFileName(this@UpdateAadharPANActivity, contentUri)
                            .toString()
                    // The extension is the text after the last dot. For "scan.jpeg" lastIndexOf
                    // gives 4, so the start is 5 and ext is "jpeg"; a name with no dot gives start
                    // 0 and the whole name.
                    val extensionStart = fullName.lastIndexOf(".") + 1
                    val ext = fullName.substring(extensionStart)
                    if (picturePath != null) {
                        val bitmap = BitmapFactory.decodeFile(picturePath)
                        saveImages(bitmap, imageFolder, "$flag.png")
                        imagePath = FileUtils.getHiddenFilePath(imageFolder, "$flag.png")

                        extension = ext
                        imageName = "$flag.png"
                        FileUtils.getHiddenFilePath(imageFolder, "$flag.png")
                        binding.ivUploadIcon.visibility = View.GONE
                        binding.ivUpload.visibility = View.VISIBLE
                        // The preview loads the original picturePath, while imagePath points at
                        // the rescaled copy that is uploaded.
                        Glide.with(this)
                            .load(File(picturePath))
                            .apply(RequestOptions.skipMemoryCacheOf(true))
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                            .into(binding.ivUpload)
                    } else {
                        binding.ivUploadIcon.visibility = View.VISIBLE
                        binding.ivUpload.visibility = View.GONE
                        UserInterfaceUtils.showToast(this, "Something goes wrong, Please try again later")
                    }
                }
            } else {
                binding.ivUploadIcon.visibility = View.VISIBLE
                binding.ivUpload.visibility = View.GONE
                UserInterfaceUtils.showToast(this, "Image not taken")
            }
        } else if (requestCode == Constants.FILE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                val contentUri = data?.data
                if (contentUri != null) {
                    extension = "pdf"
                    val fullName =
                        FileUtilsCapture.getFileName(this@UpdateAadharPANActivity, contentUri)
                            .toString()
                    // The name test ignores case and needs the dot, so "Card.PDF" passes and
                    // "pdfscan" does not.
                    if (fullName.contains(".pdf", true)) {
                        val folder = File(this.filesDir.absolutePath + "/" + imageFolder)
                        if (!folder.exists()) {
                            folder.mkdirs()
                        }
                        // Saved as "$flag.pdf" (PAN.pdf in PAN mode) beside the image files; a
                        // later image pick sets imagePath back to "$flag.png" without removing the
                        // PDF.
                        val destFile = File(folder, "$flag.pdf")
                        // copy returns an empty string when the provider gives no stream or the
                        // copy fails. The validation then treats that as nothing uploaded.
                        imagePath =
                            copy(this@UpdateAadharPANActivity, contentUri, destFile)
                        binding.ivUploadIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                this@UpdateAadharPANActivity,
                                R.drawable.ic_pdf
                            )
                        )
                        // Unlike the image routes, the upload name is the chosen file's display
                        // name rather than the saved file's name.
                        imageName = fullName
                        // The PDF drawable on the icon view serves as the preview, since the image
                        // view is hidden for documents.
                        binding.ivUploadIcon.visibility = View.VISIBLE
                        binding.ivUpload.visibility = View.GONE
                    } else {
                        UserInterfaceUtils.showToast(this, "Please select pdf document")
                    }
                }
            } else {
                UserInterfaceUtils.showToast(this, "File not taken")
            }
        }
    }

    //copy pdf from source to destination
    private fun copy(context: Context, srcUri: Uri, dstFile: File): String {
        try {
            // This return happens before dstFile is opened, so a null stream leaves any earlier
            // file there untouched.
            val inputStream = context.contentResolver.openInputStream(srcUri) ?: return ""
            inputStream.use {
                val outputStream: OutputStream = FileOutputStream(dstFile)
                outputStream.use { IOUtils.copyStream(inputStream, outputStream) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        // The destination path is returned only when the copy completed.
        return dstFile.absolutePath
    }

    /**
     * The tag matches the dialog opened in the submit listeners. finish() then leads to onDestroy,
     * which removes the working folder.
     */
    override fun onUploadSuccess(message: String) {
        mProgress.dismissDialog("CP_Update")
        if (message.isNotEmpty()) {
            UserInterfaceUtils.showToast(this, message)
        }
        finish()
    }

    /**
     * An empty message shows no toast. A throwable goes to handleErrors, and the generic error
     * toast appears only when that returns false. The activity stays open with its input and
     * imagePath, so the user can submit again.
     */
    override fun onUploadFailed(throwable: Throwable?, message: String) {
        mProgress.dismissDialog("CP_Update")
        if (message.isNotEmpty()) {
            UserInterfaceUtils.showToast(this, message)
        }
        if (throwable != null) {
            if (!handleErrors(throwable)) {
                UserInterfaceUtils.showToast(this, getString(R.string.error_msg))
            }
        }
    }

    /**
     * Deletes imageFolder, the same folder onDestroy removes.
     */
    override fun cleanUp(folderName: String) {
        FileUtils.deleteHiddenFolder(imageFolder)
    }

    /**
     * Closes the progress dialog before opening NoConnectionActivity; this screen stays underneath
     * with its input.
     */
    override fun noInternetConnection() {
        mProgress.dismissDialog("CP_Update")
        startActivity(Intent(this, NoConnectionActivity::class.java))
    }

    /**
     * Only closes the progress dialog; the form and attachment stay for another try.
     */
    override fun reloadOnConnectionFailure() {
        mProgress.dismissDialog("CP_Update")
    }
}
