package core;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The prayer-times module's executors and its look: one disk thread (database), a network pool,
 * a pool for other background work and the main thread. backgroundResId, when set, replaces the
 * background of the module's screens. jobIdBase is the first id of the module's JobIntentService
 * jobs (each service adds its own number).
 */
public class AppExecutors {

    public static int jobIdBase = 1000;

    private static AppExecutors instance;

    public int backgroundResId;
    /** Started by a widget click; no click target while null. */
    public Class<?> notificationActivity;
    /** Widget colour resources; 0 keeps the built-in colours. */
    public int rowSelectedColor, rowUnselectedColor, nameSelectedColor, nameUnselectedColor, timeSelectedColor, timeUnselectedColor;
    /** Widget prayer icon drawables; 0 keeps the built-in icons. */
    public int fajrSelectedIcon, fajrUnselectedIcon, sunriseSelectedIcon, sunriseUnselectedIcon, dhuhrSelectedIcon, dhuhrUnselectedIcon,
            asrSelectedIcon, asrUnselectedIcon, maghribSelectedIcon, maghribUnselectedIcon, ishaSelectedIcon, ishaUnselectedIcon;

    private final ExecutorService diskIO;
    private final ExecutorService networkIO;
    private final ExecutorService backgroundThread;
    private final Executor mainThread;

    public AppExecutors() {
        diskIO = Executors.newSingleThreadExecutor();
        networkIO = Executors.newFixedThreadPool(3);
        backgroundThread = Executors.newCachedThreadPool();
        mainThread = new MainThreadExecutor();
    }

    public static synchronized AppExecutors getInstance() {
        if (instance == null) {
            instance = new AppExecutors();
        }
        return instance;
    }

    /** Set up at app start: the screen that a widget click opens. */
    public static class Builder {
        private Class<?> launchActivity;

        public Builder(android.content.Context context) {
        }

        public Builder setLaunchActivity(Class<?> activity) {
            launchActivity = activity;
            return this;
        }

        public AppExecutors build() {
            getInstance().notificationActivity = launchActivity;
            return getInstance();
        }
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor networkIO() {
        return networkIO;
    }

    public Executor backgroundThread() {
        return backgroundThread;
    }

    public Executor mainThread() {
        return mainThread;
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            mainThreadHandler.post(command);
        }
    }
}
