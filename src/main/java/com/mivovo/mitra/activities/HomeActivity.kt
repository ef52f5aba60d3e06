/*
 * Runs the signed-in home screen: a view pager of tab fragments, a navigation drawer, and a
 * profile refresh through HomePresenter. The tab set depends on the stored SP_EMP_ACTIVE value:
 * exactly "D" gives Msg and Knowledge, and any other value gives all five tabs. Tabs are first
 * built in onCreate. They are rebuilt in onResume or gotProfileDetail when the current tab count
 * does not match the stored status, and the "isFromLoginForActive" flag puts off the first build
 * until the presenter returns profile data. Profile fields arriving in gotProfileDetail are
 * written to shared preferences, which the drawer header, photo loads, version check and tab
 * choice read back. Tab icons are re-tinted on every selection change, and one-time showcase hints
 * are tracked by preference flags.
 */
package com.mivovo.mitra.activities

import android.Manifest
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bumptech.glide.Glide
import com.mivovo.mitra.AppController
import com.mivovo.mitra.BuildConfig
import com.mivovo.mitra.Constants
import com.mivovo.mitra.Constants.SP_AADHAR
import com.mivovo.mitra.Constants.SP_BIRTH
import com.mivovo.mitra.Constants.SP_CLIENT
import com.mivovo.mitra.Constants.SP_COMPANY_ID
import com.mivovo.mitra.Constants.SP_EMP_AADHAR_STATUS
import com.mivovo.mitra.Constants.SP_EMP_ACTIVE
import com.mivovo.mitra.Constants.SP_EMP_CODE
import com.mivovo.mitra.Constants.SP_EMP_DESIGNATION
import com.mivovo.mitra.Constants.SP_EMP_DOJ
import com.mivovo.mitra.Constants.SP_EMP_EMAIL
import com.mivovo.mitra.Constants.SP_EMP_ESICNO
import com.mivovo.mitra.Constants.SP_EMP_LOCATION
import com.mivovo.mitra.Constants.SP_EMP_PFNO
import com.mivovo.mitra.Constants.SP_EMP_STATUS_JOB
import com.mivovo.mitra.Constants.SP_FIRST_NAME
import com.mivovo.mitra.Constants.SP_HEADER_PHOTO
import com.mivovo.mitra.Constants.SP_LAST_NAME
import com.mivovo.mitra.Constants.SP_ON_ROLL
import com.mivovo.mitra.Constants.SP_PAN
import com.mivovo.mitra.Constants.SP_PHONE
import com.mivovo.mitra.Constants.SP_UANNO
import com.mivovo.mitra.Constants.SP_USERID
import com.mivovo.mitra.Constants.SP_VERSION
import com.mivovo.mitra.R
import com.mivovo.mitra.adapter.FragmentAdapter
import com.mivovo.mitra.databinding.ActivityHomeMainBinding
import com.mivovo.mitra.fragments.AboutFragment
import com.mivovo.mitra.fragments.DownloadsFragment
import com.mivovo.mitra.fragments.HrmsFragment
import com.mivovo.mitra.fragments.KnowledgeFragment
import com.mivovo.mitra.fragments.MsgFragment
import com.mivovo.mitra.fragments.NewsFeedFragment
import com.mivovo.mitra.interfaces.IHome
import com.mivovo.mitra.presenters.HomePresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.NetworkUtil
import com.mivovo.mitra.utils.ProjectShowcase
import com.mivovo.mitra.utils.SharedPreferencesHelper.addPref
import com.mivovo.mitra.utils.SharedPreferencesHelper.clearAll
import com.mivovo.mitra.utils.SharedPreferencesHelper.getPref
import com.mivovo.mitra.utils.SharedPreferencesHelper.getPrefBoolean
import com.mivovo.mitra.utils.UserInterfaceUtils
import com.google.android.gms.analytics.HitBuilders
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics

import de.hdodenhof.circleimageview.CircleImageView

/**
 * Acts as its own tab listener, drawer listener and IHome view, so HomePresenter's messages,
 * errors and profile results arrive through notify, onError and gotProfileDetail on this instance.
 */
