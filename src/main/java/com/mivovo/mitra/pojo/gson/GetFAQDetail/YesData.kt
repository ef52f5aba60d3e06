/*
 * Carries only the faq_helpful_yes value, kept as a String, from a data object.
 */
package com.mivovo.mitra.pojo.gson.GetFAQDetail

import com.google.gson.annotations.SerializedName

data class YesData(
 @SerializedName("faq_helpful_yes")
  var faqHelpfulYes:String
)
