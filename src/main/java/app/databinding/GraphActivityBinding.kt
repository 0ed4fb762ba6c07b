/*
 * Holds the graph layout's ad area, root, toolbar, countdown text and graph; inflate finds them
 * with requireViewById, so a missing id throws instead of storing null.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.jjoe64.graphview.GraphView
import com.renviria.metalscanner.R

/** The graph screen's views (graph_activity). */
class GraphActivityBinding(
    @JvmField val adLayout: LinearLayout,
    @JvmField val rootView: ConstraintLayout,
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val detectionTextView: MaterialTextView,
    @JvmField val graphView: GraphView,
) : M0.a_2 {
    /**
     * root is a getter over rootView, so Kotlin callers can write root and Java callers getRoot().
     */
    val root: ConstraintLayout get() = rootView

    override fun f(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): GraphActivityBinding {
            val root = inflater.inflate(R.layout.graph_activity, null, false)
            // The detection text is the view with id countDown, and the toolbar is the view with
            // id materialToolbar.
            return GraphActivityBinding(
                root.requireViewById(R.id.adLayout), root as ConstraintLayout, root.requireViewById(R.id.materialToolbar),
                root.requireViewById(R.id.countDown), root.requireViewById(R.id.graph),
            )
        }
    }
}
