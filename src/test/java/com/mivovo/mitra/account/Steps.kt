package com.mivovo.mitra.account

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.mivovo.mitra.R
import com.mivovo.mitra.TestBackend
import com.mivovo.mitra.activities.LoginActivity
import com.mivovo.mitra.utils.EncryptionUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The steps the login and account tests share: an own employee on the server, typing, tapping, logging in. */
object Steps {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Adds an employee (a copy of seed 1002 under [code]) with [password] to the server's data. */
    fun employee(code: String, password: String, passwordChanged: String = "0") {
        val all = TestBackend.server.data().getAsJsonArray("employees")
        val e = all.map { it.asJsonObject }.first { it["emp_code"].asString == "1002" }.deepCopy()
        e.addProperty("id", code)
        e.addProperty("emp_code", code)
        e.addProperty("password", EncryptionUtils.md5(password))
        e.addProperty("password_changed", passwordChanged)
        all.add(e)
    }

    fun type(screen: Activity, id: Int, text: String) = screen.findViewById<EditText>(id).setText(text)

    fun tap(screen: Activity, id: Int) {
        screen.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps [id] and waits for the server's answer; returns the toast it shows. */
    fun tapAndWait(screen: Activity, id: Int): String = TestBackend.toastOf { tap(screen, id) }

    /** The login screen after typing [code] and [password] and tapping Login; returns it and its toast. */
    fun logIn(code: String, password: String): Pair<LoginActivity, String> {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        type(login, R.id.etUserId, code)
        type(login, R.id.etPassword, password)
        val shown = ShadowToast.shownToastCount()
        tap(login, R.id.btnLogin)
        TestBackend.waitFor { login.isFinishing || ShadowToast.shownToastCount() > shown }
        return login to (if (login.isFinishing) "" else ShadowToast.getTextOfLatestToast())
    }
}
