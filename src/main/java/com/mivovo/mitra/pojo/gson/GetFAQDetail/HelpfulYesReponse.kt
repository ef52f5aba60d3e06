/*
 * Same code-and-message envelope as FAQDetailResponse, but its data key holds a YesData.
 */
package com.mivovo.mitra.pojo.gson.GetFAQDetail

import com.google.gson.annotations.SerializedName

data class HelpfulYesReponse(
 @SerializedName("data")
  var data:YesData,

 @SerializedName("code")
  var code:Int,

 @SerializedName("message")
  var message:String
)
