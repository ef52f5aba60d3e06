/*
 * Holds one FAQ question. Gson does not call this constructor, so the default for faqCatId applies
 * only when the object is built in Kotlin code.
 */
package com.mivovo.mitra.pojo.gson.GetAllFAQ

import com.google.gson.annotations.SerializedName

data class FaqQu(
    @SerializedName("qu_id")
    var quId: String,

    @SerializedName("faq_cat_id")
    var faqCatId: String = "",

    @SerializedName("faq_qu")
    var faqQu: String
)
