/*
 * Wraps an FAQ reply: the category groups under data, plus a numeric code and a message.
 */
package com.mivovo.mitra.pojo.gson.GetAllFAQ

import com.google.gson.annotations.SerializedName

data class FAQResponse(
    @SerializedName("data")
    var data: List<FAQData>,

    @SerializedName("code")
    var code: Int,

    @SerializedName("message")
    var message: String
)
