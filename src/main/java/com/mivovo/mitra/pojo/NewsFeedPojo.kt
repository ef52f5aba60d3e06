/*
 * Mutable holder of one feed post's text, type, images, string counts, poster name and photo, and
 * like flag; every field is nullable.
 */
package com.mivovo.mitra.pojo

import com.mivovo.mitra.pojo.gson.GetPost.PostImage

class NewsFeedPojo(
    var id: String?,
    var desc: String?,
    var type: String?,
    var images: List<PostImage>?,
    var likeCount: String?,
    var shareCount: String?,
    var commentCount: String?,
    var postOn: String?,
    var firstName: String?,
    var middleName: String?,
    var lastName: String?,
    var postById: Int?,
    var postByPhoto: String?,
    var like: Boolean?
)
