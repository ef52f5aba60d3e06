/*
 * Callbacks for one post's detail view: the post's fields, then confirmation of a like or an added
 * comment, a message or an error. Counts arrive as strings and the like status as a Boolean.
 */
package com.mivovo.mitra.interfaces

import com.mivovo.mitra.pojo.gson.GetPostDetail.PostComment

interface IPostDetail {

    /**
     * commentList is null when the server sends no comments.
     */
    fun gotPostDetails(
        byPhoto: String, firstName: String, lastName: String, list: ArrayList<String>, postDesc: String,
        postOn: String, likeCount: String, commentCount: String, commentList: MutableList<PostComment>?, likeStatus: Boolean
    )
    fun onLikePost()
    fun onAddComment()
    fun notify(msg : String?)
    fun onError(t: Throwable)
}
