package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * A utility class for creating cache keys based on the package's version code.
 */
public final class AppVersionSignature {

    /**
     * One key per package name, held for the life of the process.
     */
    public static final ConcurrentMap<String, Key> signatureCache =
            new ConcurrentHashMap<>();

    @Nullable
    public static PackageInfo getPackageInfo(@NonNull Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0 /*flags*/);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
            return null;
        }
    }

    // Falls back to a random UUID when the package info is unavailable.
    @NonNull
    public static String getVersionString(@Nullable PackageInfo info) {
        return info != null
                ? String.valueOf(info.versionCode)
                : UUID.randomUUID().toString();
    }

    /**
     * Returns a signature for a key based on the user's current app version code.
     */
    @NonNull
    public static Key getSignature(@NonNull Context context) {
        String packageName = context.getPackageName();

        Key result = signatureCache.get(packageName);
        if (result == null) {
            result = createSignature(context);
            // putIfAbsent makes threads that race here all return the first key stored, not each
            // its own.
            Key alreadyInCache = signatureCache.putIfAbsent(packageName, result);
            if (alreadyInCache != null) {
                result = alreadyInCache;
            }
        }
        return result;
    }

    @NonNull
    public static Key createSignature(@NonNull Context context) {
        PackageInfo info = AppVersionSignature.getPackageInfo(context);
        String versionString = AppVersionSignature.getVersionString(info);
        // For versionCode 42 this wraps the string "42".
        return new ObjectKey(versionString);
    }
}
