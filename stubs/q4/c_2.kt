// Short name of graphview's LineGraphSeries: the detector screens' live line series.
package q4

import com.jjoe64.graphview.series.DataPointInterface
import com.jjoe64.graphview.series.LineGraphSeries

class c_2 : LineGraphSeries<DataPointInterface>() {
    /** line colour */
    var c: Int
        get() = color
        set(value) { color = value }

    /** Adds point at the end, keeping at most maxPoints points. */
    fun appendPoint(point: DataPointInterface, maxPoints: Int) = appendData(point, false, maxPoints)
}
