package com.obnevik.muslim.compassapp21.special_wp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;

/**
 * For the run command (-Drun.init=) and the tests: stands for a user who has allowed notifications
 * (the permission PermissionRequester asks for before set, save and share).
 */
public class SpecialWpRunSetup implements Runnable {
    @Override
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }
}
