/*
 * Shows a list of file paths or URLs as thumbnails, choosing the picture from the file extension:
 * a PDF icon, a document icon, or the image itself loaded by Glide. Tapping a thumbnail opens
 * FileItemPreviewActivity with the path and a type of "pdf", "doc" or "img". Every bind and every
 * click writes the shared type field, so the click handler works the type out again from its own
 * row's path before sending it.
 */
package com.mivovo.mitra.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.mivovo.mitra.R
import com.mivovo.mitra.activities.FileItemPreviewActivity

import java.util.Locale

class ShowImageAdapter(private val context: Context, private val imagePaths: List<String>) : RecyclerView.Adapter<ShowImageAdapter.ImageViewHolder>() {
    /**
     * Holds the type of the last row that was bound or clicked; it is shared by all rows.
     */
    var type: String = ""
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.image_each_row, null)
        return ImageViewHolder(view)
    }

    override fun getItemCount(): Int {
        return imagePaths.size
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: ImageViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // The remove button is hidden for every row in this list.
        holder.btnRemove.visibility = View.GONE
        val imagePath = imagePaths[position]
        // Takes the text after the last dot and lowercases it, e.g. "files/Report.PDF" gives
        // "pdf", while a path with no dot yields the whole path. The checks below use contains, so
        // "docx" counts as "doc".
        val ext: String =
            imagePath.split(".")[imagePath.split(".").size - 1].lowercase(Locale.ROOT)
        // An extension that matches none of the branches leaves the ImageView as it was inflated.
        when {
            ext.contains("pdf", true) -> {
                type="pdf"
               holder.image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_pdf))
            }
            ext.contains("doc") -> {
                type="doc"
                holder.image.setImageDrawable(
                    ContextCompat.getDrawable(
                context,
                R.drawable.ic_docx_file_format
            )
                )
            }
            ext.contains("png") || ext.contains("jpg") || ext.contains("jpeg") -> {
                type="img"
                // Skips both the memory and disk caches, so each bind fetches the image again and
                // shows the loading drawable until it arrives.
                Glide.with(context).load(imagePaths[position])
                    .apply(
                        RequestOptions.skipMemoryCacheOf(true).placeholder(R.drawable.loading)
                    )
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(holder.image)
            }
        }

        holder.image.setOnClickListener {
            val ext: String =
                    imagePath.split(".").let { it[it.size - 1] }.lowercase(Locale.ROOT);
            // Anything that is not pdf or doc is sent as "img", including extensions the bind step
            // left without a picture.
            type = if (ext.contains("pdf", ignoreCase = true)) {
                "pdf";
            } else if (ext.contains("doc")) {
                "doc";
            } else {
                "img";
            }
            val intent = Intent(context, FileItemPreviewActivity::class.java)
            intent.putExtra("url", imagePaths[position])
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    /**
     * One view type per position, so a holder is reused only for its own position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image: ImageView = itemView.findViewById(R.id.image)
        var btnRemove: ImageButton = itemView.findViewById(R.id.btnRemove)
    }
}
