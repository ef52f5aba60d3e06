/*
 * Holds one file message from a reply as Gson reads it, and lets it pass between Android
 * components as a Parcelable. writeToParcel flattens the ten strings, and CREATOR rebuilds the
 * object through the Parcel constructor. Both sides work only because they share one field order.
 */
package com.mivovo.mitra.pojo.gson.AddReplyFile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ReplyFileData(
    @SerializedName("chat_id")
    var chatId: String,
    @SerializedName("chat_to")
    var chatTo: String,
    @SerializedName("chat_from")
    var chatFrom: String,
    @SerializedName("chat_message")
    var chatMessage: String,
    @SerializedName("chat_file_name")
    var chatFileName: String,
    @SerializedName("chat_type")
    var chatType: String,
    @SerializedName("chat_on")
    var chatOn: String,
    @SerializedName("chat_status")
    var chatStatus: String,
    @SerializedName("chat_on_unix")
    var chatOnUnix: String,
    @SerializedName("chat_file_message")
    var chatFileMessage: String
): Parcelable {
    /**
     * Reads the ten strings back in exactly the order writeToParcel wrote them. All fields are
     * Strings, so swapping two reads would silently put values in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        "${parcel.readString()}",
        "${parcel.readString()}",
        "${parcel.readString()}",
        "${parcel.readString()}",
        "${parcel.readString()}",
        "${parcel.readString()}",
        "${parcel.readString()}",
        "${parcel.readString()}",
        "${parcel.readString()}",
        "${parcel.readString()}"
    ) {
    }

    /**
     * This field order is the parcel format. A new field needs a write here and a read at the same
     * position in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chatId)
        parcel.writeString(chatTo)
        parcel.writeString(chatFrom)
        parcel.writeString(chatMessage)
        parcel.writeString(chatFileName)
        parcel.writeString(chatType)
        parcel.writeString(chatOn)
        parcel.writeString(chatStatus)
        parcel.writeString(chatOnUnix)
        parcel.writeString(chatFileMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReplyFileData> {
        override fun createFromParcel(parcel: Parcel): ReplyFileData {
            return ReplyFileData(parcel)
        }

        override fun newArray(size: Int): Array<ReplyFileData?> {
            return arrayOfNulls(size)
        }
    }
}
