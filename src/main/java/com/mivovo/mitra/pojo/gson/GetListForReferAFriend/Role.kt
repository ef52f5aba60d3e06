/*
 * A role id and name that come from JSON and can also be written to, and rebuilt from, a Parcel.
 */
package com.mivovo.mitra.pojo.gson.GetListForReferAFriend

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Role(
    @SerializedName("id")
    val id: String?,
    @SerializedName("roleName")
    val roleName: String?
) : Parcelable {
    /**
     * Reads id and then roleName, the order in which writeToParcel writes them; either one comes
     * back as null if it was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(roleName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Role> {
        override fun createFromParcel(parcel: Parcel): Role {
            return Role(parcel)
        }

        override fun newArray(size: Int): Array<Role?> {
            return arrayOfNulls(size)
        }
    }
}
