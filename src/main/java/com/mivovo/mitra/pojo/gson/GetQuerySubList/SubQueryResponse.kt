/*
 * Wraps a list of sub-query rows with a status code and message, and any of them may be null.
 */
package com.mivovo.mitra.pojo.gson.GetQuerySubList

import com.google.gson.annotations.SerializedName

data class SubQueryResponse(
    @SerializedName("code") val code: Int?,
    @SerializedName("data") val `data`: List<Data>?,
    @SerializedName("message") val message: String?
)
