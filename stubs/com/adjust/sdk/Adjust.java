// Stand-in for the Adjust attribution SDK (com.adjust.sdk:adjust-android), whose servers can't be
// had here. With no server there is no attribution and no Adjust id; tracked events are kept in
// memory for the current process.
package com.adjust.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Adjust {
    public interface OnAdidReadListener {
        void onAdidRead(String adid);
    }

    public interface OnAttributionReadListener {
        void onAttributionRead(AdjustAttribution attribution);
    }

    private static AdjustConfig config;
    private static final List<String> trackedEvents = new ArrayList<>();

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void initSdk(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void trackEvent(AdjustEvent event) {
        Log.d("Adjust", "event: " + event.eventToken);
        trackedEvents.add(event.eventToken);
    }

    public static List<String> getTrackedEvents() {
        return trackedEvents;
    }

    /** The Adjust id; null while no attribution has arrived (always, here). */
    public static String getAdid() {
        return null;
    }

    public static void getAdid(OnAdidReadListener listener) {
        listener.onAdidRead(null);
    }

    public static void getAttribution(OnAttributionReadListener listener) {
        listener.onAttributionRead(null);
    }
}
