/*
 * Drives the HR screens end to end under Robolectric. Each test signs a user in through
 * TestBackend, builds activities, taps their views, and checks text, visibility, toasts and the
 * records the test server holds afterwards. When a screen starts another activity, the test builds
 * that activity from the recorded intent. Results from the camera, gallery, file and city pickers
 * are fed back by hand through the activity shadow. Work queued on the main looper runs only when
 * idle(), idleFor or TestBackend.waitFor drains it. Dialog and toast lookups read the most recent
 * one shown, so the order of taps matters.
 */
package com.mivovo.mitra.hr

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.navigation.NavigationView
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.TestBackend
import com.mivovo.mitra.TestBackend.confirm
import com.mivovo.mitra.TestBackend.started
import com.mivovo.mitra.activities.AssetActivity
import com.mivovo.mitra.activities.HomeActivity
import com.mivovo.mitra.activities.LeaveBalanceActivity
import com.mivovo.mitra.activities.LocationActivity
import com.mivovo.mitra.activities.OTPEmailMobileActivity
import com.mivovo.mitra.activities.ProfileActivity
import com.mivovo.mitra.activities.ReferAFriendActivity
import com.mivovo.mitra.activities.ReferHistoryActivity
import com.mivovo.mitra.activities.UpdateAadharCardActivity
import com.mivovo.mitra.activities.UpdateAadharPANActivity
import com.mivovo.mitra.activities.UpdateEmailMobileActivity
import com.mivovo.mitra.activities.UpdateProfileActivity
import com.mivovo.mitra.activities.reimbursement.ReimbursementActivity
import com.mivovo.mitra.fragments.HrmsFragment
import com.mivovo.mitra.utils.SharedPreferencesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.time.Duration

/** Issue 8: HR tab, leave balance, profile and its updates, refer a friend. */
@RunWith(RobolectricTestRunner::class)
class HrTest {
    /**
     * Read on each access from ApplicationProvider; it is the same application context that the
     * activities and SharedPreferencesHelper receive.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Runs every task already due on the main looper; delayed tasks stay queued until the clock is
     * advanced, as idleFor does in the OTP test.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Looks an employee up by its "id" field in the server's JSON data at the moment of the call,
     * so a check made after an update sees the new values; first() throws if no employee has that
     * id.
     */
    private fun employee(id: String) = TestBackend.server.data().getAsJsonArray("employees").map { it.asJsonObject }.first { it["id"].asString == id }

    /**
     * Runs before each test so that file provider roots cached by an earlier test are not reused
     * for this test's files.
     */
    @Before
    fun forgetFileProviderRoots() = TestBackend.clearFileProviderCache()

