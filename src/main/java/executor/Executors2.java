package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The downloader's threads: a small pool for the transfers (queued by priority) and the main
 * thread for the listener callbacks.
 */
public final class Executors2 {
    private static final Executors2 INSTANCE = new Executors2();

    private final Supplier supplier = new Supplier();

    public static Executors2 getInstance() {
        return INSTANCE;
    }

    public Supplier getExecutors() {
        return supplier;
    }

    public static final class Supplier {
        private final ExecutorService downloads = new ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>(), runnable -> {
                    Thread thread = new Thread(runnable, "file-downloader");
                    thread.setDaemon(true);
                    return thread;
                });
        private final Handler main = new Handler(Looper.getMainLooper());
        private final Executor callbacks = main::post;

        public ExecutorService forDownloadTasks() {
            return downloads;
        }

        public Executor callbackExecutor() {
            return callbacks;
        }
    }
}
