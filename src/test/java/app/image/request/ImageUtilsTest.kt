/*
 * Checks that getDimension with AdManager as the side gives Int.MAX_VALUE under FIT and
 * Int.MIN_VALUE under FILL.
 */
package app.image.request

import app.ui.AdManager
import org.junit.Assert.assertEquals
import org.junit.Test
import size.ScaleMode

class ImageUtilsTest {
    @Test
    fun anUndefinedSideIsAsLargeAsCanBeToFitAndAsSmallToFill() {
        assertEquals(Int.MAX_VALUE, getDimension(AdManager, ScaleMode.FIT))
        assertEquals(Int.MIN_VALUE, getDimension(AdManager, ScaleMode.FILL))
    }
}
