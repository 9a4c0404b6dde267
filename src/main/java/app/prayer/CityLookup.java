package app.prayer;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.location.LocationManager;

import com.obnevik.muslim.compassapp21.prayertimes.entity.CityEntity;
import com.obnevik.muslim.compassapp21.prayertimes.model.City;
import com.obnevik.muslim.compassapp21.prayertimes.model.PrayerServerQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.locale.LocaleProvider;

/** This class helps to lookup city by GPS position, also helps to determine system language. */
public class CityLookup {

    /**
     * lookup cities in server database nearest to the given location.
     * @return List of City entities.
     */
    public static List<CityEntity> findNearbyCities(Context context, SingleShotLocation.Coordinates coords) {
        PrayerServerQuery<City> query = City.queryNearest();
        query.whereEqualTo("lat", coords.latitude);
        query.whereEqualTo("lng", coords.longitude);

        List<City> list = null;
        try {
            // On a network error, or if the query returns null, an empty list is returned. Callers
            // never receive null.
            list = query.build(context);
        } catch (NetworkErrorException e) {
            e.printStackTrace();
        }

        if (list == null) return new ArrayList<>();

        return City.toCityEntity(list);
    }

    /**
     * obtain system language
      * @return 2 letter language code in lower case, the 2 letter country code as fallback, or null.
     */
    public static String currentLanguageCode() {
        try {
            String code = Locale.getDefault().getLanguage();
            // Fall back to the country code when the language is not a 2 letter code.
            if (code == null || code.length() != 2) {
                code = LocaleProvider.getLocale().getCountry();
            }
            if (code != null && code.length() == 2) {
                // Locale.US avoids locale-specific case rules such as Turkish dotless i.
                return code.toLowerCase(Locale.US);
            }
        } catch (Exception e) {
            // Any failure while reading the locale also yields null.
            return null;
        }
        return null;
    }

    /** This method checks if any location provider enabled, AKA is that location service turn on. */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_disabled = false;
        try {
            // The variable is true when GPS is enabled. A SecurityException leaves it false, and
            // the network provider is checked next.
            gps_disabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            // Do nothing
        }
        if (!gps_disabled) {
            boolean network_disabled = false;
            try {
                network_disabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (SecurityException e) {
                // A SecurityException on the network check counts as disabled.
                return false;
            }
            return network_disabled;
        }
        return true;
    }
}
