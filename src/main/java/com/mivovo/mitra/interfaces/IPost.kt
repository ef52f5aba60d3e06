/*
 * Callbacks that deliver a post list with an index, a like toggle, messages and errors.
 */
package com.mivovo.mitra.interfaces

import com.mivovo.mitra.pojo.NewsFeedPojo

interface IPost {

    fun showPosts(postList: ArrayList<NewsFeedPojo>, postIndex: Int)
    fun onLikeUnlikePost()
    fun notify(message : String?)
    fun onError(t : Throwable)
}
