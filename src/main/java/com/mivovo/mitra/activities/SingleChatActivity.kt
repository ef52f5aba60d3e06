/*
 * Shows one ticket thread and lets the user reply to it, attach a photo, an image or a PDF, and
 * download files from it. onCreate reads the ticket extras, wires the send and attachment
 * controls, registers fileReceiver and calls loadChat. Replies and uploads end by calling
 * getAllChat again, and its gotSingleChatData replaces the adapter's rows and scrolls to the end.
 * The "single_chat" progress tag is shown for loads and replies, and gotSingleChatData, notify and
 * onError close it. Attachments go from onActivityResult to ImagePreviewActivity, which broadcasts
 * INTENT_SEND_FILE back.
 */
package com.mivovo.mitra.activities

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.adapter.SingleChatAdapter
import com.mivovo.mitra.databinding.ActivitySingleChatBinding
import com.mivovo.mitra.interfaces.ISingleChat
import com.mivovo.mitra.pojo.gson.AddReplyChat.ReplyChatResponse
import com.mivovo.mitra.pojo.gson.AddReplyFile.ReplyFileResponse
import com.mivovo.mitra.pojo.gson.GetSingleChat.SingleChatData
import com.mivovo.mitra.pojo.gson.GetSingleChatBot.Chat
import com.mivovo.mitra.pojo.gson.GetSingleChatBot.ChatInfo
import com.mivovo.mitra.presenters.SingleChatPresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.NotificationHelper
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils
import java.io.File

/**
 * One ticket's thread (extras "chat_id", "ticket_no", "chat_query"; the last two may be "", and
 * the title then comes from the server's chat info). Replies, attachments through
 * ImagePreviewActivity, and downloads of the files in the thread.
 */
class SingleChatActivity : BaseActivity(), ISingleChat, SingleChatAdapter.DownloadListener {

    private lateinit var binding: ActivitySingleChatBinding
    private lateinit var presenter: SingleChatPresenter
    private lateinit var mProgress: CustomProgress
    private lateinit var chatAdapter: SingleChatAdapter
    /**
     * Ticket id from the "chat_id" extra, sent with every request this screen makes.
     */
    private var chatId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySingleChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // toString on a missing extra gives the text "null", not an empty id.
        chatId = intent.getStringExtra("chat_id").toString()
        val ticketNo = intent.getStringExtra("ticket_no").orEmpty()
        // With no ticket number the title stays unset until gotSingleChatBotData fills it.
        if (ticketNo.isNotEmpty())
            binding.tvQueryName.text = String.format("%s - %s", ticketNo, intent.getStringExtra("chat_query").orEmpty())
        mProgress = UserInterfaceUtils.initProgress(this)
        presenter = SingleChatPresenter(this)
        chatAdapter = SingleChatAdapter(this, ArrayList(), this)
        binding.rvSingleChat.adapter = chatAdapter

        // The input is cleared only in addedReply1, so a failed send keeps the typed text.
        binding.ivSendChat.setOnClickListener {
            mProgress.showDialog("single_chat")
            presenter.addReplyChat(chatId, Constants.ADMIN_ID, userId(), binding.etChat.text.toString())
        }
        binding.tvAttachment.setOnClickListener { chooseAttachment() }
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // activity does.
        LocalBroadcastManager.getInstance(this).registerReceiver(fileReceiver, IntentFilter(Constants.INTENT_SEND_FILE))

