/*
 * Drives the login screen, which has a looping pager of module descriptions with a page indicator
 * and buttons that open the sign-up, sign-in, no-account and test-registration screens. onCreate
 * inflates the layout and wires the pager. It then snapshots the XML constraints before
 * setInitialState centers the logo and pushes the buttons below the screen. onResume starts a
 * delayed ShowContentTimerTask and the auto-slide schedule, and onPause cancels that schedule. Two
 * listeners watch the same ViewPager: one wraps the pages around and one drives automatic sliding.
 */
package br.com.telridex.home.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewpager.widget.ViewPager
import br.com.telridex.R
import br.com.telridex.home.form.HasNotAccountActivity
import br.com.telridex.home.form.testsystem.TestSystemRegisterActivity
import br.com.telridex.home.login.adapter.ModuleDescriptionLoopingPagerAdapter
import br.com.telridex.home.login.signin.SignInActivity
import br.com.telridex.home.login.signup.SignUpActivity
import br.com.telridex.view.PagerIndicatorView
import java.util.Timer

class LoginActivity : AppCompatActivity(), View.OnClickListener {
    private val SIGN_IN_REQUEST_CODE = 12

    /**
     * getRealCount gives the number of real pages; the listener below treats positions 0 and
     * getRealCount()+1 as extra edge pages.
     */
    private val mModuleDescLoopingAdapter by lazy { ModuleDescriptionLoopingPagerAdapter(this) }

    /**
     * Clones the layout's constraints on first access. setInitialState makes that first access
     * before its own applyTo, so this keeps the constraints as inflated from XML.
     */
    internal val mDefaultConstraintSet by lazy {
        ConstraintSet().also { constraintSet ->
            val constrLayout = findViewById<ConstraintLayout>(R.id.login_container)
            constraintSet.clone(constrLayout)
        }
    }

    private val mAutoSlideViewPage = AutoSlideViewPageListener(this)

