/*
 * Same code-and-message envelope as FAQDetailResponse, but its data key holds a NoData.
 */
package com.mivovo.mitra.pojo.gson.GetFAQDetail

import com.google.gson.annotations.SerializedName

data class HelpfulNoReponse(
 @SerializedName("data")
  var data:NoData,

 @SerializedName("code")
  var code:Int,

 @SerializedName("message")
  var message:String
)
