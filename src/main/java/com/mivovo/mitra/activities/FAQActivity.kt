/*
 * Loads the FAQ list for the stored on-roll preference and shows it as expandable groups of
 * questions. onCreate sets up the list view, shows the "FAQ" progress dialog and calls the
 * presenter. The presenter answers through IFaq, and gotFaq builds a new adapter from the headers
 * and a map from each header to its questions. reloadOnConnectionFailure repeats the same request
 * under the same dialog.
 */
package com.mivovo.mitra.activities

import android.os.Bundle
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.adapter.ExpandableListAdapter
import com.mivovo.mitra.databinding.ActivityFaqBinding
import com.mivovo.mitra.interfaces.IFaq
import com.mivovo.mitra.pojo.gson.GetAllFAQ.FaqQu
import com.mivovo.mitra.presenters.FAQPresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils
import java.util.ArrayList
import java.util.HashMap

class FAQActivity : BaseActivity(), IFaq {

    private lateinit var binding: ActivityFaqBinding
    private lateinit var faqPresenter: FAQPresenter

    private var listAdapter: ExpandableListAdapter? = null
    private var expListView: ExpandableListView? = null
    private lateinit var mProgress: CustomProgress

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaqBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The list is found by id rather than through the binding and held as nullable, which is
        // why every call on it uses ?.
        expListView = findViewById(R.id.lvExp)
        // Passing null removes the indicator icon drawn beside child rows.
        expListView?.setChildIndicator(null)
        // A transparent drawable hides the dividers between child rows.
        expListView?.setChildDivider(ContextCompat.getDrawable(this,android.R.color.transparent))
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
     * listDataChild is keyed by the strings in listDataHeader, and a header's value may be null.
     */
    override fun gotFaq(listDataHeader: ArrayList<String>, listDataChild: HashMap<String, List<FaqQu>?>) {
        mProgress.dismissDialog("FAQ")
        // Every result builds a new adapter and replaces the old one, so after a reload only the
        // latest data is shown.
        listAdapter = ExpandableListAdapter(this, listDataHeader, listDataChild)
        expListView?.setAdapter(listAdapter)
    }

    override fun onError(t: Throwable?) {
        mProgress.dismissDialog("FAQ")
        if (!handleErrors(t)) {
            UserInterfaceUtils.showToast(this, resources.getString(R.string.error_msg))
        }
    }
}
