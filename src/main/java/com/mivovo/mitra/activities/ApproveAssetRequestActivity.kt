/*
 * Shows one asset request, loads its details from the server and lets the user approve it, or
 * reject it with a comment. onCreate inflates the layout, then initializer reads the intent extras
 * and picks which controls are visible, and webService asks the presenter for the details. The
 * presenter answers through the IAssetApprovalDetail callbacks, and each callback first closes any
 * open progress dialog. requestId is shared by the detail fetch and the status update, so
 * initializer must run before either request is sent.
 */
package com.mivovo.mitra.activities

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.databinding.ActivityApproveAasetRequestBinding
import com.mivovo.mitra.pojo.gson.Asset.getAssetRequestDetail.AssetDetaikApprovalData
import com.mivovo.mitra.presenters.assetModule.AssetRequestApprovalPresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.NetworkUtil
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils

class ApproveAssetRequestActivity : BaseActivity(), IAssetApprovalDetail {

    private lateinit var binding : ActivityApproveAasetRequestBinding
    private lateinit var mProgress: CustomProgress
    private lateinit var presenter: AssetRequestApprovalPresenter
    /**
     * Filled from the "reqId" extra and sent with both the detail fetch and the approve or reject
     * call.
     */
    private var requestId = ""
    /**
     * Holds "0" until the first detail record arrives and replaces it.
     */
    private var assetId = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityApproveAasetRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This order matters because initializer creates mProgress and presenter and sets
        // requestId, and webService reads all three; calling it later would touch uninitialized
        // lateinit fields.
        initializer()
        webService()

