/*
 * Callbacks for OTP submission and resend, plus a message or an error.
 */
package com.mivovo.mitra.interfaces

interface IOtp {

    fun onSubmitOtp()
    fun resendOtp()
    fun notify(msg : String?)
    fun onError(t: Throwable?)
}
