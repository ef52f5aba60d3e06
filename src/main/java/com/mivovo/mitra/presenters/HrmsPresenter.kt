/*
 * Fetches HRMS tab data for a user and forwards it to the IHrms view. When the code differs from
 * the success code, the server message is forwarded instead.
 */
package com.mivovo.mitra.presenters

import com.mivovo.mitra.Constants
import com.mivovo.mitra.fragments.IHrms
import com.mivovo.mitra.pojo.gson.GetHrms.HrmsResponse
import com.mivovo.mitra.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HrmsPresenter(val iHrms: IHrms) {

    fun getHrmsTab(userId: String) {
        RetrofitClient.getInstance().getHrmsTab(userId).enqueue(object : Callback<HrmsResponse?> {
            override fun onResponse(call: Call<HrmsResponse?>, response: Response<HrmsResponse?>) {
                // There is no isSuccessful check. An HTTP error leaves body() null, so it normally
                // falls to notify with a null message. A matching code forwards data even when
                // data is null.
                val isSuccess = response?.body()?.code == Constants.SUCCESS_CODE
                if (isSuccess ) {
                        iHrms.onHrmsDataReceived(response.body()?.data)
                } else {
                    iHrms.notify(response.body()?.message)
                }
            }

            override fun onFailure(call: Call<HrmsResponse?>, t: Throwable) {
               iHrms.onError(t)
            }
        })
    }
}
