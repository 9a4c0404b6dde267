/*
 * Names the analytics events for interstitial and app-open ads, with app-open split into ads at
 * start and ads on resume.
 */
package app.ads

/**
 * Ad lifecycle events by ad format, as logged for each placement.
 */
class AdEvent {
    /**
     * Each eventName is the constant's own name in lower case.
     */
    enum class Event(val eventName: String) {
        AD_LOADED_INTERS("ad_loaded_inters"),
        AD_DISPLAYED_INTERS("ad_displayed_inters"),
        AD_ERROR_INTERS("ad_error_inters"),
        AD_LOADED_APP_OPEN_START("ad_loaded_app_open_start"),
        AD_DISPLAYED_APP_OPEN_START("ad_displayed_app_open_start"),
        AD_ERROR_APP_OPEN_START("ad_error_app_open_start"),
        AD_LOADED_APP_OPEN_ONRESUME("ad_loaded_app_open_onresume"),
        AD_DISPLAYED_APP_OPEN_ONRESUME("ad_displayed_app_open_onresume"),
        AD_ERROR_APP_OPEN_ONRESUME("ad_error_app_open_onresume")
    }
}
