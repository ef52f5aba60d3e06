/*
 * Lists the asset requests that wait for the user's approval. onCreateView sets up a progress
 * dialog, the presenter and an empty adapter, then asks the presenter for the list. The request
 * carries the stored user id and the current network state. The presenter replies through the
 * IApprovalAssetList callbacks, and each callback first dismisses the progress dialog. The tag
 * CP_GetAssetRequest pairs each show with its dismiss. The list is fetched again on every resume
 * and when BaseFragment reports a recent connection failure.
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
import com.mivovo.mitra.adapter.assetModule.AssetApprovalAdapter
import com.mivovo.mitra.databinding.FragmentAssetRequestBinding
import com.mivovo.mitra.pojo.gson.Asset.getAssetRequest.AssetApprovalData
import com.mivovo.mitra.presenters.assetModule.AssetApprovalListPresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.NetworkUtil
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils

class AssetApprovalFragment : BaseFragment(), IApprovalAssetList {
    private var _binding: FragmentAssetRequestBinding? = null
    private val binding get() = _binding!!
    private lateinit var mProgress: CustomProgress
    private lateinit var assetRequestAdapter: AssetApprovalAdapter
    private lateinit var presenter: AssetApprovalListPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentAssetRequestBinding.inflate(inflater, container, false)

        initializer()
        webService()
        return binding.root
    }

    /**
     * This must run before webService, because webService uses the lateinit mProgress and
     * presenter set here.
     */
    private fun initializer() {
        if (activity != null) {
            mProgress = UserInterfaceUtils.initProgress(requireActivity())
            presenter = AssetApprovalListPresenter(this)

            binding.rvAssetRequest.layoutManager =
                LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            // The adapter starts with an empty list so the RecyclerView has an adapter before any
            // data arrives; updateAdapter fills it later.
            assetRequestAdapter = AssetApprovalAdapter(requireActivity(), arrayListOf(), "team")
            binding.rvAssetRequest.adapter = assetRequestAdapter
        }
    }

    private fun webService() {
        mProgress.showDialog("CP_GetAssetRequest")
        // Network availability is passed in rather than checked here; the presenter gets it
        // together with the user id.
        presenter.getAssetRequest(
            SharedPreferencesHelper.getPref(activity, Constants.SP_USERID),
            NetworkUtil.isNetworkAvailable(requireActivity())
        )
    }

    private fun dismissDialog() {
        mProgress.dismissDialog("CP_GetAssetRequest")
    }

    /**
     * super.onResume first runs BaseFragment's failure check, which may already have called
     * reloadOnConnectionFailure. dismissDialog then closes any dialog still open before a new
     * request starts.
     */
    override fun onResume() {
        super.onResume()
        dismissDialog()
        webService()
    }

    override fun reloadOnConnectionFailure() {
        // The activity check keeps requireActivity in webService from throwing while the fragment
        // is detached.
        if (activity != null) {
            dismissDialog()
            webService()
        }
    }

    override fun notify(msg: String?) {
        dismissDialog()
        if (!msg.isNullOrEmpty()) UserInterfaceUtils.showToast(requireActivity(), msg)
    }

    override fun gotAssetApprovalListDetails(assetList: List<AssetApprovalData>?) {
        dismissDialog()
        // A null list and an empty list both show the no-records text and hide the list.
        if (assetList != null && assetList.isNotEmpty()) {
            binding.tvNoRecords.visibility = View.GONE
            binding.rvAssetRequest.visibility = View.VISIBLE
            // The cast requires the presenter to deliver an ArrayList; any other List type throws
            // ClassCastException.
            assetRequestAdapter.updateAdapter(assetList as ArrayList<AssetApprovalData>)
        } else {
            binding.tvNoRecords.visibility = View.VISIBLE
            binding.rvAssetRequest.visibility = View.GONE
        }
    }

    override fun onError(t: Throwable?) {
        dismissDialog()
        // handleErrors returns false for errors it does not recognise, and only then is the
        // generic error toast shown.
        if (!handleErrors(t))
            UserInterfaceUtils.showToast(requireActivity(), resources.getString(R.string.error_msg))
    }

    override fun noInternetConnection() {
        dismissDialog()
        startActivity(Intent(activity, NoConnectionActivity::class.java))
    }
}
