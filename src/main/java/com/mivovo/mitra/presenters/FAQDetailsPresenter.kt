/*
 * Sends three asynchronous FAQ-detail requests through the shared Retrofit client: loading one
 * FAQ, marking it helpful, and marking it not helpful. Results go to the IFaqDetails view. The
 * calls are independent, so the view may get their callbacks in any order. A transport failure
 * always goes to onError. A response with an unsuccessful HTTP status is dropped without any
 * callback. A successful response is split by comparing the body's code with
 * Constants.SUCCESS_CODE.
 */
package com.mivovo.mitra.presenters

import com.mivovo.mitra.Constants
import com.mivovo.mitra.interfaces.IFaqDetails
import com.mivovo.mitra.pojo.gson.GetFAQDetail.FAQDetailResponse
import com.mivovo.mitra.pojo.gson.GetFAQDetail.HelpfulNoReponse
import com.mivovo.mitra.pojo.gson.GetFAQDetail.HelpfulYesReponse
import com.mivovo.mitra.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FAQDetailsPresenter(val iFaqDetails: IFaqDetails) {

    fun getFaqDetails(faqID:String){
        RetrofitClient.getInstance().faqDetail(faqID).enqueue(object :
            Callback<FAQDetailResponse> {
            // Only an HTTP success with the success code reaches gotFaqDetails. The four values
            // are passed on unchecked, so any of them is null when data or that field is missing.
            override fun onResponse(call: Call<FAQDetailResponse>, response: Response<FAQDetailResponse>) {
                if (response.isSuccessful){
                    val isSuccess = (response?.body()?.code) == Constants.SUCCESS_CODE
                    if (isSuccess){
                        iFaqDetails.gotFaqDetails(response.body()?.data?.id , response.body()?.data?.faqQu , response.body()?.data?.faqAns , response.body()?.data?.faqHelpfulYes)
                    }else{
                        iFaqDetails.notify(response.body()?.message)
                    }
                }
            }

            override fun onFailure(call: Call<FAQDetailResponse>, t: Throwable) {
                iFaqDetails.onError(t)
            }
        })
    }

    fun setFAQHelpfullYes(faqID:String){
        RetrofitClient.getInstance().setFAQHelpfullYes(faqID).enqueue(object :
            Callback<HelpfulYesReponse> {
            override fun onResponse(call: Call<HelpfulYesReponse>, response: Response<HelpfulYesReponse>) {
                if (response.isSuccessful){
                    // The server message is shown before the code is checked, so the view is
                    // notified for both success and failure codes. gotHelpful follows only on the
                    // success code, with the returned faqHelpfulYes value.
                    iFaqDetails.notify(response.body()?.message)
                    val isSuccess = (response?.body()?.code) == Constants.SUCCESS_CODE
                    if (isSuccess){
                        iFaqDetails.gotHelpful(response.body()?.data?.faqHelpfulYes)
                    }
                }
            }

            override fun onFailure(call: Call<HelpfulYesReponse>, t: Throwable) {
                iFaqDetails.onError(t)
            }
        })
    }

    fun setFAQHelpfullNo(faqID:String){
        RetrofitClient.getInstance().setFAQHelpfullNo(faqID).enqueue(object :
            Callback<HelpfulNoReponse> {
            override fun onResponse(call: Call<HelpfulNoReponse>, response: Response<HelpfulNoReponse>) {
                if (response.isSuccessful){
                    // Unlike the yes path, there is no code check and no data is read, so the
                    // message is the only feedback.
                    iFaqDetails.notify(response.body()?.message)
                }
            }

            override fun onFailure(call: Call<HelpfulNoReponse>, t: Throwable) {
                iFaqDetails.onError(t)
            }
        })
    }

}
