/*
 * Feeds a spinner-style list of roles, drawing each Role's roleName into a custom_spinner_item
 * row. The list always starts with a "Select Role" entry whose id is "-1". The init block sets up
 * that entry alone, and updateData rebuilds the list as that entry followed by the supplied roles,
 * so index 0 is the placeholder and real roles start at index 1.
 */
package com.mivovo.mitra.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.mivovo.mitra.R
import com.mivovo.mitra.pojo.gson.GetListForReferAFriend.Role

class ReferRoleSelectAdapter(context: Context, private var data: List<Role>) : BaseAdapter() {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): Any {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        return 0L
    }

    /**
     * Reuses a recycled row when one is given and keeps its holder in the view tag, so
     * findViewById runs only at inflation.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        val holder: ItemRowHolder
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.custom_spinner_item, parent, false)
            holder = ItemRowHolder(convertView)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ItemRowHolder
        }
        holder.tvQuery.text = data[position].roleName
        return convertView!!
    }

    fun updateData(d: List<Role>) {
        data = ArrayList()
        val r = ArrayList<Role>()
        // the first entry is always the "Select Role" placeholder
        r.add(Role("-1", "Select Role"))
        r.addAll(d)
        data = r
        notifyDataSetChanged()
    }

    private class ItemRowHolder(row: View?) {
        val tvQuery: TextView = row?.findViewById<TextView>(R.id.tvQuery) as TextView
    }

    /**
     * Runs after the constructor property is set, so the list passed in is replaced and only the
     * placeholder shows until updateData is called.
     */
    init {
        val r = ArrayList<Role>()
        r.add(Role("-1", "Select Role"))
        data = r
    }
}
