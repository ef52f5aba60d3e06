/*
 * Callbacks for a profile lookup. Each profile field arrives as its own non-null String parameter,
 * so adding a field changes every implementer and caller. A message callback and an error callback
 * complete the set.
 */
package com.mivovo.mitra.interfaces

interface IHome {

    fun gotProfileDetail(firstName: String, middleName: String, lastName: String,
                         phone: String, aadhar: String, birth: String, pan: String,
                         photoUrl: String, email : String,empCode : String, doj : String, location : String,
                         pfNo : String, uanNo : String, esicNo : String, status : String, client : String,
                         designation : String, version : String,active : String, companyId:String,aadharStatus: String, onRoll: String)
    fun notify(msg : String?)
    fun onError(t : Throwable)

}
