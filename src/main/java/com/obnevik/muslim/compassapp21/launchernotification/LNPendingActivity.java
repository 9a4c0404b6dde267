/*
 * Logs a click on a launcher-notification item as an analytics event and then closes at once, so
 * the item's own activity, started after it in the same pending stack, is what the user sees.
 */
package com.obnevik.muslim.compassapp21.launchernotification;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

public class LNPendingActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent()!=null) {
            String firebaseEvent = getIntent().getStringExtra("firebase_event");
            if (firebaseEvent!=null&&!firebaseEvent.isEmpty()) {
                // Example: an item title "Prayer Times" becomes the event
                // "notif_launcher_prayer_times".
                firebaseEvent = firebaseEvent.toLowerCase(Locale.getDefault())
                        .replace(" ", "_");
                FirebaseAnalytics.getInstance(this)
                        .logEvent("notif_launcher_" + firebaseEvent, null);
                Log.d("MYM_LauncherNotif", "LNPendingActivity firebaseEvent:notif_launcher_"+firebaseEvent);
            }
        }
        finish();
    }
}
