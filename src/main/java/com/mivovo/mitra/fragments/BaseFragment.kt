/*
 * Base for fragments that must recover after network failures. On every resume it reads a stored
 * connection-failure flag; if the flag is set, it asks the subclass to reload and then clears the
 * flag. handleErrors maps known network and file errors to the no-connection screen or a toast,
 * and tells the caller whether it handled the error.
 */
package com.mivovo.mitra.fragments

import android.content.Intent
import androidx.fragment.app.Fragment
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.activities.NoConnectionActivity
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils
import java.io.FileNotFoundException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

abstract class BaseFragment: Fragment() {
    /**
     * Subclasses reload their data here; it is called from onResume only while the stored flag is
     * true.
     */
    protected abstract fun reloadOnConnectionFailure()

    override fun onResume() {
        super.onResume()
        if (SharedPreferencesHelper.getPrefBoolean(activity, Constants.SP_RECENT_CONNECTION_FAILURE)
        ) {
            reloadOnConnectionFailure()
            // The flag is cleared after the reload so the next resume does not reload again.
            SharedPreferencesHelper.addPref(activity, Constants.SP_RECENT_CONNECTION_FAILURE, false)
        }
    }

    /**
     * Returns true once it has opened a screen or tried to show a toast, and false for null or any
     * other error type so the caller can show its own message.
     */
    protected fun handleErrors(t: Throwable?): Boolean {
        if (t is UnknownHostException) {
            startActivity(Intent(activity, NoConnectionActivity::class.java))
        } else if (t is SocketTimeoutException) {
            if (activity != null)
                // The activity check keeps requireActivity from throwing while detached; in that
                // case nothing is shown, but the method still returns true.
                UserInterfaceUtils.showToast(requireActivity(), getString(R.string.timeout_error_msg))
        } else if (t is StackOverflowError) {
            if (activity != null) UserInterfaceUtils.showToast(requireActivity(), "Stack overflow error")
        } else if (t is FileNotFoundException) {
            if (activity != null) UserInterfaceUtils.showToast(requireActivity(), "File not found")
        } else return false

        return true
    }
}
