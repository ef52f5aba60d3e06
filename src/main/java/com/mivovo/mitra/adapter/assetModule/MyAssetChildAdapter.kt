/*
 * Shows a list of asset requests, one card per request with its asset type and status, and opens
 * ApproveAssetRequestActivity for the tapped request. The list lives in a single field: clearData
 * empties it in place and updateAdapter swaps it for a new one, and each then redraws every row.
 */
package com.mivovo.mitra.adapter.assetModule

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.mivovo.mitra.R
import com.mivovo.mitra.activities.ApproveAssetRequestActivity
import com.mivovo.mitra.pojo.gson.Asset.getMyAssetRequest.MyAssetRequestDetail

import java.util.ArrayList

class MyAssetChildAdapter (
    private val context: Context, private var assetRequestList: ArrayList<MyAssetRequestDetail>
) : RecyclerView.Adapter<MyAssetChildAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvAssetType: TextView = view.findViewById(R.id.tvAssetType)
        var tvStatus: TextView = view.findViewById(R.id.tvStatus)
        var cvApproval: CardView = view.findViewById(R.id.cvApproval)
    }

    /**
     * Empties the held list object itself, so a list the caller still references is emptied too.
     */
    fun clearData() {
        this.assetRequestList.clear()
        notifyDataSetChanged()
    }

    fun updateAdapter(newassetRequestList: ArrayList<MyAssetRequestDetail>) {
        this.assetRequestList = newassetRequestList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_asset_request, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = this.assetRequestList[position]

        holder.tvAssetType.text = item.assetType
        holder.tvStatus.text = item.status

        // The item captured here is the one bound at this position, so each tap sends that
        // request's id along with fixed status and flag extras.
        holder.cvApproval.setOnClickListener () {

            val intent = Intent(context, ApproveAssetRequestActivity::class.java)
            intent.putExtra("reqId", item.id)
            intent.putExtra("status", "0")
            intent.putExtra("flag", "my")
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return assetRequestList.size
    }

    /**
     * Returning the position makes each row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
