/*
 * Draws one round dot per page of a DotsPager and colours the current page's dot. setPager binds a
 * pager and hooks its page-change listener to recolour the dots, while refresh adds or removes
 * dots to match the page count and then recolours them. attachTo gives a ViewPager2 to CommonUtils
 * through the private attacher, which supplies the adapter lookup, the DotsPager wrapper and an
 * adapter observer whose PagerListener calls refresh.
 */
package indicators

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.CommonUtils
import net.PagerListener

/** A row of dots, one per page of its pager, the current page's dot highlighted. */
class DotsIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var pager: DotsPager? = null
        private set
    var dotColor = Color.LTGRAY
    var selectedDotColor = Color.DKGRAY

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setPager(pager: DotsPager) {
        // Drops the listener on the previously bound pager, so the old pager stops recolouring
        // this view.
        this.pager?.removeOnPageChangeListener()
        this.pager = pager
        // Only recolours; a changed page count still needs refresh to rebuild the dots.
        pager.addOnPageChangeListener { refreshDots() }
    }

    fun refresh() {
        val count = pager?.count ?: 0
        // 8 dp in pixels: at density 2.0 each dot is 16 px square, with 8 px margins on the left
        // and right.
        val size = (8 * resources.displayMetrics.density).toInt()
        // Grows or shrinks the row to the page count: 3 dots and 5 pages adds 2 views, and a count
        // of 0 or no pager removes them all.
        while (childCount < count) {
            addView(View(context), LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
        while (childCount > count) removeViewAt(childCount - 1)
        refreshDots()
    }

    /**
     * The dot whose index equals currentItem gets selectedDotColor; with no pager, index 0 counts
     * as current.
     */
    private fun refreshDots() {
        val current = pager?.currentItem ?: 0
        for (i in 0 until childCount) {
            // A fresh oval drawable per dot on each pass, so new values of dotColor or
            // selectedDotColor show on the next recolour.
            getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (i == current) selectedDotColor else dotColor)
            }
        }
    }

    /** Follows the pages of viewPager2. */
    fun attachTo(viewPager2: ViewPager2) = ViewPager2Attacher(viewPager2).attachPagerToIndicator(this, viewPager2)

    private class ViewPager2Attacher(private val viewPager2: ViewPager2) : CommonUtils() {
        // The registered callback, kept so removeOnPageChangeListener can unregister it.
        private var callback: ViewPager2.OnPageChangeCallback? = null

        override fun getPagerAdapter(pager: ViewGroup): Any? = (pager as ViewPager2).adapter

        override fun createDotsPager(pager: ViewGroup, adapter: Any): DotsPager = object : DotsPager {
            // Read from the adapter on each access, so it follows inserts and removals.
            override val count: Int get() = (adapter as RecyclerView.Adapter<*>).itemCount
            // Reads and writes go straight to the ViewPager2, so setting it turns the page.
            override var currentItem: Int
                get() = viewPager2.currentItem
                set(value) { viewPager2.currentItem = value }

            override fun addOnPageChangeListener(onPageSelected: (Int) -> Unit) {
                callback = object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) = onPageSelected(position)
                }.also { viewPager2.registerOnPageChangeCallback(it) }
            }

            override fun removeOnPageChangeListener() {
                callback?.let { viewPager2.unregisterOnPageChangeCallback(it) }
            }
        }

        // Inserts, removals and full changes notify dataChanged; item moves and in-place range
        // changes keep the observer's empty defaults and do not.
        override fun registerObserver(pager: ViewGroup, adapter: Any, dataChanged: PagerListener) {
            (adapter as RecyclerView.Adapter<*>).registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() = dataChanged.invoke()
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = dataChanged.invoke()
                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = dataChanged.invoke()
            })
        }

        override fun onAttach() {}
        override fun onDetachPager() {}
    }
}
