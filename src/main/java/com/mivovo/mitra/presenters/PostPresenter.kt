/*
 * Fetches a page of feed posts and sends like or unlike requests, turning the server's post data
 * into NewsFeedPojo items for the IPost view. The view is optional: with the default null,
 * requests are still sent but every result is dropped by the safe calls. getPost hands the
 * converted list to showPosts together with the pid from the response.
 */
package com.mivovo.mitra.presenters

import com.mivovo.mitra.Constants
import com.mivovo.mitra.interfaces.IPost
import com.mivovo.mitra.pojo.NewsFeedPojo
import com.mivovo.mitra.pojo.gson.GetPost.PostData
import com.mivovo.mitra.pojo.gson.GetPost.PostResponse
import com.mivovo.mitra.pojo.gson.GsonResponse
import com.mivovo.mitra.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostPresenter constructor(val iPost: IPost? = null) {

    fun getPost(userId: String, pageId: Int, onRoll: String) {
        RetrofitClient.getInstance().post(userId, pageId, onRoll).enqueue(object : Callback<PostResponse> {
            override fun onResponse(call: Call<PostResponse>, response: Response<PostResponse>) {
                if (response.isSuccessful) {
                    // A missing body gives a null code, so it takes the notify branch with a null
                    // message.
                    val success = response.body()?.code == Constants.SUCCESS_CODE

                    if (success) {
                        val data = response.body()?.data
                        // If data is absent the view gets an empty list and a pid of 0; if only
                        // pid is absent the posts still arrive with 0.
                        iPost?.showPosts(getPostList(data), response.body()?.data?.pid ?: 0)
                    } else {
                        iPost?.notify(response.body()?.message)
                    }
                }
            }

            override fun onFailure(call: Call<PostResponse>, t: Throwable) {
                iPost?.onError(t)
            }
        })
    }

    /**
     * Returns a new list on every call. Null data, a null allPost or an empty allPost all give an
     * empty list. A null entry inside allPost still adds a NewsFeedPojo whose fields are all null,
     * because each field is read through ?.
     */
    private fun getPostList(postData: PostData?): ArrayList<NewsFeedPojo> {
        val list = ArrayList<NewsFeedPojo>()
        postData?.allPost?.let {
            if (it.isNotEmpty()) {
                for (post in it) {
                    // Fields are positional and must match NewsFeedPojo's constructor order.
                    // postImages is passed through whole, whereas the detail screen reduces images
                    // to photo strings.
                    list.add(NewsFeedPojo(
                        post?.id,
                        post?.postDescription,
                        post?.postType,
                        post?.postImages,
                        post?.postLikeCount,
                        post?.postShareCount,
                        post?.postCommentCount,
                        post?.postOn,
                        post?.postByFirstName,
                        post?.postByMiddleName,
                        post?.postByLastName,
                        post?.postById,
                        post?.postByPhoto,
                        post?.postLike,
                    ))
                }
            }
        }
        return list
    }


    /**
     * One request serves both like and unlike, and nothing in it says which is meant.
     * onLikeUnlikePost runs on a success code, and any other code shows the server message.
     */
    fun likeORUnlikePost(postId: String, userId: String) {
        RetrofitClient.getInstance().likePost(postId, userId).enqueue(object : Callback<GsonResponse> {
            override fun onResponse(call: Call<GsonResponse>, response: Response<GsonResponse>) {
                if (response.isSuccessful) {
                    if (response.body()?.code == Constants.SUCCESS_CODE) {
                        iPost?.onLikeUnlikePost()
                    } else {
                        iPost?.notify(response.body()?.message)
                    }
                }
            }

            override fun onFailure(call: Call<GsonResponse>, t: Throwable) {
                iPost?.onError(t)
            }
        })
    }
}
