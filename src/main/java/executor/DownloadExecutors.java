/*
 * Holds one lazily made, process-wide ExecutorSupplier. Downloads are submitted to its fixed pool,
 * and callbackExecutor runs each task by posting it to a Handler on the main looper, so tasks run
 * in post order on the main thread.
 */
package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The downloader's threads: downloads run on a small pool, callbacks on the main thread.
 */
public class DownloadExecutors {
    private static DownloadExecutors instance;
    private final ExecutorSupplier executors = new ExecutorSupplier();

    public static synchronized DownloadExecutors getInstance() {
        if (instance == null) {
            instance = new DownloadExecutors();
        }
        return instance;
    }

    public ExecutorSupplier getExecutors() {
        return executors;
    }

    public static class ExecutorSupplier {
        /**
         * Two threads, so at most two downloads run at once; the others wait in the pool's queue.
         */
        private final ExecutorService downloads = Executors.newFixedThreadPool(2);
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final Executor callbacks = mainHandler::post;

        public ExecutorService downloadExecutor() {
            return downloads;
        }

        public Executor callbackExecutor() {
            return callbacks;
        }
    }
}
