/*
 * Callbacks that report an added chat or file, fetched query and chat lists, a possibly null
 * message, or an error.
 */
package com.mivovo.mitra.interfaces

import com.mivovo.mitra.pojo.gson.GetAllChat.AllChatData

interface IAllChats {

    fun addedChat(msg: String?, chatId: String?)
    fun addedFile(msg: String?)
    fun gotQueryList(allChatList: ArrayList<String>)
    fun gotChats(allChatList: ArrayList<AllChatData>)
    fun notify(msg : String?)
    fun onError(t: Throwable?)
}
