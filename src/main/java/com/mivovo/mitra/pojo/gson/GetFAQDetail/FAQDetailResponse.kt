/*
 * Wraps a single FAQDetailData under the data key, next to the integer code and text message from
 * the same JSON object.
 */
package com.mivovo.mitra.pojo.gson.GetFAQDetail

import com.google.gson.annotations.SerializedName

data class FAQDetailResponse(@SerializedName("data")
                         var data:FAQDetailData,

                         @SerializedName("code")
                         var code:Int,

                         @SerializedName("message")
                         var message:String)
