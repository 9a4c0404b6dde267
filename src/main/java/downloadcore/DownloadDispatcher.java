/*
 * Keeps the running requests in a map by key and runs each one on the download pool. execute opens
 * an HTTP connection with the request's timeouts, user agent and headers, and reports a non-2xx
 * status as an error. Otherwise it streams the body into a sibling ".part" file and renames that
 * to the target only after the whole body was read. A finished copy ends in deliverSuccess, while
 * a bad status or an I/O or runtime failure ends in deliverError; removing a request from the map
 * is left to finishRequest.
 */
package downloadcore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import download.DownloadRequest;
import downloader.DownloadError;
import downloader.DownloadState;
import executor.DownloadExecutors;

/**
 * Runs each added request on the download pool: an HTTP GET written to a part file that is
 * renamed to folder/fileName when complete.
 */
public class DownloadDispatcher {
    private static DownloadDispatcher instance;
    /**
     * The key comes from the request; a second request with the same key replaces the first entry.
     */
    private final Map<Integer, DownloadRequest> running = new ConcurrentHashMap<>();

    public static synchronized DownloadDispatcher getInstance() {
        if (instance == null) {
            instance = new DownloadDispatcher();
        }
        return instance;
    }

    public void addRequest(DownloadRequest request) {
        running.put(request.getKey(), request);
        // The state is set before submit, so it already reads RUNNING when execute starts on a
        // pool thread.
        request.setState(DownloadState.RUNNING);
        request.setFuture(DownloadExecutors.getInstance().getExecutors().downloadExecutor()
                .submit(() -> execute(request)));
    }

    public void finishRequest(DownloadRequest request) {
        running.remove(request.getKey());
    }

    private void execute(DownloadRequest request) {
        request.setStartTime(System.currentTimeMillis());
        File target = new File(request.getFolder(), request.getFileName());
        // Writing to a ".part" sibling, e.g. a/b.mp3.part for a/b.mp3, means a failed or cut-off
        // download never sits under the final name.
        File part = new File(target.getPath() + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setConnectTimeout(request.getConnectTimeout());
            connection.setReadTimeout(request.getReadTimeout());
            // Set before the extra headers; addRequestProperty then adds any further values next
            // to it rather than replacing it.
            connection.setRequestProperty("User-Agent", request.getUserAgent());
            if (request.getHeaders() != null) {
                for (Map.Entry<String, List<String>> header : request.getHeaders().entrySet()) {
                    for (String value : header.getValue()) {
                        connection.addRequestProperty(header.getKey(), value);
                    }
                }
            }
            int code = connection.getResponseCode();
            // Any status outside 200 to 299 is reported with its code and nothing is written, e.g.
            // 404 gives DownloadError("HTTP 404", 404).
            if (code < 200 || code >= 300) {
                request.deliverError(new DownloadError("HTTP " + code, code));
                return;
            }
            File dir = target.getParentFile();
            // The folder is made only when it is missing; a failed mkdirs reaches the catch as an
            // IOException.
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            // Only this rename makes the file appear under its final name; if it fails, the catch
            // deletes the part file.
            if (!part.renameTo(target)) {
                throw new IOException("Cannot write " + target);
            }
            request.setEndTime(System.currentTimeMillis());
            request.deliverSuccess();
        } catch (IOException | RuntimeException e) {
            // Drops whatever part was written; an existing file under the target name is not
            // touched here.
            part.delete();
            // Code 0 marks failures where no status applies; String.valueOf turns a null message
            // into "null".
            request.deliverError(new DownloadError(String.valueOf(e.getMessage()), 0));
        } finally {
            if (connection != null) {
                // Runs on every path, including the early return for a bad status.
                connection.disconnect();
            }
        }
    }
}
