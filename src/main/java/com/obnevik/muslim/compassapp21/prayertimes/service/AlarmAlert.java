/*
 * Re-launches the full-screen alarm once the screen turns off. A screen-off broadcast stores the
 * keyguard service and starts recheckKeyguard, which polls every 500 ms through the handler. When
 * the device is locked, or polling has run out, it starts AlarmAlertFullScreen with the same
 * extras plus "screen_off" and finishes itself. onDestroy drops the receiver and any pending poll.
 */
package com.obnevik.muslim.compassapp21.prayertimes.service;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

public class AlarmAlert extends AlarmAlertFullScreen {
    private static final String TAG = "AlarmAlertTg";
    public final Handler handler = new Handler();
    public final Runnable retryRunnable = this::onRefreshTick;
    public KeyguardManager keyguardManager = null;
    /**
     * Until this fires, keyguardManager stays null, so recheckKeyguard only logs and returns.
     */
    public final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Log.e(TAG, "broadcastReceiver onReceive");
            keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            recheckKeyguard();
        }
    };
    /**
     * Counts the unlocked checks that shouldRetry has seen; it is never reset.
     */
    public int attemptCount;

    private void onRefreshTick() {
        Log.e(TAG, "Runnable run()");
        recheckKeyguard();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e(TAG, "sub class on create");
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenOffReceiver, intentFilter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(screenOffReceiver);
        handler.removeCallbacks(retryRunnable);
    }

    /**
     * Calls 1 to 4 return true; the fifth returns false. That caps the polling at four delayed
     * rechecks, about two seconds.
     */
    public final boolean shouldRetry() {
        attemptCount++;
        return attemptCount < 5;
    }

    public final void recheckKeyguard() {
        if (keyguardManager == null) {
            Log.e(TAG, "keyguardManager is null");
            return;
        }
        // Short-circuit: shouldRetry is only called, and the count only grows, while the keyguard
        // is unlocked.
        if (keyguardManager.isKeyguardLocked() || !shouldRetry()) {
            Intent intent = new Intent(this, AlarmAlertFullScreen.class);
            intent.putExtras(getIntent());
            intent.putExtra("screen_off", true);
            Log.e(TAG, "screen of starting");
            startActivity(intent);
            finish();
        } else {
            Log.e(TAG, "max occurred: " + attemptCount);
            handler.postDelayed(retryRunnable, 500);
        }
    }
}
