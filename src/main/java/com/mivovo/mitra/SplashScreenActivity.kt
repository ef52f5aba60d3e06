/*
 * Splash screen that waits two seconds after each start, then checks runtime permissions and
 * routes to HomeActivity or LoginActivity based on the stored login flag. In onCreate it also asks
 * Firebase for the instance token and stores a non-empty one under Constants.FCM_TOKEN. If any
 * permission is missing, the delayed check requests it, and navigation then happens in the
 * permission-result callback.
 */
package com.mivovo.mitra

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.mivovo.mitra.activities.HomeActivity
import com.mivovo.mitra.activities.LoginActivity
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils
import com.google.firebase.iid.FirebaseInstanceId

class SplashScreenActivity : AppCompatActivity() {

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread, so the runnable runs on the UI thread.
     */
    internal var handler: Handler = Handler()
    internal var navigationRunnable: Runnable = Runnable {
        if (checkPermissions())
            determineNavigation()
    }

    val MULTIPLE_PERMISSIONS = 10
    internal var permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_NETWORK_STATE,
        Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.INTERNET,
        Manifest.permission.CAMERA,
        Manifest.permission.WAKE_LOCK,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)

        // Because the listener is scoped to this activity, it is removed if the activity stops
        // before the token arrives.
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener(this@SplashScreenActivity) { instanceIdResult ->
            val deviceToken = instanceIdResult.token
            if (deviceToken.isNotEmpty())
                SharedPreferencesHelper.addPref(this@SplashScreenActivity, Constants.FCM_TOKEN, deviceToken)
        }


    }

    override fun onStart() {
        super.onStart()
        // Posting here and removing in onStop means leaving within two seconds cancels navigation,
        // and coming back restarts the full delay.
        handler.postDelayed(navigationRunnable, 2000)
    }

    override fun onStop() {
        super.onStop()
        handler.removeCallbacks(navigationRunnable)
    }

    private fun determineNavigation() {
        // Only a stored value equal to "true" leads to HomeActivity; any other value goes to
        // LoginActivity.
        if (SharedPreferencesHelper.getPref(this, Constants.SP_LOGIN).equals("true"))
            startActivity(Intent(this, HomeActivity::class.java))
        else
            startActivity(Intent(this, LoginActivity::class.java))

        // Finishing keeps the splash screen off the back stack.
        finish()


    }

    override fun onBackPressed() {
        super.onBackPressed()
        try {
            finish()
            handler.removeMessages(0)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Returns true only when every listed permission is granted. Otherwise it requests just the
     * missing ones with code 10 and returns false, leaving navigation to
     * onRequestPermissionsResult.
     */
    private fun checkPermissions(): Boolean {
        val listPermissionsNeeded = ArrayList<String>()
        for (p in permissions) {
            val result = ContextCompat.checkSelfPermission(this, p)
            if (result != PackageManager.PERMISSION_GRANTED)
                listPermissionsNeeded.add(p)
        }

        if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this,
                listPermissionsNeeded.toTypedArray(),
                MULTIPLE_PERMISSIONS
            )
            return false
        }

        return true
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == MULTIPLE_PERMISSIONS) {
            // Only the first result decides the toast, and navigation proceeds either way.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED)
                UserInterfaceUtils.showToast(this@SplashScreenActivity, "You have forcefully denied some of the required permissions for this action. Please open settings, go to permissions and allow them.")
            determineNavigation()
        }
    }
}
