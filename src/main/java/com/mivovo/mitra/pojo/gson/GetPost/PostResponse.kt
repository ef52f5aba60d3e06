/*
 * Top-level JSON envelope that wraps PostData with a code and a message.
 */
package com.mivovo.mitra.pojo.gson.GetPost

import com.google.gson.annotations.SerializedName

data class PostResponse(@SerializedName("data") var data: PostData,
                        @SerializedName("code") var code: Int,
                        @SerializedName("message") var message: String)
