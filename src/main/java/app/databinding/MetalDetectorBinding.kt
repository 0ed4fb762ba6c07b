/*
 * Holds the metal detector layout's ad area, root, toolbar, flux text and graph; inflate finds
 * each with requireViewById, so a missing id throws at once.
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

/** The metal detector's views (activity_metal_detector), also named ActivityMetalDetectorBinding. */
class MetalDetectorBinding(
    @JvmField val adLayout: LinearLayout,
    @JvmField val rootView: ConstraintLayout,
    @JvmField val topBar: MaterialToolbar,
    @JvmField val tvFluxMeter: MaterialTextView,
    @JvmField val graphView: GraphView,
) : M0.a_2 {
    /**
     * root reads rootView, giving Kotlin callers root and Java callers getRoot() alongside the
     * rootView field.
     */
    val root: ConstraintLayout get() = rootView

    override fun f(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MetalDetectorBinding {
            val root = inflater.inflate(R.layout.activity_metal_detector, null, false)
            // The ad area comes from id adView, the toolbar from toolbar and the flux text from
            // txtGaus.
            return MetalDetectorBinding(
                root.requireViewById(R.id.adView), root as ConstraintLayout, root.requireViewById(R.id.toolbar),
                root.requireViewById(R.id.txtGaus), root.requireViewById(R.id.graphView),
            )
        }
    }
}
