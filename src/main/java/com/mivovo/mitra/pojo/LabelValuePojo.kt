/*
 * Nullable label and value pair, made Parcelable so it can pass through Android intents and
 * bundles.
 */
package com.mivovo.mitra.pojo

import android.os.Parcel
import android.os.Parcelable

class LabelValuePojo(var label: String?, var value: String?) : Parcelable {
    /**
     * Reads label then value, matching the order in writeToParcel; changing either order swaps the
     * two fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Creator Android calls to rebuild single instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<LabelValuePojo> {
        override fun createFromParcel(parcel: Parcel): LabelValuePojo {
            return LabelValuePojo(parcel)
        }

        override fun newArray(size: Int): Array<LabelValuePojo?> {
            return arrayOfNulls(size)
        }
    }
}
