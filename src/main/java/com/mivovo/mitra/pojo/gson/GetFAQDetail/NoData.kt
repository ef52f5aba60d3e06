/*
 * Carries only the faq_helpful_no value, kept as a String, from a data object.
 */
package com.mivovo.mitra.pojo.gson.GetFAQDetail

import com.google.gson.annotations.SerializedName

data class NoData(
 @SerializedName("faq_helpful_no")
  var faqHelpfulNo: String
)
