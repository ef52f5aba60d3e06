/*
 * Drives the ticket list, the query bot, ticket threads and file attachments through Robolectric
 * screens against the TestBackend server, whose JSON data the tests read and edit directly. Each
 * open helper signs in first, because setup() runs the screen's start at once. It then waits until
 * the screen's list has rows, since server answers arrive after setup returns. Tests tap views and
 * then wait on adapter counts, toasts, notifications or the screen finishing. Tests that add
 * messages work on a ticket made by newTicket, so the seed chats 1 and 2 that other tests read
 * keep their content.
 */
package com.mivovo.mitra.chat

import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.TestBackend
import com.mivovo.mitra.TestBackend.row
import com.mivovo.mitra.TestBackend.text
import com.mivovo.mitra.TestBackend.waitFor

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.mivovo.mitra.activities.HomeActivity
import com.mivovo.mitra.activities.ImagePreviewActivity
import com.mivovo.mitra.activities.NewQueryActivity
import com.mivovo.mitra.activities.SingleChatActivity
import com.mivovo.mitra.adapter.NewChatBotAdapter
import com.mivovo.mitra.fragments.MsgFragment
import com.mivovo.mitra.retrofit.RetrofitClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/** Issue 6: my tickets, the query bot, raising a ticket, a ticket's thread and its files, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    /**
     * Application context whose cacheDir and filesDir receive the files that the attachment tests
     * pretend were picked or photographed.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Reads the stored chat straight from the server data, so tests can check what was saved and
     * not just what was shown. first throws if no chat has that chat_id.
     */
    private fun ticket(chatId: String): JsonObject =
        TestBackend.server.data().getAsJsonArray("chats").map { it.asJsonObject }.first { it["chat_id"].asString == chatId }

    /** A new ticket of seed employee 3 (raised through the app's API client), for tests that change a thread. */
    private fun newTicket(): String {
        TestBackend.signIn("3", "1003")
        // The response body's data, as a string, is the new chat id. When the call is unsuccessful
        // Retrofit gives a null body, so the !! stops the test right here.
        return RetrofitClient.getInstance().addChat(Constants.ADMIN_ID, "3", "Leave", "My leave is not updated")
            .execute().body()!!.data.toString()
    }

    /**
     * Maps every position from 0 until itemCount to its row view through row. An empty adapter
     * gives an empty list, and a missing adapter throws.
     */
    private fun rows(rv: RecyclerView): List<View> = (0 until rv.adapter!!.itemCount).map { row(rv, it) }

    /**
     * Runs before every test.
     */
    @Before
    fun forgetFileProviderRoots() = TestBackend.clearFileProviderCache()

    /**
     * Signing in and skipping the guides must come before buildActivity, so that Home starts
     * already signed in.
     */
    private fun openHome(userId: String, empCode: String): HomeActivity {
        TestBackend.signIn(userId, empCode)
        TestBackend.skipGuides()
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    /**
     * The extra keys match those that a ticket-list tap sends (checked in the first test). The
     * empty defaults give a thread with no title, whose title then comes from the server.
     */
    private fun openThread(chatId: String, ticketNo: String = "", query: String = ""): SingleChatActivity {
        val intent = Intent().putExtra("chat_id", chatId).putExtra("ticket_no", ticketNo).putExtra("chat_query", query)
        val thread = Robolectric.buildActivity(SingleChatActivity::class.java, intent).setup().get()
        // A thread with no messages never meets this condition, so only chats that already have at
        // least one message can be opened this way.
        waitFor { (thread.findViewById<RecyclerView>(R.id.rvSingleChat).adapter?.itemCount ?: 0) > 0 }
        return thread
    }

    /**
     * Defaults to seed employee 3, whose code is 1003.
     */
    private fun openBot(userId: String = "3", empCode: String = "1003"): NewQueryActivity {
        TestBackend.signIn(userId, empCode)
        val bot = Robolectric.buildActivity(NewQueryActivity::class.java).setup().get()
        // The categories come from the server, so the helper returns only once the list has items
        // to pick.
        waitFor { (bot.findViewById<ListView>(R.id.lvQueryCategory).adapter?.count ?: 0) > 0 }
        return bot
    }

    /**
     * Takes the first position whose item equals text, and throws if none does. performItemClick
     * with a null view and id 0 is enough to fire the list's item listener.
     */
    private fun pick(list: ListView, text: String) {
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it) == text }
        list.performItemClick(null, position, 0)
    }

    private fun chat(bot: NewQueryActivity) = bot.findViewById<RecyclerView>(R.id.rvChat)

    /** Category "Salary", then its first sub-category; returns once the answer is shown. */
    private fun askSalaryCredit(bot: NewQueryActivity) {
        pick(bot.findViewById(R.id.lvQueryCategory), "Salary")
        val subs = bot.findViewById<ListView>(R.id.lvSubCategory)
        // Both the items and the visible card are awaited, so the pick below lands on a list that
        // is loaded and shown.
        waitFor { (subs.adapter?.count ?: 0) > 0 && bot.findViewById<View>(R.id.cardSubCategory).visibility == View.VISIBLE }
        pick(subs, "When will my salary be credited?")
        // Three rows: the category pick, the sub-category pick and the bot's answer.
        waitFor { chat(bot).adapter!!.itemCount == 3 }
    }

    /**
     * The main looper is not idled here, so callers idle it or wait before they check the result.
     */
    private fun send(screen: Activity, text: String) {
        screen.findViewById<EditText>(R.id.etChat).setText(text)
        screen.findViewById<View>(R.id.ivSendChat).performClick()
    }

    @Test
    fun myTicketsListTheUsersTicketsAndOpenTheThread() {
        // Seed employee 2 owns ticket MT0001, the one this test looks for.
        val home = openHome("2", "1002")
        val msg = home.supportFragmentManager.fragments.filterIsInstance<MsgFragment>().first()
        val list = msg.requireView().findViewById<RecyclerView>(R.id.rvAllChats)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        val row = rows(list).first { it.text(R.id.tvQuery) == "MT0001 - Salary" }
        assertEquals("Nov 05", row.text(R.id.tvDate))
        assertEquals("Asha Rao", row.text(R.id.tvName))
        assertEquals("Policy for reference", row.text(R.id.tvMsg))
        row.performClick()
        // nextStartedActivity removes the intent from the queue, so the check after the fab tap
        // sees only the intent the fab started.
        val started = shadowOf(home).nextStartedActivity
        assertEquals(SingleChatActivity::class.java.name, started.component!!.className)
        assertEquals("1", started.getStringExtra("chat_id"))
        assertEquals("MT0001", started.getStringExtra("ticket_no"))
        assertEquals("Salary", started.getStringExtra("chat_query"))
        // the fab opens the query bot
        msg.requireView().findViewById<View>(R.id.fabQuery).performClick()
        assertEquals(NewQueryActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun noTicketsShowsNoRecords() {
        // Employee 5 has no tickets in the seed, so the list shows its no-records image.
        val home = openHome("5", "1005")
        val msg = home.supportFragmentManager.fragments.filterIsInstance<MsgFragment>().first()
        waitFor { msg.requireView().findViewById<View>(R.id.ivNoRecords).visibility == View.VISIBLE }
    }

    @Test
    fun botAnswersThePickedSubCategoryAndAHelpfulAnswerEndsIt() {
        val bot = openBot()
        askSalaryCredit(bot)
        val adapter = chat(bot).adapter as NewChatBotAdapter
        // the user's picks on the right, the answer on the left
        assertEquals(NewChatBotAdapter.RIGHT_MSG, adapter.getItemViewType(0))
        assertEquals(NewChatBotAdapter.RIGHT_MSG, adapter.getItemViewType(1))
        // The answer is the only row of a different view type, which places it on the left.
        assertNotEquals(NewChatBotAdapter.RIGHT_MSG, adapter.getItemViewType(2))
        val shown = rows(chat(bot))
        assertEquals("Salary", shown[0].text(R.id.tvChatMsg))
        assertEquals("Salary is credited to your bank account on the last working day of every month.", shown[2].text(R.id.tvChatMsg))
        assertEquals(View.VISIBLE, bot.findViewById<View>(R.id.cardYesNo).visibility)
        // Answering Yes hides the Yes/No card. The bot then adds its closing message and shows the
        // categories again, and the screen stays open for a new question.
        bot.findViewById<View>(R.id.btnYes).performClick()
        assertEquals(View.GONE, bot.findViewById<View>(R.id.cardYesNo).visibility)
        waitFor { rows(chat(bot)).last().text(R.id.tvChatMsg) == "Glad we could help you" }
        assertEquals(View.VISIBLE, bot.findViewById<View>(R.id.cardCategory).visibility)
        assertFalse(bot.isFinishing)
    }

    @Test
    fun anUnhelpfulAnswerRaisesATicketThatOpensAndIsListed() {
        val bot = openBot()
        askSalaryCredit(bot)
        // Answering No makes the bot ask for a description. The text sent next becomes the ticket,
        // and the bot screen then finishes.
        bot.findViewById<View>(R.id.btnNo).performClick()
        waitFor { rows(chat(bot)).last().text(R.id.tvChatMsg).startsWith("Sorry we could not help.") }
        send(bot, "My salary for November is not credited yet")
        waitFor { bot.isFinishing }
        val started = shadowOf(bot).nextStartedActivity
        assertEquals(SingleChatActivity::class.java.name, started.component!!.className)
        // The started intent carries the new chat id, which is used to read the ticket back from
        // the server data.
        val t = ticket(started.getStringExtra("chat_id")!!)
        // The toast names the ticket number that the server assigned, so the expected text is
        // built from the stored ticket.
        assertEquals("Your ticket ${t["ticketno"].asString} has been raised", ShadowToast.getTextOfLatestToast())
        assertEquals("Salary", t["chat_query"].asString)
        assertEquals("3", t["chat_from"].asString)
        // The thread is built from the very intent the bot started, which checks that its extras
        // are enough to open it.
        val thread = Robolectric.buildActivity(SingleChatActivity::class.java, started).setup().get()
        val messages = thread.findViewById<RecyclerView>(R.id.rvSingleChat)
        // the title and the messages come in two answers
        waitFor { thread.findViewById<TextView>(R.id.tvQueryName).text.isNotEmpty() && messages.adapter!!.itemCount > 0 }
        assertEquals("${t["ticketno"].asString} - Salary", thread.findViewById<TextView>(R.id.tvQueryName).text.toString())
        assertEquals("My salary for November is not credited yet", rows(messages)[0].text(R.id.tvChatMsg))
        // and it is in the Msg list
        val home = openHome("3", "1003")
        val list = home.supportFragmentManager.fragments.filterIsInstance<MsgFragment>().first().requireView().findViewById<RecyclerView>(R.id.rvAllChats)
        waitFor { rows(list).any { it.text(R.id.tvQuery) == "${t["ticketno"].asString} - Salary" } }
    }

    @Test
    fun aServerErrorOnTheSubCategoriesEndsTheWait() {
        val bot = openBot()
        // the server fails (HTTP 500) on a category whose sub-categories it cannot read
        val other = TestBackend.server.data().getAsJsonArray("query_categories").map { it.asJsonObject }.first { it["query_text"].asString == "Other" }
        // The removed value is kept so that the finally block can restore it, and later tests that
        // use the same data still find the sub-categories.
        val subs = other.remove("subs")
        try {
            pick(bot.findViewById(R.id.lvQueryCategory), "Other")
            // The loading row must go away even when the answer is an error. The toast then shows
            // the failure text.
            waitFor { bot.findViewById<View>(R.id.rlReplyLoading).visibility == View.GONE }
            assertEquals("Response is unsuccessful", ShadowToast.getTextOfLatestToast())
        } finally {
            other.add("subs", subs)
        }
    }

    @Test
    fun aTicketNeedsACategoryAndADescription() {
        val bot = openBot()
        // A typed question gives two rows: the question and its answer with the Yes/No card.
        send(bot, "When is my salary credited?")
        waitFor { chat(bot).adapter!!.itemCount == 2 }
        // After No, the category check comes before the description check. With no category
        // picked, even a filled description is refused.
        bot.findViewById<View>(R.id.btnNo).performClick()
        send(bot, "It is late")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Please select the query", ShadowToast.getTextOfLatestToast())
        pick(bot.findViewById(R.id.lvQueryCategory), "Salary")
        // With a category picked, an empty description gets its own toast, and no ticket is
        // raised.
        send(bot, "")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Please enter the query description", ShadowToast.getTextOfLatestToast())
        assertFalse(bot.isFinishing)
    }

    @Test
    fun aFreeTextQuestionIsAnsweredWithTheHelpfulQuestion() {
        val bot = openBot()
        send(bot, "When is my salary credited?")
        // Two rows: the question on row 0 and the stored answer on row 1, followed by the helpful
        // question.
        waitFor { chat(bot).adapter!!.itemCount == 2 }
        assertEquals("Salary is credited to your bank account on the last working day of every month.", rows(chat(bot))[1].text(R.id.tvChatMsg))
        assertEquals(View.VISIBLE, bot.findViewById<View>(R.id.cardYesNo).visibility)
    }

    @Test
    fun aQuestionWithNoAnswerSaysSoWithoutTheHelpfulQuestion() {
        val bot = openBot()
        // Text that matches no stored question gets the no-answer reply, and the Yes/No card stays
        // hidden.
        send(bot, "xyzzy plugh")
        waitFor { chat(bot).adapter!!.itemCount == 2 }
        assertTrue(rows(chat(bot))[1].text(R.id.tvChatMsg).startsWith("Sorry, no answer found"))
        assertEquals(View.GONE, bot.findViewById<View>(R.id.cardYesNo).visibility)
    }

    @Test
    fun aThreadFromANotificationTakesItsTitleFromTheServer() {
        // Employee 4 reads chat 2. The thread is opened with no ticket number or query, as from a
        // notification, so its title has to come from the server.
        TestBackend.signIn("4", "1004")
        val thread = openThread("2")
        waitFor { thread.findViewById<TextView>(R.id.tvQueryName).text.isNotEmpty() }
        assertEquals("MT0002 - PF and ESIC", thread.findViewById<TextView>(R.id.tvQueryName).text.toString())
        assertEquals("When will I get my UAN?", rows(thread.findViewById(R.id.rvSingleChat))[0].text(R.id.tvChatMsg))
    }

    @Test
    fun theBotsAnswerAtRow100ShowsOnTheLeft() {
        val bot = openBot()
        askSalaryCredit(bot)
        // sent before any answer arrives: the 49 answers take rows 52 to 100
        repeat(49) { send(bot, "xyzzy plugh") }
        // 3 rows from askSalaryCredit, then 49 questions and 49 answers: 3 + 49 + 49 = 101 rows,
        // the last at index 100.
        waitFor { chat(bot).adapter!!.itemCount == 101 }
        // rlTop is the left-hand row's name bar
        assertNotNull(row(chat(bot), 100).findViewById<View>(R.id.rlTop))
    }

    @Test
    fun anAdminReplyAtRow100ShowsOnTheLeft() {
        val chatId = newTicket()
        // The ticket's opening message plus these 99 replies and the next one gives 101 rows. The
        // last reply, with the two ids swapped, lands at index 100.
        repeat(99) { RetrofitClient.getInstance().addReplyChat(chatId, Constants.ADMIN_ID, "3", "Any update?").execute() }
        RetrofitClient.getInstance().addReplyChat(chatId, "3", Constants.ADMIN_ID, "We are on it").execute()
        // A non-empty ticket number is passed, like a thread opened from the list.
        val thread = openThread(chatId, "x", "Leave")
        assertNotNull(row(thread.findViewById(R.id.rvSingleChat), 100).findViewById<View>(R.id.rlTop))
    }

    @Test
    fun aReplyShowsInTheThreadWithTheDefaultReply() {
        val chatId = newTicket()
        val thread = openThread(chatId, "x", "Leave")
        val rv = thread.findViewById<RecyclerView>(R.id.rvSingleChat)
        send(thread, "Any update?")
        // Two rows: the ticket's opening message and the reply just sent.
        waitFor { rv.adapter!!.itemCount == 2 }
        assertEquals("Any update?", rows(rv)[1].text(R.id.tvChatMsg))
        // The input is cleared after a successful send.
        assertEquals("", thread.findViewById<EditText>(R.id.etChat).text.toString())
        val reply = thread.findViewById<TextView>(R.id.tvDefaultReply)
        assertEquals(View.VISIBLE, reply.visibility)
        assertEquals("Thank you for contacting Mitra Support", reply.text.toString())
    }

    @Test
    fun anEmptyReplyIsRefused() {
        val chatId = newTicket()
        val thread = openThread(chatId, "x", "Leave")
        send(thread, "")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Reply can not be empty", ShadowToast.getTextOfLatestToast())
        // The ticket still holds only its opening message, so nothing was stored for the empty
        // reply.
        assertEquals(1, ticket(chatId).getAsJsonArray("messages").size())
    }

    /** Attach through the thread's chooser: returns the preview screen the thread starts. */
    private fun attach(thread: SingleChatActivity, item: Int, result: Intent?): ImagePreviewActivity {
        // Opens the attachment chooser. The tests pick item 0 for the camera and item 2 for a
        // file.
        thread.findViewById<View>(R.id.tvAttachment).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item)
        val request = shadowOf(thread).nextStartedActivityForResult
        // Feeds the request back with RESULT_OK. The camera passes a null result, because the
        // photo is already in the file the thread named.
        shadowOf(thread).receiveResult(request.intent, Activity.RESULT_OK, result)
        val preview = shadowOf(thread).nextStartedActivity
        assertEquals(ImagePreviewActivity::class.java.name, preview.component!!.className)
        // The preview receives the thread's chat id under the key chatId, which tells it where to
        // send the file.
        assertEquals(thread.intent.getStringExtra("chat_id"), preview.getStringExtra("chatId"))
        return Robolectric.buildActivity(ImagePreviewActivity::class.java, preview).setup().get()
    }

    @Test
    fun aPdfIsSentWithItsCaptionAndShowsAsAPdfRow() {
        val thread = openThread(newTicket(), "x", "Leave")
        // The content is only a minimal PDF header and end marker; the checks below look at the
        // name and the type.
        val pdf = File(app.cacheDir, "leave_form.pdf").apply { writeText("%PDF-1.4\n%%EOF\n") }
        val preview = attach(thread, 2, Intent().setData(Uri.fromFile(pdf)))
        assertEquals("pdf", preview.intent.getStringExtra("type"))
        assertEquals("leave_form.pdf", preview.findViewById<TextView>(R.id.tvFileName).text.toString())
        preview.findViewById<EditText>(R.id.etChat).setText("Signed form")
        preview.findViewById<View>(R.id.tvSend).performClick()
        // The preview closes once the upload has been answered, and its toast confirms the upload.
        waitFor { preview.isFinishing }
        assertEquals("File sent", ShadowToast.getTextOfLatestToast())
        // the thread hears the broadcast and shows the file
        val rv = thread.findViewById<RecyclerView>(R.id.rvSingleChat)
        // Row 0 is the ticket's opening message and row 1 is the sent file.
        waitFor { rv.adapter!!.itemCount == 2 }
        val row = rows(rv)[1]
        assertEquals("leave_form.pdf", row.text(R.id.tvFileName))
        assertEquals("Signed form", row.text(R.id.fileMsg))
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tvPdf).visibility)
        // A PDF row shows the PDF mark and keeps the image mark invisible, still taking its space.
        assertEquals(View.INVISIBLE, row.findViewById<View>(R.id.tvImg).visibility)
    }

    @Test
    fun aCameraPhotoIsSentAndShowsAsAnImageRow() {
        val thread = openThread(newTicket(), "x", "Leave")
        val photo = File(app.filesDir, Constants.CAMERA_PIC_NAME)
        // what the camera app writes to the file the thread handed it
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // No result intent: the photo is found through Constants.CAMERA_PIC_NAME in filesDir.
        val preview = attach(thread, 0, null)
        preview.findViewById<View>(R.id.tvSend).performClick()
        waitFor { preview.isFinishing }
        val rv = thread.findViewById<RecyclerView>(R.id.rvSingleChat)
        waitFor { rv.adapter!!.itemCount == 2 }
        val row = rows(rv)[1]
        assertEquals(Constants.CAMERA_PIC_NAME, row.text(R.id.tvFileName))
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tvImg).visibility)
        assertEquals(View.INVISIBLE, row.findViewById<View>(R.id.tvPdf).visibility)
        // The local photo is gone after sending.
        assertFalse(photo.exists())
    }

    @Test
    fun aCameraPhotoIsSentCroppedToASquare() {
        val chatId = newTicket()
        val thread = openThread(chatId, "x", "Leave")
        File(app.filesDir, Constants.CAMERA_PIC_NAME).outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val preview = attach(thread, 0, null)
        preview.findViewById<View>(R.id.tvSend).performClick()
        waitFor { preview.isFinishing }
        // Downloads the sent image from the server's files/ path, using the file name stored as
        // the ticket's last message.
        val sent = URL(TestBackend.server.url() + "files/" + ticket(chatId).getAsJsonArray("messages").last().asJsonObject["message"].asString).readBytes()
        val picture = BitmapFactory.decodeByteArray(sent, 0, sent.size)
        // A 40 x 30 photo comes back 30 x 30: the side equals the shorter edge.
        assertEquals(30, picture.width)
        assertEquals(30, picture.height)
    }

    @Test
    fun leavingTheCameraPreviewDeletesThePhoto() {
        val thread = openThread(newTicket(), "x", "Leave")
        val photo = File(app.filesDir, Constants.CAMERA_PIC_NAME)
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val preview = attach(thread, 0, null)
        assertTrue(photo.exists())
        // Leaving the preview without sending still removes the photo taken for it.
        preview.onSupportNavigateUp()
        assertFalse(photo.exists())
    }

    @Test
    fun tappingAFileRowOpensItAndDownloadsItWithANotification() {
        TestBackend.signIn("2", "1002")
        val thread = openThread("1", "MT0001", "Salary")
        // Seed chat 1 holds a message with the file leave_policy.pdf.
        val row = rows(thread.findViewById(R.id.rvSingleChat)).first { it.text(R.id.tvFileName) == "leave_policy.pdf" }
        row.findViewById<View>(R.id.layoutPdfImg).performClick()
        val opened = shadowOf(thread).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.data.toString().startsWith(TestBackend.server.url()))
        val notifications = shadowOf(thread.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The count is taken before waiting, so the download's notification shows up as exactly
        // one more.
        val before = notifications.allNotifications.size
        waitFor { notifications.allNotifications.size == before + 1 }
        val shown = notifications.allNotifications.last()
        assertEquals("leave_policy.pdf stored at Download", shadowOf(shown).contentText.toString())
    }

    @Test
    fun aFileRowWithNoViewerAppIsStillDownloaded() {
        TestBackend.signIn("2", "1002")
        val thread = openThread("1", "MT0001", "Salary")
        // With checkActivities(true), Robolectric throws ActivityNotFoundException when no
        // activity resolves the view intent. The download must still produce a notification.
        shadowOf(thread.application).checkActivities(true)
        val row = rows(thread.findViewById(R.id.rvSingleChat)).first { it.text(R.id.tvFileName) == "leave_policy.pdf" }
        row.findViewById<View>(R.id.layoutPdfImg).performClick()
        val notifications = shadowOf(thread.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        waitFor { notifications.allNotifications.isNotEmpty() }
    }

    @Test
    fun aFailedDownloadSaysSo() {
        TestBackend.signIn("2", "1002")
        val thread = openThread("1", "MT0001", "Salary")
        // Called directly with a link that cannot be downloaded, to reach the failure toast.
        thread.onClickedFile("leave_policy.pdf", "not a link")
        waitFor { ShadowToast.getTextOfLatestToast() == "Download failed. try again.." }
    }
}
