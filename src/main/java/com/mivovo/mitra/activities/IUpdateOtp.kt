/*
 * The same callbacks as IUpdateEmailMobile, plus gotOtpForMail, which receives a message string.
 */
package com.mivovo.mitra.activities

interface IUpdateOtp {
    fun gotOtpForMail(message: String)

    fun gotUpdatedEmailMail(message: String, updationTypes: String, changeInfo: String)

    fun notify(msg: String?)

    fun onError(t: Throwable?)

    fun noInternetConnection()

}
