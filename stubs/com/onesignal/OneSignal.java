// Stand-in for the OneSignal push SDK (com.onesignal:OneSignal), whose push service can't be had
// here. It has the OneSignal 4 members the app's code calls.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {
    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    private static Context appContext;
    private static String appId;
    private static OSDeviceState deviceState;

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLevel) {
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    /** Sets the OneSignal app id. */
    public static void setAppId(String id) {
        appId = id;
        Log.d("OneSignal", "app id set: " + id);
    }

    /** The device state, or null before initWithContext. With no push service there is no user id. */
    public static OSDeviceState getDeviceState() {
        if (appContext == null) return null;
        if (deviceState == null) deviceState = new OSDeviceState(null);
        return deviceState;
    }
}
