/*
 * Shows the signed-in employee's profile from values kept in shared preferences, and lets the user
 * change the profile photo, open the password and edit screens, or log out. A camera capture is
 * written into profile.png in the app's files directory, and resultLauncher then decodes that file
 * and hands it to the ProfilePresenter. A gallery pick goes through resultLauncherChooseGallery to
 * handleImageRequest, which copies the picked image over the same profile.png before uploading.
 * The presenter reports back through the IProfile callbacks (notify, onChangeProfile, onError),
 * which close the progress dialog tagged "profile" that each upload opens. onActivityResult
 * separately handles results that arrive under the CAMERA_REQUEST_CODE and GALLERY_REQUEST_CODE
 * request codes.
 */
package com.mivovo.mitra.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.databinding.ActivityProfileBinding
import com.mivovo.mitra.interfaces.IProfile
import com.mivovo.mitra.presenters.ProfilePresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils

import java.io.File
import java.io.FileDescriptor
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * Acts as the IProfile view for ProfilePresenter and as the click listener for its own text
 * buttons.
 */
class ProfileActivity : BaseActivity(), View.OnClickListener,IProfile {

    /**
     * Holds the URI of the last picked image, and is then replaced with a file URI to the local
     * copy that is uploaded.
     */
    private var imageUri: Uri?  = null
    private lateinit var mProgress: CustomProgress
    private lateinit var profilePresenter: ProfilePresenter
    /**
     * Absolute path of profile.png, set by startCamera before the capture intent is launched.
     */
    private var path: String =""
    /**
     * Path of the file to upload; handleImageRequest treats an empty value as "nothing to upload".
     */
    private var queryImageUrl: String = ""

    private lateinit var binding: ActivityProfileBinding

