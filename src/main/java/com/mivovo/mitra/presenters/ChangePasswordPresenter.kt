/*
 * Checks a change-password form and, only when every check passes, sends MD5 digests of the
 * current and new passwords to the server through RetrofitClient. Every outcome goes back through
 * the IChangePassword callbacks: notify for messages, onPasswordChanged for success and onError
 * for transport failures.
 */
package com.mivovo.mitra.presenters

import com.mivovo.mitra.Constants
import com.mivovo.mitra.interfaces.IChangePassword
import com.mivovo.mitra.pojo.gson.GsonResponse
import com.mivovo.mitra.retrofit.RetrofitClient
import com.mivovo.mitra.utils.EncryptionUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePasswordPresenter (val iChangePassword: IChangePassword){

    /**
     * The checks run in a fixed order and only the first failing one is reported. For example, new
     * "abc" with confirm "abd" is rejected for being too short, not for the mismatch, because the
     * length check comes first.
     */
    fun changePassword(userId: String, currentPwd: String, newPwd: String, confirmPwd: String) {
        if(currentPwd.isEmpty()){
            iChangePassword.notify("Please enter the current password")
        }else if(newPwd.isEmpty()){
            iChangePassword.notify("Please enter the new password")
        }else if(confirmPwd.isEmpty()){
            iChangePassword.notify("Please re-enter the new password")
        }else if(newPwd.length < 4){
            iChangePassword.notify("Password should contains minimum 4 characters")
        }else if(newPwd == confirmPwd){
            // The request takes the new digest before the current one, so swapping these arguments
            // in the call would send each digest in the other's slot.
            val md5NewPwd = EncryptionUtils.md5(newPwd)
            val md5currentPwd = EncryptionUtils.md5(currentPwd)
            val call = RetrofitClient
                    .getInstance()
                    .changePassword(userId, md5NewPwd, md5currentPwd)

            call.enqueue(object : Callback<GsonResponse?> {
                override fun onResponse(call: Call<GsonResponse?>, response: Response<GsonResponse?>) {
                    // Any successful response with a body shows its message, even when the code is
                    // not SUCCESS_CODE. onPasswordChanged fires only on SUCCESS_CODE.
                    if (response.isSuccessful && response.body() != null) {
                        iChangePassword.notify(response.body()?.message)
                        if (response.body()?.code == Constants.SUCCESS_CODE) {
                            iChangePassword.onPasswordChanged()
                        }
                    } else iChangePassword.notify("Response is unsuccessful")
                }

                // Network or conversion failures go to onError rather than notify, so no text
                // message is shown here.
                override fun onFailure(call: Call<GsonResponse?>, t: Throwable) {
                    iChangePassword.onError(t)
                }
            })
        }else{
            iChangePassword.notify("Passwords do not match. Please try again.")
        }

    }
}
