/*
 * Hides the location loading state, reset through updateLoading. handleLocation posts it with
 * runOnUiThread when a lookup ends.
 */
package com.obnevik.muslim.compassapp21.prayertimes.activities;

public class HideLoadingRunnable implements Runnable {
    public final CitySelectorActivity activity;

    public HideLoadingRunnable(CitySelectorActivity citySelectorActivity) {
        this.activity = citySelectorActivity;
    }

    @Override
    public void run() {
        CitySelectorActivity.updateLoading(this.activity, false);
    }
}
