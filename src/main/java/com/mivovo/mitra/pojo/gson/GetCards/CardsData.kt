/*
 * Gson maps the inc_path and med_path JSON strings into mutable properties.
 */
package com.mivovo.mitra.pojo.gson.GetCards

import com.google.gson.annotations.SerializedName

data class CardsData(

    @SerializedName("inc_path")
    var incPath: String,

    @SerializedName("med_path")
    var medPath: String
)
