/*
 * Screen for the test-system registration form: it inflates its layout and then makes visible
 * every view whose id is returned by MIdViewsToShown().
 */
package br.com.telridex.home.form.testsystem

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import br.com.telridex.R

class TestSystemRegisterActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_system_register)

        MIdViewsToShown().forEach { findViewById<View>(it).visibility = View.VISIBLE }
    }
}
