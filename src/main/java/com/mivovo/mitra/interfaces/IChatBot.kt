/*
 * Callbacks that deliver chat-bot results: uploaded reply files, query and sub-category lists,
 * answers, replies, status values, a downloaded PDF, and general or PDF-specific messages and
 * errors.
 */
package com.mivovo.mitra.interfaces

import com.mivovo.mitra.pojo.DataList
import com.mivovo.mitra.pojo.gson.AddReplyFile.ReplyFileResponse
import com.mivovo.mitra.pojo.gson.GetQuerySubList.SubQueryResponse
import java.io.File

interface IChatBot {

    fun addedFile(replyFileResponse: ReplyFileResponse?)
    fun gotQueryList(allChatList: ArrayList<DataList>)
    fun gotSubCategoryList(subCategories: SubQueryResponse?)
    fun gotQuestionAnswer(msg: String)
    fun addedReply(msg : String)
    fun gotChatStatus(isChatsActive: Int, msg: String, isChatActive: Boolean)
    fun gotChatBotStatus(isFetchAnswer: Int , msg : String)
    fun gotChatBot(isYes: Int, msg: String)
    fun notify(msg : String?)
    fun onError(t: Throwable)
    fun addedChat(msg: String, chatId: String)
    /**
     * The file may be null, while the name and path are always passed as non-null strings.
     */
    fun onDownloadPdf(file: File?, fileNameAkaId: String, filePath: String)
    fun notifyPdf(msg: String)
}
