/*
 * Lets the signed-in user change their password. Submit hides the keyboard, shows a progress
 * dialog tagged "change", and passes the stored user id and the three field values to
 * ChangePasswordPresenter. The presenter answers through the IChangePassword callbacks, each of
 * which dismisses that dialog. On success the activity opens HomeActivity and finishes. Back
 * handling depends on the SP_LOGIN preference: "true" simply finishes, while any other value
 * requires a second press within 2000 ms to go to the device home screen.
 */
package com.mivovo.mitra.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View

import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.databinding.ActivityChangePasswordBinding
import com.mivovo.mitra.interfaces.IChangePassword
import com.mivovo.mitra.presenters.ChangePasswordPresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils

class ChangePasswordActivity : BaseActivity(), View.OnClickListener, IChangePassword {

    private lateinit var presenter: ChangePasswordPresenter
    private lateinit var mProgress: CustomProgress
    private lateinit var binding: ActivityChangePasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Showing Back action arrow on Toolbar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        mProgress = UserInterfaceUtils.initProgress(this)
        presenter = ChangePasswordPresenter(this)
        binding.btnSubmit.setOnClickListener(this)
    }

    /**
     * The toolbar arrow goes through the overridden onBackPressed, so it follows the same SP_LOGIN
     * and double-press rules as the back key.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun reloadOnConnectionFailure() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnSubmit -> {
                UserInterfaceUtils.hideSoftKeyboard(this)
                mProgress.showDialog("change")
                // The current and new passwords are trimmed, but the confirmation is passed
                // exactly as typed.
                presenter.changePassword(SharedPreferencesHelper.getPref(this, Constants.SP_USERID),
                    binding.tvCurrentPwd.text.toString().trim(),
                    binding.tvNewPwd.text.toString().trim(),
                    binding.tvConfirmPwd.text.toString())
            }
        }
    }

    override fun notify(msg: String?) {
        mProgress.dismissDialog("change")
        UserInterfaceUtils.showToast(this, msg)
    }

    /**
     * finish removes this screen, so pressing back from HomeActivity does not return here.
     */
    override fun onPasswordChanged() {
        mProgress.dismissDialog("change")
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    override fun onError(t: Throwable?) {
        mProgress.dismissDialog("change")
        val msgHandled = handleErrors(t)
        if (!msgHandled)
            UserInterfaceUtils.showToast(this, resources.getString(R.string.error_msg))
    }

    /**
     * Set by the first back press and cleared by the delayed post below.
     */
    private var doubleBackToExitPressedOnce = false
    override fun onBackPressed() {

        if (SharedPreferencesHelper.getPref(this, Constants.SP_LOGIN) == "true") finish()
        else {
            if (doubleBackToExitPressedOnce) {
                // ACTION_MAIN with CATEGORY_HOME starts the launcher, and FLAG_ACTIVITY_NEW_TASK
                // starts it in its own task.
                val startMain = Intent(Intent.ACTION_MAIN)
                startMain.addCategory(Intent.CATEGORY_HOME)
                startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(startMain)
                finish()
            } else {
                doubleBackToExitPressedOnce = true
                UserInterfaceUtils.showToast(this, "Press back again to exit")
            }
            // A reset is posted on every non-login press. Example: a press at 0 s sets the flag
            // and a press at 1.5 s goes home, while a second press at 2.5 s only shows the toast
            // again.
            Handler().postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
        }
    }

}
