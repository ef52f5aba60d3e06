/*
 * Exercises the account flows end to end (forgotten password with its OTP, resend, reading the OTP
 * from an SMS, changing the password, logging out, the no-connection screen and the crash
 * handler), each test driving real activities against the backend replacement. The `Steps` helpers
 * seed employees, type into fields, tap, and return the toast a tap produces. `otpScreen`,
 * `submitOtp` and `changePassword` chain these into the multi-screen paths the tests share, and
 * `next` opens whichever screen the previous one started. Server state such as `lastOtp()` and
 * `lastSms()` is read back to check what the app sent and what it should accept.
 */
package com.mivovo.mitra.account

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper.getMainLooper
import android.os.Process
import android.provider.Telephony
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.TestBackend
import com.mivovo.mitra.TestBackend.confirm
import com.mivovo.mitra.TestBackend.next
import com.mivovo.mitra.account.Steps.app
import com.mivovo.mitra.account.Steps.employee
import com.mivovo.mitra.account.Steps.logIn
import com.mivovo.mitra.account.Steps.tap
import com.mivovo.mitra.account.Steps.tapAndWait
import com.mivovo.mitra.account.Steps.type
import com.mivovo.mitra.activities.ChangePasswordActivity
import com.mivovo.mitra.activities.EnterOTPActivity
import com.mivovo.mitra.activities.ForgotPasswordActivity
import com.mivovo.mitra.activities.HomeActivity
import com.mivovo.mitra.activities.LoginActivity
import com.mivovo.mitra.activities.NoConnectionActivity
import com.mivovo.mitra.activities.ProfileActivity
import com.mivovo.mitra.utils.NetworkUtil
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.SmsReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import java.net.UnknownHostException
import java.time.Duration

