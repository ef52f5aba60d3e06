/*
 * Maps one post's JSON detail to fields by Gson key: text, type, images, counts, status, author
 * and timestamps, plus a like flag.
 */
package com.mivovo.mitra.pojo.gson.GetPostDetail

import com.google.gson.annotations.SerializedName

data class PostDetail(

	@SerializedName("id")
	var id: String,

	@SerializedName("post_title")
	var postTitle: String,

	@SerializedName("post_description")
	var postDescription: String,

	@SerializedName("post_type")
	var postType: String,

	@SerializedName("post_images")
	var postImages: List<PostImage>,

	@SerializedName("post_like_count")
	var postLikeCount: String,

	@SerializedName("post_share_count")
	var postShareCount: String,

	@SerializedName("post_comment_count")
	var postCommentCount: String,

	@SerializedName("post_status")
	var postStatus: String,

	@SerializedName("post_by")
	var postBy: String,

	@SerializedName("post_on")
	var postOn: String,

	@SerializedName("post_last_updated_by")
	var postLastUpdatedBy: String,

	@SerializedName("poast_last_updated")
	var poastLastUpdated: String,

	@SerializedName("post_by_first_name")
	var postByFirstName: String,

	@SerializedName("post_by_middle_name")
	var postByMiddleName: String,

	@SerializedName("post_by_last_name")
	var postByLastName: String,

	@SerializedName("post_by_id")
	var postById: Int,

	@SerializedName("post_by_photo")
	var postByPhoto: String,

	@SerializedName("post_like")
	var postLike: Boolean
)
