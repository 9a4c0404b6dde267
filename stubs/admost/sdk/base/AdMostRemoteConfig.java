// Stand-in for AdMost's remote config (admost.sdk.base.AdMostRemoteConfig), which can't be had
// here. With no AdMost server it holds no values, so every read answers the caller's default.
package admost.sdk.base;

public class AdMostRemoteConfig {
    private static AdMostRemoteConfig instance;

    public static synchronized AdMostRemoteConfig getInstance() {
        if (instance == null) instance = new AdMostRemoteConfig();
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        return defaultValue;
    }

    public String getString(String key, String defaultValue) {
        return defaultValue;
    }
}
