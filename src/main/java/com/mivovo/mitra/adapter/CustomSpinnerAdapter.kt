/*
 * Supplies a list of strings to an AdapterView such as a spinner, one text row per string.
 * Inflated rows are reused through a holder kept in the view's tag. The inflater is created once
 * in init from the given context.
 */
package com.mivovo.mitra.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.mivovo.mitra.R

class CustomSpinnerAdapter(context: Context?, private var dataList: ArrayList<String>) : BaseAdapter() {
    private val mInflater: LayoutInflater

    override fun getCount(): Int {
        return dataList.size
    }

    override fun getItem(position: Int): Any {
        return dataList[position]
    }

    /**
     * Every item reports id 0, so ids do not distinguish items.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    private class ItemRowHolder(row: View?) {
        val tvQuery: TextView

        init {
            // A missing row or a missing tvQuery makes the cast of null throw, so
            // layout_spinner_item must contain that TextView.
            tvQuery = row?.findViewById<View>(R.id.tvQuery) as TextView
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ItemRowHolder
        // Inflates only when there is nothing to recycle; the holder in the tag lets the else
        // branch skip the view lookup.
        if (convertView == null) {
            view = mInflater.inflate(R.layout.layout_spinner_item, parent, false)
            holder = ItemRowHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ItemRowHolder
        }
        // The text is set on every call, so a recycled row never keeps the previous string.
        holder.tvQuery.text = dataList[position]
        return view
    }

    init {
        mInflater = LayoutInflater.from(context)
    }
}
