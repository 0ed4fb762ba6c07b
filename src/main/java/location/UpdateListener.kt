/*
 * A single-method interface, so a lambda can receive each location update.
 */
package location

import android.location.Location

/**
 * Receives location updates.
 */
fun interface UpdateListener {
    fun onLocationChanged(location: Location)
}
