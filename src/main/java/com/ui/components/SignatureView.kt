/*
 * Records a finger-drawn signature. Touches are added to a Path, which onDraw paints over a white
 * background with a round-capped black stroke. Each handled event is also turned into
 * MoveTo/LineTo points and handed to svgDataPointHandler. The buffer is cleared after every call,
 * so the handler gets only the points added by that one event and must keep its own record of the
 * whole signature.
 */
package com.ui.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.stripe.cots.R
import com.stripe.logwriter.AndroidLog

internal class SignatureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    private val path = Path()
    private val lineWidth =
        resources.getDimension(R.dimen.signature_capture_stroke_width)
    private var backgroundColor = Color.WHITE
    private var strokeColor = Color.BLACK
    private val paint = Paint().apply {
        isAntiAlias = true
        isDither = true
        color = strokeColor
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = lineWidth
    }
    /**
     * Holds only the points from the touch event being handled; it is emptied after each call to
     * the handler.
     */
    private val dataPoints = mutableListOf<SvgDataPoint>()
    /**
     * The default is a no-op, so points are dropped until a handler is assigned.
     */
    var svgDataPointHandler: (List<SvgDataPoint>) -> Unit = {}
    var allowInput = true

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(backgroundColor)
        canvas.drawPath(path, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets the touch pass to other views, and nothing is drawn or reported.
        if (!allowInput) {
            return false
        }
        val x = event.x
        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The zero-length LineTo after MoveTo makes a single tap show as a dot, because
                // the cap is round.
                dataPoints.add(SvgDataPoint(SvgCommand.MoveTo, x to y))
                dataPoints.add(SvgDataPoint(SvgCommand.LineTo, x to y))
                path.moveTo(x, y)
                path.lineTo(x, y)
            }
            MotionEvent.ACTION_MOVE -> {
                // MOVE events batch earlier samples. They are read oldest first, and the current
                // position is added last so no part of the stroke is skipped.
                val points: MutableList<Pair<Float, Float>> = (0..<event.historySize)
                    .map { event.getHistoricalX(it) to event.getHistoricalY(it) }
                    .toMutableList()
                points += (x to y)
                points.forEach { point ->
                    dataPoints.add(SvgDataPoint(SvgCommand.LineTo, point))
                    path.lineTo(point.first, point.second)
                }
            }
            else -> {
                // ACTION_UP and every other action are only logged; they send nothing to the
                // handler and are not consumed.
                AndroidLog.d("DrawingView", "ignoring event $event")
                return false
            }
        }
        // A copy is passed, so clearing the buffer on the next line does not empty the list the
        // handler received.
        svgDataPointHandler(dataPoints.toList())
        dataPoints.clear()
        invalidate()
        return true
    }
}
