/*
 * Shows one FAQ entry and lets the user vote on whether it helped. onCreate reads the question id
 * from the launching intent, shows a progress dialog tagged FAQ_DETAIL and asks
 * FAQDetailsPresenter for the entry. The presenter answers through the IFaqDetails callbacks,
 * which dismiss that dialog and then either fill the views or report the error.
 * reloadOnConnectionFailure repeats the same request, so it relies on onCreate having already set
 * qid and, when qid is non-empty, the presenter.
 */
package com.mivovo.mitra.activities

import android.os.Bundle
import com.mivovo.mitra.R
import com.mivovo.mitra.databinding.ActivityFaqdetailBinding
import com.mivovo.mitra.interfaces.IFaqDetails
import com.mivovo.mitra.presenters.FAQDetailsPresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.UserInterfaceUtils

class FAQDetailActivity : BaseActivity(), IFaqDetails {
    private lateinit var binding: ActivityFaqdetailBinding
    private lateinit var qid: String
    private lateinit var faqDetailPresenter: FAQDetailsPresenter
    private lateinit var mProgress: CustomProgress
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaqdetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        qid = intent.getStringExtra("qid").toString()
        mProgress = UserInterfaceUtils.initProgress(this)
        // The presenter is created only inside this branch, so with an empty id no request is sent
        // and no callback ever wires the vote buttons.
        if (qid.isNotEmpty()) {
            faqDetailPresenter = FAQDetailsPresenter(this)
            mProgress.showDialog("FAQ_DETAIL")
            faqDetailPresenter.getFaqDetails(qid)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun reloadOnConnectionFailure() {
        mProgress.showDialog("FAQ_DETAIL")
        if (qid.isNotEmpty()) {
            faqDetailPresenter.getFaqDetails(qid)
        }
    }

    override fun notify(msg: String?) {
        mProgress.dismissDialog("FAQ_DETAIL")
        UserInterfaceUtils.showToast(this@FAQDetailActivity, msg)
    }

    override fun gotFaqDetails(
        id: String?,
        que: String?,
        ans: String?,
        helpfulCount: String?
    ) {
        mProgress.dismissDialog("FAQ_DETAIL")
        binding.tvQuestion.setText(que)
        binding.tvAnswer.setText(ans)
        // For example, a helpfulCount of "12" displays "12 people found this useful", and a null
        // count is formatted as the text "null".
        val helpful: String = String.format("%s %s", helpfulCount, "people found this useful")
        binding.tvHelpfulCount.setText(helpful)
        // The vote listeners are attached only after the details arrive, and id!! throws if the
        // presenter delivered a null id.
        binding.ivHelpful.setOnClickListener {
            faqDetailPresenter.setFAQHelpfullYes(id!!)
        }
        binding.ivNotHelpful.setOnClickListener {
            faqDetailPresenter.setFAQHelpfullNo(id!!)
        }

    }

    override fun gotHelpful(count: String?) {
        mProgress.dismissDialog("FAQ_HELPFUL")
        val helpful: String = String.format("%s %s", count, "people found this useful")
        binding.tvHelpfulCount.setText(helpful)
    }

    override fun onError(t: Throwable?) {
        mProgress.dismissDialog("FAQ_DETAIL")
        // The generic error toast appears only when handleErrors returns false for this throwable.
        if (!handleErrors(t)) {
            UserInterfaceUtils.showToast(
                this@FAQDetailActivity,
                resources.getString(R.string.error_msg)
            )
        }
    }

}
