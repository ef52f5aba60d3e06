/*
 * Shows a conversation as RecyclerView rows, picking one of two row layouts by whether each
 * SingleChatData is the user's own. Binding turns file messages (chatType "2" or "3") into a
 * tappable file panel with an optional caption, shows other types as plain text, and gives every
 * row a formatted time. Binding rows that are not the user's own also reads and writes the "ADMIN"
 * preference, so named rows pass a name to later nameless rows in bind order. Tapping a file panel
 * opens its URI and, two seconds later, reports the file to the DownloadListener.
 */
package com.mivovo.mitra.adapter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.pojo.gson.GetSingleChat.SingleChatData
import com.mivovo.mitra.utils.DateTimeUtils
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils

class SingleChatAdapter(private val context: Context, private var chatList: ArrayList<SingleChatData>, private val listerner: DownloadListener) :
    RecyclerView.Adapter<SingleChatAdapter.ViewHolder>() {

    /**
     * Empties the list object in place, so a caller still holding the same ArrayList sees it
     * emptied too.
     */
    fun clearData() {
        chatList.clear()
        notifyDataSetChanged()
    }

    interface DownloadListener {
        fun onClickedFile(fileName: String?, chatMsg: String?)
    }

    /**
     * Takes the caller's list by reference without copying it, so later clearData or updateItem
     * calls change that same list.
     */
    fun updateAdapter(newChatList: ArrayList<SingleChatData>) {
        this.chatList = newChatList
        notifyDataSetChanged()
    }

    /**
     * Appends to the current list, so rows already shown stay and the new messages follow in the
     * given order.
     */
    fun updateItem(chatListItem: ArrayList<SingleChatData>) {
        this.chatList.addAll(chatListItem)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // Type 100 (own message) gets the bot row; every other type, from 101 upward, gets the
        // left row.
        val view = if (viewType == 100) {
            LayoutInflater.from(context).inflate(
                R.layout.each_row_chat_bot, parent, false
            )
        } else {
            LayoutInflater.from(parent.context).inflate(
                R.layout.each_row_left,
                parent, false
            )
        }
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = chatList[position]
        // Empty first and last names give a single space here, which the branch for others'
        // messages below replaces.
        holder.tvChatName.text = String.format("%s %s", data.empFirstName, data.empLastName)
        // Types "2" and "3" are file messages: "3" shows the image icon and "2" the PDF icon, and
        // INVISIBLE lets the hidden icon keep its space.
        if (data.chatType == "2" || data.chatType == "3") {
            if (data.chatType == "3") {
                holder.tvPdf.visibility = View.INVISIBLE
                holder.tvImg.visibility = View.VISIBLE
                holder.tvImg.typeface = UserInterfaceUtils.assets(context, Constants.icomoonTtf)
            } else {
                holder.tvImg.visibility = View.INVISIBLE
                holder.tvPdf.visibility = View.VISIBLE
                holder.tvPdf.typeface = UserInterfaceUtils.assets(context, Constants.icomoonTtf)
            }
            holder.layoutPdfImg.visibility = View.VISIBLE
            holder.tvFileName.text = data.chatFileName
            holder.tvFileName.paintFlags = holder.tvFileName.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            holder.tvChatMsg.visibility = View.GONE
            // chatFileMessage must be non-null for file messages; a caption of only spaces counts
            // as empty and hides the caption view.
            if (data.chatFileMessage!!.trim().isNotEmpty()) {
                holder.fileMsg.visibility = View.VISIBLE
                holder.fileMsg.text = data.chatFileMessage
            } else {
                holder.fileMsg.visibility = View.GONE
            }
        } else {
            holder.layoutPdfImg.visibility = View.GONE
            holder.tvChatMsg.visibility = View.VISIBLE
            holder.tvChatMsg.text = data.chatMessage
        }
        holder.tvTimestamp.text = DateTimeUtils.getDateTime(
            Constants.POST_FORMAT,
            data.chatOn, Constants.SERVER_DATE_TIME_FORMAT
        )

        if (data.mine) {
            holder.tvChatName.setTextColor(ContextCompat.getColor(context, R.color.orange))

        } else {
            holder.tvChatName.setTextColor(ContextCompat.getColor(context, R.color.black))
            // Messages without a sender name show the last remembered admin name
            if (data.empFirstName.isEmpty() && data.empLastName.isEmpty()) {
                holder.tvChatName.text = SharedPreferencesHelper.getPref(context, "ADMIN")
            } else {
                // The stored name comes from whichever named row of another sender was bound last,
                // so it follows bind order, not message order.
                SharedPreferencesHelper.addPref(
                    context,
                    "ADMIN",
                    String.format("%s %s", data.empFirstName, data.empLastName)
                )
            }
        }


        // Set again on every bind, replacing the listener left on a recycled view, and captures
        // this position's data.
        holder.layoutPdfImg.setOnClickListener {
            // For file messages chatMessage carries the URI to open; if it is empty the tap does
            // nothing.
            if (!TextUtils.isEmpty(data.chatMessage) && (data.chatType == "2" || data.chatType == "3")) {
                val pdfIntent = Intent(Intent.ACTION_VIEW)
                pdfIntent.data = Uri.parse(data.chatMessage)
                // If no app handles the URI, the listener below still downloads the file.
                try { context.startActivity(pdfIntent) } catch (e: ActivityNotFoundException) { }
                // Handler() binds to the calling thread's looper, here the UI thread, so
                // onClickedFile runs there 2000 ms after the tap whether or not a viewer activity
                // started.
                val handler = Handler()
                val runnable = Runnable { listerner.onClickedFile(data.chatFileName, data.chatMessage) }
                handler.postDelayed(runnable, 2000)
            }
        }
    }

    // Own messages use the bot-style row layout (view type 100); others' rows get types from 101 up
    override fun getItemViewType(position: Int): Int {
        val chatData = chatList[position]
        // Example: an own message at position 0 gives 100, and another sender's message at
        // position 4 gives 105.
        return if (chatData.mine) 100
        else position + 101
    }

    override fun getItemCount(): Int {
        return chatList.size
    }

    /**
     * Both row layouts must contain all eight ids, because every property is non-null and is
     * looked up once per created view.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvChatName: TextView = view.findViewById(R.id.tvChatName)
        var tvPdf: TextView = view.findViewById(R.id.tvPdf)
        var tvImg: TextView = view.findViewById(R.id.tvImg)
        var tvFileName: TextView = view.findViewById(R.id.tvFileName)
        var tvChatMsg: TextView = view.findViewById(R.id.tvChatMsg)
        var tvTimestamp: TextView = view.findViewById(R.id.tvTimestamp)
        var layoutPdfImg: RelativeLayout = view.findViewById(R.id.layoutPdfImg)
        var fileMsg: TextView = view.findViewById(R.id.fileMsg)
    }
}
