/*
 * Checks the asset request screens: the requester's list and read-only detail, the new-request
 * form's checks, and the approver's list, approve, reject and history. Lists.tab builds
 * AssetActivity on tab 0 or 1, and Lists.days reads each day-grouped list as a map from date to
 * rows. Requests that must be pending are posted straight to the server with Lists.send as user
 * "2". User "3" then signs in to act on them, and the result is read back by signing in again as
 * "2". Fresh requests are found under today's date; the rest are found under fixed dates already
 * in the server data.
 */
package com.mivovo.mitra.requests

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivovo.mitra.R
import com.mivovo.mitra.TestBackend
import com.mivovo.mitra.TestBackend.confirm
import com.mivovo.mitra.TestBackend.next
import com.mivovo.mitra.TestBackend.text
import com.mivovo.mitra.TestBackend.toastOf
import com.mivovo.mitra.activities.AddAssetRequestActivity
import com.mivovo.mitra.activities.ApproveAssetRequestActivity
import com.mivovo.mitra.activities.AssetActivity
import com.mivovo.mitra.activities.AssetHistoryActivity
import com.mivovo.mitra.fragments.AssetApprovalFragment
import com.mivovo.mitra.fragments.MyAssetRequestFragment
import com.mivovo.mitra.pojo.gson.Asset.getAssetType.AssetTypeData
import com.mivovo.mitra.requests.Lists.days
import com.mivovo.mitra.requests.Lists.tab
import com.mivovo.mitra.requests.Lists.today
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Issue 9: asset requests — my requests, a request's detail, a new request, approvals, approve/reject, history. */
@RunWith(RobolectricTestRunner::class)
class AssetTest {
    private fun myRequests() = tab(AssetActivity::class.java, 0, MyAssetRequestFragment::class.java)
    private fun approvals() = tab(AssetActivity::class.java, 1, AssetApprovalFragment::class.java)
    /**
     * Both tabs and the history screen use the same list id, rvAssetRequest.
     */
    private fun list(tab: androidx.fragment.app.Fragment) = tab.requireView().findViewById<RecyclerView>(R.id.rvAssetRequest)

    /** A new pending request of employee 1002 (approver 1003), sent by their app; returns its reason. */
    private fun pendingRequest(): String {
        // The nanoTime suffix makes the reason unique, so openNewestApproval can tell it opened
        // this very request.
        val reason = "Request ${System.nanoTime()}"
        // Asset type "3" is expected to appear as "SIM Card" in the approver's list.
        Lists.send("addAssetRequest", "assetType" to "3", "reason" to reason, "userID" to "2")
        return reason
    }

    /** As approver 1003, opens today's newest request from the Approvals tab. */
    private fun openNewestApproval(reason: String): ApproveAssetRequestActivity {
        TestBackend.signIn("3", "1003")
        val (screen, tab) = approvals()
        // The first row of today's group is the newest. The map lookup gives null when there is no
        // group for today, and !! then throws.
        days(list(tab))[today]!!.first().findViewById<View>(R.id.cvApproval).performClick()
        val detail = next(screen, ApproveAssetRequestActivity::class.java)
        TestBackend.waitFor { detail.findViewById<EditText>(R.id.etReason).text.isNotEmpty() }
        // Fails if the newest approval is some other request than the one just sent.
        assertEquals(reason, detail.findViewById<EditText>(R.id.etReason).text.toString())
        return detail
    }

    @Test
    fun myRequestsShowTypeAndStatusByDay() {
        TestBackend.signIn("2", "1002")
        val (_, tab) = myRequests()
        // A fixed date already in the server data holds exactly one rejected laptop request.
        val rows = days(list(tab))["20 Oct 2026"]!!
        assertEquals(listOf("Laptop" to "Rejected"), rows.map { it.text(R.id.tvAssetType) to it.text(R.id.tvStatus) })
    }

