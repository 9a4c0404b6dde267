package downloadcore;

import android.content.Context;

/**
 * Defaults that a request takes when it sets none.
 */
public final class DownloadConfig {
    private static final DownloadConfig INSTANCE = new DownloadConfig();

    private Context context;
    private int readTimeout = 20_000;
    private int connectTimeout = 20_000;
    private String userAgent = "FileDownloader";

    public static DownloadConfig getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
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
