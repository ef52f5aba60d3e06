package com.mivovo.mitra.interfaces

import com.mivovo.mitra.pojo.LabelValuePojo
import com.mivovo.mitra.pojo.gson.GetPaySlip.CompanyDetail
import com.mivovo.mitra.pojo.gson.GetPaySlip.Other
import com.mivovo.mitra.pojo.gson.GetPaySlip.Userinfo
import java.io.File

interface ISalary {

    /**
     * Earnings and deductions come as label/value rows; only companyDetail may be null and
     * needs checks.
     */
    fun gotPaySlip(

        earningData: ArrayList<LabelValuePojo>,
        deductionData: ArrayList<LabelValuePojo>,
        userInfo: Userinfo,
        other: Other,
        companyDetail: CompanyDetail?
    )

    fun onDownloadPayslip(file: File?, monthYear: String?, monthYearInt: Int?, id: String)
    fun onErrorSlip(t: Throwable?)
    fun notifySlip(msg : String?)
}
