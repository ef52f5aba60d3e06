/*
 * Validates the forgot-password form, sends the reset request with a hashed password, and asks the
 * server to resend the OTP, reporting results to the IOtp view. Both methods use the shared
 * RetrofitClient and run asynchronously. The server message is shown whenever a body arrives,
 * while the view's success hook runs only when the code equals Constants.SUCCESS_CODE. Transport
 * failures go to onError.
 */
package com.mivovo.mitra.presenters

import com.mivovo.mitra.Constants
import com.mivovo.mitra.interfaces.IOtp
import com.mivovo.mitra.pojo.gson.GsonResponse
import com.mivovo.mitra.retrofit.RetrofitClient
import com.mivovo.mitra.utils.EncryptionUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OtpPresenter(val iOtp: IOtp) {

    /**
     * Checks stop at the first failure, so only one message is shown. Equality is tested last, so
     * "abc"/"abc" gets the length message and "abcd"/"abce" gets the mismatch message. Only newPwd
     * is length-checked, but equality forces confirmPwd to match.
     */
    fun setForgotPassword(empCode: String, otp: String, newPwd: String, confirmPwd: String) {
        if (otp.isEmpty()) {
            iOtp.notify("Please enter the OTP")
        } else if (newPwd.isEmpty()) {
            iOtp.notify("Please enter the new password")
        } else if (confirmPwd.isEmpty()) {
            iOtp.notify("Please re-enter the new password")
        } else if (newPwd.length < 4) {
            iOtp.notify("Password should contains minimum 4 characters")
        } else if (newPwd == confirmPwd) {
            // The request carries the md5 result rather than newPwd itself.
            val encNewPwd = EncryptionUtils.md5(newPwd)

            RetrofitClient.getInstance().setForgotPassword(empCode, otp, encNewPwd).enqueue(object : Callback<GsonResponse> {
                override fun onResponse(call: Call<GsonResponse>, response: Response<GsonResponse>) {
                    // An error status or an empty body produces no callback at all, neither notify
                    // nor onError.
                    if (response.isSuccessful && response.body() != null) {
                        iOtp.notify(response.body()?.message)
                        if (response.body()?.code == Constants.SUCCESS_CODE) {
                            iOtp.onSubmitOtp()
                        }
                    }
                }

                override fun onFailure(call: Call<GsonResponse>, t: Throwable) {
                    iOtp.onError(t)
                }
            })
        } else {
            iOtp.notify("Passwords do not match. Please try again.")
        }
    }


    /**
     * empCode is sent unchecked; on a success code the view's resendOtp hook runs after the
     * message is shown.
     */
    fun resendOtp(empCode: String) {
        RetrofitClient.getInstance().resendOTP(empCode).enqueue(object : Callback<GsonResponse> {
            override fun onResponse(call: Call<GsonResponse>, response: Response<GsonResponse>) {
                if (response.isSuccessful && response.body() != null) {
                    iOtp.notify(response.body()?.message)
                    if (response.body()?.code == Constants.SUCCESS_CODE) {
                        iOtp.resendOtp()
                    }
                }
            }

            override fun onFailure(call: Call<GsonResponse>, t: Throwable) {
                iOtp.onError(t)
            }
        })
    }
}
