/*
 * Spinner adapter that shows each string of data in a custom_spinner_item row, keeping each row's
 * TextView in an ItemRowHolder stored in the view's tag so reused rows skip the lookup.
 */
package com.mivovo.mitra.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.mivovo.mitra.R

class YesNoAdapter(context: Context, private var data: List<String>) : BaseAdapter() {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val holder: ItemRowHolder
        var mView = convertView
        // A fresh view gets a holder attached as its tag, and a reused view reads that holder
        // back.
        if (convertView == null) {
            mView = mInflater.inflate(R.layout.custom_spinner_item, parent, false)
            holder = ItemRowHolder(mView)
            mView.tag = holder
        } else {
            holder = mView!!.tag as ItemRowHolder
        }

        holder.tvQuery.text = data[position]
        return mView
    }

    override fun getItem(position: Int): Any {
        return data[position]
    }

    /**
     * Every item reports id 0.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }


    override fun getCount(): Int {
        return data.size
    }

    private class ItemRowHolder internal constructor(row: View?) {
        val tvQuery: TextView = row?.findViewById<TextView>(R.id.tvQuery) as TextView
    }
}
