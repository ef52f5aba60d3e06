/*
 * An image view that clips its content to a rectangle with rounded corners of radius 25 in canvas
 * units. Every constructor creates the Path that is reused for drawing. On each draw, onDraw
 * resets it and refills it from the view's current width and height before the image is drawn.
 */
package com.mivovo.mitra.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class RoundRectCornerImageView : AppCompatImageView {
    private var path: Path? = null
    private var rect: RectF? = null
    private val radius = 25.0f

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    private fun init() {
        path = Path()
    }

    override fun onDraw(canvas: Canvas) {
        // clip the image to a rounded rectangle covering the whole view
        rect = RectF(0f, 0f, this.width.toFloat(), this.height.toFloat())
        path!!.reset()
        path!!.addRoundRect(rect!!, radius, radius, Path.Direction.CW)
        // The clip has to be set before super.onDraw, so the drawn image is cut to the rounded
        // shape.
        canvas.clipPath(path!!)
        super.onDraw(canvas)
    }
}
