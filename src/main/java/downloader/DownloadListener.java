package downloader;

/**
 * Told once per request, on the main thread: the file is in place, or why it is not.
 */
public interface DownloadListener {

    void onDownloadComplete();

    void onError(DownloadError error);
}
