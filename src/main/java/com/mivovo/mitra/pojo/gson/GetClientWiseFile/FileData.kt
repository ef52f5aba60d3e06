/*
 * Gson maps one entry of the file list here; every property is nullable, so a key absent from the
 * JSON leaves null.
 */
package com.mivovo.mitra.pojo.gson.GetClientWiseFile

import com.google.gson.annotations.SerializedName

data class FileData(
    @SerializedName("file_type")
    val fileType: String?,
    @SerializedName("file_icon")
    val fileIcon: String?,
    @SerializedName("file_id")
    val fileId: Int?,
    @SerializedName("display_name")
    val displayName: String?,
    @SerializedName("file_path")
    val filePath: String?
)
