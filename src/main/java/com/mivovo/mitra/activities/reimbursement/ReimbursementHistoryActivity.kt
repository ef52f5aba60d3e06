/*
 * Shows the reimbursement history of the user whose id is stored in shared preferences, as a
 * vertical list. Setup creates the progress dialog, a presenter that reports back to this
 * activity, and an adapter given the history label. Each load shows the progress dialog and asks
 * the presenter for that user's history. The presenter answers through one of the callbacks below;
 * each of them dismisses the dialog first, then shows the list, the empty label, a toast or the
 * no-connection screen.
 */
package com.mivovo.mitra.activities.reimbursement

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.activities.BaseActivity
import com.mivovo.mitra.activities.NoConnectionActivity
import com.mivovo.mitra.adapter.reimbursementModule.ReimbursementApprovalAdapter
import com.mivovo.mitra.databinding.FragmentAssetRequestBinding
import com.mivovo.mitra.fragments.IApprovalReimburseList
import com.mivovo.mitra.pojo.gson.Reimburse.getReimbursementRequest.ReimburseApprovalData
import com.mivovo.mitra.presenters.reimburse.ReimburseHistoryListPresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.NetworkUtil
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils

class ReimbursementHistoryActivity : BaseActivity(), IApprovalReimburseList {

    private lateinit var binding: FragmentAssetRequestBinding
    private lateinit var mProgress: CustomProgress
    private lateinit var reimbursementAdapter: ReimbursementApprovalAdapter
    private lateinit var presenter: ReimburseHistoryListPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentAssetRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initializer must run before webService, because webService uses the lateinit progress
        // dialog and presenter that initializer assigns.
        initializer()
        webService()
    }

    /**
     * Called to retry after a connection failure: the open dialog is closed before the request is
     * made again.
     */
    override fun reloadOnConnectionFailure() {
        dismissDialog()
        webService()
    }

    private fun initializer() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mProgress = UserInterfaceUtils.initProgress(this)
        presenter = ReimburseHistoryListPresenter(this)
        val layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false
        )
        binding.rvAssetRequest.layoutManager = layoutManager
        // The adapter starts with an empty list; updateAdapter fills it when the presenter returns
        // data.
        reimbursementAdapter = ReimbursementApprovalAdapter(
            this, ArrayList(), "history"
        )
        binding.rvAssetRequest.adapter = reimbursementAdapter
    }

    private fun webService() {
        // The same tag is passed to dismissDialog, pairing each show with its dismiss.
        mProgress.showDialog("CP_GetAssetRequest")
        // The current connectivity result goes to the presenter together with the stored user id
        // instead of being acted on here.
        presenter.getReimbursementRequestHistory(
            SharedPreferencesHelper.getPref(this, Constants.SP_USERID),
            NetworkUtil.isNetworkAvailable(this)
        )
    }

    private fun dismissDialog() {
        mProgress.dismissDialog("CP_GetAssetRequest")
    }

    /**
     * onResume follows onCreate on every start and on every return to this screen, so the list is
     * reloaded each time; the dialog is dismissed first so only the new request's dialog is
     * showing.
     */
    override fun onResume() {
        super.onResume()
        dismissDialog()
        webService()
    }

    override fun notify(msg: String?) {
        dismissDialog()
        // A null or empty message only closes the dialog, with no toast.
        if (!msg.isNullOrEmpty()) {
            UserInterfaceUtils.showToast(this, msg)
        }
    }

    override fun gotReimburseApprovalListDetails(reimburseList: List<ReimburseApprovalData>?) {
        dismissDialog()
        // For example, a list of 3 items hides the no-records label and shows the list, while null
        // or 0 items do the reverse. The list is cast to ArrayList for updateAdapter.
        if (reimburseList != null && reimburseList.count() > 0) {
            binding.tvNoRecords.visibility = View.GONE
            binding.rvAssetRequest.visibility = View.VISIBLE
            reimbursementAdapter.updateAdapter(reimburseList as ArrayList<ReimburseApprovalData>)
        } else {
            binding.tvNoRecords.visibility = View.VISIBLE
            binding.rvAssetRequest.visibility = View.GONE
        }
    }

    override fun onError(t: Throwable?) {
        dismissDialog()
        // handleErrors reports whether the base activity dealt with the error; the generic error
        // toast appears only when it returns false.
        if (!handleErrors(t)) {
            UserInterfaceUtils.showToast(this, resources.getString(R.string.error_msg))
        }
    }

    override fun noInternetConnection() {
        dismissDialog()
        startActivity(Intent(this, NoConnectionActivity::class.java))
    }

}
