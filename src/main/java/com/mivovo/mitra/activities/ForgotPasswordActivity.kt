/*
 * Screen where a user submits an employee code to start password recovery and is then sent to OTP
 * entry. Submit hides the keyboard, shows a progress dialog tagged "forgot" and passes the trimmed
 * code to ForgotPasswordPresenter. The presenter answers through the IForgotPassword callbacks
 * goToOTP, notify and onError, and each of these closes that same dialog. The back link opens
 * LoginActivity and finishes this screen.
 */
package com.mivovo.mitra.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.mivovo.mitra.R
import com.mivovo.mitra.databinding.ActivityForgotPasswordBinding
import com.mivovo.mitra.interfaces.IForgotPassword
import com.mivovo.mitra.presenters.ForgotPasswordPresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.UserInterfaceUtils

class ForgotPasswordActivity : BaseActivity(), View.OnClickListener, IForgotPassword {
    private var binding: ActivityForgotPasswordBinding? = null

    private var presenter: ForgotPasswordPresenter? = null
    private var mProgress: CustomProgress? = null

    /**
     * The binding, progress dialog and presenter are all created here before the click listeners
     * are attached, so the !! uses in onClick and the callbacks depend on onCreate having already
     * run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        mProgress = UserInterfaceUtils.initProgress(this)
        presenter = ForgotPasswordPresenter(this)

        binding!!.btnSubmit.setOnClickListener(this)
        binding!!.tvBackToLogin.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnSubmit -> {
                UserInterfaceUtils.hideSoftKeyboard(this)
                // The "forgot" tag must match the tag passed to dismissDialog in every callback,
                // or the dialog stays on screen.
                mProgress!!.showDialog("forgot")
                presenter!!.forgotPassword(binding!!.etEmpCode.text.toString().trim())
            }

            R.id.tvBackToLogin -> {
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }
        }
    }

    override fun goToOTP() {
        mProgress!!.dismissDialog("forgot")
        val intent = Intent(this, EnterOTPActivity::class.java)
        // The field is read again when the callback arrives and trimmed the same way as the
        // submitted value, then passed under the key "emp_code".
        intent.putExtra("emp_code", binding!!.etEmpCode.text.toString().trim())
        startActivity(intent)
    }

    override fun notify(msg: String?) {
        mProgress!!.dismissDialog("forgot")
        UserInterfaceUtils.showToast(this, msg)
    }

    override fun onError(t: Throwable?) {
        mProgress!!.dismissDialog("forgot")
        // When handleErrors returns false, the generic error_msg string is shown as a toast.
        if (!handleErrors(t)) {
            UserInterfaceUtils.showToast(
                this,
                resources.getString(R.string.error_msg)
            )
        }
    }

    override fun reloadOnConnectionFailure() {
    }
}
