/*
 * Delivers one location fix to a LocationCallback. requestSingleUpdate checks permissions and
 * enabled providers, then reports the newest last-known fix from GPS or network straight away if
 * one exists. Otherwise it registers this object for updates on each enabled provider, and
 * onLocationChanged forwards the first fix and unregisters. The callback can therefore run inside
 * requestSingleUpdate or later on a location update. release() removes any registration still
 * pending.
 */
package com.obnevik.muslim.compassapp21.prayertimes.utils;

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

public class SingleShotLocationProvider implements LocationListener {

  public static final String TAG = "SingleShotLocation";

  /**
   * The minimum time, 2000 ms, and distance, 1000 m, between updates are passed to
   * requestLocationUpdates.
   */
  private static final int MIN_TIME = 1000 * 2; //2 seconds
  private static final int MIN_DISTANCE = 1000; //1000m

  private LocationCallback callback;
  private LocationManager locationManager;

  private Activity activity;

  public SingleShotLocationProvider(Activity activity, LocationCallback callback) {
    this.activity = activity;
    this.callback = callback;
    locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
  }

  public void release() {
    if (locationManager != null) {
      locationManager.removeUpdates(this);
    }
  }

  public void requestSingleUpdate() {
    // An error is reported only when both fine and coarse are denied, since either grant is
    // enough. The error lists both permission names so the caller can request them.
    if ((ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
      && (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
      Log.d(TAG, "not granted");
      callback.onError(LocationError.PERMISSION_NOT_GRANTED,
        new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
    } else {
      if (locationManager == null) {
        Log.d(TAG, "null manager");
        callback.onError(LocationError.UNKNOWN_ERROR, null);
      } else {
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // With both providers off, the result is UNKNOWN_ERROR and no updates are requested.
        if (!isGPSEnabled && !isNetworkEnabled) {
          Log.d(TAG, "no provider");
          callback.onError(LocationError.UNKNOWN_ERROR, null);

        } else {
          Location lastGPSLocation = null, lastNetworkLocation = null;
          if (isGPSEnabled) {
            // getLastKnownLocation returns null when the provider has no cached fix, which leads
            // to the fallbacks below.
            lastGPSLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
          }
          if (isNetworkEnabled) {
            lastNetworkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
          }

          // When both providers have a fix, the newer one by getTime wins; a tie goes to the
          // network fix.
          if (lastGPSLocation != null && lastNetworkLocation != null) {
            Log.d(TAG, "found last known location");
            if (lastGPSLocation.getTime() > lastNetworkLocation.getTime()) {
              callback.onNewLocationAvailable(new GPSCoordinates(lastGPSLocation.getLatitude(), lastGPSLocation.getLongitude()));
            } else {
              callback.onNewLocationAvailable(new GPSCoordinates(lastNetworkLocation.getLatitude(), lastNetworkLocation.getLongitude()));
            }
            return;
          }

          if (lastGPSLocation != null) {
            Log.d(TAG, "found last known gps location");
            callback.onNewLocationAvailable(new GPSCoordinates(lastGPSLocation.getLatitude(), lastGPSLocation.getLongitude()));
            return;
          }

          if (lastNetworkLocation != null) {
            Log.d(TAG, "found last known network location");
            callback.onNewLocationAvailable(new GPSCoordinates(lastNetworkLocation.getLatitude(), lastNetworkLocation.getLongitude()));
            return;
          }

          // Both providers may be registered at once. Whichever delivers first wins, because
          // onLocationChanged removes this listener from every provider.
          if (isNetworkEnabled) {
            Log.d(TAG, "NETWORK_PROVIDER");
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME, MIN_DISTANCE, this);
          }
          if (isGPSEnabled) {
            Log.d(TAG, "GPS_PROVIDER");
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME, MIN_DISTANCE, this);
          }

        }
      }
    }
  }

  @Override
  public void onLocationChanged(Location location) {
    Log.d(TAG, "onLocationChanged");
    callback.onNewLocationAvailable(new GPSCoordinates(location.getLatitude(), location.getLongitude()));
    // A single removeUpdates call unregisters this listener from both providers.
    locationManager.removeUpdates(this);
  }

  @Override
  public void onStatusChanged(String provider, int status, Bundle extras) {
    Log.d(TAG, "onStatusChanged: " + provider);
  }

  @Override
  public void onProviderEnabled(String provider) {
    Log.d(TAG, "onProviderEnabled: " + provider);
  }

  @Override
  public void onProviderDisabled(String provider) {
    Log.d(TAG, "onProviderDisabled: " + provider);
  }

  public interface LocationCallback {
    void onNewLocationAvailable(GPSCoordinates location);

    void onError(LocationError error, String[] permissions);
  }

  /**
   * Stores coordinates as floats, so the double constructor loses precision beyond about seven
   * significant digits. Both constructors take latitude first, even though the fields are declared
   * longitude first.
   */
  public static class GPSCoordinates {
    public float longitude;
    public float latitude;

    public GPSCoordinates(double latitude, double longitude) {
      this.longitude = (float) longitude;
      this.latitude = (float) latitude;
    }

    public GPSCoordinates(float latitude, float longitude) {
      this.longitude = longitude;
      this.latitude = latitude;
    }
  }

  public enum LocationError {
    GPS_DISABLED, PERMISSION_NOT_GRANTED, UNKNOWN_ERROR
  }
}
