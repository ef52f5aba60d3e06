/*
 * Callbacks that report an update result with its updationTypes and changeInfo strings, plus
 * messages, errors and lost connectivity.
 */
package com.mivovo.mitra.activities

interface IUpdateEmailMobile {
    fun gotUpdatedEmailMail(message: String, updationTypes: String, changeInfo: String)

    fun notify(msg: String?)

    fun onError(t: Throwable?)

    fun noInternetConnection()

}
