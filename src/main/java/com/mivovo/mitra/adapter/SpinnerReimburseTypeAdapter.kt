/*
 * Supplies spinner rows for reimbursement types, reusing the item_asset_spinner layout and showing
 * each type's name. Both construction and updateData put a placeholder with id "-1" and name
 * "Select Type" at position 0, ahead of the given items, so a selection at position 2 means the
 * second supplied type. Rows are recycled through convertView, and each row's tag stores an
 * ItemRowHolder so the title view is looked up only once.
 */
package com.mivovo.mitra.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.mivovo.mitra.R
import com.mivovo.mitra.pojo.gson.Reimburse.getReimbursementType.ReimburseTypeData

class SpinnerReimburseTypeAdapter(context: Context, list: List<ReimburseTypeData>) : BaseAdapter() {
    private var data: List<ReimburseTypeData> = ArrayList()
    private val mInflater: LayoutInflater
    /**
     * Replaces the list with a fresh one plus the placeholder; with an empty d the spinner shows
     * only "Select Type".
     */
    fun updateData(d: List<ReimburseTypeData>) {
        data = ArrayList()
        val serviceModel = ReimburseTypeData("-1", "Select Type")
        (data as ArrayList<ReimburseTypeData>).add(serviceModel)
        (data as ArrayList<ReimburseTypeData>).addAll(d)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): Any {
        return data[position]
    }

    /**
     * Returns 0 for every row, so code needing an item's id has to read it from getItem instead.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ItemRowHolder
        val row: View
        if (convertView == null) {
            row = mInflater.inflate(R.layout.item_asset_spinner, parent, false)
            holder = ItemRowHolder(row)
            row.tag = holder
        } else {
            holder = convertView.tag as ItemRowHolder
            row = convertView
        }
        holder.tvQuery.text = data[position].name
        return row
    }

    private class ItemRowHolder(row: View?) {
        val tvQuery: TextView

        init {
            // The layout must contain a TextView with id title; otherwise the cast throws.
            tvQuery = row?.findViewById<View>(R.id.title) as TextView
        }
    }

    init {
        // The list always starts with a "Select Type" placeholder entry
        data = ArrayList()
        val serviceModel = ReimburseTypeData("-1", "Select Type")
        (data as ArrayList<ReimburseTypeData>).add(serviceModel)
        (data as ArrayList<ReimburseTypeData>).addAll(list)
        mInflater = LayoutInflater.from(context)
    }
}
