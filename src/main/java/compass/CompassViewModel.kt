package compass

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.o0_2
import kotlin.math.roundToInt

/** Holds the compass screen's sensor listener across configuration changes. */
class CompassViewModel(val sensorListener: CompassSensorListener) : o0_2() {
    val heading = sensorListener.heading

    /** The heading as whole degrees ("90°"), its direction letter ("E") and both together ("90° E"). */
    val angleText: LiveData<String> = Transformations.map(heading) { "${it.roundToInt() % 360}°" }
    val directionText: LiveData<String> = Transformations.map(heading) { DIRECTIONS[((it + 22.5f) / 45f).toInt() % 8] }
    val headingText: LiveData<String> = Transformations.map(heading) { "${it.roundToInt() % 360}° ${DIRECTIONS[((it + 22.5f) / 45f).toInt() % 8]}" }

    private companion object {
        val DIRECTIONS = arrayOf("N", "NE", "E", "SE", "S", "SW", "W", "NW")
    }
}
