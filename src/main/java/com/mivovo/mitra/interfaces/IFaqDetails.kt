/*
 * Callbacks that carry one FAQ entry's nullable strings, a helpfulness reply, messages and errors.
 */
package com.mivovo.mitra.interfaces

interface IFaqDetails {

    fun gotFaqDetails(faq: String?, question: String?, answer: String?, helpful: String?)
    fun gotHelpful(msg : String?)
    fun notify(msg : String?)
    fun onError(t: Throwable?)
}
