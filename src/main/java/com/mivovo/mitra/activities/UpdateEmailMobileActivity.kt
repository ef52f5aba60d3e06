/*
 * Lets the user change either a mobile number or an email address; the "flag" intent extra picks
 * which form is shown and the other is hidden. A button click validates its own field and then
 * asks for confirmation. Only after the positive answer, and only with a network available, does
 * it show the "CP_Update" progress dialog and pass the type, the trimmed value and the stored user
 * id to the presenter. The presenter answers through the IUpdateEmailMobile callbacks, and each
 * callback dismisses that same progress dialog; on success both fields are cleared and the OTP
 * screen opens.
 */
package com.mivovo.mitra.activities

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.databinding.ActivityMobileEmailUpdateBinding
import com.mivovo.mitra.presenters.UpdateMobileEmailPresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.NetworkUtil
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils

class UpdateEmailMobileActivity : BaseActivity(), View.OnClickListener, IUpdateEmailMobile {
    private lateinit var binding: ActivityMobileEmailUpdateBinding
    private lateinit var presenter: UpdateMobileEmailPresenter
    private lateinit var mProgress: CustomProgress
    /**
     * Only the exact value "mobile" selects the mobile form; any other value, including an empty
     * one, shows the email form.
     */
    private var flag: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMobileEmailUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView because initializer reads and changes views through binding.
        initializer()
    }

    private fun initializer() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mProgress = UserInterfaceUtils.initProgress(this)
        presenter = UpdateMobileEmailPresenter(this)

        if (intent != null) {
            // A missing extra makes getStringExtra return null, and toString turns it into the
            // text "null", which selects the email form.
            flag = intent.getStringExtra("flag").toString()
        }
        val isMobile = flag == "mobile"
        if (isMobile) {
            title = "Update Mobile Number"
            binding.clMobile.visibility = View.VISIBLE
            binding.clEmailId.visibility = View.GONE
        } else {
            title = "Update Email ID"
            binding.clMobile.visibility = View.GONE
            binding.clEmailId.visibility = View.VISIBLE
        }
        binding.btnMobileUpdate.setOnClickListener(this)
        binding.btnEmailUpdate.setOnClickListener(this)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnMobileUpdate -> {
                if (isDataMobileValidated()) {
                    // submitMobileForm() only builds the listener here; nothing is sent until the
                    // user taps the positive button, and tapping the negative button just closes
                    // the dialog.
                    UserInterfaceUtils.showConfirmationDialog(
                        context = this@UpdateEmailMobileActivity,
                        getString(R.string.title_confirm),
                        "Are you sure you want to update mobile number?",
                        getString(R.string.btn_yes),
                        getString(R.string.btn_no),
                        positiveClick = submitMobileForm(),
                        negativeClick = null
                    )
                }
            }
            R.id.btnEmailUpdate -> {
                if (isDataEmailValidated()) {
                    UserInterfaceUtils.showConfirmationDialog(
                        context = this@UpdateEmailMobileActivity,
                        getString(R.string.title_confirm),
                        "Are you sure you want to update email id?",
                        getString(R.string.btn_yes),
                        getString(R.string.btn_no),
                        positiveClick = submitEmailForm(),
                        negativeClick = null
                    )
                }
            }
        }
    }

    private fun submitMobileForm(): DialogInterface.OnClickListener {
        // When no network is available the tap does nothing: no progress dialog is shown and no
        // request is made.
        return DialogInterface.OnClickListener { _, _ ->
            if (NetworkUtil.isNetworkAvailable(this@UpdateEmailMobileActivity)) {
                mProgress.showDialog("CP_Update")
                // The user id is read from shared preferences each time the button is tapped, not
                // once when the screen opens.
                presenter.getUpdateMobileEmailRequest(
                    Constants.UPDATION_MOBILE_TYPE,
                    binding.etMobileNumber.text.toString().trim(),
                    SharedPreferencesHelper.getPref(this, Constants.SP_USERID),
                    NetworkUtil.isNetworkAvailable(this)
                )
            }
        }
    }

    private fun submitEmailForm(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { _, _ ->
            if (NetworkUtil.isNetworkAvailable(this@UpdateEmailMobileActivity)) {
                mProgress.showDialog("CP_Update")
                presenter.getUpdateMobileEmailRequest(
                    Constants.UPDATION_EMAIL_TYPE,
                    binding.etEmail.text.toString().trim(),
                    SharedPreferencesHelper.getPref(this, Constants.SP_USERID),
                    NetworkUtil.isNetworkAvailable(this)
                )
            }
        }
    }

    //fun that validates a email id form
    private fun isDataEmailValidated(): Boolean {
        return when {
            // A blank or all-space entry fails here, before the pattern check below runs, and both
            // failures show the same error message.
            binding.etEmail.text!!.trim().isEmpty() -> {
                binding.etEmail.error = "Please enter valid email id"
                binding.etEmail.requestFocus()
                false
            }
            // The trimmed text is matched here, the same text that submission sends.
            !isValidEmail(binding.etEmail.text.toString().trim()) -> {
                binding.etEmail.error = "Please enter valid email id"
                binding.etEmail.requestFocus()
                false
            }
            else -> {
                true
            }
        }
    }

    //fun that checks valid email or not
    private fun isValidEmail(target: CharSequence): Boolean {
        return (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches())
    }

    //fun that validates a mobile number form
    private fun isDataMobileValidated(): Boolean {
        return when {
            binding.etMobileNumber.text!!.trim().isEmpty() -> {
                binding.etMobileNumber.error = "Please enter valid mobile number"
                binding.etMobileNumber.requestFocus()
                false
            }
            // Only the length is checked: a trimmed entry of 9 or fewer characters fails
            // ("123456789"), and 10 or more passes ("1234567890"), with no check on digits or on a
            // maximum length.
            binding.etMobileNumber.text.toString().trim().isNotEmpty()
                    && binding.etMobileNumber.text.toString().trim().length <= 9 -> {
                binding.etMobileNumber.error = "Please enter valid mobile number"
                binding.etMobileNumber.requestFocus()
                false
            }
            else -> {
                true
            }
        }
    }

    /**
     * Dismisses the progress dialog and shows a toast only when the message has text; a null or
     * empty message closes the dialog silently.
     */
    override fun notify(msg: String?) {
        mProgress.dismissDialog("CP_Update")
        if (!msg.isNullOrEmpty())
            UserInterfaceUtils.showToast(this, msg!!)
    }

    override fun gotUpdatedEmailMail(
        message: String,
        updationTypes: String,
        changeInfo: String
    ) {
        mProgress.dismissDialog("CP_Update")
        UserInterfaceUtils.showToast(this@UpdateEmailMobileActivity, message)
        // Both fields are cleared before the OTP screen opens; this activity stays in the back
        // stack, so going back shows an empty form.
        binding.etMobileNumber.setText("")
        binding.etEmail.setText("")
        // The OTP screen receives the update type and the new value exactly as the presenter
        // reported them.
        val intent = Intent(this@UpdateEmailMobileActivity, OTPEmailMobileActivity::class.java)
        intent.putExtra("updationType", updationTypes)
        intent.putExtra("changeInfo", changeInfo)
        startActivity(intent)
    }

    override fun onError(t: Throwable?) {
        mProgress.dismissDialog("CP_Update")
        // The generic error toast appears only when handleErrors reports that it did not deal with
        // the error itself.
        if (!handleErrors(t)) {
            UserInterfaceUtils.showToast(this, resources.getString(R.string.error_msg))
        }
    }

    override fun noInternetConnection() {
        mProgress.dismissDialog("CP_Update")
        // Closes the progress dialog and then opens the no-connection screen on top of this one.
        startActivity(Intent(this, NoConnectionActivity::class.java))
    }

    override fun reloadOnConnectionFailure() {
        // Only closes the progress dialog; nothing is retried and the entered values stay in the
        // form.
        mProgress.dismissDialog("CP_Update")
    }

}
