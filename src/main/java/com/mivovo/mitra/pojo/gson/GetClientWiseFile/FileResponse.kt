/*
 * Gson maps a file list reply here; the list, code and message are all nullable, so callers must
 * handle null.
 */
package com.mivovo.mitra.pojo.gson.GetClientWiseFile

import com.google.gson.annotations.SerializedName

data class FileResponse(
    @SerializedName("data")
    val data: List<FileData>?,
    @SerializedName("code")
    val code: Int?,
    @SerializedName("message")
    val message: String?
)
