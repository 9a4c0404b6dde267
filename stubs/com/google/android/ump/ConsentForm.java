// Stand-in for Google's User Messaging Platform (com.google.android.ump). See UserMessagingPlatform.
// The form is a plain dialog asking whether ads may use personal data; the answer is stored.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;

public class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    private final ConsentInformation info;

    ConsentForm(ConsentInformation info) {
        this.info = info;
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("Ads and your data")
                .setMessage("May this app and its ad partners use your data to show you personalised ads?")
                .setCancelable(false)
                .setPositiveButton("Consent", (d, w) -> {
                    info.storeAnswer(true);
                    listener.onConsentFormDismissed(null);
                })
                .setNegativeButton("Do not consent", (d, w) -> {
                    info.storeAnswer(false);
                    listener.onConsentFormDismissed(null);
                })
                .show();
    }
}
