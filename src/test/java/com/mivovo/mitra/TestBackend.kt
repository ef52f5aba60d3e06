package com.mivovo.mitra

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.mivovo.mitra.stub.Backend
import com.mivovo.mitra.utils.SharedPreferencesHelper
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The backend replacement, started once for the whole run, with every setting pointed at it. */
object TestBackend {
    val server: Backend by lazy {
        Backend.start(0).also {
            System.setProperty("mitra.base_url", it.baseUrl())
            System.setProperty("mitra.payslip_url", it.url() + "webservices/")
            System.setProperty("mitra.appointment_url", it.url() + "Pdf/OnboardAppointmentLetter/")
        }
    }

    /** Runs the main looper and its clock (layout passes, animations) until [done] holds: the server's answers arrive on other threads. */
    fun waitFor(timeoutMs: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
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

    /** FileProvider keeps the roots it resolved in a static cache, which would hold an earlier test's folders. */
    fun clearFileProviderCache() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Runs [action] and returns the toast that shows next (waiting for the server if needed). */
    fun toastOf(action: () -> Unit): String {
        val shown = ShadowToast.shownToastCount()
        action()
        waitFor { ShadowToast.shownToastCount() > shown }
        return ShadowToast.getTextOfLatestToast()
    }

    /** Taps Yes in the confirmation dialog showing now. */
    fun confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the screen that [from] started last, checking that it is [cls]. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The next intent [from] started for [cls], skipping others (Home starts some of its own). */
    fun started(from: Activity, cls: Class<*>): Intent {
        var found: Intent? = null
        waitFor {
            generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }?.also { found = it } != null
        }
        return found!!
    }

    /** Marks every tab's first-use guide as seen, so Home opens without them. */
    fun skipGuides() {
        for (key in listOf(Constants.GD_QUERY, Constants.GD_SALARY, Constants.GD_KNOWLEDGE, Constants.GD_HOME))
            SharedPreferencesHelper.addPref(RuntimeEnvironment.getApplication(), key, true)
    }

    /** The row at [position], scrolled into view and laid out. */
    fun row(rv: RecyclerView, position: Int): View {
        rv.scrollToPosition(position)
        waitFor { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The text of the TextView [id] inside this view. */
    fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()
}
