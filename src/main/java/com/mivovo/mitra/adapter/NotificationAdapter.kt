/*
 * Lists notifications, each row showing the sender in bold ahead of the message, a reformatted
 * timestamp, the sender's image and a background colour that marks the row as read or unread.
 * Tapping an unread row only calls the notificationItem listener with its id, type and post id.
 * The adapter never changes readStatus itself, so the row stays unread until the caller passes new
 * data to updateAdapter. Tapping a read row opens a screen chosen by the notification type.
 */
package com.mivovo.mitra.adapter

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.mivovo.mitra.R
import com.mivovo.mitra.activities.GeneralNotificationActivity
import com.mivovo.mitra.activities.PostDetailActivity
import com.mivovo.mitra.activities.SingleChatActivity
import com.mivovo.mitra.pojo.gson.getNotificationList.NotificationData

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class NotificationAdapter(
    private var context: Context,
    private var historydata: List<NotificationData>, private val listener: notificationItem
) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {


        /**
         * Used only for unread rows; all three arguments are taken with !!, so a null id, type or
         * postID throws before the call.
         */
        interface notificationItem{
            fun markasrad(notificationId:String,type:String,postId:String)
        }

    /**
     * Replaces the list reference outright instead of appending to it.
     */
    fun updateAdapter(updatedData: List<NotificationData>) {
        this.historydata = updatedData
        notifyDataSetChanged()
    }


    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val tvNotification: TextView = itemView.findViewById<View>(R.id.tvNotification) as TextView
        val tvNotificationTime: TextView = itemView.findViewById<View>(R.id.tvNotificationTime) as TextView
        val sdv: ImageView = itemView.findViewById<View>(R.id.sdv) as ImageView
        val cl:ConstraintLayout = itemView.findViewById<View>(R.id.cl) as ConstraintLayout

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_notification, parent, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Html.fromHtml renders the sender in bold because of the <b> tags; the message text is
        // read as HTML too, so any tags in it are interpreted.
        val message = "<b>"+ historydata[position].sender + "</b> " + historydata[position].message

        holder.tvNotification.text = Html.fromHtml(message)

        // Input is a 24-hour date-time with seconds; output is an abbreviated month, the day and a
        // 12-hour time with an AM/PM marker. Both formats are fixed to Locale.US, so month names
        // and markers ignore the device language.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val outputFormat = SimpleDateFormat("MMM dd hh:mm aaa", Locale.US)

        try {
            val date = inputFormat.parse(historydata[position].addedOn)
            val outputText = outputFormat.format(date)
            holder.tvNotificationTime.text = outputText

        } catch (e: ParseException) {
            // On a parse failure the time text is not set, so the view keeps whatever it showed
            // before.
            e.printStackTrace()
        }

        // Read once at bind time and then used by the click handler below.
        val type = historydata[position].type

        // If loading senderImage fails, the default_user drawable is loaded instead.
        Glide.with(context)
            .load(historydata[position].senderImage)
            .error(Glide.with(holder.sdv).load(R.drawable.default_user))
            .into(holder.sdv)

        // "0" means unread. A null readStatus sets no background, and the click handler below then
        // does nothing.
        if (historydata[position].readStatus!=null) {
            if (historydata[position].readStatus== "0") {

                holder.cl.setBackgroundColor(ContextCompat.getColor(context,R.color.unread))

            } else {
                holder.cl.setBackgroundColor(ContextCompat.getColor(context,R.color.white))

            }
        }

        holder.cl.setOnClickListener {

            if (historydata[position].readStatus!=null) {
                // unread notifications are only marked as read; read ones open their target screen
                if (historydata[position].readStatus== "0") {
                    listener.markasrad(notificationId = historydata[position].id!!, type = historydata[position].type!!,postId = historydata[position].postID!!)
                } else {

                    // Types "0" and "1" both pass postID as post_id, each to a different screen.
                    // Type "2" passes it as chat_id with empty ticket_no and chat_query extras.
                    // Any other type does nothing.
                    when (type) {
                        "0" -> {
                            val intent = Intent(context, GeneralNotificationActivity::class.java)
                            intent.putExtra("post_id", historydata[position].postID)
                            context.startActivity(intent)
                        }
                        "1" -> {
                            val intent = Intent(context, PostDetailActivity::class.java)
                            intent.putExtra("post_id", historydata[position].postID)
                            context.startActivity(intent)
                        }
                        "2" -> {
                            val intent = Intent(context, SingleChatActivity::class.java)
                            intent.putExtra("chat_id", historydata[position].postID)
                            intent.putExtra("ticket_no", "")
                            intent.putExtra("chat_query", "")
                            context.startActivity(intent)
                        }
                    }

                }
            }


        }

    }

    override fun getItemCount() = historydata.size

    /**
     * Each position is its own view type, so a holder is only recycled for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
