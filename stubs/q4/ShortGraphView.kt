// graphview's GraphView and Viewport under the short member names the screens call (a = addSeries,
// viewport n/o/d/f = x bounds manual, x bounds status, current window, scalable).
package q4

import android.content.Context
import android.util.AttributeSet
import com.jjoe64.graphview.GraphView
import com.jjoe64.graphview.Viewport
import com.jjoe64.graphview.series.Series

class ShortGraphView(context: Context, attrs: AttributeSet?) : GraphView(context, attrs) {
    /** Shows series (a series already shown is not added twice). */
    fun a(series: Series<*>) {
        if (series !in this.series) addSeries(series)
    }

    @get:JvmName("shortViewport")
    val viewport: ShortViewport by lazy { ShortViewport(getViewport()) }

    class ShortViewport(private val real: Viewport) {
        var n: Boolean
            get() = real.isXAxisBoundsManual
            set(value) { real.isXAxisBoundsManual = value }
        /** x bounds status, 1-based (1 initial, 2 auto adjusted, 3 fixed) */
        var o: Int
            get() = real.xAxisBoundsStatus.ordinal + 1
            set(value) { real.xAxisBoundsStatus = Viewport.AxisBoundsStatus.values()[value - 1] }
        var f: Boolean
            get() = real.isScalable
            set(value) { real.isScalable = value }
        val d = Window()
        val currentWindow get() = d

        /** The shown x range (a, minX: left; b, maxX: right). */
        inner class Window {
            var a: Double
                get() = real.getMinX(false)
                set(value) = real.setMinX(value)
            var b: Double
                get() = real.getMaxX(false)
                set(value) = real.setMaxX(value)
            var minX by ::a
            var maxX by ::b
        }
    }
}
