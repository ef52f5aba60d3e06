/*
 * Gson model for one request's detail. It has the list-entry fields without statusId, adds assetId
 * and rejectedReason, and is not Parcelable.
 */
package com.mivovo.mitra.pojo.gson.Asset.getAssetRequestDetail

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so Gson leaves a property null when its key is absent.
 */
data class AssetDetaikApprovalData(

    @SerializedName("assetId")
    val assetId: String?,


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

    @SerializedName("rejectedReason")
    val rejectedReason: String?
)