        binding.btnApprove.setOnClickListener(View.OnClickListener {
            if (isValidated()) {
                // This tag is one of the two that dismissDialog closes on every callback.
                mProgress.showDialog("CP_ApproveAsset")
                // Status "1" with an empty comment means approve; the user id comes from shared
                // preferences, and the network flag is read at click time.
                presenter.setAssetRequestStatus(requestId, "1", "", SharedPreferencesHelper.getPref(this, Constants.SP_USERID), NetworkUtil.isNetworkAvailable(this))
            }
        })
        binding.btnReject.setOnClickListener(View.OnClickListener {
            // A new dialog is built on each click; setting it non-cancelable means only Submit or
            // Cancel can close it.
            val alertDialog = AlertDialog.Builder(this).create()
            val view = layoutInflater.inflate(R.layout.dialog_reject, null)
            val edtComment = view.findViewById<EditText>(R.id.edt_comment)
            val buttonSubmit = view.findViewById<Button>(R.id.buttonSubmit)
            val buttonCancel = view.findViewById<Button>(R.id.buttonCancel)
            buttonSubmit.setOnClickListener(View.OnClickListener {
                // A comment made only of spaces counts as empty, but a valid comment is sent
                // untrimmed.
                if (edtComment.text.trim().isNotEmpty()) {
                    mProgress.showDialog("CP_ApproveAsset")
                    val comments = edtComment.text.toString()
                    // Status "0" means reject; the dialog closes right away, and the result
                    // arrives later through onApprovalAsset or onError.
                    presenter.setAssetRequestStatus(requestId, "0", comments, SharedPreferencesHelper.getPref(this, Constants.SP_USERID), NetworkUtil.isNetworkAvailable(this))
                    alertDialog.dismiss()
                } else {
                    edtComment.error = "Please enter rejected reason"
                }
            })
            buttonCancel.setOnClickListener(View.OnClickListener { alertDialog.dismiss() })

            alertDialog.setView(view)
            alertDialog.setCancelable(false)
            alertDialog.show()
        })
    }
    /**
     * Requires a non-empty requestId and a non-blank etReason; a reason of "  " fails with the
     * toast "Reason is blank".
     */
    private fun isValidated(): Boolean {

        if (requestId.length == 0) {
            UserInterfaceUtils.showToast(this, "Request Id is blank")
            return false
        } else if (binding.etReason.text!!.trim().isEmpty()) {
            UserInterfaceUtils.showToast(this, "Reason is blank")
            return false
        }
        return true
    }

    private fun initializer() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mProgress = UserInterfaceUtils.initProgress(this)
        presenter = AssetRequestApprovalPresenter(this)
        if (intent != null) {
            requestId = intent.getStringExtra("reqId").toString()
            val status = intent.getStringExtra("status").toString()
            val flag = intent.getStringExtra("flag").toString()

            // The match ignores case, so "History" also makes the screen view-only: for example,
            // flag "History" with status "2" hides both buttons and the reject reason.
            if(flag.equals("my", true) || flag.equals("history", true)){
                binding.btnApprove.visibility = View.GONE
                binding.btnReject.visibility = View.GONE
                binding.tvRejectReasonLabel.visibility = View.VISIBLE
                binding.etRejectReason.visibility = View.VISIBLE

                if(status == "5"){
                    binding.tvRejectReasonLabel.visibility = View.VISIBLE
                    binding.etRejectReason.visibility = View.VISIBLE
                }else{
                    binding.tvRejectReasonLabel.visibility = View.GONE
                    binding.etRejectReason.visibility = View.GONE
                }
            }else{
                // Approve/reject actions are only offered for status "1" or "2"
                when (status) {
                    "1", "2" -> {
                        binding.btnApprove.visibility = View.VISIBLE
                        binding.btnReject.visibility = View.VISIBLE
                        binding.tvRejectReasonLabel.visibility = View.GONE
                        binding.etRejectReason.visibility = View.GONE
                    }
                    "5" -> {
                        binding.btnApprove.visibility = View.GONE
                        binding.btnReject.visibility = View.GONE
                        binding.tvRejectReasonLabel.visibility = View.VISIBLE
                        binding.etRejectReason.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.btnApprove.visibility = View.GONE
                        binding.btnReject.visibility = View.GONE
                        binding.tvRejectReasonLabel.visibility = View.VISIBLE
                        binding.etRejectReason.visibility = View.VISIBLE
                    }
                }
            }
        }

        // Both reason fields only display server data and cannot be edited.
        binding.etReason.isFocusable = false
        binding.etRejectReason.isFocusable = false
    }

    private fun webService() {
        // The progress dialog stays open until a presenter callback calls dismissDialog.
        mProgress.showDialog("CP_GetAssetDetail")
        presenter.getAssetRequestDetail(requestId, NetworkUtil.isNetworkAvailable(this))
    }

    /**
     * Closing both tags means any callback clears whichever progress dialog is open.
     */
    private fun dismissDialog() {
        mProgress.dismissDialog("CP_GetAssetDetail")
        mProgress.dismissDialog("CP_ApproveAsset")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * On retry only the detail request is sent again, not a pending approve or reject.
     */
    override fun reloadOnConnectionFailure() {
        dismissDialog()
        webService()

    }

    override fun notify(msg: String?) {
        dismissDialog()
        if(!msg.isNullOrEmpty()){
            UserInterfaceUtils.showToast(this, msg)
        }
    }

    override fun gotAssetApprovalDetails(assetDetailApprovalData: List<AssetDetaikApprovalData>?) {
        dismissDialog()
        // Only the first record is used; a null or empty list leaves the screen unchanged.
        if(!assetDetailApprovalData.isNullOrEmpty()){
            val assetDetail = assetDetailApprovalData[0]
            binding.tvAssetType.text = assetDetail.assetType
            assetId = assetDetail.assetId.toString()
            binding.etReason.setText(assetDetail.reason)
            // This is a case-sensitive text match on the status name, and once details arrive it
            // replaces the visibility that initializer set from the numeric status.
            if(assetDetail.status.equals("Rejected")){
                binding.etRejectReason.setText(assetDetail.rejectedReason)
                binding.tvRejectReasonLabel.visibility = View.VISIBLE
                binding.etRejectReason.visibility = View.VISIBLE
            }else{
                binding.tvRejectReasonLabel.visibility = View.GONE
                binding.etRejectReason.visibility = View.GONE
            }
        }
    }

    override fun onError(t: Throwable?) {
        dismissDialog()
        // The generic error string is shown only when handleErrors reports it did not handle the
        // error.
        val handled = handleErrors(t)
        if (!handled) {
            UserInterfaceUtils.showToast(this, resources.getString(R.string.error_msg))
        }
    }

    override fun noInternetConnection() {
        dismissDialog()
        // This activity stays on the back stack under the no-connection screen.
        startActivity(Intent(this, NoConnectionActivity::class.java))
    }

    override fun onApprovalAsset(msg: String?) {
        dismissDialog()
        if(!msg.isNullOrEmpty()){
            UserInterfaceUtils.showToast(this, msg)
        }
        // The screen closes after any approval response, whether or not a message came back.
        finish()
    }
}
