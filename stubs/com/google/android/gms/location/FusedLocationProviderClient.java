// Stand-in for Play services location: the fused client answers from Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient extends com.google.android.gms.common.api.GoogleApi<Object> {
    private final LocationManager locationManager;

    /** One client for the process, as the real service is: it reads the application's LocationManager. */
    public FusedLocationProviderClient(Context context) {
        Context app = context.getApplicationContext();
        locationManager = (LocationManager) (app != null ? app : context).getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last-known fix of the device's providers, or null when none has one. */
    public Task<Location> getLastLocation() {
        try {
            Location best = null;
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return Tasks.forResult(best);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }
}