    /**
     * setup() takes the activity through create, start, post-create, resume and visible, so its
     * views exist when this returns, along with anything started on creation; a null intent lets
     * Robolectric build a default one.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * Writes a 40 by 30 PNG; the pixel array must hold exactly 40 * 30 = 1200 colours, row by row,
     * because createBitmap reads width times height entries.
     */
    private fun picture(file: File, pixels: IntArray = IntArray(40 * 30)) {
        file.parentFile!!.mkdirs()
        FileOutputStream(file).use { Bitmap.createBitmap(pixels, 40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Answers the camera intent [activity] started with a picture of [pixels] (40x30) written to [file]. */
    private fun takePicture(activity: Activity, file: File, pixels: IntArray = IntArray(40 * 30)) {
        // Takes and removes the latest start-for-result the activity recorded, so this must follow
        // the tap that opened the camera; the next line fails unless that request is an image
        // capture.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
        // The picture is written before the result is delivered, and the result carries no data,
        // so the activity must find the picture at the path it asked for; callers pass that path.
        picture(file, pixels)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        idle()
    }

    /** Taps [button], chooses the gallery and answers its pick with [file] (a cancel when null). */
    private fun galleryPick(activity: Activity, button: Int, file: File?) {
        activity.findViewById<View>(button).performClick()
        // Item 1 of the chooser dialog is the gallery; the camera flows in this class pick item 0
        // of the same kind of dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        val request = shadowOf(activity).nextStartedActivityForResult
        // A cancel is delivered with no data intent, while a pick carries the file's URI as its
        // data.
        shadowOf(activity).receiveResult(request.intent, if (file == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, file?.let { Intent().setData(Uri.fromFile(it)) })
        idle()
    }

    /** A file that is no picture: as on a device, decoding it gives no bitmap. */
    private fun notAPicture(): File {
        // Once invalid image data is disallowed, decoding bytes that are not an image yields null,
        // as on a device, instead of the bitmap Robolectric would otherwise make up.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        return File(context.cacheDir, "notes.txt").apply { writeText("not a picture") }
    }

    private fun home(): HomeActivity = open(HomeActivity::class.java)

    private fun hrTab(): Pair<HomeActivity, View> {
        val home = home()
        // Moving the pager to page 4 makes it attach the HrmsFragment; first() fails if no such
        // fragment is among the manager's fragments after idling.
        home.findViewById<ViewPager>(R.id.viewPager).currentItem = 4
        idle()
        return home to home.supportFragmentManager.fragments.filterIsInstance<HrmsFragment>().first().requireView()
    }

    @Test
    fun hrTabOpensTheUsersModules() {
        TestBackend.signIn("2", "1002")
        val (home, tab) = hrTab()
        val grid = tab.findViewById<GridView>(R.id.gridFileItems)
        // The modules come from the server for employee 1002, so the grid count is polled until
        // all three have arrived.
        TestBackend.waitFor { grid.adapter.count == 3 }
        // a recycled cell shows its own module
        val cell = grid.adapter.getView(2, grid.adapter.getView(0, null, grid), grid)
        assertEquals("Leave Balance", cell.findViewById<TextView>(R.id.label).text.toString())
        cell.findViewById<View>(R.id.layout).performClick()
        started(home, LeaveBalanceActivity::class.java)
        tab.findViewById<View>(R.id.llAsset).performClick()
        started(home, AssetActivity::class.java)
        tab.findViewById<View>(R.id.llReimbursement).performClick()
        started(home, ReimbursementActivity::class.java)
    }

    @Test
    fun hrTabWithNoModulesShowsNoData() {
        TestBackend.signIn("1", "1001", "1")
        val (_, tab) = hrTab()
        // An empty module list shows the no-data text and hides the grid; the wait watches the
        // text because it changes only after the module load returns.
        TestBackend.waitFor { tab.findViewById<View>(R.id.tvNoData).visibility == View.VISIBLE }
        assertEquals(View.GONE, tab.findViewById<View>(R.id.gridFileItems).visibility)
    }

    @Test
    fun leaveBalanceLeavesOutZeroAndBlankTypes() {
        TestBackend.signIn("2", "1002")
        val screen = open(LeaveBalanceActivity::class.java)
        val grid = screen.findViewById<GridView>(R.id.gridFileItemsLeave)
        TestBackend.waitFor { grid.adapter.count > 0 }
        val rows = (0 until grid.adapter.count).map { grid.adapter.getView(it, null, grid) }
            .map { it.findViewById<TextView>(R.id.tvPrivilege1).text.toString() to it.findViewById<TextView>(R.id.tvPrivilegeBalance1).text.toString() }
        // Only these two rows are expected, in this order, so the adapter must leave out any other
        // leave types in the server data for the check to pass.
        assertEquals(listOf("Privilege" to "12", "Casual" to "4"), rows)
        assertEquals("30 Nov 2026", screen.findViewById<TextView>(R.id.tvLeaveDate).text.toString())
    }

    private fun profile(): ProfileActivity {
        val home = home()
        // The profile is reached by tapping the photo in the navigation drawer header; Robolectric
        // does not launch the recorded intent by itself, so it is built as a separate activity.
        home.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0).findViewById<View>(R.id.ivProfile).performClick()
        return open(ProfileActivity::class.java, started(home, ProfileActivity::class.java))
    }

    @Test
    fun profileShowsTheStoredProfile() {
        TestBackend.signIn("2", "1002")
        // These values are stored after signIn and before profile() builds the screen, so the
        // screen reads them; the expected text joins first and last name with a space and adds the
        // code and client labels.
        SharedPreferencesHelper.addPref(context, Constants.SP_FIRST_NAME, "Priya")
        SharedPreferencesHelper.addPref(context, Constants.SP_LAST_NAME, "Sharma")
        SharedPreferencesHelper.addPref(context, Constants.SP_CLIENT, "Acme Retail")
        val screen = profile()
        assertEquals("Priya Sharma", screen.findViewById<TextView>(R.id.tvProfileName).text.toString())
        assertEquals("Emp. CODE: 1002", screen.findViewById<TextView>(R.id.tvEmp).text.toString())
        assertEquals("Client: Acme Retail", screen.findViewById<TextView>(R.id.tvClient).text.toString())
    }

    /** Employee 1005 takes a profile photo of [pixels] with the camera; gives the uploaded photo's address. */
    private fun cameraProfilePhoto(pixels: IntArray = IntArray(40 * 30)): String {
        TestBackend.signIn("5", "1005")
        val screen = open(ProfileActivity::class.java)
        screen.findViewById<View>(R.id.tvChangeProfile).performClick()
        // Item 0 of the change-photo dialog opens the camera; takePicture then checks that the
        // started intent is an image capture.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        takePicture(screen, File(screen.filesDir, "profile.png"), pixels)
        // The header photo preference starts with the server's URL only after the upload is
        // answered, so this wait marks the end of the upload.
        TestBackend.waitFor { SharedPreferencesHelper.getPref(context, Constants.SP_HEADER_PHOTO).startsWith(TestBackend.server.url()) }
        return SharedPreferencesHelper.getPref(context, Constants.SP_HEADER_PHOTO)
    }

    @Test
    fun changedPhotoIsUploadedAndShown() {
        val photo = cameraProfilePhoto()
        // The server may hold the photo as a full URL or as a bare file name; a bare name becomes
        // url() + "files/" + name before it is compared with the preference.
        assertEquals(photo, employee("5")["emp_photo"].asString.let { if (it.startsWith("http")) it else TestBackend.server.url() + "files/" + it })
        // Fetching the address shows the server serves non-empty bytes for the uploaded photo.
        assertTrue(URL(photo).readBytes().isNotEmpty())
    }

    /** Employee 1005's profile, on a device with a gallery app. */
    private fun profileWithGallery(): ProfileActivity {
        TestBackend.signIn("5", "1005")
        val gallery = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.gallery"; name = "Gallery" } }
        // Registers an activity that answers ACTION_PICK on external images, so the package
        // manager finds an app for the gallery intent.
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery)
        return open(ProfileActivity::class.java)
    }

    @Test
    fun aCancelledGalleryPickUploadsNothing() {
        val screen = profileWithGallery()
        // A first, real pick gives the employee a photo on the server to compare against after the
        // cancel.
        galleryPick(screen, R.id.tvChangeProfile, File(context.cacheDir, "me.png").also { picture(it) })
        TestBackend.waitFor { SharedPreferencesHelper.getPref(context, Constants.SP_HEADER_PHOTO).startsWith(TestBackend.server.url()) }
        val photo = employee("5")["emp_photo"].asString
        galleryPick(screen, R.id.tvChangeProfile, null)
        // Waits until no dialog is still showing, so any work the cancel started has settled
        // before the stored photo is read again.
        TestBackend.waitFor { ShadowDialog.getShownDialogs().none { it.isShowing } }
        assertEquals(photo, employee("5")["emp_photo"].asString)
    }

    @Test
    fun anUnreadableGalleryPhotoIsNotUploaded() {
        galleryPick(profileWithGallery(), R.id.tvChangeProfile, notAPicture())
        assertEquals("Failed to load Image", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aWidePhotoIsCroppedNotStretched() {
        // red in the five columns at each side, which a centre square leaves out
        val sent = URL(cameraProfilePhoto(IntArray(40 * 30) { if (it % 40 < 5 || it % 40 >= 35) Color.RED else Color.WHITE })).readBytes()
        val photo = BitmapFactory.decodeByteArray(sent, 0, sent.size)
        // Red has a green channel of 0 and white has 255, so a high green value at the left edge
        // means the red side columns were cut off, not stretched; reading row 300 also requires
        // the sent photo to be taller than 300 pixels.
        assertTrue(Color.green(photo.getPixel(0, 300)) > 200)
    }

    @Test
    fun updateStatusShowsARejectedPan() {
        TestBackend.signIn("2", "1002")
        val profile = profile()
        // The edit menu item on the profile records a start of UpdateProfileActivity, which is
        // built on the next line.
        shadowOf(profile).clickMenuItem(R.id.action_edit)
        val status = open(UpdateProfileActivity::class.java, started(profile, UpdateProfileActivity::class.java))
        // Employee 1002's PAN status arrives from the server, so the wait holds until it is shown;
        // the Aadhar status stays gone for this employee.
        TestBackend.waitFor { status.findViewById<View>(R.id.tvStatusPan).visibility == View.VISIBLE }
        assertEquals("Rejected", status.findViewById<TextView>(R.id.tvStatusPan).text.toString())
        assertEquals("The PAN card image is not readable", status.findViewById<TextView>(R.id.tvReasonPan).text.toString())
        assertEquals(View.GONE, status.findViewById<View>(R.id.tvStatusAadhar).visibility)
    }

    /**
     * The otp must have at least four characters; each goes into its own box, and idle() lets the
     * boxes' listeners run after the last one is filled.
     */
    private fun typeOtp(screen: Activity, otp: String) {
        listOf(R.id.editTextOne, R.id.editTextTwo, R.id.editTextThree, R.id.editTextFour).forEachIndexed { i, id ->
            screen.findViewById<EditText>(id).setText(otp[i].toString())
        }
        idle()
    }

    @Test
    fun mobileNumberChangesWithTheOtp() {
        TestBackend.signIn("3", "1003")
        val status = open(UpdateProfileActivity::class.java)
        idle()
        status.findViewById<View>(R.id.clMobileNumber).performClick()
        val form = open(UpdateEmailMobileActivity::class.java, started(status, UpdateEmailMobileActivity::class.java))
        form.findViewById<EditText>(R.id.etMobileNumber).setText("9812345670")
        form.findViewById<View>(R.id.btnMobileUpdate).performClick()
        // confirm() is called between the update tap and the lookup of the started OTP screen.
        confirm()
        val otpIntent = started(form, OTPEmailMobileActivity::class.java)
        // The form passes the update type "1" for a mobile change; the wrong-OTP test builds its
        // own intent with "2" and an email address.
        assertEquals("1", otpIntent.getStringExtra("updationType"))
        val otpScreen = open(OTPEmailMobileActivity::class.java, otpIntent)
        assertEquals("9812345670", otpScreen.findViewById<TextView>(R.id.tvEmail).text.toString())

        // the resend link shows when the five minutes are over and sends a new OTP
        val resend = otpScreen.findViewById<View>(R.id.tvResendOtp)
        assertEquals(View.GONE, resend.visibility)
        // Advancing the main looper clock by five minutes runs the delayed task that reveals the
        // resend link.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        assertEquals(View.VISIBLE, resend.visibility)
        resend.performClick()
        // Resending hides the link again, and the wait ends when that happens.
        TestBackend.waitFor { resend.visibility == View.GONE }
        assertEquals("OTP has been resent to 9812345670", ShadowToast.getTextOfLatestToast())
        // Read after the resend so that the code typed below is the newest one the server issued.
        val otp = TestBackend.server.lastOtp()

        typeOtp(otpScreen, otp)
        // A correct OTP leads on to HomeActivity, and the server's phone field then holds the new
        // number.
        started(otpScreen, HomeActivity::class.java)
        assertEquals("9812345670", employee("3")["emp_phone"].asString)
    }

    @Test
    fun aWrongOtpClearsTheBoxes() {
        TestBackend.signIn("3", "1003")
        val intent = Intent(context, OTPEmailMobileActivity::class.java).putExtra("updationType", "2").putExtra("changeInfo", "vikram.new@mail.example")
        val screen = open(OTPEmailMobileActivity::class.java, intent)
        // The expected toast shows that the server rejects this code for employee 1003.
        typeOtp(screen, "0000")
        TestBackend.waitFor { ShadowToast.getTextOfLatestToast() == "Invalid or expired OTP" }
        // The last box is emptied after the rejection, and no next screen is recorded as started.
        assertEquals("", screen.findViewById<EditText>(R.id.editTextFour).text.toString())
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun malformedMobileAndEmailAreRefused() {
        // No sign-in happens here, because both checks run on the form alone: five digits are
        // refused as a mobile number, and an address without a dot in its domain is refused as an
        // email.
        val mobile = open(UpdateEmailMobileActivity::class.java, Intent(context, UpdateEmailMobileActivity::class.java).putExtra("flag", "mobile"))
        mobile.findViewById<EditText>(R.id.etMobileNumber).setText("98123")
        mobile.findViewById<View>(R.id.btnMobileUpdate).performClick()
        assertEquals("Please enter valid mobile number", mobile.findViewById<EditText>(R.id.etMobileNumber).error.toString())

        val email = open(UpdateEmailMobileActivity::class.java, Intent(context, UpdateEmailMobileActivity::class.java).putExtra("flag", "email"))
        email.findViewById<EditText>(R.id.etEmail).setText("vikram@mail")
        email.findViewById<View>(R.id.btnEmailUpdate).performClick()
        assertEquals("Please enter valid email id", email.findViewById<EditText>(R.id.etEmail).error.toString())
        // Neither refused submit opened an alert dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    /**
     * Builds a fresh status screen, waits until the Aadhar status is visible, and returns its
     * text.
     */
    private fun aadharStatus(): String? {
        val status = open(UpdateProfileActivity::class.java)
        TestBackend.waitFor { status.findViewById<View>(R.id.tvStatusAadhar).visibility == View.VISIBLE }
        return status.findViewById<TextView>(R.id.tvStatusAadhar).text.toString()
    }

    @Test
    fun aadharUpdateWithTheFrontImageTurnsPending() {
        TestBackend.signIn("4", "1004")
        val status = open(UpdateProfileActivity::class.java)
        idle()
        status.findViewById<View>(R.id.clAadharCard).performClick()
        val screen = open(UpdateAadharCardActivity::class.java, started(status, UpdateAadharCardActivity::class.java))
        screen.findViewById<View>(R.id.ivFrontAadhar).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        // The capture is written to files/Update/frontAadhar.png because that is the path the
        // screen reads after the camera result.
        takePicture(screen, File(File(screen.filesDir, "Update"), "frontAadhar.png"))
        screen.findViewById<EditText>(R.id.etAadharNumber).setText("123412341234")
        screen.findViewById<EditText>(R.id.etAadharName).setText("Rahul Verma")
        screen.findViewById<EditText>(R.id.etAadharFatherName).setText("Mohan Verma")
        screen.findViewById<View>(R.id.etAadharDob).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        screen.findViewById<View>(R.id.btnSubmit).performClick()
        confirm()
        // The screen finishes after the server accepts the request; the new status is then read
        // from a freshly built screen.
        TestBackend.waitFor { screen.isFinishing }
        assertEquals("Your Aadhar card update request has been submitted", ShadowToast.getTextOfLatestToast())
        assertEquals("Pending for approval", aadharStatus())
    }

    @Test
    fun aadharChecks() {
        val screen = open(UpdateAadharCardActivity::class.java, Intent(context, UpdateAadharCardActivity::class.java).putExtra("flag", "aadhar"))
        val number = screen.findViewById<EditText>(R.id.etAadharNumber)
        screen.findViewById<View>(R.id.btnSubmit).performClick()
        // An empty number gives the first message, eleven digits give the second, and twelve
        // digits pass.
        assertEquals("Please enter valid aadhar number", number.error.toString())
        number.setText("12341234123")
        screen.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals("Please enter valid aadhar number as per aadhar card", number.error.toString())
        number.setText("123412341234")
        screen.findViewById<EditText>(R.id.etAadharName).setText("Rahul Verma")
        screen.findViewById<EditText>(R.id.etAadharFatherName).setText("Mohan Verma")
        screen.findViewById<EditText>(R.id.etAadharDob).setText("01-01-1990")
        screen.findViewById<View>(R.id.btnSubmit).performClick()
        // With every field valid but no image taken, the missing upload is reported by a toast and
        // no dialog opens.
        assertEquals("Please upload your aadhar card", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun anUnreadableAadharImageIsNotTaken() {
        val screen = open(UpdateAadharCardActivity::class.java, Intent(context, UpdateAadharCardActivity::class.java).putExtra("flag", "aadhar"))
        galleryPick(screen, R.id.ivFrontAadhar, notAPicture())
        // The same unreadable file gives this toast on the Aadhar screen and a different one on
        // the PAN screen below, so each screen's message is checked separately.
        assertEquals("Image not taken", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anUnreadablePanProofIsNotTaken() {
        val screen = open(UpdateAadharPANActivity::class.java, Intent(context, UpdateAadharPANActivity::class.java).putExtra("flag", "PAN"))
        galleryPick(screen, R.id.llUpload, notAPicture())
        assertEquals("Something goes wrong, Please try again later", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun panUpdateWithAGalleryProofTurnsPending() {
        TestBackend.signIn("3", "1003")
        val status = open(UpdateProfileActivity::class.java)
        idle()
        status.findViewById<View>(R.id.clPan).performClick()
        val screen = open(UpdateAadharPANActivity::class.java, started(status, UpdateAadharPANActivity::class.java))
        galleryPick(screen, R.id.llUpload, File(context.cacheDir, "pan.png").also { picture(it) })
        // ivUpload becomes visible once the picked proof is shown on the form.
        TestBackend.waitFor { screen.findViewById<View>(R.id.ivUpload).visibility == View.VISIBLE }

        val pan = screen.findViewById<EditText>(R.id.etPan)
        // Lowercase letters fail the PAN check; the same value in uppercase passes.
        pan.setText("abcde1234f")
        screen.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals("Please enter valid pan number", pan.error.toString())
        pan.setText("ABCDE1234F")
        screen.findViewById<View>(R.id.btnSubmit).performClick()
        confirm()
        TestBackend.waitFor { screen.isFinishing }
        assertEquals("Your PAN card update request has been submitted", ShadowToast.getTextOfLatestToast())
        // A new status screen loads the PAN status from the server again.
        val again = open(UpdateProfileActivity::class.java)
        TestBackend.waitFor { again.findViewById<View>(R.id.tvStatusPan).visibility == View.VISIBLE }
        assertEquals("Pending for approval", again.findViewById<TextView>(R.id.tvStatusPan).text.toString())
    }

    private fun referForm(): ReferAFriendActivity {
        val home = home()
        home.findViewById<View>(R.id.referMenu).performClick()
        val screen = open(ReferAFriendActivity::class.java, started(home, ReferAFriendActivity::class.java))
        // The role spinner is filled from the server; five entries mean loading has finished, and
        // later tests select by these indices.
        TestBackend.waitFor { screen.findViewById<Spinner>(R.id.spinnerRole).adapter.count == 5 }
        return screen
    }

    private fun text(screen: Activity, id: Int, value: String) = screen.findViewById<EditText>(id).setText(value)

    /** Picks the city matching [query] in LocationActivity, opened by tapping [field]. */
    private fun pickCity(screen: Activity, field: Int, query: String) {
        screen.findViewById<View>(field).performClick()
        // The LocationActivity request is taken from the form's recorded starts, and the picker is
        // built with that same intent, so it sees the extras the form sent.
        val request = shadowOf(screen).nextStartedActivityForResult
        val cities = open(LocationActivity::class.java, request.intent)
        cities.findViewById<EditText>(R.id.etSearch).setText(query)
        val list = cities.findViewById<RecyclerView>(R.id.rvCities)
        // Waits until the search narrows the list to one city, so position 0 is that city.
        TestBackend.waitFor { list.adapter!!.itemCount == 1 }
        // Measuring and laying out the RecyclerView makes it bind view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The picker's result code and intent are handed back to the form as the answer to its
        // request, which fills the tapped field.
        shadowOf(screen).receiveResult(request.intent, shadowOf(cities).resultCode, shadowOf(cities).resultIntent)
    }

    @Test
    fun referAFriendIsSubmitted() {
        TestBackend.signIn("2", "1002")
        val screen = referForm()
        screen.findViewById<Spinner>(R.id.spinnerRole).setSelection(2)
        text(screen, R.id.etFirstName, "Meena")
        text(screen, R.id.etLastName, "Kulkarni")
        text(screen, R.id.etContactNum, "9876500009")
        text(screen, R.id.etQualification, "B.Sc")
        screen.findViewById<View>(R.id.etWorkExp).performClick()
        idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Year index 3 and month index 2 appear as "02" and "01" in the asserted text, so each
        // number shown is its index minus one.
        dialog.findViewById<Spinner>(R.id.spYears).setSelection(3)
        dialog.findViewById<Spinner>(R.id.spMonths).setSelection(2)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("02 Year(s) 01 Month(s)", screen.findViewById<EditText>(R.id.etWorkExp).text.toString())
        pickCity(screen, R.id.etCurrentLocation, "chenn")
        pickCity(screen, R.id.etPreferredLocation, "beng")
        assertEquals("Chennai", screen.findViewById<EditText>(R.id.etCurrentLocation).text.toString())
        screen.findViewById<Spinner>(R.id.spinnerRelocation).setSelection(1)
        screen.findViewById<View>(R.id.llUploadResume).performClick()
        // Item 0 of the upload dialog starts a file pick; a small text file named .pdf answers it,
        // and the field shows that file's name.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        val resume = File(context.cacheDir, "meena_resume.pdf").apply { writeText("%PDF-1.4 resume") }
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(resume)))
        assertEquals("meena_resume.pdf", screen.findViewById<TextView>(R.id.textUpload).text.toString())

        screen.findViewById<View>(R.id.btnSubmit).performClick()
        TestBackend.waitFor { screen.isFinishing }
        assertEquals("Thank you for referring Meena. Our recruitment team will contact them", ShadowToast.getTextOfLatestToast())
        // The last stored referral is the one just sent; its role "2" matches the spinner index
        // chosen above.
        val stored = TestBackend.server.data().getAsJsonArray("referrals").map { it.asJsonObject }.last()
        assertEquals("Meena", stored["first_name"].asString)
        assertEquals("Chennai", stored["current_location"].asString)
        assertEquals("2", stored["role"].asString)
    }

    @Test
    fun referralChecks() {
        TestBackend.signIn("2", "1002")
        val screen = referForm()
        screen.findViewById<View>(R.id.btnSubmit).performClick()
        // With each submit, the asserted message is the one for the earliest field still invalid:
        // first the role (its message ends with a space), then the contact number, then the email.
        assertEquals("Please select role ", ShadowToast.getTextOfLatestToast())
        screen.findViewById<Spinner>(R.id.spinnerRole).setSelection(1)
        text(screen, R.id.etFirstName, "Meena")
        text(screen, R.id.etLastName, "Kulkarni")
        text(screen, R.id.etContactNum, "98765")
        screen.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals("Please enter valid contact number", screen.findViewById<EditText>(R.id.etContactNum).error.toString())
        text(screen, R.id.etContactNum, "9876500009")
        text(screen, R.id.etEmailID, "meena@")
        screen.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals("Please Enter Valid Email Id", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun referralHistoryColoursTheStatus() {
        TestBackend.signIn("2", "1002")
        val form = referForm()
        form.findViewById<View>(R.id.refer_history).performClick()
        val screen = open(ReferHistoryActivity::class.java, started(form, ReferHistoryActivity::class.java))
        val list = screen.findViewById<RecyclerView>(R.id.rvHistory)
        // Waits for at least two rows; the 4000-pixel layout binds as many rows as fit, and
        // mapNotNull drops any position left unbound.
        TestBackend.waitFor { list.adapter!!.itemCount >= 2 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        val rows = (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
        val kavita = rows.first { it.findViewById<TextView>(R.id.tvname).text.toString() == "Kavita Nair" }
        val state = kavita.findViewById<TextView>(R.id.tvstatus)
        assertEquals("Rejected", state.text.toString())
        // The rejected status text takes its colour from the rejected_color resource.
        assertEquals(ContextCompat.getColor(context, R.color.rejected_color), state.currentTextColor)
        assertEquals("Warehouse Helper", kavita.findViewById<TextView>(R.id.tvteam).text.toString())
    }

    @Test
    fun referralHistoryOfNobodyShowsNoRecords() {
        TestBackend.signIn("1", "1001")
        val form = referForm()
        form.findViewById<View>(R.id.refer_history).performClick()
        val screen = open(ReferHistoryActivity::class.java, started(form, ReferHistoryActivity::class.java))
        // For employee 1001 the history is empty, so the no-data text is shown and the list is
        // hidden.
        TestBackend.waitFor { screen.findViewById<View>(R.id.tvNoData).visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.rvHistory).visibility)
    }
}
