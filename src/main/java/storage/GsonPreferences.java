package storage;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes one SharedPreferences store. Objects and lists are kept as Gson JSON, read back
 * with the Type the caller gives (a TypeToken's type keeps the element class).
 */
public class GsonPreferences {
    private static final Gson GSON = new Gson();
    private final SharedPreferences preferences;

    public GsonPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** The stored object, or defaultValue when the key is absent or holds JSON null. */
    public <T> T getObject(String key, T defaultValue, Type type) {
        String json = preferences.getString(key, null);
        if (json == null) return defaultValue;
        T value = GSON.fromJson(json, type);
        return value == null ? defaultValue : value;
    }

    public void putObject(String key, Object value) {
        preferences.edit().putString(key, GSON.toJson(value)).apply();
    }

    /** The stored list (elements of the type's element class), or an empty list. */
    public <T> List<T> getList(String key, Type type) {
        String json = preferences.getString(key, null);
        if (json == null) return new ArrayList<>();
        List<T> list = GSON.fromJson(json, type);
        return list == null ? new ArrayList<>() : list;
    }

    public void putList(String key, List<?> list) {
        preferences.edit().putString(key, GSON.toJson(list)).apply();
    }
}
