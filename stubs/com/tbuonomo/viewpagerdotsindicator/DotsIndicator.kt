// Stand-in for the viewpagerdotsindicator library (DotsIndicator): one dot per page of a ViewPager2, the current one highlighted.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class DotsIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var pager: ViewPager2? = null

    /** Follows pager's adapter (which must be set) and its current page. */
    fun attachTo(pager: ViewPager2) {
        val adapter = pager.adapter ?: error("Please set an adapter to the view pager before initializing the dots indicator")
        this.pager = pager
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = refresh()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = refresh()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = refresh()
        })
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = refresh()
        })
        refresh()
    }

    private fun refresh() {
        val pager = pager ?: return
        val count = pager.adapter?.itemCount ?: 0
        val size = (8 * resources.displayMetrics.density).toInt()
        while (childCount < count) addView(View(context), LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        while (childCount > count) removeViewAt(childCount - 1)
        for (i in 0 until count) {
            getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (i == pager.currentItem) Color.DKGRAY else Color.LTGRAY)
            }
            getChildAt(i).isSelected = i == pager.currentItem
        }
    }
}
