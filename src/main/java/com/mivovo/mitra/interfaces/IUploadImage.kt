/*
 * Image upload callbacks; cleanUp takes a folder name, and the defaults let callers omit
 * arguments.
 */
package com.mivovo.mitra.interfaces

interface IUploadImage {

    fun onUploadSuccess(msg: String = "")
    fun onUploadFailed(t: Throwable? = null, msg: String = "")
    fun cleanUp(folderName: String)
    fun noInternetConnection()

}
