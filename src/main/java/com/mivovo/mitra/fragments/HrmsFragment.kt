/*
 * A fragment that shows HR options as a grid filled by HrmsPresenter, alongside a row of clickable
 * tiles. onCreateView inflates the binding, then initializer creates the presenter and an empty
 * grid adapter, and only then is the tab list requested for the stored user ID. The presenter
 * answers through the IHrms callbacks; onHrmsDataReceived switches between the grid and a no-data
 * label.
 */
package com.mivovo.mitra.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.activities.AssetActivity
import com.mivovo.mitra.activities.reimbursement.ReimbursementActivity
import com.mivovo.mitra.adapter.HrmsAdapter
import com.mivovo.mitra.databinding.FragmentHrmsBinding
import com.mivovo.mitra.pojo.gson.GetHrms.HrmsData
import com.mivovo.mitra.presenters.HrmsPresenter
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils
import java.util.ArrayList

class HrmsFragment : BaseFragment(), View.OnClickListener, IHrms {
    private var _binding: FragmentHrmsBinding? = null
    private lateinit var presenter: HrmsPresenter
    private var gridAdapter: HrmsAdapter? = null
    /**
     * Throws NullPointerException if read while _binding is null, so it is usable only after
     * inflation in onCreateView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHrmsBinding.inflate(inflater, container, false)
        // Must run before getHrmsTab, because presenter is lateinit and reading it earlier throws
        // UninitializedPropertyAccessException.
        initializer()
        presenter.getHrmsTab(SharedPreferencesHelper.getPref(activity, Constants.SP_USERID))
        return binding.root
    }

    private fun initializer() {
        presenter = HrmsPresenter(this)
        // The grid starts with an empty list, and onHrmsDataReceived later replaces its contents
        // through updateData.
        gridAdapter = HrmsAdapter(requireActivity(), ArrayList())
        binding.gridFileItems.adapter = gridAdapter
        binding.llAttendance.setOnClickListener(this)
        binding.llLeave.setOnClickListener(this)
        binding.llReimbursement.setOnClickListener(this)
        binding.llAsset.setOnClickListener(this)
        binding.llExit.setOnClickListener(this)
        binding.llAppraisal.setOnClickListener(this)
    }


    /**
     * The reimbursement and asset tiles start their activities. The other registered tiles match
     * no action branch.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.llReimbursement -> {
                val intent = Intent(activity, ReimbursementActivity::class.java)
                startActivity(intent)
            }

            R.id.llAsset -> {
                val intent = Intent(activity, AssetActivity::class.java)
                startActivity(intent)
            }
            R.id.llExit->{
            }
        }
    }

    override fun reloadOnConnectionFailure() {
        // Repeats the initial request with the same stored user ID.
        presenter.getHrmsTab(SharedPreferencesHelper.getPref(activity, Constants.SP_USERID))
    }

    override fun notify(msg: String?) {
        // Shows no toast when the fragment is detached and activity is null.
        activity?.let { UserInterfaceUtils.showToast(it, msg) }
    }

    override fun onHrmsDataReceived(hrmsData: List<HrmsData>?) {
        // A null or empty list shows the no-data label and leaves the adapter's earlier contents
        // untouched. For example, three items show the grid and hide the label.
        if (hrmsData != null && hrmsData.isNotEmpty()) {
            gridAdapter?.updateData(hrmsData)
            binding.gridFileItems.visibility = View.VISIBLE
            binding.tvNoData.visibility = View.GONE
        } else {
            binding.gridFileItems.visibility = View.GONE
            binding.tvNoData.visibility = View.VISIBLE
        }
    }

    override fun onError(t: Throwable?) {
        // The boolean result of handleErrors is ignored here, so an unhandled error shows nothing.
        handleErrors(t)
    }
}
