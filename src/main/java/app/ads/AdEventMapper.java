/*
 * Translates an ad placement string into the analytics event for one of three ad stages:
 * displayed, loaded or error. All three static methods apply the same placement rules. Each starts
 * from its stage's interstitial event and replaces it only for app-open placements, so a new
 * placement must be added to all three to keep them in step.
 */
package app.ads;

/**
 * Map Ad event.
 **/
public class AdEventMapper {

    /**
     * Null, empty and the listed main, library, tutorial and rewarded placements give
     * AD_DISPLAYED_INTERS, and "app_open_ad_resume" gives the on-resume event. "app_open_ad_start"
     * and "inters_start" give the start event. Any other string, such as "banner", matches no
     * branch and keeps the initial AD_DISPLAYED_INTERS.
     */
    public static AdEvent.Event toDisplayedEvent(String placement) {
        AdEvent.Event event = AdEvent.Event.AD_DISPLAYED_INTERS;

        // The null test comes first so isEmpty and equals are never called on a null placement.
        if (placement == null ||
                placement.isEmpty() ||
                placement.equals("inters_main") ||
                placement.equals("inters_lib") ||
                placement.equals("inters_tut") ||
                placement.equals("app_open_ad_tut") ||
                placement.equals("rewarded")) {
            event = AdEvent.Event.AD_DISPLAYED_INTERS;
        } else if (placement.equals("app_open_ad_resume")) {
            event = AdEvent.Event.AD_DISPLAYED_APP_OPEN_ONRESUME;
        } else if (placement.equals("app_open_ad_start") ||
        placement.equals("inters_start")
        ) {
            event = AdEvent.Event.AD_DISPLAYED_APP_OPEN_START;
        }

        return event;
    }

    /**
     * Same placement rules as toDisplayedEvent, yielding the AD_LOADED_ events.
     */
    public static AdEvent.Event toLoadedEvent(String placement) {
        AdEvent.Event event = AdEvent.Event.AD_LOADED_INTERS;

        if (placement == null ||
                placement.isEmpty() ||
                placement.equals("inters_main") ||
                placement.equals("inters_lib") ||
                placement.equals("inters_tut") ||
                placement.equals("app_open_ad_tut") ||
                placement.equals("rewarded")) {
            event = AdEvent.Event.AD_LOADED_INTERS;
        } else if (placement.equals("app_open_ad_resume")) {
            event = AdEvent.Event.AD_LOADED_APP_OPEN_ONRESUME;
        } else if (placement.equals("app_open_ad_start") ||
                placement.equals("inters_start")) {
            event = AdEvent.Event.AD_LOADED_APP_OPEN_START;
        }

        return event;
    }

    /**
     * Same placement rules again, yielding the AD_ERROR_ events; an unknown placement reports
     * AD_ERROR_INTERS.
     */
    public static AdEvent.Event toErrorEvent(String placement) {
        AdEvent.Event event = AdEvent.Event.AD_ERROR_INTERS;

        if (placement == null ||
                placement.isEmpty() ||
                placement.equals("inters_main") ||
                placement.equals("inters_lib") ||
                placement.equals("inters_tut") ||
                placement.equals("app_open_ad_tut") ||
                placement.equals("rewarded")) {
            event = AdEvent.Event.AD_ERROR_INTERS;
        } else if (placement.equals("app_open_ad_resume")) {
            event = AdEvent.Event.AD_ERROR_APP_OPEN_ONRESUME;
        } else if (placement.equals("app_open_ad_start") ||
                placement.equals("inters_start")) {
            event = AdEvent.Event.AD_ERROR_APP_OPEN_START;
        }

        return event;
    }
}
