/*
 * Wraps two notification calls for an INotification view: loading a user's list and marking one
 * notification read. Both check connectivity first and call noInternetConnection, making no
 * request, when offline. Responses reach the view asynchronously. A failure code is reported
 * through notify with the body's message, an HTTP error through notify with the status message,
 * and a transport failure through onError with an empty second argument.
 */
package com.mivovo.mitra.presenters

import com.mivovo.mitra.Constants
import com.mivovo.mitra.activities.INotification
import com.mivovo.mitra.pojo.gson.getNotificationList.NotificationListResponse
import com.mivovo.mitra.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationPresenter(val iNotification: INotification) {

     fun getNotificationList(userID : String,isConnected: Boolean) {
        if (!isConnected) {
            iNotification.noInternetConnection()
            return
        }
        RetrofitClient.getInstance().getNotificationList(userID).enqueue(object : Callback<NotificationListResponse> {
            override fun onResponse(call: Call<NotificationListResponse>, response: Response<NotificationListResponse>) {
                if (response.isSuccessful) {
                    if (response.body()?.code == Constants.SUCCESS_CODE)
                        iNotification.getNotificationList(response.body()?.data)
                    else
                        iNotification.notify(response.body()?.message)
                }else{
                    iNotification.notify(response.message())
                }
            }

            override fun onFailure(call: Call<NotificationListResponse>, t: Throwable) {
                iNotification.onError(t,"")
            }
        })
    }

    /**
     * type and postId are not sent to the server; they are only passed back unchanged through
     * markSuccesfully on success.
     */
    fun markAsRead(notificationId : String,type: String,postId: String,isConnected: Boolean) {
        if (!isConnected) {
            iNotification.noInternetConnection()
            return
        }
        // The mark-read call uses the same NotificationListResponse type as the list call, but
        // only its code and message are read here.
        RetrofitClient.getInstance().markAsRead(notificationId).enqueue(object : Callback<NotificationListResponse> {
            override fun onResponse(call: Call<NotificationListResponse>, response: Response<NotificationListResponse>) {
                if (response.isSuccessful) {
                    if (response.body()?.code == Constants.SUCCESS_CODE) {
                        iNotification.markSuccesfully(type,postId)
                    }else
                        iNotification.notify(response.body()?.message)
                }else{
                    iNotification.notify(response.message())
                }
            }

            override fun onFailure(call: Call<NotificationListResponse>, t: Throwable) {
                iNotification.onError(t,"")
            }
        })
    }
}
