/*
 * Callbacks for a login attempt: onLogin receives the user id and profile fields as separate
 * non-null strings, notify gets a possibly null message, and onError gets the failure.
 */
package com.mivovo.mitra.interfaces

interface ILogin {

    fun onLogin(userId : String, firstName : String, lastName : String,
                phone : String, aadhar : String,birth : String, pan : String,
                photoUrl : String, email : String,empCode:String, changedPassword : String, client : String
                ,designation : String, doj : String, location : String, pfNo : String, uanNo : String, esicNo : String, status : String)
    fun notify(msg : String?)
    fun onError(t : Throwable)
}
