/*
 * The states a download request can hold; the dispatcher sets RUNNING.
 */
package downloader;

public enum DownloadState {
    RUNNING,
    COMPLETED,
    FAILED,
    CANCELLED
}
