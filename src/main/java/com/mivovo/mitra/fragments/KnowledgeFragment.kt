/*
 * A fragment that shows the app's version label and a grid of client files loaded through
 * KnowledgePresenter. onCreateView inflates the binding, and initializer fills the version text
 * and then creates the presenter and an empty adapter before the files are requested for the
 * stored user ID. onFileItemsReceived pushes each non-null list into the adapter, and
 * reloadOnConnectionFailure repeats the request.
 */
package com.mivovo.mitra.fragments

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivovo.mitra.Constants
import com.mivovo.mitra.adapter.KnowledgeAdapter
import com.mivovo.mitra.databinding.FragmentKnowledgeBinding
import com.mivovo.mitra.interfaces.IKnowledge
import com.mivovo.mitra.pojo.gson.GetClientWiseFile.FileData
import com.mivovo.mitra.presenters.KnowledgePresenter
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils
import java.util.ArrayList

class KnowledgeFragment : BaseFragment(),IKnowledge {
    private var _binding: FragmentKnowledgeBinding? = null
    private lateinit var presenter: KnowledgePresenter
    private val binding get() = _binding!!
    private var gridAdapter: KnowledgeAdapter?=null
    private lateinit var packageInfo:PackageInfo

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentKnowledgeBinding.inflate(inflater, container, false)
       initializer()
        presenter.getClientWiseFile(SharedPreferencesHelper.getPref(activity, Constants.SP_USERID))
        return binding.root
    }

    private fun initializer() {
        try {
            // Only NameNotFoundException is caught. If activity or the lookup result is null, the
            // !! operators throw NullPointerException, which leaves the handler.
            packageInfo = activity?.packageManager?.getPackageInfo(activity?.packageName!!, 0)!!
            // A versionName of "1.2" gives the text "Version: 1.2".
            binding.tvVersion.text = String.format("%s %s", "Version:", packageInfo.versionName)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // This sits outside the try block, so a failed version lookup still leaves the presenter
        // and adapter set up.
        presenter = KnowledgePresenter(this)
        gridAdapter = KnowledgeAdapter(requireActivity(), ArrayList())
        binding.gridFileItems.adapter = gridAdapter

}

    override fun notify(msg: String?) {
        activity?.let { UserInterfaceUtils.showToast(it, msg) }
    }

    override fun onFileItemsReceived(fileData: List<FileData>?) {
        // A null list leaves the grid showing whatever it held before.
        fileData?.let { gridAdapter?.updateData(it) }
    }

    override fun onError(t: Throwable?) {
        handleErrors(t)
    }

    /**
     * Retries the same file request with the stored user ID.
     */
    override fun reloadOnConnectionFailure() {
        presenter.getClientWiseFile(SharedPreferencesHelper.getPref(activity, Constants.SP_USERID))
    }
}
