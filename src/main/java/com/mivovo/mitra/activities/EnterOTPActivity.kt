/*
 * Resets a forgotten password by sending the OTP, the new password and its confirmation together
 * with the employee code from the launching intent. The presenter answers through the IOtp
 * callbacks. A successful submit clears the task and goes to login, and a resend disables the
 * resend link and restarts a five-minute countdown. An SMS listener bound at creation fills the
 * OTP field. Both the "otp" and "resend" dialogs are dismissed in notify and onError, because
 * either request may be the one answering.
 */
package com.mivovo.mitra.activities

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import com.mivovo.mitra.R
import com.mivovo.mitra.databinding.ActivityEnterOtpBinding
import com.mivovo.mitra.interfaces.IOtp
import com.mivovo.mitra.presenters.OtpPresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.SmsReceiver
import com.mivovo.mitra.utils.UserInterfaceUtils
import java.util.concurrent.TimeUnit

class EnterOTPActivity : BaseActivity(), IOtp, View.OnClickListener {

    private lateinit var binding: ActivityEnterOtpBinding
    private lateinit var otpPresenter: OtpPresenter
    private lateinit var mProgress: CustomProgress
    /**
     * Assigned only when the intent has extras, so this screen must be started with extras because
     * onClick reads this lateinit field. A missing "emp_code" extra becomes the text "null"
     * through toString().
     */
    private lateinit var empCode: String
    /**
     * Zero-padded two-digit minutes and seconds for the countdown label.
     */
    private val dFormat = "%02d:%02d"
    /**
     * Kept so onDestroy can cancel it. showTimer replaces it on each resend.
     */
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEnterOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mProgress = UserInterfaceUtils.initProgress(this)
        otpPresenter = OtpPresenter(this)
        binding.btnSubmitOtp.setOnClickListener(this)
        binding.tvResendOtp.setOnClickListener(this)
        // Text delivered by the SmsReceiver listener is written straight into the OTP field.
        SmsReceiver.bindListener { binding.tvOtp.setText(it) }
        if (intent.extras != null) {
            empCode = intent.getStringExtra("emp_code").toString()
        }
        showTimer()
    }

    override fun reloadOnConnectionFailure() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick and onFinish from touching the views after the activity is gone.
        timer?.cancel()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnSubmitOtp -> {
                UserInterfaceUtils.hideSoftKeyboard(this)
                // With an empty code the submit is skipped silently, with no dialog and no
                // message.
                if (empCode.isNotEmpty()) {
                    mProgress.showDialog("otp")
                    val otp = binding.tvOtp.text.toString().trim()
                    val password = binding.tvNewPassword.text.toString().trim()
                    val confirmPassword = binding.tvConfirmPassword.text.toString().trim()
                    // The activity runs no checks on these values itself. They go to the presenter
                    // as trimmed text.
                    otpPresenter.setForgotPassword(empCode, otp, password, confirmPassword)
                }
            }
            R.id.tvResendOtp -> {
                mProgress.showDialog("resend")
                // Unlike submit, resend is sent without checking whether empCode is empty.
                otpPresenter.resendOtp(empCode)
            }
            else -> {
            }
        }
    }

    /**
     * Showing timer when on OTP screen 5mins limitation
     */
    private fun showTimer() {
        // 5 * 60 * 1000 = 300000 ms, ticking once a second. It is cancelled when the screen is
        // destroyed.
        val milis = (5 * 60 * 1000).toLong()
        timer = object : CountDownTimer(milis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows mm:ss of the time left, for example 299000 ms gives 4 minutes and 299 -
                // 240 = 59 seconds, so "04:59".
                binding.tvTimer.text = String.format(
                    dFormat,
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    )
                )
            }

            // When the countdown ends the label is cleared and the link is re-enabled in red.
            // resendOtp later reverses this state.
            override fun onFinish() {
                binding.tvTimer.text = ""
                binding.tvResendOtp.setTextColor(ContextCompat.getColor(this@EnterOTPActivity, R.color.button_red))
                binding.tvResendOtp.isEnabled = true
            }
        }.start()
    }

    override fun onSubmitOtp() {
        mProgress.dismissDialog("otp")
        val goToLogin = Intent(this, LoginActivity::class.java)
        goToLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // NEW_TASK together with CLEAR_TASK removes this screen and everything below it, so Back
        // from login does not return here.
        goToLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(goToLogin)
        finish()
    }

    override fun resendOtp() {
        mProgress.dismissDialog("resend")
        // The link stays grey and disabled until the new countdown reaches onFinish.
        binding.tvResendOtp.isEnabled = false
        binding.tvResendOtp.setTextColor(ContextCompat.getColor(this, android.R.color.darker_gray))
        // Starts a fresh five-minute countdown and stores it in timer, replacing the previous
        // reference.
        showTimer()
    }

    override fun notify(msg: String?) {
        mProgress.dismissDialog("otp")
        mProgress.dismissDialog("resend")
        UserInterfaceUtils.showToast(this, msg)
    }

    override fun onError(t: Throwable?) {
        mProgress.dismissDialog("otp")
        mProgress.dismissDialog("resend")
        if (!handleErrors(t)) {
            UserInterfaceUtils.showToast(this, resources.getString(R.string.error_msg))
        }
    }
}
