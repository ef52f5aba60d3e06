/*
 * Holds one employee's profile as Gson reads it from JSON. Each constructor property is tied to
 * its JSON key by @field:SerializedName, so a Kotlin property can be renamed without changing the
 * key.
 */
package com.mivovo.mitra.pojo.gson.GetProfileDetail

import com.google.gson.annotations.SerializedName

/**
 * Every value, including dates of birth and joining and ID numbers, is kept as the raw string the
 * server sent, with no parsing. onRoll is the only property typed non-null; all the others are
 * nullable Strings that callers must null-check.
 */
data class ProfileData(

	@field:SerializedName("companyID")
	val companyID: String?,

	@field:SerializedName("emp_aadhar")
	val empAadhar: String?,

	@field:SerializedName("emp_aadhar_status")
	val empAadharStatus: String?,

	@field:SerializedName("emp_active")
	val empActive: String?,

	@field:SerializedName("emp_client_name")
	val empClientName: String?,

	@field:SerializedName("emp_code")
	val empCode: String?,

	@field:SerializedName("emp_designation")
	val empDesignation: String?,

	@field:SerializedName("emp_dob")
	val empDob: String?,

	@field:SerializedName("emp_doj")
	val empDoj: String?,

	@field:SerializedName("emp_email")
	val empEmail: String?,

	@field:SerializedName("emp_esicno")
	val empEsicno: String?,

	@field:SerializedName("emp_first_name")
	val empFirstName: String?,

	@field:SerializedName("emp_last_name")
	val empLastName: String?,

	@field:SerializedName("emp_location")
	val empLocation: String?,

	@field:SerializedName("emp_middle_name")
	val empMiddleName: String?,

	@field:SerializedName("emp_pan")
	val empPan: String?,

	@field:SerializedName("emp_pfno")
	val empPfno: String?,

	@field:SerializedName("emp_phone")
	val empPhone: String?,

	@field:SerializedName("emp_photo")
	val empPhoto: String?,

	@field:SerializedName("emp_status")
	val empStatus: String?,

	@field:SerializedName("emp_uanno")
	val empUanno: String?,

	@field:SerializedName("version")
	val version: String?,

	@field:SerializedName("onRoll")
	val onRoll: String
)
