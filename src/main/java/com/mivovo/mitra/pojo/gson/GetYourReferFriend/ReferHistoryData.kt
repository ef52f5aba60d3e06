/*
 * Holds one entry of a referral history list as Gson reads it from JSON, with each nullable String
 * property bound to its snake_case key by SerializedName.
 */
package com.mivovo.mitra.pojo.gson.GetYourReferFriend

import com.google.gson.annotations.SerializedName

data class ReferHistoryData(@SerializedName("added_on") var addedOn: String?,
                            @SerializedName("contact_no") var contactNo: String?,
                            @SerializedName("email_id") var emailId: String?,
                            @SerializedName("emp_code") var empCode: String?,
                            @SerializedName("name") var name: String?,
                            @SerializedName("ref_by_nmae") var refByNmae: String?,
                            @SerializedName("ref_id") var refId: String?,
                            @SerializedName("role_name") var roleName: String?,
                            @SerializedName("status") var status: String?,
                            @SerializedName("status_name") var statusName: String?)
