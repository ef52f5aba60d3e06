/*
 * Supplies spinner rows for asset types, showing each type's name in item_asset_spinner. The
 * constructor and updateData both rebuild the list with a placeholder of id "-1" and name "Select
 * Type" first. Position 0 is therefore never a real type, and position n maps to the n-th supplied
 * item, so position 1 is d[0]. When getView receives a row, it reuses that row and the
 * ItemRowHolder kept in its tag.
 */
package com.mivovo.mitra.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.mivovo.mitra.R
import com.mivovo.mitra.pojo.gson.Asset.getAssetType.AssetTypeData

class SpinnerAssetTypeAdapter(context: Context, list: List<AssetTypeData>) : BaseAdapter() {
    private var data: List<AssetTypeData> = ArrayList()
    private val mInflater: LayoutInflater
    /**
     * Builds a new list rather than changing the old one, so the caller's list is left untouched;
     * an empty d leaves only the placeholder.
     */
    fun updateData(d: List<AssetTypeData>) {
        data = ArrayList()
        val serviceModel = AssetTypeData("-1", "Select Type")
        (data as ArrayList<AssetTypeData>).add(serviceModel)
        (data as ArrayList<AssetTypeData>).addAll(d)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): Any {
        return data[position]
    }

    /**
     * Every item reports id 0, so ids cannot tell items apart and callers must work by position.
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
            // A recycled row carries its holder in the tag, set when the row was first inflated.
            holder = convertView.tag as ItemRowHolder
            row = convertView
        }
        holder.tvQuery.text = data[position].name
        return row
    }

    private class ItemRowHolder(row: View?) {
        val tvQuery: TextView

        init {
            tvQuery = row?.findViewById<View>(R.id.title) as TextView
        }
    }

    init {
        // The list always starts with a "Select Type" placeholder entry
        data = ArrayList()
        val serviceModel = AssetTypeData("-1", "Select Type")
        (data as ArrayList<AssetTypeData>).add(serviceModel)
        (data as ArrayList<AssetTypeData>).addAll(list)
        mInflater = LayoutInflater.from(context)
    }
}
