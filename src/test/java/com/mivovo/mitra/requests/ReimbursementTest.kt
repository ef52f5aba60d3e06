/*
 * Covers reimbursement claims from end to end: filling the form for each of five kinds and the
 * checks it makes, the approver's full approval, partial approval and reject, and the two history
 * screens. claimForm builds ReimbursementActivity for user "2", opens AddReimbursementActivity
 * from its add button and picks a kind in the spinner. submit confirms, rebuilds My Claims and
 * opens the newest row's detail. Claims to act on are posted straight to the server with
 * Lists.send as user "2", each test with its own amount. openNewestApproval signs in approver "3"
 * and checks that amount, so a wrong claim is caught. claimOnServer and newestOfEmployee1002 read
 * the result back from the server data and the claimant's list.
 */
package com.mivovo.mitra.requests

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.mivovo.mitra.R
import com.mivovo.mitra.TestBackend
import com.mivovo.mitra.TestBackend.confirm
import com.mivovo.mitra.TestBackend.next
import com.mivovo.mitra.TestBackend.text
import com.mivovo.mitra.TestBackend.toastOf
import com.mivovo.mitra.activities.FileItemPreviewActivity
import com.mivovo.mitra.activities.reimbursement.AddReimbursementActivity
import com.mivovo.mitra.activities.reimbursement.ReimbursementActivity
import com.mivovo.mitra.activities.reimbursement.ReimbursementDetailsActivity
import com.mivovo.mitra.activities.reimbursement.ReimbursementHistoryActivity
import com.mivovo.mitra.activities.reimbursement.ReimbursementRequestedEmployeeHistoryActivity
import com.mivovo.mitra.fragments.ReimburseApprovalFragment
import com.mivovo.mitra.fragments.ReimburseMyClaimFragment
import com.mivovo.mitra.pojo.gson.Reimburse.getReimbursementType.ReimburseTypeData
import com.mivovo.mitra.requests.Lists.days
import com.mivovo.mitra.requests.Lists.rows
import com.mivovo.mitra.requests.Lists.settle
import com.mivovo.mitra.requests.Lists.tab
import com.mivovo.mitra.requests.Lists.today
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.ByteArrayInputStream
import java.io.File
import java.util.Calendar

/** Issue 10: reimbursement claims of five kinds, my claims, approvals, full/partial approval, reject, histories. */
@RunWith(RobolectricTestRunner::class)
class ReimbursementTest {
    private fun myClaims() = tab(ReimbursementActivity::class.java, 0, ReimburseMyClaimFragment::class.java)
    private fun approvals() = tab(ReimbursementActivity::class.java, 1, ReimburseApprovalFragment::class.java)
    private fun list(tab: androidx.fragment.app.Fragment) = tab.requireView().findViewById<RecyclerView>(R.id.rvAssetRequest)
    /**
     * setText runs the field's text watchers, which is how the form's computed totals update in
     * the tests below.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.field(id: Int) = findViewById<EditText>(id).text.toString()

    /** Employee 1002's claim form, reached by the FAB of My Claims, with [kind] chosen. */
    private fun claimForm(kind: String?): AddReimbursementActivity {
        TestBackend.signIn("2", "1002")
        val screen = myClaims().first
        screen.findViewById<View>(R.id.fabAddRequest).performClick()
        val form = next(screen, AddReimbursementActivity::class.java)
        val types = form.findViewById<Spinner>(R.id.spReimburseType)
        // Six entries are expected: the placeholder plus the kinds.
        TestBackend.waitFor { types.adapter.count == 6 }
        settle()
        // A null kind leaves the placeholder selected, which eachKindChecksItsForm needs.
        if (kind != null) {
            types.setSelection((0 until 6).first { (types.adapter.getItem(it) as ReimburseTypeData).name == kind }, false)
            // Idles so the chosen kind's panel is shown before fields are typed.
            settle()
        }
        return form
    }

