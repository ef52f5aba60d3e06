/*
 * Shows an offline screen whose retry button closes it only once NetworkUtil reports a network.
 * Opening it records a recent connection failure in shared preferences.
 */
package com.mivovo.mitra.activities

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.utils.NetworkUtil
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils

class NoConnectionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_connection)
        val btn = findViewById<Button>(R.id.btn_retry)

        // The flag is written when the screen is created, whether or not retry later succeeds.
        SharedPreferencesHelper.addPref(this, Constants.SP_RECENT_CONNECTION_FAILURE, true)

        btn.setOnClickListener {
            // Finishing returns to the screen that opened this one; NotificationActivity, for
            // example, fetches its list again in onResume.
            if(NetworkUtil.isNetworkAvailable(this)) finish() else UserInterfaceUtils.showToast(this, resources.getString(R.string.no_connection))
        }
    }
}
