/*
 * Pages the app labels twenty at a time, one TextView per page with a label on each line. pages is
 * recut from apps on every read, so 45 labels give pages of 20, 20 and 5, and getCount is 3. Edits
 * to apps show after notifyDataSetChanged.
 */
package com.android.launcher8.allapps

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter

class AppsPagerAdapter(val apps: MutableList<String>) : PagerAdapter() {
    val pages: List<List<String>>
        get() = apps.chunked(PAGE_SIZE)

    override fun getCount() = pages.size

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any = TextView(container.context).apply {
        text = pages[position].joinToString("\n")
        container.addView(this)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)

    companion object {
        const val PAGE_SIZE = 20
    }
}
