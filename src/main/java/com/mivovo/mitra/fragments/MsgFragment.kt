/*
 * Shows the signed-in user's chats in a RecyclerView and opens either a single chat or the
 * new-query screen. onCreateView builds the adapter, divider, layout manager and presenter.
 * onResume then opens the "all_chats" progress dialog and asks AllChatsPresenter for the list,
 * using the user id saved in shared preferences. The presenter answers through the IAllChats
 * callbacks: gotChats replaces the adapter data, while notify and onError close the dialog and
 * show either the empty image or a toast. Row taps come back through AllChatsListener.onChatCliked
 * and start SingleChatActivity.
 */
package com.mivovo.mitra.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.activities.NewQueryActivity
import com.mivovo.mitra.activities.NoConnectionActivity
import com.mivovo.mitra.activities.SingleChatActivity
import com.mivovo.mitra.adapter.AllChatsAdapter
import com.mivovo.mitra.databinding.FragmentMsgBinding
import com.mivovo.mitra.interfaces.IAllChats
import com.mivovo.mitra.pojo.gson.GetAllChat.AllChatData
import com.mivovo.mitra.presenters.AllChatsPresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.NetworkUtil
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils

class MsgFragment : BaseFragment(), IAllChats, AllChatsAdapter.AllChatsListener {
    private lateinit var mProgress: CustomProgress
    private var _binding: FragmentMsgBinding? = null
    /**
     * Reading binding before onCreateView sets _binding throws, so it may only be used while the
     * view exists.
     */
    private val binding get() = _binding!!
    private lateinit var allChatsPresenter: AllChatsPresenter
    private lateinit var allChatsAdapter: AllChatsAdapter
    private lateinit var layoutManager: LinearLayoutManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMsgBinding.inflate(inflater, container, false)

        // The progress dialog, adapter, layout manager and presenter are assigned only inside this
        // check, yet onResume, notify and gotChats use them without checking, so they depend on
        // this block having run.
        if (activity != null) {
            mProgress = UserInterfaceUtils.initProgress(requireActivity())
            allChatsAdapter = AllChatsAdapter(requireActivity(), arrayListOf(), this)
            layoutManager = LinearLayoutManager(requireActivity())
            binding.rvAllChats.layoutManager = layoutManager

            // The divider takes the layout manager's orientation, which is vertical by default, so
            // a line is drawn between stacked rows.
            val dividerItemDecoration =
                DividerItemDecoration(
                    binding.rvAllChats.context,
                    layoutManager.orientation
                )
            binding.rvAllChats.addItemDecoration(dividerItemDecoration)
            binding.rvAllChats.adapter = allChatsAdapter
            allChatsPresenter = AllChatsPresenter(this)
        }

        binding.fabQuery.setOnClickListener {
            // Connectivity is checked at tap time; with no network, NoConnectionActivity opens
            // instead of the query form.
            if (NetworkUtil.isNetworkAvailable(requireContext()))
                startActivity(Intent(activity, NewQueryActivity::class.java))
            else
                startActivity(Intent(activity, NoConnectionActivity::class.java))
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The "all_chats" tag pairs this dialog with the dismissDialog calls in notify, gotChats
        // and onError, so all of them must use the same tag.
        mProgress.showDialog("all_chats")
        // Because this runs on every resume, coming back from SingleChatActivity or
        // NewQueryActivity reloads the list.
        allChatsPresenter.getAllChatList(
            SharedPreferencesHelper.getPref(
                activity,
                Constants.SP_USERID
            )
        )
    }

    /**
     * Retries the request without showing the progress dialog, and does nothing once the fragment
     * is detached.
     */
    override fun reloadOnConnectionFailure() {
        if (activity != null)
            allChatsPresenter.getAllChatList(
                SharedPreferencesHelper.getPref(
                    activity,
                    Constants.SP_USERID
                )
            )
    }

    override fun notify(msg: String?) {
        mProgress.dismissDialog("all_chats")
        // The literal "no data" switches on the empty image; any other text hides it and is shown
        // as a toast. A null msg throws here.
        if (msg!! == "no data") {
            binding.ivNoRecords.visibility = View.VISIBLE
        } else {
            binding.ivNoRecords.visibility = View.GONE
            if (activity != null)
                UserInterfaceUtils.showToast(requireActivity(), msg)
        }
    }

    override fun addedChat(msg: String?, id: String?) {
        //do nothing
    }

    override fun addedFile(msg: String?) {
        //do nothing
    }

    override fun gotQueryList(allChatList: ArrayList<String>) {
        //do nothing
    }

    override fun gotChats(allChatList: ArrayList<AllChatData>) {
        mProgress.dismissDialog("all_chats")
        binding.ivNoRecords.visibility = View.GONE
        // Clearing first makes each response replace the rows instead of adding to those from the
        // previous resume.
        allChatsAdapter.clearData()
        binding.rvAllChats.visibility = View.VISIBLE
        allChatsAdapter.updateAdapter(allChatList)
    }

    /**
     * The three values are sent to SingleChatActivity as string extras under the keys "chat_id",
     * "ticket_no" and "chat_query".
     */
    override fun onChatCliked(chatId: String, ticketNo: String, chatQuery: String) {
        val singleChat = Intent(requireActivity(), SingleChatActivity::class.java)
        singleChat.putExtra("chat_id", chatId)
        singleChat.putExtra("ticket_no", ticketNo)
        singleChat.putExtra("chat_query", chatQuery)
        startActivity(singleChat)
    }

    override fun onError(t: Throwable?) {
        mProgress.dismissDialog("all_chats")
        // A generic error toast appears only when handleErrors returns false.
        if (activity != null && !handleErrors(t))
            UserInterfaceUtils.showToast(requireActivity(), resources.getString(R.string.error_msg))
    }

}
