/*
 * Gson reads the reply here: its data array becomes ReferHistoryData items; absent keys stay null.
 */
package com.mivovo.mitra.pojo.gson.GetYourReferFriend

import com.google.gson.annotations.SerializedName

data class ReferHistoryResponse(@SerializedName("data") var data: List<ReferHistoryData>?,
                                @SerializedName("code") var code: Int?,
                                @SerializedName("message") var message: String?)
