/*
 * Holds the detail of one reimbursement request as Gson reads it from JSON, with one nullable
 * property per key and the attached files as a list. Gson fills the properties by reflection,
 * matching each key named in @SerializedName, so a key absent from the response leaves its
 * property null. Nothing here parses or checks values; amounts, dates and distances all stay as
 * text for callers to convert.
 */
package com.mivovo.mitra.pojo.gson.Reimburse.getReimbursementRequestDetail

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle null for any field, including files, which is
 * null rather than empty when its key is missing. Most keys match their property names; emp_code,
 * given_amount, request_amount and request_on are the snake_case keys mapped to camelCase names,
 * so a property can be renamed without affecting parsing only while its annotation keeps the JSON
 * key. As a data class, equality, hashCode and copy cover all properties, files included.
 */
data class ReimburseDetailData(
    @SerializedName("amountClaimed")
    val amountClaimed: String?,
    @SerializedName("billDateFrom")
    val billDateFrom: String?,
    @SerializedName("billDateTo")
    val billDateTo: String?,
    @SerializedName("emp_code")
    val empCode: String?,
    @SerializedName("given_amount")
    val givenAmount: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("invoiceAmount")
    val invoiceAmount: String?,
    @SerializedName("lateFees")
    val lateFees: String?,
    @SerializedName("mobileNo")
    val mobileNo: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("reimbursementType")
    val reimbursementType: String?,
    @SerializedName("reimbursementTypeId")
    val reimbursementTypeId: String?,
    @SerializedName("request_amount")
    val requestAmount: String?,
    @SerializedName("request_on")
    val requestOn: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("files")
    val files: List<AttachedFile>?,
    @SerializedName("reason")
    val reason: String?,
    @SerializedName("selectDatetxt")
    val selectDatetxt: String?,
    @SerializedName("personalCallDeducted")
    val personalCallDeducted: String?,
    @SerializedName("kmTravelled")
    val kmTravelled:String?,
    @SerializedName("locationFrom")
    val locationFrom:String?,
    @SerializedName("locationTo")
    val locationTo:String?,
    @SerializedName("travelDate")
    val travelDate:String?,
    @SerializedName("travelMode")
    val travelMode:String?,
    @SerializedName("boardingExpense")
    val boardingExpense:String?,
    @SerializedName("boardingExpenseType")
    val boardingExpenseType:String?,
    @SerializedName("localConveyance")
    val localConveyance:String?,
    @SerializedName("localConveyanceType")
    val localConveyanceType:String?,
    @SerializedName("lodgingExpense")
    val lodgingExpense:String?,
    @SerializedName("lodgingExpenseType")
    val lodgingExpenseType:String?,
    @SerializedName("others")
    val others:String?,
    @SerializedName("othersType")
    val othersType:String?,
    @SerializedName("telephoneNMobile")
    val telephoneNMobile:String?,
    @SerializedName("telephoneNMobileType")
    val telephoneNMobileType:String?,
    @SerializedName("ticketFare")
    val ticketFare:String?,
    @SerializedName("ticketFareType")
    val ticketFareType:String?,
    @SerializedName("visitFrom")
    val visitFrom:String?,
    @SerializedName("visitPurpose")
    val visitPurpose:String?,
    @SerializedName("visitTo")
    val visitTo:String?,
    @SerializedName("rejectedReason")
    val rejectedReason:String?,
    @SerializedName("userid")
    val userid:String?
)
