/*
 * Shows the user's own asset requests grouped by date. It reuses the item_approval layout, setting
 * the date and installing a new MyAssetChildAdapter over each group's list. Unlike the approval
 * adapter, it carries no flag. updateAdapter replaces the list reference; clearData clears the
 * current list in place.
 */
package com.mivovo.mitra.adapter.assetModule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivovo.mitra.R
import com.mivovo.mitra.pojo.gson.Asset.getMyAssetRequest.MyAssetData
import com.mivovo.mitra.pojo.gson.Asset.getMyAssetRequest.MyAssetRequestDetail

class MyAssetAdapter(
    private val context: Context,
    private var assetRequestList: ArrayList<MyAssetData>
) : RecyclerView.Adapter<MyAssetAdapter.ViewHolder>() {


    /**
     * Later calls to clearData act on this new list, not the one passed to the constructor.
     */
    fun updateAdapter(newassetRequestList: ArrayList<MyAssetData>) {
        assetRequestList = newassetRequestList
        notifyDataSetChanged()
    }

    fun clearData() {
        assetRequestList.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View = LayoutInflater.from(context).inflate(R.layout.item_approval, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = assetRequestList[position]
        holder.tvDate.text = data.date

        // Casting data.list requires an ArrayList at runtime. A new child adapter replaces the old
        // one on each bind.
        holder.rvApproval.adapter =
            MyAssetChildAdapter(context, data.list as ArrayList<MyAssetRequestDetail>)
    }

    override fun getItemCount(): Int {
        return assetRequestList.size
    }

    /**
     * Returning the position gives each group row its own view type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var rvApproval: RecyclerView = view.findViewById(R.id.rvApproval)
        var tvDate: TextView = view.findViewById(R.id.tvLogDate)
    }
}
