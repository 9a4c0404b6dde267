package downloader;

/**
 * Result of a download run synchronously; requests started with a listener have none.
 */
public class ResultBody {
}
