/*
 * An activity that loads FAQ entries through FAQPresenter and shows them as an expandable list of
 * headers with child questions. Both onCreate and reloadOnConnectionFailure show a progress dialog
 * tagged "FAQ" and then request the entries, keyed by a stored preference value. Each presenter
 * callback (gotFaq, notify, onError) dismisses that same tagged dialog before it acts, so the
 * dialog must be shown before the request goes out.
 */
package com.mivovo.mitra.fragments

import android.os.Bundle
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.activities.BaseActivity
import com.mivovo.mitra.adapter.ExpandableListAdapter
import com.mivovo.mitra.databinding.FragmentFaqBinding
import com.mivovo.mitra.interfaces.IFaq
import com.mivovo.mitra.pojo.gson.GetAllFAQ.FaqQu
import com.mivovo.mitra.presenters.FAQPresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils
import java.util.ArrayList
import java.util.HashMap

class FAQFragment : BaseActivity(), IFaq {
    private lateinit var binding: FragmentFaqBinding
    private var expListView: ExpandableListView? = null
    private lateinit var mProgress: CustomProgress
    private lateinit var faqPresenter: FAQPresenter
    private var listAdapter: ExpandableListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentFaqBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        expListView = findViewById(R.id.lvExp)
        // Removes the child indicator icon and makes the child divider transparent, so expanded
        // answers carry no extra decoration.
        expListView?.setChildIndicator(null)
        expListView?.setChildDivider(ContextCompat.getDrawable(this, android.R.color.transparent))
        mProgress = UserInterfaceUtils.initProgress(this)
        faqPresenter = FAQPresenter(this)
        mProgress.showDialog("FAQ")
        faqPresenter.getAllFAQ(SharedPreferencesHelper.getPref(this, Constants.SP_ON_ROLL))
    }

    override fun reloadOnConnectionFailure() {
        mProgress.showDialog("FAQ")
        faqPresenter.getAllFAQ(SharedPreferencesHelper.getPref(this, Constants.SP_ON_ROLL))
    }
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun notify(msg: String?) {
        mProgress.dismissDialog("FAQ")
        UserInterfaceUtils.showToast(this, msg)
    }

    /**
     * Each header string keys its list of child entries in listDataChild, and a header's list may
     * be null. A new adapter is built on every call, replacing any earlier one.
     */
    override fun gotFaq(listDataHeader: ArrayList<String>, listDataChild: HashMap<String, List<FaqQu>?>) {
        mProgress.dismissDialog("FAQ")
        listAdapter = ExpandableListAdapter(this, listDataHeader, listDataChild)
        // The list view came from findViewById and may be null; in that case the adapter is built
        // but never attached.
        if (expListView != null) {
            expListView!!.setAdapter(listAdapter)
        }
    }

    override fun onError(t: Throwable?) {
        mProgress.dismissDialog("FAQ")
        // A generic error toast appears only when handleErrors returns false, that is, when it did
        // not deal with the error itself.
        if (!handleErrors(t))
            UserInterfaceUtils.showToast(this, resources.getString(R.string.error_msg))
    }
}
