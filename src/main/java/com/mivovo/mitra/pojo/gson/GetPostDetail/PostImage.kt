/*
 * One post image by Gson key: its photo string with integer height and width.
 */
package com.mivovo.mitra.pojo.gson.GetPostDetail

import com.google.gson.annotations.SerializedName

data class PostImage(

	@SerializedName("photo")
	var photo: String,

	@SerializedName("height")
	var height: Int,

	@SerializedName("width")
	var width: Int
)
