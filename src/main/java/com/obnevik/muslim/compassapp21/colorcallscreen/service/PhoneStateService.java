/*
 * onCreate registers a call-state listener with TelephonyManager and onDestroy unregisters the
 * same instance. start() launches the service, and START_STICKY asks the system to recreate it
 * after it is killed, which registers the listener again. It offers no binding.
 */
package com.obnevik.muslim.compassapp21.colorcallscreen.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.annotation.Nullable;

import app.telecom.CustomPhoneStateListener;

/**
 * The call service of Android versions without the dialer role (below 6): it listens to the phone's
 * call state, which CustomPhoneStateListener hands on to TelephonyCallController.
 */
public class PhoneStateService extends Service {

    /**
     * Kept so onDestroy can pass the same instance with LISTEN_NONE to stop the updates.
     */
    private CustomPhoneStateListener listener;

    public static void start(Context context) {
        context.startService(new Intent(context, PhoneStateService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        listener = new CustomPhoneStateListener(getApplicationContext());
        TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        telephony.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        telephony.listen(listener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding; the service is used only through startService.
        return null;
    }
}
