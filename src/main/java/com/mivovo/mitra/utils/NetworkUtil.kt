/*
 * Asks the system ConnectivityManager about the active network; a missing manager or no active
 * network counts as offline.
 */
package com.mivovo.mitra.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {

    // True when the active network is connected.
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
