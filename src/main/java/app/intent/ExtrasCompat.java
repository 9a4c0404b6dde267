/*
 * Each getter returns null when the intent or bundle is null or the key has no value, and
 * otherwise returns the stored object. From API 33 it calls the framework overload that takes
 * tClass, which checks the type. Below 33 it uses the older untyped getter, ignores tClass, and
 * turns any Throwable from the lookup into a null result.
 */
package app.intent;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

/** Helps to read parcelable and serializable extras from intents and bundles across API levels. */
public class ExtrasCompat {

    /**
     * The Intent overload for Parcelable extras; the Bundle version below works the same way on a
     * Bundle.
     */
    @Nullable
    public static <T extends Parcelable> T getParcelableExtra(@Nullable final Intent intent,
                                                              @Nullable final String key,
                                                              @NonNull final Class<T> tClass) {
        T result = null;
        if (intent != null) {
            // The getters that take a class parameter exist only from API 33, so older devices
            // must take the else branch.
            if (Build.VERSION.SDK_INT >= 33) {
                result = intent.getParcelableExtra(key, tClass);
            } else {
                // Below 33 tClass is not consulted; the catch covers any Throwable, not only
                // exceptions, and leaves result null.
                try {
                    result = intent.getParcelableExtra(key);
                } catch (Throwable e) {
                }
            }
        }
        return result;
    }

    @Nullable
    public static <T extends Parcelable> T getParcelable(@Nullable final Bundle bundle,
                                                         @Nullable final String key,
                                                         @NonNull final Class<T> tClass) {
        T result = null;
        if (bundle != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                result = bundle.getParcelable(key, tClass);
            } else {
                // Same fallback as the Intent version: no class check, and a failing lookup yields
                // null.
                try {
                    result = bundle.getParcelable(key);
                } catch (Throwable e) {
                }
            }
        }
        return result;
    }

    @Nullable
    public static <T extends Serializable> T getSerializableExtra(@Nullable final Intent intent,
                                                              @Nullable final String key,
                                                              @NonNull final Class<T> tClass) {
        T result = null;
        if (intent != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                // On API 33 the framework has already checked the value against tClass, so this
                // cast adds no check.
                result = (T) intent.getSerializableExtra(key, tClass);
            } else {
                try {
                    // The older getter returns a plain Serializable; the cast to T is unchecked
                    // because of erasure and does not test it against tClass.
                    result = (T) intent.getSerializableExtra(key);
                } catch (Throwable e) {
                }
            }
        }
        return result;
    }

    @Nullable
    public static <T extends Serializable> T getSerializable(@Nullable final Bundle bundle,
                                                         @Nullable final String key,
                                                         @NonNull final Class<T> tClass) {
        T result = null;
        if (bundle != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                result = (T) bundle.getSerializable(key, tClass);
            } else {
                try {
                    result = (T) bundle.getSerializable(key);
                } catch (Throwable e) {
                }
            }
        }
        return result;
    }
}
