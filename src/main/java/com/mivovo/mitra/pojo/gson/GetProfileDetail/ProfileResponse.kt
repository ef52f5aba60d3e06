/*
 * Gson fills this reply envelope from the JSON keys data, code and message, and any of the three
 * may be null.
 */
package com.mivovo.mitra.pojo.gson.GetProfileDetail

import com.google.gson.annotations.SerializedName

data class ProfileResponse(

	@field:SerializedName("data")
	val data: ProfileData?,

	@field:SerializedName("code")
	val code: Int?,

	@field:SerializedName("message")
	val message: String?
)
