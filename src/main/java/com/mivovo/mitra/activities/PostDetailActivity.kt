/*
 * Shows one post's author, images, description, like state and comments, and lets the user like
 * the post or add a comment. On creation it reads the post id from the launching intent and asks
 * PostDetailPresenter for the post, showing a progress dialog tagged "Post_Detail". The presenter
 * answers through the IPostDetail callbacks: gotPostDetails fills the screen, while onAddComment
 * and onLikePost trigger a full reload rather than patching the views. Two tagged dialogs,
 * "Post_Detail" and "Post_Comment", can be open, so the failure paths close both. On back, the
 * shown like and comment state is broadcast locally so other screens can update.
 */
package com.mivovo.mitra.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.adapter.CommentDetailAdapter
import com.mivovo.mitra.adapter.SlidingImage_Adapter
import com.mivovo.mitra.databinding.ActivityPostDetailBinding
import com.mivovo.mitra.interfaces.IPostDetail
import com.mivovo.mitra.pojo.gson.GetPostDetail.PostComment
import com.mivovo.mitra.presenters.PostDetailPresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.DateTimeUtils
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils
import com.mivovo.mitra.utils.WrapContentViewPager
import com.viewpagerindicator.CirclePageIndicator

/**
 * postId is set once in onCreate and reused by every later request, so it must be assigned before
 * the first getPostDetail call.
 */
