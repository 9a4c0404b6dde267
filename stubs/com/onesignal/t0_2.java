// Stand-in for OneSignal's device state (named as the app's code calls it); see OneSignal.
package com.onesignal;

public class t0_2 {
    private final String userId;

    t0_2(String userId) {
        this.userId = userId;
    }

    /** The push user id; null while the device is not registered. */
    public String a() {
        return userId;
    }
}
