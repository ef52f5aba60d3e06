/*
 * Shows reimbursement requests grouped by date. Each outer row displays a date and hosts a nested
 * list of that date's claims, rendered by MyReimbursementChildAdapter. The outer list is held in
 * one field that clearData empties in place and updateAdapter replaces, and both redraw
 * everything.
 */
package com.mivovo.mitra.adapter.reimbursementModule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mivovo.mitra.R
import com.mivovo.mitra.pojo.gson.Reimburse.getMyReimbursementRequest.MyReimburseDetail
import com.mivovo.mitra.pojo.gson.Reimburse.getMyReimbursementRequest.MyReimbursementData

import java.util.ArrayList

class MyReimbursementAdapter(
    private val context: Context, private var reimbursementList: ArrayList<MyReimbursementData>
) : RecyclerView.Adapter<MyReimbursementAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var rvApproval: RecyclerView = view.findViewById(R.id.rvApproval)
        var tvDate: TextView = view.findViewById(R.id.tvLogDate)
    }

    fun clearData() {
        this.reimbursementList.clear()
        notifyDataSetChanged()
    }

    fun updateAdapter(newReimbursementList: ArrayList<MyReimbursementData>) {
        this.reimbursementList = newReimbursementList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_approval, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = this.reimbursementList[position]

        holder.tvDate.text = item.date

        // A new child adapter is built on every bind from the row's list. item.list must be an
        // ArrayList at runtime, or the cast throws ClassCastException.
        val childAdapter = MyReimbursementChildAdapter(context, item.list as ArrayList<MyReimburseDetail>)

        holder.rvApproval.adapter = childAdapter
    }

    override fun getItemCount(): Int {
        return reimbursementList.size
    }

    /**
     * One view type per position, so outer holders and their nested lists are not shared between
     * rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