    /**
     * Profile text is read from preferences only here, so the labels show the values stored when
     * the activity was created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The icon views show glyphs from an icon font; only the location icon uses the second
        // font.
        val tf = UserInterfaceUtils.assets(this, Constants.icomoonTtf)
        val tfNew = UserInterfaceUtils.assets(this, Constants.icomoonTtfNew)
        binding.iconEmp.typeface = tf
        binding.iconMail.typeface = tf
        binding.iconCall.typeface = tf
        binding.iconAadhar.typeface = tf
        binding.iconPan.typeface = tf
        binding.iconBirth.typeface = tf
        binding.iconClient.typeface = tf
        binding.iconDesignation.typeface = tf
        binding.iconDoj.typeface = tf
        binding.iconLocation.typeface = tfNew
        binding.iconPfNo.typeface = tf
        binding.iconUanNo.typeface = tf
        binding.iconEsicNo.typeface = tf
        binding.iconJobStatus.typeface = tf

        Glide.with(this)
            .load(SharedPreferencesHelper.getPref(this, Constants.SP_HEADER_PHOTO))
            .into(binding.civProfile)
        // Each label is built with "%s %s", so a label "PAN:" and a stored value give "PAN: "
        // followed by that value.
        binding.tvProfileName.text = String.format("%s %s", SharedPreferencesHelper.getPref(this, Constants.SP_FIRST_NAME), SharedPreferencesHelper.getPref(this, Constants.SP_LAST_NAME))
        binding.tvEmp.text = String.format("%s %s", "Emp. CODE:", SharedPreferencesHelper.getPref(this, Constants.SP_EMP_CODE))
        binding.etProfileEmail.setText(SharedPreferencesHelper.getPref(this, Constants.SP_EMP_EMAIL))
        binding.tvCall.setText(SharedPreferencesHelper.getPref(this, Constants.SP_PHONE))
        binding.tvAadhar.text =String.format("%s %s","Aadhar:", SharedPreferencesHelper.getPref(this, Constants.SP_AADHAR))
        binding.tvPan.text=String.format("%s %s","PAN:", SharedPreferencesHelper.getPref(this, Constants.SP_PAN))
        binding.tvBirth.text=String.format("%s %s","DOB :", SharedPreferencesHelper.getPref(this, Constants.SP_BIRTH))
        binding.tvClient.text=String.format("%s %s","Client:", SharedPreferencesHelper.getPref(this, Constants.SP_CLIENT))
        binding.tvDesignation.text =String.format("%s %s","Designation:", SharedPreferencesHelper.getPref(this, Constants.SP_EMP_DESIGNATION))
        binding.tvDoj.text =String.format("%s %s","DOJ:", SharedPreferencesHelper.getPref(this, Constants.SP_EMP_DOJ))
        binding.tvLocation.text = String.format("%s %s","Location:", SharedPreferencesHelper.getPref(this, Constants.SP_EMP_LOCATION))
        binding.tvPfNo.text = String.format("%s %s","PF NO:", SharedPreferencesHelper.getPref(this, Constants.SP_EMP_PFNO))
        binding.tvUanNo.text=String.format("%s %s","UAN NO:", SharedPreferencesHelper.getPref(this, Constants.SP_UANNO))
        binding.tvEsicNo.text=String.format("%s %s","ESIC NO :", SharedPreferencesHelper.getPref(this, Constants.SP_EMP_ESICNO))
        binding.tvJobStatus.text=String.format("%s %s","Job Status:", SharedPreferencesHelper.getPref(this, Constants.SP_EMP_STATUS_JOB))

        // The progress dialog must exist before any upload starts, because every presenter
        // callback dismisses it by the "profile" tag.
        mProgress = UserInterfaceUtils.initProgress(this)
        this.profilePresenter = ProfilePresenter(this)

        binding.tvChangePassword.setOnClickListener(this)
        binding.tvlogout.setOnClickListener(this)
        binding.tvChangeProfile.setOnClickListener(this)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * A null view, or an id not listed here, falls through and does nothing.
     */
    override fun onClick(view: View?) {
        when(view?.id){
            R.id.tvChangeProfile ->{
                selectImage()
            }

            R.id.tvlogout ->{
                logOut()
            }

            R.id.tvChangePassword ->{
                startActivity(Intent(this,ChangePasswordActivity::class.java))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_profile_edit, menu)
        return true
    }

    /**
     * Consumes the edit item after opening UpdateProfileActivity; any other item, such as home, is
     * left to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var isUpdate = true
        isUpdate = if (item.itemId == R.id.action_edit) {
            val i = Intent(this, UpdateProfileActivity::class.java)
            startActivity(i)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
        return isUpdate
    }

    /**
     * The click handler matches the tapped label's text, so renaming an entry in items needs the
     * same change in the comparisons.
     */
    private fun selectImage() {
        val items = arrayOf<CharSequence>("Camera", "Gallery", "Cancel")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Choose Image")
        builder.setItems(items) { dialog, item ->
            if (items[item] == "Camera") {
                startCamera()
            } else if (items[item] == "Gallery") {
                chooseImage()
            } else if (items[item] == "Cancel") {
                dialog.dismiss()
            }
        }
        builder.show()
    }

    @SuppressLint("InlinedApi")
    private fun startCamera() {
        val path = this.filesDir.absolutePath
        val file = File(path,"profile.png")
        this.path = file.absolutePath
        if (!file.exists())
        {
            try
            {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            file.setReadable(true)
            file.setWritable(true)
        }else if(file.exists()) {

            // An existing file is deleted and recreated empty; if delete returns false, the old
            // file is kept as it is.
            val isFileDeleted = file.delete()
            if(isFileDeleted)
            {
                try
                {
                    file.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        file.setReadable(true)
        file.setWritable(true)
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1)
        var photoURI: Uri
        // Up to API 19 the camera gets a plain file URI; later versions get a content URI from
        // FileProvider, whose authority comes from the file_provider string resource.
        photoURI = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            Uri.fromFile(file)
        } else {
            FileProvider.getUriForFile(this, getString(R.string.file_provider), file)
        }
        // "output" is the key of MediaStore.EXTRA_OUTPUT, so the capture is written to photoURI
        // instead of coming back as a thumbnail in the result.
        takePictureIntent.putExtra("output", photoURI)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            takePictureIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
        } else {
            takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1)
        }
        // The result is read back from profile.png by resultLauncher, not from the returned
        // intent.
        resultLauncher.launch(takePictureIntent)
    }

    private fun chooseImage() {
        resultLauncherChooseGallery.launch(getPickImageIntent())
    }

    /**
     * Builds one ACTION_PICK intent for each app that can pick images. The last intent becomes the
     * chooser's main target and the rest go in EXTRA_INITIAL_INTENTS; with three apps, the third
     * is the main target and the first two are extras. The method returns null when no activity
     * resolves.
     */
    private fun getPickImageIntent(): Intent? {
        var chooserIntent: Intent? = null
        var intentList: MutableList<Intent> = ArrayList()
        val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intentList = addIntentsToList(this, intentList, pickIntent)


        if (intentList.size > 0) {
            chooserIntent = Intent.createChooser(intentList.removeAt(intentList.size - 1), "Select Image")
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray())
        }
        return chooserIntent
    }

