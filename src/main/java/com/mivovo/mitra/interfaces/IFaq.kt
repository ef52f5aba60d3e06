package com.mivovo.mitra.interfaces

import com.mivovo.mitra.pojo.gson.GetAllFAQ.FaqQu

interface IFaq {

    /**
     * Headings in order; each heading maps to its questions, and a mapped list may be null.
     */
    fun gotFaq(listDataHeader: ArrayList<String>, listDataChild: HashMap<String, List<FaqQu>?>)
    fun notify(msg : String?)
    fun onError(t: Throwable?)
}
