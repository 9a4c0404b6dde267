package com.obnevik.muslim.compassapp21.ringtones;

import java.util.HashMap;

import app.remoteconfig.RemoteConfigApp;

/**
 * For the run command (-Drun.init=): sets up the ringtone module and the remote config as
 * MyApplication.onCreate does, while MyApplication is not in the build.
 */
public class RingtonesRunSetup implements Runnable {
    @Override
    public void run() {
        new RingtoneModule.Initializer().initialize();
        new RemoteConfigApp.Builder(new HashMap<>()).initialize();
    }
}
