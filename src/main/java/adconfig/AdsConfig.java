package adconfig;

import android.content.Context;

/**
 * The app-wide ads configuration, built once when the app starts (MyApplication builds it under
 * the name ads.AdsConfig). getInstance() is null until Builder.build() has run.
 */
public class AdsConfig {
    private static AdsConfig instance;

    public static AdsConfig getInstance() {
        return instance;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public AdsConfig build() {
            instance = new AdsConfig();
            return instance;
        }
    }
}
