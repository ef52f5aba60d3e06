/*
 * Feeds LeaveDisplayData rows to a grid, reusing convertView when one is given and filling its two
 * text views on each getView call.
 */
package com.mivovo.mitra.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.mivovo.mitra.R
import com.mivovo.mitra.pojo.LeaveDisplayData

/**
 * Grid of leave balances: the type in tvPrivilege1 and its balance in tvPrivilegeBalance1.
 */
class LeaveBalanceAdapter(private val mContext: Context, private var data: List<LeaveDisplayData>) : BaseAdapter() {

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): Any {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(mContext).inflate(R.layout.grid_leave_balance, parent, false)
        view.findViewById<TextView>(R.id.tvPrivilege1).text = data[position].type
        view.findViewById<TextView>(R.id.tvPrivilegeBalance1).text = data[position].balance
        return view
    }

    /**
     * Copies the list, so later changes to the caller's list stay out of the grid until the next
     * updateData; notifyDataSetChanged then redraws.
     */
    fun updateData(d: List<LeaveDisplayData>) {
        data = ArrayList(d)
        notifyDataSetChanged()
    }
}
