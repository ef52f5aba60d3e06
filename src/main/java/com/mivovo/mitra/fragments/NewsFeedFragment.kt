/*
 * Shows a paged news feed in a pull-to-refresh list, or a web page in its place when the
 * SP_ON_ROLL preference is "1". The pull view's callbacks drive loadData, which asks PostPresenter
 * for a page. The presenter answers through showPosts, notify or onError, and each of these clears
 * isLoaded and completes the pull view. pageId and canLoadMore carry paging state between those
 * calls, and a refresh resets them. Like changes go out through likeORUnlike from the adapter and
 * come back in as local broadcasts that update the adapter in place.
 */
package com.mivovo.mitra.fragments

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.adapter.NewsFeedAdapter
import com.mivovo.mitra.databinding.FragmentNewsFeedBinding
import com.mivovo.mitra.interfaces.IPost
import com.mivovo.mitra.pojo.NewsFeedPojo
import com.mivovo.mitra.presenters.PostPresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils
import com.srx.widget.PullCallback

class NewsFeedFragment : BaseFragment(), IPost, NewsFeedAdapter.NewsFeedListener {

    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentNewsFeedBinding? = null
    private lateinit var newsAdapter: NewsFeedAdapter
    private lateinit var postPresenter: PostPresenter
    private lateinit var mProgress: CustomProgress
    /**
     * canLoadMore turns false once a page comes back empty and is reset only by a pull-to-refresh.
     * isLoaded is set in loadData and cleared in showPosts, notify and onError, and is what
     * isLoading reports to the pull view.
     */
    private var canLoadMore = true
    /**
     * Reported to the pull view by hasLoadedAllItems; onRefresh resets it to false.
     */
    private var hasLoadedAll = false
    /**
     * Page asked for by the next load. It starts at 0, goes back to 0 on refresh, and takes the
     * pId that showPosts receives with each non-empty page.
     */
    private var pageId : Int = 0
    private var isLoaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentNewsFeedBinding.inflate(inflater, container, false)
        // Progress, adapter and list setup run only while attached to an activity, because they
        // need requireActivity.
        if (activity != null) {
            mProgress = UserInterfaceUtils.initProgress(requireActivity())
            newsAdapter = NewsFeedAdapter(requireActivity(), ArrayList(), this@NewsFeedFragment)
            binding.pullToLoadView.recyclerView?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            // A new LinearLayoutManager defaults to vertical, so the dividers match the vertical
            // list set above.
            val dividerItemDecoration = DividerItemDecoration(
                binding.pullToLoadView.recyclerView?.context,
                LinearLayoutManager(requireActivity()).orientation
            )
            binding.pullToLoadView.recyclerView?.addItemDecoration(dividerItemDecoration)
            binding.pullToLoadView.recyclerView?.adapter = newsAdapter
            //region Webview
            if (SharedPreferencesHelper.getPref(activity, Constants.SP_ON_ROLL) == "1") {
                binding.webviewPosts.visibility = View.VISIBLE
                initWebView(binding.webviewPosts)
                binding.pullToLoadView.recyclerView?.visibility = View.GONE
            } else {
                binding.webviewPosts.visibility = View.GONE
                binding.pullToLoadView.recyclerView?.visibility = View.VISIBLE
            }
            //endregion
        }

        // The presenter reports back through this fragment's IPost methods.
        postPresenter = PostPresenter(this)
        binding.pullToLoadView.isLoadMoreEnabled(true)
        binding.pullToLoadView.setPullCallback(object : PullCallback {
            override fun onLoadMore() {
                // Example: after a page arrives with pId 3, pageId is 3 and the next scroll loads
                // page 3. Once a page comes back empty, scrolling only completes the pull view and
                // sends no request.
                if (canLoadMore) {
                    loadData(pageId)
                } else {
                    binding.pullToLoadView.setComplete()
                }
            }

            override fun onRefresh() {
                // Clears the shown posts and the paging state before reloading from page 0. The
                // load runs 1000 ms later through a Handler on the current thread's looper.
                newsAdapter.clearData()
                hasLoadedAll = false
                pageId = 0
                canLoadMore = true
                Handler().postDelayed({
                    loadData(pageId)
                }, 1000)
            }

            override fun isLoading(): Boolean {
                return isLoaded
            }

            override fun hasLoadedAllItems(): Boolean {
                return hasLoadedAll
            }
        })

        // Starts the pull view's initial load.
        binding.pullToLoadView.initLoad()

        context?.let {
            // Listens for local "LikeUnlikeEvent" broadcasts and is unregistered in onDestroyView.
            LocalBroadcastManager.getInstance(it).registerReceiver(mMsgReceiver,
                IntentFilter("LikeUnlikeEvent")
            )
        }

