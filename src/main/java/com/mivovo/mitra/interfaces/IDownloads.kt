package com.mivovo.mitra.interfaces

import java.io.File

interface IDownloads {

    /**
     * All three parameters are nullable; implementers must handle a missing file, name or size.
     */
    fun downloadFiles(file: File?, fileNameAkaId: String?, sizeOfCardIn: Int?)
    fun gotCards(path: String?, msg: String?, msg1: String?)
    fun notify(msg : String?)
    fun onError(t: Throwable?)
}
