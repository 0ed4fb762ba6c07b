/*
 * Holds the meter screen's views as its builder passes them: the toolbar, three axis texts, the
 * gauge, the field strength and status texts, and the ad container.
 */
package app.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import gauge.Gauge

/** The meter view's views (meter_view). */
class MeterViewBinding(
    val root: ConstraintLayout,
    val toolbar: MaterialToolbar,
    val xValueText: MaterialTextView,
    val yValueText: MaterialTextView,
    val zValueText: MaterialTextView,
    val speedometer: Gauge,
    val fieldStrengthText: MaterialTextView,
    val statusText: MaterialTextView,
    val nativeAdContainer: LinearLayout,
) : M0.a_2 {
    /**
     * f hands out root as a plain View for code that holds this as M0.a_2.
     */
    override fun f(): View = root
}
