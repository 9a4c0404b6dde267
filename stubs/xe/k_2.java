// Stand-in for Firebase Remote Config settings (FirebaseRemoteConfigSettings and its Builder),
// under the names the app's code calls. See f_2.
package xe;

public class k_2 {
    public final long minimumFetchIntervalInSeconds;
    public final long fetchTimeoutInSeconds;

    k_2(long minimumFetchIntervalInSeconds, long fetchTimeoutInSeconds) {
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
        this.fetchTimeoutInSeconds = fetchTimeoutInSeconds;
    }

    public static class b_2 {
        private long minimumFetchInterval = 43200;
        private long fetchTimeout = 60;

        /** setMinimumFetchIntervalInSeconds */
        public b_2 e(long seconds) {
            minimumFetchInterval = seconds;
            return this;
        }

        /** setFetchTimeoutInSeconds */
        public b_2 d(long seconds) {
            fetchTimeout = seconds;
            return this;
        }

        /** build */
        public k_2 c() {
            return new k_2(minimumFetchInterval, fetchTimeout);
        }
    }
}
