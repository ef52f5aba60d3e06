/*
 * Shows the signed-in user's asset request history in a list. It asks AssetHistoryPresenter for
 * the data and receives the results through the IApprovalAssetList callbacks. onCreate inflates
 * the layout, then initializer wires the progress dialog, presenter and adapter, and then
 * webService starts the request. Every callback first dismisses the progress dialog tagged
 * "CP_GetAssetRequest". Because onResume also calls webService, a first launch sends the request
 * twice: once from onCreate and once from onResume.
 */
package com.mivovo.mitra.activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.adapter.assetModule.AssetApprovalAdapter
import com.mivovo.mitra.databinding.FragmentAssetRequestBinding
import com.mivovo.mitra.fragments.IApprovalAssetList
import com.mivovo.mitra.pojo.gson.Asset.getAssetRequest.AssetApprovalData
import com.mivovo.mitra.presenters.assetModule.AssetHistoryPresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.NetworkUtil
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils

class AssetHistoryActivity : BaseActivity(), IApprovalAssetList {

    private lateinit var presenter: AssetHistoryPresenter
    private lateinit var assetRequestAdapter: AssetApprovalAdapter
    /**
     * Progress dialogs are shown and dismissed by the tag "CP_GetAssetRequest", so the show and
     * dismiss calls must use the same tag.
     */
    private lateinit var mProgress: CustomProgress
    private lateinit var binding: FragmentAssetRequestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentAssetRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initializer must run before webService, which reads the lateinit mProgress and presenter
        // and would otherwise throw UninitializedPropertyAccessException.
        initializer()

        webService()
    }


    private fun initializer() {

        // Showing Back action arrow on Toolbar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mProgress = UserInterfaceUtils.initProgress(this)
        presenter = AssetHistoryPresenter(this)
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvAssetRequest.layoutManager = layoutManager
        // The adapter starts with an empty list in "history" mode, and gotAssetApprovalListDetails
        // fills it later.
        assetRequestAdapter = AssetApprovalAdapter(this, ArrayList(), "history")
        binding.rvAssetRequest.adapter = assetRequestAdapter
    }

    private fun webService() {
        mProgress.showDialog("CP_GetAssetRequest")
        // The network flag is handed to the presenter rather than used here to skip the call.
        val isNetworkAvailable = NetworkUtil.isNetworkAvailable(this)
        presenter.getAssetRequestHistory(SharedPreferencesHelper.getPref(this, Constants.SP_USERID),
            isNetworkAvailable)
    }

    private fun dismissDialog() {
        mProgress.dismissDialog("CP_GetAssetRequest")
    }

    /**
     * super.onResume may already have called reloadOnConnectionFailure and shown a dialog.
     * dismissDialog closes that dialog before webService shows a new one.
     */
    override fun onResume() {
        super.onResume()
        dismissDialog()
        webService()
    }

    /**
     * BaseActivity.onResume calls this when its connection-failure flag is set.
     */
    override fun reloadOnConnectionFailure() {
        dismissDialog()
        webService()    }

    /**
     * A null or empty message only closes the dialog, with no toast.
     */
    override fun notify(msg: String?) {
        dismissDialog()
        if(!msg.isNullOrEmpty()) UserInterfaceUtils.showToast(this, msg)
    }


    override fun gotAssetApprovalListDetails(assetList: List<AssetApprovalData>?) {
        dismissDialog()
        // A null or empty list shows the no-records text. The cast needs the presenter to deliver an
        // ArrayList, otherwise it throws ClassCastException.
        if (assetList != null && assetList.size > 0) {
            binding.tvNoRecords.visibility = View.GONE
            binding.rvAssetRequest.visibility = View.VISIBLE
            assetRequestAdapter.updateAdapter(assetList as ArrayList<AssetApprovalData>)
        } else {
            binding.tvNoRecords.visibility = View.VISIBLE
            binding.rvAssetRequest.visibility = View.GONE
        }
    }

    /**
     * The error is shown by BaseActivity.handleErrors, and the generic toast appears only if that
     * method returns false.
     */
    override fun onError(t: Throwable?) {
        dismissDialog()
        val msgHandled = handleErrors(t)
        if (!msgHandled)
            UserInterfaceUtils.showToast(this@AssetHistoryActivity, resources.getString(R.string.error_msg))
    }

    /**
     * The dialog is closed before leaving, so it does not stay open behind the no-connection
     * screen.
     */
    override fun noInternetConnection() {
        dismissDialog()
        startActivity(Intent(this, NoConnectionActivity::class.java))
    }

}
