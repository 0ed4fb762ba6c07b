package app.graph

import com.jjoe64.graphview.series.DataPoint

/** One reading on a live graph: x is its number, y the value. */
class GraphPoint(x: Double, y: Double) : DataPoint(x, y)
