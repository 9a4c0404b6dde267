package downloader;

import android.content.Context;

import download.DownloadRequestBuilder;
import downloadcore.DownloadConfig;

import java.io.File;

/**
 * Entry point of the downloader: download(url, dirPath, fileName).build().start(listener) fetches
 * url into dirPath/fileName.
 */
public final class FileDownloader {

    private FileDownloader() {
    }

    public static void initialize(Context context) {
        DownloadConfig.getInstance();
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, fileName, dirPath);
    }

    /** Hands over the downloaded file; a failed download calls nothing. */
    public interface DownloadCallback {
        void onDownloaded(File file);
    }

    /** Fetches url into the app's cache folder "downloads", named as the url's last segment. */
    public static void download(Context context, String url, final DownloadCallback callback) {
        final File dir = new File(context.getCacheDir(), "downloads");
        dir.mkdirs();
        String name = android.net.Uri.parse(url).getLastPathSegment();
        final File file = new File(dir, name != null ? name : "download");
        download(url, dir.getPath(), file.getName()).build().start(new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                callback.onDownloaded(file);
            }

            @Override
            public void onError(DownloadError error) {
            }
        });
    }
}
