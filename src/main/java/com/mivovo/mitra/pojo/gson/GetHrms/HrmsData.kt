/*
 * Gson model of one module entry, an id and a name, both of which may be null.
 */
package com.mivovo.mitra.pojo.gson.GetHrms

import com.google.gson.annotations.SerializedName

data class HrmsData(
    @SerializedName("moduleID")
    val moduleID: String?,
    @SerializedName("moduleName")
    val moduleName: String?
)
