/*
 * Displays a scrolling feed of posts, binding each NewsFeedPojo to a row with author, text, an
 * optional image, like state, counts and post time. Tapping a like icon changes the post's flag
 * and count locally, redraws, then passes the post id to NewsFeedListener; updateLikeStatus lets
 * the caller push back the flag and counts. The list is only appended to by updateAdapter, so
 * replacing the feed needs clearData first.
 */
package com.mivovo.mitra.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.activities.PostDetailActivity
import com.mivovo.mitra.pojo.NewsFeedPojo
import com.mivovo.mitra.utils.DateTimeUtils
import com.mivovo.mitra.utils.UserInterfaceUtils

class NewsFeedAdapter(
    private val mCtx: Context,
    private var postList: MutableList<NewsFeedPojo>,
    private val listener: NewsFeedListener
) :
    RecyclerView.Adapter<NewsFeedAdapter.NewsFeedViewHolder>() {

    interface NewsFeedListener {
        /**
         * Called after the adapter has already changed the like state, and it gets only the id, so
         * the argument does not say whether this was a like or an unlike.
         */
        fun likeORUnlike(postId: String)
    }


    fun clearData() {
        this.postList.clear()
        notifyDataSetChanged()
    }

    /**
     * Appends rather than replaces, so passing the same page twice shows those posts twice; the
     * list given to the constructor is changed in place.
     */
    fun updateAdapter(newPostList: List<NewsFeedPojo>) {
        this.postList.addAll(newPostList)
        notifyDataSetChanged()
    }

    /**
     * Updates every post whose id matches; an unknown id changes nothing, but the whole list is
     * still redrawn.
     */
    fun updateLikeStatus(postId: String, isLiked: Boolean, likeCount:String, commentCount:String) {
        postList.forEach { post->
            if (post.id==postId){
                post.like=isLiked
                post.likeCount=likeCount
                post.commentCount=commentCount
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Each position becomes its own view type, so RecyclerView only hands a recycled holder back
     * to the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsFeedViewHolder {
        val itemView = LayoutInflater.from(mCtx).inflate(R.layout.each_row_news_feed, null)
        return NewsFeedViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: NewsFeedViewHolder, position: Int) {

        Glide.with(mCtx).load(postList[position].postByPhoto).into(holder.postByPhoto)

        holder.postByName.text = String.format("%s %s", postList[position].firstName, postList[position].lastName)
        holder.postDesc.text = postList[position].desc
        holder.ivComment.typeface=UserInterfaceUtils.assets(mCtx,Constants.icomoonTtf)

        // type "1" is a text-only post, type "2" carries images
        if (postList[position].type?.equals("1")!!) {
            holder.postPhotos.visibility = View.GONE
        } else if (postList[position].type?.equals("2")!!) {
            holder.postPhotos.visibility = View.VISIBLE
            Glide.with(mCtx).load(postList[position].images?.get(0)?.photo).into(holder.postPhotos)

        }
        // like must be non-null here; the hidden icon is set INVISIBLE, so it still takes up its
        // layout space.
        if (postList[position].like!!){
            holder.ivUnlikeImg.visibility=View.INVISIBLE
            holder.ivLikeImg.visibility=View.VISIBLE

        }else{
            holder.ivLikeImg.visibility=View.INVISIBLE
            holder.ivUnlikeImg.visibility=View.VISIBLE

        }

        // The count string is parsed and incremented, e.g. "5" becomes "6", and the row is redrawn
        // before the listener is told; a count that is not an integer throws
        // NumberFormatException.
        holder.ivUnlikeImg.setOnClickListener {

            postList[position].like=true
            postList[position].likeCount= (postList[position].likeCount!!.toInt() + 1).toString()
            notifyDataSetChanged()
            listener.likeORUnlike(postList[position].id!!)
        }
        // Mirrors the like path, so "6" becomes "5"; no lower bound is applied.
        holder.ivLikeImg.setOnClickListener {

            postList[position].like=false
            postList[position].likeCount= (postList[position].likeCount!!.toInt() - 1).toString()
            notifyDataSetChanged()
            listener.likeORUnlike(postList[position].id!!)
        }

        holder.likesCount.text = postList[position].likeCount
        holder.commentCount.text = postList[position].commentCount

        // postOn must be non-null; it is passed with the display and server format constants to
        // DateTimeUtils.getDateTime.
        holder.tvPostOn.text = DateTimeUtils.getDateTime(Constants.POST_FORMAT, postList[position].postOn!!, Constants.SERVER_DATE_TIME_FORMAT)

        holder.rlAllPost.setOnClickListener {

            val intent=Intent(mCtx,PostDetailActivity::class.java)
            intent.putExtra("post_id",postList[position].id)
            mCtx.startActivity(intent)
        }

    }

    override fun getItemCount(): Int {
        return postList.size
    }

    /**
     * ivComment is a TextView that gets an icon font in onBindViewHolder, not an ImageView.
     */
    inner class NewsFeedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var postByPhoto: ImageView = itemView.findViewById(R.id.postByPhoto)
        var postByName: TextView = itemView.findViewById(R.id.postbyName)
        var postDesc: TextView = itemView.findViewById(R.id.postDesc)
        var postPhotos: ImageView = itemView.findViewById(R.id.postPhotos)
        var likesCount: TextView = itemView.findViewById(R.id.likesCount)
        var commentCount: TextView = itemView.findViewById(R.id.commentCount)
        var tvPostOn: TextView = itemView.findViewById(R.id.tvPostOn)
        var ivUnlikeImg: ImageView = itemView.findViewById(R.id.ivUnlikeImg)
        var ivLikeImg: ImageView = itemView.findViewById(R.id.ivLikeImg)
        var rlAllPost: RelativeLayout = itemView.findViewById(R.id.rlAllPost)
        var ivComment: TextView = itemView.findViewById(R.id.ivComment)
    }

}
