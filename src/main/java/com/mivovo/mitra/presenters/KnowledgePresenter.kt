/*
 * Fetches one user's file list and reports it asynchronously to an IKnowledge listener:
 * onFileItemsReceived on a success code, notify with the body's message otherwise, and onError on
 * a transport failure.
 */
package com.mivovo.mitra.presenters

import com.mivovo.mitra.Constants
import com.mivovo.mitra.interfaces.IKnowledge
import com.mivovo.mitra.pojo.gson.GetClientWiseFile.FileResponse
import com.mivovo.mitra.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class KnowledgePresenter(val iKnowledge: IKnowledge) {

    fun getClientWiseFile(userId : String) {
        RetrofitClient.getInstance().getClientWiseFile(userId).enqueue(object : Callback<FileResponse> {
            override fun onResponse(call: Call<FileResponse>, response: Response<FileResponse>) {
                // The HTTP status is not checked; an error response has a null body, so it goes to
                // notify with a null message.
                if (response.body()?.code == Constants.SUCCESS_CODE)
                    iKnowledge.onFileItemsReceived(response.body()?.data)
                else
                    iKnowledge.notify(response.body()?.message)
            }

            override fun onFailure(call: Call<FileResponse>, t: Throwable) {
                iKnowledge.onError(t)
            }
        })
    }
}
