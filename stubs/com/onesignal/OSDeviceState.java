// Stand-in for OneSignal's device state (OSDeviceState); see OneSignal.
package com.onesignal;

public class OSDeviceState {
    private final String userId;

    OSDeviceState(String userId) {
        this.userId = userId;
    }

    /** The push user id; null while the device is not registered. */
    public String getUserId() {
        return userId;
    }
}
