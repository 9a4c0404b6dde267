package com.obnevik.muslim.compassapp21.wastickers;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.obnevik.muslim.compassapp21.FakeMediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * For the run command (-Drun.init=): a device with a gallery (MediaStore) and a user who has
 * allowed what PermissionRequester asks for before download and share.
 */
public class StickersRunSetup implements Runnable {
    @Override
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }
}
