/*
 * Collects a four-character one-time code across four single-character fields to confirm a change
 * of mobile number or email, and passes it to UpdateOtpPresenter. onCreate reads updationType and
 * changeInfo from the intent, registers the activity as TextWatcher on every field and starts the
 * resend countdown. When all four fields each hold one character, onTextChanged joins them and
 * sends them for checking. Every presenter request is preceded by showing the "CP_Update" progress
 * dialog, and every presenter callback here dismisses it before acting. The resend link is made
 * visible when the countdown finishes.
 */
package com.mivovo.mitra.activities

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.databinding.ActivityOtpMobileEmailBinding
import com.mivovo.mitra.presenters.UpdateOtpPresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.NetworkUtil
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils
import java.util.concurrent.TimeUnit

class OTPEmailMobileActivity : BaseActivity(), IUpdateOtp, View.OnClickListener, TextWatcher {
    private lateinit var binding: ActivityOtpMobileEmailBinding
    private lateinit var presenter: UpdateOtpPresenter
    private lateinit var mProgress: CustomProgress
    /**
     * Value shown in tvEmail and sent with every presenter request. An empty value blocks code
     * checking and makes the resend tap close the screen.
     */
    private var changeInfo: String = ""
    private var updationType = ""
    /**
     * Two zero-padded fields, so 4 minutes 7 seconds renders as "04:07".
     */
    private val dFormat = "%02d:%02d"
    private var timer: CountDownTimer? = null

    /**
     * A successful resend restarts the countdown and hides the resend link until that new
     * countdown finishes.
     */
    override fun gotOtpForMail(message: String) {
        mProgress.dismissDialog("CP_Update")
        UserInterfaceUtils.showToast(this, message)
        showTimer()
        binding.tvResendOtp.visibility = View.GONE
        binding.tvResendOtp.isEnabled = true
    }

    /**
     * Clearing the fields fires afterTextChanged with length 0 for each one, so after the last
     * clear focus steps back from field three to two to one. onTextChanged also fires, but no
     * field has length 1, so nothing is sent.
     */
    override fun notify(msg: String?) {
        mProgress.dismissDialog("CP_Update")
        if (!msg.isNullOrEmpty())
            UserInterfaceUtils.showToast(this, msg)
        binding.editTextOne.setText("")
        binding.editTextTwo.setText("")
        binding.editTextThree.setText("")
        binding.editTextFour.setText("")
    }

    /**
     * The parameters are not read. On success the user goes to HomeActivity, and finish removes
     * this screen from the back stack.
     */
    override fun gotUpdatedEmailMail(
        message: String, updationTypes: String,
        changeInfo: String
    ) {
        mProgress.dismissDialog("CP_Update")
        UserInterfaceUtils.showToast(this, message)
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    /**
     * The generic error toast appears only when handleErrors returns false.
     */
    override fun onError(t: Throwable?) {
        mProgress.dismissDialog("CP_Update")
        if (!handleErrors(t)) {
            UserInterfaceUtils.showToast(this, getString(R.string.error_msg))
        }
    }

    /**
     * The activity is not finished, so it stays under NoConnectionActivity.
     */
    override fun noInternetConnection() {
        mProgress.dismissDialog("CP_Update")
        startActivity(Intent(this, NoConnectionActivity::class.java))
    }

    override fun reloadOnConnectionFailure() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtpMobileEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        presenter = UpdateOtpPresenter(this)
        mProgress = UserInterfaceUtils.initProgress(this)

        title = "Enter OTP"
        // A missing extra becomes the text "null", not an empty string, because of toString on a
        // nullable value.
        updationType = intent.getStringExtra("updationType").toString()
        binding.editTextOne.addTextChangedListener(this)
        binding.editTextTwo.addTextChangedListener(this)
        binding.editTextThree.addTextChangedListener(this)
        binding.editTextFour.addTextChangedListener(this)
        changeInfo = intent.getStringExtra("changeInfo").toString()
        binding.tvEmail.text = changeInfo
        if (updationType == Constants.UPDATION_MOBILE_TYPE)
            binding.tvEmailOtpMsg.text = getString(R.string.otp_mobile)
        else
            binding.tvEmailOtpMsg.text = resources.getString(R.string.msg_otp_email)
        binding.tvResendOtp.setOnClickListener(this)
        showTimer()
    }

