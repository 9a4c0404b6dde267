// Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform),
// which the registry does not serve. It asks for consent in a plain dialog and keeps the answer in
// shared preferences; there is no consent server.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    public static void loadConsentForm(Activity activity, OnConsentFormLoadSuccessListener onSuccess,
                                       OnConsentFormLoadFailureListener onFailure) {
        if (activity == null || activity.isFinishing()) {
            onFailure.onConsentFormLoadFailure(new FormError(1, "No activity to show the form in"));
            return;
        }
        onSuccess.onConsentFormLoadSuccess(new ConsentForm(getConsentInformation(activity)));
    }
}
