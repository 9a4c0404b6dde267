/*
 * Reads each remote config value from AdMost, passing the inherited accessor's value as the
 * default. A key unknown to AdMost therefore resolves to our own config value. Each lookup first
 * logs its key at debug level.
 */
package app.ads;

import admost.sdk.base.AdMostRemoteConfig;

import android.util.Log;

import androidx.annotation.NonNull;

public class AdMostValueAccessor extends app.remoteconfig.RemoteConfigHelper.ValueAccessor {

    @Override
    public boolean getBoolean(@NonNull String storeName) {
        Log.d(AdMostValueAccessor.class.getSimpleName(), "checkedFromAdmost: " + storeName);

        // AdMost's value is returned; our own remote config value serves as its default.
        return (AdMostRemoteConfig.getInstance().getBoolean(storeName, super.getBoolean(storeName)));
    }

    @Override
    public long getLong(@NonNull String remoteConfigKey) {
        Log.d(AdMostValueAccessor.class.getSimpleName(), "checkedFromAdmost: " + remoteConfigKey);
        // The superclass lookup is evaluated as an argument, so it runs on every call before
        // AdMost is asked.
        return AdMostRemoteConfig.getInstance().getLong(remoteConfigKey, super.getLong(remoteConfigKey));
    }

    @NonNull
    @Override
    public String getString(@NonNull String remoteConfigKey) {
        Log.d(AdMostValueAccessor.class.getSimpleName(), "checkedFromAdmost: " + remoteConfigKey);
        return AdMostRemoteConfig.getInstance().getString(remoteConfigKey, super.getString(remoteConfigKey));
    }
}
