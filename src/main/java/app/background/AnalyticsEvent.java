package app.background;

import android.content.Context;

import java.util.Locale;

import analytics.AnalyticsHelper;

/**
 * The call screen's analytics events around the default dialer request.
 */
public enum AnalyticsEvent {
    PERMASKED, PERMASKED_ERROR, PERMGRANTED, SETTINGPOPUP_SHOW, SETTINGPOPUP_CLOSED, SETTINGBTN_CLICK,
    PERMPOPUP_SHOW, PERMPOPUP_CLOSED;

    public void log(Context context) {
        AnalyticsHelper.logEvent(context, "ccs_" + name().toLowerCase(Locale.ROOT));
    }
}
