/*
 * Location helpers: a blocking lookup of the nearest cities on the prayer server, a two-letter
 * code taken from the locale settings, and a check whether GPS or network location is switched on.
 * getNearestCity turns coordinates into query parameters and converts the server's City models
 * into CityEntity objects.
 */
package com.obnevik.muslim.compassapp21.prayertimes.utils;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.location.LocationManager;

import androidx.annotation.WorkerThread;

import com.obnevik.muslim.compassapp21.prayertimes.entity.CityEntity;
import com.obnevik.muslim.compassapp21.prayertimes.helper.LocaleManager;
import com.obnevik.muslim.compassapp21.prayertimes.model.City;
import com.obnevik.muslim.compassapp21.prayertimes.model.PrayerServerQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationUtils {
  /**
   * Must run off the main thread because query.build() contacts the server, as its
   * NetworkErrorException shows. Both a network failure and a null result give an empty list, so
   * callers never receive null.
   */
  @WorkerThread
  public static List<CityEntity> getNearestCity(Context context, SingleShotLocationProvider.GPSCoordinates coordinates) {
    PrayerServerQuery<City> query = City.queryNearest();
    query.whereEqualTo("lat", coordinates.latitude);
    query.whereEqualTo("lng", coordinates.longitude);

    List<City> cities = null;
    try {
      cities = query.build();
    } catch (NetworkErrorException e) {
      e.printStackTrace();
    }
    if (cities == null) {
      return new ArrayList<>();
    }
    return City.toCityEntity(cities);
  }

  /**
   * Returns the default locale's language code, lowercased, when it has exactly two letters; for
   * example, a language of "tr" gives "tr". Only when it does not have two letters does it fall
   * back to the system locale's two-letter country. It returns null if neither fits or if anything
   * throws.
   */
  public static String getUserCountry() {
    try {
      final String language = Locale.getDefault().getLanguage();
      if (language != null && language.length() == 2) {
        return language.toLowerCase(Locale.US);
      } else {
        String systemCountry = LocaleManager.getSystemLocale().getCountry();
        if (systemCountry != null && systemCountry.length() == 2) {
          return systemCountry.toLowerCase(Locale.US);
        }
      }
    } catch (Exception ignored) {}
    return null;
  }

  /**
   * check if the location provider (GPS or Network) is enabled
   *
   * @param context The context to be used
   * @return true if the GPS or the network provider is enabled, false otherwise
   */
  public static boolean isLocationEnable(Context context) {
    LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

    // getting GPS status
    boolean isGPSEnabled = false;
    // A SecurityException is treated as that provider being disabled.
    try {
      isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    } catch (SecurityException ignored) {
    }
    // getting network status
    boolean isNetworkEnabled = false;
    try {
      isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    } catch (SecurityException ignored) {
    }
    // True if at least one of the two providers is enabled.
    return isGPSEnabled || isNetworkEnabled;
  }
}
