/*
 * Gathers stateless UI helpers used from activities: a preset progress indicator, short toasts,
 * keyboard hiding, asset fonts, Indian-style amount formatting and non-cancelable alert dialogs.
 */
package com.mivovo.mitra.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import java.util.Locale
import kotlin.math.abs

object UserInterfaceUtils {

    fun initProgress(context: Context): CustomProgress {
        return CustomProgress.with(context).isCancelable(false).setDimAmount(0.3f)
    }

    fun showToast(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun hideSoftKeyboard(activity: Activity) {
        val currentFocus = activity.currentFocus
        val inputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // A null focused view passes a null window token.
        inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }

    fun assets(context: Context, filename: String): Typeface {
        // Fonts are read from the assets "fonts" folder, so filename must include its extension.
        return Typeface.createFromAsset(context.assets, String.format(Locale.US, "fonts/%s", filename))
    }

    /**
     * Groups digits in the Indian style: the first regex puts a comma before the last three
     * integer digits, and the loop adds a comma every two digits while three or more digits lead.
     * For 1234567.891, "%1.2f" gives "1234567.89", then "1234,567.89", then "12,34,567.89". Values
     * with fewer than four integer digits, such as 123.45, get no comma.
     */
    fun formatLacs(amount: Double): String {
        val d = abs(amount)
        var res = String.format(Locale.UK,"%1.2f",d)

        // Indian commas
        res = res.replace("(.+)(...\\...)".toRegex(), "$1,$2")
        while (res.matches("\\d{3,},.+".toRegex())){
            res = res.replace("(\\d+)(\\d{2},.+)".toRegex(), "$1,$2")
        }

        // Negative amounts keep their two decimals, as in "-12,34,567.89", while non-negative ones
        // are cut at the decimal point to "12,34,567".
        return if (amount < 0) {
            "-$res"

        } else {
            val array =
                res.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            array.get(0)
        }
    }


    /**
     * The dialog cannot be dismissed by back or an outside tap, only through the OK button.
     */
    fun showInfoDialog(ctx: Context, msg: String, title: String) {
        val builder = AlertDialog.Builder(ctx)
        builder.setTitle(title)
        builder.setCancelable(false)
        builder.setMessage(msg)
        builder.setPositiveButton("OK") { dialog, which -> dialog.dismiss() }
        builder.show()
    }

    fun showInfoDialog(ctx: Context, msg: String, title: String, okListener: DialogInterface.OnClickListener) {
        val builder = AlertDialog.Builder(ctx)
        builder.setTitle(title)
        builder.setCancelable(false)
        builder.setMessage(msg)
        builder.setPositiveButton("OK", okListener)
        builder.show()
    }


    /**
     * A null listener still leaves its button dismissing the dialog, because AlertDialog buttons
     * close it after any listener runs.
     */
    fun showConfirmationDialog(
        context: Context,
        title: String,
        alertMessege: String,
        textPostitive: String,
        textNegative: String,
        positiveClick: DialogInterface.OnClickListener?,
        negativeClick: DialogInterface.OnClickListener?
    ) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setCancelable(false)
        builder.setMessage(alertMessege)
        builder.setPositiveButton(textPostitive, positiveClick)
        builder.setNegativeButton(textNegative, negativeClick)
        builder.show()
    }
}