class HomeActivity : BaseActivity(), TabLayout.OnTabSelectedListener, IHome,
    NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set in onCreate right after inflation; it is lateinit, so any use before that line throws.
     */
    private lateinit var binding: ActivityHomeMainBinding

    private lateinit var navigationView: NavigationView
    /**
     * Replaced rather than cleared whenever the tab set changes: onResume and gotProfileDetail
     * build a new adapter and then hand it to setUpTab.
     */
    private lateinit var fragmentAdapter: FragmentAdapter
    private lateinit var homePresenter: HomePresenter
    /**
     * Made in onCreate; notify, onError and gotProfileDetail each dismiss it with the tag "Home".
     */
    private lateinit var mProgress: CustomProgress
    /**
     * True for the two seconds after a back press that warned; onBackPressed reads it to choose
     * between warning and leaving.
     */
    private var doubleBackToExitPressedOnce = false
    /**
     * Request code passed with the permission request in checkPermission.
     */
    private val CAMERA_PERMISSION_CODE = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only checks and requests permissions; the user's answer arrives later in
        // onRequestPermissionsResult.
        checkPermission()
        // The presenter holds this activity as its IHome callback and must exist before
        // getProfileDetails is called below.
        homePresenter = HomePresenter(this)
        setSupportActionBar(this.findViewById(R.id.toolbar))
        mProgress = UserInterfaceUtils.initProgress(this)

        // The tracker may be null, hence the safe calls; the event action is "Post Action" with
        // the stored employee code appended.
        val application = application as AppController
        val mTracker = application.getDefaultTracker()
        mTracker?.setScreenName("PostPage~$localClassName")
        mTracker?.send(HitBuilders.ScreenViewBuilder().build())
        mTracker?.send(
            HitBuilders.EventBuilder().setCategory("Home Category")
                .setAction("Post Action" + getPref(this, SP_EMP_CODE))
                .build()
        )

        // Stored as the string "true", not as a boolean.
        addPref(this@HomeActivity, Constants.SP_LOGIN, "true")

        // Tapping the profile image in the toolbar toggles the start drawer.
        binding.layoutHome.sdv.setOnClickListener {
            val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
            drawer.closeDrawer(GravityCompat.START)
            if (!drawer.isDrawerOpen(GravityCompat.START))
                drawer.openDrawer(GravityCompat.START)
            else
                drawer.closeDrawer(GravityCompat.END)
        }

        binding.layoutHome.referMenu.setOnClickListener {
            startActivity(Intent(this, ReferAFriendActivity::class.java))
        }

        binding.layoutHome.notificationMenu.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    NotificationActivity::class.java
                )
            )
        }
        FirebaseAnalytics.getInstance(this)

        fragmentAdapter = FragmentAdapter(supportFragmentManager)
        // Right after login this flag is true. No fragments are added here, so the pager starts
        // empty, and the tabs are built in gotProfileDetail once the presenter answers. onResume
        // also skips its tab check while the flag stays true.
        if (getPrefBoolean(this, "isFromLoginForActive")) {
            if (NetworkUtil.isNetworkAvailable(this)) {
                // Passes the stored user id and FCM token; the reply comes back in
                // gotProfileDetail.
                homePresenter.getProfileDetails(
                    getPref(this, SP_USERID),
                    "1", getPref(this, "fcmToken")
                )
            }
        } else {
            // Only the exact value "D" gives the two-tab set; any other value, including an empty
            // one, gets all five tabs. The titles matter, because the icon loop below matches on
            // them.
            if (getPref(this, SP_EMP_ACTIVE) != "D") {
                fragmentAdapter.addFragment(MsgFragment(), "Msg")
                fragmentAdapter.addFragment(DownloadsFragment(), "FAQ")
                fragmentAdapter.addFragment(KnowledgeFragment(), "Knowledge")
                fragmentAdapter.addFragment(NewsFeedFragment(), "News")
                fragmentAdapter.addFragment(HrmsFragment(), "hrms")
            } else {
                fragmentAdapter.addFragment(MsgFragment(), "Msg")
                fragmentAdapter.addFragment(KnowledgeFragment(), "Knowledge")
            }

        }
        // Reads name, code and photo from preferences, so the header shows whatever was stored
        // before this onCreate.
        setUpDrawer()

        // Same steps as setUpTab, done inline for the first build.
        binding.layoutHome.viewPager.setAdapter(fragmentAdapter)
        binding.layoutHome.tabsLayout.setupWithViewPager(binding.layoutHome.viewPager)
        // With no fragments, as on the login path, both the loop and the first hint are skipped.
        if (binding.layoutHome.tabsLayout.tabCount > 0) {
            for (i in 0 until binding.layoutHome.tabsLayout.tabCount) {
                // Matches on the title given to addFragment, then blanks the text so that only the
                // icon shows. Msg is tinted orange because the pager opens on position 0.
                when (binding.layoutHome.tabsLayout.getTabAt(i)?.text) {
                    "Msg" -> {
                        val iconChat = ContextCompat.getDrawable(
                            this,
                            R.drawable.chat_gray
                        )
                        iconChat?.setColorFilter(
                            ContextCompat.getColor(
                                this,
                                R.color.orange
                            ), PorterDuff.Mode.MULTIPLY
                        )
                        binding.layoutHome.tabsLayout.getTabAt(i)?.icon = iconChat
                        binding.layoutHome.tabsLayout.getTabAt(i)?.text = ""
                    }
                    "FAQ" -> {
                        val iconWalletG = ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_wallet
                        )
                        iconWalletG?.setColorFilter(
                            ContextCompat.getColor(
                                this,
                                R.color.gray
                            ), PorterDuff.Mode.MULTIPLY
                        )
                        binding.layoutHome.tabsLayout.getTabAt(i)?.icon = iconWalletG
                        binding.layoutHome.tabsLayout.getTabAt(i)?.text = ""
                    }
                    "Knowledge" -> {
                        val iconBrainG = ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_knowledge
                        )
                        iconBrainG?.setColorFilter(
                            ContextCompat.getColor(
                                this,
                                R.color.gray
                            ), PorterDuff.Mode.MULTIPLY
                        )
                        binding.layoutHome.tabsLayout.getTabAt(i)?.icon = iconBrainG
                        binding.layoutHome.tabsLayout.getTabAt(i)?.text = ""
                    }
                    "News" -> {
                        val iconglobeG = ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_globe
                        )
                        iconglobeG?.setColorFilter(
                            ContextCompat.getColor(
                                this,
                                R.color.gray
                            ), PorterDuff.Mode.MULTIPLY
                        )
                        binding.layoutHome.tabsLayout.getTabAt(i)?.icon = iconglobeG
                        binding.layoutHome.tabsLayout.getTabAt(i)?.text = ""
                    }
                    "hrms" -> {
                        val hrms = ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_target_new
                        )
                        hrms?.setColorFilter(
                            ContextCompat.getColor(
                                this,
                                R.color.gray
                            ), PorterDuff.Mode.MULTIPLY
                        )
                        binding.layoutHome.tabsLayout.getTabAt(i)?.icon = hrms
                        binding.layoutHome.tabsLayout.getTabAt(i)?.text = ""
                    }
                }
            }
            // Shows the chat hint on tab 0 only the first time; after that the GD_QUERY flag is
            // set and the call returns at once.
            showGuideScreen(Constants.GD_QUERY, 0)
        }

        // Registered after the icons are set, so the first selection made by setupWithViewPager
        // does not reach onTabSelected.
        binding.layoutHome.tabsLayout.addOnTabSelectedListener(this)
    }

    /**
     * Rebuilds the tab strip from the current fragmentAdapter, so callers must assign the new
     * adapter first. setupWithViewPager recreates the tabs from the adapter's titles. The title
     * match below therefore works only right after that call, before the texts are blanked. It
     * also shows the GD_QUERY hint if that hint has not been seen yet.
     */
    private fun setUpTab() {
        binding.layoutHome.viewPager.setAdapter(fragmentAdapter)
        binding.layoutHome.tabsLayout.setupWithViewPager(binding.layoutHome.viewPager)
        if (binding.layoutHome.tabsLayout.tabCount > 0) {
            for (i in 0 until binding.layoutHome.tabsLayout.tabCount) {
                when (binding.layoutHome.tabsLayout.getTabAt(i)?.text) {
                    "Msg" -> {
                        val iconChat = ContextCompat.getDrawable(
                            this,
                            R.drawable.chat_gray
                        )
                        iconChat?.setColorFilter(
                            ContextCompat.getColor(this, R.color.orange),
                            PorterDuff.Mode.MULTIPLY
                        )
                        binding.layoutHome.tabsLayout.getTabAt(i)?.icon = iconChat
                        binding.layoutHome.tabsLayout.getTabAt(i)?.text = ""
                    }
                    "FAQ" -> {
                        val iconWalletG = ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_wallet
                        )
                        iconWalletG?.setColorFilter(
                            ContextCompat.getColor(this, R.color.gray),
                            PorterDuff.Mode.MULTIPLY
                        )
                        binding.layoutHome.tabsLayout.getTabAt(i)?.icon = iconWalletG
                        binding.layoutHome.tabsLayout.getTabAt(i)?.text = ""
                    }
                    "Knowledge" -> {
                        val iconBrainG = ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_knowledge
                        )
                        iconBrainG?.setColorFilter(
                            ContextCompat.getColor(this, R.color.gray),
                            PorterDuff.Mode.MULTIPLY
                        )
                        binding.layoutHome.tabsLayout.getTabAt(i)?.icon = iconBrainG
                        binding.layoutHome.tabsLayout.getTabAt(i)?.text = ""
                    }
                    "News" -> {
                        val iconglobeG = ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_globe
                        )
                        iconglobeG?.setColorFilter(
                            ContextCompat.getColor(this, R.color.gray),
                            PorterDuff.Mode.MULTIPLY
                        )
                        binding.layoutHome.tabsLayout.getTabAt(i)?.icon = iconglobeG
                        binding.layoutHome.tabsLayout.getTabAt(i)?.text = ""
                    }
                    "hrms" -> {
                        val hrms = ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_target_new
                        )
                        hrms?.setColorFilter(
                            ContextCompat.getColor(this, R.color.gray),
                            PorterDuff.Mode.MULTIPLY
                        )
                        binding.layoutHome.tabsLayout.getTabAt(i)?.icon = hrms
                        binding.layoutHome.tabsLayout.getTabAt(i)?.text = ""
                    }
                }
            }
            showGuideScreen(Constants.GD_QUERY, 0)
        }

        binding.layoutHome.tabsLayout.addOnTabSelectedListener(this)
    }

    /**
     * Runs after onCreate and on every return to this screen. It refreshes the profile when
     * online, reloads the header photo from the stored URL, and checks that the tab set still
     * matches the stored status.
     */
    override fun onResume() {
        super.onResume()

        // The answer arrives in gotProfileDetail, which may rebuild the tabs as well.
        if (NetworkUtil.isNetworkAvailable(this)) {
            homePresenter.getProfileDetails(
                getPref(this, SP_USERID),
                "1", getPref(this, "fcmToken")
            )
        }

        // Loads the URL that gotProfileDetail stored last, so a new photo appears on the next
        // resume.
        Glide.with(this)
            .load(getPref(this, SP_HEADER_PHOTO)).apply {
                into(binding.layoutHome.sdv)
            }

        if(!getPrefBoolean(this, "isFromLoginForActive")) {
            if (getPref(this, SP_EMP_ACTIVE) != "D") {
                // A count other than five means the wrong set is showing, for example 2 after the
                // status changes back from "D". In that case a fresh adapter is built.
                if (binding.layoutHome.tabsLayout.tabCount != 5) {
                    fragmentAdapter = FragmentAdapter(supportFragmentManager)
                    fragmentAdapter.addFragment(MsgFragment(), "Msg")
                    fragmentAdapter.addFragment(DownloadsFragment(), "FAQ")
                    fragmentAdapter.addFragment(KnowledgeFragment(), "Knowledge")
                    fragmentAdapter.addFragment(NewsFeedFragment(), "News")
                    fragmentAdapter.addFragment(HrmsFragment(), "hrms")

                    setUpTab()
                }
            } else if (getPref(this, SP_EMP_ACTIVE) == "D" || getPref(this, SP_EMP_ACTIVE) == "d") {
                // Example: the stored status changes to "D" while this screen is in the
                // background. The strip still has 5 tabs, and 5 != 2, so a two-tab adapter
                // replaces the old one.
                if (binding.layoutHome.tabsLayout.tabCount != 2) {
                    fragmentAdapter = FragmentAdapter(supportFragmentManager)
                    fragmentAdapter.addFragment(MsgFragment(), "Msg")
                    fragmentAdapter.addFragment(KnowledgeFragment(), "Knowledge")

                    setUpTab()
                }
            }
        }

    }

    override fun onTabReselected(tabItem: TabLayout.Tab?) {
        tabItem?.position
    }

    /**
     * Keyed by position, in the five-tab order Msg, FAQ, Knowledge, News, hrms (in the two-tab
     * layout position 1 is Knowledge). A fresh drawable is tinted on each change, gray here and
     * orange on selection.
     */
    override fun onTabUnselected(tabItem: TabLayout.Tab?) {
        // Example: in the two-tab set, leaving Knowledge at position 1 maps to case 2, which tints
        // tabItem itself. Case 1 would have given getTabAt(1) the wallet icon instead.
        when (if (binding.layoutHome.tabsLayout.tabCount == 2 && tabItem?.position == 1) 2 else tabItem?.position) {
            0 -> {
                val iconChat =
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.chat_gray
                    )
                iconChat?.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.gray
                    ), PorterDuff.Mode.MULTIPLY
                )
                binding.layoutHome.tabsLayout.getTabAt(0)?.icon = iconChat
            }
            1 -> {
                val iconWalletG =
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_wallet
                    )
                iconWalletG?.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.gray
                    ), PorterDuff.Mode.MULTIPLY
                )
                binding.layoutHome.tabsLayout.getTabAt(1)?.icon = iconWalletG
            }
            2 -> {
                val iconBrainG =
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_knowledge
                    )
                iconBrainG?.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.gray
                    ), PorterDuff.Mode.MULTIPLY
                )
                // Uses tabItem rather than a fixed index, because in the two-tab set this case
                // handles position 1.
                tabItem?.icon = iconBrainG
            }
            3 -> {
                val iconglobeG =
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_globe
                    )
                iconglobeG?.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.gray
                    ), PorterDuff.Mode.MULTIPLY
                )
                binding.layoutHome.tabsLayout.getTabAt(3)?.icon = iconglobeG
            }
            4 -> {
                val hrms =
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_target_new
                    )
                hrms?.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.gray
                    ), PorterDuff.Mode.MULTIPLY
                )
                binding.layoutHome.tabsLayout.getTabAt(4)?.icon = hrms
            }
        }

    }

    /**
     * Uses the same position mapping as onTabUnselected, with an orange tint. Cases 1, 2 and 3
     * also show their one-time hint the first time they are selected; cases 0 and 4 show none
     * here.
     */
    override fun onTabSelected(tabItem: TabLayout.Tab?) {
        when (if (binding.layoutHome.tabsLayout.tabCount == 2 && tabItem?.position == 1) 2 else tabItem?.position) {
            0 -> {
                val iconChat =
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.chat_gray
                    )
                iconChat?.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.orange
                    ), PorterDuff.Mode.MULTIPLY
                )
                binding.layoutHome.tabsLayout.getTabAt(0)?.icon = iconChat
            }
            1 -> {
                val iconWalletG =
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_wallet
                    )
                iconWalletG?.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.orange
                    ), PorterDuff.Mode.MULTIPLY
                )
                binding.layoutHome.tabsLayout.getTabAt(1)?.icon = iconWalletG
                showGuideScreen(Constants.GD_SALARY, 1)
            }
            2 -> {
                val iconBrainG =
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_knowledge
                    )
                iconBrainG?.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.orange
                    ), PorterDuff.Mode.MULTIPLY
                )
                tabItem?.icon = iconBrainG
                // Passes the real position, 2 in the five-tab set and 1 in the two-tab set, so the
                // hint circles the tab that was tapped. tabItem is non-null here, because a null
                // tab produces a null key that matches no case.
                showGuideScreen(Constants.GD_KNOWLEDGE, tabItem!!.position)
            }
            3 -> {
                val iconglobeG =
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_globe
                    )
                iconglobeG?.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.orange
                    ), PorterDuff.Mode.MULTIPLY
                )
                binding.layoutHome.tabsLayout.getTabAt(3)?.icon = iconglobeG
                // The News tab at position 3 uses the GD_HOME hint text.
                showGuideScreen(Constants.GD_HOME, 3)
            }
            4 -> {
                val hrms =
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_target_new
                    )
                hrms?.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.orange
                    ), PorterDuff.Mode.MULTIPLY
                )
                binding.layoutHome.tabsLayout.getTabAt(4)?.icon = hrms
            }
        }

    }

    /**
     * A fragment on the back stack, such as AboutFragment opened from the drawer, is popped first,
     * and the press ends there.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.popBackStackImmediate()) return
        // A second press within two seconds sends the home intent, which moves to the launcher,
        // and then finishes this activity.
        if (doubleBackToExitPressedOnce) {
            val startMain = Intent(Intent.ACTION_MAIN)
            startMain.addCategory(Intent.CATEGORY_HOME)
            startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(startMain)
            finish()
        } else {
            doubleBackToExitPressedOnce = true
            UserInterfaceUtils.showToast(this, "Press back again to exit")
        }
        // Posted on every press that reaches this point, so the flag returns to false 2000 ms
        // after the warning press. A press after that only warns again.
        Handler().postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
    }

    /**
     * Closes the progress dialog and shows msg from the presenter as a toast.
     */
    override fun notify(msg: String?) {
        mProgress.dismissDialog("Home")
        UserInterfaceUtils.showToast(this, msg)
    }

    /**
     * handleErrors comes from BaseActivity; the generic error toast appears only when it returns
     * false.
     */
    override fun onError(t: Throwable) {
        mProgress.dismissDialog("Home")
        if (!handleErrors(t))
            UserInterfaceUtils.showToast(this, resources.getString(R.string.error_msg))
    }


    /**
     * Presenter callback carrying the fetched profile. It stores the fields, then checks for a
     * newer version, prompts about Aadhaar status, and finally rebuilds the tabs for the stored
     * SP_EMP_ACTIVE value.
     */
    override fun gotProfileDetail(
        empFirstName: String,
        empMiddleName: String,
        empLastName: String,
        empPhone: String,
        empAadhar: String,
        empDob: String,
        empPan: String,
        empPhoto: String,
        empEmail: String,
        empCode: String,
        empDoj: String,
        empLocation: String,
        empPfno: String,
        empUanno: String,
        empEsicno: String,
        empStatus: String,
        empClientName: String,
        empDesignation: String,
        version: String,
        empActive: String,
        companyId: String,
        empAadharStatus: String,
        onRoll: String
    ) {
        // Dismissed before any of the dialogs below can appear.
        mProgress.dismissDialog("Home")

        addPref(this@HomeActivity, SP_FIRST_NAME, empFirstName)
        addPref(this@HomeActivity, SP_LAST_NAME, empLastName)
        addPref(this@HomeActivity, SP_PHONE, empPhone)
        addPref(this@HomeActivity, SP_AADHAR, empAadhar)
        addPref(this@HomeActivity, SP_BIRTH, empDob)
        addPref(this@HomeActivity, SP_PAN, empPan)
        addPref(this@HomeActivity, SP_HEADER_PHOTO, empPhoto)
        addPref(this@HomeActivity, SP_EMP_EMAIL, empEmail)
        addPref(this@HomeActivity, SP_EMP_CODE, empCode)
        addPref(this@HomeActivity, SP_CLIENT, empClientName)
        addPref(this@HomeActivity, SP_EMP_DESIGNATION, empDesignation)
        addPref(this@HomeActivity, SP_EMP_DOJ, empDoj)
        addPref(this@HomeActivity, SP_EMP_LOCATION, empLocation)
        addPref(this@HomeActivity, SP_EMP_PFNO, empPfno)
        addPref(this@HomeActivity, SP_UANNO, empUanno)
        addPref(this@HomeActivity, SP_EMP_ESICNO, empEsicno)
        addPref(this@HomeActivity, SP_EMP_STATUS_JOB, empStatus)
        addPref(this@HomeActivity, SP_ON_ROLL, onRoll)
        // Sends a local broadcast with the action "download" after the profile fields above have
        // been stored.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("download"))
        // An empty version keeps the stored one, so the check below compares against the last
        // non-empty value.
        if (version.isNotEmpty())
            addPref(this@HomeActivity, SP_VERSION, version)

        // Written before the tab check at the end, which reads it back from preferences.
        addPref(this@HomeActivity, SP_EMP_ACTIVE, empActive)
        addPref(this@HomeActivity, SP_COMPANY_ID, companyId)
        addPref(this@HomeActivity, SP_EMP_AADHAR_STATUS, empAadharStatus)

        // Compares the stored version as a decimal number, not part by part: "1.25" gives 1.25 >
        // 1.24 and shows the dialog, "1.3" gives 1.3 > 1.24 and shows it, but "1.100" gives 1.1
        // and does not. A stored version that is no number ("" or "1.2.5") shows no dialog. The
        // dialog cannot be cancelled, so OK is the only way out and it opens the store.
        if (BuildConfig.VERSION_NAME.toFloat() < (getPref(this, SP_VERSION).toFloatOrNull() ?: 0f)) {
            val dialog =
                AlertDialog.Builder(this@HomeActivity)
            dialog.setTitle(this.getString(R.string.title_update))
            dialog.setCancelable(false)
            dialog.setMessage(this.getString(R.string.msg_update))
            dialog.setPositiveButton(
                "OK"
            ) { dialog, which ->
                gotoPlayStore()
                dialog.dismiss()
            }
            dialog.show()
        }

        // Only "0" and "1" prompt. For "0", OK opens UpdateAadharCardActivity; for "1", it opens
        // UpdateProfileActivity. Any other status shows no dialog.
        if (empAadharStatus == "0") {
            UserInterfaceUtils.showConfirmationDialog(
                this@HomeActivity,
                this@HomeActivity.getString(R.string.title_confirm),
                this@HomeActivity.getString(R.string.aadhar_empty_message),
                this@HomeActivity.getString(R.string.ok),
                "",
                positiveButtonForStatus0(), null
            )
        } else if (empAadharStatus == "1") {
            UserInterfaceUtils.showConfirmationDialog(
                this@HomeActivity,
                this@HomeActivity.getString(R.string.title_confirm),
                this@HomeActivity.getString(R.string.aadhar_under_process),
                this@HomeActivity.getString(R.string.ok),
                "",
                positiveButtonForStatusProcessing(), null
            )
        }

        // Cleared before the tab check, so later onResume calls run their own tab check instead of
        // skipping it.
        addPref(this@HomeActivity, "isFromLoginForActive", false)
        // Same rules as onResume: a rebuild happens only when the tab count does not match the
        // stored status, so a repeated callback with the same status keeps the current tabs.
        // Example: after the login path the strip has 0 tabs, and 0 != 5 builds the full set.
        if (getPref(this, SP_EMP_ACTIVE) != "D") {
            if (binding.layoutHome.tabsLayout.tabCount != 5) {
                fragmentAdapter = FragmentAdapter(supportFragmentManager)
                fragmentAdapter.addFragment(MsgFragment(), "Msg")
                fragmentAdapter.addFragment(DownloadsFragment(), "FAQ")
                fragmentAdapter.addFragment(KnowledgeFragment(), "Knowledge")
                fragmentAdapter.addFragment(NewsFeedFragment(), "News")
                fragmentAdapter.addFragment(HrmsFragment(), "hrms")

                setUpTab()
            }
        } else if (getPref(this, SP_EMP_ACTIVE) == "D" || getPref(this, SP_EMP_ACTIVE) == "d") {
            if (binding.layoutHome.tabsLayout.tabCount != 2) {
                fragmentAdapter = FragmentAdapter(supportFragmentManager)
                fragmentAdapter.addFragment(MsgFragment(), "Msg")
                fragmentAdapter.addFragment(KnowledgeFragment(), "Knowledge")

                setUpTab()
            }
        }
    }

    /**
     * Used for status "1": OK opens UpdateProfileActivity.
     */
    private fun positiveButtonForStatusProcessing(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { _, _ ->
            startActivity(Intent(this, UpdateProfileActivity::class.java))
        }
    }

    /**
     * Used for status "0": OK opens UpdateAadharCardActivity with the extra "flag" set to
     * "aadhar".
     */
    private fun positiveButtonForStatus0(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { _, _ ->
            val intent = Intent(this, UpdateAadharCardActivity::class.java)
            intent.putExtra("flag", "aadhar")
            startActivity(intent)
        }
    }

    /**
     * Tries the market scheme first. If no app can handle it, startActivity throws
     * ActivityNotFoundException and the web store page opens instead.
     */
    private fun gotoPlayStore() {
        try {
            startActivity(rateIntentForUrl("market://details"))
        } catch (e: ActivityNotFoundException) {
            startActivity(rateIntentForUrl("https://play.google.com/store/apps/details"))
        }

    }

    private fun rateIntentForUrl(url: String): Intent {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(String.format("%s?id=%s", url, packageName))
        )
        // NO_HISTORY keeps the store screen out of the history once the user leaves it.
        // MULTIPLE_TASK together with NEW_DOCUMENT opens it as a separate document task.
        val flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        intent.addFlags(flags)
        return intent
    }

    override fun reloadOnConnectionFailure() {

    }

    /**
     * Shows a one-time showcase around the tab at index, with text chosen by gdKey. The flag is
     * saved before the overlay is built, so each key shows at most once. An unknown key still
     * shows the overlay, but with empty texts.
     */
    private fun showGuideScreen(gdKey: String, index: Int) {
        if (!getPrefBoolean(this@HomeActivity, gdKey)) {
            addPref(this@HomeActivity, gdKey, true)
            // The tab layout's first child holds the tab views in position order, so index selects
            // the tab at that position.
            val view = binding.layoutHome.tabsLayout.getChildAt(0) as ViewGroup
            val target = view.getChildAt(index)
            var message = ""
            var header = ""
            when (gdKey) {
                Constants.GD_HOME -> {
                    message = "Get the latest update from your organization "
                    header = "Home"
                }
                Constants.GD_KNOWLEDGE -> {
                    message = "Know more about PF Transfer, PF Withdrawl, UAN Activation and more under Knowledge Centre"
                    header = "Knowledge Center"
                }
                Constants.GD_QUERY -> {
                    message = "Tell us your queries using the Chat Icon and Get in touch with Team Mitra"
                    header = "Query"
                }
                Constants.GD_SALARY-> {
                    message = "All Important Documents:  Salary Slips, ESIC TIC, ESIC Medical Card are available here"
                    header = "Salary Slip"
                }
                else -> {
                    message = ""
                    header = ""
                }
            }
            ProjectShowcase
                .from(this@HomeActivity)
                .setListener { }
                .setContentView(R.layout.activity_showcase_home)
                .setMessage(R.id.tvMessage, message)
                .setMessage(R.id.tvHeader, header)
                .setFitsSystemWindows(true)
                .on(target)
                .addCircle()
                .withBorder()
                .show()
        }
    }


    /**
     * Handles drawer menu ids; any other id only closes the drawer.
     */
    private fun displaySelectedScreen(itemId: Int) {

        when (itemId) {

            R.id.nav_center -> startActivity(
                Intent(
                    this,
                    KnowledgeTransferActivity::class.java
                )
            )

            R.id.nav_logout -> {
                logOut()
            }

            // Added over android.R.id.content and put on the back stack, so the next back press
            // pops it through popBackStackImmediate in onBackPressed.
            R.id.nav_about -> supportFragmentManager.beginTransaction()
                .add(android.R.id.content, AboutFragment()).addToBackStack(null).commit()
        }

        // Runs for every item, including logout, whose confirmation dialog is already showing by
        // then.
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.closeDrawer(GravityCompat.START)
    }

    /**
     * Asks for confirmation. The dialog cannot be cancelled, so it closes only through Yes or No.
     */
    private fun logOut() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle("Confirm")
        alertDialogBuilder.setMessage("Are you sure you want to log out?")
        alertDialogBuilder.setCancelable(false)
        // Yes wipes the stored preferences through clearAll before switching to the login screen.
        alertDialogBuilder.setPositiveButton("Yes") { _, _ ->

            clearAll(this)

            // NEW_TASK with CLEAR_TASK empties this task, so pressing back on the login screen
            // does not return here.
            val switchActivityIntent = Intent(this, LoginActivity::class.java)
            switchActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            switchActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(switchActivityIntent)
            finish()

        }
        alertDialogBuilder.setNegativeButton("No") { dialog, _ ->
            dialog.dismiss()
        }
        alertDialogBuilder.show()
    }

    /**
     * Returning true marks the item as handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        displaySelectedScreen(item.itemId)
        return true
    }

    /**
     * Called once from onCreate. The header text and picture come from preferences at that moment
     * and are not refreshed by gotProfileDetail.
     */
    private fun setUpDrawer() {
        setSupportActionBar(binding.layoutHome.toolbar)
        navigationView = findViewById(R.id.nav_view)
        val header = navigationView.getHeaderView(0)
        val tvDrawerLoggerName = header.findViewById<TextView>(R.id.tvDrawerLoggerName)
        val tvDrawerEmpId = header.findViewById<TextView>(R.id.tvDrawerEmpId)
        val ivProfile = header.findViewById<ImageView>(R.id.ivProfile)
        val dashboardPic = header.findViewById<CircleImageView>(R.id.civDashboardPic)
        tvDrawerLoggerName.text =
            String.format(
                "%s %s",
                getPref(this, SP_FIRST_NAME),
                getPref(this, SP_LAST_NAME)
            )
        tvDrawerEmpId.text = getPref(this, SP_EMP_CODE)

        // Opens the profile screen and closes the drawer behind it.
        ivProfile.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    ProfileActivity::class.java
                )
            )
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }

        Glide.with(this)
            .load(getPref(this@HomeActivity, SP_HEADER_PHOTO)).apply {
                into(dashboardPic)
            }


        navigationView.setNavigationItemSelectedListener(this)
    }

    /**
     * Checks only CAMERA. If it is granted, the method returns true and requests nothing.
     * Otherwise it asks for CAMERA and READ_EXTERNAL_STORAGE together with code 100 and returns
     * false.
     */
    fun checkPermission(): Boolean {
        val pCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        if (pCamera == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE),
            CAMERA_PERMISSION_CODE
        )
        return false
    }

    /**
     * Treats every request code the same way. Empty grantResults counts as success, so nothing
     * else happens.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        var result: Boolean = true
        if (grantResults.isNotEmpty()) {
            // A single denial is enough to mark the whole request as failed.
            for (x in grantResults) {
                if (x != PackageManager.PERMISSION_GRANTED) {
                    result = false
                    break
                }
            }
        }
        if (!result) {
            var neverAskAgain = false
            // Rationale true means a plain denial, which is only logged. Rationale false while the
            // permission is still not granted is treated as never ask again. Example: CAMERA
            // granted and storage permanently denied gives result false, and storage sets
            // neverAskAgain.
            for (permission in permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    Log.e("denied", permission);
                } else {
                    if (ActivityCompat.checkSelfPermission(
                            this,
                            permission
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        //allowed
                        Log.e("allowed", permission);
                    } else {
                        //set to never ask again
                        Log.e("set to never ask again", permission);
                        neverAskAgain = true
                    }
                }
            }
            // Back and outside taps cannot dismiss this dialog. Settings opens this app's details
            // page, and Cancel does nothing.
            if (neverAskAgain) {
                androidx.appcompat.app.AlertDialog.Builder(this@HomeActivity)
                    .setTitle("Permissions Required")
                    .setMessage(
                        "You have forcefully denied some of the required permissions " +
                                "for this action. Please open settings, go to permissions and allow them."
                    )
                    .setPositiveButton(
                        "Settings",
                        DialogInterface.OnClickListener { dialog, which ->
                            val intent = Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", packageName, null)
                            )
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        })
                    .setNegativeButton(
                        "Cancel",
                        DialogInterface.OnClickListener { dialog, which -> })
                    .setCancelable(false)
                    .create().show()
            }
        }
    }
}
