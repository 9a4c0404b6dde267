/*
 * Builds a map of default settings keyed by name on the first request and returns that same map on
 * every later call. Values mix booleans, integers and strings, so a reader must ask for the type
 * stored under each key. Keys are case sensitive and come in both lowercase and uppercase styles,
 * so a lookup must match the spelling here exactly.
 */
package app.common;

import java.util.HashMap;

public class RemoteConfigDefaults {

    /**
     * Null until getDefaults first runs. All callers share this one map, so a change made through
     * it shows up in every later result.
     */
    public static HashMap<String, Object> _defaults;

    public static HashMap<String, Object> getDefaults() {
        if (_defaults == null) {
            _defaults = new HashMap<>();

            _defaults.put("live_stream_menu", false);

            _defaults.put("admost_app_id", "YOUR_ADMOST_APP_ID");
            _defaults.put("app_open_start_zone_id", "YOUR_APP_OPEN_ZONE_ID");
            _defaults.put("inters_zone_id", "YOUR_INTERS_ZONE_ID");
            _defaults.put("INTERS_TUT_ZONE_ID", "YOUR_INTERS_ZONE_ID");

            _defaults.put("app_open_start_enabled", true);
            _defaults.put("inters_menu_click_enabled", true);
            _defaults.put("ADMOST_TUT_INTERS_ENABLED", true);
            _defaults.put("inters_lib_enabled", false);

            _defaults.put("INTERS_COUNTER_RESET_ENABLED", false);

            // Stored as an Integer, unlike the boolean flags around it.
            _defaults.put("SHOW_BUBBLE_OR_DIALOG", 0);
            _defaults.put("SHOW_STICKER_MENU", false);
            _defaults.put("SHOW_TUTORIAL_FROM_NOTIF", false);
            _defaults.put("tutorial_frequency", "once");
            _defaults.put("USE_WITHOUT_INTERNET", false);

            _defaults.put("launcher_notif_enable", true);

            _defaults.put("CCS_INTERS_ENABLED", false);
            _defaults.put("ISLAMIC_RINGTONES_INTERS_ENABLED", false);
            _defaults.put("SPECIAL_WP_INTERS_ENABLED", false);
            _defaults.put("SHOW_ASSISTANT_PAGE_IN_TUTORIAL", true);

            // These counts are boxed as Integer, so a reader that casts them to Long or Double
            // fails.
            _defaults.put("inters_frequency_key", 4);
            _defaults.put("total_inters_count", 15);
            _defaults.put("inters_frequency_home", 4);
            _defaults.put("inters_frequency_wallpaper", 4);

            _defaults.put("SHOW_BUBBLE_TUTORIAL", true);
            _defaults.put("TUT_INTERS_TIMEOUT", 15);

            _defaults.put("toolbar_compass_button_enabled", true);

            _defaults.put("notif_enable", true);
            _defaults.put("notif_days", 1);
            // Title and ticker hold the same text; each escape pair is one UTF-16 surrogate pair
            // and forms a single character.
            _defaults.put("notif_title", "Never lose your Qibla \uD83E\uDDED\uD83D\uDD4C");
            _defaults.put("notif_ticker", "Never lose your Qibla \uD83E\uDDED\uD83D\uDD4C");
            _defaults.put("notif_content", "Easy Qıbla Finder and Compass \uD83D\uDD4B");

            _defaults.put("rate_enable", true);

            // An integer threshold kept beside the boolean flags; the map does not check its
            // range.
            _defaults.put("min_rate_limit_to_go_store", 4);
            _defaults.put("published", false);
        }

        return _defaults;
    }
}
