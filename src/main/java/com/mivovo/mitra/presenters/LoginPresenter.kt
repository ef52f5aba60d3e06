/*
 * Handles login: isDataValidated checks the two inputs locally, and performLogin sends the
 * credentials to the web service and reports through an optional ILogin listener. Every listener
 * call goes through iLogin?, so a presenter built without a listener still sends the request but
 * reports nothing. On a success code with data, onLogin receives the employee fields one by one. A
 * failure code goes to notify, and transport errors go to onError.
 */
package com.mivovo.mitra.presenters

import android.text.TextUtils
import com.mivovo.mitra.Constants
import com.mivovo.mitra.interfaces.ILogin
import com.mivovo.mitra.pojo.gson.LogIn.LogInResponse
import com.mivovo.mitra.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginPresenter(val iLogin: ILogin? = null) {

    /**
     * Performs Login by making call to Web Service.
     */
    fun performLogin(username: String, password: String) {
        // username and password are passed to login in that order.
        RetrofitClient.getInstance().login(username, password).enqueue(object : Callback<LogInResponse> {
            override fun onResponse(call: Call<LogInResponse>, response: Response<LogInResponse>) {
                // An HTTP error status reaches no callback, and neither does a success code whose
                // data is null.
                if (response.isSuccessful) {
                    if (response.body()?.code == Constants.SUCCESS_CODE) {
                        val loginItems = response.body()?.data
                        if (loginItems != null) iLogin?.onLogin(
                                loginItems.id,
                                loginItems.empFirstName,
                                loginItems.empLastName,
                                loginItems.empPhone,
                                loginItems.empAadhar,
                                loginItems.empDob,
                                loginItems.empPan,
                                loginItems.empPhoto,
                                loginItems.empEmail,
                                loginItems.empCode,
                                loginItems.passwordChanged,
                                loginItems.empClientName,
                                loginItems.empDesignation,
                                loginItems.empDoj,
                                loginItems.empLocation,
                                loginItems.empPfno,
                                loginItems.empUanno,
                                loginItems.empEsicno,
                                loginItems.empStatusJob
                        )
                    } else iLogin?.notify(response.body()?.message)
                }
            }

            override fun onFailure(call: Call<LogInResponse>, t: Throwable) {
                iLogin?.onError(t)
            }
        })
    }

    // Perform data validations
    fun isDataValidated(userId: String, password: String): Validate {
        // The checks run in order, and the first empty input decides: ("", "") yields USER_ID,
        // ("u1", "") yields PASSWORD, and two non-empty strings yield NONE. TextUtils.isEmpty
        // treats only null or zero length as empty, so a blank "  " still passes.
        return if (TextUtils.isEmpty(userId)) Validate.USER_ID else if (TextUtils.isEmpty(password)) Validate.PASSWORD else Validate.NONE// All Data is fine
        // Password Error
        // User ID Error
    }

    // Validations Enum
    enum class Validate {
        // User ID
        USER_ID,

        // Password
        PASSWORD,

        // Nothing
        NONE
    }
}
