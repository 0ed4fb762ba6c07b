/*
 * Holds the views of the sensor_view layout. inflate builds the layout and looks up each view by
 * id, and f hands back the root ConstraintLayout.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.renviria.metalscanner.R

/** The sensor view's views (sensor_view). */
class SensorViewBinding(
    val root: ConstraintLayout,
    val toolbar: MaterialToolbar,
    val xValueText: MaterialTextView,
    val yValueText: MaterialTextView,
    val zValueText: MaterialTextView,
    val magnitudeText: MaterialTextView,
    val statusText: MaterialTextView,
    val btnGraph: MaterialButton,
    val adContainer: LinearLayout,
) : M0.a_2 {
    override fun f(): View = root

    companion object {
        fun inflate(inflater: LayoutInflater): SensorViewBinding {
            // The layout is inflated with no parent and not attached, so the caller must attach
            // root itself.
            val root = inflater.inflate(R.layout.sensor_view, null, false)
            // requireViewById throws IllegalArgumentException when an id is missing from the
            // layout, so a renamed id fails here rather than on first use. The cast fails if the
            // layout's root is not a ConstraintLayout.
            return SensorViewBinding(
                root as ConstraintLayout, root.requireViewById(R.id.toolbar), root.requireViewById(R.id.xValueText),
                root.requireViewById(R.id.yValueText), root.requireViewById(R.id.zValueText), root.requireViewById(R.id.magnitudeText),
                root.requireViewById(R.id.statusText), root.requireViewById(R.id.btnGraph), root.requireViewById(R.id.adContainer),
            )
        }
    }
}
