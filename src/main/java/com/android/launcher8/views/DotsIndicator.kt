/*
 * Draws one dot view per page of an AppsPagerAdapter attached to a ViewPager and highlights the
 * dot of the current page. setViewPager stores the pager, rebuilds the dots through refreshDots
 * and registers DotsPageListener, which then swaps drawables on just the old and new dots as pages
 * change. dataSetObserver rebuilds every dot when an adapter it is registered on reports a change.
 * refreshDots reads the lateinit mViewpager, so it needs setViewPager to run first.
 */
package com.android.launcher8.views

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.viewpager.widget.ViewPager
import com.android.launcher8.allapps.AppsPagerAdapter
import fenvedor.hideapps.apphider.vault.applock.R

class DotsIndicator(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private var dotWidth: Int
    private var dotHeight: Int
    private var dotMargin: Int
    private var selectedDotRes: Int
    private var unselectedDotRes: Int

    lateinit var mViewpager : ViewPager

    //Loop flag to prevent listen loop callback
    private var lastPosition = -1

    val dataSetObserver: DataSetObserver = DotsDataSetObserver()

    private val pageChangeListener = DotsPageListener()

    /**
     * Adding with a width and height gives the child this LinearLayout's LayoutParams, which is
     * why the cast holds; with the margin on every side, neighbouring dots end up 2 * dotMargin
     * apart.
     */
    fun addDot(@DrawableRes dotRes: Int) {
        val view = View(context)
        view.setBackgroundResource(dotRes)
        addView(view, dotWidth, dotHeight)
        val params = view.layoutParams as LayoutParams
        params.apply {
            leftMargin = dotMargin
            rightMargin = dotMargin
            topMargin = dotMargin
            bottomMargin = dotMargin
        }
        view.layoutParams = params
    }

    fun refreshDots() {
        removeAllViews()
        val adapter = mViewpager.adapter
        // A null adapter counts as zero pages, so the indicator stays empty.
        val size = (adapter as AppsPagerAdapter?)?.pages?.size ?: 0
        if (size <= 0) {
            return
        }
        val currentItem = mViewpager.currentItem
        for (i in 0 until size) {
            // Only the dot at the pager's current item starts out selected.
            addDot(if (currentItem == i) selectedDotRes else unselectedDotRes)
        }
    }

    /**
     * Link your viewpager to dots indicator
     *
     * @param viewPager the viewpager
     */
    fun setViewPager(viewPager: ViewPager) {
        mViewpager = viewPager
        mViewpager.adapter?.let {
            // Resetting lets the onPageSelected call below repaint the selected dot instead of
            // returning early on a matching position.
            lastPosition = -1
            refreshDots()
            // Removing before adding keeps repeated calls from registering the listener twice.
            viewPager.removeOnPageChangeListener(pageChangeListener)
            viewPager.addOnPageChangeListener(pageChangeListener)
            pageChangeListener.onPageSelected(viewPager.currentItem)
        }
    }

    inner class DotsDataSetObserver : DataSetObserver() {
        override fun onChanged() {
            refreshDots()
        }

        override fun onInvalidated() {
            refreshDots()
        }
    }

    inner class DotsPageListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            //Do nothing
        }

        override fun onPageSelected(position: Int) {
            // Wraps the page index onto the dots; for example, page 7 with 3 dots gives dot 1, and
            // maxOf avoids dividing by zero when there are no dots.
            val currentPosition = position % maxOf(childCount, 1)
            if (lastPosition == currentPosition) {
                return
            }
            if (currentPosition in 0 until childCount) {
                // A value of -1 means no dot is highlighted yet, so there is nothing to unselect.
                if (lastPosition != -1) {
                    getChildAt(lastPosition)?.setBackgroundResource(unselectedDotRes)
                }
                getChildAt(currentPosition)?.setBackgroundResource(selectedDotRes)
                lastPosition = currentPosition
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            //Do nothing
        }
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.DotsIndicator).let {
            // UNINITIALIZED marks an attribute left out of the layout; the negative values are
            // replaced after recycle.
            dotWidth = it.getDimensionPixelSize(R.styleable.DotsIndicator_dotWidth, UNINITIALIZED)
            dotHeight = it.getDimensionPixelSize(R.styleable.DotsIndicator_dotHeight, UNINITIALIZED)
            dotMargin = it.getDimensionPixelSize(R.styleable.DotsIndicator_dotMargin, UNINITIALIZED)
            selectedDotRes = it.getResourceId(R.styleable.DotsIndicator_dotSelected, R.drawable.ic_dot_darkgrey)
            // Without an unselected drawable, every dot uses the selected one.
            unselectedDotRes = it.getResourceId(R.styleable.DotsIndicator_dotUnselected, selectedDotRes)
            orientation = if (it.getInt(R.styleable.DotsIndicator_dotOrientation, UNINITIALIZED) == VERTICAL) {
                VERTICAL
            } else {
                HORIZONTAL
            }
            // A missing gravity attribute comes back negative and becomes CENTER.
            gravity = it.getInt(R.styleable.DotsIndicator_dotGravity, UNINITIALIZED).let { value ->
                if (value < 0) {
                    Gravity.CENTER
                } else {
                    value
                }
            }
            it.recycle()
        }

        // Converts the dp default to pixels with rounding; at density 2.0 this is 2.0 * 5 + 0.5 =
        // 10.5, truncated to 10.
        dotWidth = if (dotWidth < 0) (resources.displayMetrics.density * DEFAULT_DOT_SIZE + 0.5f).toInt() else dotWidth
        dotHeight = if (dotHeight < 0) (resources.displayMetrics.density * DEFAULT_DOT_SIZE + 0.5f).toInt() else dotHeight
        dotMargin = if (dotMargin < 0) (resources.displayMetrics.density * DEFAULT_DOT_SPACING + 0.5f).toInt() else dotMargin
        selectedDotRes = if (selectedDotRes != 0) selectedDotRes else R.drawable.ic_dot_lightgrey
        unselectedDotRes = if (unselectedDotRes != 0) unselectedDotRes else selectedDotRes
    }

    companion object {
        /**
         * Both defaults are in dp and are scaled by screen density in init.
         */
        const val DEFAULT_DOT_SIZE = 5
        const val DEFAULT_DOT_SPACING = 5
        const val UNINITIALIZED = -1
    }
}
