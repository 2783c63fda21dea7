/*
 * Pager adapter that wraps each module description in a TextView and adds one extra page at each
 * end. The first extra page copies the last description and the final one copies the first, so the
 * pager can wrap around.
 */
package br.com.telridex.home.login.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import br.com.telridex.R

class ModuleDescriptionLoopingPagerAdapter(context: Context) : PagerAdapter() {
    private val mDescriptions = context.resources.getStringArray(R.array.module_descriptions)

    fun getRealCount() = mDescriptions.size

    override fun getCount() = getRealCount() + 2

    override fun instantiateItem(container: ViewGroup, position: Int) = TextView(container.context).also {
        // Shifts the position back by one, wrapping around. With three descriptions: position 0
        // shows index 2, positions 1 to 3 show 0 to 2, and position 4 shows 0. An empty array
        // makes this divide by zero.
        it.text = mDescriptions[(position + getRealCount() - 1) % getRealCount()]
        container.addView(it)
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun isViewFromObject(view: View, item: Any) = view === item
}
