/*
 * Tests knowledge files, file previews, FAQ answers and votes, payslips, the ESIC card and the
 * appointment letter with Robolectric against the TestBackend server. Home tabs are reached by
 * setting the ViewPager page and idling the main looper until the tab's fragment is attached. A
 * download counts as done when its file appears in the emulated external Download folder, most
 * often together with a new notification. The payslip helpers chain together: pick sets month and
 * year in the picker dialog, and slipFor taps other and returns the SalaryActivity intent that
 * tests build into the on-screen slip.
 */
package com.mivovo.mitra.docs

import android.app.AlertDialog
import android.app.DownloadManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ExpandableListView
import android.widget.GridView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.mivovo.mitra.R
import com.mivovo.mitra.TestBackend
import com.mivovo.mitra.TestBackend.started
import com.mivovo.mitra.TestBackend.text
import com.mivovo.mitra.activities.DownloadsAppointmentActivity
import com.mivovo.mitra.activities.FAQActivity
import com.mivovo.mitra.activities.FAQDetailActivity
import com.mivovo.mitra.activities.FileItemActivity
import com.mivovo.mitra.activities.FileItemPreviewActivity
import com.mivovo.mitra.activities.HomeActivity
import com.mivovo.mitra.activities.KnowledgeTransferActivity
import com.mivovo.mitra.activities.SalaryActivity
import com.mivovo.mitra.fragments.DownloadsFragment
import com.mivovo.mitra.fragments.KnowledgeFragment
import com.mivovo.mitra.pojo.gson.GetPaySlip.Other
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File