        loadChat()
    }

    private fun userId(): String = SharedPreferencesHelper.getPref(this, Constants.SP_USERID)

    /**
     * Both requests share one progress tag. gotSingleChatData, notify or onError close it;
     * gotSingleChatBotData does not.
     */
    private fun loadChat() {
        mProgress.showDialog("single_chat")
        presenter.getAllChat(chatId, userId())
        presenter.getAllChatV3(chatId, userId())
    }

    // ImagePreviewActivity sends this once a file is in the thread.
    private val fileReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Fetches the thread again without showing the progress dialog.
            presenter.getAllChat(chatId, userId())
        }
    }

    private fun chooseAttachment() {
        // The order of the dialog items decides the action: 0 is the camera, 1 the gallery and any
        // other index the PDF picker.
        val items = arrayOf(getString(R.string.attach_camera), getString(R.string.attach_gallery), getString(R.string.attach_pdf))
        AlertDialog.Builder(this).setItems(items) { _, which ->
            when (which) {
                0 -> {
                    // ImagePreviewActivity reads the photo from filesDir under CAMERA_PIC_NAME.
                    val photo = FileProvider.getUriForFile(this, getString(R.string.file_provider), File(filesDir, Constants.CAMERA_PIC_NAME))
                    val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    camera.putExtra(MediaStore.EXTRA_OUTPUT, photo)
                    // The write grant lets the camera app store the photo through the FileProvider
                    // URI in the app's own files directory.
                    camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    startActivityForResult(camera, Constants.CAMERA_REQUEST_CODE)
                }
                1 -> startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), Constants.GALLERY_REQUEST_CODE)
                else -> startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("application/pdf"), Constants.FILE_REQUEST_CODE)
            }
        }.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or an unknown request code starts no preview.
        if (resultCode != RESULT_OK) return
        val type = when (requestCode) {
            Constants.CAMERA_REQUEST_CODE -> "camera"
            Constants.GALLERY_REQUEST_CODE -> "gallery"
            Constants.FILE_REQUEST_CODE -> "pdf"
            else -> return
        }
        val preview = Intent(this, ImagePreviewActivity::class.java)
        // Gallery and PDF picks return their URI in data. When data carries none, as a camera
        // capture may, the camera file in filesDir is passed as a file URI.
        preview.putExtra("uri", (data?.data ?: Uri.fromFile(File(filesDir, Constants.CAMERA_PIC_NAME))).toString())
        preview.putExtra("type", type)
        preview.putExtra("chatId", chatId)
        startActivity(preview)
    }

    override fun onSupportNavigateUp(): Boolean {
        UserInterfaceUtils.hideSoftKeyboard(this)
        onBackPressed()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(fileReceiver)
    }

    override fun reloadOnConnectionFailure() {
        loadChat()
    }

    override fun gotSingleChatData(chatList: ArrayList<SingleChatData>) {
        mProgress.dismissDialog("single_chat")
        // The new list replaces the adapter's rows, and scrolling to size - 1 brings the newest
        // message into view.
        chatAdapter.updateAdapter(chatList)
        binding.rvSingleChat.scrollToPosition(chatList.size - 1)
    }

    override fun gotSingleChatBotData(chatList: ArrayList<Chat>?, chatInfo: ChatInfo?) {
        // Only chatInfo is read. It sets the title just when the launch carried no ticket number,
        // so a ticket_no given at launch wins.
        if (chatInfo != null && intent.getStringExtra("ticket_no").isNullOrEmpty())
            binding.tvQueryName.text = String.format("%s - %s", chatInfo.ticketno, chatInfo.chatQuery)
    }

    override fun addedReply1(msg: String) {
        binding.etChat.setText("")
        // The server's message appears in tvDefaultReply. The send's progress dialog closes when
        // the thread fetched again comes back, or on notify or onError.
        binding.tvDefaultReply.text = msg
        binding.tvDefaultReply.visibility = View.VISIBLE
        presenter.getAllChat(chatId, userId())
    }

    override fun addedFile(replyFileResponse: ReplyFileResponse?) {
        presenter.getAllChat(chatId, userId())
    }

    override fun addedReply(chatResponse: ReplyChatResponse?) {}

    override fun onClickedFile(fileName: String?, chatMsg: String?) {
        // chatMsg goes first and fileName second; toString turns a null into the text "null".
        presenter.DownloadChatPDF(this).execute(chatMsg.toString(), fileName.toString())
    }

    override fun onDownloadPdf(file: File?, fileNameAkaId: String, filePath: String) {
        // file is the Download folder; the notification opens the file saved in it.
        val saved = File(filePath, fileNameAkaId)
        // The channel is created before each download notification is posted.
        NotificationHelper.createNotificationChannel(this)
        NotificationHelper.showDownloadNoti(this, saved, fileNameAkaId, saved.absolutePath)
    }

    override fun notifyPdf(msg: String) {
        UserInterfaceUtils.showToast(this, msg)
    }

    override fun notify(msg: String?) {
        mProgress.dismissDialog("single_chat")
        UserInterfaceUtils.showToast(this, msg)
    }

    override fun onError(t: Throwable) {
        mProgress.dismissDialog("single_chat")
        if (!handleErrors(t)) UserInterfaceUtils.showToast(this, resources.getString(R.string.error_msg))
    }
}
