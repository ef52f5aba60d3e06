/*
 * Declares one callback, updateUI, taking no arguments and returning nothing, for implementers to
 * act on.
 */
package com.mivovo.mitra.adapter

interface UI {
    fun updateUI()
}
