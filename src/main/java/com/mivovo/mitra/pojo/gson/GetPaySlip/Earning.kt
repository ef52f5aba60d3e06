/*
 * Holds one payslip's earnings as Gson-bound fields, one per pay component, each keyed by the
 * component's exact JSON label. Gson binds a JSON object to this class by matching each key to a
 * field's @SerializedName. A key missing from the JSON leaves its field null. Amounts stay
 * strings, so the text sent is kept as-is and any arithmetic needs parsing first.
 */
package com.mivovo.mitra.pojo.gson.GetPaySlip

import com.google.gson.annotations.SerializedName

data class Earning(
    @SerializedName("Attire Allowance")
    val attireAllowance: String?,
    @SerializedName("Basic")
    val basic: String?,
    @SerializedName("Books N Periodicals Allowance")
    val booksNPeriodicalsAllowance: String?,
    @SerializedName("Business Development Allowance")
    val businessDevelopmentAllowance: String?,
    @SerializedName("Child Education Allowance")
    val childEducationAllowance: String?,
    @SerializedName("City Compensation Allowance")
    val cityCompensationAllowance: String?,
    @SerializedName("Conveyance")
    val conveyance: String?,
    @SerializedName("DA")
    val dA: String?,
    @SerializedName("Daily Allowance")
    val dailyAllowance: String?,
    @SerializedName("Driver Salary Allowance")
    val driverSalaryAllowance: String?,
    @SerializedName("Educational Allowance")
    val educationalAllowance: String?,
    @SerializedName("Entertainment Allowance")
    val entertainmentAllowance: String?,
    @SerializedName("Exgratia")
    val exgratia: String?,
    @SerializedName("Food Allowance")
    val foodAllowance: String?,
    @SerializedName("Gratuity")
    val gratuity: String?,
    @SerializedName("HRA")
    val hRA: String?,
    @SerializedName("Incentive")
    val incentive: String?,
    @SerializedName("LTA")
    val lTA: String?,
    @SerializedName("Leave Allowance")
    val leaveAllowance: String?,
    @SerializedName("Leave Encashment")
    val leaveEncashment: String?,
    @SerializedName("Medical Allowance")
    val medicalAllowance: String?,
    @SerializedName("Mobile Allowance")
    val mobileAllowance: String?,
    @SerializedName("Night Allowance")
    val nightAllowance: String?,
    @SerializedName("Notice Payment")
    val noticePayment: String?,
    @SerializedName("One Time Incentive")
    val oneTimeIncentive: String?,
    @SerializedName("Other Allowance")
    val otherAllowance: String?,
    @SerializedName("Other Earning 1")
    val otherEarning1: String?,
    @SerializedName("Other Earning 2")
    val otherEarning2: String?,
    @SerializedName("Outstation Allowance")
    val outstationAllowance: String?,
    @SerializedName("Performance Allowance")
    val performanceAllowance: String?,
    @SerializedName("S.Bonus")
    val sBonus: String?,
    @SerializedName("Supplementary Allowance")
    val supplementaryAllowance: String?,
    @SerializedName("Telephone Allowance")
    val telephoneAllowance: String?,
    @SerializedName("Transport Allowance")
    val transportAllowance: String?,
    @SerializedName("Uniform Allowance")
    val uniformAllowance: String?,
    @SerializedName("Variable Pay Out")
    val variablePayOut: String?,
    @SerializedName("Vehicle N Maintenance Allowance")
    val vehicleNMaintenanceAllowance: String?,
    @SerializedName("Washing Allowance")
    val washingAllowance: String?
)
