/*
 * Backs the refer-a-friend screen: it fetches the list data the screen needs and submits a
 * referral with an attached resume, each as one asynchronous Retrofit call whose outcome goes back
 * through the IReferFriend view. Both methods check the caller's isConnected flag first and return
 * after noInternetConnection without touching the network. No state is kept besides the view
 * reference, so the calls can be made in any order.
 */
package com.mivovo.mitra.presenters

import com.mivovo.mitra.Constants
import com.mivovo.mitra.interfaces.IReferFriend
import com.mivovo.mitra.pojo.gson.GetListForReferAFriend.RFDataListResponse
import com.mivovo.mitra.pojo.gson.GsonResponse
import com.mivovo.mitra.retrofit.RetrofitClient
import com.mivovo.mitra.utils.FileUtilsCapture

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReferFriendPresenter(val iReferFriend: IReferFriend) {

    fun getAllData(isConnected: Boolean) {
        if (!isConnected) {
            iReferFriend.noInternetConnection()
            return
        }
        RetrofitClient.getInstance().getListForReferAFriend()
            .enqueue(object : Callback<RFDataListResponse> {
                override fun onResponse(
                    call: Call<RFDataListResponse>,
                    response: Response<RFDataListResponse>
                ) {
                    // An HTTP non-2xx reply gets a fixed text instead of any server message.
                    if (response.isSuccessful) {

                        // A success code with null data produces no callback at all; a non-success
                        // code forwards the server's message, which may itself be null.
                        if (response.body() != null && response.body()!!.code == Constants.SUCCESS_CODE) {
                            val referFriendData = response.body()?.data
                            if (referFriendData != null) iReferFriend.getReferData(referFriendData)
                        } else {
                            iReferFriend.notify(response.body()?.message)
                        }

                    } else iReferFriend.notify("Response is unsuccessful")
                }

                override fun onFailure(call: Call<RFDataListResponse>, t: Throwable) {
                    // Transport or parsing failures go to onError rather than notify.
                    iReferFriend.onError(t)
                }
            })

    }

    fun addReferFriend(
        userId:String, firstName:String, lastName:String, contactNo:String, emailId:String, highestQualification:String,
        totalWorkExperience:String, currentLocation:String, preferredLocation:String,
        readyForRelocation:String, role:String, resumeFile:String, isConnected: Boolean
    ) {
        if (!isConnected) {
            iReferFriend.noInternetConnection()
            return
        }

        // Each text field travels as its own text/plain part, passed to addReferAFriend in the
        // order below; empty strings are sent as empty parts.
        val rbUserId = RequestBody.create("text/plain".toMediaTypeOrNull(), userId)
        val rbFirstName = RequestBody.create("text/plain".toMediaTypeOrNull(), firstName)
        val rbLastName = RequestBody.create("text/plain".toMediaTypeOrNull(), lastName)
        val rbContactNo = RequestBody.create("text/plain".toMediaTypeOrNull(), contactNo)
        val rbEmailId = RequestBody.create("text/plain".toMediaTypeOrNull(), emailId)
        val rbHighestQualification = RequestBody.create("text/plain".toMediaTypeOrNull(), highestQualification)
        val rbTotalWorkExperience = RequestBody.create("text/plain".toMediaTypeOrNull(), totalWorkExperience)
        val rbCurrentLocation = RequestBody.create("text/plain".toMediaTypeOrNull(), currentLocation)
        val rbPreferredLocation = RequestBody.create("text/plain".toMediaTypeOrNull(), preferredLocation)
        val rbReadyForRelocation = RequestBody.create("text/plain".toMediaTypeOrNull(), readyForRelocation)
        val rbRole = RequestBody.create("text/plain".toMediaTypeOrNull(), role)

        var requestBody: RequestBody? = null
        if (FileUtilsCapture.getName(resumeFile)!!.endsWith("pdf")) {
            requestBody = RequestBody.create("application/pdf".toMediaTypeOrNull(), File(resumeFile))
        } else {
            requestBody = RequestBody.create("*/*".toMediaTypeOrNull(), File(resumeFile))
        }
        // The part is named resume_file, and its file name is taken from the path a second time.
        val fileToUpload =
            MultipartBody.Part.createFormData("resume_file", FileUtilsCapture.getName(resumeFile)!!, requestBody)

        RetrofitClient.getInstance().addReferAFriend(fileToUpload,
            rbUserId, rbFirstName, rbLastName, rbContactNo, rbEmailId, rbHighestQualification, rbTotalWorkExperience,
            rbCurrentLocation, rbPreferredLocation, rbReadyForRelocation, rbRole)
            .enqueue(object : Callback<GsonResponse> {
                override fun onResponse(call: Call<GsonResponse>, response: Response<GsonResponse>) {
                    if (response.isSuccessful) {
                        if (response.body() != null && response.body()!!.code == Constants.SUCCESS_CODE) {
                            // A missing message becomes an empty string rather than null.
                            iReferFriend.onAddReferFriend(response.body()?.message?:"")
                        } else {
                            iReferFriend.notify(response.body()?.message?:"")
                        }
                    } else {
                        // Retrofit leaves body() null for non-2xx replies, so this branch passes
                        // an empty string.
                        iReferFriend.notify(response.body()?.message?:"")
                    }

                }

                override fun onFailure(call: Call<GsonResponse>, t: Throwable) {
                    // Transport or parsing failures go to onError.
                    iReferFriend.onError(t)
                }
            })
    }

}
