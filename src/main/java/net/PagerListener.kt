package net

import indicators.DotsIndicator

/** Refreshes a dots indicator when its pager's pages change. */
class PagerListener(private val kind: Int, private val indicator: DotsIndicator) {
    fun invoke() = indicator.refresh()
}
