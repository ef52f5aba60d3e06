/*
 * Groups the company, salary, tax and user parts of the pay-slip payload; Gson leaves any absent
 * key null.
 */
package com.mivovo.mitra.pojo.gson.GetPaySlip

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("companyDetail")
    val companyDetail: CompanyDetail?,
    @SerializedName("salary")
    val salary: Salary?,
    @SerializedName("tax_calculation")
    val taxCalculation: List<TaxCalculation>?,
    @SerializedName("userinfo")
    val userinfo: Userinfo?
)
