/*
 * Holds one employee record that Gson builds from a login response, mapping each snake_case JSON
 * key onto a camelCase Kotlin property.
 */
package com.mivovo.mitra.pojo.gson.LogIn

import com.google.gson.annotations.SerializedName

/**
 * Each of the 27 properties is a mutable String, so dates, flags such as password_changed and
 * status values arrive as raw text and any parsing or comparison happens wherever they are read.
 * Gson matches keys only through the SerializedName strings, so a property can be renamed in
 * Kotlin without changing the JSON it reads, but editing a key string changes which field it
 * binds. Being a data class, equality, hashing and copy cover all properties.
 */
data class LogInData(@SerializedName("id") var id: String,
                     @SerializedName("emp_first_name") var empFirstName: String,
                     @SerializedName("emp_middle_name") var empMiddleName: String,
                     @SerializedName("emp_last_name") var empLastName: String,
                     @SerializedName("emp_username") var empUsername: String,
                     @SerializedName("emp_phone") var empPhone: String,
                     @SerializedName("emp_aadhar") var empAadhar: String,
                     @SerializedName("emp_dob") var empDob: String,
                     @SerializedName("emp_pan") var empPan: String,
                     @SerializedName("emp_photo") var empPhoto: String,
                     @SerializedName("emp_email") var empEmail: String,
                     @SerializedName("emp_code") var empCode: String,
                     @SerializedName("emp_password") var empPassword: String,
                     @SerializedName("password_changed") var passwordChanged: String,
                     @SerializedName("emp_type") var empType: String,
                     @SerializedName("emp_role") var empRole: String,
                     @SerializedName("emp_add_date") var empAddDate: String,
                     @SerializedName("emp_status") var empStatus: String,
                     @SerializedName("emp_updated_date") var empUpdatedDate: String,
                     @SerializedName("emp_client_name") var empClientName: String,
                     @SerializedName("emp_designation") var empDesignation: String,
                     @SerializedName("emp_doj") var empDoj: String,
                     @SerializedName("emp_location") var empLocation: String,
                     @SerializedName("emp_pfno") var empPfno: String,
                     @SerializedName("emp_uanno") var empUanno: String,
                     @SerializedName("emp_esicno") var empEsicno: String,
                     @SerializedName("emp_status_job") var empStatusJob: String
)
