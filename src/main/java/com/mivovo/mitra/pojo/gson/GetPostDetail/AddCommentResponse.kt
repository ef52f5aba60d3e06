/*
 * Envelope shaped like PostResponse, pairing an AddCommentData payload with a code and a message.
 */
package com.mivovo.mitra.pojo.gson.GetPostDetail

import com.google.gson.annotations.SerializedName

data class AddCommentResponse(@SerializedName("data") var data: AddCommentData,
                              @SerializedName("code") var code: Int,
                              @SerializedName("message") var message: String)
