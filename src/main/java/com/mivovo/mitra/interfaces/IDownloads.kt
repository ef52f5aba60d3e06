package com.mivovo.mitra.interfaces

import java.io.File

interface IDownloads {

    /**
     * All three parameters are nullable; implementers must handle a missing file, card type or card id.
     */
    fun downloadFiles(file: File?, cardType: String?, cardId: Int?)
    fun gotCards(cardUrl: String?, cardType: String?, cardId: String?)
    fun notify(msg : String?)
    fun onError(t: Throwable?)
}
