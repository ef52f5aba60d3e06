/*
 * Callbacks for a single conversation: uploaded files, replies in two forms, chat-bot or plain
 * chat data, a downloaded PDF, and general or PDF-specific messages and errors.
 */
package com.mivovo.mitra.interfaces

import com.mivovo.mitra.pojo.gson.AddReplyChat.ReplyChatResponse
import com.mivovo.mitra.pojo.gson.AddReplyFile.ReplyFileResponse
import com.mivovo.mitra.pojo.gson.GetSingleChat.SingleChatData
import com.mivovo.mitra.pojo.gson.GetSingleChatBot.Chat
import com.mivovo.mitra.pojo.gson.GetSingleChatBot.ChatInfo
import java.io.File

interface ISingleChat {

    fun addedFile(replyFileResponse: ReplyFileResponse?)
    fun addedReply1(msg: String)
    fun addedReply(chatResponse: ReplyChatResponse?)
    /**
     * Both the chat list and its info may be null.
     */
    fun gotSingleChatBotData(chatList: ArrayList<Chat>?, chatInfo: ChatInfo?)
    fun gotSingleChatData(chatList: ArrayList<SingleChatData>)
    fun notify(msg : String?)
    fun onError(t: Throwable)
    fun onDownloadPdf(file: File?, fileNameAkaId: String, filePath: String)
    fun notifyPdf(msg: String)
}
