/*
 * Lets the user pick an asset type from a spinner, enter a reason and submit an asset request
 * after confirming it. On create, the activity sets up the presenter, the progress helper and an
 * empty spinner adapter, then asks the presenter for asset types. The presenter reports back
 * through the IAssetType callbacks. Progress dialogs are keyed by the tags "CP_GetAsset" and
 * "CP_ADD". A successful add or a notify call closes the screen, while errors show a toast or open
 * the no-connection screen.
 */
package com.mivovo.mitra.activities

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.adapter.SpinnerAssetTypeAdapter
import com.mivovo.mitra.databinding.ActivityAddAssetRequestBinding
import com.mivovo.mitra.interfaces.asset.IAssetType
import com.mivovo.mitra.pojo.gson.Asset.getAssetType.AssetTypeData
import com.mivovo.mitra.presenters.assetModule.AssetPresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.NetworkUtil
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils

class AddAssetRequestActivity : BaseActivity(), IAssetType {

    private lateinit var presenter: AssetPresenter
    private lateinit var binding: ActivityAddAssetRequestBinding
    /**
     * Set to an empty adapter in initializer, so a later asset-type load normally goes through
     * updateData rather than building a new adapter.
     */
    private var adapter: SpinnerAssetTypeAdapter? = null
    private lateinit var mProgress: CustomProgress
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddAssetRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initializer must run first because it assigns the lateinit mProgress and presenter that
        // webInitService uses; swapping the two calls would throw.
        initializer()
        webInitService()
    }

    override fun reloadOnConnectionFailure() {
        dismissAllDialog()
        webInitService()
    }

    override fun notify(msg: String?) {
        dismissAllDialog()
        if (!msg.isNullOrEmpty()) {
            UserInterfaceUtils.showToast(this, msg)
        }

        // The screen closes even when msg is null or empty and no toast is shown.
        finish()
    }

    override fun getAssetTypeData(assetList: List<AssetTypeData>?) {
        mProgress.dismissDialog("CP_GetAsset")
        // A null or empty list leaves the spinner showing whatever it already held.
        if (!assetList.isNullOrEmpty()) {
            if (adapter != null) {
                adapter?.updateData(assetList)
                return
            }
            adapter = SpinnerAssetTypeAdapter(this, assetList)
            binding.spAssetType.adapter = adapter
        }
    }

    override fun onError(t: Throwable?) {
        dismissAllDialog()
        if (!handleErrors(t)) {
            UserInterfaceUtils.showToast(this, resources.getString(R.string.error_msg))
        }
    }

    override fun noInternetConnection() {
        dismissAllDialog()
        startActivity(Intent(this, NoConnectionActivity::class.java))
    }

    private fun initializer() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mProgress = UserInterfaceUtils.initProgress(this)
        presenter = AssetPresenter(this)
        adapter = SpinnerAssetTypeAdapter(this, ArrayList())
        binding.spAssetType.adapter = adapter

        binding.btnRequest.setOnClickListener {

            if (isDataValidated()) {

                val title = resources.getString(R.string.title_confirm)
                val message = "Are you sure you want to request asset?"
                val yesBtnText = resources.getString(R.string.btn_yes)
                val noBtnText = resources.getString(R.string.btn_no)

                // addAssetRequestData only builds the listener here, so the spinner and reason are
                // read when the yes button is pressed, not when the dialog opens.
                UserInterfaceUtils.showConfirmationDialog(
                    this,
                    title,
                    message,
                    yesBtnText,
                    noBtnText,
                    addAssetRequestData(),
                    null
                )
            }


        }

    }


    private fun addAssetRequestData(): DialogInterface.OnClickListener {

        return DialogInterface.OnClickListener { _, _ ->
            mProgress.showDialog("CP_ADD")
            // The cast relies on the adapter holding only AssetTypeData items.
            val assetType = binding.spAssetType.selectedItem as AssetTypeData
            val assetTypeId = assetType.id.toString()

            val comment = binding.etReason.text.toString()

            // The stored user id and the current network state go to the presenter with the form
            // values, and the result comes back through onRequestAdded or the error callbacks.
            presenter.addAssetRequest(
                assetTypeId, comment,
                SharedPreferencesHelper.getPref(this, Constants.SP_USERID),
                NetworkUtil.isNetworkAvailable(this)
            )
        }

    }


    private fun webInitService() {
        mProgress.showDialog("CP_GetAsset")
        presenter.getAssetType(NetworkUtil.isNetworkAvailable(this))
    }

    private fun isDataValidated(): Boolean {

        val assetType = binding.spAssetType.selectedItem as AssetTypeData

        // An id of "-1" marks the placeholder entry with no asset type chosen
        if (assetType.id == "-1") {
            UserInterfaceUtils.showToast(this, "Please select asset type ")
            binding.spAssetType.requestFocus()
            Constants.focusView(binding.spAssetType)
            return false
        }

        // The reason is trimmed first, so an input of only spaces, such as "   ", fails
        // validation.
        if (binding.etReason.text!!.trim().isEmpty()) {
            binding.etReason.error = "Please enter reason for request"
            binding.etReason.requestFocus()
            return false
        }
        return true
    }

    /**
     * Every callback calls this to close both keyed dialogs, so whichever load was in progress is
     * cleared.
     */
    private fun dismissAllDialog() {
        mProgress.dismissDialog("CP_GetAsset")
        mProgress.dismissDialog("CP_ADD")
    }

    /**
     * Unlike notify, the message is shown without checking whether it is null or empty.
     */
    override fun onRequestAdded(msg: String?) {
        dismissAllDialog()
        UserInterfaceUtils.showToast(this, msg)
        finish()
    }

}
