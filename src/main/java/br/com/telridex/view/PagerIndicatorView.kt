/*
 * Draws a row of dot indicators centred in the view, with the current dot dark grey and the rest
 * light grey.
 */
package br.com.telridex.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class PagerIndicatorView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val mPaint = Paint()
    private var mIndicatorCount = 0
    internal var mCurrentIndicator = 0
    private var mViewPager: ViewPager? = null

    fun setIndicatorCount(count: Int) {
        mIndicatorCount = count
        invalidate()
    }

    fun setCurrentIndicator(index: Int) {
        mCurrentIndicator = index
        invalidate()
    }

    fun setViewPager(viewPager: ViewPager) {
        mViewPager = viewPager
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until mIndicatorCount) {
            mPaint.color = if (i == mCurrentIndicator) Color.DKGRAY else Color.LTGRAY
            // Dots are spaced two heights apart around the centre, each with a radius of a quarter
            // height. For example, with three dots the x offsets from the centre are -2h, 0 and
            // +2h.
            canvas.drawCircle(width / 2f + (i * 2 - mIndicatorCount + 1) * height, height / 2f, height / 4f, mPaint)
        }
    }
}
