/*
 * Gson fills two nullable lists from the response, and the Parcelable methods write and read them
 * as typed lists in the same order.
 */
package com.mivovo.mitra.pojo.gson.GetListForReferAFriend

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Roles for the role spinner and cities for LocationActivity, which reads them through getCities().
 */
class ReferFriendData(
    @SerializedName("roles")
    val roles: List<Role>?,
    @SerializedName("cities")
    private val cities: List<City>?
) : Parcelable {
    /**
     * Reads roles before cities, matching writeToParcel; swapping either side would decode each
     * list with the other list's creator.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(Role.CREATOR),
        parcel.createTypedArrayList(City.CREATOR)
    )

    fun getCities(): List<City>? {
        return cities
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeTypedList accepts a null list, which createTypedArrayList reads back as null.
        parcel.writeTypedList(roles)
        parcel.writeTypedList(cities)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReferFriendData> {
        override fun createFromParcel(parcel: Parcel): ReferFriendData {
            return ReferFriendData(parcel)
        }

        override fun newArray(size: Int): Array<ReferFriendData?> {
            return arrayOfNulls(size)
        }
    }
}
