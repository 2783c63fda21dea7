/*
 * Timer task that, on the UI thread, animates the login container from the activity's default
 * constraints to a copy of them adjusted by exceptionsOnLayout.
 */
package br.com.telridex.home.login

import android.transition.TransitionManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import br.com.telridex.R
import java.util.TimerTask

class ShowContentTimerTask(private val mActivity: LoginActivity) : TimerTask() {
    override fun run() = mActivity.runOnUiThread {
        val constrLayout = mActivity.findViewById<ConstraintLayout>(R.id.login_container)
        ConstraintSet().apply {
            clone(mActivity.mDefaultConstraintSet)
            mActivity.exceptionsOnLayout(this)
            // The transition must begin before applyTo so that the constraint change animates
            // instead of jumping.
            TransitionManager.beginDelayedTransition(constrLayout)
            applyTo(constrLayout)
        }
    }
}
