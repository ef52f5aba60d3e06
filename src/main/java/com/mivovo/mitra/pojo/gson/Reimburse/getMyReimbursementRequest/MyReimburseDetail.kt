/*
 * Gson model of one reimbursement request entry that Android can also pass between components as a
 * Parcelable, with every field a nullable string. writeToParcel writes the eight fields in
 * declaration order, and the Parcel constructor reads them back in that same order, so the two
 * must stay in step.
 */
package com.mivovo.mitra.pojo.gson.Reimburse.getMyReimbursementRequest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MyReimburseDetail(
    @SerializedName("emp_code")
    val empCode: String?,
    @SerializedName("given_amount")
    val givenAmount: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("reimbursementType")
    val reimbursementType: String?,
    @SerializedName("request_amount")
    val requestAmount: String?,
    @SerializedName("request_on")
    val requestOn: String?,
    @SerializedName("status")
    val status: String?
) : Parcelable {
    /**
     * Reads strings by position, so adding, removing or reordering a field without the same change
     * in writeToParcel shifts every later value.
     */
    constructor(parcel: Parcel) : this(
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

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(empCode)
        parcel.writeString(givenAmount)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(reimbursementType)
        parcel.writeString(requestAmount)
        parcel.writeString(requestOn)
        parcel.writeString(status)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * unpacking looks up.
     */
    companion object CREATOR : Parcelable.Creator<MyReimburseDetail> {
        override fun createFromParcel(parcel: Parcel): MyReimburseDetail {
            return MyReimburseDetail(parcel)
        }

        override fun newArray(size: Int): Array<MyReimburseDetail?> {
            return arrayOfNulls(size)
        }
    }

}
