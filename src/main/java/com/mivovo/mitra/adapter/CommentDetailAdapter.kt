/*
 * Lists a post's comments in a RecyclerView. Each row loads the commenter's photo with Glide,
 * joins first and last name, reformats the comment time and shows the text. clearData empties the
 * held list in place, and updateAdapter replaces it by reference; each then redraws all rows, and
 * rows have no click handling.
 */
package com.mivovo.mitra.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.pojo.gson.GetPostDetail.PostComment
import com.mivovo.mitra.utils.DateTimeUtils

class CommentDetailAdapter(
    private val mCtx: Context,
    private var commentList: MutableList<PostComment>
) : RecyclerView.Adapter<CommentDetailAdapter.CommentDetailViewHolder>() {

    /**
     * Clears the held list itself, which empties the caller's list too when it is the same
     * instance.
     */
    fun clearData() {
        commentList.clear()
        notifyDataSetChanged()
    }

    /**
     * Stores the reference without copying, so the caller's later edits need another notify to
     * show.
     */
    fun updateAdapter(newPostList: MutableList<PostComment>) {
        commentList = newPostList
        notifyDataSetChanged()
    }

    inner class CommentDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var commentByPhoto: ImageView = itemView.findViewById(R.id.commentByPhoto)
        var commentByName: TextView = itemView.findViewById(R.id.commentByName)
        var commentOn: TextView = itemView.findViewById(R.id.commentOn)
        var commentDesc: TextView = itemView.findViewById(R.id.commentDesc)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentDetailViewHolder {
        // Inflating with a null parent drops the layout parameters of the XML root, and
        // RecyclerView supplies its defaults instead.
        val view: View = LayoutInflater.from(mCtx).inflate(R.layout.each_row_post_detail, null)
        return CommentDetailViewHolder(view)
    }

    override fun onBindViewHolder(holder: CommentDetailViewHolder, position: Int) {
        // Glide loads the photo asynchronously into the row's ImageView, replacing any request
        // left from the holder's previous position.
        Glide.with(mCtx)
            .load(commentList[position].commentByPhoto)
            .into(holder.commentByPhoto)
        // First and last name are joined by one space, so Jane and Doe gives "Jane Doe".
        holder.commentByName.text = java.lang.String.format(
            "%s %s",
            commentList[position].commentByFirstName,
            commentList[position].commentByLastName
        )
        // Converts from the server date-time format into the post display format.
        holder.commentOn.text = DateTimeUtils.getDateTime(
            Constants.POST_FORMAT,
            commentList[position].commentOn,
            Constants.SERVER_DATE_TIME_FORMAT
        )
        holder.commentDesc.text = commentList[position].commentText
    }

    /**
     * Each position is its own view type, so holders are never shared between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return commentList.size
    }
}
