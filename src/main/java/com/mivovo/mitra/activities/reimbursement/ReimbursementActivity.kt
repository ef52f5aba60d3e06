/*
 * Hosts two reimbursement tabs, My Claims and Approvals, each a fragment paged by a view pager
 * whose tab strip is linked to that pager. A floating button opens the add-claim screen when the
 * network is available and the no-connection screen otherwise. The history menu item opens the
 * history list. The activity registers itself as the tab selection listener once the pager and
 * tabs are set up.
 */
package com.mivovo.mitra.activities.reimbursement

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import com.mivovo.mitra.R
import com.mivovo.mitra.activities.BaseActivity
import com.mivovo.mitra.activities.NoConnectionActivity
import com.mivovo.mitra.adapter.FragmentAdapter
import com.mivovo.mitra.databinding.ActivityAssetBinding
import com.mivovo.mitra.fragments.ReimburseApprovalFragment
import com.mivovo.mitra.fragments.ReimburseMyClaimFragment
import com.mivovo.mitra.utils.NetworkUtil
import com.google.android.material.tabs.TabLayout

class ReimbursementActivity : BaseActivity(), TabLayout.OnTabSelectedListener {

    private lateinit var binding: ActivityAssetBinding
    private lateinit var fragmentAdapter: FragmentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAssetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Fragments are added in order, so My Claims sits at position 0 and Approvals at position
        // 1; the position switches in the tab callbacks depend on that order.
        fragmentAdapter = FragmentAdapter(supportFragmentManager)
        fragmentAdapter.addFragment(ReimburseMyClaimFragment(), "My Claims")
        fragmentAdapter.addFragment(ReimburseApprovalFragment(), "Approvals")
        binding.viewPager.adapter = fragmentAdapter
        // setupWithViewPager builds the tabs from the pager's adapter, so it must come after the
        // adapter is assigned to the pager.
        binding.tabsLayout.setupWithViewPager(binding.viewPager)
        binding.fabAddRequest.setOnClickListener {
            // Connectivity is checked on each tap rather than once at creation, so the target
            // screen follows the current network state.
            if (NetworkUtil.isNetworkAvailable(this)) {
                startActivity(Intent(this, AddReimbursementActivity::class.java))
            } else {
                startActivity(Intent(this, NoConnectionActivity::class.java))
            }
        }
        val tabCount = binding.tabsLayout.tabCount
        if (tabCount > 0) {
            for (i in 0 until tabCount) {
                val tab = binding.tabsLayout.getTabAt(i)
                if (tab?.text == "My Claims") {

                } else if (tab?.text == "Approvals") {

                }
            }
        }
        binding.tabsLayout.addOnTabSelectedListener(this)
    }

    /**
     * Returning true makes the inflated history menu show in the action bar.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.menu_history, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the history item is handled here; any other item goes to the superclass handler.
        return when (item.itemId) {
            R.id.action_history -> {
                val intent = Intent(this, ReimbursementHistoryActivity::class.java)
                // The history screen is opened with the extra t set to history.
                intent.putExtra("t", "history")
                startActivity(intent)
                return true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Back handling runs and finish is then called explicitly; returning true reports the up
        // navigation as handled.
        onBackPressed()
        finish()
        return true
    }

    override fun reloadOnConnectionFailure() {}

    override fun onTabReselected(tab: TabLayout.Tab?) {
        tab?.let {
            when (it.position) {
                0 -> {

                }
                1 -> {

                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let {
            it.customView
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            when (it.position) {
                0 -> {

                }
                1 -> {

                }
            }
        }
    }
}
