/*
 * Wraps Firebase Remote Config in a process-wide helper that uses RemoteConfigApp's values as
 * in-app defaults, so RemoteConfigApp must be initialized first. createInstance decides debug and
 * dev mode from the app flags and a "testIds" string resource. The constructor sets the defaults
 * and settings and starts a fetch whose completion reaches onComplete. onComplete then runs
 * fetchAndActivate, which leads to onFetched. onFetched logs which keys came from the server in
 * debug builds and reports the load time through AnalyticsLogger. ValueAccessor reads values
 * through the current instance and prefers Firebase values over the local defaults.
 */
package app.remoteconfig;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import ads.AnalyticsLogger;

import sdk.SdkInitializer;

public class RemoteConfigHelper implements OnCompleteListener<Void> {

    private static final String TAG = "MYM_RemoteConfigHelper";
    public static RemoteConfigHelper instance;

    public boolean active = true;
    public boolean debug;
    public final boolean devMode;

    public final FirebaseRemoteConfig remoteConfig;
    public Map<String, Object> defaults;
    public OnCompleteListener<Void> listener;
    public boolean fetchPending = false;
    public ValueAccessor config;
    /**
     * Static, and set by createInstance just before a new helper is built; onFetched subtracts it
     * from the current time to report how long loading took.
     */
    public static long lastFetchTime;
    /**
     * Held weakly and replaced on each createInstance call; onFetched passes contextRef.get() to
     * AnalyticsLogger, which may be null by then.
     */
    public WeakReference<Context> contextRef;
    /**
     * Compared by createInstance against the current time to rebuild a helper once it is older
     * than six hours.
     */
    public final long initTime;

    public RemoteConfigHelper(boolean debug, boolean devMode) {
        // Throws IllegalStateException when RemoteConfigApp has no instance yet.
        this.defaults = RemoteConfigApp.getInstance().getValues();
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        this.remoteConfig.setDefaultsAsync(this.defaults).addOnCompleteListener(RemoteConfigHelper::onDefaultsSet);
        // This is 0 for debuggable builds and 10800 (60*60*3) otherwise. The same value goes to
        // the settings and to the fetch() call below.
        int defaultTime = debug ? 0 : 60 * 60 * 3;
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(defaultTime)
                .setFetchTimeoutInSeconds(10L).build();
        this.remoteConfig.setConfigSettingsAsync(settings);
        // The same interval is passed to this fetch, and because this object is the listener, the
        // fetch's completion calls onComplete.
        this.remoteConfig.fetch(defaultTime).addOnCompleteListener(this);

        this.devMode = devMode;
        this.debug = debug;

        // Nothing listens to this call's result; onFetched runs only from the fetchAndActivate
        // started in onComplete.
        remoteConfig.fetchAndActivate();
        this.initTime = System.currentTimeMillis();
    }

    public static boolean isActive() {
        return getInstance().active;
    }

    public static boolean isDebug() {
        return getInstance().debug;
    }

    public static boolean isDevMode() {
        return getInstance().devMode;
    }

    public static void setConfig(ValueAccessor config) {
        getInstance().config = config;
    }

    /**
     * Creates the accessor lazily; it holds no state and resolves the helper through getInstance
     * on each read.
     */
    public static ValueAccessor getConfig() {
        if (getInstance().config == null) {
            getInstance().config = new ValueAccessor();
        }
        return getInstance().config;
    }

    public static RemoteConfigHelper getInstance() {
        return requireInstance();
    }

    /**
     * A missing instance is built with init(null) instead of failing, which skips SdkInitializer,
     * sets debug and devMode to false and leaves contextRef holding null.
     */
    public static RemoteConfigHelper requireInstance() {
        if (instance == null) {
            Log.e(TAG, "Not initialized yet! Call init() method first");
            init(null);
        }
        return instance;
    }

    public static RemoteConfigHelper init(Context context) {
        return createInstance(context, false);
    }

    public static RemoteConfigHelper initWithListener(Context context, OnCompleteListener<Void> listener) {
        Log.d(TAG, "start remote configs init...");
        // A non-null listener forces a new helper. A null listener reuses the current one but
        // still overwrites its listener with null.
        createInstance(context, listener != null).listener = listener;
        return instance;
    }

