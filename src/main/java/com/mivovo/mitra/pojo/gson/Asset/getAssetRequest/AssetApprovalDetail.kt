/*
 * Gson model for one asset approval entry that is also Parcelable. writeToParcel and the Parcel
 * constructor move the eight strings in one fixed positional order, so they must stay matched.
 */
package com.mivovo.mitra.pojo.gson.Asset.getAssetRequest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AssetApprovalDetail(

    @SerializedName("assetType")
    val assetType: String?,

    @SerializedName("emp_code")
    val empCode: String?,

    @SerializedName("id")
    val id: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("reason")
    val reason: String?,

    @SerializedName("request_on")
    val requestOn: String?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("statusId")
    val statusId: String?

): Parcelable {
    /**
     * Reads the strings back by position in declaration order. If you reorder this constructor
     * without changing writeToParcel to match, every later field gets the wrong value.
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

    /**
     * writeString accepts null and readString gives it back, so fields that were absent in the
     * JSON survive the round trip as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(assetType)
        parcel.writeString(empCode)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(reason)
        parcel.writeString(requestOn)
        parcel.writeString(status)
        parcel.writeString(statusId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR so that Kotlin emits the static CREATOR field that
     * Android looks up when it unparcels this type.
     */
    companion object CREATOR : Parcelable.Creator<AssetApprovalDetail> {
        override fun createFromParcel(parcel: Parcel): AssetApprovalDetail {
            return AssetApprovalDetail(parcel)
        }

        override fun newArray(size: Int): Array<AssetApprovalDetail?> {
            return arrayOfNulls(size)
        }
    }
}
