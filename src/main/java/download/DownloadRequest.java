/*
 * Holds one download's settings and run state, and reports how the download ended. The constructor
 * copies a DownloadRequestBuilder's fields and fills unset timeouts from DownloadConfig. start
 * stores the listener, derives key from url, fileName and folder, hands the request to the shared
 * DownloadDispatcher and returns that key. Setters record the future, times, retries and state.
 * deliverSuccess or deliverError marks the outcome, unless the request is CANCELLED, and posts the
 * listener call to the callback executor; finish then drops the listener and tells the dispatcher
 * the request is done.
 */
package download;

import downloader.DownloadError;
import downloader.DownloadListener;
import downloader.DownloadState;
import downloader.Priority;
import downloader.ResultBody;

import executor.DownloadExecutors;
import downloadcore.DownloadConfig;
import downloadcore.DownloadDispatcher;
import downloadutils.CacheKeys;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Future;

public class DownloadRequest {
    public Priority priority;
    public int retries;
    public int connectTimeout;
    public int readTimeout;
    public String userAgent;
    public String url;
    public String fileName;
    public String folder;
    public HashMap<String, List<String>> headers;
    public Object tag;
    /**
     * Zero until start computes it from url, fileName and folder.
     */
    public int key;
    public DownloadListener listener;
    public long startTime;
    public long endTime;
    public Future future;
    /**
     * Null until set; deliverSuccess, deliverError and the notify methods only check it against
     * CANCELLED, so a null state still lets callbacks through.
     */
    public DownloadState state;


    public DownloadRequest(DownloadRequestBuilder builder) {
        this.url = builder.url;
        this.fileName = builder.fileName;
        this.folder = builder.folder;
        this.headers = builder.headers;
        this.priority = builder.priority;
        this.tag = builder.tag;
        this.retries = builder.retries;
        this.readTimeout = builder.readTimeout;
        this.userAgent = builder.userAgent;
        // The builder has no connect timeout, so this field is still 0 here and always takes
        // DownloadConfig's connect timeout.
        if (this.connectTimeout == 0) {
            this.connectTimeout = defaultConnectTimeout();
        }
        // The builder's readTimeout defaults to 0, which means use the configured value; a builder
        // readTimeout of 5000 would stay 5000.
        if (this.readTimeout == 0) {
            this.readTimeout = defaultReadTimeout();
        }
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setFuture(Future future) {
        this.future = future;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public void setState(DownloadState state) {
        this.state = state;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public int start(DownloadListener listener) {
        this.listener = listener;
        // The key is set before the request reaches the dispatcher, so the dispatcher and the
        // caller hold the same key; the listener is set first for the same reason.
        this.key = CacheKeys.generateKey(url, fileName, folder);

        DownloadDispatcher.getInstance().addRequest(this);
        return key;
    }

    public void deliverError(final DownloadError error) {
        if (state != DownloadState.CANCELLED) {
            // State changes on the calling thread before the callback is posted, so getState
            // already reports FAILED while onError is still queued.
            setState(DownloadState.FAILED);
            DownloadExecutors.getInstance().getExecutors().callbackExecutor().execute(new Runnable() {
                @Override
                public void run() {

                    if (listener != null) {
                        listener.onError(error);
                    }
                    // finish runs after onError, so the listener is still set when it is called;
                    // finish then nulls it.
                    finish();
                }
            });
        }
    }

    public void notifyStopped() {
        if (state != DownloadState.CANCELLED) {
            DownloadExecutors.getInstance().getExecutors().callbackExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // No stop callback is delivered.
                }
            });
        }
    }

    public void notifyPaused() {
        if (state != DownloadState.CANCELLED) {
            DownloadExecutors.getInstance().getExecutors().callbackExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // No pause callback is delivered.
                }
            });
        }
    }

    public void deliverSuccess() {
        if (state != DownloadState.CANCELLED) {
            // As in deliverError, state becomes COMPLETED right away, and the listener is cleared
            // only after onDownloadComplete has run.
            setState(DownloadState.COMPLETED);
            DownloadExecutors.getInstance().getExecutors().callbackExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onDownloadComplete();
                    }
                    finish();

                }
            });
        }
    }

    public final void clearListener() {
        listener = null;
    }

    /**
     * Clearing the listener first means any later delivery finds it null and skips the listener
     * call.
     */
    public final void finish() {
        clearListener();
        DownloadDispatcher.getInstance().finishRequest(this);
    }

    public int getReadTimeout() {
        return readTimeout;
    }


    /**
     * Reads DownloadConfig on every call; the constructor uses it only when the builder gave 0.
     */
    public final int defaultReadTimeout() {
        return DownloadConfig.getInstance().getReadTimeout();
    }

    public String getFileName() {
        return fileName;
    }

    public int getKey() {
        return key;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getFolder() {
        return folder;
    }

    public HashMap<String, List<String>> getHeaders() {
        return headers;
    }

    public ResultBody getResultBody() {
        return null;
    }

    public Priority getPriority() {
        return priority;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public final int defaultConnectTimeout() {
        return DownloadConfig.getInstance().getConnectTimeout();
    }

    public int getRetries() {
        return retries;
    }

    public DownloadState getState() {
        return state;
    }


    public long getEndTime() {
        return endTime;
    }

    public String getUrl() {
        return url;
    }

    public String getUserAgent() {
        // Filled lazily from DownloadConfig the first time it is read while null, then kept in the
        // field, so later config changes do not reach this request.
        if (userAgent == null) {
            userAgent = DownloadConfig.getInstance().getUserAgent();
        }
        return userAgent;
    }
}
