/*
 * Lets a user download their appointment letter as a PDF and then shows a system notification for
 * the saved file. A tap on the appointment card checks connectivity, shows the "download" progress
 * dialog and starts the presenter's download task on the thread pool, with a URL built from the
 * stored employee code. The presenter answers through the IDownloads callbacks. Each of those
 * callbacks dismisses that same dialog first, then shows a snackbar, posts a notification or does
 * nothing more.
 */
package com.mivovo.mitra.activities

import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.databinding.ActivityDownloadAppointmentBinding
import com.mivovo.mitra.interfaces.IDownloads
import com.mivovo.mitra.presenters.DownloadsPresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.NetworkUtil
import com.mivovo.mitra.utils.NotificationHelper
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils
import com.google.android.material.snackbar.Snackbar
import java.io.File

class DownloadsAppointmentActivity : BaseActivity(), IDownloads {

    private lateinit var binding: ActivityDownloadAppointmentBinding
    private lateinit var mProgress: CustomProgress

    private lateinit var presenter: DownloadsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownloadAppointmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializer()
    }

    /**
     * Sets up the action bar, progress dialog, presenter and the appointment letter download
     */
    private fun initializer() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mProgress = UserInterfaceUtils.initProgress(this)

        presenter = DownloadsPresenter(this, this)

        // When the network is unavailable a tap does nothing, and no message is shown.
        binding.cardAppointment.setOnClickListener {
            if (NetworkUtil.isNetworkAvailable(this)) {
                mProgress.showDialog("download")
                // The employee code is read from preferences twice: once as the task's constructor
                // argument, and once appended to the letter URL passed at execution.
                presenter.DownloadAppointmentPDF(
                    SharedPreferencesHelper.getPref(this, Constants.SP_EMP_CODE)
                ).executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR,
                    Constants.APPOINTMENT_LETTER_URL + SharedPreferencesHelper.getPref(
                        this,
                        Constants.SP_EMP_CODE
                    )
                )
            }
        }
    }

    override fun reloadOnConnectionFailure() {
        mProgress.dismissDialog("download")
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun notify(msg: String?) {
        mProgress.dismissDialog("download")
        Snackbar.make(binding.cl, msg.toString(), Snackbar.LENGTH_LONG).show()
    }

    override fun gotCards(cardUrl: String?, cardType: String?, cardId: String?) {
        mProgress.dismissDialog("download")
    }

    override fun downloadFiles(file: File?, cardType: String?, cardId: Int?) {
        mProgress.dismissDialog("download")
        // Notification channels exist only from API 26 (Oreo), so on those versions the channel is
        // created before the notification is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.createNotificationChannel(this)
        }
        // The !! operators throw if the presenter passes a null file, card type or card id.
        NotificationHelper.showNotiOnAppointmentDownload(this, file!!, cardType!!, cardId!!)
    }

    override fun onError(t: Throwable?) {
        mProgress.dismissDialog("download")
        // The generic error snackbar appears only when handleErrors returns false for this
        // throwable.
        if (!handleErrors(t)) {
            Snackbar.make(binding.cl, resources.getString(R.string.error_msg), Snackbar.LENGTH_LONG).show()
        }
    }
}
