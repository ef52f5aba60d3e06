/*
 * Screen that shows the details of one notification selected by a post id. initializer must run
 * before callWebservices because it creates the presenter, sets up the lateinit progress dialog
 * and reads postId from the intent. The request passes the current network availability to
 * GeneralNotificationPresenter, which answers through the IGeneralNotification callbacks.
 * gotNotificationList fills in the sender image, name, message and a reformatted timestamp. Every
 * callback closes the "CP_Refer_History" dialog, and a connection retry sends the same postId
 * again.
 */
package com.mivovo.mitra.activities

import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.mivovo.mitra.R
import com.mivovo.mitra.databinding.ActivityGeneralNotificationBinding
import com.mivovo.mitra.pojo.gson.getGeneralNotification.GeneralData
import com.mivovo.mitra.presenters.GeneralNotificationPresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.NetworkUtil
import com.mivovo.mitra.utils.UserInterfaceUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GeneralNotificationActivity : BaseActivity(), IGeneralNotification {
    private var binding: ActivityGeneralNotificationBinding? = null
    private var notificationPresenter: GeneralNotificationPresenter? = null
    private lateinit var mProgress: CustomProgress
    /**
     * postId stays empty when the intent has no extras.
     */
    private var postId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGeneralNotificationBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        initializer()
        callWebservices(postId)
    }

    private fun initializer() {

        setSupportActionBar(binding!!.toolbar1)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle("Notification")
        supportActionBar?.setHomeAsUpIndicator(R.drawable.arrow_left)

        notificationPresenter = GeneralNotificationPresenter(this)
        mProgress = UserInterfaceUtils.initProgress(this)
        if (intent.extras != null) {
            // If extras exist but "post_id" is missing, getStringExtra returns null and Kotlin's
            // toString turns it into the text "null".
            postId = intent.getStringExtra("post_id").toString()
        }
    }

    private fun callWebservices(postId: String) {
        // This tag must match the one in dismissDialog so the callbacks close this dialog.
        mProgress.showDialog("CP_Refer_History")
        notificationPresenter!!.getGeneralNotificationDetail(
            postId,
            NetworkUtil.isNetworkAvailable(this)
        )

    }

    private fun dismissDialog() {
        mProgress.dismissDialog("CP_Refer_History")
    }

    override fun notify(msg: String?) {
        dismissDialog()
        UserInterfaceUtils.showToast(this, msg)
    }

    override fun gotNotificationList(notification: GeneralData) {
        dismissDialog()

        Glide.with(this)
            .load(notification.senderImage)
            .error(Glide.with(binding!!.sdv).load(R.drawable.default_user))
            .into(binding!!.sdv!!)

        binding!!.tvNotification.text = notification.sender
        binding!!.tvNotificationMessage.text = notification.message

        // A 24-hour stored time such as 14:05:00 is shown as "02:05 PM" after the abbreviated
        // month and day.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val outputFormat = SimpleDateFormat("MMM dd hh:mm aaa", Locale.US)

        // A null addedOn or a text that cannot be parsed leaves the time view unchanged; the
        // exception is only printed.
        try {
            if (notification.addedOn != null) {
                val date: Date = inputFormat.parse(notification.addedOn!!)
                binding!!.tvNotificationTime.text = outputFormat.format(date)
            }
        } catch (ex: ParseException) {
            ex.printStackTrace()
        }
    }

    override fun onError(t: Throwable?, message: String) {
        // A non-empty message is shown first, so the generic error toast below can appear as a
        // second toast.
        if (message.length > 0)
            UserInterfaceUtils.showToast(this, message)
        dismissDialog()
        if (!handleErrors(t)) {
            UserInterfaceUtils.showToast(
                this,
                resources.getString(R.string.error_msg)
            )
        }
    }

    override fun reloadOnConnectionFailure() {
        // The dialog is closed first because callWebservices opens it again.
        dismissDialog()
        callWebservices(postId)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * The progress dialog is closed before the NoConnectionActivity screen is opened.
     */
    override fun noInternetConnection() {
        dismissDialog()
        startActivity(Intent(this, NoConnectionActivity::class.java))
    }
}
