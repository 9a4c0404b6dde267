package downloadcore;

import download.DownloadRequest;

import downloader.DownloadError;
import downloader.DownloadState;

import executor.Executors2;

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
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Runs the started requests on the download pool: an HTTP GET whose body goes to a temporary file
 * beside the target, renamed into place when complete. A connection failure is tried again as
 * many times as the request's retries.
 */
public final class DownloadDispatcher {
    private static final DownloadDispatcher INSTANCE = new DownloadDispatcher();

    private final Map<Integer, DownloadRequest> running = new ConcurrentHashMap<>();
    private final AtomicLong sequence = new AtomicLong();

    public static DownloadDispatcher getInstance() {
        return INSTANCE;
    }

    public void addRequest(DownloadRequest request) {
        running.put(request.getKey(), request);
        request.setState(DownloadState.QUEUED);
        Task task = new Task(new Transfer(request), request.getPriority().ordinal(), sequence.incrementAndGet());
        request.setFuture(task);
        Executors2.getInstance().getExecutors().forDownloadTasks().execute(task);
    }

    public void finishRequest(DownloadRequest request) {
        running.remove(request.getKey());
    }

    /** The queue's element: higher priority first, then first come first served. */
    private static final class Task extends FutureTask<Object> implements Comparable<Task> {
        private final int priority;
        private final long order;

        Task(Runnable transfer, int priority, long order) {
            super(transfer, null);
            this.priority = priority;
            this.order = order;
        }

        @Override
        public int compareTo(Task other) {
            return priority != other.priority ? Integer.compare(other.priority, priority) : Long.compare(order, other.order);
        }
    }

    private static final class Transfer implements Runnable {
        private final DownloadRequest request;

        Transfer(DownloadRequest request) {
            this.request = request;
        }

        @Override
        public void run() {
            request.setState(DownloadState.RUNNING);
            request.setStartTime(System.currentTimeMillis());
            DownloadError error = null;
            for (int attempt = 0; attempt <= Math.max(0, request.getRetries()); attempt++) {
                error = fetch();
                if (error == null || error.isServerError()) break;
            }
            request.setEndTime(System.currentTimeMillis());
            if (error == null) {
                request.deliverSuccess();
            } else {
                request.deliverError(error);
            }
        }

        private DownloadError fetch() {
            File target = new File(request.getFolder(), request.getFileName());
            File partial = new File(target.getPath() + ".part");
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
                connection.setConnectTimeout(request.getConnectTimeout());
                connection.setReadTimeout(request.getReadTimeout());
                connection.setInstanceFollowRedirects(true);
                connection.setRequestProperty("User-Agent", request.getUserAgent());
                if (request.getHeaders() != null) {
                    for (Map.Entry<String, List<String>> header : request.getHeaders().entrySet()) {
                        for (String value : header.getValue()) {
                            connection.addRequestProperty(header.getKey(), value);
                        }
                    }
                }
                int code = connection.getResponseCode();
                if (code / 100 != 2) {
                    return new DownloadError("HTTP " + code + " for " + request.getUrl(), code, null);
                }
                File parent = target.getParentFile();
                if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                    throw new IOException("Cannot create " + parent);
                }
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(partial)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                if (!partial.renameTo(target)) {
                    throw new IOException("Cannot move " + partial + " to " + target);
                }
                return null;
            } catch (IOException e) {
                partial.delete();
                return new DownloadError(String.valueOf(e.getMessage()), 0, e);
            } finally {
                if (connection != null) connection.disconnect();
            }
        }
    }
}