    /**
     * Makes the pager wrap around: landing on an edge page records the matching real page, and the
     * jump happens only once scrolling stops.
     */
    private val mLoopSlideViewPage = object : ViewPager.OnPageChangeListener {
        private var mJumpPosition = -1

        override fun onPageScrollStateChanged(state: Int) {
            // Jumping while a scroll animation is still running would cut it short, so the jump
            // waits for idle and uses no animation. Resetting to -1 keeps later idle events from
            // jumping again.
            if (state == ViewPager.SCROLL_STATE_IDLE && mJumpPosition >= 0) {
                findViewById<ViewPager>(R.id.login_description_modules)
                    .setCurrentItem(mJumpPosition, false)

                mJumpPosition = -1
            }
        }

        // With getRealCount() = 3 the pages are 0..4. Selecting 0 jumps to 3 and lights indicator
        // 2, selecting 4 jumps to 1 and lights indicator 0, and any other page p lights indicator
        // p-1.
        override fun onPageSelected(position: Int) {
            if (position == 0) {
                mJumpPosition = mModuleDescLoopingAdapter.getRealCount()

                findViewById<PagerIndicatorView>(R.id.login_pager_indicator)
                    .setCurrentIndicator(mJumpPosition - 1)
            } else if (position == (mModuleDescLoopingAdapter.getRealCount() + 1)) {
                mJumpPosition = 1

                findViewById<PagerIndicatorView>(R.id.login_pager_indicator)
                    .setCurrentIndicator(0)
            } else {
                findViewById<PagerIndicatorView>(R.id.login_pager_indicator)
                    .setCurrentIndicator(position - 1)
            }
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        setupView()
        setInitialState()
    }

    override fun onResume() {
        super.onResume()

        showContent()

        // Paired with the cancel in onPause, so automatic sliding is scheduled only while the
        // activity is resumed.
        mAutoSlideViewPage.scheduleSlideToNextPage()
    }

    override fun onPause() {
        super.onPause()

        mAutoSlideViewPage.cancelSlideToNextPageScheduled()
    }

    private fun setupView() {
        findViewById<PagerIndicatorView>(R.id.login_pager_indicator)
            .also {
                // The indicator counts only the real pages, not the two edge pages.
                it.setIndicatorCount(mModuleDescLoopingAdapter.getRealCount())

                it.setViewPager(findViewById(R.id.login_description_modules))
            }
            .also {
                val viewPager = findViewById<ViewPager>(R.id.login_description_modules)
                viewPager.addOnPageChangeListener(mLoopSlideViewPage)
                viewPager.addOnPageChangeListener(mAutoSlideViewPage)
                viewPager.adapter = mModuleDescLoopingAdapter

                // Starts on page 1, the first real page, because page 0 is the wrap-around edge
                // page.
                viewPager.setCurrentItem(1, false)
            }

        findViewById<Button>(R.id.login_has_not_account).apply {
            visibility = View.VISIBLE
        }

        findViewById<Button>(R.id.login_test_system_register).apply {
            visibility = View.VISIBLE
        }
    }

    private fun setInitialState() {
        // Edits a copy so that mDefaultConstraintSet keeps the unmodified layout.
        val resultCtrSet = ConstraintSet()
        resultCtrSet.clone(mDefaultConstraintSet)

        /*
        * Center the logo in the parent
        * */
        arrayOf(
            ConstraintSet.TOP,
            ConstraintSet.BOTTOM,
            ConstraintSet.START,
            ConstraintSet.END
        ).forEach {
            resultCtrSet.connect(
                R.id.login_logo,
                it,
                ConstraintSet.PARENT_ID,
                it
            )
        }



        /*
        * Move views just below the bottom edge of the screen
        * */
        arrayOf(
            R.id.btn_morador,
            R.id.login_sign_in,
            R.id.login_logo_bottom,
            R.id.login_has_not_account,
            R.id.policy_footer,
            R.id.login_test_system_register
        ).forEach {
            // The old bottom link is cleared first so the view is not held between two
            // constraints. With its top tied to the parent's bottom, the view sits just off the
            // screen.
            resultCtrSet.clear(it, ConstraintSet.BOTTOM)
            resultCtrSet.connect(it, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        }

        resultCtrSet.applyTo(
            findViewById(R.id.login_container)
        )
    }

    private fun showContent() {
        // Timer(true) runs its task on a daemon thread. A new Timer is created on every resume,
        // and the task runs once after 100 ms.
        Timer(true).schedule(ShowContentTimerTask(this), 100)
    }

    internal fun exceptionsOnLayout(constrSet: ConstraintSet) {
        // The 12 is in dp; with a density of 2.0 the margin becomes 24 px.
        val density = resources.displayMetrics.density
        val guidelinePadding = 12 * density

        constrSet.also {
            // Re-anchors btn_morador so that it sits above the test-registration button instead of
            // using its previous bottom link.
            it.clear(R.id.btn_morador, ConstraintSet.BOTTOM)
            it.connect(
                R.id.btn_morador,
                ConstraintSet.BOTTOM,
                R.id.login_test_system_register,
                ConstraintSet.TOP,
                guidelinePadding.toInt()
            )
        }
    }

    override fun onClick(v: View?) {
        // A null view or an unlisted id matches no branch, so the click does nothing.
        when (v?.id) {
            R.id.btn_morador -> {
                startSignUpActivity()
            }
            R.id.login_sign_in -> {
                startSignInActivity()
            }
            R.id.login_has_not_account -> {
                startHasNotAccountActivity()
            }
            R.id.login_test_system_register -> {
                startTestSystemRegisterActivity()
            }
        }
    }

    private fun startSignUpActivity() {
        val intent = Intent(this, SignUpActivity::class.java)

        startActivity(intent)
    }

    private fun startSignInActivity() {
        val intent = Intent(this, SignInActivity::class.java)
        startActivity(intent)
    }

    private fun startHasNotAccountActivity() {
        val intent = Intent(this, HasNotAccountActivity::class.java)
        startActivity(intent)
    }

    private fun startTestSystemRegisterActivity() {
        val intent = Intent(this, TestSystemRegisterActivity::class.java)

        startActivity(intent)
    }
}
