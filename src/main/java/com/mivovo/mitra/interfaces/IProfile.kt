/*
 * Callbacks for a profile change, which returns a URL string; here the message is non-null.
 */
package com.mivovo.mitra.interfaces

interface IProfile {

    fun onChangeProfile(strURL : String)
    fun notify(msg : String)
    fun onError(t : Throwable)
}
