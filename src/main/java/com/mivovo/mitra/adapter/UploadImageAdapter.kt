/*
 * Shows a caller-owned list of DocImage entries as rows, each with a preview and a remove button.
 * Rows whose path and extension mark a document get a PDF or Word icon, and rows whose path
 * contains "img" get the file loaded by Glide. Tapping remove deletes the file from disk, removes
 * the entry from the shared mutable list, calls ui.updateUI() and then rebinds every row.
 */
package com.mivovo.mitra.adapter

import android.content.Context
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
import com.mivovo.mitra.pojo.DocImage
import java.io.File
import java.util.Locale

class UploadImageAdapter(
    private val context: Context,
    private val imagePaths: MutableList<DocImage>,
    private val ui: UI
) :
    RecyclerView.Adapter<UploadImageAdapter.ImageViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val itemView: View = LayoutInflater.from(context).inflate(R.layout.image_each_row, null)

        return ImageViewHolder(
            itemView
        )
    }

    override fun getItemCount(): Int {

        return imagePaths.size
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // The case is picked from the lowercased docPath and the extension. For example, a docPath
        // containing "doc" with extension "PDF" gets the PDF icon, and with extension "docx" gets
        // the Word icon. A path with "img" is loaded as an image, and any other path leaves the
        // image untouched here.
        if (imagePaths[position].docPath.lowercase(Locale.ROOT)
                .contains("doc") && imagePaths[position].extension
                .equals(
                    "pdf",
                    ignoreCase = true
                )
        ) {
            holder.image.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_pdf
                )
            )
        } else if (imagePaths[position].docPath.lowercase(Locale.ROOT)
                .contains("doc") && imagePaths[position].extension
                .contains(
                    "doc",
                    ignoreCase = true
                )
        ) {
            holder.image.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_docx_file_format
                )
            )
        } else if (imagePaths[position].docPath.lowercase(Locale.ROOT).contains("img")) {
            // With both the memory and disk cache skipped, the file is decoded fresh on every
            // bind, so a file rewritten at the same path shows its new content.
            Glide.with(context)
                .load(File(imagePaths.get(position).docPath))
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(holder.image);
        }

        // notifyDataSetChanged rebinds all visible rows, so each listener is set again with its
        // row's new index after a removal.
        holder.btnRemove.setOnClickListener {
            val imgPath = imagePaths.get(position).docPath
            File(imgPath).delete()
            imagePaths.removeAt(position)
            ui.updateUI()
            notifyDataSetChanged()
        }


    }

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image: ImageView
        var btnRemove: ImageButton

        init {
            image = itemView.findViewById(R.id.image)
            btnRemove = itemView.findViewById(R.id.btnRemove)
        }
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Ids are the row index and shift when an earlier entry is removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