        return binding.root

    }

    /**
     * Applies a like change to the matching post in the adapter. A missing postId extra throws at
     * the !!, and a missing count extra reaches the adapter as the text "null", because toString
     * is called on a null String?.
     */
    private val mMsgReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            newsAdapter.updateLikeStatus(intent.getStringExtra("postId")!!,
                intent.getBooleanExtra("isLiked", false),
                intent.getStringExtra("likeCount").toString(),
                intent.getStringExtra("commentCount").toString())
        }
    }

    /**
     * Repeats the SP_ON_ROLL check on every resume, so a changed preference switches the view, and
     * a value of "1" loads the page again.
     */
    override fun onResume() {
        super.onResume()
        //region Webview
        if (SharedPreferencesHelper.getPref(activity, Constants.SP_ON_ROLL) == "1") {
            binding.webviewPosts.visibility = View.VISIBLE
            initWebView(binding.webviewPosts)
            binding.pullToLoadView.recyclerView?.visibility = View.GONE
        } else {
            binding.webviewPosts.visibility = View.GONE
            binding.pullToLoadView.recyclerView?.visibility = View.VISIBLE
        }
        //endregion
    }

    //region Webview
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(webView: WebView) {
        // The progress dialog opened under the key "show" closes when the page finishes loading,
        // or in the catch block if setup throws.
        try {
            mProgress.showDialog("show")
            val webSettings: WebSettings = webView.settings
            webSettings.javaScriptCanOpenWindowsAutomatically = true
            webSettings.setSupportMultipleWindows(true)
            webSettings.builtInZoomControls = false
            webSettings.javaScriptEnabled = true // enable javascript

            // enable database and DOM storage APIs
            webSettings.databaseEnabled = true
            webSettings.domStorageEnabled = true

            webSettings.setGeolocationEnabled(true)
            webSettings.saveFormData = false
            webSettings.savePassword = false

            // set webview priority to HIGH
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)

            // set plugin state to ON
            webSettings.pluginState = WebSettings.PluginState.ON
            webSettings.setGeolocationEnabled(true)
            webView.webViewClient = WebViewClient()
            // This client replaces the one set on the line before; its only work is closing the
            // progress dialog when a page finishes.
            webView.webViewClient = object: WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    mProgress.dismissDialog("show")
                }
            }
            webView.loadUrl(Constants.POST_URL)
        } catch (e: Exception) {
            mProgress.dismissDialog("show")
            Log.e("POSTS", "Error configuring web view:\n" + e.stackTrace)
        }
    }
    //endregion

    override fun onDestroyView() {
        super.onDestroyView()
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(
                mMsgReceiver
            )
        }
    }

    override fun onLikeUnlikePost() {

    }
    /**
     * Marks a load as pending so that isLoading reports true, then requests page pageId with the
     * stored user id and SP_ON_ROLL value. When detached, no request is sent and isLoaded stays
     * true until a later callback clears it.
     */
    fun loadData(pageId: Int) {
        isLoaded = true
        if (activity != null)
        postPresenter.getPost(SharedPreferencesHelper.getPref(requireActivity(), Constants.SP_USERID), pageId,SharedPreferencesHelper.getPref(requireActivity(),Constants.SP_ON_ROLL))
    }

    /**
     * Repeats the request for the current pageId and leaves isLoaded as it is.
     */
    override fun reloadOnConnectionFailure() {
        postPresenter.getPost(SharedPreferencesHelper.getPref(requireActivity(), Constants.SP_USERID), pageId,SharedPreferencesHelper.getPref(requireActivity(),Constants.SP_ON_ROLL))
    }

    /**
     * Ends the pending load and shows the presenter's message as a toast.
     */
    override fun notify(message: String?) {
        isLoaded = false
        binding.pullToLoadView.setComplete()
        UserInterfaceUtils.showToast(requireActivity(), message)
    }


    /**
     * Hands the page to the adapter and ends the pending load. It then moves pageId to pId, or,
     * for an empty page, stops further loads until a refresh.
     */
    override fun showPosts(postList: ArrayList<NewsFeedPojo>, pId: Int) {
        newsAdapter.updateAdapter(postList)
        isLoaded = false
        binding.pullToLoadView.setComplete()
        if (postList.size > 0) {
            pageId = pId
        } else {
            canLoadMore = false
        }
    }

    /**
     * Called from the adapter; the presenter sends the like toggle with this post id and the
     * stored user id.
     */
    override fun likeORUnlike(postId: String) {
        postPresenter.likeORUnlikePost(postId, SharedPreferencesHelper.getPref(requireActivity(), Constants.SP_USERID))
    }


    /**
     * For request code 1 the toast shows "true" or "false" from the isLiked extra, or "null" when
     * no result Intent came back.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            val returnValue = data?.getBooleanExtra("isLiked", false)
            UserInterfaceUtils.showToast(requireActivity(), returnValue.toString())
        }
    }

    /**
     * The generic error toast appears only when handleErrors returns false and the fragment is
     * still attached.
     */
    override fun onError(t: Throwable) {
        isLoaded = false
        binding.pullToLoadView.setComplete()
        if (!handleErrors(t) && activity != null) UserInterfaceUtils.showToast(requireActivity(), resources.getString(R.string.error_msg))
    }

 }
