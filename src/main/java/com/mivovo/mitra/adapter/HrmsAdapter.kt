/*
 * Fills a grid of HR modules, showing each HrmsData entry with its module name and an icon picked
 * by moduleID; tapping the entry starts the matching screen. Only ids "1", "2" and "3" are
 * handled, mapped to reimbursement, asset and leave balance. Any other id leaves the label and
 * icon as inflated or recycled, and a tap on it does nothing. updateData copies the given list
 * before swapping it in and redrawing.
 */
package com.mivovo.mitra.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.mivovo.mitra.R
import com.mivovo.mitra.activities.AssetActivity
import com.mivovo.mitra.activities.LeaveBalanceActivity
import com.mivovo.mitra.activities.reimbursement.ReimbursementActivity
import com.mivovo.mitra.pojo.gson.GetHrms.HrmsData

class HrmsAdapter(private val mContext: Context, private var data: List<HrmsData>) : BaseAdapter() {

    override fun getCount(): Int {
        return data.size
    }

    /**
     * Items are not exposed through getItem; every position yields null.
     */
    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The inflater is looked up on each call but used only when there is no view to recycle.
        val inflater =
            mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var view = convertView
        if (view == null) {

            // A null parent means the layout parameters of the grid_hrms root are not applied.
            view = inflater.inflate(R.layout.grid_hrms, null)
        }
            val tvLabel = view.findViewById<View>(R.id.label) as TextView
            val ivIcon = view.findViewById<View>(R.id.icon) as ImageView
            val layout = view.findViewById<ConstraintLayout>(R.id.layout)
            // An id outside "1" to "3" matches no branch, so a recycled view keeps the previous
            // module's label and icon.
            when (data[position].moduleID) {
                "1" -> {
                    tvLabel.text = data[position].moduleName
                    ivIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.ic_reimburse
                        )
                    )
                }
                "2" -> {
                    tvLabel.text = data[position].moduleName
                    ivIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_asset))
                }
                "3" -> {
                    tvLabel.text = data[position].moduleName
                    ivIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.ic_icon_calender
                        )
                    )
                }
            }
            // The listener reads data at tap time, so after updateData it resolves the position
            // against the current list.
            layout.setOnClickListener {
                if (data[position].moduleID == "1") {
                    val intent = Intent(mContext, ReimbursementActivity::class.java)
                    mContext.startActivity(intent)
                } else if (data[position].moduleID == "2") {
                    val intent = Intent(mContext, AssetActivity::class.java)
                    mContext.startActivity(intent)
                } else if (data[position].moduleID == "3") {
                    val intent = Intent(mContext, LeaveBalanceActivity::class.java)
                    mContext.startActivity(intent)
                }
            }
        // view is non-null here because it was either recycled or just inflated above.
        return view!!
    }

    /**
     * Copies d into a new ArrayList, so later changes to the caller's list reach the grid only
     * through another updateData call.
     */
    fun updateData(d: List<HrmsData>) {
        val al = ArrayList<HrmsData>()
        al.addAll(d)
        this.data = al
        this.notifyDataSetChanged()
    }
}
