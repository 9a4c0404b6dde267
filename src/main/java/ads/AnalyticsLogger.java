/*
 * Sends an Event through AnalyticsHelper under its eventName, with the duration as a long
 * parameter named duration_ms.
 */
package ads;

import android.content.Context;
import android.os.Bundle;

import analytics.AnalyticsHelper;

/**
 * Logs the ads setup's own events with how long they took (milliseconds).
 */
public class AnalyticsLogger {
    public enum Event {
        /**
         * eventName is the string actually logged, so renaming the constant does not change the
         * logged name.
         */
        REMOTE_CONFIG_LOADED("remote_config_loaded");

        public final String eventName;

        Event(String eventName) {
            this.eventName = eventName;
        }
    }

    public static void logEvent(Context context, Event event, long durationMillis) {
        Bundle params = new Bundle();
        params.putLong("duration_ms", durationMillis);
        AnalyticsHelper.logEvent(context, event.eventName, params);
    }
}
