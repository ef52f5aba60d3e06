/*
 * Wraps a post detail reply: its data payload plus a numeric code and message.
 */
package com.mivovo.mitra.pojo.gson.GetPostDetail

import com.google.gson.annotations.SerializedName

data class PostDetailResponse(

	@SerializedName("data")
	var data: PostData,

	@SerializedName("code")
	var code: Int,

	@SerializedName("message")
	var message: String
)