    /** Picks the day [daysAgo] before today in the date picker that tapping [id] opens. */
    private fun Activity.pickDate(id: Int, daysAgo: Int) {
        findViewById<View>(id).performClick()
        // The cast holds only if the tapped field opens a DatePickerDialog; otherwise it throws
        // ClassCastException.
        val picker = ShadowAlertDialog.getLatestAlertDialog() as DatePickerDialog
        // Calendar moves month and year back as needed; 3 days before the 2nd lands in the
        // previous month.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysAgo) }
        picker.updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        // The positive button hands the date to the form, and idling lets its listener fill the
        // field.
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Confirms the claim; then opens employee 1002's newest claim from My Claims, checking its row. */
    private fun submit(form: AddReimbursementActivity, kind: String, amount: String): ReimbursementDetailsActivity {
        form.findViewById<View>(R.id.btnClaim).performClick()
        assertEquals("Your reimbursement claim has been submitted", toastOf { confirm() })
        assertTrue(form.isFinishing)
        val (screen, tab) = myClaims()
        val row = days(list(tab))[today]!!.first()
        // The amount is shown as "Rs " followed by the amount string, next to the kind and
        // "Pending".
        assertEquals(listOf(kind, "Pending", "Rs $amount"), listOf(R.id.tvClaimType, R.id.tvStatus, R.id.tvGivenAmount).map { row.text(it) })
        row.findViewById<View>(R.id.cvMyClaim).performClick()
        return detail(screen)
    }

    private fun detail(from: Activity): ReimbursementDetailsActivity {
        val detail = next(from, ReimbursementDetailsActivity::class.java)
        // In the detail layout this id is read as a TextView holding the kind's name, and it fills
        // once the claim loads.
        TestBackend.waitFor { detail.findViewById<TextView>(R.id.spReimburseType).text.isNotEmpty() }
        return detail
    }

    /** A pending "Others" claim of [amount] by employee 1002 (approver 1003), sent by their app. */
    private fun pendingClaim(amount: String) = Lists.send(
        "addReimbursementRequest", "reimbursementType" to "5", "selectDate" to "01 Dec 2026", "amount" to amount,
        "reason" to "Stationery", "userid" to "2", "onRoll" to "0"
    )

    /** As approver 1003, opens today's newest claim from the Approvals tab. */
    private fun openNewestApproval(amount: String): ReimbursementDetailsActivity {
        TestBackend.signIn("3", "1003")
        val (screen, tab) = approvals()
        days(list(tab))[today]!!.first().findViewById<View>(R.id.cvApproval).performClick()
        // Checking the amount makes sure the newest approval is the claim this test sent.
        return detail(screen).also { assertEquals(amount, it.field(R.id.etOtherAmount)) }
    }

    private fun approveDialog(detail: Activity): AlertDialog {
        detail.findViewById<View>(R.id.btnApprove).performClick()
        // The approve button opens a dialog; the latest alert dialog is that one.
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    /**
     * Each test sends its own amount, so the last match is the claim this test sent; last throws
     * if none matches.
     */
    private fun claimOnServer(amount: String) =
        TestBackend.server.data().getAsJsonArray("reimbursements").map { it.asJsonObject }.last { it["request_amount"].asString == amount }

    private fun newestOfEmployee1002(): View {
        TestBackend.signIn("2", "1002")
        return days(list(myClaims().second))[today]!!.first()
    }

    @Test
    fun localClaimWithAttachmentsIsSent() {
        val form = claimForm("Local")
        form.pickDate(R.id.etLocalTravelDate, 3)
        form.type(R.id.etLocalKms, "12")
        form.type(R.id.etLocalFrom, "Andheri")
        form.type(R.id.etLocalTo, "Powai")
        form.type(R.id.etLocalTravelMode, "Auto")
        form.type(R.id.etLocalAmount, "240")
        form.type(R.id.etLocalReason, "Client visit")

        // a PDF from the file picker, then a photo from the camera, then the PDF removed again
        val pdf = Uri.parse("content://downloads/bill.pdf")
        // Reading the content uri now yields these bytes, so the form can open the picked file.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(pdf, ByteArrayInputStream("%PDF-1.4".toByteArray()))
        // Item 2 of the source list is the file picker.
        attach(form, 2)
        // Answers the picker's intent with the PDF uri as its data.
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(pdf))
        attach(form, 0)
        val photo = File(form.filesDir, "mitra_reimburse/Img1.png")
        // Writes an 8×8 PNG at this path before the camera answers RESULT_OK with no data; the
        // count of 2 below shows the form added it as a second attachment.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        val images = form.findViewById<RecyclerView>(R.id.rvImages)
        assertEquals(2, images.adapter!!.itemCount)
        // Row 0 is the PDF, added first, so one attachment is left.
        rows(images)[0].findViewById<View>(R.id.btnRemove).performClick()
        assertEquals(1, images.adapter!!.itemCount)

        val detail = submit(form, "Local", "240")
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.clLocal).visibility)
        assertEquals("12" to "Powai", detail.field(R.id.etLocalKms) to detail.field(R.id.etLocalTo))
        // Only the remaining photo reaches the claim's detail.
        assertEquals(1, detail.findViewById<RecyclerView>(R.id.rvImages).adapter!!.itemCount)
    }

    /** Taps the attachment button and picks item [which] (0 camera, 1 gallery, 2 file). */
    private fun attach(form: AddReimbursementActivity, which: Int) {
        form.findViewById<View>(R.id.ivCapture).performClick()
        // Picks the source by its index in the list dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun mobileClaimIsSent() {
        val form = claimForm("Mobile")
        form.type(R.id.etMMobile, "9820012345")
        form.pickDate(R.id.etMobileDateFrom, 40)
        form.pickDate(R.id.etMobileDateTo, 10)
        form.type(R.id.etMobileInvoiceAmount, "500")
        form.type(R.id.etMobileLateFees, "20")
        form.type(R.id.etMobileAmountDeduction, "30")
        // The claim is the invoice minus late fees minus the deduction: 500 − 20 − 30 = 450.
        assertEquals("450", form.field(R.id.etMobileAmountClaim))

        val detail = submit(form, "Mobile", "450")
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.clMobile).visibility)
        assertEquals("9820012345" to "450", detail.field(R.id.etMMobile) to detail.field(R.id.etMobileAmountClaim))
    }

    /** Types the six travel expenses. */
    private fun Activity.expenses(vararg amounts: String) =
        listOf(R.id.etTicketFare1, R.id.etTLodgingExpense, R.id.etTBoardingExpense, R.id.etTLocalConvey, R.id.etTTelephone, R.id.etTOthers)
            .zip(amounts).forEach { type(it.first, it.second) }

    @Test
    fun travelClaimIsSent() {
        val form = claimForm("Travel")
        form.type(R.id.etTravelVisitPurpose, "Store audit in Pune")
        form.pickDate(R.id.etTravelVisitFrom, 9)
        form.pickDate(R.id.etTravelVisitTo, 7)
        form.expenses("1000", "800", "300", "100", "50", "0")
        // 1000 + 800 + 300 + 100 + 50 + 0 = 2250.
        assertEquals("2250", form.field(R.id.etTicketFareTotal))

        val detail = submit(form, "Travel", "2250")
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.clTravel).visibility)
        assertEquals("Store audit in Pune" to "2250", detail.field(R.id.etTravelVisitPurpose) to detail.field(R.id.etTicketFareTotal))
    }

    @Test
    fun internetClaimIsSent() {
        val form = claimForm("Internet")
        form.type(R.id.etInternetMobile, "9820054321")
        form.pickDate(R.id.etInternetDateFrom, 35)
        form.pickDate(R.id.etInternetDateTo, 5)
        form.type(R.id.etInternetInvoiceAmount, "700")
        // With late fees of 0 the claim equals the invoice, 700.
        form.type(R.id.etInternetLateFees, "0")

        val detail = submit(form, "Internet", "700")
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.clInternet).visibility)
        assertEquals("9820054321" to "700", detail.field(R.id.etInternetMobile) to detail.field(R.id.etInternetAmountClaim))
    }

    @Test
    fun othersClaimIsSent() {
        val form = claimForm("Others")
        form.pickDate(R.id.etOtherDate, 2)
        form.type(R.id.etOtherAmount, "350")
        form.type(R.id.etOtherReason, "Courier charges")

        val detail = submit(form, "Others", "350")
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.clOthers).visibility)
        assertEquals("350" to "Courier charges", detail.field(R.id.etOtherAmount) to detail.field(R.id.etOtherReason))
    }

    @Test
    fun myClaimsShowAPartlyPaidClaimBesideTheStruckRequest() {
        TestBackend.signIn("2", "1002")
        // A fixed date in the server data holds one mobile claim; single fails if there are none
        // or several.
        val row = days(list(myClaims().second))["12 Nov 2026"]!!.single()
        assertEquals(listOf("Mobile", "Partially Approved", "Rs 600", "Rs 799"),
            listOf(R.id.tvClaimType, R.id.tvStatus, R.id.tvGivenAmount, R.id.tvAmount).map { row.text(it) })
        val requested = row.findViewById<TextView>(R.id.tvAmount)
        assertEquals(View.VISIBLE, requested.visibility)
        // The requested amount is struck through when less was given.
        assertTrue(requested.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
    }

    @Test
    fun claimDetailShowsItsPanelAndOpensAttachments() {
        TestBackend.signIn("2", "1002")
        val (screen, tab) = myClaims()
        days(list(tab))["12 Nov 2026"]!!.single().findViewById<View>(R.id.cvMyClaim).performClick()
        val detail = detail(screen)
        assertEquals("Mobile", detail.findViewById<TextView>(R.id.spReimburseType).text.toString())
        assertEquals("9820000002" to "799", detail.field(R.id.etMMobile) to detail.field(R.id.etMobileAmountClaim))
        assertEquals(View.GONE, detail.findViewById<View>(R.id.btnApprove).visibility)

        // The claim's only attachment, once tapped, starts FileItemPreviewActivity.
        rows(detail.findViewById(R.id.rvImages)).single().findViewById<View>(R.id.image).performClick()
        val open = shadowOf(detail).nextStartedActivity
        assertEquals(FileItemPreviewActivity::class.java.name, open.component!!.className)
    }

    @Test
    fun approvalsListTheApproversPendingClaims() {
        pendingClaim("1234")
        TestBackend.signIn("3", "1003")
        val row = days(list(approvals().second))[today]!!.first()
        assertEquals(listOf("Priya Sharma - 1002", "Others", "Rs 1234"), listOf(R.id.tvEmpName, R.id.tvClaimType, R.id.tvGivenAmount).map { row.text(it) })
    }

    @Test
    fun fullApprovalGivesTheRequestedAmount() {
        pendingClaim("700")
        val detail = openNewestApproval("700")
        val dialog = approveDialog(detail)
        // The full amount is shown as a decimal, "700.0", although "700" was sent.
        assertEquals("700.0", dialog.findViewById<TextView>(R.id.tvFullAmount).text.toString())
        assertEquals("Claim approved", toastOf { dialog.findViewById<View>(R.id.buttonSubmit).performClick() })
        assertTrue(detail.isFinishing)

        val row = newestOfEmployee1002()
        assertEquals("Approved" to "Rs 700", row.text(R.id.tvStatus) to row.text(R.id.tvGivenAmount))
    }

    @Test
    fun partialApprovalGivesLessWithItsReason() {
        pendingClaim("900")
        val dialog = approveDialog(openNewestApproval("900"))
        // Choosing partial lets a smaller amount and its reason be entered.
        dialog.findViewById<RadioButton>(R.id.rbPartial).performClick()
        dialog.findViewById<EditText>(R.id.etPartialAmount).setText("600")
        dialog.findViewById<EditText>(R.id.etPartialAmountReason).setText("Limit for your grade")
        assertEquals("Claim partially approved", toastOf { dialog.findViewById<View>(R.id.buttonSubmit).performClick() })
        // The reason is stored on the server as "approval_reason".
        assertEquals("Limit for your grade", claimOnServer("900")["approval_reason"].asString)

        val row = newestOfEmployee1002()
        // Shows 600 given beside the 900 requested.
        assertEquals(listOf("Partially Approved", "Rs 600", "Rs 900"), listOf(R.id.tvStatus, R.id.tvGivenAmount, R.id.tvAmount).map { row.text(it) })
    }

    @Test
    fun rejectSendsTheCommentTheClaimantThenSees() {
        pendingClaim("480")
        val detail = openNewestApproval("480")
        detail.findViewById<View>(R.id.btnReject).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<EditText>(R.id.edt_comment).setText("Not a business expense")
        assertEquals("Claim rejected", toastOf { dialog.findViewById<View>(R.id.buttonSubmit).performClick() })

        TestBackend.signIn("2", "1002")
        val (screen, tab) = myClaims()
        val row = days(list(tab))[today]!!.first()
        assertEquals("Rejected", row.text(R.id.tvStatus))
        row.findViewById<View>(R.id.cvMyClaim).performClick()
        val mine = detail(screen)
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.etRejectReason).visibility)
        assertEquals("Not a business expense", mine.field(R.id.etRejectReason))
    }

    @Test
    fun aClaimDateInAnotherFormShowsAsSent() {
        Lists.send("addReimbursementRequest", "reimbursementType" to "5", "selectDate" to "Dec 2026", "amount" to "970",
            "reason" to "Stationery", "userid" to "2", "onRoll" to "0")
        // A date sent without a day is shown back exactly as sent.
        assertEquals("Dec 2026", openNewestApproval("970").field(R.id.etOtherDate))
    }

    @Test
    fun approverHistoryListsHandledClaimsThatOpenReadOnly() {
        TestBackend.signIn("3", "1003")
        val screen = approvals().first
        shadowOf(screen).clickMenuItem(R.id.action_history)
        val history = next(screen, ReimbursementHistoryActivity::class.java)
        Lists.waitForList(history.window.decorView)
        // Exactly one handled claim is expected on this fixed date.
        val row = days(history.findViewById(R.id.rvAssetRequest))["20 Nov 2026"]!!.single()
        assertEquals(listOf("Rahul Verma - 1004", "Others", "Rejected"), listOf(R.id.tvEmpName, R.id.tvClaimType, R.id.tvStatus).map { row.text(it) })
        row.findViewById<View>(R.id.cvApproval).performClick()
        val detail = detail(history)
        assertEquals("Shoes are not reimbursed", detail.field(R.id.etRejectReason))
        assertEquals(View.GONE, detail.findViewById<View>(R.id.btnApprove).visibility)
    }

    @Test
    fun teamDetailOpensTheEmployeesWholeHistory() {
        pendingClaim("515")
        val detail = openNewestApproval("515")
        // The detail's own history item opens the claimant's whole history.
        shadowOf(detail).clickMenuItem(R.id.action_history)
        val history = next(detail, ReimbursementRequestedEmployeeHistoryActivity::class.java)
        Lists.waitForList(history.window.decorView)
        val days = days(history.findViewById(R.id.rvAssetRequest))
        // Older claims such as the one on the fixed date appear beside today's.
        assertEquals("Partially Approved", days["12 Nov 2026"]!!.single().text(R.id.tvStatus))
        // any is used because other tests may also have added claims today.
        assertTrue(days[today]!!.any { it.text(R.id.tvGivenAmount) == "Rs 515" })
    }

    private fun AddReimbursementActivity.choose(kind: String) {
        val types = findViewById<Spinner>(R.id.spReimburseType)
        types.setSelection((0 until 6).first { (types.adapter.getItem(it) as ReimburseTypeData).name == kind }, false)
        // Idles so the newly chosen kind's panel replaces the old one before the next click.
        settle()
    }

    private fun AddReimbursementActivity.claim() = findViewById<View>(R.id.btnClaim).performClick()

    /**
     * A field with no error gives the string "null".
     */
    private fun AddReimbursementActivity.error(id: Int) = findViewById<EditText>(id).error.toString()

    private fun infoMessage() = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

    @Test
    fun eachKindChecksItsForm() {
        val form = claimForm(null)
        assertEquals("Please select reimbursement type", toastOf { form.claim() })
        form.choose("Local")
        // Each kind's first check is reached in turn: Local needs a travel date, Others a date,
        // Travel a visit purpose.
        assertEquals("Please select travel date", toastOf { form.claim() })
        form.choose("Others")
        assertEquals("Please select date", toastOf { form.claim() })
        form.choose("Travel")
        form.claim()
        assertEquals("Please enter visit purpose", form.error(R.id.etTravelVisitPurpose))

        form.choose("Internet")
        form.type(R.id.etInternetMobile, "9820054321")
        form.pickDate(R.id.etInternetDateFrom, 35)
        form.pickDate(R.id.etInternetDateTo, 5)
        form.type(R.id.etInternetInvoiceAmount, "100")
        // Late fees of 200 exceed the invoice of 100, so the claim is refused with an info dialog.
        form.type(R.id.etInternetLateFees, "200")
        form.claim()
        assertEquals("Late fees should be less than or equal to invoice amount", infoMessage())

        form.choose("Mobile")
        // Five digits are too few, so the mobile field gets an error.
        form.type(R.id.etMMobile, "98200")
        form.claim()
        assertEquals("Please enter valid mobile number", form.error(R.id.etMMobile))
        form.type(R.id.etMMobile, "9820012345")
        form.pickDate(R.id.etMobileDateFrom, 40)
        form.pickDate(R.id.etMobileDateTo, 10)
        form.type(R.id.etMobileInvoiceAmount, "100")
        form.type(R.id.etMobileLateFees, "50")
        // 50 + 80 = 130 exceeds the invoice of 100, which gives the combined message.
        form.type(R.id.etMobileAmountDeduction, "80")
        form.claim()
        assertEquals("Late fees and Amt. for personal call deduction should be less than or equal to invoice amount", infoMessage())
        // None of the refused attempts closes the form.
        assertTrue(!form.isFinishing)
    }

    @Test
    fun aPartialApprovalAboveTheRequestIsRefused() {
        pendingClaim("950")
        val dialog = approveDialog(openNewestApproval("950"))
        dialog.findViewById<RadioButton>(R.id.rbPartial).performClick()
        // 1000 is above the requested 950, so the field gets an error, the dialog stays open and
        // the server keeps "Pending".
        dialog.findViewById<EditText>(R.id.etPartialAmount).setText("1000")
        dialog.findViewById<EditText>(R.id.etPartialAmountReason).setText("Too much")
        dialog.findViewById<View>(R.id.buttonSubmit).performClick()
        assertEquals("Please enter valid amount", dialog.findViewById<EditText>(R.id.etPartialAmount).error.toString())
        assertTrue(dialog.isShowing)
        assertEquals("Pending", claimOnServer("950")["status"].asString)
    }

    @Test
    fun anEmptyRejectCommentIsRefused() {
        pendingClaim("960")
        val detail = openNewestApproval("960")
        detail.findViewById<View>(R.id.btnReject).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Submits with the comment left untouched.
        dialog.findViewById<View>(R.id.buttonSubmit).performClick()
        assertEquals("Please enter rejected reason", dialog.findViewById<EditText>(R.id.edt_comment).error.toString())
        assertTrue(dialog.isShowing)
        assertEquals("Pending", claimOnServer("960")["status"].asString)
    }

    @Test
    fun travelTotalLeavesOutSwitchedOnExpenses() {
        val form = claimForm("Travel")
        form.expenses("1000", "800")
        // Only ticket fare and lodging were typed: 1000 + 800 = 1800.
        assertEquals("1800", form.field(R.id.etTicketFareTotal))
        form.findViewById<SwitchCompat>(R.id.sc2).isChecked = true
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.lodgingExpenseContainer).visibility)
        // Switching sc2 on shows the lodging field, empties it and drops its 800, leaving 1000.
        assertEquals("" to "1000", form.field(R.id.etTLodgingExpense) to form.field(R.id.etTicketFareTotal))
        form.type(R.id.etTLodgingExpense, "500")
        // While its switch is on, the lodging amount is not counted, so typing 500 leaves 1000.
        assertEquals("1000", form.field(R.id.etTicketFareTotal))
        form.findViewById<SwitchCompat>(R.id.sc3).isChecked = true
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.boardingExpenseContainer).visibility)

        form.findViewById<SwitchCompat>(R.id.sc2).isChecked = false
        assertEquals(View.GONE, form.findViewById<View>(R.id.lodgingExpenseContainer).visibility)
        // Switching sc2 off hides the field and counts its 500 again: 1000 + 500 = 1500.
        assertEquals("1500", form.field(R.id.etTicketFareTotal))
        form.type(R.id.etTLodgingExpense, "600")
        // Typing 600 into the hidden, switched-off field gives 1000 + 600 = 1600.
        assertEquals("1600", form.field(R.id.etTicketFareTotal))
    }
}