    /**
     * Opens the URI read-only, decodes the whole image and closes the descriptor. It returns null
     * when the descriptor is null or decoding fails, while a FileNotFoundException from
     * openFileDescriptor is passed on to the caller.
     */
    fun Context.getBitmapFromUri(uri: Uri, options: BitmapFactory.Options? = null) : Bitmap? {

        val parcelFileDescriptor: ParcelFileDescriptor? = contentResolver.openFileDescriptor(uri, "r")
        val fileDescriptor: FileDescriptor? = parcelFileDescriptor?.fileDescriptor
        val image: Bitmap? = if (options != null) {
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
        } else {
            BitmapFactory.decodeFileDescriptor(fileDescriptor)
        }
        parcelFileDescriptor?.close()
        return image
    }

    // Copies the picked image into profile.png in the app files dir and uploads it
    private fun handleImageRequest(data: Intent?) {
        // With no data, as on cancel, queryImageUrl stays empty and nothing is uploaded.
        queryImageUrl = ""
        if (data?.data != null) {
            imageUri = data.data
            // This interim value only marks that something was picked; it is replaced by the local
            // copy's path further down.
            queryImageUrl = imageUri?.path!!
            val bitmap: Bitmap? = this.getBitmapFromUri(imageUri!!)
            // A pick that cannot be decoded is not copied or uploaded.
            if (bitmap == null) {
                Toast.makeText(applicationContext, "Failed to load Image", Toast.LENGTH_SHORT).show()
                return
            }
            // filesDir normally already exists, so mkdir runs only when it is missing.
            val folder = File(filesDir.toString())
            if (!folder.exists()) {
                folder.mkdir()
            }
            val imageFile = File(folder.absolutePath , "profile.png")
            val fileOutputStream: FileOutputStream
            try {
                fileOutputStream = FileOutputStream(imageFile)
                // The picked file is copied as it is, so that sendCameraImageGallery still reads
                // its orientation.
                contentResolver.openInputStream(imageUri!!)?.use { it.copyTo(fileOutputStream) }
                fileOutputStream.flush()
                fileOutputStream.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // This path is set even when the copy above threw, because those exceptions are caught
            // and only printed.
            queryImageUrl = imageFile.absolutePath
        }
        // When nothing was picked this builds a URI for an empty path, but it is not used because
        // the upload branch below is skipped.
        imageUri = Uri.fromFile(File(queryImageUrl))
        if (queryImageUrl.isNotEmpty()) {
            mProgress.showDialog("profile")
            val empCode = SharedPreferencesHelper.getPref(this, Constants.SP_USERID)
            // The local copy is decoded again, so the presenter gets both the bitmap and the file
            // path of what was written.
            val bitmap = this.getBitmapFromUri(imageUri!!)
            this.profilePresenter.sendCameraImageGallery(empCode, bitmap!!, queryImageUrl)
        }
    }

    /**
     * Adds to the given list a copy of intent pinned to each resolving activity's package, and
     * returns that same list. Two activities in one package give two identical entries.
     */
    private fun addIntentsToList( context: Context, list: MutableList<Intent> , intent: Intent): MutableList<Intent> {
        val resInfo: List<ResolveInfo> = context.packageManager.queryIntentActivities(intent, 0)
        for (resolveInfo in resInfo) {
            val packageName: String = resolveInfo.activityInfo.packageName
            val targetedIntent = Intent(intent)
            targetedIntent.setPackage(packageName)
            list.add(targetedIntent)
        }
        return list
    }

   /**
    * In the camera branch only the user id goes to the presenter. The gallery branch looks up the
    * picked image's file path through the MediaStore DATA column.
    */
   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.CAMERA_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {

                mProgress.showDialog("profile")
                this.profilePresenter.sendCameraImage(SharedPreferencesHelper.getPref(this, Constants.SP_USERID))
            }else {
                UserInterfaceUtils.showToast(this, "Image not taken")
            }
        } else if (requestCode == Constants.GALLERY_REQUEST_CODE) {

            if (resultCode == RESULT_OK) {
                val selectedImageUri = data?.data
                val filePathColumn = arrayOf<String>(MediaStore.Images.Media.DATA)
                // A missing result URI or a null cursor throws here through the !! operators.
                val cursor: Cursor? = this.contentResolver.query(selectedImageUri!!,filePathColumn,null, null, null)
                cursor!!.moveToFirst()
                val columnIndex = cursor.getColumnIndex(filePathColumn[0])
                // The DATA column can hold null, which leads to the "Something goes wrong" toast
                // below.
                val picturePath = cursor.getString(columnIndex)
                cursor.close()
                mProgress.showDialog("profile")
                if (picturePath != null) {
                    this.profilePresenter.setGalleryImage(picturePath, SharedPreferencesHelper.getPref(this, Constants.SP_USERID))
                } else {
                    UserInterfaceUtils.showToast(this, "Something goes wrong, Please try again later")
                }
            }else {
                UserInterfaceUtils.showToast(this, "Image not taken")
            }
        }
    }

    override fun reloadOnConnectionFailure() {
    }

    /**
     * Ends a pending upload by closing the dialog and showing the presenter's message.
     */
    override fun notify(msg: String) {
        mProgress.dismissDialog("profile")
        UserInterfaceUtils.showToast(this,msg)
    }

    /**
     * An empty URL changes nothing, not even the progress dialog.
     */
    override fun onChangeProfile(strURL: String) {
        if(strURL.isNotEmpty())
        {
            mProgress.dismissDialog("profile")

            // The new URL is stored before it is loaded, so a later onCreate also shows the new
            // photo.
            SharedPreferencesHelper.addPref(this, Constants.SP_HEADER_PHOTO,strURL)

            Glide.with(this)
                .load(SharedPreferencesHelper.getPref(this, Constants.SP_HEADER_PHOTO))
                .into(binding.civProfile)

        }
    }

    override fun onError(t: Throwable) {
        mProgress.dismissDialog("profile")
        // handleErrors from the base activity gets the first chance at the error; the generic
        // message is shown only when it returns false.
        if (!handleErrors(t)) {
            UserInterfaceUtils.showToast(this, this.resources.getString(R.string.error_msg))
        }
    }

    /**
     * Asks for confirmation, then clears every stored preference and opens the login screen.
     */
    private fun logOut(){
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Confirm")
        builder.setMessage("Are you sure you want to log out?")
        // The dialog cannot be dismissed by back or an outside tap, so the user must choose Yes or
        // No.
        builder.setCancelable(false)
        builder.setPositiveButton("Yes") { _, _ ->
            SharedPreferencesHelper.clearAll(this)
            val i = Intent(this, LoginActivity::class.java)
            // NEW_TASK together with CLEAR_TASK removes the existing back stack, so back from the
            // login screen cannot return to this profile.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(i)
            finish()
        }
        builder.setNegativeButton("No") { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is
     * constructed, before it reaches STARTED, as the Activity Result API requires. A cancelled
     * capture does nothing, and an empty profile.png decodes to null and leads to the "Failed1"
     * toast.
     */
    private var resultLauncher = this.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK)  {
            try {
                val mPath = this.filesDir.absolutePath
                val mFile = File(mPath,"profile.png")
                val mBitmap = BitmapFactory.decodeFile(mFile.absolutePath)
                if (mBitmap != null) {
                    mProgress.showDialog("profile")
                    val empCode = SharedPreferencesHelper.getPref(this, Constants.SP_USERID)
                    this.profilePresenter.sendCameraImageNew(empCode, mBitmap, mFile.absolutePath)
                } else {
                    Toast.makeText(applicationContext, "Failed1 to load Image", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(applicationContext, "Failed to load Image", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The data is passed on even when the pick was cancelled; handleImageRequest does nothing when
     * it is null.
     */
    private var resultLauncherChooseGallery = this.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        handleImageRequest(result.data)
    }
}
