/*
 * Runs the sign-in screen: a button tap validates the typed user id and password through
 * LoginPresenter, then passes the trimmed id and an MD5 hash of the trimmed password to the
 * presenter while a progress dialog tagged "Login" is shown. The presenter reports back through
 * the ILogin callbacks: onLogin on success, notify for a message, or onError on failure. Each of
 * these closes the same "Login" dialog. On success, the profile fields are saved to shared
 * preferences before the next screen opens, so later screens can read them.
 */
package com.mivovo.mitra.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.databinding.ActivityLoginBinding
import com.mivovo.mitra.interfaces.ILogin
import com.mivovo.mitra.presenters.LoginPresenter
import com.mivovo.mitra.presenters.LoginPresenter.Validate
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.EncryptionUtils
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils

/**
 * Tracks a two-press exit from the back button, and receives the presenter's login results through
 * its ILogin callbacks.
 */
class LoginActivity : BaseActivity(), View.OnClickListener, ILogin {

    private var doubleBackToExitPressedOnce = false
    private lateinit var binding: ActivityLoginBinding
    private lateinit var mProgress: CustomProgress
    private lateinit var loginPresenter: LoginPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mProgress = UserInterfaceUtils.initProgress(this)
        loginPresenter = LoginPresenter(this)

        binding.tvForgotPassword.setOnClickListener(this)
        binding.btnLogin.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.btnLogin->{
                val userId = binding.etUserId.text.toString()
                val password = binding.etPassword.text.toString()
                // Validation runs on the raw text, but the values sent to the presenter are
                // trimmed, so padding around the id or password does not reach performLogin.
                when(loginPresenter.isDataValidated(userId,password)){
                    Validate.USER_ID->{
                        UserInterfaceUtils.showToast(this, resources.getString(R.string.msg_enter_username))
                    }
                    Validate.PASSWORD->{
                        UserInterfaceUtils.showToast(this, resources.getString(R.string.msg_enter_password))
                    }
                    Validate.NONE->{
                        UserInterfaceUtils.hideSoftKeyboard(this)
                        // This tag must match the one used by dismissDialog in notify, onLogin and
                        // onError, or the dialog stays open after the reply.
                        mProgress.showDialog("Login")
                        // Only the MD5 hash of the password is passed on, never the plain text.
                        loginPresenter.performLogin(binding.etUserId.text.toString().trim(), EncryptionUtils.md5(binding.etPassword.text.toString().trim()))
                    }
                    else->{}
                }
            }
            R.id.tvForgotPassword->{
                startActivity(Intent(this, ForgotPasswordActivity::class.java))
            }
        }
    }

    override fun notify(msg: String?) {
        mProgress.dismissDialog("Login")
        UserInterfaceUtils.showToast(this, msg)
    }

    override fun onLogin(
                         userId: String,
                         firstName: String,
                         lastName: String,
                         phone: String,
                         aadhar: String,
                         birth: String,
                         pan: String,
                         photoUrl: String,
                         email: String,
                         empCode: String,
                         passwordChanged : String,
                         client : String,
                         empDesignation : String,
                         empDoj : String,
                         empLocation : String,
                         empPfno : String,
                         empUanno : String,
                         empEsicno : String,
                         empStatusJob : String) {
        // All eighteen profile values are written before any screen starts, so the next activity
        // finds them already stored; passwordChanged itself is not stored.
        mProgress.dismissDialog("Login")
        SharedPreferencesHelper.addPref(this, Constants.SP_USERID, userId)
        SharedPreferencesHelper.addPref(this, Constants.SP_FIRST_NAME, firstName)
        SharedPreferencesHelper.addPref(this, Constants.SP_LAST_NAME, lastName)
        SharedPreferencesHelper.addPref(this, Constants.SP_PHONE, phone)
        SharedPreferencesHelper.addPref(this, Constants.SP_AADHAR, aadhar)
        SharedPreferencesHelper.addPref(this, Constants.SP_BIRTH, birth)
        SharedPreferencesHelper.addPref(this, Constants.SP_PAN, pan)
        SharedPreferencesHelper.addPref(this, Constants.SP_HEADER_PHOTO, photoUrl)
        SharedPreferencesHelper.addPref(this, Constants.SP_EMP_EMAIL, email)
        SharedPreferencesHelper.addPref(this,Constants.SP_EMP_CODE,empCode)
        SharedPreferencesHelper.addPref(this,Constants.SP_CLIENT,client)
        SharedPreferencesHelper.addPref(this,Constants.SP_EMP_DESIGNATION,empDesignation)
        SharedPreferencesHelper.addPref(this,Constants.SP_EMP_DOJ,empDoj)
        SharedPreferencesHelper.addPref(this,Constants.SP_EMP_LOCATION,empLocation)
        SharedPreferencesHelper.addPref(this,Constants.SP_EMP_PFNO,empPfno)
        SharedPreferencesHelper.addPref(this,Constants.SP_UANNO,empUanno)
        SharedPreferencesHelper.addPref(this,Constants.SP_EMP_ESICNO,empEsicno)
        SharedPreferencesHelper.addPref(this,Constants.SP_EMP_STATUS_JOB,empStatusJob)

        // A value of exactly "1" sends the user to ChangePasswordActivity first; any other value,
        // including an empty string, goes straight to HomeActivity.
        if(passwordChanged=="1"){
            startActivity(Intent(this, ChangePasswordActivity::class.java))
        }else{
            startActivity(Intent(this,HomeActivity::class.java))
            // The isFromLoginForActive flag is set only on the path to HomeActivity, not on the
            // change-password path.
            SharedPreferencesHelper.addPref(this,"isFromLoginForActive",true);
        }

        // Finishing removes the login screen from the back stack, so pressing back from the next
        // screen does not return here.
        finish()
    }

    override fun reloadOnConnectionFailure() {

    }

    override fun onError(t: Throwable) {
        mProgress.dismissDialog("Login")
        // handleErrors comes from BaseActivity; the generic error toast appears only when it
        // reports that it did not handle the throwable.
        if(!handleErrors(t)){
            UserInterfaceUtils.showToast(this, resources.getString(R.string.error_msg))
        }
    }

    override fun onBackPressed() {
        // A second press while the flag is still set opens the device home screen and finishes
        // this activity. For example, presses at 0 s and 1.5 s exit the app, while presses at 0 s
        // and 2.5 s just show the toast again.
        if (doubleBackToExitPressedOnce) {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        } else {
            doubleBackToExitPressedOnce = true
            UserInterfaceUtils.showToast(this, "Press back again to exit")
        }
        // Every press queues a reset of the flag 2000 ms later, which closes the window for a
        // second press.
        Handler().postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
    }
}
