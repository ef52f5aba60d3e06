/*
 * Groups the FAQ questions of one category, nesting a FaqQu for each item in the faq_qu array.
 */
package com.mivovo.mitra.pojo.gson.GetAllFAQ

import com.google.gson.annotations.SerializedName

data class FAQData(
    @SerializedName("faq_cat_id")
    var faqCatId: String,

    @SerializedName("faq_head")
    var faqHead: String,

    @SerializedName("faq_qu")
    var faqQu: List<FaqQu>

)
