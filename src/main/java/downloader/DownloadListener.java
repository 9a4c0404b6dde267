package downloader;

/**
 * Callbacks of one download request; both run on the main thread.
 */
public interface DownloadListener {
    void onDownloadComplete();

    void onError(DownloadError error);
}
