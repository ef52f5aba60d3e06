/*
 * Binds chat messages into a RecyclerView, inflating the user's own messages from one row layout
 * and all other messages from a left-side layout. getItemViewType decides which layout each row
 * uses. On each bind, onBindViewHolder resets the name, timestamp and attachment views, then fills
 * in the message text and formatted time. For the user's own messages it also loads the stored
 * header photo and pins the bubble to the right. The list can be cleared, swapped or appended to,
 * and each of those paths redraws everything with notifyDataSetChanged.
 */
package com.mivovo.mitra.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.pojo.ChatQuery
import com.mivovo.mitra.utils.DateTimeUtils
import com.mivovo.mitra.utils.SharedPreferencesHelper

import de.hdodenhof.circleimageview.CircleImageView

class NewChatBotAdapter(
        private val context: Context,
        private var chatList: ArrayList<ChatQuery>
) : RecyclerView.Adapter<NewChatBotAdapter.ViewHolder>() {

    companion object {
        /**
         * This is the view type for the user's own messages. Every other message gets a type above
         * it.
         */
        const val RIGHT_MSG = 100
    }

    fun clearData() {
        // The stored list is emptied in place, so the same ArrayList the caller passed in is
        // emptied too.
        this.chatList.clear()
        notifyDataSetChanged()
    }

    fun updateAdapter(newChatList: ArrayList<ChatQuery>) {
        // From here on, clearData and updateItem act on this new list instead of the earlier one.
        this.chatList = newChatList
        notifyDataSetChanged()
    }

    fun updateItem(chatListItem: ArrayList<ChatQuery>) {
        this.chatList.addAll(chatListItem)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(this.context)
        val view: View = when (viewType) {
            RIGHT_MSG -> {
                inflater.inflate(R.layout.each_row_chat_bot, parent, false)
            }
            else -> {
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.each_row_left, parent, false)
            }
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val query = chatList[position]
        // Holders are recycled, so visibility is set on every bind. The sender name and the
        // attachment block are always hidden, and only the text and timestamp show.
        holder.tvChatName.visibility = View.GONE
        holder.tvTimestamp.visibility = View.VISIBLE
        holder.layoutPdfImg.visibility = View.GONE
        holder.tvChatName.text = String.format(
                "%s %s",
                query.emp_first_name,
                query.emp_last_name
        )
        holder.tvChatMsg.visibility = View.VISIBLE
        holder.tvChatMsg.text = query.chat_message

        // Converts chat_on from the server date-time format into the display format.
        holder.tvTimestamp.text = DateTimeUtils.getDateTime(
                Constants.POST_FORMAT,
                query.chat_on.toString(), Constants.SERVER_DATE_TIME_FORMAT
        )

        // The right-alignment params set below are never undone on this branch. They cannot leak
        // onto other messages, because those never share the RIGHT_MSG view type and so never
        // reuse an own-message holder.
        if (!query.mine) {
            holder.tvTimestamp.gravity = (android.view.Gravity.START)
        } else {
            Glide.with(context)
                    .load(SharedPreferencesHelper.getPref(context, Constants.SP_HEADER_PHOTO))
                    .into(holder.civProfile)

            val params =
                    RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    )
            // These margin and padding values are raw pixels, not dp.
            params.setMargins(60, 0, 0, 0)
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            holder.rlSingleChat.layoutParams = params
            holder.rlSingleChat.setPadding(10, 16, 10, 16)
            holder.tvTimestamp.gravity = (android.view.Gravity.END)
        }
    }

    /**
     * Own messages share RIGHT_MSG. Every other row returns RIGHT_MSG + 1 + its position, so it
     * gets a distinct view type and its own left-layout holder.
     */
    override fun getItemViewType(position: Int): Int {
        val query = this.chatList[position]
        // For example, an own message at any position returns 100. Another sender's message at
        // position 3 returns 100 + 1 + 3 = 104.
        return if (query.mine) RIGHT_MSG else RIGHT_MSG + 1 + position
    }

    /**
     * @Returns The number of items in the list
     */
    override fun getItemCount(): Int {
        return chatList.size
    }

    /**
     * Looks up every child view once per holder, from whichever row layout was inflated for it.
     */
    inner class ViewHolder
    constructor(
            view: View,
    ) : RecyclerView.ViewHolder(view) {

        var rlSingleChat: RelativeLayout = view.findViewById(R.id.rlSingleChat)
        var tvChatName: TextView = view.findViewById(R.id.tvChatName)

        var tvPdf: TextView = view.findViewById(R.id.tvPdf)
        var tvImg: TextView = view.findViewById(R.id.tvImg)
        var tvFileName: TextView = view.findViewById(R.id.tvFileName)
        var tvChatMsg: TextView = view.findViewById(R.id.tvChatMsg)
        var tvTimestamp: TextView = view.findViewById(R.id.tvTimestamp)

        var layoutPdfImg: RelativeLayout = view.findViewById(R.id.layoutPdfImg)
        var civProfile: CircleImageView = view.findViewById(R.id.civProfile)
    }

    interface DownloadListener {
        fun onClickedFile(fileName: String, chatMsg: String)
    }
}
