/*
 * Lists label and value pairs, such as salary earnings, as two-column rows. Each bound row splits
 * the supplied screen width 70/30 between the label and the value TextViews.
 */
package com.mivovo.mitra.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mivovo.mitra.R
import com.mivovo.mitra.pojo.LabelValuePojo

class SalaryDetailsAdapter(
        private val mContext: Context,
        private var data: List<LabelValuePojo>,
        private var screenWidth: Int
) : RecyclerView.Adapter<SalaryDetailsAdapter.EarningHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EarningHolder {
        // Inflated without a parent, so the row's root layout params are not applied, and column
        // sizes come from the widths set in onBindViewHolder.
        val view = LayoutInflater.from(mContext).inflate(R.layout.earning_each_row, null)
        return EarningHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }


    override fun onBindViewHolder(holder: EarningHolder, position: Int) {
        holder.label.text = data[position].label
        holder.value.text = data[position].value
        // For a screenWidth of 1080 the label gets 756 and the value gets 324, with any fraction
        // dropped by toInt.
        holder.label.width=(screenWidth * 0.7).toInt()
        holder.value.width=(screenWidth * 0.3).toInt()

    }

    /**
     * Gives every position its own view type, so a holder is only reused for the position it was
     * created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class EarningHolder(v: View) : RecyclerView.ViewHolder(v) {
        val label: TextView = v.findViewById(R.id.earningLabel)
        val value: TextView = v.findViewById(R.id.earningValue)
    }
}
