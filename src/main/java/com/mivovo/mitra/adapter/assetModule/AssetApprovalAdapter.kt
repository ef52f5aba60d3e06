/*
 * Shows asset approval requests grouped by date. Each outer row sets its date and installs a new
 * AssetApprovalChildAdapter over that group's list, passing flag through unchanged. updateAdapter
 * swaps in a new list reference, while clearData empties the current list in place, which also
 * empties it for any caller holding the same list.
 */
package com.mivovo.mitra.adapter.assetModule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivovo.mitra.R
import com.mivovo.mitra.pojo.gson.Asset.getAssetRequest.AssetApprovalData
import com.mivovo.mitra.pojo.gson.Asset.getAssetRequest.AssetApprovalDetail

class AssetApprovalAdapter(
    private val context: Context,
    private var assetRequestList: ArrayList<AssetApprovalData>,
    private var flag: String
) : RecyclerView.Adapter<AssetApprovalAdapter.ViewHolder>() {


    fun updateAdapter(newassetRequestList: ArrayList<AssetApprovalData>) {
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

        // A new child adapter is built on every bind. The cast requires data.list to be an
        // ArrayList at runtime, otherwise it throws ClassCastException.
        holder.rvApproval.adapter =
            AssetApprovalChildAdapter(context, data.list as ArrayList<AssetApprovalDetail>,flag)

    }

    override fun getItemCount(): Int {
        return assetRequestList.size
    }

    /**
     * Each position gets its own view type, so an outer row's holder is only reused at that
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var rvApproval: RecyclerView = view.findViewById(R.id.rvApproval)
        var tvDate: TextView = view.findViewById(R.id.tvLogDate)

    }

}
