// Stand-in for the AppLovin SDK (com.applovin.sdk.AppLovinSdk), whose ads can't be had here.
// There is no mediation to debug, so the debugger only logs.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {
    private static AppLovinSdk instance;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public void showMediationDebugger() {
        Log.d("AppLovinSdk", "mediation debugger: no ad networks here");
    }
}
