// Stand-in for Google's User Messaging Platform (com.google.android.ump). See UserMessagingPlatform.
// The consent status lives in the app's shared preferences. Without a consent server, the user
// counts as being in the EEA only when the request's debug settings say so.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class ConsentInformation {
    public static class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    static final String PREFS = "ump_consent";
    static final String KEY_STATUS = "status";
    static final String KEY_CONSENTED = "consented";

    private final SharedPreferences prefs;

    ConsentInformation(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public int getConsentStatus() {
        return prefs.getInt(KEY_STATUS, ConsentStatus.UNKNOWN);
    }

    public boolean canRequestAds() {
        int status = getConsentStatus();
        return status == ConsentStatus.OBTAINED || status == ConsentStatus.NOT_REQUIRED;
    }

    /** Whether the user agreed on the consent form (false until answered). */
    public boolean isConsented() {
        return prefs.getBoolean(KEY_CONSENTED, false);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        boolean eea = params != null && params.debugSettings != null
                && params.debugSettings.debugGeography == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA;
        if (getConsentStatus() != ConsentStatus.OBTAINED) {
            prefs.edit().putInt(KEY_STATUS, eea ? ConsentStatus.REQUIRED : ConsentStatus.NOT_REQUIRED).apply();
        }
        onSuccess.onConsentInfoUpdateSuccess();
    }

    void storeAnswer(boolean consented) {
        prefs.edit().putInt(KEY_STATUS, ConsentStatus.OBTAINED).putBoolean(KEY_CONSENTED, consented).apply();
    }

    public void reset() {
        prefs.edit().clear().apply();
    }
}
