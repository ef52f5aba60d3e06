/*
 * Base class for the app's activities. On every resume it reads the SP_RECENT_CONNECTION_FAILURE
 * preference; if the flag is true, it calls the subclass's reloadOnConnectionFailure and then
 * stores false. handleErrors turns a throwable into either a move to the no-connection screen or a
 * toast.
 */
package com.mivovo.mitra.activities

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils

import java.io.FileNotFoundException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

abstract class BaseActivity : AppCompatActivity() {

    override fun onResume() {
        super.onResume()
        /*Resume Connection Failed. Retry Once Again*/
        if (SharedPreferencesHelper.getPrefBoolean(applicationContext, Constants.SP_RECENT_CONNECTION_FAILURE)) {
            reloadOnConnectionFailure()
            SharedPreferencesHelper.addPref(applicationContext, Constants.SP_RECENT_CONNECTION_FAILURE, false)
        }
    }

    /**
     * Subclasses put their retry logic here, and the body may be empty.
     */
    abstract fun reloadOnConnectionFailure()

    protected fun handleErrors(t: Throwable?): Boolean {
        return when (t) {
            is UnknownHostException -> {
                // An unresolved host opens the no-connection screen instead of showing a toast.
                startActivity(Intent(this, NoConnectionActivity::class.java))
                true
            }
            is SocketTimeoutException -> {
                UserInterfaceUtils.showToast(this, getString(R.string.timeout_error_msg))
                true
            }
            is StackOverflowError -> {
                UserInterfaceUtils.showToast(this, "Stack overflow error")
                true
            }
            is FileNotFoundException -> {
                UserInterfaceUtils.showToast(this, "File not found")
                true
            }
            is ConnectException -> {
                UserInterfaceUtils.showToast(this, getString(R.string.connection_exception))
                true
            }
            else -> {
                // t must be non-null when it matches none of the listed types. A blank message
                // shows the generic toast and returns true, so the caller does not show it again.
                if (t!!.message.isNullOrEmpty()) {
                    UserInterfaceUtils.showToast(this, resources.getString(R.string.error_msg))
                    true
                } else {
                    // For example, IllegalStateException("bad id") shows the toast "bad id".
                    UserInterfaceUtils.showToast(this, t.localizedMessage)
                    true
                }
            }
        }
    }

}
