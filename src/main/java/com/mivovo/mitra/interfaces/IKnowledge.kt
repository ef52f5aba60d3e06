/*
 * Callback that receives a possibly null list of file items, plus messages and errors.
 */
package com.mivovo.mitra.interfaces

import com.mivovo.mitra.pojo.gson.GetClientWiseFile.FileData

interface IKnowledge {

    fun onFileItemsReceived(fileData: List<FileData>?)
    fun notify(msg : String?)
    fun onError(t: Throwable?)
}