    private fun showTimer() {
        // Counts down 300000 ms (5 minutes), ticking once a second. Each call starts a new timer,
        // and the last one started is cancelled when the screen is destroyed.
        timer = object : CountDownTimer(300000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val resendMsg = getString(R.string.resend_msg)
                // For 187000 ms, toMinutes gives 3 and toHours gives 0, so the minutes are 3.
                // Seconds are 187 - 180 = 7, giving "03:07".
                val hms = String.format(
                    dFormat, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                    ),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    )
                )
                binding.tvTimer.text = "$resendMsg $hms"
            }

            // Clears the countdown text and lets the user request a new code.
            override fun onFinish() {
                binding.tvTimer.text = ""
                binding.tvResendOtp.visibility = View.VISIBLE
                binding.tvResendOtp.isEnabled = true
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the current timer from writing to the views after the screen is gone.
        timer?.cancel()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.tvResendOtp) {
            if (changeInfo.isNotEmpty()) {
                // Without a network nothing happens: no dialog is shown and no request is made.
                // The availability is checked again for the value passed to the presenter.
                if (NetworkUtil.isNetworkAvailable(this)) {
                    mProgress.showDialog("CP_Update")
                    presenter.resendOTPForUpdation(
                        updationType, changeInfo,
                        SharedPreferencesHelper.getPref(this, Constants.SP_USERID),
                        NetworkUtil.isNetworkAvailable(this)
                    )
                }
            } else {
                // An empty target gives the presenter nothing to send to, so the screen closes.
                UserInterfaceUtils.showToast(this, "Mobile or email is empty")
                finish()
            }
        }
    }

    override fun beforeTextChanged(
        s: CharSequence?, start: Int, count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?, start: Int, before: Int,
        count: Int
    ) {
        // Each field must hold exactly one non-space character after trimming. The inner check
        // then adds only the changeInfo requirement.
        if (binding.editTextOne.text.trim().length == 1 &&
            binding.editTextTwo.text.trim().length == 1 &&
            binding.editTextThree.text.trim().length == 1 &&
            binding.editTextFour.text.trim().length == 1
        ) {
            if (binding.editTextOne.text.isNotEmpty() &&
                binding.editTextTwo.text.isNotEmpty() &&
                binding.editTextThree.text.isNotEmpty() &&
                binding.editTextFour.text.isNotEmpty() && changeInfo.isNotEmpty()
            ) {
                // Joined in field order, so "1", "2", "3", "4" gives "1234".
                val otpKey = binding.editTextOne.text.trim().toString() + binding.editTextTwo.text.trim()
                    .toString() + binding.editTextThree.text.trim().toString() + binding.editTextFour.text.trim()
                    .toString()
                // Any edit that leaves all four fields filled, such as replacing one digit, sends
                // a new request.
                mProgress.showDialog("CP_Update")
                presenter.checknUpdateInformation(
                    updationType, changeInfo,
                    SharedPreferencesHelper.getPref(this, Constants.SP_USERID), otpKey,
                    NetworkUtil.isNetworkAvailable(this)
                )
            }
        }
    }

    // Moves focus forward as digits are entered and back as they are cleared.
    override fun afterTextChanged(s: Editable?) {
        // The checks run in sequence, so focus advances past every filled field. With fields one
        // and two full, typing into three moves focus to two, then three, and ends on four.
        if (s?.length == 1) {
            if (binding.editTextOne.length() == 1) {
                binding.editTextTwo.requestFocus()
            }
            if (binding.editTextTwo.length() == 1) {
                binding.editTextThree.requestFocus()
            }
            if (binding.editTextThree.length() == 1) {
                binding.editTextFour.requestFocus()
            }
        } else if (s?.length == 0) {
            // Walks backward from field four. Clearing field two while three and four are empty
            // moves focus to three, then two, and ends on one.
            if (binding.editTextFour.length() == 0) {
                binding.editTextThree.requestFocus()
            }
            if (binding.editTextThree.length() == 0) {
                binding.editTextTwo.requestFocus()
            }
            if (binding.editTextTwo.length() == 0) {
                binding.editTextOne.requestFocus()
            }
        }
    }
}
