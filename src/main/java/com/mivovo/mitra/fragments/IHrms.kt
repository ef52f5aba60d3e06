package com.mivovo.mitra.fragments

import com.mivovo.mitra.pojo.gson.GetHrms.HrmsData

/**
 * Implemented by HrmsFragment. hrmsData may be null or empty.
 */
interface IHrms {
    fun notify(msg: String?)
    fun onHrmsDataReceived(hrmsData: List<HrmsData>?)
    fun onError(t: Throwable?)
}
