/*
 * Robolectric tests that drive the home screen, notification list, push service and About fragment
 * against TestBackend's in-memory server, whose JSON data the tests edit directly before they
 * launch a screen. Helpers sign a user in, build activities and use waitFor until asynchronous
 * server calls reach preferences or views. Tests that change shared server fields restore them in
 * finally, and new rows take ids from the current array size, so repeated calls do not collide.
 * Started intents are read with nextStartedActivity, which takes each one off the queue, so
 * consecutive reads return consecutive starts.
 */
package com.mivovo.mitra

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.mivovo.mitra.TestBackend.waitFor
import com.mivovo.mitra.activities.GeneralNotificationActivity
import com.mivovo.mitra.activities.HomeActivity
import com.mivovo.mitra.activities.KnowledgeTransferActivity
import com.mivovo.mitra.activities.LoginActivity
import com.mivovo.mitra.activities.NotificationActivity
import com.mivovo.mitra.activities.PostDetailActivity
import com.mivovo.mitra.activities.ProfileActivity
import com.mivovo.mitra.activities.ReferAFriendActivity
import com.mivovo.mitra.activities.SingleChatActivity
import com.mivovo.mitra.activities.UpdateAadharCardActivity
import com.mivovo.mitra.activities.UpdateProfileActivity
import com.mivovo.mitra.fcm.MitraMessagingService
import com.mivovo.mitra.fragments.AboutFragment
import com.mivovo.mitra.fragments.DownloadsFragment
import com.mivovo.mitra.fragments.KnowledgeFragment
import com.mivovo.mitra.utils.ProjectShowcase
import com.mivovo.mitra.utils.SharedPreferencesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Issue 4: Home, profile refresh, drawer, notifications, push, first-use guide and About, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * A getter, so each test reads the application Robolectric made for it.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()
    /**
     * The server's live JSON: rows and fields changed here are what later requests see, which the
     * tests that edit employees and app_version rely on.
     */
    private val db: JsonObject get() = TestBackend.server.data()

    private fun pref(key: String) = SharedPreferencesHelper.getPref(app, key)

    /** A new employee copied from seed employee 2 (Priya), with [fields] changed; returns its id. */
    private fun newEmployee(vararg fields: Pair<String, String>): String {
        val employees = db.getAsJsonArray("employees")
        // deepCopy keeps seed employee 2 unchanged while the copy is edited.
        val e = employees.first { it.asJsonObject["id"].asString == "2" }.asJsonObject.deepCopy()
        // Ids follow the array size, so each call gets a new one: with 5 employees the id is
        // "9005" and the emp_code "99005".
        val id = (9000 + employees.size()).toString()
        e.addProperty("id", id)
        e.addProperty("emp_code", "9$id")
        for ((k, v) in fields) e.addProperty(k, v)
        employees.add(e)
        return id
    }

    /** Home for [userId] (guides already seen unless [guidesSeen] is false), once its profile refresh has been stored. */
    private fun home(userId: String, guidesSeen: Boolean = true): ActivityController<HomeActivity> {
        val e = db.getAsJsonArray("employees").first { it.asJsonObject["id"].asString == userId }.asJsonObject
        TestBackend.signIn(userId, e["emp_code"].asString)
        if (guidesSeen) TestBackend.skipGuides()
        // Cleared before launch, so the wait below ends only once this launch's profile refresh
        // has stored a status, not on a value left from earlier.
        SharedPreferencesHelper.addPref(app, Constants.SP_EMP_AADHAR_STATUS, "")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        waitFor { pref(Constants.SP_EMP_AADHAR_STATUS).isNotEmpty() }
        return home
    }

    private fun tabs(home: HomeActivity) = home.findViewById<TabLayout>(R.id.tabsLayout)

    /**
     * The filter a tab icon is expected to carry: the colour resource multiplied into the icon.
     */
    private fun tint(color: Int) = PorterDuffColorFilter(ContextCompat.getColor(app, color), PorterDuff.Mode.MULTIPLY)

    /** Each placeholder icon has its own solid colour, read at its centre. */
    private fun isIcon(tab: TabLayout.Tab, drawable: Int) = centre(tab.icon!!) == centre(ContextCompat.getDrawable(app, drawable)!!)

    /**
     * Casts to BitmapDrawable and reads the middle pixel, e.g. (50, 50) of a 100×100 icon.
     */
    private fun centre(icon: Drawable) = (icon as BitmapDrawable).bitmap.let { it.getPixel(it.width / 2, it.height / 2) }

    /**
     * Takes the next started intent off the queue, so successive calls return successive starts,
     * and none started gives null.
     */
    private fun started(activity: android.app.Activity): Intent = shadowOf(activity).nextStartedActivity

    /**
     * The latest alert with this title that is still open; last throws when none matches, which
     * fails the test.
     */
    private fun dialog(title: String): AlertDialog =
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last { shadowOf(it).title == title && it.isShowing }

    /** Taps the dialog's positive button (its listener runs from the main looper). */
    private fun confirm(dialog: AlertDialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The click only posts the listener; idle runs it before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The first-use guide shown over [home], if any. */
    private fun guide(home: HomeActivity): View? {
        val decor = home.window.decorView as ViewGroup
        // A name-prefix match finds ProjectShowcase's inner overlay class, which is what show adds
        // to the decor view; the last match is the guide added most recently.
        return (0 until decor.childCount).map { decor.getChildAt(it) }
            .lastOrNull { it.javaClass.name.startsWith(ProjectShowcase::class.java.name) }
    }

    private fun drawerItem(home: HomeActivity, id: Int) {
        // Fires the item as if it were tapped in the drawer; idle then runs whatever it posts.
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Notifications of a new user: each [type, readStatus, postID]; returns the user id. */
    private fun notificationsOf(vararg rows: Triple<String, String, String>): String {
        val list = db.getAsJsonArray("notifications")
        // The id is taken before any row is added, so it is new for every call, and a call with no
        // rows gives a user with no notifications.
        val userId = "h4-" + list.size()
        rows.forEachIndexed { i, (type, read, postId) ->
            val n = JsonObject()
            // The list grows on each pass, so each row's id is one higher than the one before.
            n.addProperty("id", (9000 + list.size()).toString())
            n.addProperty("userid", userId)
            n.addProperty("type", type)
            n.addProperty("postID", postId)
            n.addProperty("message", "Message $i")
            n.addProperty("sender_id", "1")
            // Later rows get a later addedOn, so the screen, which lists newest first, shows them
            // in reverse order of the rows given.
            n.addProperty("addedOn", "2026-12-2$i 09:30:00")
            n.addProperty("readStatus", read)
            list.add(n)
        }
        return userId
    }

    private fun notifications(userId: String): Pair<ActivityController<NotificationActivity>, RecyclerView> {
        TestBackend.signIn(userId, "0")
        val screen = Robolectric.buildActivity(NotificationActivity::class.java).setup()
        val rv = screen.get().findViewById<RecyclerView>(R.id.rvNotification)
        // Ends on either outcome, so both an empty and a filled list can wait here.
        waitFor { screen.get().findViewById<TextView>(R.id.tvNoData).visibility == View.VISIBLE || (rv.adapter?.itemCount ?: 0) > 0 }
        return screen to rv
    }

    /**
     * The row's container, which takes the click and carries the read or unread background.
     */
    private fun row(rv: RecyclerView, position: Int): View = TestBackend.row(rv, position).findViewById(R.id.cl)

    private fun background(row: View) = (row.background as ColorDrawable).color

    /**
     * Sorted newest first like the screen, so position here matches the row's position on screen;
     * the addedOn format sorts correctly as plain text.
     */
    private fun serverRead(userId: String, position: Int) =
        db.getAsJsonArray("notifications").map { it.asJsonObject }.filter { it["userid"].asString == userId }
            .sortedByDescending { it["addedOn"].asString }[position]["readStatus"].asString

    // ---------------------------------------------------------------- the jobs

    @Test
    fun homeShowsToolbarAndFiveIconTabs() {
        val home = home("2").get()
        val tabs = tabs(home)
        assertEquals(5, tabs.tabCount)
        // Icons in tab order; the first tab starts selected, so only it is orange.
        val icons = listOf(R.drawable.chat_gray, R.drawable.ic_wallet, R.drawable.ic_knowledge, R.drawable.ic_globe, R.drawable.ic_target_new)
        for (i in 0 until 5) {
            assertTrue(isIcon(tabs.getTabAt(i)!!, icons[i]))
            // Tabs show icons only, with empty text.
            assertEquals("", tabs.getTabAt(i)!!.text)
            assertEquals(tint(if (i == 0) R.color.orange else R.color.gray), tabs.getTabAt(i)!!.icon!!.colorFilter)
        }
        // Selecting another tab moves the orange tint to it and turns the old one gray.
        tabs.getTabAt(3)!!.select()
        assertEquals(tint(R.color.orange), tabs.getTabAt(3)!!.icon!!.colorFilter)
        assertEquals(tint(R.color.gray), tabs.getTabAt(0)!!.icon!!.colorFilter)

        home.findViewById<View>(R.id.sdv).performClick()
        // the drawer slides in as frames are drawn
        val canvas = Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888))
        // Drawing a frame on each poll moves the slide forward until the drawer reports open.
        waitFor { home.window.decorView.draw(canvas); home.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START) }
        home.findViewById<View>(R.id.referMenu).performClick()
        assertEquals(ReferAFriendActivity::class.java.name, started(home).component!!.className)
        home.findViewById<View>(R.id.notificationMenu).performClick()
        assertEquals(NotificationActivity::class.java.name, started(home).component!!.className)
    }

    @Test
    fun profileRefreshStoresTheProfileAndSendsTheToken() {
        val id = newEmployee("emp_phone" to "9812345678")
        // Stored before launch, so the profile refresh sends it to the server.
        SharedPreferencesHelper.addPref(app, Constants.FCM_TOKEN, "token-h4")
        val home = home(id)
        val e = db.getAsJsonArray("employees").first { it.asJsonObject["id"].asString == id }.asJsonObject
        assertEquals("token-h4", e["token"].asString)
        assertEquals("1", e["device"].asString)
        assertEquals("9812345678", pref(Constants.SP_PHONE))
        assertEquals("9$id", pref(Constants.SP_EMP_CODE))
        // The photo preference is the server's files URL joined to the employee's photo name.
        assertEquals(TestBackend.server.url() + "files/" + e["emp_photo"].asString, pref(Constants.SP_HEADER_PHOTO))

        // a later change on the server shows at the next resume
        e.addProperty("emp_phone", "9800000000")
        // A pause and resume runs another refresh, which picks up the server's new phone.
        home.pause().resume()
        waitFor { pref(Constants.SP_PHONE) == "9800000000" }
    }

    @Test
    fun drawerShowsTheEmployeeAndOpensItsScreens() {
        // The drawer's name comes from these stored names; the "1002" below is employee 2's code.
        SharedPreferencesHelper.addPref(app, Constants.SP_FIRST_NAME, "Priya")
        SharedPreferencesHelper.addPref(app, Constants.SP_LAST_NAME, "Sharma")
        val home = home("2").get()
        val nav = home.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        assertEquals("Priya Sharma", nav.findViewById<TextView>(R.id.tvDrawerLoggerName).text.toString())
        assertEquals("1002", nav.findViewById<TextView>(R.id.tvDrawerEmpId).text.toString())

        nav.findViewById<View>(R.id.ivProfile).performClick()
        assertEquals(ProfileActivity::class.java.name, started(home).component!!.className)
        drawerItem(home, R.id.nav_center)
        assertEquals(KnowledgeTransferActivity::class.java.name, started(home).component!!.className)

        // The first back only warns; the second sends the user to the launcher and finishes the
        // activity.
        home.onBackPressed()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        home.onBackPressed()
        assertTrue(started(home).hasCategory(Intent.CATEGORY_HOME))
        assertTrue(home.isFinishing)
    }

    @Test
    fun drawerLogoutClearsTheLoginAfterConfirming() {
        val home = home("2").get()
        drawerItem(home, R.id.nav_logout)
        // Logout asks first; nothing is cleared until the dialog's positive button runs.
        confirm(dialog("Confirm"))
        val login = started(home)
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // CLEAR_TASK leaves only the login screen in the task.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("", pref(Constants.SP_USERID))
        assertTrue(home.isFinishing)
    }

    @Test
    fun tappingAnUnreadNotificationMarksItAndOpensIt() {
        // One unread row of type "0" for post "1"; as in the test further down, type "0" opens
        // GeneralNotificationActivity.
        val user = notificationsOf(Triple("0", "0", "1"))
        val (screen, rv) = notifications(user)
        assertEquals(ContextCompat.getColor(app, R.color.unread), background(row(rv, 0)))
        // The row text starts with the name of sender 1, followed by the message.
        assertTrue(row(rv, 0).findViewById<TextView>(R.id.tvNotification).text.startsWith("Asha Rao Message 0"))

        row(rv, 0).performClick()
        // The screen marks the row on the server and then opens it, so the wait needs both.
        waitFor { serverRead(user, 0) == "1" && shadowOf(screen.get()).peekNextStartedActivity() != null }
        val open = started(screen.get())
        assertEquals(GeneralNotificationActivity::class.java.name, open.component!!.className)
        assertEquals("1", open.getStringExtra("post_id"))

        // back from the notification, the row shows as read
        screen.pause().resume()
        waitFor { rv.adapter!!.itemCount == 1 && background(row(rv, 0)) == ContextCompat.getColor(app, R.color.white) }
    }

    @Test
    fun generalNotificationShowsSenderMessageAndTime() {
        TestBackend.signIn("2", "1002")
        // post_id "1" loads that notification; its time is shown as month, day and a 12-hour
        // clock.
        val screen = Robolectric.buildActivity(GeneralNotificationActivity::class.java, Intent().putExtra("post_id", "1")).setup().get()
        waitFor { screen.findViewById<TextView>(R.id.tvNotification).text.isNotEmpty() }
        assertEquals("Asha Rao", screen.findViewById<TextView>(R.id.tvNotification).text.toString())
        assertEquals("Offices will remain closed on 25 December for Christmas.", screen.findViewById<TextView>(R.id.tvNotificationMessage).text.toString())
        assertEquals("Dec 01 10:00 AM", screen.findViewById<TextView>(R.id.tvNotificationTime).text.toString())
    }

    @Test
    fun aPushShowsANotificationThatOpensTheNotificationList() {
        val service = Robolectric.buildService(MitraMessagingService::class.java).create().get()
        // The message carries only a title and a body, which become the notification's title and
        // text.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("title", "Mitra"); putString("body", "A new post is up") }))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel exists once a message has been shown.
        assertNotNull(manager.getNotificationChannel(Constants.CHANNEL_ID))
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals(Constants.CHANNEL_ID, shown.channelId)
        assertEquals("Mitra", shadowOf(shown).contentTitle.toString())
        assertEquals("A new post is up", shadowOf(shown).contentText.toString())
        // Tapping the notification opens the notification list.
        assertEquals(NotificationActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun eachTabsGuideShowsOnceAndClosesOnATap() {
        // Guides are not marked seen, so the first tab's guide, Query, shows at launch.
        val first = home("2", guidesSeen = false).get()
        val query = guide(first)!!
        assertEquals("Query", query.findViewById<TextView>(R.id.tvHeader).text.toString())
        query.performClick()
        assertNull(guide(first))

        tabs(first).getTabAt(1)!!.select()
        assertEquals("Salary Slip", guide(first)!!.findViewById<TextView>(R.id.tvHeader).text.toString())
        guide(first)!!.performClick()
        // Leaving tab 1 and coming back shows no guide: once closed, a tab's guide is recorded as
        // seen.
        tabs(first).getTabAt(0)!!.select()
        tabs(first).getTabAt(1)!!.select()
        assertNull(guide(first))

        // A new home activity with the same preferences: seen guides stay hidden and an unseen
        // tab's guide still shows.
        val again = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertNull(guide(again))
        tabs(again).getTabAt(2)!!.select()
        assertEquals("Knowledge Center", guide(again)!!.findViewById<TextView>(R.id.tvHeader).text.toString())
    }

    @Test
    fun aboutOpensFromTheDrawerAndItsButtonsWork() {
        val home = home("2").get()
        drawerItem(home, R.id.nav_about)
        // single fails unless exactly one AboutFragment is attached.
        val about = home.supportFragmentManager.fragments.filterIsInstance<AboutFragment>().single().requireView()

        about.findViewById<View>(R.id.fab).performClick()
        assertEquals("tel://1800-000-0000", started(home).dataString)
        about.findViewById<View>(R.id.tvMail1).performClick()
        // The mail button starts a chooser, whose EXTRA_INTENT holds the mailto intent.
        val mail = started(home).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto", mail.scheme)
        assertEquals("helpdesk@support.example", mail.data!!.schemeSpecificPart)
        about.findViewById<View>(R.id.iconLinked).performClick()
        assertEquals("https://www.linkedin.com/company/examplecompany/", started(home).dataString)

        // Back closes the About fragment, not the activity.
        home.onBackPressed()
        assertTrue(home.supportFragmentManager.fragments.none { it is AboutFragment })
        assertFalse(home.isFinishing)
    }

    // ---------------------------------------------------------------- the branches

    @Test
    fun anEmployeeMarkedDGetsMsgAndKnowledgeOnly() {
        // emp_active "D" limits the home to two tabs.
        val id = newEmployee("emp_active" to "D")
        val home = home(id).get()
        // The tab count drops only once the profile arrives, hence the wait.
        waitFor { tabs(home).tabCount == 2 }
        val knowledge = tabs(home).getTabAt(1)!!
        knowledge.select()
        // idle lets the tab change and its fragment transaction finish before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(isIcon(knowledge, R.drawable.ic_knowledge))
        assertEquals(tint(R.color.orange), knowledge.icon!!.colorFilter)
        tabs(home).getTabAt(0)!!.select()
        assertTrue(isIcon(knowledge, R.drawable.ic_knowledge))
        assertEquals(tint(R.color.gray), knowledge.icon!!.colorFilter)
        // Fragments added and not detached are the ones on screen: the knowledge one is, the
        // downloads one is not.
        val shown: List<Fragment> = home.supportFragmentManager.fragments.filter { it.isAdded && !it.isDetached }
        assertTrue(shown.any { it is KnowledgeFragment })
        assertTrue(shown.none { it is DownloadsFragment })
    }

    @Test
    fun aNewerVersionAsksForTheUpdate() {
        // A server version above the default "1.24" asks for the update; finally puts the default
        // back for the other tests.
        db.addProperty("app_version", "1.25")
        try {
            val home = home("2").get()
            val update = dialog(app.getString(R.string.title_update))
            assertEquals(app.getString(R.string.msg_update), shadowOf(update).message.toString())
            confirm(update)
            // Confirming opens the app's store page.
            assertEquals("market://details?id=com.mivovo.mitra", started(home).dataString)
        } finally {
            db.addProperty("app_version", "1.24")
        }
    }

    @Test
    fun anEmptyVersionOnTheFirstProfileAsksForNoUpdate() {
        // An empty server version asks for no update, and the home still builds all five tabs.
        db.addProperty("app_version", "")
        try {
            val home = home("2").get()
            assertEquals(5, tabs(home).tabCount)
            assertTrue(ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().none { shadowOf(it).title == app.getString(R.string.title_update) })
        } finally {
            db.addProperty("app_version", "1.24")
        }
    }

    @Test
    fun theAadharStatusDecidesTheDialogAndItsScreen() {
        // Aadhar status "0": the dialog says the number is missing, and confirming opens
        // UpdateAadharCardActivity with flag "aadhar".
        val missing = home(newEmployee("emp_aadhar_status" to "0")).get()
        dialog(app.getString(R.string.title_confirm)).also {
            assertEquals(app.getString(R.string.aadhar_empty_message), shadowOf(it).message.toString())
        }.let(::confirm)
        val aadhar = started(missing)
        assertEquals(UpdateAadharCardActivity::class.java.name, aadhar.component!!.className)
        assertEquals("aadhar", aadhar.getStringExtra("flag"))

        // Status "1": the dialog says it is under process, and confirming opens
        // UpdateProfileActivity.
        val pending = home(newEmployee("emp_aadhar_status" to "1")).get()
        dialog(app.getString(R.string.title_confirm)).also {
            assertEquals(app.getString(R.string.aadhar_under_process), shadowOf(it).message.toString())
        }.let(::confirm)
        assertEquals(UpdateProfileActivity::class.java.name, started(pending).component!!.className)
    }

    @Test
    fun readRowsOpenDirectlyUnreadRowsAreMarkedFirst() {
        // Type "1" opens a post, "2" a chat and "0" a general notification; only the chat row is
        // unread.
        val user = notificationsOf(Triple("1", "1", "2"), Triple("2", "0", "7"), Triple("0", "1", "2"))
        val (screen, rv) = notifications(user)
        // newest first: the general (read), the chat (unread), the post (read)
        assertEquals(ContextCompat.getColor(app, R.color.white), background(row(rv, 0)))
        assertEquals(ContextCompat.getColor(app, R.color.unread), background(row(rv, 1)))

        // A read row opens at once, with no server call first.
        row(rv, 2).performClick()
        val post = started(screen.get())
        assertEquals(PostDetailActivity::class.java.name, post.component!!.className)
        assertEquals("2", post.getStringExtra("post_id"))

        row(rv, 0).performClick()
        val general = started(screen.get())
        assertEquals(GeneralNotificationActivity::class.java.name, general.component!!.className)
        assertEquals("2", general.getStringExtra("post_id"))
        // Opening read rows left the unread chat row untouched on the server.
        assertEquals("0", serverRead(user, 1))

        row(rv, 1).performClick()
        // An unread row opens nothing at once; the screen first waits for the server to mark it
        // read.
        assertNull(shadowOf(screen.get()).peekNextStartedActivity())
        waitFor { shadowOf(screen.get()).peekNextStartedActivity() != null }
        assertEquals("1", serverRead(user, 1))
        val chat = started(screen.get())
        assertEquals(SingleChatActivity::class.java.name, chat.component!!.className)
        // A chat row passes its postID on as chat_id.
        assertEquals("7", chat.getStringExtra("chat_id"))
    }

    @Test
    fun noNotificationsShowsTheEmptyText() {
        // notificationsOf with no rows gives a user with no notifications.
        val (screen, _) = notifications(notificationsOf())
        assertEquals("No Notification Found", screen.get().findViewById<TextView>(R.id.tvNoData).text.toString())
        // With no rows the list itself is hidden and only the text shows.
        assertEquals(View.GONE, screen.get().findViewById<View>(R.id.rvNotification).visibility)
    }
}
