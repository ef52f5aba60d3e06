/*
 * Lists reimbursement approvals grouped by date. Each row shows the date and fills its own nested
 * RecyclerView with a `ReimburseApprovalChildAdapter` over that date's entries. The adapter's
 * `flag` is passed down unchanged, so the child cards use the same status visibility and
 * details-screen mode. `clearData` empties the stored list in place, and `updateAdapter` swaps in
 * a new list reference; both refresh every row.
 */
package com.mivovo.mitra.adapter.reimbursementModule

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mivovo.mitra.R
import com.mivovo.mitra.pojo.gson.Reimburse.getReimbursementRequest.ReimburseApprovalData
import com.mivovo.mitra.pojo.gson.Reimburse.getReimbursementRequest.ReimburseApprovalDetails

import java.util.ArrayList

class ReimbursementApprovalAdapter(
    private val context: Context,
    private var reimbursementList: ArrayList<ReimburseApprovalData>,
    private var flag: String
) : RecyclerView.Adapter<ReimbursementApprovalAdapter.ViewHolder>() {

    fun clearData() {
        reimbursementList.clear()
        notifyDataSetChanged() // Notify the adapter that the dataset has changed
    }

    fun updateAdapter(newReimbursementList: ArrayList<ReimburseApprovalData>) {
        this.reimbursementList = newReimbursementList
        notifyDataSetChanged()
    }


    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var rvApproval: RecyclerView = view.findViewById(R.id.rvApproval)
        var tvDate: TextView = view.findViewById(R.id.tvLogDate)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_approval, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return reimbursementList.size
    }


    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val data = reimbursementList[position]
        holder.tvDate.text = data.date
        // A new child adapter is built on every bind. The cast requires `data.list` to actually be
        // an ArrayList at runtime. The child then works on that same list, so its `clearData`
        // would empty this group's entries.
        val childAdapter = ReimburseApprovalChildAdapter(context, data.list as ArrayList<ReimburseApprovalDetails>, flag)
        holder.rvApproval.adapter = childAdapter
    }

    /**
     * As in the child adapter, a per-position view type keeps each date row from being recycled
     * into another position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