/** Issue 7: knowledge files, file preview, FAQ, payslip, ESIC cards, appointment letter. */
@RunWith(RobolectricTestRunner::class)
class DocsTest {
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * The Download folder under Robolectric's emulated external storage, where the app's saved
     * files are looked for.
     */
    private fun download(name: String) = File(File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS), name)
    /**
     * Every notification posted so far. Tests compare counts, because notifications from earlier
     * steps stay in the list.
     */
    private fun notifications() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    /** Opens Home and shows the tab at [position]; returns the fragment of type [T]. */
    private inline fun <reified T : Fragment> homeTab(position: Int): T {
        // Does not sign in; callers sign in before this.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Changing the page and then idling attaches that page's fragment, so the filter below
        // finds it. first throws if it is absent.
        home.findViewById<ViewPager>(R.id.viewPager).currentItem = position
        idle()
        return home.supportFragmentManager.fragments.filterIsInstance<T>().first()
    }

    /**
     * Runs before every test.
     */
    @Before
    fun forgetFileProviderRoots() = TestBackend.clearFileProviderCache()

    /**
     * Builds a fresh tile from the adapter instead of using the one on screen. The tests tap its
     * layout child to open an item.
     */
    private fun gridTile(grid: GridView, position: Int): View =
        grid.adapter.getView(position, null, grid).findViewById(R.id.layout)

    @Test
    fun knowledgeFilesOpenInTheWebView() {
        TestBackend.signIn("2", "1002")
        // Tab 2 of Home holds the knowledge list, which the seed fills with five items.
        val tab = homeTab<KnowledgeFragment>(2)
        val tabGrid = tab.requireView().findViewById<GridView>(R.id.gridFileItems)
        TestBackend.waitFor { tabGrid.adapter.count == 5 }
        assertEquals("Version: 1.24", tab.requireView().findViewById<TextView>(R.id.tvVersion).text.toString())

        // The same list through its own screen must show the same count and version.
        val screen = Robolectric.buildActivity(KnowledgeTransferActivity::class.java).setup().get()
        val grid = screen.findViewById<GridView>(R.id.gridFileItems)
        TestBackend.waitFor { grid.adapter.count == 5 }
        assertEquals("Version: 1.24", screen.findViewById<TextView>(R.id.tvVersion).text.toString())
        assertEquals("Frequently Asked Questions", grid.adapter.getView(0, null, grid).findViewById<TextView>(R.id.label).text)
        // Tile 0 is the FAQ entry and tile 1 is a PDF, which opens FileItemActivity with its url
        // and type.
        gridTile(grid, 1).performClick()
        val open = shadowOf(screen).nextStartedActivity
        assertEquals(FileItemActivity::class.java.name, open.component!!.className)
        assertTrue(open.getStringExtra("url")!!.endsWith("/files/knowledge/leave_policy.pdf"))
        assertEquals("pdf", open.getStringExtra("type"))

        val file = Robolectric.buildActivity(FileItemActivity::class.java, open).setup().get()
        // The file screen loads the url extra straight into its WebView.
        assertEquals(open.getStringExtra("url"), shadowOf(file.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun previewOfADocDownloadsItWithAnAlert() {
        // A preview needs no sign-in; the url points at a .doc file on the test server.
        val url = TestBackend.server.url() + "files/knowledge/holiday_list.doc"
        val intent = Intent(context, FileItemPreviewActivity::class.java).putExtra("url", url).putExtra("type", "doc")
        val screen = Robolectric.buildActivity(FileItemPreviewActivity::class.java, intent).setup().get()
        val web = shadowOf(screen.findViewById<WebView>(R.id.webView))
        assertEquals(url, web.lastLoadedUrl)

        // Calls the web view's download listener directly, as the WebView would for an attachment.
        web.downloadListener.onDownloadStart(url, "agent", "attachment; filename=holiday_list.doc", "application/msword", 10)
        val dm = shadowOf(screen.getSystemService(DownloadManager::class.java))
        // The request id is not handed back to the test, so ids 0 to 1000 are searched and the
        // last request found is taken.
        assertEquals(url, shadowOf((0L..1000L).mapNotNull { dm.getRequest(it) }.last()).uri.toString())
        assertEquals("Downloading File...", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    private fun openFaqDetail(): FAQDetailActivity {
        TestBackend.signIn("2", "1002")
        val screen = Robolectric.buildActivity(KnowledgeTransferActivity::class.java).setup().get()
        val grid = screen.findViewById<GridView>(R.id.gridFileItems)
        // More than one tile is enough to know that tile 0, the FAQ entry, is loaded.
        TestBackend.waitFor { grid.adapter.count > 1 }
        gridTile(grid, 0).performClick()
        // FAQActivity is built from the intent that tile 0 started.
        val faq = Robolectric.buildActivity(FAQActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val list = faq.findViewById<ExpandableListView>(R.id.lvExp)
        // The adapter is set only after the questions arrive, so null means they are still
        // loading.
        TestBackend.waitFor { list.expandableListAdapter != null }
        val adapter = list.expandableListAdapter
        assertEquals("Salary", adapter.getGroup(0))
        // The second question under Salary carries qid 2.
        adapter.getChildView(0, 1, false, null, list).performClick()
        val open = shadowOf(faq).nextStartedActivity
        assertEquals("2", open.getStringExtra("qid"))
        return Robolectric.buildActivity(FAQDetailActivity::class.java, open).setup().get()
    }

    @Test
    fun faqQuestionShowsItsAnswer() {
        val detail = openFaqDetail()
        val count = detail.findViewById<TextView>(R.id.tvHelpfulCount)
        // The count text is empty until the answer loads.
        TestBackend.waitFor { count.text.isNotEmpty() }
        assertEquals("How do I download my payslip?", detail.findViewById<TextView>(R.id.tvQuestion).text.toString())
        assertTrue(detail.findViewById<TextView>(R.id.tvAnswer).text.isNotEmpty())
        assertTrue(count.text.matches(Regex("\\d+ people found this useful")))

        // Clears earlier toasts, so the non-null wait below can only see the feedback toast.
        ShadowToast.reset()
        detail.findViewById<View>(R.id.ivNotHelpful).performClick()
        TestBackend.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun faqHelpfulVotesCountUp() {
        val detail = openFaqDetail()
        val count = detail.findViewById<TextView>(R.id.tvHelpfulCount)
        TestBackend.waitFor { count.text.isNotEmpty() }
        // Reads the leading number of a text like "7 people found this useful".
        val before = count.text.split(" ")[0].toInt()
        detail.findViewById<View>(R.id.ivHelpful).performClick()
        // Each tap adds one. A second tap by the same user counts again, giving before + 2.
        TestBackend.waitFor { count.text.startsWith("${before + 1} ") }
        detail.findViewById<View>(R.id.ivHelpful).performClick()
        TestBackend.waitFor { count.text.startsWith("${before + 2} ") }
    }

    /** Home's "FAQ" tab (DownloadsFragment) for employee 1002. */
    private fun downloadsTab(): DownloadsFragment {
        TestBackend.signIn("2", "1002")
        // Tab 1 of Home holds DownloadsFragment.
        return homeTab(1)
    }

    /** The year of the seed's salaries. */
    private val year = 2026

    /** Picks [month] (0-based) of [year] in the tab's month/year picker, turning the year wheel as a user does. */
    private fun pick(tab: DownloadsFragment, month: Int) {
        tab.requireView().findViewById<View>(R.id.tvMonthYear).performClick()
        idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // pickers returns the dialog's NumberPickers in depth-first order. The destructuring takes
        // the first as month and the second as year.
        val (months, years) = pickers(dialog.window!!.decorView)
        // setValueInternal with notify set to true runs the change listener as a scroll does.
        // setValue would not call it.
        ReflectionHelpers.callInstanceMethod<Unit>(years, "setValueInternal",
            ClassParameter.from(Int::class.javaPrimitiveType, year), ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        months.value = month
        // The positive button applies the picked month and year to tvMonthYear.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Taps the salary slip button and gives the message of the dialog that it brings up. */
    private fun slipDialogMessage(tab: DownloadsFragment): CharSequence? {
        // Keeps the current dialog, which may be null, so the wait can tell a new one from it.
        val before = ShadowAlertDialog.getLatestAlertDialog()
        tab.requireView().findViewById<View>(R.id.btnSalarySlip).performClick()
        TestBackend.waitFor { ShadowAlertDialog.getLatestAlertDialog() != before }
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message
    }

    /** Picks [month] and taps "other": the intent that opens the on-screen slip. */
    private fun slipFor(tab: DownloadsFragment, month: Int): Intent {
        pick(tab, month)
        tab.requireView().findViewById<View>(R.id.btnOther).performClick()
        return started(tab.requireActivity(), SalaryActivity::class.java)
    }

    /**
     * Recursive walk over the view tree; views that are neither a picker nor a group contribute
     * nothing.
     */
    private fun pickers(v: View): List<NumberPicker> = when (v) {
        is NumberPicker -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { pickers(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun payslipPdfIsSavedWithANotification() {
        val tab = downloadsTab()
        // Month 10 is November, because months are 0-based.
        pick(tab, 10)
        assertEquals("November $year", tab.requireView().findViewById<TextView>(R.id.tvMonthYear).text.toString())
        // Saved as code-month-year: 1002-11-2026.pdf.
        val saved = download("1002-11-$year.pdf")
        // Removes a file left by an earlier run, so only a fresh save makes exists() true.
        saved.delete()
        saved.parentFile!!.mkdirs() // a device has its Download folder
        val before = notifications().size
        tab.requireView().findViewById<View>(R.id.btnSalarySlip).performClick()
        // Waits for both the file and a new notification.
        TestBackend.waitFor { saved.exists() && notifications().size > before }
        assertEquals("%PDF", saved.readText().substring(0, 4))
    }

    @Test
    fun aMonthWithNoSlipShowsTheServersMessage() {
        val tab = downloadsTab()
        ShadowToast.reset()
        // Tapping before any month is picked only shows a toast, so no wait is needed.
        tab.requireView().findViewById<View>(R.id.btnSalarySlip).performClick()
        assertEquals("Please select month and year", ShadowToast.getTextOfLatestToast())

        // January has no slip in the seed, so the server's message appears in a dialog.
        pick(tab, 0)
        assertEquals("Salary slip for January $year is not available", slipDialogMessage(tab))
    }

    @Test
    fun aPayslipThatCannotBeSavedSaysSo() {
        val tab = downloadsTab()
        pick(tab, 10)
        // Deleting the Download folder makes the save fail, and the failure shows in the dialog.
        download("x").parentFile!!.deleteRecursively() // no Download folder to save into
        assertEquals("Download failed. try again..", slipDialogMessage(tab))
    }

    @Test
    fun payslipOnScreenShowsThePickedMonth() {
        val slip = Robolectric.buildActivity(SalaryActivity::class.java, slipFor(downloadsTab(), 10)).setup().get()
        assertEquals("Priya Sharma", slip.findViewById<TextView>(R.id.tvEmpName).text.toString())
        assertTrue(slip.findViewById<TextView>(R.id.tvWordSalary).text.startsWith("Net Salary in words: Rupees"))
        // The first earning row is Basic.
        assertEquals("Basic", TestBackend.row(slip.findViewById(R.id.rvEarning), 0).text(R.id.earningLabel))
    }

    @Test
    fun payslipWithNoDeductionsShowsItsEarnings() {
        // Employee 6 has a slip for October (month 9) with no deductions, so that list is empty.
        TestBackend.signIn("6", "1006")
        val slip = Robolectric.buildActivity(SalaryActivity::class.java, slipFor(homeTab(1), 9)).setup().get()
        assertEquals("Basic", TestBackend.row(slip.findViewById(R.id.rvEarning), 0).text(R.id.earningLabel))
        assertEquals(0, slip.findViewById<RecyclerView>(R.id.rvDeductions).adapter!!.itemCount)
    }

    @Test
    fun payslipWithoutDeductionAndNetShowsThemAsZero() {
        val open = slipFor(downloadsTab(), 10)
        // Replaces the "other" values in the bundle that the intent carries, before the screen is
        // built, giving null deduction and null net.
        open.getBundleExtra("bundle")!!.putParcelable("other", Other(grossDeduction = null, grossSalary = "26000.00", nSText = "Rupees Twenty Six Thousand Only", netSalary = null))

        val slip = Robolectric.buildActivity(SalaryActivity::class.java, open).setup().get()
        assertEquals("0", slip.findViewById<TextView>(R.id.tvDeduction).text.toString())
        assertEquals("Net Salary: 0", slip.findViewById<TextView>(R.id.tvNetSalary).text.toString())
    }

    @Test
    fun esicCardIsDownloadedWithANotification() {
        val tab = downloadsTab()
        // The ESIC card is saved as Insurance.pdf.
        val saved = download("Insurance.pdf")
        saved.delete()
        val before = notifications().size
        tab.requireView().findViewById<View>(R.id.btnInsu).performClick()
        TestBackend.waitFor { saved.exists() && notifications().size > before }
        assertEquals("%PDF", saved.readText().substring(0, 4))
    }

    private fun snackbarText(root: View): String? = when {
        // Looks for the Material snackbar's text view anywhere under root, and gives null while no
        // snackbar is shown.
        root.id == com.google.android.material.R.id.snackbar_text -> (root as TextView).text.toString()
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { snackbarText(root.getChildAt(it)) }
        else -> null
    }

    @Test
    fun appointmentLetterIsSaved() {
        val tab = downloadsTab()
        tab.requireView().findViewById<View>(R.id.btnDownloads).performClick()
        // The downloads button starts DownloadsAppointmentActivity, which is then built from that
        // intent.
        val open = started(tab.requireActivity(), DownloadsAppointmentActivity::class.java)
        val screen = Robolectric.buildActivity(DownloadsAppointmentActivity::class.java, open).setup().get()
        // Saved as Appointment_Letter_ followed by the employee code.
        val saved = download("Appointment_Letter_1002.pdf")
        saved.delete()
        screen.findViewById<View>(R.id.cardAppointment).performClick()
        val root = screen.findViewById<View>(R.id.cl)
        TestBackend.waitFor { snackbarText(root) != null }
        // The success message ends with the absolute path of the saved file.
        assertEquals("Appointment Letter downloaded successfully.\n Stored at " + saved.absolutePath, snackbarText(root))
        assertEquals("%PDF", saved.readText().substring(0, 4))
        assertTrue(notifications().isNotEmpty())
    }

    @Test
    fun anUnknownAppointmentLetterFails() {
        // Employee code 9999 has no appointment letter on the server, so the download fails and
        // the snackbar says so.
        TestBackend.signIn("2", "9999")
        val screen = Robolectric.buildActivity(DownloadsAppointmentActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.cardAppointment).performClick()
        val root = screen.findViewById<View>(R.id.cl)
        TestBackend.waitFor { snackbarText(root) != null }
        assertEquals("Download failed, try again...", snackbarText(root))
    }
}
