package com.obnevik.muslim.compassapp21.prayertimes;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.obnevik.muslim.compassapp21.prayertimes.service.ServerSyncService;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.prayer.PrayerPreferences;
import core.AppExecutors;
import stubserver.StubServer;

/** A fresh database and preferences per test, the stub server, and waits for background work. */
public final class PrayerTestSupport {

    private PrayerTestSupport() {
    }

    public static Context freshApp() throws Exception {
        // Disk work that the last test left (an alarm refresh) opens the database: let it finish first.
        onDisk(() -> null);
        if (AppDatabase.instance != null) AppDatabase.instance.close();
        AppDatabase.instance = null;
        PrayerPreferences.instance = null;
        // A sync step that a finished test left half done keeps its key in this process-wide map,
        // and the next sync would skip that step (a new app process starts with it empty).
        ServerSyncService.runningTasks.clear();
        EventBus.getDefault().removeAllStickyEvents();
        Context context = RuntimeEnvironment.getApplication();
        StubServer.useFrom(context);
        return context;
    }

    /**
     * A WorkManager for this test's application (on a device the manifest's startup provider makes
     * it once per process; Robolectric runs no such provider and keeps one application per test).
     */
    public static void workManager(Context context) {
        Configuration configuration = new Configuration.Builder().build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
    }

    /** Runs database work off the main thread, as Room asks, and returns its result. */
    public static <T> T onDisk(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        AppExecutors.getInstance().diskIO().execute(task);
        return task.get();
    }

    /** Lets background threads and the main looper (both clocks) run until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("condition not met in time");
    }

    public static boolean quietly(Callable<Boolean> check) {
        try {
            return check.call();
        } catch (Exception e) {
            return false;
        }
    }
}
