/*
 * Shows the claims of one date group as cards giving claim type, status and amounts, and opens
 * ReimbursementDetailsActivity for the tapped claim. Amount strings are parsed as floats to choose
 * between two layouts: the given amount beside a struck-through requested amount, or the requested
 * amount alone.
 */
package com.mivovo.mitra.adapter.reimbursementModule

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.mivovo.mitra.R
import com.mivovo.mitra.activities.reimbursement.ReimbursementDetailsActivity
import com.mivovo.mitra.pojo.gson.Reimburse.getMyReimbursementRequest.MyReimburseDetail

import java.util.ArrayList

class MyReimbursementChildAdapter (
    private val context: Context, private var reimbursementList: ArrayList<MyReimburseDetail>
) : RecyclerView.Adapter<MyReimbursementChildAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvClaimType: TextView = view.findViewById(R.id.tvClaimType)
        var tvStatus: TextView = view.findViewById(R.id.tvStatus)
        var tvAmount: TextView = view.findViewById(R.id.tvAmount)
        var cvMyClaim: CardView = view.findViewById(R.id.cvMyClaim)
        var tvGivenAmount: TextView = view.findViewById(R.id.tvGivenAmount)
    }

    fun clearData() {
        this.reimbursementList.clear()
        notifyDataSetChanged()
    }

    fun updateAdapter(newReimbursementList: ArrayList<MyReimburseDetail>) {
        this.reimbursementList = newReimbursementList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_my_claim_child, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = this.reimbursementList[position]

        holder.tvClaimType.text = item.reimbursementType
        holder.tvStatus.text = item.status

        // The strike-through is applied on every bind, but it only shows when the branch below
        // makes tvAmount visible.
        holder.tvAmount.paintFlags = holder.tvAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        val rs = context.resources.getString(R.string.Rs) + " "
        val givenAmount = item.givenAmount
        val reqAmount = item.requestAmount

        // Null or blank amounts count as 0. Any other text goes through toFloat, which throws
        // NumberFormatException if it is not a number.
        val given = if (givenAmount != null && givenAmount.trim().isNotEmpty()) givenAmount.toFloat() else 0.0f
        val requested = if (reqAmount != null && reqAmount.trim().isNotEmpty()) reqAmount.toFloat() else 0.0f

        // This test amounts to given > 0 with a request that differs from it. Example: given 800
        // and requested 1000 shows the prefix plus 800 next to a struck 1000. Given empty, 0 or
        // 1000 hides tvAmount and shows only 1000.
        if (givenAmount != null && givenAmount.trim().isNotEmpty() && givenAmount.toFloat() > 0.0f && requested != given) {
            holder.tvAmount.visibility = View.VISIBLE
            holder.tvGivenAmount.text = rs + givenAmount
            holder.tvAmount.text = rs + reqAmount
        }
        else {
            // Setting GONE here undoes a VISIBLE left on this holder by an earlier bind.
            holder.tvAmount.visibility = View.GONE
            holder.tvGivenAmount.text = rs + reqAmount
        }

        holder.cvMyClaim.setOnClickListener () {
            val intent = Intent(context, ReimbursementDetailsActivity::class.java)
            intent.putExtra("flag", "my")
            intent.putExtra("reqId", item.id)
            context.startActivity(intent)
        }

    }

    override fun getItemCount(): Int {
        return reimbursementList.size
    }

    /**
     * Each position has its own view type, so holders are reused only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
