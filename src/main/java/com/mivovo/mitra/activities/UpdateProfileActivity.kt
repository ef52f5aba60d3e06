/*
 * Shows a profile-update screen with four tappable rows (mobile, email, Aadhaar, PAN) and sets
 * their look from a status fetched through UpdationStatusPresenter. onCreate creates the progress
 * dialog and presenter before the first request. onResume requests the status again, so it is
 * refreshed each time the screen comes back to the foreground. Each request shows the progress
 * dialog tagged "CP_Status", and every presenter callback in this class dismisses it with that
 * same tag. Tapping a row opens the matching update screen, with a "flag" extra naming the field.
 */
package com.mivovo.mitra.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.databinding.ActivityUpdateProfileBinding
import com.mivovo.mitra.pojo.gson.GetUpdationStatus.UpdatationData
import com.mivovo.mitra.presenters.UpdationStatusPresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.NetworkUtil
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils

/**
 * Acts as the presenter's IUpdationStatus listener, so each request returns through exactly one of
 * the callback overrides below. Each of those callbacks dismisses the progress dialog before it
 * changes the UI.
 */
class UpdateProfileActivity : BaseActivity(), View.OnClickListener, IUpdationStatus {
    private lateinit var binding: ActivityUpdateProfileBinding
    private lateinit var presenter: UpdationStatusPresenter
    /**
     * The dialog is shown and dismissed only with the "CP_Status" tag, so show and dismiss stay
     * paired across all callbacks.
     */
    private lateinit var mProgress: CustomProgress

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before webService, because webService uses the lateinit mProgress and
        // presenter. Swapping the two calls would throw UninitializedPropertyAccessException.
        initializer()
        webService()

    }

    override fun onResume() {
        super.onResume()
        webService()
    }

    /**
     * Reads the stored user id and the current network availability, and passes both to the
     * presenter. The availability flag is forwarded rather than checked here.
     */
    private fun webService() {
        mProgress.showDialog("CP_Status")
        presenter.getUpdatationStatus(
            SharedPreferencesHelper.getPref(
                this,
                Constants.SP_USERID
            ), NetworkUtil.isNetworkAvailable(
                this
            )
        )
    }

    private fun initializer() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mProgress = UserInterfaceUtils.initProgress(this)
        presenter = UpdationStatusPresenter(this)

        binding.clMobileNumber.setOnClickListener(this)
        binding.clEmailId.setOnClickListener(this)
        binding.clAadharCard.setOnClickListener(this)
        binding.clPan.setOnClickListener(this)
    }

    /**
     * The toolbar up arrow behaves like back. Returning true marks the navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Mobile and email both open UpdateEmailMobileActivity and are told apart only by the "flag"
     * extra. Aadhaar and PAN each open their own activity. Clicks on any other id, or a null view,
     * do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.clMobileNumber -> {
                val intent = Intent(this, UpdateEmailMobileActivity::class.java)
                intent.putExtra("flag", "mobile")
                startActivity(intent)
            }
            R.id.clEmailId -> {
                val intent = Intent(this, UpdateEmailMobileActivity::class.java)
                intent.putExtra("flag", "email")
                startActivity(intent)
            }
            R.id.clAadharCard -> {
                val intent = Intent(this, UpdateAadharCardActivity::class.java)
                intent.putExtra("flag", "aadhar")
                startActivity(intent)
            }
            R.id.clPan -> {
                val intent = Intent(this, UpdateAadharPANActivity::class.java)
                intent.putExtra("flag", "PAN")
                startActivity(intent)
            }
        }
    }

    /**
     * The toast appears only for a non-empty message. For a null msg, msg?.isEmpty() yields null,
     * and null == false is false, so nothing is shown. An empty string gives true == false, which
     * is also false.
     */
    override fun notify(msg: String?) {
        mProgress.dismissDialog("CP_Status")

        if (msg?.isEmpty() == false) {
            UserInterfaceUtils.showToast(this, msg)
        }
    }

    /**
     * Maps each document's numeric status to its row. Status 0 makes the row unclickable, hides
     * its arrow image and shows only the status text. Status 1 and status 3 make the row clickable
     * with the arrow and hide both the status and the reason. Status 2 makes it clickable and
     * shows both the status text and the reject reason. Any other value, or a null section, leaves
     * that row's views as they were.
     */
    override fun gotUpdatedStatusData(updationData: UpdatationData?) {
        mProgress.dismissDialog("CP_Status")
        if (updationData != null) {
            if (updationData.pan != null) {
                when (updationData.pan!!.status) {
                    0 -> {
                        binding.clPan.isClickable = false
                        binding.imageView3.visibility = View.GONE
                        binding.tvReasonPan.visibility = View.GONE
                        binding.tvLabelReasonPan.visibility = View.GONE
                        binding.tvStatusPan.visibility = View.VISIBLE
                        binding.tvLabelStatusPan.visibility = View.VISIBLE
                        binding.tvStatusPan.text = updationData.pan!!.statusText
                    }
                    1 -> {
                        binding.clPan.isClickable = true
                        binding.imageView3.visibility = View.VISIBLE
                        binding.tvReasonPan.visibility = View.GONE
                        binding.tvLabelReasonPan.visibility = View.GONE
                        binding.tvStatusPan.visibility = View.GONE
                        binding.tvLabelStatusPan.visibility = View.GONE

                    }
                    2 -> {
                        binding.clPan.isClickable = true
                        binding.imageView3.visibility = View.VISIBLE
                        binding.tvReasonPan.visibility = View.VISIBLE
                        binding.tvLabelReasonPan.visibility = View.VISIBLE
                        binding.tvStatusPan.visibility = View.VISIBLE
                        binding.tvLabelStatusPan.visibility = View.VISIBLE
                        binding.tvStatusPan.text = updationData.pan!!.statusText
                        binding.tvReasonPan.text = updationData.pan!!.rejectReason
                    }
                    3 -> {
                        binding.clPan.isClickable = true
                        binding.imageView3.visibility = View.VISIBLE
                        binding.tvReasonPan.visibility = View.GONE
                        binding.tvLabelReasonPan.visibility = View.GONE
                        binding.tvStatusPan.visibility = View.GONE
                        binding.tvLabelStatusPan.visibility = View.GONE
                    }
                }
            }

            // Uses the same mapping as PAN, applied to the Aadhaar row and imageView2. For
            // example, status 2 shows both the status text and the reject reason.
            if (updationData.aadhar != null) {
                when (updationData.aadhar!!.status) {
                    0 -> {
                        binding.clAadharCard.isClickable = false
                        binding.imageView2.visibility = View.GONE
                        binding.tvReasonAadhar.visibility = View.GONE
                        binding.tvLabelReasonAadhar.visibility = View.GONE
                        binding.clAadharCard.isClickable = false

                        binding.tvLabelStatusAadhar.visibility = View.VISIBLE
                        binding.tvStatusAadhar.visibility = View.VISIBLE
                        binding.tvStatusAadhar.text = updationData.aadhar!!.statusText

                    }
                    1 -> {
                        binding.clAadharCard.isClickable = true
                        binding.imageView2.visibility = View.VISIBLE
                        binding.tvReasonAadhar.visibility = View.GONE
                        binding.tvLabelReasonAadhar.visibility = View.GONE
                        binding.tvStatusAadhar.visibility = View.GONE
                        binding.tvLabelStatusAadhar.visibility = View.GONE
                    }
                    2 -> {
                        binding.clAadharCard.isClickable = true
                        binding.imageView2.visibility = View.VISIBLE
                        binding.tvReasonAadhar.visibility = View.VISIBLE
                        binding.tvLabelReasonAadhar.visibility = View.VISIBLE
                        binding.tvStatusAadhar.visibility = View.VISIBLE
                        binding.tvLabelStatusAadhar.visibility = View.VISIBLE
                        binding.tvStatusAadhar.text = updationData.aadhar!!.statusText
                        binding.tvReasonAadhar.text = updationData.aadhar!!.rejectReason
                    }
                    3 -> {
                        binding.clAadharCard.isClickable = true
                        binding.imageView2.visibility = View.VISIBLE
                        binding.tvReasonAadhar.visibility = View.GONE
                        binding.tvLabelReasonAadhar.visibility = View.GONE
                        binding.tvStatusAadhar.visibility = View.GONE
                        binding.tvLabelStatusAadhar.visibility = View.GONE
                    }
                }
            }
            // Runs after both document blocks, so isFirstTime == 1 overrides them. All four rows
            // become unclickable and all four images are hidden, even a row that status 2 had just
            // enabled. A null or any other value keeps the earlier per-row state.
            if (updationData.isFirstTime != null) {
                if (updationData.isFirstTime == 1) {
                    binding.clAadharCard.isClickable = false
                    binding.clPan.isClickable = false
                    binding.clMobileNumber.isClickable = false
                    binding.clEmailId.isClickable = false
                    binding.imageView.visibility = View.GONE
                    binding.imageView2.visibility = View.GONE
                    binding.imageView3.visibility = View.GONE
                    binding.imageView4.visibility = View.GONE
                }
            }


        }
    }

    /**
     * Lets BaseActivity's handleErrors deal with the throwable first. The generic error_msg toast
     * appears only when handleErrors returns false.
     */
    override fun onError(t: Throwable?) {
        mProgress.dismissDialog("CP_Status")
        if (!handleErrors(t)) {
            UserInterfaceUtils.showToast(
                this,
                resources.getString(R.string.error_msg)
            )
        }
    }

    /**
     * Opens NoConnectionActivity. When the user comes back, onResume issues a fresh request.
     */
    override fun noInternetConnection() {
        mProgress.dismissDialog("CP_Status")
        this.startActivity(Intent(this, NoConnectionActivity::class.java))
    }

    /**
     * Retries immediately through webService, which shows the same tagged dialog again after it
     * was dismissed here.
     */
    override fun reloadOnConnectionFailure() {
        mProgress.dismissDialog("CP_Status")
        webService()
    }

}
