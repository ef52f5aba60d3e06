package com.mivovo.mitra.libscratch

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.dewinjm.monthyearpicker.MonthYearPickerDialogFragment
import com.mivovo.mitra.activities.NoConnectionActivity
import com.mivovo.mitra.utils.*
import com.srx.widget.PullCallback
import com.srx.widget.PullToLoadView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class LibUtilsScratchTest {
    @Test
    fun all() {
        val ctrl = Robolectric.buildActivity(NoConnectionActivity::class.java).setup()
        val a = ctrl.get()
        assertTrue(FileUtils.getHiddenFilePath("Update", "x.png").startsWith(a.filesDir.absolutePath))
        FileUtils.createHiddenFile("Update", "x.png").writeText("hi")
        assertTrue(java.io.File(a.filesDir, "Update/x.png").exists())
        FileUtils.deleteHiddenFolder("Update")
        assertFalse(java.io.File(a.filesDir, "Update").exists())
        println("CAM " + FileUtils.createFile("camera.jpeg").absolutePath + " vs " + com.mivovo.mitra.Constants.CAMERA_PIC_FILE_PATH)
        assertEquals(com.mivovo.mitra.Constants.CAMERA_PIC_FILE_PATH, FileUtils.createFile("camera.jpeg").absolutePath)
        assertEquals("900150983cd24fb0d6963f7d28e17f72", EncryptionUtils.md5("abc"))
        assertEquals("3", DateTimeUtils.getMonth("March 2024"))
        assertEquals("2024", DateTimeUtils.getYear("March 2024"))
        assertEquals("March", DateTimeUtils.getMonthName(2))
        assertEquals("Mar 05", DateTimeUtils.getDateTime("MMM dd", "2020-03-05 14:07:00", "yyyy-MM-dd HH:mm:ss"))
        assertEquals("", SharedPreferencesHelper.getPref(a, "nope"))
        SharedPreferencesHelper.addPref(a, "k", "v"); assertEquals("v", SharedPreferencesHelper.getPref(a, "k"))
        println("NET " + NetworkUtil.isNetworkAvailable(a))

        val p = UserInterfaceUtils.initProgress(a)
        p.showDialog("t"); p.showDialog("t")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        p.dismissDialog("never")
        p.dismissDialog("t")
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        p.showDialog("u")
        ctrl.pause().stop().destroy()
        p.dismissDialog("u")
        p.showDialog("v")

        // picker
        val fa = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val max = Calendar.getInstance().apply { clear(); set(2024, 2, 1) }.timeInMillis
        val min = Calendar.getInstance().apply { clear(); set(1900, 0, 1) }.timeInMillis
        val picker = MonthYearPickerDialogFragment.getInstance(5, 2024, min, max)
        picker.show(fa.supportFragmentManager, null)
        var got: Pair<Int, Int>? = null
        picker.setOnDateSetListener { y, m -> got = y to m }
        shadowOf(Looper.getMainLooper()).idle()
        val dlg = ShadowAlertDialog.getLatestAlertDialog()
        val pickers = ArrayList<NumberPicker>()
        fun walk(v: View) { if (v is NumberPicker) pickers.add(v) else if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(dlg.window!!.decorView)
        println("PICK month=${pickers[0].value} ${pickers[0].minValue}..${pickers[0].maxValue} year=${pickers[1].value} ${pickers[1].minValue}..${pickers[1].maxValue}")
        dlg.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2024 to 2, got)

        // pull to load
        val ptl = PullToLoadView(fa)
        fa.setContentView(ptl, FrameLayout.LayoutParams(-1, -1))
        val calls = ArrayList<String>()
        var loading = false
        val items = ArrayList<String>()
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context).apply { minHeight = 50 }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) { (holder.itemView as TextView).text = items[position] }
            override fun getItemCount() = items.size
        }
        ptl.recyclerView.layoutManager = LinearLayoutManager(fa)
        ptl.recyclerView.adapter = adapter
        ptl.isLoadMoreEnabled(true)
        ptl.setPullCallback(object : PullCallback {
            override fun onLoadMore() { calls.add("more") }
            override fun onRefresh() { calls.add("refresh") }
            override fun isLoading() = loading
            override fun hasLoadedAllItems() = false
        })
        ptl.initLoad()
        assertEquals(listOf("refresh"), calls)
        items.addAll(listOf("a", "b", "c")); adapter.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("refresh"), calls) // still loading
        ptl.setComplete()
        items.add("d"); adapter.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idle()
        println("PTL calls=$calls")
        assertEquals(listOf("refresh", "more"), calls)
    }
}
