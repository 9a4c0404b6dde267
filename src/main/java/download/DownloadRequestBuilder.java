/*
 * Gathers a download's settings in public fields, with url, fileName and folder required up front;
 * build hands the builder to DownloadRequest, which copies them.
 */
package download;

import downloader.Priority;

import java.util.HashMap;
import java.util.List;

public class DownloadRequestBuilder {
    public String url;
    public String fileName;
    public String userAgent;
    public String folder;
    /**
     * Requests get MEDIUM priority unless this is reassigned before build.
     */
    public Priority priority = Priority.MEDIUM;

    /**
     * Both default to 0; DownloadRequest replaces a zero readTimeout with the configured one.
     */
    public int readTimeout,retries;

    public HashMap<String, List<String>> headers;

    public Object tag;

    public DownloadRequestBuilder(String url,String fileName,String folder) {
        this.url = url;
        this.fileName = fileName;
        this.folder = folder;
    }

    public DownloadRequest build() {
        return new DownloadRequest(this);
    }
}
