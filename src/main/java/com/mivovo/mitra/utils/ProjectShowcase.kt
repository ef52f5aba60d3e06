/*
 * A chain of setters fills in the guide's content, target and flags, then show attaches the
 * overlay to the decor view, and dismiss detaches it and calls the listener. The overlay reads
 * target, circle and border each time it draws, so changing them takes effect on the next draw.
 * setContentView must come before setMessage, which only finds views already inflated into the
 * overlay.
 */
package com.mivovo.mitra.utils

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import kotlin.math.max

/**
 * First-use guide: an overlay over the whole activity that dims the screen, marks the target view
 * (a cleared circle, optionally with a border) and shows a content layout. A tap anywhere closes it.
 */
class ProjectShowcase private constructor(private val activity: Activity) {

    fun interface Listener {
        fun onDismissed()
    }

    private val overlay = Overlay(activity)
    private var listener: Listener? = null
    private var target: View? = null
    private var circle = false
    private var border = false

    fun setListener(listener: Listener): ProjectShowcase {
        this.listener = listener
        return this
    }

    fun setContentView(@LayoutRes layout: Int): ProjectShowcase {
        // Inflated straight into the overlay, which exists from construction, so its views are
        // there before show attaches it.
        LayoutInflater.from(activity).inflate(layout, overlay, true)
        return this
    }

    fun setMessage(@IdRes textId: Int, text: String): ProjectShowcase {
        // A missing id leaves the text unset rather than failing.
        overlay.findViewById<TextView>(textId)?.text = text
        return this
    }

    fun setFitsSystemWindows(fitsSystemWindows: Boolean): ProjectShowcase {
        overlay.fitsSystemWindows = fitsSystemWindows
        return this
    }

    fun on(view: View?): ProjectShowcase {
        target = view
        return this
    }

    fun addCircle(): ProjectShowcase {
        circle = true
        return this
    }

    fun withBorder(): ProjectShowcase {
        border = true
        return this
    }

    fun show() {
        // Taps anywhere, content included, close the guide; the overlay is clickable, so taps stop
        // at it and do not reach the screen below.
        overlay.setOnClickListener { dismiss() }
        (activity.window.decorView as ViewGroup).addView(
            overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    fun dismiss() {
        (overlay.parent as? ViewGroup)?.removeView(overlay)
        // The listener runs on every dismiss, whether or not the overlay was still attached.
        listener?.onDismissed()
    }

    private inner class Overlay(context: Context) : FrameLayout(context) {
        private val density = context.resources.displayMetrics.density
        private val clear = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        private val stroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 3 * density
            color = Color.WHITE
        }

        init {
            // FrameLayout skips onDraw by default, so without this neither the dim nor the circle
            // would draw.
            setWillNotDraw(false)
            // A software layer of its own lets the CLEAR paint erase the dim drawn just before it,
            // leaving a see-through circle.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            isClickable = true
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawColor(Color.argb(200, 0, 0, 0))
            val view = target ?: return
            // With no target, or without addCircle, only the dim shows; withBorder alone adds
            // nothing.
            if (!circle) return
            val own = IntArray(2)
            val at = IntArray(2)
            getLocationInWindow(own)
            view.getLocationInWindow(at)
            // Window positions of both views give the target's centre in overlay coordinates: a
            // 40×60 target at (100, 300) over an overlay at (0, 0) gives (120, 330).
            val cx = at[0] - own[0] + view.width / 2f
            val cy = at[1] - own[1] + view.height / 2f
            // Half the longer side plus 8 dp of margin: a 40×60 target at density 2 gives 60 / 2 +
            // 8 × 2 = 46 px.
            val radius = max(view.width, view.height) / 2f + 8 * density
            canvas.drawCircle(cx, cy, radius, clear)
            // The stroke is centred on the cleared circle's edge, so half of it lies inside the
            // circle.
            if (border) canvas.drawCircle(cx, cy, radius, stroke)
        }
    }

    companion object {
        @JvmStatic
        fun from(activity: Activity): ProjectShowcase = ProjectShowcase(activity)
    }
}
