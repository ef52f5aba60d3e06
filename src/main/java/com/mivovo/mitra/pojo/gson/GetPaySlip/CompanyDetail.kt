/*
 * Holds the company address, name and logo string from the pay-slip JSON as nullable fields. It
 * can be passed between Android components by flattening these three strings into a Parcel.
 */
package com.mivovo.mitra.pojo.gson.GetPaySlip

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CompanyDetail(
    @SerializedName("address")
    val address: String?,
    @SerializedName("company_name")
    val companyName: String?,
    @SerializedName("logo")
    val logo: String?
) : Parcelable {
    /**
     * Reads the three strings in the same order that writeToParcel writes them; reordering either
     * side would put the name into address and so on.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(companyName)
        parcel.writeString(logo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanyDetail> {
        override fun createFromParcel(parcel: Parcel): CompanyDetail {
            return CompanyDetail(parcel)
        }

        override fun newArray(size: Int): Array<CompanyDetail?> {
            return arrayOfNulls(size)
        }
    }
}