/** Issue 3: forgot password with the OTP, resend, SMS, change password, log out, no connection, crash restart. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * Touching the lazy server starts it and sets the URL system properties before any activity of
     * the test is built, so every screen talks to it.
     */
    @Before
    fun setUp() {
        TestBackend.server
    }

    /**
     * A getter rather than a stored field, so each use goes through the same lazily started
     * instance.
     */
    private val server get() = TestBackend.server

    /** Login → forgot password → the code submitted → the OTP screen it opens. */
    private fun otpScreen(code: String): EnterOTPActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        tap(login, R.id.tvForgotPassword)
        val forgot = next(login, ForgotPasswordActivity::class.java)
        type(forgot, R.id.etEmpCode, code)
        // The toast is checked before moving on, so a failed send makes this helper fail here and
        // not later, when `next` finds no started screen.
        assertEquals("OTP has been sent to your registered mobile number", tapAndWait(forgot, R.id.btnSubmit))
        return next(forgot, EnterOTPActivity::class.java)
    }

    /**
     * `confirm` defaults to `password`, so a call with three arguments fills both password fields
     * alike and only the mismatch test passes a different value.
     */
    private fun submitOtp(screen: EnterOTPActivity, otp: String, password: String, confirm: String = password): String {
        type(screen, R.id.tvOtp, otp)
        type(screen, R.id.tvNewPassword, password)
        type(screen, R.id.tvConfirmPassword, confirm)
        return tapAndWait(screen, R.id.btnSubmitOtp)
    }

    private fun changePassword(screen: ChangePasswordActivity, current: String, password: String, confirm: String = password): String {
        type(screen, R.id.tvCurrentPwd, current)
        type(screen, R.id.tvNewPwd, password)
        type(screen, R.id.tvConfirmPwd, confirm)
        return tapAndWait(screen, R.id.btnSubmit)
    }

    /**
     * `nextStartedActivity` removes the intent it returns, so a second call sees only a later
     * start; this returns null when nothing was started.
     */
    private fun startedName(screen: android.app.Activity) = shadowOf(screen).nextStartedActivity?.component?.className

    @Test
    fun forgotPasswordSendsAnOtpAndOpensTheOtpScreen() {
        employee("9301", "first9301")
        val otp = otpScreen("9301")
        assertEquals("9301", otp.intent.getStringExtra("emp_code"))
        // The SMS the server recorded must carry the current OTP, which is what the SMS-reading
        // tests below rely on.
        assertTrue(server.lastSms().contains(server.lastOtp()))

        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        tap(forgot, R.id.tvBackToLogin)
        assertEquals(LoginActivity::class.java.name, startedName(forgot))
        assertTrue(forgot.isFinishing)
    }

    @Test
    fun unknownCodeShowsTheServersMessageAndStays() {
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        type(forgot, R.id.etEmpCode, "9399")
        // No `employee` call seeds 9399, so the server's refusal text comes back as the toast and
        // no OTP screen opens.
        assertEquals("No employee found with this employee code", tapAndWait(forgot, R.id.btnSubmit))
        assertNull(shadowOf(forgot).nextStartedActivity)
    }

    @Test
    fun resetWithTheOtpChangesThePasswordAndGoesToLogin() {
        employee("9302", "first9302")
        val screen = otpScreen("9302")
        assertEquals("Your password has been reset. Please log in with the new password",
            submitOtp(screen, server.lastOtp(), "fresh9302"))
        val login = shadowOf(screen).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // CLEAR_TASK is tested as a single bit with a mask, so other flags on the intent do not
        // affect the check.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)

        // The old password must now be refused and the new one accepted, which proves the reset
        // reached the server.
        assertEquals("Invalid employee code or password", logIn("9302", "first9302").second)
        assertEquals(HomeActivity::class.java.name, startedName(logIn("9302", "fresh9302").first))
    }

    @Test
    fun otpScreenChecksItsFieldsBeforeSending() {
        employee("9304", "first9304")
        val screen = otpScreen("9304")
        val otp = server.lastOtp()
        // The cases run in the order the screen checks them: an empty OTP first, then each empty
        // password field, then length (3 characters is refused), then the mismatch.
        assertEquals("Please enter the OTP", submitOtp(screen, "", "fresh9304"))
        assertEquals("Please enter the new password", submitOtp(screen, otp, "", "fresh9304"))
        assertEquals("Please re-enter the new password", submitOtp(screen, otp, "fresh9304", ""))
        assertEquals("Password should contains minimum 4 characters", submitOtp(screen, otp, "abc"))
        assertEquals("Passwords do not match. Please try again.", submitOtp(screen, otp, "fresh9304", "fresh9305"))
        // The OTP issued for this screen is still the latest after all the refused submits.
        assertEquals(otp, server.lastOtp())
    }

    @Test
    fun resendWaitsForTheTimerAndReplacesTheOtp() {
        employee("9305", "first9305")
        val screen = otpScreen("9305")
        val resend = screen.findViewById<TextView>(R.id.tvResendOtp)
        val timer = screen.findViewById<TextView>(R.id.tvTimer)
        assertFalse(resend.isEnabled)
        assertEquals(ContextCompat.getColor(app, android.R.color.darker_gray), resend.currentTextColor)
        // At 4 minutes resend is still disabled and at 5 it is enabled, so the countdown ends
        // somewhere between the two; the text colour follows the enabled state.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(4))
        assertFalse(resend.isEnabled)
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertTrue(resend.isEnabled)
        assertEquals(ContextCompat.getColor(app, R.color.button_red), resend.currentTextColor)
        assertEquals("", timer.text.toString())

        val old = server.lastOtp()
        // After a resend the button is disabled and grey again until the new countdown ends.
        assertEquals("OTP has been resent to your registered mobile number", tapAndWait(screen, R.id.tvResendOtp))
        assertFalse(resend.isEnabled)
        assertEquals(ContextCompat.getColor(app, android.R.color.darker_gray), resend.currentTextColor)
        shadowOf(getMainLooper()).idle()
        // The restarted timer shows minutes and seconds, such as 04:59, so this pattern accepts
        // any value from 04:00 to 05:59.
        assertTrue(timer.text.matches(Regex("0[45]:[0-5][0-9]")))
        // The OTP from before the resend no longer works and the screen stays open; only the
        // replacement resets the password.
        assertEquals("Invalid or expired OTP", submitOtp(screen, old, "fresh9305"))
        assertFalse(screen.isFinishing)
        assertTrue(submitOtp(screen, server.lastOtp(), "fresh9305").startsWith("Your password has been reset"))
    }

    /** An SMS-DELIVER PDU (GSM 7-bit) from [sender] with [body]. */
    private fun pdu(sender: String, body: String): ByteArray {
        // Packs each character into 7 bits with no gaps between them; n characters need (7n + 7) /
        // 8 bytes, so 9 characters take (63 + 7) / 8 = 8 bytes.
        fun pack(s: String): ByteArray {
            val out = ByteArray((s.length * 7 + 7) / 8)
            s.forEachIndexed { i, c ->
                val bit = i * 7
                // Character i starts at bit 7i, so its low bits are ORed in at offset 7i % 8 of
                // byte 7i / 8, and `toByte` drops whatever does not fit.
                out[bit / 8] = (out[bit / 8].toInt() or (c.code shl (bit % 8))).toByte()
                // Only when the offset is 2 or more do the 7 bits run past the byte; for i = 1 the
                // offset is 7, so one bit stays in byte 0 and `c shr 1` goes into byte 1.
                if (bit % 8 > 1) out[bit / 8 + 1] = (out[bit / 8 + 1].toInt() or (c.code shr (8 - bit % 8))).toByte()
            }
            return out
        }
        val address = pack(sender)
        // The length written before the address is (7n + 3) / 4, the number of 4-bit halves the
        // packed sender fills: a 9-character sender uses 63 bits and gives 16.
        return byteArrayOf(0x00, 0x04, ((sender.length * 7 + 3) / 4).toByte(), 0xD0.toByte()) + address +
            byteArrayOf(0x00, 0x00, 0x62, 0x21, 0x71, 0x21, 0x43, 0x00, 0x00, body.length.toByte()) + pack(body)
    }

    /**
     * Sends the PDU the way the platform delivers a received SMS, then runs the main looper so the
     * app's receiver has handled it before the test checks the field.
     */
    private fun receiveSms(sender: String, body: String) {
        val sms = Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
            .putExtra("pdus", arrayOf<Any>(pdu(sender, body))).putExtra("format", "3gpp")
        app.sendBroadcast(sms)
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun anSmsFromTheSenderFillsTheOtp() {
        // Both SMS permissions are granted first so the broadcast reaches the app's receiver.
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS, Manifest.permission.BROADCAST_SMS)
        employee("9306", "first9306")
        val screen = otpScreen("9306")
        // The text the server sent, coming from the expected sender, is enough for the screen's
        // OTP field to be filled.
        receiveSms("VM-CLBEHR", server.lastSms())
        assertEquals(server.lastOtp(), screen.findViewById<EditText>(R.id.tvOtp).text.toString())
    }

    @Test
    fun anSmsWithItsValidityInDigitsFillsOnlyTheOtp() {
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS, Manifest.permission.BROADCAST_SMS)
        employee("9310", "first9310")
        val screen = otpScreen("9310")
        // The body also holds the digit 5 for its validity, yet only the OTP ends up in the field.
        receiveSms("VM-CLBEHR", "Your Mitra password reset OTP is ${server.lastOtp()}. It is valid for 5 minutes.")
        assertEquals(server.lastOtp(), screen.findViewById<EditText>(R.id.tvOtp).text.toString())
    }

    @Test
    fun onlyTheSendersSmsWithDigitsReachesABoundScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS, Manifest.permission.BROADCAST_SMS)
        employee("9307", "first9307")
        val otp = otpScreen("9307").findViewById<EditText>(R.id.tvOtp)
        // The same text from another sender leaves the field empty.
        receiveSms("VM-OTHERS", server.lastSms())
        assertEquals("", otp.text.toString())
        // From the right sender but with no digits, the receiver shows a toast instead of filling
        // anything.
        receiveSms("VM-CLBEHR", "Your password reset OTP follows.")
        assertEquals("Not able to read the otp", ShadowToast.getTextOfLatestToast())
        // With no listener bound, even a valid SMS from the right sender no longer reaches the
        // screen.
        SmsReceiver.bindListener(null)
        receiveSms("VM-CLBEHR", server.lastSms())
        assertEquals("", otp.text.toString())
    }

    @Test
    fun firstLogInChangesThePasswordThenOpensHome() {
        // With `passwordChanged` set to "1", logging in opens the change-password screen instead
        // of Home.
        employee("9307", "first9307", passwordChanged = "1")
        val screen = next(logIn("9307", "first9307").first, ChangePasswordActivity::class.java)
        assertEquals("Password changed successfully", changePassword(screen, "first9307", "fresh9307"))
        assertEquals(HomeActivity::class.java.name, startedName(screen))
        assertTrue(screen.isFinishing)
        assertEquals(HomeActivity::class.java.name, startedName(logIn("9307", "fresh9307").first))
    }

    @Test
    fun profileOpensChangePasswordWhereAWrongCurrentPasswordIsRefused() {
        employee("9308", "first9308")
        TestBackend.signIn("9308", "9308")
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        tap(profile, R.id.tvChangePassword)
        val screen = next(profile, ChangePasswordActivity::class.java)
        // A wrong current password is refused by the server; the screen stays open and starts
        // nothing.
        assertEquals("Current password is incorrect", changePassword(screen, "wrong9308", "fresh9308"))
        assertNull(shadowOf(screen).nextStartedActivity)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun changePasswordChecksItsFieldsBeforeSending() {
        TestBackend.signIn("9309", "9309")
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        // Each check below fires before any request, in field order: current, new, repeat, then
        // length and mismatch.
        assertEquals("Please enter the current password", changePassword(screen, "", "fresh9309"))
        assertEquals("Please enter the new password", changePassword(screen, "first9309", "", "fresh9309"))
        assertEquals("Please re-enter the new password", changePassword(screen, "first9309", "fresh9309", ""))
        assertEquals("Password should contains minimum 4 characters", changePassword(screen, "first9309", "abc"))
        assertEquals("Passwords do not match. Please try again.", changePassword(screen, "first9309", "fresh9309", "fresh9310"))
    }

    @Test
    fun profileLogOutAsksThenClearsTheLoginAndTheTask() {
        TestBackend.signIn("2", "1002")
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        tap(profile, R.id.tvlogout)
        // Tapping No must leave the stored login untouched.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(getMainLooper()).idle()
        assertEquals("true", SharedPreferencesHelper.getPref(app, Constants.SP_LOGIN))
        tap(profile, R.id.tvlogout)
        confirm()
        val login = shadowOf(profile).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // Masking with both flags and comparing to both means each of them must be set, not just
        // one.
        assertTrue(login.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) ==
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // A cleared preference reads back as an empty string, so "" here means the login and user
        // id were removed.
        assertEquals("", SharedPreferencesHelper.getPref(app, Constants.SP_LOGIN))
        assertEquals("", SharedPreferencesHelper.getPref(app, Constants.SP_USERID))
        assertTrue(profile.isFinishing)
    }

    /**
     * Read afresh each time so the shadow below acts on the same service the app queries.
     */
    private val connectivity get() = app.getSystemService(ConnectivityManager::class.java)

    /** Takes the network away; returns what gives it back. */
    private fun offline(): NetworkInfo? {
        // The earlier network info is kept so a test can restore it after setting the active
        // network to none.
        val online = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertFalse(NetworkUtil.isNetworkAvailable(app))
        return online
    }

    @Test
    fun noConnectionRetriesUntilTheNetworkIsBack() {
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        // An unknown-host error passed to the login screen's error handler is what sends the app
        // to the no-connection screen and stores the failure flag.
        controller.get().onError(UnknownHostException("portal.example"))
        val noConnection = next(controller.get(), NoConnectionActivity::class.java)
        assertTrue(SharedPreferencesHelper.getPrefBoolean(app, Constants.SP_RECENT_CONNECTION_FAILURE))
        val online = offline()
        // Retrying while offline only shows the no-connection toast and keeps the screen.
        tap(noConnection, R.id.btn_retry)
        assertEquals(app.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast())
        assertFalse(noConnection.isFinishing)
        // With the earlier network info back, a retry closes the screen.
        shadowOf(connectivity).setActiveNetworkInfo(online)
        tap(noConnection, R.id.btn_retry)
        assertTrue(noConnection.isFinishing)
        // Pausing and resuming the login screen is what clears the failure flag again.
        controller.pause().resume()
        assertFalse(SharedPreferencesHelper.getPrefBoolean(app, Constants.SP_RECENT_CONNECTION_FAILURE))
    }

    @Test
    fun aCrashWithoutNetworkOpensNoConnectionAndEndsTheProcess() {
        offline()
        // Calls the app's default uncaught-exception handler directly, as a crash on this thread
        // would, while offline.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("crash"))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(NoConnectionActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // Besides opening the no-connection screen in a new task, the handler ends its own
        // process, which the process shadow records.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}
