/*
 * Keeps one process-wide instance whose map of values RemoteConfigHelper reads as its defaults.
 * Builder.initialize builds the instance and installs it through init; getInstance throws
 * IllegalStateException until then. The map comes from the constructor argument, or from
 * AdsManager after the provider class is registered when one is set.
 */
package app.remoteconfig;

import java.util.HashMap;
import java.util.Map;

import ads.AdsManager;
import ads.AdsProvider;

public class RemoteConfigApp {
    public static RemoteConfigApp instance;

    public Map<String, Object> values;

    /**
     * When configClass is non-null the values argument is ignored and the map comes from
     * AdsManager instead.
     */
    public RemoteConfigApp(Map<String, Object> values, Class<? extends AdsProvider> configClass) {
        if (configClass != null) {
            AdsManager.register(configClass);
            this.values = AdsManager.getInstance().getConfigValues();
        } else {
            this.values = values;
        }
    }

    public static RemoteConfigApp init(RemoteConfigApp config) {
        return setInstance(config);
    }

    public static RemoteConfigApp getInstance() {
        if (instance != null) {
            return instance;
        }
        throw new IllegalStateException("You should initialize RemoteConfigApp!");
    }

    /**
     * Replaces any earlier instance without a check, so the last call wins.
     */
    public static RemoteConfigApp setInstance(RemoteConfigApp instance) {
        RemoteConfigApp.instance = instance;
        return instance;
    }

    public Map<String, Object> getValues() {
        return values;
    }

    public static class Builder {
        public Map<String, Object> defaults;
        public Class<? extends AdsProvider> configClass = null;

        public Builder(Map<String, Object> defaults) {
            this.defaults = defaults;
        }

        public void initialize() {
            // A null defaults map becomes an empty HashMap, though the map is only used when
            // configClass stays null.
            if (defaults == null) {
                defaults = new HashMap<>();
            }

            init(new RemoteConfigApp(defaults, configClass));
        }
    }
}
