package com.mivovo.mitra.utils

import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateTimeUtils {

    /**
     * Reads value in inFormat and writes it in outFormat, e.g. ("MMM dd", "2020-03-05 14:07:00",
     * "yyyy-MM-dd HH:mm:ss") gives "Mar 05". A value that does not parse comes back unchanged, a
     * null one as "".
     */
    fun getDateTime(outFormat: String, value: String?, inFormat: String): String {
        if (value == null) return ""
        return try {
            val date = SimpleDateFormat(inFormat, Locale.US).parse(value) ?: return value
            SimpleDateFormat(outFormat, Locale.US).format(date)
        } catch (e: ParseException) {
            value
        }
    }

    fun getDatesTime(format: String, date: Date): String =
        SimpleDateFormat(format, Locale.US).format(date)

    // The full English name of a 0-based month: 0 gives "January".
    fun getMonthName(month: Int): String = DateFormatSymbols(Locale.US).months[month]

    // The 1-based month of a "MMMM yyyy" text as a string: "March 2024" gives "3"; null when the
    // text does not parse.
    fun getMonth(monthYear: String): String? =
        parseMonthYear(monthYear)?.let { (it.get(Calendar.MONTH) + 1).toString() }

    // The year of a "MMMM yyyy" text as a string: "March 2024" gives "2024"; null when the text
    // does not parse.
    fun getYear(monthYear: String): String? =
        parseMonthYear(monthYear)?.get(Calendar.YEAR)?.toString()

    private fun parseMonthYear(monthYear: String): Calendar? {
        return try {
            val date = SimpleDateFormat("MMMM yyyy", Locale.US).parse(monthYear.trim()) ?: return null
            Calendar.getInstance().apply { time = date }
        } catch (e: ParseException) {
            null
        }
    }
}
