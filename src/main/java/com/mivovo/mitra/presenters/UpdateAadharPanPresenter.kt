/*
 * Sends identity-document update requests to the server as multipart forms and reports the outcome
 * through the IUpdateAadharPan given to the constructor. Each public method first checks the
 * connectivity flag it receives. It then builds a form of text fields and proof-file parts and
 * hands it to one of two private senders: updateAadharAndPan goes to the general updation endpoint
 * and updateAadharCard to the Aadhaar one. Both senders treat the response the same way, and after
 * a confirmed success they ask the view to clean up "imageFolder".
 */
package com.mivovo.mitra.presenters

import com.mivovo.mitra.Constants
import com.mivovo.mitra.interfaces.IUpdateAadharPan
import com.mivovo.mitra.pojo.gson.GsonResponse
import com.mivovo.mitra.retrofit.RetrofitClient

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateAadharPanPresenter(private val iUpdateAadharPan: IUpdateAadharPan) {

    /**
     * An offline caller gets noInternetConnection, and no form is built. The proof part carries
     * filname as its upload name, not the on-disk name inside proof_file, and is sent with the
     * media type multipart/form-data.
     */
    fun updateAadharAndPan(
        updationType: String,
        changeInfo: String,
        userid: String,
        proof_file: String,
        filname: String,
        onRoll: String,
        isConnected: Boolean
    ) {
        if (!isConnected) {
            iUpdateAadharPan.noInternetConnection()
            return
        }

        val builder: MultipartBody.Builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart("updationType", updationType)
        builder.addFormDataPart("changeInfo", changeInfo)
        builder.addFormDataPart("userid", userid)
        builder.addFormDataPart("onRoll", onRoll)
        val file = File(proof_file)
        builder.addFormDataPart(
            "proof_file",
            filname,
            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        )
        sendUpdationRequest(builder.build())
    }

    /**
     * Adds the name, fatherName and DOB fields to the four fields that updateAadharAndPan sends;
     * the front proof file is always attached.
     */
    fun updateAadharCard(
        updationType: String,
        changeInfo: String,
        userid: String,
        proof_file_front: String,
        proof_file_back: String,
        filnameFront: String,
        filnameBack: String,
        onRoll: String,
        name: String,
        fatherName: String,
        DOB: String,
        isConnected: Boolean
    ) {
        if (!isConnected) {
            iUpdateAadharPan.noInternetConnection()
            return
        }

        val builder: MultipartBody.Builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart("updationType", updationType)
        builder.addFormDataPart("changeInfo", changeInfo)
        builder.addFormDataPart("userid", userid)
        builder.addFormDataPart("onRoll", onRoll)
        builder.addFormDataPart("name", name)
        builder.addFormDataPart("fatherName", fatherName)
        builder.addFormDataPart("DOB", DOB)
        val fileFront = File(proof_file_front)
        // The front image is one file part; the back image, when there is one, is a second part with its own filename.
        builder.addFormDataPart(
            "proof_file_front",
            filnameFront,
            fileFront.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        )
        // Creating the File object needs no file on disk, so an empty path is harmless here
        // because no part is added for it.
        val fileBack = File(proof_file_back)
        if (proof_file_back.isNotEmpty()) builder.addFormDataPart(
            "proof_file_back",
            filnameBack,
            fileBack.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        )
        // Goes to the Aadhaar-specific sender rather than to sendUpdationRequest.
        updateAddhar(builder.build())
    }

    /**
     * A confirmed success, a reply with a missing body or another code, and a non-2xx status each
     * reach the view with a message. A transport failure passes only the Throwable.
     */
    private fun sendUpdationRequest(requestBody: MultipartBody) {
        RetrofitClient.getInstance()
            .updationRequest(requestBody)
            .enqueue(object : Callback<GsonResponse> {
                override fun onResponse(
                    call: Call<GsonResponse>,
                    response: Response<GsonResponse>
                ) {
                    if (response.isSuccessful) {
                        if (response.body() != null && response.body()!!.code == Constants.SUCCESS_CODE) {

                            iUpdateAadharPan.onUploadSuccess(
                                response.body()!!.message
                            )

                            // Runs after onUploadSuccess, so the view reports success before the
                            // folder is cleared. It is skipped on every failure path, which leaves
                            // the images in place.
                            iUpdateAadharPan.cleanUp("imageFolder")
                        } else {
                            iUpdateAadharPan.onUploadFailed(null, response.body()?.message ?: "")
                        }

                    } else {
                        // For a non-2xx status the reason text from the HTTP status line is
                        // passed, not anything from the body.
                        iUpdateAadharPan.onUploadFailed(null, response.message() ?: "")
                    }
                }

                override fun onFailure(call: Call<GsonResponse>, t: Throwable) {
                    iUpdateAadharPan.onUploadFailed(t)
                }

            })
    }

    /**
     * Handles responses exactly like sendUpdationRequest, but posts to the Aadhaar-specific
     * endpoint.
     */
    private fun updateAddhar(requestBody: MultipartBody) {
        RetrofitClient.getInstance()
            .updationRequestAADHAR(requestBody)
            .enqueue(object : Callback<GsonResponse> {
                override fun onResponse(
                    call: Call<GsonResponse>,
                    response: Response<GsonResponse>
                ) {
                    if (response.isSuccessful) {
                        if (response.body() != null && response.body()!!.code == Constants.SUCCESS_CODE) {

                            iUpdateAadharPan.onUploadSuccess(
                                response.body()!!.message
                            )

                            iUpdateAadharPan.cleanUp("imageFolder")
                        } else {
                            iUpdateAadharPan.onUploadFailed(null, response.body()?.message ?: "")
                        }

                    } else {
                        iUpdateAadharPan.onUploadFailed(null, response.message() ?: "")
                    }
                }

                override fun onFailure(call: Call<GsonResponse>, t: Throwable) {
                    iUpdateAadharPan.onUploadFailed(t)
                }

            })
    }
}
