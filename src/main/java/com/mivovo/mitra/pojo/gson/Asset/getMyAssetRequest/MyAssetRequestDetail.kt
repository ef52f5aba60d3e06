/*
 * Gson model of one asset request that is also Parcelable, so it can travel in an Android Bundle
 * or Intent. writeToParcel writes the seven strings in property order and the Parcel constructor
 * reads them back in that order, so both must change together.
 */
package com.mivovo.mitra.pojo.gson.Asset.getMyAssetRequest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MyAssetRequestDetail(
        @SerializedName("assetType") val assetType: String?,
        @SerializedName("emp_code") val empCode: String?,
        @SerializedName("id") val id: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("reason") val reason: String?,
        @SerializedName("request_on") val requestOn: String?,
        @SerializedName("status") val status: String?) : Parcelable {
    /**
     * Reads positionally with readString, so null strings written by writeToParcel come back as
     * null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(assetType)
        parcel.writeString(empCode)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(reason)
        parcel.writeString(requestOn)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up that static field to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MyAssetRequestDetail> {
        override fun createFromParcel(parcel: Parcel): MyAssetRequestDetail {
            return MyAssetRequestDetail(parcel)
        }

        override fun newArray(size: Int): Array<MyAssetRequestDetail?> {
            return arrayOfNulls(size)
        }
    }
}
