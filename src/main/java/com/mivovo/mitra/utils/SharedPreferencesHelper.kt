package com.mivovo.mitra.utils

import android.content.Context
import android.content.SharedPreferences
import com.mivovo.mitra.Constants

/**
 * The app's settings, kept in the preferences file Constants.SHARED_PREF_NAME. A null context
 * stores nothing and reads the defaults.
 */
object SharedPreferencesHelper {

    private fun prefs(context: Context?): SharedPreferences? =
        context?.getSharedPreferences(Constants.SHARED_PREF_NAME, Context.MODE_PRIVATE)

    fun addPref(context: Context?, key: String, value: String) {
        prefs(context)?.edit()?.putString(key, value)?.apply()
    }

    fun addPref(context: Context?, key: String, value: Boolean) {
        prefs(context)?.edit()?.putBoolean(key, value)?.apply()
    }

    // "" when the key is unset.
    fun getPref(context: Context?, key: String): String =
        prefs(context)?.getString(key, "") ?: ""

    // false when the key is unset.
    fun getPrefBoolean(context: Context?, key: String): Boolean =
        prefs(context)?.getBoolean(key, false) ?: false

    fun clearAll(context: Context) {
        prefs(context)?.edit()?.clear()?.apply()
    }
}
