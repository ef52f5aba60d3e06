/*
 * Shows the reimbursement requests for the user id stored in preferences as a list, and acts as
 * the view that the presenter reports back to. onCreateView inflates the layout and wires the
 * adapter, then starts a request. onResume starts another, so a request runs at creation and again
 * each time the fragment resumes. Each request opens a progress dialog under one tag, and every
 * callback below closes it under that same tag before it updates the list, the no-records text, a
 * toast or the no-connection screen.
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
import com.mivovo.mitra.adapter.reimbursementModule.MyReimbursementAdapter
import com.mivovo.mitra.databinding.FragmentAssetRequestBinding
import com.mivovo.mitra.pojo.gson.Reimburse.getMyReimbursementRequest.MyReimbursementData
import com.mivovo.mitra.presenters.reimburse.MyReimbursementPresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.NetworkUtil
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils

class ReimburseMyClaimFragment : BaseFragment(), IMyReimburse {


    /**
     * Set in onCreateView. The binding getter throws if it is read while this is null.
     */
    private var _binding: FragmentAssetRequestBinding? = null
    private lateinit var presenter: MyReimbursementPresenter

    private lateinit var mProgress: CustomProgress
    private lateinit var adapter: MyReimbursementAdapter
    private var layoutManager: LinearLayoutManager? = null

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAssetRequestBinding.inflate(inflater, container, false)
        val root: View = binding.root

        initializer()
        webService()
        return root
    }

    /**
     * Reads the stored user id and the current network state and passes both to the presenter. The
     * dialog stays open until one of the callbacks closes it.
     */
    private fun webService() {
        mProgress.showDialog("CP_GetMyAssetRequest")
        val userId = SharedPreferencesHelper.getPref(activity, Constants.SP_USERID)
        val isConnected = NetworkUtil.isNetworkAvailable(requireActivity())
        presenter.getMyReimbursementRequest(userId,isConnected)
    }

    private fun dismissDialog() {
        mProgress.dismissDialog("CP_GetMyAssetRequest")
    }


    /**
     * Must run before webService, because it creates the progress dialog and presenter that
     * webService uses. The adapter starts empty until results arrive, and all of this is skipped
     * when no activity is attached.
     */
    private fun initializer() {
        activity?.let {
            mProgress = UserInterfaceUtils.initProgress(requireActivity())
            presenter = MyReimbursementPresenter(this)
            adapter = MyReimbursementAdapter(requireActivity(), ArrayList())
            layoutManager = LinearLayoutManager(requireActivity())
            binding.rvAssetRequest.layoutManager = layoutManager
            binding.rvAssetRequest.adapter = adapter
        }
    }


    override fun onResume() {
        super.onResume()
        // Closes any dialog left from an earlier request before starting a new one.
        dismissDialog()
        webService()
    }
    override fun reloadOnConnectionFailure() {
        // Restarts the request only while an activity is attached, since webService calls
        // requireActivity.
        if (activity != null) {
            dismissDialog()
            webService()
        }
    }

    override fun notify(msg: String?) {
        dismissDialog()
        // A null or empty message still closes the dialog but shows no toast.
        if (!msg.isNullOrEmpty()) {
            UserInterfaceUtils.showToast(requireContext(), msg)
        }
    }

    override fun gotMyReimburseDetails(reimburseList: List<MyReimbursementData>?) {
        dismissDialog()
        // For example, a list of three items hides the no-records text and shows the list, while a
        // null or empty list does the reverse.
        if (reimburseList != null && reimburseList.size > 0) {
            binding.tvNoRecords.visibility = View.GONE
            binding.rvAssetRequest.visibility = View.VISIBLE
            // The cast requires the delivered list to be an ArrayList at runtime.
            adapter.updateAdapter(reimburseList as ArrayList<MyReimbursementData>)
        } else {
            binding.tvNoRecords.visibility = View.VISIBLE
            binding.rvAssetRequest.visibility = View.GONE
        }
    }
    override fun onError(t: Throwable) {
        dismissDialog()
        // Shows the generic error toast only when handleErrors returns false.
        if (!handleErrors(t)) {
            UserInterfaceUtils.showToast(
                requireActivity(), resources.getString(R.string.error_msg))
        }
    }
    override fun noInternetConnection() {
        dismissDialog()
        startActivity(Intent(activity, NoConnectionActivity::class.java))
    }

}
