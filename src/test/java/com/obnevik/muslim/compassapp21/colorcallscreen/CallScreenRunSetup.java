package com.obnevik.muslim.compassapp21.colorcallscreen;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.role.RoleManager;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import app.remoteconfig.RemoteConfigApp;
import app.remoteconfig.RemoteConfigHelper;
import config.AppConfig;

/**
 * For the run command (-Drun.init=) and the tests: the remote config as MyApplication.onCreate sets
 * it up (with the dialer popup switched on), a phone whose system offers the dialer role, allowed
 * notifications, and the contacts of {@link FakeContacts}.
 */
public class CallScreenRunSetup implements Runnable {
    @Override
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, Object> defaults = new HashMap<>();
        defaults.put(AppConfig.permPopupKey, true);
        new RemoteConfigApp.Builder(defaults).initialize();
        // The app's start has read the remote config already: the helper starts again on these.
        RemoteConfigHelper.initWithListener(app, task -> { });
        shadowOf(app.getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_DIALER);
        // PermissionRequester asks for it before the contact picker; the user allowed it earlier.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.setupContentProvider(FakeContacts.class, ContactsContract.AUTHORITY);
    }
}
