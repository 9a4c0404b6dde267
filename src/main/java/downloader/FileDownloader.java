package downloader;

import android.content.Context;

import download.DownloadRequestBuilder;

import downloadcore.DownloadConfig;

/**
 * Entry point of the app's file downloader: initialize once with the application, then
 * download(url, folder, fileName).build().start(listener).
 */
public final class FileDownloader {

    private FileDownloader() {
    }

    public static void initialize(Context context) {
        DownloadConfig.getInstance().setContext(context.getApplicationContext());
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, fileName, dirPath);
    }
}
