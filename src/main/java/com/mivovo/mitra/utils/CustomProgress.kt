package com.mivovo.mitra.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import com.mivovo.mitra.databinding.CustomProgressBinding

/**
 * Modal progress dialogs on layout custom_progress, one per tag: showing a tag that is showing
 * opens no second dialog, dismissing a tag that is not showing does nothing; nothing is shown once
 * the activity is finishing, nor dismissed once it is destroyed (its windows are gone then).
 */
class CustomProgress private constructor(private val context: Context) {

    private var cancelable = true
    private var dimAmount = 0.5f
    private val dialogs = HashMap<String, Dialog>()

    companion object {
        fun with(context: Context): CustomProgress = CustomProgress(context)
    }

    fun isCancelable(cancelable: Boolean): CustomProgress {
        this.cancelable = cancelable
        return this
    }

    fun setDimAmount(dimAmount: Float): CustomProgress {
        this.dimAmount = dimAmount
        return this
    }

    fun showDialog(tag: String) {
        val activity = activity()
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) return
        if (dialogs[tag]?.isShowing == true) return
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(CustomProgressBinding.inflate(LayoutInflater.from(context)).root)
        dialog.setCancelable(cancelable)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setDimAmount(dimAmount)
        dialog.show()
        dialogs[tag] = dialog
    }

    fun dismissDialog(tag: String) {
        val dialog = dialogs.remove(tag) ?: return
        // A destroyed activity has already removed the dialog's window.
        if (dialog.isShowing && activity()?.isDestroyed != true) dialog.dismiss()
    }

    private fun activity(): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
