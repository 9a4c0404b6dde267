// Stand-in for Firebase Remote Config (FirebaseRemoteConfig), under the names the app's code calls
// (RemoteConfigHelper). There is no config server here: a fetch completes with no remote values,
// so every key answers its in-app default (source 1), and keys without a default answer the
// static values false / 0 / "" (source 0).
package xe;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class f_2 {
    private static f_2 instance;

    private final Map<String, Object> defaults = new HashMap<>();
    private k_2 settings;

    /** getInstance() */
    public static synchronized f_2 j() {
        if (instance == null) instance = new f_2();
        return instance;
    }

    /** setDefaultsAsync(map) */
    public Task<Void> w(Map<String, Object> values) {
        defaults.clear();
        if (values != null) defaults.putAll(values);
        return Tasks.forResult(null);
    }

    /** setConfigSettingsAsync(settings) */
    public Task<Void> v(k_2 configSettings) {
        settings = configSettings;
        return Tasks.forResult(null);
    }

    /** fetch(minimumFetchIntervalInSeconds): no server, so nothing new arrives. */
    public Task<Void> g(long minimumFetchIntervalInSeconds) {
        return Tasks.forResult(null);
    }

    /** fetchAndActivate(): nothing fetched, so nothing activated. */
    public Task<Boolean> f() {
        return Tasks.forResult(false);
    }

    /** getAll() */
    public Map<String, l_2> h() {
        Map<String, l_2> all = new HashMap<>();
        for (String key : defaults.keySet()) all.put(key, o(key));
        return all;
    }

    /** getBoolean(key) */
    public boolean i(String key) {
        return o(key).b();
    }

    /** getKeysByPrefix(prefix) */
    public Set<String> l(String prefix) {
        Set<String> keys = new HashSet<>();
        for (String key : defaults.keySet()) {
            if (prefix == null || key.startsWith(prefix)) keys.add(key);
        }
        return keys;
    }

    /** getLong(key) */
    public long m(String key) {
        return o(key).d();
    }

    /** getString(key) */
    public String n(String key) {
        return o(key).a();
    }

    /** getValue(key) */
    public l_2 o(String key) {
        if (defaults.containsKey(key)) {
            return new l_2(String.valueOf(defaults.get(key)), l_2.SOURCE_DEFAULT);
        }
        return new l_2("", l_2.SOURCE_STATIC);
    }
}
