/*
 * Keeps one process-wide AdsManager around an AdsProvider created by reflection from its class.
 * register must run before getInstance, which throws otherwise, and a second register replaces the
 * instance. getConfigValues passes on the provider's map, or an empty map when the provider
 * returns null.
 */
package ads;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the AdsProvider registered by class; its values are the remote config defaults.
 */
public class AdsManager {
    private static AdsManager instance;

    private final AdsProvider provider;

    private AdsManager(AdsProvider provider) {
        this.provider = provider;
    }

    /** Creates the provider through its no-argument constructor. */
    public static void register(Class<? extends AdsProvider> providerClass) {
        try {
            // Any reflective failure, such as a missing constructor or an abstract class, is
            // rethrown as IllegalArgumentException naming the class.
            instance = new AdsManager(providerClass.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + providerClass.getName(), e);
        }
    }

    public static AdsManager getInstance() {
        if (instance == null) throw new IllegalStateException("Call AdsManager.register first");
        return instance;
    }

    public Map<String, Object> getConfigValues() {
        Map<String, Object> values = provider.getConfigValues();
        return values != null ? values : new HashMap<>();
    }
}
