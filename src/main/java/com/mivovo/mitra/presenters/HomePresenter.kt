/*
 * Requests a user's profile by user id, device and token, and passes its fields to the IHome view.
 * The view is optional. Without one, the request still runs, but every result is discarded through
 * the safe calls. Only an HTTP success with the success code and non-null data reaches
 * gotProfileDetail. A non-success code goes to notify, and an HTTP error status is silent.
 */
package com.mivovo.mitra.presenters

import com.mivovo.mitra.Constants
import com.mivovo.mitra.interfaces.IHome
import com.mivovo.mitra.pojo.gson.GetProfileDetail.ProfileResponse
import com.mivovo.mitra.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomePresenter(val iHome: IHome? = null) {

    /**
     * userId, device and token are passed to getProfileDetail unchanged.
     */
    fun getProfileDetails(userId: String, device: String, token: String) {
        RetrofitClient.getInstance().getProfileDetail(userId, device, token)
            .enqueue(object : Callback<ProfileResponse> {
                override fun onResponse(
                    call: Call<ProfileResponse>,
                    response: Response<ProfileResponse>
                ) {
                    if (response.isSuccessful) {
                        val isSuccess = (response.body()?.code) == Constants.SUCCESS_CODE
                        if (isSuccess) {
                            // Every string field becomes "" when null, so the view never receives
                            // null text; only onRoll is passed through as received. The arguments
                            // are positional, so adding or reordering a profile field means
                            // matching the gotProfileDetail parameter order exactly.
                            response.body()?.data?.let { data ->
                                iHome?.gotProfileDetail(
                                    data.empFirstName ?: "",
                                    data.empMiddleName ?: "",
                                    data.empLastName ?: "",
                                    data.empPhone ?: "",
                                    data.empAadhar ?: "",
                                    data.empDob ?: "",
                                    data.empPan ?: "",
                                    data.empPhoto ?: "",
                                    data.empEmail ?: "",
                                    data.empCode ?: "",
                                    data.empDoj ?: "",
                                    data.empLocation ?: "",
                                    data.empPfno ?: "",
                                    data.empUanno ?: "",
                                    data.empEsicno ?: "",
                                    data.empStatus ?: "",
                                    data.empClientName ?: "",
                                    data.empDesignation ?: "",
                                    data.version ?: "",
                                    data.empActive ?: "",
                                    data.companyID ?: "",
                                    data.empAadharStatus ?: "",
                                    data.onRoll
                                )
                            }
                        } else {
                            iHome?.notify(response.body()?.message)
                        }
                    }
                }

                override fun onFailure(call: Call<ProfileResponse>, t: Throwable) {
                    // Transport failures reach onError only when a view was supplied.
                    iHome?.onError(t)
                }
            })
    }

}
