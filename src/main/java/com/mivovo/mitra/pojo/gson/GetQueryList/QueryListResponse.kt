/*
 * Gson shape of the query list reply: a status code and message, with an optional list of id and
 * text pairs.
 */
package com.mivovo.mitra.pojo.gson.GetQueryList

import com.google.gson.annotations.SerializedName

data class QueryListResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String,
    @SerializedName("data") val data: List<QueryListData>?
)

data class QueryListData(
    @SerializedName("id") val id: String?,
    @SerializedName("query_text") val query_text: String?
)
