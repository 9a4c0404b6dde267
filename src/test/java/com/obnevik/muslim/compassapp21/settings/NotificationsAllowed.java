package com.obnevik.muslim.compassapp21.settings;

import android.Manifest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Run-command set-up: the user has allowed notifications (Android 13+ asks for it). */
public class NotificationsAllowed implements Runnable {
    @Override
    public void run() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }
}
