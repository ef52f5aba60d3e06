/*
 * Loads the reimbursement types for the IReimburseType view. The single method needs no input
 * beyond the caller's connectivity flag; it returns at once and reports later through the view. A
 * failed call goes to onError, a non-2xx status or a server code other than SUCCESS_CODE goes to
 * notify, and a success with data goes to gotReimburseTypeData.
 */
package com.mivovo.mitra.presenters.reimburse

import com.mivovo.mitra.Constants
import com.mivovo.mitra.interfaces.asset.IReimburseType
import com.mivovo.mitra.pojo.gson.Reimburse.getReimbursementType.ReimburseTypeResponse
import com.mivovo.mitra.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddReimbursePresenter  (val  iReimburseType:IReimburseType){

    fun getReimbursementType (isConnected:Boolean){
        if (!isConnected){
            iReimburseType.noInternetConnection()
            return
        }

        val instance = RetrofitClient.getInstance()
        val api : Call<ReimburseTypeResponse> = instance.getReimbursementType()
        api.enqueue(object : Callback<ReimburseTypeResponse>{
            override fun onFailure(call: Call<ReimburseTypeResponse>, t: Throwable) {
                iReimburseType.onError(t)
            }

            override fun onResponse(
                call: Call<ReimburseTypeResponse>,
                response: Response<ReimburseTypeResponse>) {
                if(response.isSuccessful){
                    if (response.body()?.code == Constants.SUCCESS_CODE){
                        val body = response.body()?.data
                        // With a success code but null data, the view gets no callback at all for
                        // this request.
                        if (body!=null){
                            iReimburseType.gotReimburseTypeData(body)
                        }

                    }else iReimburseType.notify(response.body()?.message)
                }else {
                    iReimburseType.notify("Response is unsuccessful")
                }

            }

        })
    }
}
