package config;

import android.os.Bundle;

import app.ads.AdModule;

import com.obnevik.muslim.compassapp21.colorcallscreen.R;
import com.obnevik.muslim.compassapp21.colorcallscreen.fragment.BgDetailsFragment;

/**
 * Settings of the colour call screen: the screen title and colour, the sample caller drawn in the
 * theme previews, the details screen's mode and the remote config keys the screen reads.
 */
public class AppConfig {

    private static AppConfig instance;

    /** Never null: the defaults until the host app changes them. */
    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public String title;
    /** A colour resource for the screen's background; 0 keeps the layout's. */
    public int backgroundColor;
    public Bundle options;
    /** Any non-null value puts the rate prompt before the ads. */
    public Object rateConfig;
    public String projectId;
    public AdModule adConfig;

    /** The sample caller of the previews: names, photos and number. */
    public static String[] sampleNames = {"Ahmed", "Fatima", "Yusuf", "Maryam"};
    public static int[] samplePhotos = {R.drawable.ccs_sample_photo_1, R.drawable.ccs_sample_photo_2,
            R.drawable.ccs_sample_photo_3, R.drawable.ccs_sample_photo_4};
    public static String sampleNumber = "+1 555 0100";
    /** The caller that a background's details screen shows, by the background's position. */
    public static String[] backgroundNames = sampleNames;
    public static int[] backgroundResIds = samplePhotos;

    public static int detailsConfig = BgDetailsFragment.MODE_ALL_AND_CONTACT;

    /** Remote flag: explain the dialer request in a popup before asking. */
    public static String permPopupKey = "ccs_perm_popup_enabled";
    /** Remote number: rate prompt every so many taps (0 means 6). */
    public static String rateTapsKey = "ccs_rate_taps";
}
