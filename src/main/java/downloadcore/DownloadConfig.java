package downloadcore;

/**
 * Defaults for requests that set no timeout or user agent of their own.
 */
public class DownloadConfig {
    private static DownloadConfig instance;

    private int readTimeout = 20_000;
    private int connectTimeout = 20_000;
    private String userAgent = "FileDownloader";

    public static synchronized DownloadConfig getInstance() {
        if (instance == null) {
            instance = new DownloadConfig();
        }
        return instance;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public String getUserAgent() {
        return userAgent;
    }
}
