/*
 * Loads all FAQs for the given onRoll value and reshapes them into a grouped list: one header
 * string per FAQ group, and a map from each header to its questions. The response must pass two
 * gates, HTTP success and the success code. A non-success code goes to notify, while an HTTP error
 * or null data produces no callback.
 */
package com.mivovo.mitra.presenters

import com.mivovo.mitra.Constants
import com.mivovo.mitra.interfaces.IFaq
import com.mivovo.mitra.pojo.gson.GetAllFAQ.FAQData
import com.mivovo.mitra.pojo.gson.GetAllFAQ.FAQResponse
import com.mivovo.mitra.pojo.gson.GetAllFAQ.FaqQu
import com.mivovo.mitra.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FAQPresenter(val iFaq: IFaq) {

    fun getAllFAQ(onRoll:String){
        RetrofitClient.getInstance().allFAQ(onRoll).enqueue(object : Callback<FAQResponse> {
            override fun onResponse(call: Call<FAQResponse>, response: Response<FAQResponse>) {
                if (response.isSuccessful){
                    val isSuccess = (response?.body()?.code) == Constants.SUCCESS_CODE
                    if (isSuccess){
                        var faqList : List<FAQData>? = response.body()?.data
                        if (faqList != null){
                            val listDataHeader = arrayListOf<String>()
                            val listDataChild : HashMap<String, List<FaqQu>?> = HashMap()

                            // Headers keep the response order. For example, group "A" with two
                            // questions and group "B" with none give headers [A, B]. The map then
                            // holds A mapped to a two-element list and B mapped to the empty list
                            // seeded below.
                            for (i in faqList.indices) {
                                listDataHeader.add(faqList[i].faqHead)

                                // Seeding the entry first means a group without questions still
                                // maps to an empty list instead of being absent.
                                listDataChild[listDataHeader[i]] = ArrayList()
                                val questions: MutableList<FaqQu?> = ArrayList()

                                val ques = faqList[i].faqQu

                                for (q in ques) {
                                    questions.add(FaqQu(q.quId, faqQu = q.faqQu))
                                    // The same mutable list is stored on every pass, so after the
                                    // loop the entry holds every question of this group.
                                    listDataChild[listDataHeader[i]] = questions as List<FaqQu>?
                                }
                            }

                            iFaq.gotFaq(listDataHeader, listDataChild)

                        }
                    }else{
                        iFaq.notify(response.body()?.message)
                    }
                }
            }

            override fun onFailure(call: Call<FAQResponse>, t: Throwable) {
                iFaq.onError(t)
            }
        })
    }

}
