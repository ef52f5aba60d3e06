/*
 * Checks an employee code and asks the server to start password recovery, reporting to
 * IForgotPassword. An empty code is rejected locally and no request is sent. Otherwise the server
 * message is shown, and goToOTP follows only when the response code equals the success code.
 */
package com.mivovo.mitra.presenters

import com.mivovo.mitra.Constants
import com.mivovo.mitra.interfaces.IForgotPassword
import com.mivovo.mitra.pojo.gson.GsonResponse
import com.mivovo.mitra.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgotPasswordPresenter(val iForgotPassword: IForgotPassword) {

    fun forgotPassword(empCode: String) {
        if (empCode.isEmpty()) {
            iForgotPassword.notify("Please enter the Emp code")
        } else {
            RetrofitClient.getInstance().forgotPassword(empCode).enqueue(object :
                Callback<GsonResponse> {
                override fun onResponse(
                    call: Call<GsonResponse>,
                    response: Response<GsonResponse>
                ) {
                    // A successful status with a null body, or any HTTP error status, produces no
                    // callback at all.
                    if (response.isSuccessful && response.body() != null) {
                        iForgotPassword.notify(response.body()?.message)
                        if ((response?.body()?.code) == Constants.SUCCESS_CODE) {
                            iForgotPassword.goToOTP()
                        }
                    }
                }

                override fun onFailure(call: Call<GsonResponse>, t: Throwable) {
                    iForgotPassword.onError(t)
                }
            })
        }
    }
}
