package com.mivovo.mitra.pojo.gson.GetQuerySubAns

import com.google.gson.annotations.SerializedName

/**
 * data is the answer text of the picked sub-category.
 */
data class QuerySubAnsResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String,
    @SerializedName("data") val data: String?
)
