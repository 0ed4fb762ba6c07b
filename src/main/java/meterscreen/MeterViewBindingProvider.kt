/*
 * Inflates the meter layout on each invoke and wraps its root and the views found by id in a
 * MeterViewBinding.
 */
package meterscreen

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.MeterViewBinding
import com.renviria.metalscanner.R
import functions.Supplier

/** Makes a screen's binding on first use (kind 0: the meter view). */
class MeterViewBindingProvider(private val activity: Activity, private val kind: Int) : Supplier<MeterViewBinding> {
    override fun invoke(): MeterViewBinding {
        // A null parent with attachToRoot false returns the layout's own root, not yet attached
        // anywhere.
        val root = activity.layoutInflater.inflate(R.layout.meter_view, null, false)
        // requireViewById throws on a missing id, so a binding never holds a null view.
        return MeterViewBinding(
            root as ConstraintLayout, root.requireViewById(R.id.toolbar), root.requireViewById(R.id.xValueText),
            root.requireViewById(R.id.yValueText), root.requireViewById(R.id.zValueText), root.requireViewById(R.id.speedometer),
            root.requireViewById(R.id.fieldStrengthText), root.requireViewById(R.id.statusText),
            root.requireViewById(R.id.nativeAdContainer),
        )
    }
}
