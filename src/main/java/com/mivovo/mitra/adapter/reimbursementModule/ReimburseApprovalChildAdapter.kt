/*
 * Shows one card per reimbursement approval entry, with employee name and code, claim type, status
 * and amounts, and opens the details screen for that entry when the card is tapped. The adapter
 * reads from a single list reference. `clearData` empties that list in place, while
 * `updateAdapter` swaps in a new list; both then trigger a full refresh. The `flag` value decides
 * whether the status is shown and is also passed on to the details screen.
 */
package com.mivovo.mitra.adapter.reimbursementModule

import android.annotation.SuppressLint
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
import com.mivovo.mitra.pojo.gson.Reimburse.getReimbursementRequest.ReimburseApprovalDetails

import java.util.ArrayList

class ReimburseApprovalChildAdapter(
    private val context: Context,
    private var reimbursementList: ArrayList<ReimburseApprovalDetails>,
    private var flag: String

) : RecyclerView.Adapter<ReimburseApprovalChildAdapter.ViewHolder>() {

    /**
     * Clearing works on the same list object the adapter was given, so whoever passed that list
     * sees it emptied as well.
     */
    fun clearData() {
        reimbursementList.clear()
        notifyDataSetChanged() // Notify the adapter that the dataset has changed
    }

    /**
     * The new list is stored by reference, not copied, so later edits to it appear on the next
     * refresh.
     */
    fun updateAdapter(newReimbursementList: ArrayList<ReimburseApprovalDetails>) {
        this.reimbursementList = newReimbursementList
        notifyDataSetChanged()
    }


    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvEmpName: TextView = view.findViewById(R.id.tvEmpName)
        var tvEmpCode: TextView = view.findViewById(R.id.tvEmpCode)
        var tvClaimType: TextView = view.findViewById(R.id.tvClaimType)
        var cvApproval: CardView = view.findViewById(R.id.cvApproval)
        var tvAmount: TextView = view.findViewById(R.id.tvAmount)
        var tvStatus: TextView = view.findViewById(R.id.tvStatus)
        var tvGivenAmount: TextView = view.findViewById(R.id.tvGivenAmount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_child_approval_reimbursement, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return reimbursementList.size
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val data = reimbursementList[position]
        holder.tvEmpName.text = "${data.name} - ${data.empCode}"
        holder.tvClaimType.text = data.reimbursementType
        holder.tvStatus.text = data.status
        // The OR keeps any existing paint flags, and the strike-through is applied on every bind.
        // It only shows when `tvAmount` is made visible below, where it holds the original
        // requested amount.
        holder.tvAmount.paintFlags =  holder.tvAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        var givenAmount = data.givenAmount
        var requestAmount = data.requestAmount
        // A null or blank amount stays at 0f. Any other text must parse as a number for `toFloat`
        // to succeed.
        var newGivenAmount = 0f
        var newRequestAmount = 0f

        if(givenAmount != null && givenAmount.trim().isNotEmpty()){
            newGivenAmount = givenAmount.toFloat()
        }
        if (requestAmount != null && requestAmount.trim().isNotEmpty()){
            newRequestAmount = requestAmount.toFloat()
        }

        val rupee = context.resources.getString(R.string.Rs) + " "

        // Given "800" and requested "1000" takes the first branch: it shows 800 and a struck-out
        // 1000. Given "1000" and requested "1000" takes the equal branch: it shows only 1000.
        // Given null and requested "500" compares 0 with 500 and falls to the else branch, which
        // shows only 500, just as the equal branch would.
        if(givenAmount != null && givenAmount.trim().isNotEmpty() && givenAmount.toFloat() > 0f && (newRequestAmount != newGivenAmount)){
            holder.tvAmount.visibility = View.VISIBLE
            holder.tvGivenAmount.text = rupee + data.givenAmount
            holder.tvAmount.text = rupee + data.requestAmount
        }else if (newRequestAmount == newGivenAmount){
            holder.tvAmount.visibility = View.GONE
            holder.tvGivenAmount.text = rupee + data.requestAmount
        }else{
            holder.tvAmount.visibility = View.GONE
            holder.tvGivenAmount.text = rupee + data.requestAmount
        }

        // Any flag other than "history" hides the status.
        if (flag == "history") {
            holder.tvStatus.visibility = View.VISIBLE
        } else {
            holder.tvStatus.visibility = View.GONE
        }


        // The listener is reset on each bind so it captures this row's `data`. It sends the same
        // `flag` along with the entry's `id` as "reqId".
        holder.cvApproval.setOnClickListener {
            val intent = Intent(context, ReimbursementDetailsActivity::class.java)
            intent.putExtra("flag", flag)
            intent.putExtra("reqId", data.id)
            context.startActivity(intent)
        }
    }

    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for the same
     * position. `onCreateViewHolder` still inflates the same layout for every type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
