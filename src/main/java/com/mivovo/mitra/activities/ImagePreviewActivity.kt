/*
 * Shows a picture or PDF the user picked, takes an optional text note, and sends both to a chat
 * through the presenter. onCreate reads the "uri" and "type" extras. For "pdf" and "gallery" it
 * resolves a local path and file name; any other type loads the fixed camera picture from app
 * files. Tapping send opens a progress dialog keyed "cp_send_file", and addedFile, onError and
 * notify each close it. Leaving with up or back deletes the camera picture and the file at
 * selectedPath.
 */
package com.mivovo.mitra.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.databinding.ActivityPreviewBinding
import com.mivovo.mitra.interfaces.ISendFile
import com.mivovo.mitra.pojo.gson.AddReplyFile.ReplyFileResponse
import com.mivovo.mitra.presenters.ImagePreviwPresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.FileUtils
import com.mivovo.mitra.utils.FileUtilsCapture
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils
import java.io.File

class ImagePreviewActivity : BaseActivity(), ISendFile {

    /**
     * Holds the "type" extra as text, and it drives display, sending and cleanup. A missing extra
     * becomes the string "null", which takes the image branch in onCreate and matches no branch in
     * the send listener.
     */
    var type: String=""
    /**
     * fileName and selectedPath are filled only for "pdf" and "gallery". For the camera they stay
     * empty, so cleanup skips the selectedPath deletion.
     */
    private var fileName: String = ""
    private var selectedPath: String = ""
    private lateinit var uri: Uri
    private lateinit var binding: ActivityPreviewBinding
    private lateinit var mProgress: CustomProgress
    private lateinit var presenter: ImagePreviwPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.tvSend.typeface =  UserInterfaceUtils.assets(this,Constants.icomoonTtf)
        presenter = ImagePreviwPresenter(this, this)
        mProgress = UserInterfaceUtils.initProgress(this)
        val url = intent.getStringExtra("uri")

        if (url != null && !url.isEmpty())
            uri = Uri.parse(url)

        type = intent.getStringExtra("type").toString()

        // For a PDF, ".pdf" is appended only when the name lacks it, so "report" becomes
        // "report.pdf" while "report.pdf" is kept as is.
        if(type == "pdf"){
            binding.llPdf.visibility = View.VISIBLE
            selectedPath = FileUtils.getFilePathFromURIInternal(this, uri).toString()
            fileName = FileUtilsCapture.getName(selectedPath)!!
            if(!fileName.contains(".pdf")){
                fileName+=".pdf"
            }
            binding.tvFileName.text = fileName
        }else{
            binding.ivImage.visibility = View.VISIBLE
            val bitmap: Bitmap
            val options = BitmapFactory.Options()
            // An inSampleSize of 2 asks BitmapFactory for half the width and half the height,
            // which is a quarter of the pixels.
            options.inSampleSize = 2

            if(type == "gallery"){
                val projection = arrayOf(MediaStore.Images.Media.DATA)
                // The !! throws if the resolver returns no cursor. The cursor is only moved and
                // closed, and the path comes from FileUtils.getFilePathFromURI below.
                val cursor = contentResolver.query(uri, projection, null, null, null)!!
                cursor.moveToFirst()
                cursor.close()

                selectedPath = FileUtils.getFilePathFromURI(this, uri).toString()
                fileName = FileUtilsCapture.getName(selectedPath)!!
                // The trim drops every character up to and including space, so a path of only
                // blanks or control characters counts as missing. In that case a toast is shown
                // and the screen closes.
                if (!selectedPath.trim({ it <= ' ' }).isEmpty()) {
                    BitmapFactory.decodeFile(selectedPath, options)
                    // A null decode means the file is not a readable image, so the user gets a
                    // toast and the screen closes instead of showing an empty view.
                    if(BitmapFactory.decodeFile(selectedPath) != null){
                        bitmap = BitmapFactory.decodeFile(selectedPath)
                        binding.ivImage.setImageBitmap(bitmap)
                    }else{
                        UserInterfaceUtils.showToast(this,"Image Not Able Attached")
                        finish()
                    }

                }else{
                    UserInterfaceUtils.showToast(this,"Image Not Attached")
                    finish()
                }
            }else{
                // This local fileName shadows the field, so the field stays empty for camera
                // sends.
                val fileName = Constants.CAMERA_PIC_NAME
                val filesPath: String = this.filesDir.absolutePath
                val path: String = File(filesPath, fileName).absolutePath
                bitmap = BitmapFactory.decodeFile(path)
                binding.ivImage.setImageBitmap(bitmap)
            }
        }

