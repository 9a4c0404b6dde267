package downloader;

/**
 * Why a download failed: the HTTP status when the server answered, else the I/O failure.
 */
public class DownloadError {
    private final String message;
    private final int responseCode;

    public DownloadError(String message, int responseCode) {
        this.message = message;
        this.responseCode = responseCode;
    }

    public String getMessage() {
        return message;
    }

    public int getResponseCode() {
        return responseCode;
    }

    @Override
    public String toString() {
        return "DownloadError(" + responseCode + ", " + message + ")";
    }
}
