/*
 * Picks the screen's action class by the screen's runtime type and runs it with the stored kind.
 */
package actions

import android.view.View
import app.graph.GraphActivityAction
import com.renviria.metalscanner.ui.graph.GraphActivity
import com.renviria.metalscanner.ui.sensorView.SensorViewActivity
import ui.sensor.SensorViewAction

/** A screen's button: runs that screen's action of this kind (GraphActivityAction, SensorViewAction). */
class OnBoardingClickAction(private val kind: Int, private val screen: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only GraphActivity and SensorViewActivity have a branch; for any other screen the click
        // does nothing.
        when (screen) {
            is GraphActivity -> GraphActivityAction(screen, kind).invoke()
            is SensorViewActivity -> SensorViewAction(screen, kind).invoke()
        }
    }
}
