/*
 * Robolectric tests for LoginActivity: its launch, the delayed move of content into place, the
 * looping pager and its indicator, auto-sliding, and button navigation. Each test instance builds
 * a fresh activity taken to the resumed state. idle advances the main looper's clock and runs the
 * work posted to it, and started pops the next activity launch that was recorded.
 */
package br.com.telridex.home.login

import android.os.Looper.getMainLooper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import androidx.viewpager.widget.ViewPager
import br.com.telridex.R
import br.com.telridex.home.form.testsystem.MIdViewsToShown
import br.com.telridex.home.form.testsystem.TestSystemRegisterActivity
import br.com.telridex.view.PagerIndicatorView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val controller = buildActivity(LoginActivity::class.java).setup()
    private val activity = controller.get()
    private val pager = activity.findViewById<ViewPager>(R.id.login_description_modules)

    private fun idle(ms: Long) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun morador(a: LoginActivity) = a.findViewById<View>(R.id.btn_morador).layoutParams as LayoutParams
    private fun started() = shadowOf(activity).nextStartedActivity

    @Test
    fun startsFromLauncherWithContentBelowTheScreen() {
        val intent = activity.packageManager.getLaunchIntentForPackage("br.com.telridex")!!
        // Only created, not resumed, so the content must still be anchored below the screen.
        val launched = buildActivity(LoginActivity::class.java, intent).create().get()

        assertEquals(".home.login.LoginActivity", intent.component!!.shortClassName)
        listOf(R.id.login_has_not_account, R.id.login_test_system_register)
            .forEach { assertEquals(View.VISIBLE, launched.findViewById<View>(it).visibility) }
        assertEquals(LayoutParams.PARENT_ID, morador(launched).topToBottom)
    }

    @Test
    fun contentMovesIntoPlace() {
        // A real-time sleep lets timer threads fire, and idle(0) then runs what they posted to the
        // main looper.
        Thread.sleep(1000)
        idle(0)
        assertEquals(R.id.login_test_system_register, morador(activity).bottomToTop)
        assertEquals(LayoutParams.UNSET, morador(activity).topToBottom)
    }

    @Test
    fun edgePagesJumpToTheirRealPages() {
        // With five pages, edge page 0 should settle on real page 3 and edge page 4 on page 1. The
        // indicator shows the real page minus one.
        listOf(0 to 3, 4 to 1).forEach { (edge, page) ->
            pager.setCurrentItem(edge, true)
            // computeScroll drives the smooth-scroll animation frame by frame.
            repeat(20) { idle(50); pager.computeScroll() }
            assertEquals(page, pager.currentItem)
            assertEquals(page - 1, activity.findViewById<PagerIndicatorView>(R.id.login_pager_indicator).mCurrentIndicator)
        }
    }

    @Test
    fun slidesWhileResumedOnly() {
        // One delay moves the pager from page 1 to page 2. After the pause, twice that delay must
        // bring no further slide.
        idle(SLIDE_DELAY_MS)
        assertEquals(2, pager.currentItem)
        controller.pause()
        idle(SLIDE_DELAY_MS * 2)
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun buttonsOpenTheirScreensAndTheFormShowsItsViews() {
        val opened = mapOf(
            R.id.btn_morador to ".home.login.signup.SignUpActivity",
            R.id.login_sign_in to ".home.login.signin.SignInActivity",
            R.id.login_has_not_account to ".home.form.HasNotAccountActivity",
            R.id.login_test_system_register to ".home.form.testsystem.TestSystemRegisterActivity"
        ).map { (id, screen) ->
            activity.findViewById<View>(id).performClick()
            started().also { assertEquals(screen, it.component!!.shortClassName) }
        }
        // A click with no view must start nothing.
        activity.onClick(null)
        assertEquals(null, started())

        // The last intent recorded is the one that opens TestSystemRegisterActivity.
        val form = buildActivity(TestSystemRegisterActivity::class.java, opened.last()).setup().get()
        MIdViewsToShown().forEach { assertEquals(View.VISIBLE, form.findViewById<View>(it).visibility) }
    }
}
