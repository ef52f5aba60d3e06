/*
 * Shows chat entries in a RecyclerView, one row per AllChatData, and reports taps back through
 * AllChatsListener with the chat id, ticket number and query. The held list can be emptied in
 * place with clearData or swapped by reference with updateAdapter, and both redraw every row.
 */
package com.mivovo.mitra.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.pojo.gson.GetAllChat.AllChatData
import com.mivovo.mitra.utils.DateTimeUtils

class AllChatsAdapter(
    private val context: Context,
    private var allChatList: ArrayList<AllChatData>,
    private val listener: AllChatsListener
) :
    RecyclerView.Adapter<AllChatsAdapter.ViewHolder>() {

    /**
     * Implemented by the list's owner, and called once for each tap on a row's outer layout.
     */
    interface AllChatsListener {
        fun onChatCliked(chatId: String, ticketNo: String, chatQuery: String)
    }

    /**
     * Clears the held list itself, so a caller that passed this same instance sees it emptied too.
     */
    fun clearData() {
        allChatList.clear()
        notifyDataSetChanged()
    }

    /**
     * Keeps a reference to the given list rather than a copy, so the caller's later edits appear
     * only after another notify call.
     */
    fun updateAdapter(newAllChatList: ArrayList<AllChatData>) {
        allChatList = newAllChatList
        notifyDataSetChanged()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvQuery: TextView = view.findViewById(R.id.tvQuery)
        var tvDate: TextView = view.findViewById(R.id.tvDate)
        var tvName: TextView = view.findViewById(R.id.tvName)
        var tvMsg: TextView = view.findViewById(R.id.tvMsg)
        var rlAllChats: RelativeLayout = view.findViewById(R.id.rlAllChats)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.each_row_all_chats, null)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = allChatList[position]
        // The title is ticket number, a dash, then query; for example, ticket 12 and query Login
        // gives "12 - Login".
        holder.tvQuery.text = java.lang.String.format("%s - %s", data.ticketno, data.chatQuery)
        // Converts the last-message timestamp from the server format into the chat display format.
        holder.tvDate.text = DateTimeUtils.getDateTime(
            Constants.CHAT_FORMAT,
            data.chatLastMessage,
            Constants.SERVER_DATE_TIME_FORMAT
        )
        holder.tvName.text = java.lang.String.format("%s %s", data.chatUserFirst, data.chatUserLast)
        holder.tvMsg.text = data.chatMessage
        // The lambda captures this row's data, so a rebound holder gets a fresh listener for its
        // new position.
        holder.rlAllChats.setOnClickListener {
            listener.onChatCliked(data.chatId, data.ticketno, data.chatQuery)
        }
    }

    /**
     * Returning the position gives each row its own view type, so a holder is only recycled for
     * the position it was made for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return allChatList.size
    }
}
