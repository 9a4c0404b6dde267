package downloader;

public enum DownloadState {
    QUEUED,
    RUNNING,
    COMPLETED,
    CANCELLED,
    FAILED
}
