/*
 * Shows the signed-in user's files in a grid along with the app version. onCreate builds the
 * views, presenter and an empty adapter in initializer, then requests the files by the stored user
 * id. onFileItemsReceived passes a non-null list to the adapter. reloadOnConnectionFailure repeats
 * the same request.
 */
package com.mivovo.mitra.activities

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import com.mivovo.mitra.Constants
import com.mivovo.mitra.adapter.KnowledgeAdapter
import com.mivovo.mitra.databinding.LayoutKnowledgeCenterBinding
import com.mivovo.mitra.interfaces.IKnowledge
import com.mivovo.mitra.pojo.gson.GetClientWiseFile.FileData
import com.mivovo.mitra.presenters.KnowledgePresenter
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils

class KnowledgeTransferActivity : BaseActivity(), IKnowledge {

    private lateinit var packageInfo: PackageInfo
    private var gridAdapter: KnowledgeAdapter? = null
    private lateinit var binding: LayoutKnowledgeCenterBinding
    private lateinit var presenter: KnowledgePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutKnowledgeCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initializer must run first because it assigns the lateinit presenter. Calling
        // getClientWiseFile before it would throw UninitializedPropertyAccessException.
        initializer()
        presenter.getClientWiseFile(SharedPreferencesHelper.getPref(this,Constants.SP_USERID))
    }

    private fun initializer() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Reads this app's own package info to fill the label as "Version: " followed by
        // versionName. If the lookup fails, the stack trace is printed and the label is left
        // untouched.
        try {
            val pm: PackageManager = packageManager
            packageInfo = pm.getPackageInfo(this.packageName, 0)
            binding.tvVersion.text =  String.format("%s %s", "Version:", packageInfo.versionName)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        presenter = KnowledgePresenter(this)
        // The adapter starts with an empty list, so the grid stays blank until files arrive.
        gridAdapter = KnowledgeAdapter(this, arrayListOf())
        binding.gridFileItems.adapter = gridAdapter
    }

    override fun notify(msg: String?) {
        UserInterfaceUtils.showToast(this,msg)
    }

    override fun onFileItemsReceived(fileData: List<FileData>?) {
        // A null list is ignored and the grid keeps whatever it already shows.
        if(fileData!=null){
            gridAdapter?.updateData(fileData)
        }

    }

    override fun onError(t: Throwable?) {
        handleErrors(t)
    }

    /**
     * Retries with the same stored user id as the first request.
     */
    override fun reloadOnConnectionFailure() {
        presenter.getClientWiseFile(SharedPreferencesHelper.getPref(this,Constants.SP_USERID))
    }
}
