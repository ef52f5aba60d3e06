/*
 * Shows referral history records in a RecyclerView, one row per ReferHistoryData with name,
 * contact number, role name and status. The list is replaced as a whole through updateAdapter,
 * which triggers a full rebind. Rows are inflated in onCreateViewHolder and filled in
 * onBindViewHolder, which also colours the status text.
 */
package com.mivovo.mitra.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.mivovo.mitra.R
import com.mivovo.mitra.pojo.gson.GetYourReferFriend.ReferHistoryData

class ReferHistoryAdapter(
        private var context: Context,
        private var historydata: List<ReferHistoryData>
) : RecyclerView.Adapter<ReferHistoryAdapter.ViewHolder>() {

    /**
     * Swaps the list reference and redraws every row with no diffing, so each position is read
     * again from the new list.
     */
    fun updateAdapter(updatedData: List<ReferHistoryData>) {
        historydata = updatedData
        notifyDataSetChanged()
    }

    /**
     * Each position is its own view type, so RecyclerView only reuses a holder for the position it
     * was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
                LayoutInflater.from(context).inflate(R.layout.refer_history_each_row, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.tvName.text = historydata[position].name
        holder.tvMobile.text = historydata[position].contactNo
        holder.tvTeam.text = historydata[position].roleName
        holder.tvStatus.text = historydata[position].statusName
        // A colour is picked only when the status code and the label agree, e.g. status "1" with
        // statusName "referred" in any case gives the referred colour. The code comparison is
        // case-sensitive, and a mismatched pair such as "1" with "Shortlisted" hits no branch, so
        // the text keeps its current colour.
        if (historydata[position].status.equals("1", false) && historydata[position].statusName.equals("Referred", ignoreCase = true)) {
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.referred_color))
        } else if (historydata[position].status.equals("2", false) && historydata[position].statusName.equals("Shortlisted", ignoreCase = true)) {
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.shortlisted_color))
        } else if (historydata[position].status.equals("3", false) && historydata[position].statusName.equals("Rejected", ignoreCase = true)) {
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.rejected_color))
        }
    }


    override fun getItemCount(): Int {
        return historydata.size
    }

    /**
     * Looks up the four row TextViews once, when the row is inflated.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = itemView.findViewById(R.id.tvname)
        val tvMobile: TextView = itemView.findViewById(R.id.tvMobilenumber)
        val tvTeam: TextView = itemView.findViewById(R.id.tvteam)
        val tvStatus: TextView = itemView.findViewById(R.id.tvstatus)
    }
}
