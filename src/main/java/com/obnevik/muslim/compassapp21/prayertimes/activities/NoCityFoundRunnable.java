/*
 * Shows a long toast when the location lookup finds no nearby cities. It is posted to the UI
 * thread from the background lookup.
 */
package com.obnevik.muslim.compassapp21.prayertimes.activities;

import android.widget.Toast;

public class NoCityFoundRunnable implements Runnable {
    public final CitySelectorActivity activity;

    public NoCityFoundRunnable(CitySelectorActivity citySelectorActivity) {
        this.activity = citySelectorActivity;
    }

    @Override
    public void run() {
        Toast.makeText(this.activity.getApplicationContext(), "No city found near your location", Toast.LENGTH_LONG).show();
    }
}
