package downloader;

/**
 * Body of a finished request; downloads write to a file, so requests carry none.
 */
public class ResultBody {
}
