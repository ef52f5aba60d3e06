/*
 * Callbacks for a password change: success, a possibly null message, or an error.
 */
package com.mivovo.mitra.interfaces

interface IChangePassword {

    fun onPasswordChanged()
    fun notify(msg : String?)
    fun onError(t : Throwable?)
}
