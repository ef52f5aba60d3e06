/*
 * Lists the signed-in user's asset requests. onCreateView inflates the layout, initializer creates
 * the progress dialog, presenter and adapter, and webService opens the "CP_GetMyAssetRequest"
 * dialog and calls the presenter with the stored user id and the current network state. The
 * presenter replies through IMyAsset: gotMyAssetDetails switches between the list and the
 * no-records text, notify and onError show toasts, and noInternetConnection opens
 * NoConnectionActivity. Every callback dismisses the dialog first, and onResume and
 * reloadOnConnectionFailure dismiss it before sending a new request.
 */
package com.mivovo.mitra.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.activities.NoConnectionActivity
import com.mivovo.mitra.adapter.assetModule.MyAssetAdapter
import com.mivovo.mitra.databinding.FragmentAssetRequestBinding
import com.mivovo.mitra.interfaces.asset.IMyAsset
import com.mivovo.mitra.pojo.gson.Asset.getMyAssetRequest.MyAssetData
import com.mivovo.mitra.presenters.assetModule.MyAssetDetailsPresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.NetworkUtil
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils

class MyAssetRequestFragment : BaseFragment(), IMyAsset {
    private var _binding: FragmentAssetRequestBinding? = null
    private val binding get() = _binding!!

    private lateinit var presenter: MyAssetDetailsPresenter
    private lateinit var mProgress: CustomProgress
    private lateinit var adapter: MyAssetAdapter
    private lateinit var layoutManager: LinearLayoutManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAssetRequestBinding.inflate(inflater, container, false)
        // initializer must run before webService, because webService uses mProgress and presenter.
        initializer()
        webService()
        return binding.root
    }

    private fun webService() {
        mProgress.showDialog("CP_GetMyAssetRequest")
        val userId = SharedPreferencesHelper.getPref(requireActivity(), Constants.SP_USERID)
        // The fragment passes the network state to the presenter as a flag instead of acting on it
        // itself.
        presenter.getMyAssetRequest(userId, NetworkUtil.isNetworkAvailable(requireActivity()))
    }

    private fun dismissDialog() {
        mProgress.dismissDialog("CP_GetMyAssetRequest")
    }

    private fun initializer() {
        if (activity != null) {
            mProgress = UserInterfaceUtils.initProgress(requireActivity())
            presenter = MyAssetDetailsPresenter(this)

            adapter = MyAssetAdapter(requireActivity(), arrayListOf())
            layoutManager = LinearLayoutManager(requireActivity())
            binding.rvAssetRequest.layoutManager = layoutManager

            binding.rvAssetRequest.adapter = adapter
        }
    }

    override fun onResume() {
        super.onResume()
        // On first display, onCreateView and onResume both call webService, so dismissing here
        // closes the earlier dialog before a second one opens.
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
        // A null or empty message only closes the dialog, with no toast.
        if (msg?.isNotEmpty() == true)
            UserInterfaceUtils.showToast(requireContext(), msg)
    }

    override fun gotMyAssetDetails(assetList: List<MyAssetData>?) {
        dismissDialog()
        // A null or empty list shows tvNoRecords and hides the RecyclerView; a list with items
        // reverses both.
        if (assetList != null && assetList.size > 0) {
            binding.tvNoRecords.visibility = View.GONE
            binding.rvAssetRequest.visibility = View.VISIBLE

            // The cast requires the presenter to supply an ArrayList; any other List
            // implementation throws ClassCastException here.
            adapter.updateAdapter(assetList as ArrayList<MyAssetData>)
        } else {
            binding.tvNoRecords.visibility = View.VISIBLE
            binding.rvAssetRequest.visibility = View.GONE
        }
    }

    override fun onError(t: Throwable?) {
        dismissDialog()
        // The generic error toast appears only when handleErrors did not handle the throwable.
        if (!handleErrors(t))
            UserInterfaceUtils.showToast(requireActivity(), resources.getString(R.string.error_msg))
    }

    override fun noInternetConnection() {
        dismissDialog()
        startActivity(Intent(activity, NoConnectionActivity::class.java))
    }

}