class PostDetailActivity : BaseActivity(), IPostDetail {
    private lateinit var binding: ActivityPostDetailBinding
    private lateinit var postDetailPresenter: PostDetailPresenter
    private lateinit var mProgress: CustomProgress
    private lateinit var postId: String
    private var rlPostImages: RelativeLayout? = null
    /**
     * Updated by the image pager's page listener.
     */
    private var currentPage = 0
    /**
     * Mirrors the last likeStatus received; it is only sent out in onBackPressed.
     */
    private var isLiked = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPostDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (intent.extras != null) {
            postId = intent.getStringExtra("post_id").toString()
        }
        binding.ivComment.typeface = UserInterfaceUtils.assets(this, Constants.icomoonTtf)
        binding.iconComments.typeface = UserInterfaceUtils.assets(this, Constants.icomoonTtf)
        mProgress = UserInterfaceUtils.initProgress(this)
        postDetailPresenter = PostDetailPresenter(this)
        // The same tag must be passed to dismissDialog, which gotPostDetails, notify and onError
        // do.
        mProgress.showDialog("Post_Detail")
        val userId = SharedPreferencesHelper.getPref(this,Constants.SP_USERID)
        postDetailPresenter.getPostDetail(userId,postId)
    }

    override fun onSupportNavigateUp(): Boolean {
        UserInterfaceUtils.hideSoftKeyboard(this)
        onBackPressed()
        return true
    }

    /**
     * Repeats the initial load with the same user and post id.
     */
    override fun reloadOnConnectionFailure() {
        mProgress.showDialog("Post_Detail")
        val userId = SharedPreferencesHelper.getPref(this,Constants.SP_USERID)
        postDetailPresenter.getPostDetail(userId,postId)
    }

    /**
     * Either request may be pending when a message arrives, so both dialogs are dismissed.
     */
    override fun notify(msg: String?) {
        mProgress.dismissDialog("Post_Detail")
        mProgress.dismissDialog("Post_Comment")
        UserInterfaceUtils.showToast(this, msg)
    }

    /**
     * Runs on every load, including reloads after a like or comment, so each call rebuilds
     * adapters and reassigns click listeners instead of adding to old ones.
     */
    override fun gotPostDetails(
        postByPhoto: String,
        firstName: String,
        lastName: String,
        imageList: ArrayList<String>,
        postDesc: String,
        postOn: String,
        likeCount: String,
        commentCount: String,
        commentList: MutableList<PostComment>?,
        likeStatus:Boolean
    ) {
        mProgress.dismissDialog("Post_Detail")
        Glide.with(this).load(postByPhoto).into(binding.postByPhotoDetail)
        binding.postByName.text = String.format("%s %s", firstName, lastName)
        rlPostImages = findViewById<View>(R.id.rlPostImages) as RelativeLayout
        // With no images the whole image block is removed and the description is shown in a larger
        // 16sp font.
        if (imageList.size == 0) {
            rlPostImages?.visibility = View.GONE
            binding.postDescDetail.textSize = 16f
        } else {
            rlPostImages?.visibility = View.VISIBLE
            val mPager: WrapContentViewPager = findViewById(R.id.pager)
            mPager.adapter = SlidingImage_Adapter(this, imageList)
            val indicator = findViewById<View>(R.id.indicator) as CirclePageIndicator
            indicator.setViewPager(mPager)
            // Page dots are only shown when there is more than one image
            if (imageList.size > 1) {
                indicator.visibility = View.VISIBLE
            } else {
                indicator.visibility = View.GONE
            }
            val density = resources.displayMetrics.density
            // The radius is given in pixels, so 5dp is scaled by density: at density 2.0 the dots
            // get a radius of 10px.
            indicator.radius = 5 * density
            indicator.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int,
                                            positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    currentPage = position
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
        // The like and unlike images share a spot; INVISIBLE keeps the hidden one's layout space,
        // so the visible one stays in place.
        if(likeStatus){
            binding.unLikeImage.visibility = View.INVISIBLE
            binding.likeImage.visibility = View.VISIBLE
            isLiked = true
        }else{
            binding.likeImage.visibility = View.INVISIBLE
            binding.unLikeImage.visibility = View.VISIBLE
            isLiked = false
        }
        binding.postDescDetail.text = postDesc
        // The server timestamp is reformatted for display using the two date patterns in
        // Constants.
        binding.postOnDetail.text = DateTimeUtils.getDateTime(Constants.POST_FORMAT,postOn,Constants.SERVER_DATE_TIME_FORMAT)
        binding.likesCountDetail.text = likeCount
        binding.commentCountDetail.text = commentCount

        // With a null list the comment RecyclerView keeps whatever adapter it had before.
        if (commentList != null) {
            val commentDetailAdapter = CommentDetailAdapter(this, commentList)
            // Nested scrolling is off so the list scrolls with the enclosing page instead of on
            // its own.
            binding.rvPostComment.isNestedScrollingEnabled = false
            val linearLayoutManager = LinearLayoutManager(this)
            val dividerItemDecoration =
                DividerItemDecoration(this, linearLayoutManager.orientation)
            // A reload keeps the divider added the first time, so offsets do not add up.
            if (binding.rvPostComment.itemDecorationCount == 0)
                binding.rvPostComment.addItemDecoration(dividerItemDecoration)
            binding.rvPostComment.adapter = commentDetailAdapter
        }

        // Both images send the same request; the icons only change after onLikePost reloads the
        // post and gotPostDetails applies the new likeStatus.
        binding.likeImage.setOnClickListener {
            val mUserId = SharedPreferencesHelper.getPref(this,Constants.SP_USERID)
            postDetailPresenter.likeComment(postId,mUserId)
        }
        binding.unLikeImage.setOnClickListener {
            val mUserId = SharedPreferencesHelper.getPref(this,Constants.SP_USERID)
            postDetailPresenter.likeComment(postId,mUserId)
        }

        // The comment text is sent as typed, and the "Post_Comment" dialog stays up until
        // onAddComment, notify or onError closes it.
        binding.ivComment.setOnClickListener {
            mProgress.showDialog("Post_Comment")
            val userId = SharedPreferencesHelper.getPref(this,Constants.SP_USERID)
            postDetailPresenter.sendComment(postId,userId,binding.etComment.text.toString())
        }

    }

    /**
     * The input is cleared and the post is fetched again so the new comment and the updated count
     * come from the server.
     */
    override fun onAddComment() {
        mProgress.dismissDialog("Post_Comment")
        binding.etComment.setText("")
        mProgress.showDialog("Post_Detail")
        val userId = SharedPreferencesHelper.getPref(this,Constants.SP_USERID)
        postDetailPresenter.getPostDetail(userId,postId)
    }

    /**
     * No state is changed locally; the reload supplies the new like status and count.
     */
    override fun onLikePost(){
        mProgress.showDialog("Post_Detail")
        val userId = SharedPreferencesHelper.getPref(this,Constants.SP_USERID)
        postDetailPresenter.getPostDetail(userId,postId)
    }

    /**
     * handleErrors returns whether BaseActivity dealt with the error; otherwise a generic message
     * is shown.
     */
    override fun onError(t: Throwable) {
        mProgress.dismissDialog("Post_Detail")
        mProgress.dismissDialog("Post_Comment")
        val handle = handleErrors(t)
        if (!handle) UserInterfaceUtils.showToast(
            this,
            resources.getString(R.string.error_msg)
        )
    }

    // Tells the post list about the latest like and comment state of this post
    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent("LikeUnlikeEvent")
        intent.putExtra("postId",postId)
        intent.putExtra("isLiked",isLiked)
        // The counts come from the TextViews, so they match the last loaded detail, trimmed of
        // surrounding spaces.
        intent.putExtra("likeCount",binding.likesCountDetail.text.toString().trim())
        intent.putExtra("commentCount",binding.commentCountDetail.text.toString().trim())
        // Local broadcasts stay inside this app's process; receivers listen for the
        // "LikeUnlikeEvent" action.
        LocalBroadcastManager.getInstance(this@PostDetailActivity).sendBroadcast(intent)
    }


}
