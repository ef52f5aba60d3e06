/*
 * Holds one FAQ entry as Gson reads it from JSON, with each property bound to its snake_case key
 * through SerializedName.
 */
package com.mivovo.mitra.pojo.gson.GetFAQDetail

import com.google.gson.annotations.SerializedName

/**
 * Every field is typed String, including both helpful tallies, so any numeric use needs parsing
 * first.
 */
data class FAQDetailData(@SerializedName("id")
                     var id:String,

                         @SerializedName("faq_cat_id")
                     var faqCatId:String,

                         @SerializedName("faq_qu")
                     var faqQu:String,

                         @SerializedName("faq_ans")
                     var faqAns:String,

                         @SerializedName("faq_helpful_yes")
                     var faqHelpfulYes:String,

                         @SerializedName("faq_helpful_no")
                     var faqHelpfulNo:String)
