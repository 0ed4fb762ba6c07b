package compass

import androidx.lifecycle.o0_2

/** Holds the compass screen's sensor listener across configuration changes. */
class CompassViewModel(val sensorListener: CompassSensorListener) : o0_2() {
    val heading = sensorListener.heading
}
