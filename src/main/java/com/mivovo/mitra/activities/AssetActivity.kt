/*
 * Hosts a two-tab pager that pairs an asset request fragment with an approval fragment, plus a
 * floating button for adding a request. The button opens the add-request screen if a network is
 * available at tap time, and the no-connection screen if not. The options menu's history item
 * opens AssetHistoryActivity with the extra "t" set to "history". The activity registers itself as
 * the tab listener after the tabs exist.
 */
package com.mivovo.mitra.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.mivovo.mitra.R
import com.mivovo.mitra.adapter.FragmentAdapter
import com.mivovo.mitra.databinding.ActivityAssetBinding
import com.mivovo.mitra.fragments.AssetApprovalFragment
import com.mivovo.mitra.fragments.MyAssetRequestFragment
import com.mivovo.mitra.utils.NetworkUtil
import com.google.android.material.tabs.TabLayout

class AssetActivity : BaseActivity(), TabLayout.OnTabSelectedListener {

    private lateinit var binding: ActivityAssetBinding
    private lateinit var fragmentAdapter: FragmentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAssetBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Showing Back action arrow on Toolbar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Fragments are added in order, so "Requests" becomes position 0 and "Approvals" position
        // 1.
        fragmentAdapter = FragmentAdapter(supportFragmentManager)
        fragmentAdapter.addFragment(MyAssetRequestFragment(), "Requests")
        fragmentAdapter.addFragment(AssetApprovalFragment(), "Approvals")
        binding.viewPager.adapter = fragmentAdapter
        // setupWithViewPager builds the tabs from the pager's adapter, so it must run after the
        // adapter is assigned.
        binding.tabsLayout.setupWithViewPager(binding.viewPager)
        // FAB button to add asset request
        binding.fabAddRequest.setOnClickListener {
            // Connectivity is checked on each tap, not once at creation, so the choice of screen
            // matches the state at the moment of the tap.
            val isNetworkAvailable = NetworkUtil.isNetworkAvailable(this)
            if (isNetworkAvailable) {
                startActivity(Intent(this, AddAssetRequestActivity::class.java))
            } else startActivity(Intent(this, NoConnectionActivity::class.java))
        }

        val tabCount = binding.tabsLayout.tabCount
        if (tabCount > 0) {
            for (i in 0 until tabCount) {
                val tab: TabLayout.Tab = binding.tabsLayout.getTabAt(i) ?: continue
                when (tab.text) {
                    "Requests" -> {
                    }
                    "Approvals" -> {
                    }
                }
            }
        }

        binding.tabsLayout.addOnTabSelectedListener(this)
    }

    override fun reloadOnConnectionFailure() {
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Returning true makes the inflated history menu visible.
        menuInflater.inflate(R.menu.menu_history, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_history) {
            // The "t" extra carries "history" to the history screen.
            val intent = Intent(this, AssetHistoryActivity::class.java)
            intent.putExtra("t", "history")
            startActivity(intent)
            return true
        }
        // Every item other than action_history, including the home arrow, falls through to the
        // default handling.
        return super.onOptionsItemSelected(item)
    }


    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        tab?.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.position
    }
}
