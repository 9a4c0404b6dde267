// Stand-in for the AdMost ad mediation SDK (admost.sdk.base.AdMost), which can't be had here.
// It keeps the consent answer and the tracked purchases; it shows and loads no ads.
package admost.sdk.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AdMost {
    private static AdMost instance;

    private boolean canRequestAds;
    private Activity launcherActivity;
    private final List<String> trackedPurchases = new ArrayList<>();

    public static synchronized AdMost getInstance() {
        if (instance == null) instance = new AdMost();
        return instance;
    }

    private String appId;

    /** Keeps the app id; with no SDK to start, the callback runs at once. */
    public void init(Activity activity, String appId, Runnable onInitCompleted) {
        this.appId = appId;
        if (onInitCompleted != null) onInitCompleted.run();
    }


    public void setCanRequestAds(boolean canRequestAds) {
        this.canRequestAds = canRequestAds;
    }

    public boolean canRequestAds() {
        return canRequestAds;
    }

    public void setLauncherActivity(Activity activity) {
        this.launcherActivity = activity;
    }

    public void trackIAP(String originalJson, String signature, long priceMicros, String currency, String[] tags, boolean isTestDevice) {
        trackedPurchases.add(originalJson);
    }

    /** The stand-in shows no full-screen ads, so none is ever on screen. */
    public boolean isShowingFullScreenAd() {
        return false;
    }

    public List<String> getTrackedPurchases() {
        return trackedPurchases;
    }
}
