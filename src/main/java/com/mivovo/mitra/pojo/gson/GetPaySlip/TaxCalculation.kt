/*
 * Gson fills this data class from a tax-calculation JSON object, binding each property through
 * @SerializedName to a key that contains spaces. Every amount is kept as a nullable String, so
 * nothing is parsed as a number here.
 */
package com.mivovo.mitra.pojo.gson.GetPaySlip

import com.google.gson.annotations.SerializedName

/**
 * Gson matches each key character for character, including the digits and commas in the first one,
 * so a key that differs leaves its property null.
 */
data class TaxCalculation(
    @SerializedName("Aggregate Of Deductible Amounts Under hapter Vi-A 1,11,798")
    val aggregateOfDeductibleAmountsUnderHapterViA111798: String?,
    @SerializedName("Balance Tax")
    val balanceTax: String?,
    @SerializedName("Education Cess")
    val educationCess: String?,
    @SerializedName("Gross Salary")
    val grossSalary: String?,
    @SerializedName("Interest paid on housing loan")
    val interestPaidOnHousingLoan: String?,
    @SerializedName("Profession Tax")
    val professionTax: String?,
    @SerializedName("Section10 Exemption")
    val section10Exemption: String?,
    @SerializedName("Surcharge")
    val surcharge: String?,
    @SerializedName("Tax Payable")
    val taxPayable: String?,
    @SerializedName("Tds Deducted")
    val tdsDeducted: String?
)
