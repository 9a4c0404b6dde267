package sdk;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Starts the analytics SDK that remote config reports to.
 */
public class SdkInitializer {
    public static void initialize(Context context) {
        FirebaseAnalytics.getInstance(context.getApplicationContext());
    }
}
