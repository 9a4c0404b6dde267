/*
 * Gets one device position and reports it through Callback2. requestFix first checks permission
 * and then the enabled providers. It reports the newer cached fix at once if there is one, and
 * otherwise registers this listener with each enabled provider. The first onLocationChanged
 * reports the position and unregisters the listener, which stops further updates. stopUpdates
 * cancels a request that is still waiting, and errors go to onError instead of onLocation.
 */
package app.prayer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;

/** This class help to obtain locations, it triggers location request only once. */
public class SingleShotLocation implements LocationListener {

    /**
     * Failure kinds passed to Callback2.onError; requestFix sends PERMISSION_NOT_GRANTED and
     * UNKNOWN_ERROR.
     */
    public enum ErrorType {
        GPS_DISABLED,
        PERMISSION_NOT_GRANTED,
        UNKNOWN_ERROR;
    }

    public static class Coordinates {
        public float longitude;
        public float latitude;

        /**
         * The first argument is latitude and the second longitude. Narrowing to float keeps about
         * 7 significant digits, roughly 7.6e-6 degrees near 100 degrees, which is under a metre.
         */
        public Coordinates(double done, double dtwo) {
            longitude = (float) dtwo;
            latitude = (float) done;
        }
    }

    public interface Callback2 {
        void onLocation(Coordinates coordinates); // location is coordinates

        /**
         * For PERMISSION_NOT_GRANTED the array lists both permissions to request; requestFix
         * passes null for its other errors.
         */
        void onError(ErrorType errorType, String[] permissionStrings);
    }

    public Activity activity;
    public Callback2 callback;

    /**
     * Set once in the constructor and may be null, which requestFix reports as UNKNOWN_ERROR.
     */
    public LocationManager locationManager;

    public SingleShotLocation(Activity activity, Callback2 callback) {
        this.activity = activity;
        this.callback = callback;
        // Acquire a reference to the system Location Manager
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Removes any update registrations made by requestFix; use it when the caller goes away before
     * a fix arrives, because the listener keeps references to the activity and callback.
     */
    public void stopUpdates() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    public void requestFix() {
        // Fine or coarse permission alone is enough; an error is raised only when both are
        // missing.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                ) {
                // Check Permissions Now
                Log.d("SingleShotLocation", "not granted");
                String[] permissionStrings = new String[] { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                callback.onError(ErrorType.PERMISSION_NOT_GRANTED, permissionStrings);
                return;
        }

        if (locationManager == null) {
            Log.d("SingleShotLocation", "null manager");
            callback.onError(ErrorType.UNKNOWN_ERROR, null);
            return;
        }

        // With both providers turned off there is nothing to query or listen to, so the request
        // fails at once.
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!isNetworkEnabled && !isGPSEnabled) {
            Log.d("SingleShotLocation", "no provider");
            callback.onError(ErrorType.UNKNOWN_ERROR, null);
            return;
        }

        Location gpsLocation = null;
        // Cached fixes are read only from enabled providers, so a fix from a provider that is
        // turned off is never reported.
        if (isGPSEnabled) gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        Location networkLocation = null;
        if (isNetworkEnabled) networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

        if (gpsLocation != null && networkLocation != null) {
            Log.d("SingleShotLocation", "found last known location");
            // Takes the fix with the later timestamp, and the network fix on a tie; for example,
            // GPS time 1000 and network time 5000 select the network fix.
            Location location = gpsLocation.getTime() <= networkLocation.getTime() ? networkLocation : gpsLocation;
            callback.onLocation(new Coordinates(location.getLatitude(), location.getLongitude()));
            return;
        } else if (gpsLocation != null) {
            Log.d("SingleShotLocation", "found last known gps location");
            callback.onLocation(new Coordinates(gpsLocation.getLatitude(), gpsLocation.getLongitude()));
            return;
        } else if (networkLocation != null) {
            Log.d("SingleShotLocation", "found last known network location");
            callback.onLocation(new Coordinates(networkLocation.getLatitude(), networkLocation.getLongitude()));
            return;
        }

        // With no cached fix, the listener is registered with a 2000 ms minimum interval and a
        // 1000 m minimum distance. Only the first update is used, because onLocationChanged
        // unregisters it.
        if (isNetworkEnabled) {
            Log.d("SingleShotLocation", "NETWORK_PROVIDER");
            locationManager.requestLocationUpdates( LocationManager.NETWORK_PROVIDER, 2000, 1000, this);
        }

        if (isGPSEnabled) {
            Log.d("SingleShotLocation", "GPS_PROVIDER");
            locationManager.requestLocationUpdates( LocationManager.GPS_PROVIDER, 2000, 1000, this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.d("SingleShotLocation", "onLocationChanged");
        callback.onLocation(new Coordinates(location.getLatitude(), location.getLongitude()));
        // removeUpdates drops this listener from both providers, so a later fix from the other
        // provider is not delivered.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Log.d("SingleShotLocation", "onStatusChanged: " + provider);
    }

    @Override
    public void onProviderEnabled(String provider) {
        Log.d("SingleShotLocation", "onProviderEnabled: " + provider);
    }

    @Override
    public void onProviderDisabled(String provider) {
        Log.d("SingleShotLocation", "onProviderDisabled: " + provider);
    }
}
