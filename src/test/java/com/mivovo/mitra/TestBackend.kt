package com.mivovo.mitra

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.mivovo.mitra.stub.Backend
import com.mivovo.mitra.utils.SharedPreferencesHelper
import org.robolectric.Shadows.shadowOf

/** The backend replacement, started once for the whole run, with every setting pointed at it. */
object TestBackend {
    val server: Backend by lazy {
        Backend.start(0).also {
            System.setProperty("mitra.base_url", it.baseUrl())
            System.setProperty("mitra.payslip_url", it.url() + "webservices/")
            System.setProperty("mitra.appointment_url", it.url() + "Pdf/OnboardAppointmentLetter/")
        }
    }

    /** Runs the main looper until [done] holds: the server's answers arrive on other threads. */
    fun waitFor(timeoutMs: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** Stores what a successful login stores for the seed employee [userId] (login itself has its own tests). */
    fun signIn(userId: String, empCode: String, onRoll: String = "0") {
        server
        val context = RuntimeEnvironment.getApplication()
        SharedPreferencesHelper.addPref(context, Constants.SP_USERID, userId)
        SharedPreferencesHelper.addPref(context, Constants.SP_EMP_CODE, empCode)
        SharedPreferencesHelper.addPref(context, Constants.SP_ON_ROLL, onRoll)
        SharedPreferencesHelper.addPref(context, Constants.SP_LOGIN, "true")
    }
}
