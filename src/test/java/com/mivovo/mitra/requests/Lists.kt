package com.mivovo.mitra.requests

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.mivovo.mitra.R
import com.mivovo.mitra.TestBackend
import com.mivovo.mitra.TestBackend.text
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/** Steps the asset and reimbursement tests share: the tab screens, their day-grouped lists, requests sent by another user's app. */
object Lists {
    val today: String get() = SimpleDateFormat("dd MMM yyyy", Locale.US).format(Date())

    /** Runs the main looper [ms] on, so posted frames (layout, spinner selection) happen. */
    fun settle(ms: Long = 300) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The rows the list's adapter makes, each bound (whatever fits on screen). */
    fun rows(list: RecyclerView): List<View> {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
        }
    }

    /** A day-grouped list (item_approval rows): day -> the rows of that day, newest first. */
    fun days(list: RecyclerView): Map<String, List<View>> =
        rows(list).associate { it.text(R.id.tvLogDate) to rows(it.findViewById(R.id.rvApproval)) }

    /** Builds the two-tab screen [A], shows tab [page] and waits for its list fragment [F] to get its answer. */
    fun <A : Activity, F : Fragment> tab(screen: Class<A>, page: Int, fragment: Class<F>): Pair<A, F> {
        val activity = Robolectric.buildActivity(screen).setup().get()
        activity.findViewById<ViewPager>(R.id.viewPager).currentItem = page
        shadowOf(Looper.getMainLooper()).idle()
        val tab = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance(fragment).first()
        waitForList(tab.requireView())
        return activity to tab
    }

    /** Waits until a fragment_asset_request view shows rows or its "no records" text. */
    fun waitForList(root: View) {
        val list = root.findViewById<RecyclerView>(R.id.rvAssetRequest)
        val none = root.findViewById<View>(R.id.tvNoRecords)
        TestBackend.waitFor { list.adapter!!.itemCount > 0 || none.visibility == View.VISIBLE }
    }

    /** Sends [fields] to the server's [path] as a form, as another user's app would. */
    fun send(path: String, vararg fields: Pair<String, String>) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        fields.forEach { body.addFormDataPart(it.first, it.second) }
        val request = Request.Builder().url(TestBackend.server.baseUrl() + path).post(body.build()).build()
        OkHttpClient().newCall(request).execute().use { check(it.body!!.string().contains("\"code\":1")) { path } }
    }
}
