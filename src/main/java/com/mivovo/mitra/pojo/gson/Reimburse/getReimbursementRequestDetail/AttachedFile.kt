package com.mivovo.mitra.pojo.gson.Reimburse.getReimbursementRequestDetail

import com.google.gson.annotations.SerializedName

/**
 * One attachment of a claim; path is the file's URL.
 */
data class AttachedFile(
    @SerializedName("path")
    val path: String?
)