    // A new instance is created when none exists, when a listener is passed or when the current one is older than six hours.
    public static RemoteConfigHelper createInstance(Context context, boolean anotherListenerPassed) {
        // TimeUnit.HOURS.toMillis(6) is 21,600,000 ms, so a helper built at time t is replaced by
        // a call at t + 21,600,001 ms.
        boolean forceNew = anotherListenerPassed
                || (instance != null && (System.currentTimeMillis() - instance.initTime) > TimeUnit.HOURS.toMillis(6));
        if (instance == null || forceNew) {
            lastFetchTime = Calendar.getInstance().getTimeInMillis();
            synchronized (RemoteConfigHelper.class) {
                // Checked again under the class lock so that two threads that both saw no instance
                // build only one.
                if (instance == null || forceNew) {
                    if (context != null) {
                        SdkInitializer.initialize(context);
                    }
                    // A null context gives false, and then devMode stays false as well.
                    boolean debug = context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                    boolean devMode = debug;
                    if (!debug && context != null) {
                        // getIdentifier returns 0 when no such resource exists; a non-debuggable
                        // build turns on devMode only when the string is exactly "1".
                        int id = context.getResources().getIdentifier("testIds", "string", context.getPackageName());
                        if (id != 0) {
                            String testIds = context.getString(id);
                            if (testIds != null && testIds.equals("1")) {
                                Log.w(TAG, "debug mode in release");
                                devMode = true;
                            }
                        }
                    }
                    instance = new RemoteConfigHelper(debug, devMode);
                }
            }
        }
        // Runs on every call, including when the existing helper is reused, so the latest context
        // (null included) replaces the earlier one.
        instance.contextRef = new WeakReference<>(context);
        return instance;
    }

    public static void onDefaultsSet(Task task) {
        Log.d(TAG, "remote configs defaults has been set.");
    }

    public static FirebaseRemoteConfig getRemoteConfig(RemoteConfigHelper configHelper) {
        return configHelper.remoteConfig;
    }

    public static Map getDefaults(RemoteConfigHelper configHelper) {
        return configHelper.defaults;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        Log.d(TAG, "remote configs init completed.");
        // The listener gets the raw fetch result, success or failure, before any activation
        // happens.
        if (listener != null) {
            listener.onComplete(task);
        }

        // After a failed fetch nothing is activated here and onFetched never runs, so no analytics
        // event is logged.
        if (!task.isSuccessful()) {
            return;
        }

        RemoteConfigHelper configHelper = this;
        remoteConfig.fetchAndActivate().addOnCompleteListener(task1 -> configHelper.onFetched(task1));
    }

    private void onFetched(Task task) {
        Log.i(TAG, "remote configs fetched & activated.");

        // isDebug reads the singleton rather than this object, so the check follows whichever
        // helper is current.
        if (isDebug() && task.isSuccessful()) {
            Set<String> fetched = new HashSet<>();
            for (Map.Entry<String, FirebaseRemoteConfigValue> entry : getRemoteConfig(this).getAll().entrySet()) {
                // Only keys whose active value came from the server count as fetched; default and
                // static values are skipped.
                if (entry.getValue().getSource() == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE)
                    fetched.add(entry.getKey());
            }
            logValues(fetched);
        }

        AnalyticsLogger.logEvent(contextRef.get(), AnalyticsLogger.Event.REMOTE_CONFIG_LOADED, Calendar.getInstance().getTimeInMillis() - lastFetchTime);
    }

    // Logs the text in chunks of 4000 characters.
    public final void logLong(String text, boolean error) {
        int maxLogSize = 4000;
        // The loop runs length / 4000 + 1 times; for 9000 characters i goes 0, 1, 2, giving the
        // ranges 0–4000, 4000–8000 and 8000–9000.
        for (int i = 0; i <= text.length() / maxLogSize; i++) {
            int start = i * maxLogSize;
            int end = (i + 1) * maxLogSize;
            end = end > text.length() ? text.length() : end;
            String line = text.substring(start, end);
            if (error) {
                Log.e("RemoteConfigHelper", line);
            } else {
                Log.d("RemoteConfigHelper", line);
            }
        }

    }

