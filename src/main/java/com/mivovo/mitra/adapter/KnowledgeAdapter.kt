/*
 * Shows a grid of files in a BaseAdapter, where each cell gets a display name and an icon loaded
 * with Glide. Tapping a cell opens FAQActivity for the FAQ type, or otherwise FileItemActivity
 * with the file's path and type as extras. The list passed to the constructor is shown as it is.
 * Each later updateData call replaces the whole list with the FAQ entry followed by the new files,
 * then redraws the grid.
 */
package com.mivovo.mitra.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.mivovo.mitra.R
import com.mivovo.mitra.activities.FAQActivity
import com.mivovo.mitra.activities.FileItemActivity
import com.mivovo.mitra.pojo.gson.GetClientWiseFile.FileData

class KnowledgeAdapter(
    private val mContext: Context,
    private var data: List<FileData>
) : BaseAdapter() {

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    @SuppressLint("InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        val view: View
        val layoutInflater =
            mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A recycled cell is reused when one is offered, so a layout is only inflated for new
        // cells. It is inflated with no parent, which is what the InflateParams suppression
        // covers.
        view = convertView ?: layoutInflater.inflate(R.layout.grid_each_file_item, null)

        val label: TextView = view.findViewById(R.id.label)
        val icon: ImageView = view.findViewById(R.id.icon)
        val layout: ConstraintLayout = view.findViewById(R.id.layout)

        label.text = data[position].displayName

        // The FAQ entry (file id -1) uses a bundled icon
        if (data[position].fileId != -1)
            Glide.with(mContext)
                .load(data[position].fileIcon)
                .into(icon)
        else
            Glide.with(mContext)
                .load(R.drawable.help_orange_2)
                .into(icon)

        // The listener is set again on every bind, so a recycled cell never keeps a click handler
        // that reads an earlier row's position.
        layout.setOnClickListener {
            if (data[position].fileType == "FAQ") {
                val intent = Intent(mContext, FAQActivity::class.java)
                mContext.startActivity(intent)
            } else {
                val intent = Intent(mContext, FileItemActivity::class.java)
                intent.putExtra("url", data[position].filePath)
                intent.putExtra("type", data[position].fileType)
                mContext.startActivity(intent)
            }
        }
        return view
    }

    fun updateData(d: List<FileData>) {
        val newList = arrayListOf<FileData>()
        // The synthetic FAQ entry is always put first, so after any update position 0 is the FAQ
        // cell. It gets the bundled icon and opens FAQActivity, while the server files follow from
        // position 1.
        newList.add(
            FileData(
                "FAQ",
                "",
                -1,
                "Frequently Asked Questions",
                ""
            )
        )
        newList.addAll(d)
        // The list reference is swapped rather than edited in place, so the caller's list `d` is
        // left unchanged.
        data = newList
        notifyDataSetChanged()
    }
}
