package downloader;

import android.content.Context;

import download.DownloadRequestBuilder;
import downloadcore.DownloadConfig;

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
}
