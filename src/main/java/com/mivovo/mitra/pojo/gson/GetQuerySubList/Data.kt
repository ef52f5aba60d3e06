/*
 * Holds one sub-query row, which Gson fills from the JSON keys named in the annotations.
 */
package com.mivovo.mitra.pojo.gson.GetQuerySubList

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("id") val id: String,
    @SerializedName("query_id") val queryId: String,
    @SerializedName("sub_query_text") val subQueryText: String?
)
