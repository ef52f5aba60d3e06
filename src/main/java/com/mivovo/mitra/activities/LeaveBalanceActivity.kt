/*
 * Shows the signed-in user's leave balances in a grid, plus the date the balance data was
 * uploaded. Each request shows a progress dialog keyed "CP_GetLeaveBalance" and passes the
 * presenter the stored user id and the current network state. The presenter answers through the
 * ILeaveBalance callbacks, and every callback first dismisses that same dialog. The request runs
 * in onCreate and again in each onResume.
 */
package com.mivovo.mitra.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.adapter.LeaveBalanceAdapter
import com.mivovo.mitra.databinding.ActivityLeaveBalanceBinding
import com.mivovo.mitra.pojo.LeaveDisplayData
import com.mivovo.mitra.presenters.LeaveBalancePresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.NetworkUtil
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList

class LeaveBalanceActivity : BaseActivity(), ILeaveBalance {
    private lateinit var presenter: LeaveBalancePresenter
    private lateinit var mProgress: CustomProgress
    private lateinit var binding: ActivityLeaveBalanceBinding
    /**
     * Starts with an empty list so the grid is attached before any data arrives, and
     * gotLeaveBalance then swaps in the real rows.
     */
    private var gridAdapter: LeaveBalanceAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLeaveBalanceBinding.inflate(layoutInflater)

        setContentView(binding.root)

        initializer()
        webService()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun initializer() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mProgress = UserInterfaceUtils.initProgress(this)
        presenter = LeaveBalancePresenter(this)
        gridAdapter = LeaveBalanceAdapter(this, ArrayList())
        binding.gridFileItemsLeave.adapter = gridAdapter
    }


    private fun webService() {
        mProgress.showDialog("CP_GetLeaveBalance")
        presenter.getLeaveBalance(
                SharedPreferencesHelper.getPref(this, Constants.SP_USERID),
                NetworkUtil.isNetworkAvailable(this)
        )
    }

    private fun dismissDialog() {
        mProgress.dismissDialog("CP_GetLeaveBalance")
    }

    override fun onResume() {
        super.onResume()
        // Closes any dialog still open under the same key before webService shows it again.
        dismissDialog()
        webService()
    }


    /**
     * Called when a connection failure is to be retried, and repeats the same dismiss-then-request
     * cycle as onResume.
     */
    override fun reloadOnConnectionFailure() {
        dismissDialog()
        webService()
    }


    override fun notify(msg: String?) {
        dismissDialog()
        // A null or empty message only closes the dialog and shows no toast.
        if (!msg.isNullOrEmpty()) {
            UserInterfaceUtils.showToast(this, msg)
        }
    }


    override fun gotLeaveBalance(uploadedOn: String?, list: List<LeaveDisplayData>?) {
        dismissDialog()
        // A null or empty list hides the grid and shows the no-data text instead, so the user
        // never sees an empty grid.
        if (!list.isNullOrEmpty()) {
            gridAdapter?.updateData(list)
            binding.gridFileItemsLeave.visibility = View.VISIBLE
            binding.tvNoData.visibility = View.GONE
        } else {
            binding.gridFileItemsLeave.visibility = View.GONE
            binding.tvNoData.visibility = View.VISIBLE
        }

        // The upload date label is left unchanged when no timestamp is given.
        if (!uploadedOn.isNullOrEmpty()) {

            // Reformats the server timestamp into a day, short month name and year form for
            // display.
            val formatIn = SimpleDateFormat("yyyy-MM-dd hh:mm:ss")
            val formatOut = SimpleDateFormat("dd MMM yyyy")
            try {
                val scheduleDate = formatIn.parse(uploadedOn)
                binding.tvLeaveDate.text = formatOut.format(scheduleDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

        }
    }

    override fun onError(t: Throwable?) {
        dismissDialog()
        // The generic error toast appears only when the base activity's handleErrors reports that
        // it did not handle the error.
        if (!handleErrors(t)) {
            UserInterfaceUtils.showToast(this, this.resources.getString(R.string.error_msg))
        }
    }


    override fun noInternetConnection() {
        dismissDialog()
        this.startActivity(Intent(this, NoConnectionActivity::class.java))
    }

}
