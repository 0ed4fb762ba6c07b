/*
 * Holds the sensor maximum-value screen's views as its builder passes them in; it inflates nothing
 * and looks nothing up itself.
 */
package app.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView

/** The views of activity_sensor_view (the maximum-value view), as SensorViewAction looks them up. */
class ActivitySensorViewBinding(
    val root: ConstraintLayout,
    val animationLayoutNormal: LinearLayout,
    val headingView: MaterialTextView,
    val maximumViewHeading: MaterialTextView,
    val maximumViewToolbar: MaterialToolbar,
    val tvAvgValueMaxView: MaterialTextView,
    val tvCurrentValueMaxView: MaterialTextView,
    val tvMaxViewMaxView: MaterialTextView,
) : M0.a_2 {
    /**
     * f returns root, so code holding this through M0.a_2 gets the layout's top view.
     */
    override fun f(): View = root
}
