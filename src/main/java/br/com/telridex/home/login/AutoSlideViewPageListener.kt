/*
 * Slides the login description pager forward one page every SLIDE_DELAY_MS on the main thread.
 * Because selecting a page schedules the next slide, the slides chain themselves until
 * cancelSlideToNextPageScheduled is called.
 */
package br.com.telridex.home.login

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.viewpager.widget.ViewPager
import br.com.telridex.R

/**
 * The login tests idle the looper by exactly this amount to trigger one slide.
 */
internal const val SLIDE_DELAY_MS = 4000L

class AutoSlideViewPageListener(private val mActivity: Activity) : ViewPager.SimpleOnPageChangeListener() {
    private val mHandler = Handler(Looper.getMainLooper())

    private val mSlideToNextPage = Runnable {
        val viewPager = mActivity.findViewById<ViewPager>(R.id.login_description_modules)
        viewPager.setCurrentItem(viewPager.currentItem + 1, true)
    }

    fun scheduleSlideToNextPage() {
        // Cancelling first keeps at most one slide pending, so calling this again restarts the
        // wait instead of stacking slides.
        cancelSlideToNextPageScheduled()
        mHandler.postDelayed(mSlideToNextPage, SLIDE_DELAY_MS)
    }

    fun cancelSlideToNextPageScheduled() {
        mHandler.removeCallbacks(mSlideToNextPage)
    }

    /**
     * Each page change, whether manual or automatic, re-arms the timer.
     */
    override fun onPageSelected(position: Int) = scheduleSlideToNextPage()
}
