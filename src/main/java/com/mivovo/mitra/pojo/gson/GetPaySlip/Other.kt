/*
 * Carries the pay-slip totals (gross deduction, gross salary, net salary and the NS_text string)
 * as nullable strings. It implements Parcelable so it can travel in an Intent or Bundle.
 */
package com.mivovo.mitra.pojo.gson.GetPaySlip

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Other(
    @SerializedName("Gross Deduction")
    val grossDeduction: String?,
    @SerializedName("Gross Salary")
    val grossSalary: String?,
    @SerializedName("NS_text")
    val nSText: String?,
    @SerializedName("Net Salary")
    val netSalary: String?
) : Parcelable {
    /**
     * Reads the four strings back in declaration order; this must match the write order in
     * writeToParcel, or the values land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(grossDeduction)
        parcel.writeString(grossSalary)
        parcel.writeString(nSText)
        parcel.writeString(netSalary)
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Other> {
        override fun createFromParcel(parcel: Parcel): Other {
            return Other(parcel)
        }

        override fun newArray(size: Int): Array<Other?> {
            return arrayOfNulls(size)
        }
    }
}