        binding.tvPdf.typeface =  UserInterfaceUtils.assets(this,Constants.icomoonTtf)

        // Both branches send the "chatId" extra, Constants.ADMIN_ID, the stored user id and the
        // typed note. Only files picked from storage also pass a name and path, while the camera
        // upload takes neither.
        binding.tvSend.setOnClickListener {
            if(type == "camera") {
                mProgress.showDialog("cp_send_file")
                presenter.sendCameraImage(
                    intent.getStringExtra("chatId").toString(),
                    Constants.ADMIN_ID,
                    SharedPreferencesHelper.getPref(this, Constants.SP_USERID),
                    binding.etChat.text.toString()
                )
            }else if(type == "pdf" || type == "gallery"){
                mProgress.showDialog("cp_send_file")
                presenter.addFileReply(
                    intent.getStringExtra("chatId").toString(),
                    Constants.ADMIN_ID,
                    SharedPreferencesHelper.getPref(this, Constants.SP_USERID),
                    fileName,
                    selectedPath,
                    binding.etChat.text.toString()
                )
            }
        }
    }

    /**
     * Hides the keyboard and goes back, then deletes the camera picture and any file at
     * selectedPath so the picked copy does not stay on disk.
     */
    override fun onSupportNavigateUp(): Boolean {
        UserInterfaceUtils.hideSoftKeyboard(this)
        onBackPressed()
        if(type == "camera"){
            val file = File(filesDir, Constants.CAMERA_PIC_NAME)
            if (file.exists())
                file.delete()
        }
        if (!selectedPath.trim({ it <= ' ' }).isEmpty()) {
            val file = File(selectedPath)
            if (file.exists())
                file.delete()
        }
        return true
    }

    /**
     * The back key gets the same file cleanup as the up button before the base class handles the
     * key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(type == "camera") {
                val file = File(filesDir, Constants.CAMERA_PIC_NAME)
                if (file.exists())
                    file.delete()
            }
            if (!selectedPath.trim({ it <= ' ' }).isEmpty()) {
                val file = File(selectedPath)
                if (file.exists())
                    file.delete()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * On success it closes the dialog and shows the server message. It then broadcasts
     * Constants.INTENT_SEND_FILE locally with the returned data under "list", so a listening chat
     * screen can refresh, and closes this screen.
     */
    override fun addedFile(
        replyFileResponse: ReplyFileResponse,
        chatId: String
    ) {
        mProgress.dismissDialog("cp_send_file")
        UserInterfaceUtils.showToast(this,replyFileResponse.message)
        val refresh = Intent(Constants.INTENT_SEND_FILE)
        refresh.putParcelableArrayListExtra("list", replyFileResponse.data as java.util.ArrayList<out Parcelable?>?)
        LocalBroadcastManager.getInstance(this).sendBroadcast(refresh)
        finish()
    }

    /**
     * Closes the dialog and the screen. The generic error text is shown only when handleErrors
     * returns false.
     */
    override fun onError(t: Throwable) {
        mProgress.dismissDialog("cp_send_file")
        finish()
        if (!handleErrors(t)) {
            val message = resources.getString(R.string.error_msg)
            UserInterfaceUtils.showToast(this,message)
        }
    }

    /**
     * Only closes the progress dialog; msg is not shown.
     */
    override fun notify(msg: String?) {
        mProgress.dismissDialog("cp_send_file")
    }

    override fun reloadOnConnectionFailure() {

    }
}
