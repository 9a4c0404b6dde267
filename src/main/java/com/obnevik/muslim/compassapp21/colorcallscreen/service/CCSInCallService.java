/*
 * Passes telecom's calls into the app's call state. onCallAdded makes this service reachable
 * through CallStateManager.inCallService, registers the shared callback, reports the call and
 * opens the call screen. Each state change reports the call again. Removal unregisters the
 * callback and reports null only when the removed call is TelecomCallController's current one, and
 * onUnbind clears the static service reference.
 */
package com.obnevik.muslim.compassapp21.colorcallscreen.service;

import android.content.Intent;
import android.telecom.Call;
import android.telecom.InCallService;

import com.obnevik.muslim.compassapp21.colorcallscreen.activities.CCSInCallActivity;

import app.telecom.CallStateManager;
import app.telecom.TelecomCallController;

/**
 * The call service that telecom binds while the app holds the dialer role (Android 6 and up): each
 * call and its state changes go to TelecomCallController, and a new call opens CCSInCallActivity.
 */
public class CCSInCallService extends InCallService {

    /**
     * One callback instance serves every call, so onCallRemoved can unregister the very object
     * that was registered.
     */
    private final Call.Callback callCallback = new Call.Callback() {
        @Override
        public void onStateChanged(Call call, int state) {
            TelecomCallController.getInstance(CCSInCallService.this).onCallChanged(call);
        }
    };

    @Override
    public void onCallAdded(Call call) {
        super.onCallAdded(call);
        CallStateManager.inCallService = this;
        call.registerCallback(callCallback);
        TelecomCallController.getInstance(this).onCallChanged(call);
        Intent intent = new Intent(this, CCSInCallActivity.class);
        // NEW_TASK is required to start an activity from a service; SINGLE_TOP reuses a call
        // screen already on top instead of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void onCallRemoved(Call call) {
        super.onCallRemoved(call);
        call.unregisterCallback(callCallback);
        // An identity check, so removing a second, non-current call leaves the current call's
        // state untouched.
        if (TelecomCallController.currentCall == call) {
            TelecomCallController.getInstance(this).onCallChanged(null);
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        CallStateManager.inCallService = null;
        return super.onUnbind(intent);
    }
}