    @Test
    fun ownRequestDetailIsReadOnlyWithTheRejectReason() {
        TestBackend.signIn("2", "1002")
        val (screen, tab) = myRequests()
        days(list(tab))["20 Oct 2026"]!!.first().findViewById<View>(R.id.cvApproval).performClick()
        val detail = next(screen, ApproveAssetRequestActivity::class.java)
        TestBackend.waitFor { detail.findViewById<EditText>(R.id.etReason).text.isNotEmpty() }
        assertEquals("Laptop", detail.findViewById<TextView>(R.id.tvAssetType).text.toString())
        assertEquals("Laptop for billing reports", detail.findViewById<EditText>(R.id.etReason).text.toString())
        val rejectReason = detail.findViewById<EditText>(R.id.etRejectReason)
        assertEquals(View.VISIBLE, rejectReason.visibility)
        assertEquals("Billing reports are done on the store desktop", rejectReason.text.toString())
        // Both action buttons are hidden on the requester's own detail, which leaves it read-only.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.btnApprove).visibility)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.btnReject).visibility)
    }

    @Test
    fun newRequestIsCheckedSentAndListedPending() {
        TestBackend.signIn("2", "1002")
        val screen = myRequests().first
        screen.findViewById<View>(R.id.fabAddRequest).performClick()
        val form = next(screen, AddAssetRequestActivity::class.java)
        val types = form.findViewById<Spinner>(R.id.spAssetType)
        // Six entries are expected, the first being the "Select Type" placeholder.
        TestBackend.waitFor { types.adapter.count == 6 }
        // Lets the spinner's posted selection run so the placeholder is selected before the first
        // click.
        Lists.settle()
        assertEquals("Select Type", (types.adapter.getItem(0) as AssetTypeData).name)

        val request = form.findViewById<Button>(R.id.btnRequest)
        // With the placeholder still chosen, the click gives a toast, trailing space included.
        assertEquals("Please select asset type ", toastOf { request.performClick() })
        // The index is found by name, so the order of types does not matter; false skips the
        // animation.
        types.setSelection((0 until 6).first { (types.adapter.getItem(it) as AssetTypeData).name == "Mobile Phone" }, false)
        request.performClick()
        val reason = form.findViewById<EditText>(R.id.etReason)
        // A missing reason is shown as an error on the field, not as a toast.
        assertEquals("Please enter reason for request", reason.error.toString())

        reason.setText("Phone for store calls")
        request.performClick()
        // The request is sent only after the confirmation step, which shows the toast.
        assertEquals("Your asset request has been submitted", toastOf { confirm() })
        assertTrue(form.isFinishing)

        // Rebuilding the tab fetches the list again, so the new request appears as today's newest.
        val mine = days(list(myRequests().second))[today]!!.first()
        assertEquals("Mobile Phone" to "Pending", mine.text(R.id.tvAssetType) to mine.text(R.id.tvStatus))
    }

    @Test
    fun approvalsListTheApproversPendingRequestsByDay() {
        pendingRequest()
        TestBackend.signIn("3", "1003")
        val row = days(list(approvals().second))[today]!!.first()
        assertEquals("Priya Sharma - 1002", row.text(R.id.tvEmpName))
        assertEquals("SIM Card", row.text(R.id.tvAssetType))
        // Pending rows in the approver's list hide their status; history rows show it.
        assertEquals(View.GONE, row.findViewById<View>(R.id.tvStatus).visibility)
    }

