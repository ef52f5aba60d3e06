/*
 * Callbacks for a password reset request: go to OTP, a message, or an error.
 */
package com.mivovo.mitra.interfaces

interface IForgotPassword {

    fun goToOTP()
    fun notify(msg : String?)
    fun onError(t : Throwable?)
}
