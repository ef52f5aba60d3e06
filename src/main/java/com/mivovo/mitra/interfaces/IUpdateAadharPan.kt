/*
 * Upload callbacks whose success message, failure cause and failure message all have defaults.
 */
package com.mivovo.mitra.interfaces

interface IUpdateAadharPan {

    fun onUploadSuccess(msg: String = "")
    fun onUploadFailed(t: Throwable? = null, msg: String = "")
    fun cleanUp(folderName: String)
    fun noInternetConnection()

}
