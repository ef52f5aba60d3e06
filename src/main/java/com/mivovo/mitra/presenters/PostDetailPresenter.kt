/*
 * Loads one post with its comments, adds comments and sends like requests for the post detail
 * screen, forwarding results to the IPostDetail view. Each method enqueues one asynchronous call
 * on the shared RetrofitClient and maps the reply to a view callback. A success code triggers the
 * matching hook, another code in addLike or sendComment shows the server message, and a transport
 * failure goes to onError. An HTTP error status produces no callback in any method.
 */
package com.mivovo.mitra.presenters

import com.mivovo.mitra.Constants
import com.mivovo.mitra.interfaces.IPostDetail
import com.mivovo.mitra.pojo.gson.GetPostDetail.AddCommentResponse
import com.mivovo.mitra.pojo.gson.GetPostDetail.PostDetailResponse
import com.mivovo.mitra.pojo.gson.GsonResponse
import com.mivovo.mitra.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostDetailPresenter constructor(val iPostDetail: IPostDetail) {

    fun getPostDetail(userid: String, postid: String) {

        RetrofitClient.getInstance().postDetail(userid, postid).enqueue(object : Callback<PostDetailResponse> {
            override fun onResponse(call: Call<PostDetailResponse>, response: Response<PostDetailResponse>) {
                if (response.isSuccessful) {
                    // A non-success code here is dropped silently, unlike sendComment and
                    // likeComment, which show the server message.
                    if (response.body()?.code==Constants.SUCCESS_CODE){

                        val postDetail=response.body()?.data?.postDetail

                        // A reply without postDetail also produces no callback, so the view keeps
                        // whatever it showed before.
                        if (postDetail != null) {
                            // The image objects are reduced to their photo strings in the same
                            // order, so a post with two images yields a two-element list of
                            // photos.
                            val list=ArrayList<String>()
                            for (image in postDetail.postImages){
                                list.add(image.photo)
                            }

                            // Arguments are positional and must follow gotPostDetails's order:
                            // author photo, first and last name, photos, description, date, like
                            // and comment counts, the comment list taken from data rather than
                            // postDetail, then the like flag.
                            iPostDetail.gotPostDetails(
                                postDetail.postByPhoto,
                                postDetail.postByFirstName,
                                postDetail.postByLastName,
                                list,
                                postDetail.postDescription,
                                postDetail.postOn,
                                postDetail.postLikeCount,
                                postDetail.postCommentCount,
                                response.body()?.data?.postComments,
                                postDetail.postLike,
                            )
                        }


                    }
                }
            }

            override fun onFailure(call: Call<PostDetailResponse>, t: Throwable) {
                iPostDetail.onError(t)
            }

        })
    }

    fun sendComment(postId: String, userId: String, comment: String) {
        // Only a zero-length comment is rejected; a comment of spaces is sent.
        if (comment.isEmpty()) {
            iPostDetail.notify("Please enter the comment")
        } else {
            RetrofitClient.getInstance().addComment(postId, userId, comment).enqueue(object : Callback<AddCommentResponse> {
                override fun onResponse(call: Call<AddCommentResponse>, response: Response<AddCommentResponse>) {
                    if (response.isSuccessful) {
                       if (response.body()?.code == Constants.SUCCESS_CODE) {
                           iPostDetail.onAddComment()
                        } else {
                            iPostDetail.notify(response.body()?.message)
                        }
                    }
                }

                override fun onFailure(call: Call<AddCommentResponse>, t: Throwable) {
                    iPostDetail.onError(t)
                }
            })
        }
    }


    /**
     * Sends the likePost request for the post, the same call PostPresenter.likeORUnlikePost makes;
     * onLikePost runs only on a success code.
     */
    fun likeComment(postId: String, userId: String) {
        RetrofitClient.getInstance().likePost(postId, userId).enqueue(object : Callback<GsonResponse> {
            override fun onResponse(call: Call<GsonResponse>, response: Response<GsonResponse>) {
                if (response.isSuccessful) {
                    if (response.body()?.code == Constants.SUCCESS_CODE) {
                        iPostDetail.onLikePost()
                    } else {
                        iPostDetail.notify(response.body()?.message)
                    }
                }
            }

            override fun onFailure(call: Call<GsonResponse>, t: Throwable) {
                iPostDetail.onError(t)
            }
        })
    }
}
