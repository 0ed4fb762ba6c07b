/*
 * Keeps the last known location in currentLocation. Each refresh asks the fused client again and
 * posts what it returns, which can be null.
 */
package compass

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.FusedLocationProviderClient

/** The device's last known location from the fused location client. */
class LocationRepository(private val context: Context, private val client: FusedLocationProviderClient) {
    private val _currentLocation = MutableLiveData<Location?>()
    val currentLocation: LiveData<Location?> = _currentLocation

    fun refresh() {
        // Only success is handled; otherwise currentLocation keeps its earlier value.
        client.lastLocation.addOnSuccessListener { location: Location? -> _currentLocation.value = location }
    }
}