    @Test
    fun approveClosesTheRequestForTheApproverAndTheRequester() {
        val reason = pendingRequest()
        val detail = openNewestApproval(reason)
        // Counted after opening the detail, from a freshly built approvals screen.
        val before = days(list(approvals().second))[today]!!.size
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.btnReject).visibility)
        assertEquals("Asset request approved", toastOf { detail.findViewById<View>(R.id.btnApprove).performClick() })
        assertTrue(detail.isFinishing)
        // When the approved request was today's only one, the day group disappears and the lookup
        // gives null, counted as 0; before 1 then expects 0.
        assertEquals(before - 1, days(list(approvals().second))[today]?.size ?: 0)

        TestBackend.signIn("2", "1002")
        assertEquals("Approved", days(list(myRequests().second))[today]!!.first().text(R.id.tvStatus))
    }

    @Test
    fun rejectSendsTheCommentTheRequesterThenSees() {
        val reason = pendingRequest()
        val detail = openNewestApproval(reason)
        detail.findViewById<View>(R.id.btnReject).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<EditText>(R.id.edt_comment).setText("No spare SIM cards")
        // Submitting the dialog sends the rejection and shows its toast.
        assertEquals("Asset request rejected", toastOf { dialog.findViewById<View>(R.id.buttonSubmit).performClick() })
        assertTrue(detail.isFinishing)

        TestBackend.signIn("2", "1002")
        val (screen, tab) = myRequests()
        val row = days(list(tab))[today]!!.first()
        assertEquals("Rejected", row.text(R.id.tvStatus))
        row.findViewById<View>(R.id.cvApproval).performClick()
        val mine = next(screen, ApproveAssetRequestActivity::class.java)
        val rejectReason = mine.findViewById<EditText>(R.id.etRejectReason)
        // The reject reason fills only after the detail has loaded.
        TestBackend.waitFor { rejectReason.text.isNotEmpty() }
        assertEquals("No spare SIM cards", rejectReason.text.toString())
    }

    @Test
    fun historyListsHandledRequestsThatOpenReadOnly() {
        TestBackend.signIn("3", "1003")
        val screen = approvals().first
        // History is reached through the options menu item action_history.
        shadowOf(screen).clickMenuItem(R.id.action_history)
        val history = next(screen, AssetHistoryActivity::class.java)
        // The history screen reuses the list layout, so the shared wait works on its decor view.
        Lists.waitForList(history.window.decorView)
        val row = days(history.findViewById(R.id.rvAssetRequest))["03 Nov 2026"]!!.single()
        assertEquals(listOf("Rahul Verma - 1004", "ID Card", "Approved"), listOf(R.id.tvEmpName, R.id.tvAssetType, R.id.tvStatus).map { row.text(it) })
        // Unlike the approvals tab, history rows show their status.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tvStatus).visibility)

        row.findViewById<View>(R.id.cvApproval).performClick()
        val detail = next(history, ApproveAssetRequestActivity::class.java)
        TestBackend.waitFor { detail.findViewById<EditText>(R.id.etReason).text.isNotEmpty() }
        assertEquals("ID card for the new joiner", detail.findViewById<EditText>(R.id.etReason).text.toString())
        // Handled requests open with the approve button hidden.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.btnApprove).visibility)
    }

    @Test
    fun anEmptyRejectCommentIsRefused() {
        val detail = openNewestApproval(pendingRequest())
        detail.findViewById<View>(R.id.btnReject).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Two spaces count as empty: the field gets an error, the dialog stays open and the detail
        // does not finish.
        dialog.findViewById<EditText>(R.id.edt_comment).setText("  ")
        dialog.findViewById<View>(R.id.buttonSubmit).performClick()
        assertEquals("Please enter rejected reason", dialog.findViewById<EditText>(R.id.edt_comment).error.toString())
        assertTrue(dialog.isShowing)
        assertTrue(!detail.isFinishing)
    }

    @Test
    fun anEmptyHistoryShowsNoRecords() {
        // User "1" is expected to have handled no requests, so the list is hidden and the
        // no-records text is shown.
        TestBackend.signIn("1", "1001")
        val screen = approvals().first
        shadowOf(screen).clickMenuItem(R.id.action_history)
        val history = next(screen, AssetHistoryActivity::class.java)
        Lists.waitForList(history.window.decorView)
        assertEquals(View.VISIBLE, history.findViewById<View>(R.id.tvNoRecords).visibility)
        assertEquals(View.GONE, history.findViewById<View>(R.id.rvAssetRequest).visibility)
    }
}
