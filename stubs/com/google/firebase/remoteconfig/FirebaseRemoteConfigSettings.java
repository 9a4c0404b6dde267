// Stand-in for Firebase Remote Config settings (FirebaseRemoteConfigSettings and its Builder),
// with the members the app's code calls. See FirebaseRemoteConfig.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public final long minimumFetchIntervalInSeconds;
    public final long fetchTimeoutInSeconds;

    FirebaseRemoteConfigSettings(long minimumFetchIntervalInSeconds, long fetchTimeoutInSeconds) {
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
        this.fetchTimeoutInSeconds = fetchTimeoutInSeconds;
    }

    public static class Builder {
        private long minimumFetchInterval = 43200;
        private long fetchTimeout = 60;

        /**
         * Negative values are kept here, unlike Firebase's builder, which throws
         * IllegalArgumentException for them, as it does in setFetchTimeoutInSeconds.
         */
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            minimumFetchInterval = seconds;
            return this;
        }

        public Builder setFetchTimeoutInSeconds(long seconds) {
            fetchTimeout = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(minimumFetchInterval, fetchTimeout);
        }
    }
}
