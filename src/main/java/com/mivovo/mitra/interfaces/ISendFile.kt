/*
 * Callbacks for a sent file, which receive the reply response with its chat id, plus messages and
 * errors.
 */
package com.mivovo.mitra.interfaces

import com.mivovo.mitra.pojo.gson.AddReplyFile.ReplyFileResponse

interface ISendFile {

    fun addedFile(replyFileResponse: ReplyFileResponse, chatId: String)
    fun notify(msg : String?)
    fun onError(t: Throwable)
}
