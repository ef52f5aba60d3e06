/*
 * Gson maps the nested answer text and its yes_no_show integer flag here.
 */
package com.mivovo.mitra.pojo.gson.GetBotChat

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("answer")
    val answer: String,
    @SerializedName("yes_no_show")
    val yesNoShow: Int
)
