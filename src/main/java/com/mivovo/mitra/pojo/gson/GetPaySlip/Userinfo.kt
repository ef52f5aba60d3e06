/*
 * Employee details of a pay slip response: eleven nullable strings that Gson maps from snake_case
 * JSON keys, including present_days, which is kept as text. The class is Parcelable, so the whole
 * object can be passed as one Parcel.
 */
package com.mivovo.mitra.pojo.gson.GetPaySlip

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Userinfo(
    @SerializedName("employee_code")
    val employeeCode: String?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("division_name")
    val divisionName: String?,
    @SerializedName("zone_name")
    val zoneName: String?,
    @SerializedName("branch_name")
    val branchName: String?,
    @SerializedName("location_name")
    val locationName: String?,
    @SerializedName("department_name")
    val departmentName: String?,
    @SerializedName("designation_name")
    val designationName: String?,
    @SerializedName("grade_name")
    val gradeName: String?,
    @SerializedName("present_days")
    val presentDays: String?
) : Parcelable {
    /**
     * Reads the eleven strings by position; the sequence must match writeToParcel, with the
     * employee code first and present days last, or values land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Writes every field in constructor order; a new field must be added at the same place here
     * and in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(employeeCode)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(divisionName)
        parcel.writeString(zoneName)
        parcel.writeString(branchName)
        parcel.writeString(locationName)
        parcel.writeString(departmentName)
        parcel.writeString(designationName)
        parcel.writeString(gradeName)
        parcel.writeString(presentDays)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Userinfo> {
        override fun createFromParcel(parcel: Parcel): Userinfo {
            return Userinfo(parcel)
        }

        /**
         * Sizes an array of Userinfo for the platform; each slot starts as null.
         */
        override fun newArray(size: Int): Array<Userinfo?> {
            return arrayOfNulls(size)
        }
    }
}
