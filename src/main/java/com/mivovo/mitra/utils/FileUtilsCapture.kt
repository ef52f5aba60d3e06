package com.mivovo.mitra.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

object FileUtilsCapture {

    // The last part of a path: "/a/b/scan.pdf" gives "scan.pdf".
    fun getName(path: String?): String? = path?.substringAfterLast('/')

    // The display name the provider gives for the uri, else the last part of its path.
    fun getFileName(context: Context, uri: Uri): String? {
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) {
                    val index = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (index >= 0 && !it.isNull(index)) return it.getString(index)
                }
            }
        }
        return uri.path?.substringAfterLast('/')
    }
}
