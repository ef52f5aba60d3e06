/*
 * Lists the individual asset requests of one group and opens ApproveAssetRequestActivity for the
 * one tapped. Each row shows the requester as name plus code, the asset type and the status. The
 * status is visible only when flag is "history". updateAdapter and clearData follow the same rules
 * as the outer adapter: clearData empties the shared list in place.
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
import com.mivovo.mitra.pojo.gson.Asset.getAssetRequest.AssetApprovalDetail

class AssetApprovalChildAdapter(
    private val context: Context,
    private var assetRequestList: ArrayList<AssetApprovalDetail>,
    private var flag: String
) : RecyclerView.Adapter<AssetApprovalChildAdapter.ViewHolder>() {


    fun updateAdapter(newassetRequestList: ArrayList<AssetApprovalDetail>) {
        assetRequestList = newassetRequestList
        notifyDataSetChanged()
    }

    fun clearData() {
        assetRequestList.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View =
            LayoutInflater.from(context).inflate(R.layout.item_child_approval, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = assetRequestList[position]
        // A name "N" with empCode "7" shows as "N - 7".
        holder.tvEmpName.text = data.name + " - " + data.empCode
        holder.tvAssetType.text = data.assetType
        holder.tvStatus.text = data.status

        // The match is exact and case-sensitive, so "History" or any other flag hides the status.
        if (flag.equals("history")) {
            holder.tvStatus.visibility = View.VISIBLE
        } else {
            holder.tvStatus.visibility = View.GONE
        }

        // The listener captures this row's data, so the request id, status id and the adapter's
        // flag go out under the keys "reqId", "status" and "flag".
        holder.cvApproval.setOnClickListener {
            val intent = Intent(context, ApproveAssetRequestActivity::class.java)
            intent.putExtra("reqId", data.id)
            intent.putExtra("status", data.statusId)
            intent.putExtra("flag", flag)
            context.startActivity(intent)
        }
    }


    override fun getItemCount(): Int {
        return assetRequestList.size
    }

    /**
     * Returning the position gives each row its own view type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvEmpName: TextView = view.findViewById(R.id.tvEmpName)
        var tvEmpCode: TextView = view.findViewById(R.id.tvEmpCode)
        var tvStatus: TextView = view.findViewById(R.id.tvStatus)
        var tvAssetType: TextView = view.findViewById(R.id.tvAssetType)
        var cvApproval: CardView = view.findViewById(R.id.cvApproval)
    }

}
