/*
 * Tests the app's start and its login screen against the backend replacement: where the splash
 * screen leads and when, how back and a recreate affect its single navigation, what a successful
 * login stores, and how the login screen handles a wrong password, empty fields and back. `setUp`
 * starts the server and grants the permissions the start needs before each test; `splashLeadsTo`
 * builds a fresh splash screen and returns the class it opens. Login itself goes through the
 * shared `logIn` step, which returns the screen together with its toast.
 */
package com.mivovo.mitra.account

import android.Manifest
import android.content.Intent
import android.os.Looper.getMainLooper
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.SplashScreenActivity
import com.mivovo.mitra.TestBackend
import com.mivovo.mitra.account.Steps.app
import com.mivovo.mitra.account.Steps.employee
import com.mivovo.mitra.account.Steps.logIn
import com.mivovo.mitra.account.Steps.tap
import com.mivovo.mitra.account.Steps.type
import com.mivovo.mitra.activities.HomeActivity
import com.mivovo.mitra.activities.LoginActivity
import com.mivovo.mitra.utils.SharedPreferencesHelper.addPref
import com.mivovo.mitra.utils.SharedPreferencesHelper.getPref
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Issue 2: the start (splash to Login or Home) and logging in, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class StartLoginTest {

    /**
     * Permissions are granted before any splash screen is built, so the start runs as if the user
     * had already allowed them.
     */
    @Before
    fun setUp() {
        TestBackend.server
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.INTERNET, Manifest.permission.CAMERA,
            Manifest.permission.WAKE_LOCK, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    private fun splashLeadsTo(): String {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // Nothing may start by 1900 ms, and by 2000 ms the next screen has started and the splash
        // is finishing, so the delay falls in that window; `peek` leaves the intent in place for
        // the final read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertNull(shadowOf(splash).peekNextStartedActivity())
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    @Test
    fun splashOpensLoginThenHomeOnceLoggedIn() {
        assertEquals(LoginActivity::class.java.name, splashLeadsTo())
        // The splash start also stores a non-empty push token.
        assertTrue(getPref(app, Constants.FCM_TOKEN).isNotEmpty())
        // With the login flag stored as "true", the same start goes to Home instead of Login.
        addPref(app, Constants.SP_LOGIN, "true")
        assertEquals(HomeActivity::class.java.name, splashLeadsTo())
    }

    @Test
    fun backOnTheSplashScreenCancelsItsNavigation() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // Back before the delay ends stops the pending start even after 3 seconds have passed.
        splash.onBackPressed()
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun turningTheSplashScreenOpensTheNextScreenOnce() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000))
        // Recreating at 1000 ms, halfway through the delay, must not leave two pending starts
        // behind.
        splash.recreate()
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(LoginActivity::class.java.name, shadowOf(splash.get()).nextStartedActivity.component!!.className)
        // The first read removed the only intent, so null here shows there was just one start.
        assertNull(shadowOf(splash.get()).nextStartedActivity)
    }

    @Test
    fun logInStoresTheProfileAndOpensHome() {
        // After a successful login the user id and employee code are both stored as the code
        // typed, along with the profile fields checked below.
        employee("9201", "secret9201")
        val (login, _) = logIn("9201", "secret9201")
        assertEquals(HomeActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertEquals("9201", getPref(app, Constants.SP_USERID))
        assertEquals("9201", getPref(app, Constants.SP_EMP_CODE))
        assertEquals("Priya", getPref(app, Constants.SP_FIRST_NAME))
        assertEquals("Store Executive", getPref(app, Constants.SP_EMP_DESIGNATION))
        assertEquals("Active", getPref(app, Constants.SP_EMP_STATUS_JOB))
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        employee("9203", "secret9203")
        val (login, toast) = logIn("9203", "secret9204")
        assertEquals("Invalid employee code or password", toast)
        assertFalse(login.isFinishing)
        // A refused login stores no user id; a missing preference reads as "".
        assertEquals("", getPref(app, Constants.SP_USERID))
    }

    @Test
    fun emptyFieldsShowTheirToasts() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // An empty user id is reported first; once it is typed, the empty password is reported
        // next.
        tap(login, R.id.btnLogin)
        assertEquals(app.getString(R.string.msg_enter_username), ShadowToast.getTextOfLatestToast())
        type(login, R.id.etUserId, "1002")
        tap(login, R.id.btnLogin)
        assertEquals(app.getString(R.string.msg_enter_password), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backTwiceLeavesTheLoginScreen() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The first back only shows a toast; the second starts the home screen and finishes the
        // login screen.
        login.onBackPressed()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        login.onBackPressed()
        assertTrue(shadowOf(login).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
        assertTrue(login.isFinishing)
    }
}
