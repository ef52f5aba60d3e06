package com.mivovo.mitra.activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.adapter.ReferHistoryAdapter
import com.mivovo.mitra.databinding.ActivityReferHistoryBinding
import com.mivovo.mitra.interfaces.IReferHistory
import com.mivovo.mitra.pojo.gson.GetYourReferFriend.ReferHistoryData
import com.mivovo.mitra.presenters.ReferHistoryPresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.NetworkUtil
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils

class ReferHistoryActivity : BaseActivity(), IReferHistory {
    private lateinit var binding: ActivityReferHistoryBinding
    private lateinit var referHistoryPresenter: ReferHistoryPresenter
    private lateinit var mProgress: CustomProgress
    private var referHistoryAdapter: ReferHistoryAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReferHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializer()
        callWebservices()
    }

    /**
     * This method will initialize the xml file objects
     */
    private fun initializer() {
        setSupportActionBar(binding.toolbar1)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.arrow_left)
        referHistoryPresenter = ReferHistoryPresenter(this)
        mProgress = UserInterfaceUtils.initProgress(this)
        // The adapter is attached with an empty list first; rows arrive later through
        // updateAdapter.
        referHistoryAdapter = ReferHistoryAdapter(this, emptyList())
        binding.rvHistory.adapter = referHistoryAdapter
    }

    /**
     * This method will call the webservices to get the refer history data
     */
    private fun callWebservices() {
        // The tag must match the one in dismissDialog so that this same dialog is the one closed.
        mProgress.showDialog("CP_Refer_History")
        referHistoryPresenter.getReferHistoryData(
            SharedPreferencesHelper.getPref(this, Constants.SP_USERID), NetworkUtil.isNetworkAvailable(
                this
            )
        )
    }

    private fun dismissDialog() {
        mProgress.dismissDialog("CP_Refer_History")
    }

    /**
     * This method will notify when the error will occurs
     * @param msg error string
     */
    override fun notify(msg: String?) {
        dismissDialog()
        UserInterfaceUtils.showToast(this, msg)
    }

    /**
     * This method will call when get response from the refer history webservices
     * @param referHistoryData List<ReferHistoryData>
     */
    override fun getReferHistoryData(referHistoryData: List<ReferHistoryData>?) {
        dismissDialog()
        // Only a null result shows the no-data text; an empty list keeps the list visible with no
        // rows.
        if (referHistoryData != null) {
            binding.tvNoData.visibility = View.GONE
            binding.rvHistory.visibility = View.VISIBLE
            referHistoryAdapter?.updateAdapter(referHistoryData)
        } else {
            binding.tvNoData.visibility = View.VISIBLE
            binding.rvHistory.visibility = View.GONE
        }
    }

    /**
     * This method will handle the error response
     * @param t Throwable
     * @param message error string
     */
    override fun onError(t: Throwable?, message: String) {
        if (message.isNotEmpty()) UserInterfaceUtils.showToast(this, message)
        dismissDialog()
        // If handleErrors(t) returns false, a generic toast follows, so a non-empty message can
        // produce two toasts.
        if (!handleErrors(t)) UserInterfaceUtils.showToast(this, resources.getString(R.string.error_msg))
    }

    override fun reloadOnConnectionFailure() {
        // Close the current dialog before callWebservices shows it again, so every show is paired
        // with one dismiss.
        dismissDialog()
        callWebservices()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar arrow behaves exactly like the back button.
        this.onBackPressed()
        return true
    }

    /**
     * This method is use for when no network available show the no internet screen
     */
    override fun noInternetConnection() {
        // Dismiss before leaving so the dialog does not stay open behind NoConnectionActivity.
        dismissDialog()
        startActivity(Intent(this, NoConnectionActivity::class.java))
    }
}
