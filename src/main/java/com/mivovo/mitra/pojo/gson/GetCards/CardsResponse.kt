/*
 * Gson reads a cards reply's code and message here, with both paths nested in CardsData.
 */
package com.mivovo.mitra.pojo.gson.GetCards

import com.google.gson.annotations.SerializedName

data class CardsResponse(

    @SerializedName("data")
    var data: CardsData,

    @SerializedName("code")
    var code: Int,

    @SerializedName("message")
    var message: String
)
