package downloader;

/**
 * Why a download failed: the server's HTTP status (responseCode > 0), or the exception that
 * broke the connection or the file write.
 */
public class DownloadError {
    private final String message;
    private final int responseCode;
    private final Exception exception;

    public DownloadError(String message, int responseCode, Exception exception) {
        this.message = message;
        this.responseCode = responseCode;
        this.exception = exception;
    }

    public String getMessage() {
        return message;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public boolean isServerError() {
        return responseCode > 0;
    }

    public Exception getConnectionException() {
        return exception;
    }
}
