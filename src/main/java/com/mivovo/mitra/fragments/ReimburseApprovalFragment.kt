/*
 * Lists reimbursement requests for approval, fetched through ReimburseApprovalListPresenter with
 * the stored user id and the current network state. webService opens a progress dialog under the
 * key "CP_GetAssetRequest" and starts the request. Every presenter callback closes that dialog
 * first, then shows the list, an empty-state text, a toast or the no-connection screen.
 * initializer has to run before webService, because it creates the dialog, presenter and adapter
 * that webService and the callbacks use.
 */
package com.mivovo.mitra.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.activities.NoConnectionActivity
import com.mivovo.mitra.adapter.reimbursementModule.ReimbursementApprovalAdapter
import com.mivovo.mitra.databinding.FragmentAssetRequestBinding
import com.mivovo.mitra.pojo.gson.Reimburse.getReimbursementRequest.ReimburseApprovalData
import com.mivovo.mitra.presenters.reimburse.ReimburseApprovalListPresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.NetworkUtil
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils

class ReimburseApprovalFragment : BaseFragment(), IApprovalReimburseList {

    private val binding get() = _binding!!
    private var _binding: FragmentAssetRequestBinding? = null
    private lateinit var assetRequestAdapter: ReimbursementApprovalAdapter
    private lateinit var mProgress: CustomProgress

    private lateinit var presenter: ReimburseApprovalListPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentAssetRequestBinding.inflate(inflater, container, false)
        // onResume also calls webService, so the first display sends the request twice.
        initializer()
        webService()
        return binding.root
    }

    private fun initializer() {
        if (activity != null) {
            mProgress = UserInterfaceUtils.initProgress(requireActivity())
            presenter = ReimburseApprovalListPresenter(this)

            //region  RecyclerView
            val layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            binding.rvAssetRequest.layoutManager = layoutManager
            assetRequestAdapter = ReimbursementApprovalAdapter(requireActivity(), ArrayList(), "team")
            binding.rvAssetRequest.adapter = assetRequestAdapter
            //endregion
        }
    }

    private fun webService() {
        mProgress.showDialog("CP_GetAssetRequest")

        val userId =
            SharedPreferencesHelper.getPref(activity, Constants.SP_USERID)
        presenter.getReimbursementRequest(
            userId,
            NetworkUtil.isNetworkAvailable(requireActivity())
        )
    }

    private fun dismissDialog() {
        mProgress.dismissDialog("CP_GetAssetRequest")
    }

    override fun onResume() {
        super.onResume()
        // Closes any dialog left from an earlier request before a new one opens under the same
        // key.
        dismissDialog()
        webService()
    }

    override fun reloadOnConnectionFailure() {
        if (activity != null) {
            dismissDialog()
            webService()
        }
    }

    override fun notify(msg: String?) {
        dismissDialog()
        // A null or empty message only closes the dialog.
        if (!msg.isNullOrEmpty()) {
            UserInterfaceUtils.showToast(requireContext(), msg)
        }
    }

    override fun gotReimburseApprovalListDetails(reimburseList: List<ReimburseApprovalData>?) {
        dismissDialog()
        // A null or empty list shows the no-records text and hides the list.
        if (reimburseList != null && reimburseList.size > 0) {
            binding.tvNoRecords.visibility = View.GONE
            binding.rvAssetRequest.visibility = View.VISIBLE
            // The cast throws ClassCastException unless the presenter's list is an ArrayList.
            assetRequestAdapter.updateAdapter(reimburseList as ArrayList<ReimburseApprovalData>)

        } else {
            binding.tvNoRecords.visibility = View.VISIBLE
            binding.rvAssetRequest.visibility = View.GONE
        }
    }

    override fun onError(t: Throwable?) {
        dismissDialog()
        // Shows the generic error toast only when handleErrors does not deal with t.
        if (!handleErrors(t)) UserInterfaceUtils.showToast(requireActivity(), resources.getString(R.string.error_msg))
    }

    override fun noInternetConnection() {
        dismissDialog()
        // Opens NoConnectionActivity after closing the dialog.
        startActivity(Intent(activity, NoConnectionActivity::class.java))
    }
}
