/*
 * A city name that Gson fills from JSON and that travels in a Parcel as a single string, which may
 * be null.
 */
package com.mivovo.mitra.pojo.gson.GetListForReferAFriend

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class City(
    @SerializedName("name")
    val name: String?
) : Parcelable {
    /**
     * Reads the one string that writeToParcel writes; a null name round-trips as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<City> {
        override fun createFromParcel(parcel: Parcel): City {
            return City(parcel)
        }

        override fun newArray(size: Int): Array<City?> {
            return arrayOfNulls(size)
        }
    }
}
