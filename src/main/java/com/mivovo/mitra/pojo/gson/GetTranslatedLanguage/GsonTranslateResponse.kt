/*
 * Holds a translation reply as three plain strings: data, message and type.
 */
package com.mivovo.mitra.pojo.gson.GetTranslatedLanguage

data class GsonTranslateResponse(
    val data: String,
    val message: String,
    val type: String
)
