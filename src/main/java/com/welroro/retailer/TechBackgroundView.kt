/*
 * Draws a grid over a solid background colour. The background colour is set once at construction.
 * onDraw then draws vertical lines and after them horizontal lines, one pixel wide and every 32
 * dp, starting at the top-left corner.
 */
package com.welroro.retailer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

/**
 * The screens' backdrop: the dark background with a faint grid, behind every other view.
 */
class TechBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val gridPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.zork_card)
        strokeWidth = 1f
    }
    /**
     * 32 dp converted to pixels; on a screen of density 3 the lines are 96 px apart.
     */
    private val step = 32 * resources.displayMetrics.density

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.zork_bg))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var x = 0f
        // Lines start at 0 and stop before the view's edge, so a 300 px wide view at density 3
        // gets vertical lines at 0, 96, 192 and 288.
        while (x < width) { canvas.drawLine(x, 0f, x, height.toFloat(), gridPaint); x += step }
        var y = 0f
        while (y < height) { canvas.drawLine(0f, y, width.toFloat(), y, gridPaint); y += step }
    }
}
