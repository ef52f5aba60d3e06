/*
 * Holds earnings and deductions as lists of string-keyed maps with untyped values, plus the typed
 * Other totals.
 */
package com.mivovo.mitra.pojo.gson.GetPaySlip

import com.google.gson.annotations.SerializedName

data class Salary(
    @SerializedName("deductions")
    var deductions: ArrayList<HashMap<String, Any>>,
    @SerializedName("earnings")
    var earnings: ArrayList<HashMap<String, Any>>,
    @SerializedName("other")
    val other: Other?
)