    // Logs a table of the default values and a JSON of the defaults that have no remote value.
    public final void logValues(Set<String> remoteConfigKeys) {
        // Reads RemoteConfigApp's map directly, not this helper's defaults field.
        Map<String, Object> defaultMap = RemoteConfigApp.getInstance().getValues();
        if (defaultMap == null) {
            Log.w("RemoteConfigHelper", "Default Map is empty!");
            return;
        }

        StringBuilder readableSb = new StringBuilder();
        StringBuilder jsonSb = new StringBuilder();
        // A TreeSet sorts the keys, so both the table and the JSON come out in alphabetical key
        // order.
        Set<String> keys = new TreeSet<>(defaultMap.keySet());
        jsonSb.append("\n{\"parameters\": {\n");
        boolean firstEntry = true;
        for(Iterator<String> iterator = keys.iterator(); iterator.hasNext();) {
            String key = iterator.next();
            Object value = defaultMap.get(key);
            String remoteValue = "";
            String remoteStatus = "";
            // With a null key set both status and remote value stay empty, and every default goes
            // into the JSON.
            if (remoteConfigKeys != null) {
                if (remoteConfigKeys.contains(key)) {
                    // The remote value is read through ValueAccessor.getValue, which goes straight
                    // to Firebase without the local fallback.
                    remoteValue = getConfig().getValue(key).asString();
                    remoteStatus = "[✓] ";
                } else
                    remoteStatus = "[ ] ";
            }
            readableSb.append("\n")
                    .append(remoteStatus)
                    .append(String.format("%-50s", key))
                    .append(":")
                    .append(String.format("%-60s", value))
                    .append(String.format("%-70s", remoteValue));

            // Keys served remotely stay in the table but are left out of the JSON, so the JSON
            // lists only defaults the server does not override.
            if (remoteConfigKeys != null && remoteConfigKeys.contains(key))
                continue;

            // A comma separates an entry from the one written before it.
            if (!firstEntry) {
                jsonSb.append(",");
            }
            firstEntry = false;

            // The value is written through its string form inside quotes, so a default of 5 or
            // true appears as "5" or "true".
            jsonSb.append("\"").append(key).append("\": {\"defaultValue\": {\"value\": \"").append(value).append("\"}}\n");
        }
        jsonSb.append("}}");
        Log.d("RemoteConfigHelper", "default key-value pairs. " + (remoteConfigKeys != null ? "[✓] KEY          : DEFAULT VALUE             REMOTE VALUE" : ""));
        logLong(readableSb.append("\n--------------------\n").toString(), false);
        Log.d("RemoteConfigHelper", "default JSON (without remote values)");
        logLong(jsonSb.toString(), false);
    }

    public static class ValueAccessor {

        /**
         * Lookup order for each getter: remoteConfig when getValue(key).getSource() is not
         * VALUE_SOURCE_STATIC, then the local defaults if they hold the key, then remoteConfig for
         * keys absent from the defaults.
         */
        public boolean getBoolean(@NonNull String key) {
            Log.d("RemoteConfigHelper", "checkedFromFirebase: " + key);
            // Any source other than static means Firebase has a remote or default value for the
            // key, and that value is returned.
            if (getRemoteConfig(getInstance()).getValue(key).getSource() != FirebaseRemoteConfig.VALUE_SOURCE_STATIC)
                return getRemoteConfig(getInstance()).getBoolean(key);

            if (getDefaults(getInstance()) != null && getDefaults(getInstance()).containsKey(key)) {
                Object obj = getDefaults(getInstance()).get(key);
                // A default that is not a Boolean yields false.
                return (obj instanceof Boolean) ? (boolean) obj : false;
            } else
                return getRemoteConfig(getInstance()).getBoolean(key);
        }

        public Set<String> getStringSet(@NonNull String key){
            // Returns the keys that start with the given prefix, not their values.
            return getRemoteConfig(getInstance()).getKeysByPrefix(key);
        }

        public long getLong(@NonNull String key) {
            Log.d("RemoteConfigHelper", "checkedFromFirebase: " + key);
            if (getRemoteConfig(getInstance()).getValue(key).getSource() != FirebaseRemoteConfig.VALUE_SOURCE_STATIC)
                return getRemoteConfig(getInstance()).getLong(key);

            if (getDefaults(getInstance()) != null && getDefaults(getInstance()).containsKey(key)) {
                Object obj = getDefaults(getInstance()).get(key);
                if (obj instanceof Long) {
                    return (long) obj;
                } else if (obj instanceof Number) {
                    return ((Number) obj).longValue();
                } else if (obj instanceof String) {
                    try {
                        // Strings are parsed as doubles and truncated, so "3.9" gives 3; an
                        // unparsable string gives 0.
                        return (long) Double.parseDouble((String) obj);
                    } catch (NumberFormatException e) {
                        return 0L;
                    }
                } else
                    return 0L;
            } else
                return getRemoteConfig(getInstance()).getLong(key);
        }

        @NonNull
        public String getString(@NonNull String key) {
            Log.d("RemoteConfigHelper", "checkedFromFirebase: " + key);
            if (getRemoteConfig(getInstance()).getValue(key).getSource() != FirebaseRemoteConfig.VALUE_SOURCE_STATIC)
                return getRemoteConfig(getInstance()).getString(key);

            if (getDefaults(getInstance()) != null && getDefaults(getInstance()).containsKey(key)) {
                Object obj = getDefaults(getInstance()).get(key);
                // A default that is not a String yields an empty string.
                return (obj instanceof String) ? (String) obj : "";
            } else
                return getRemoteConfig(getInstance()).getString(key);
        }

        /**
         * No local fallback here: the value comes from Firebase whatever its source.
         */
        public FirebaseRemoteConfigValue getValue(@NonNull String key) {
            return getRemoteConfig(getInstance()).getValue(key);
        }
    }
}
