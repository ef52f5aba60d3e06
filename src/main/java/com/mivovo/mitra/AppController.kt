/*
 * Application subclass that keeps a GoogleAnalytics instance created in onCreate and hands out one
 * lazily built Tracker. It also installs a process-wide uncaught exception handler. On a crash the
 * handler checks connectivity: with a network it relaunches HomeActivity as a fresh task and exits
 * with status 1, and without one it opens NoConnectionActivity and kills the process.
 */
package com.mivovo.mitra

import android.app.Application
import android.content.Intent
import android.os.Process
import com.mivovo.mitra.activities.HomeActivity
import com.mivovo.mitra.activities.NoConnectionActivity
import com.mivovo.mitra.utils.NetworkUtil
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import kotlin.system.exitProcess

class AppController : Application() {
    private var sAnalytics: GoogleAnalytics? = null
    private var sTracker: Tracker? = null


    /**
     * Synchronized so that concurrent first calls build only one Tracker. If called before
     * onCreate has set sAnalytics, it returns null, leaves sTracker null and tries again on the
     * next call.
     */
    @Synchronized
    fun getDefaultTracker(): Tracker? {
        if (sTracker == null) {
            sTracker = sAnalytics?.newTracker(R.xml.global_tracker)
        }
        return sTracker
    }

    override fun onCreate() {
        super.onCreate()
        sAnalytics = GoogleAnalytics.getInstance(this)

        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            if (NetworkUtil.isNetworkAvailable(applicationContext)) {
                handleCrashes(thread, e)
            } else {
                val intent = Intent(applicationContext, NoConnectionActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                applicationContext.startActivity(intent)
                Process.killProcess(Process.myPid())
            }
        }
    }

    private fun handleCrashes(thread: Thread, e: Throwable) {
        val intent = Intent(applicationContext, HomeActivity::class.java)
        // CLEAR_TASK only takes effect together with NEW_TASK, so the relaunched HomeActivity
        // starts on an empty task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)

        //This will stop your application and take out from it.
        exitProcess(1)
    }
}
