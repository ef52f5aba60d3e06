package com.mivovo.mitra.interfaces

import com.mivovo.mitra.pojo.gson.GetAllFAQ.FaqQu

interface IFaq {

    /**
     * Both arguments and their entries are nullable, so implementers must null-check them.
     */
    fun gotFaq(listDataHeader: ArrayList<String?>?, listDataChild: HashMap<String?, List<FaqQu?>?>?)
    fun notify(msg : String)
    fun onError(t: Throwable)
}
