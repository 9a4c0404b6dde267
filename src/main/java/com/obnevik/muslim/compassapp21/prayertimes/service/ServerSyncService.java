/*
 * Keeps local cities, calculation methods, Islamic calendars and prayer times in line with the
 * server, as a JobIntentService and as static helpers. onHandleWork schedules the next sync alarm
 * and then calls syncAll. syncAll seeds the schools and starts the city and calculation-method
 * updates with a shared counting callback. Prayer times are fetched only after both have reported,
 * because their query is built from the selected city and method ids. Each table update goes
 * through startCheckAndUpdate, which builds a CheckAndUpdateTask on the static runningTasks map.
 * Prayer times also hold a "ParamsForPrayer" key while their query is being assembled.
 */
package com.obnevik.muslim.compassapp21.prayertimes.service;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;

import app.dao.BaseDao;
import app.dao.SchoolDao;
import app.dao.SelectableDao;
import core.AppExecutors;
import events.CalculationMethodUpdatedEvent;
import events.CityUpdatedEvent;
import events.TableSyncedEvent;
import events.IslamicCalendarSavedEvent;
import events.PrayerTimesSavedEvent;
import app.prayer.PrayerPreferences;
import reminder.ReminderScheduler;

import com.obnevik.muslim.compassapp21.prayertimes.AppDatabase;
import com.obnevik.muslim.compassapp21.prayertimes.entity.BaseEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.CalculationMethodEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.CityEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.IslamicCalendarEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.PrayerTimeEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.SchoolEntity;
import com.obnevik.muslim.compassapp21.prayertimes.model.BaseModel;
import com.obnevik.muslim.compassapp21.prayertimes.model.CalculationMethod;
import com.obnevik.muslim.compassapp21.prayertimes.model.City;
import com.obnevik.muslim.compassapp21.prayertimes.model.IslamicCalendar;
import com.obnevik.muslim.compassapp21.prayertimes.model.PrayerServerQuery;
import com.obnevik.muslim.compassapp21.prayertimes.model.PrayerTime;
import com.obnevik.muslim.compassapp21.prayertimes.receiver.IslamicCalendarAlarmReceiver;
import com.obnevik.muslim.compassapp21.prayertimes.receiver.PrayerTimesReminderAlarmReceiver;
import com.obnevik.muslim.compassapp21.prayertimes.receiver.ServerSyncAlarmReceiver;
import com.obnevik.muslim.compassapp21.prayertimes.service.CheckAndUpdateTask.ResultCallback;
import com.obnevik.muslim.compassapp21.prayertimes.widget.BaseWidgetProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

public class ServerSyncService extends JobIntentService {

    /**
     * Keys are DAO class simple names, set by CheckAndUpdateTask, plus "ParamsForPrayer"; only a
     * key's presence is checked.
     */
    public static ConcurrentHashMap<String, Boolean> runningTasks = new ConcurrentHashMap<>();

    /**
     * The force flag travels as an intent extra and is read back in onHandleWork.
     */
    public static void enqueueSync(Context context, boolean forceUpdate) {
        Intent intent = new Intent();
        intent.putExtra("force", forceUpdate);
        enqueueWork(
            context,
            ServerSyncService.class,
            AppExecutors.jobIdBase + 5,
            intent
        );
    }

    /**
     * Skips seeding only when exactly two schools exist. The OIds match the HANAFI and SHAFI keys
     * that prayer-time rows are tagged with, and Hanafi starts selected.
     */
    public static void seedSchools(AppDatabase appDatabase) {
        SchoolDao schoolDao = appDatabase.getSchoolDao();

        List<SchoolEntity> list = schoolDao.getAll();
        if (list.size() == 2) {
            return;
        }
        SchoolEntity[] entities = new SchoolEntity[2];

        SchoolEntity entity = new SchoolEntity();
        entity.setName("Shafi");
        entity.setOId("SHAFI");
        entity.setSelected(false);
        entities[0] = entity;

        entity = new SchoolEntity();
        entity.setName("Hanafi");
        entity.setOId("HANAFI");
        entity.setSelected(true);
        entities[1] = entity;

        schoolDao.insert(entities);
    }

    /**
     * A locale change forces the fetch. The query sends the ids currently selected locally along
     * with the selected filter.
     */
    public static void fetchCities(
        boolean forceUpdate,
        Context context,
        AppDatabase appDatabase,
        ResultCallback callback
    ) {
        PrayerPreferences preferences = PrayerPreferences.getInstance(context);
        if (preferences.isLocaleChanged("cities")) {
            Log.v("ServerSyncService", "Locale has changed for Cities. Updated forced");
            forceUpdate = true;
        }
        SelectableDao<?> cityDao = appDatabase.getCityDao();
        List<String> ids = cityDao.getSelectedIds();
        PrayerServerQuery<City> query = City
                .query()
                .whereEqualTo("selected", true)
                .whereEqualTo("ids", ids);

        ServerSyncService.checkAndUpdateWithCallback(
                context,
                appDatabase.getCityDao(),
                CityEntity.class,
                query,
                new CityUpdatedEvent(),
                forceUpdate,
                callback
        );
    }

    /**
     * The success flag is ignored, so the alarm is refreshed after every calendar run, including
     * skipped ones.
     */
    public static void scheduleIslamicCalendarAlarm(Context context, boolean success) {
        IslamicCalendarAlarmReceiver.refreshAlarm(context);
    }

    /**
     * The counter is a one-element array so the lambda in syncAll can change it. Cities report and
     * the count becomes 1; methods report and it becomes 2, which starts prayer times. This
     * happens whether either update succeeded, was up to date, or was skipped.
     */
    public static void finishWhenBothDone(
        int[] i,
        Context context,
        AppDatabase appDatabase,
        boolean forceUpdate,
        boolean success
    ) {
        i[0]++;
        if (i[0] >= 2) {
            ServerSyncService.fetchPrayerTimes(context, appDatabase, forceUpdate, null);
        }
    }

    /**
     * The calendar update runs on its own and does not count toward starting prayer times.
     */
    public static void syncAll(Context context, boolean forceUpdate) {
        AppDatabase appDatabase = AppDatabase.getInstance(context);
        int[] i = new int[]{ 0 };
        ResultCallback callback =
            success -> ServerSyncService.finishWhenBothDone(i, context, appDatabase, forceUpdate, success);
        ServerSyncService.scheduleSchoolSeed(appDatabase);
        ServerSyncService.scheduleCitiesUpdate(context, forceUpdate, callback);
        ServerSyncService.updateCalculationMethods(context, forceUpdate, callback);
        ServerSyncService.updateIslamicCalendars(context, forceUpdate, null);
    }

    public static void updateCities(Context context) {
        ServerSyncService.scheduleCitiesUpdate(context, false, null);
    }

    /**
     * Runs fetchCities on the network executor because it reads the database before starting the
     * task.
     */
    public static void scheduleCitiesUpdate(
        Context context,
        boolean forceUpdate,
        ResultCallback callback
    ) {
        AppDatabase appDatabase = AppDatabase.getInstance(context);

        AppExecutors
                .getInstance()
                .networkIO()
                .execute(() -> ServerSyncService.fetchCities(forceUpdate, context, appDatabase, callback));
    }

    /**
     * The list may hold a null callback, which notifyCallbacks skips. The alarm callback runs for
     * every result.
     */
    public static void updateIslamicCalendars(
        Context context,
        boolean forceUpdate,
        ResultCallback callback
    ) {
        PrayerServerQuery<IslamicCalendar> query = IslamicCalendar.query();
        PrayerPreferences preferences = PrayerPreferences.getInstance(context);
        if (preferences.isLocaleChanged("islamic-calendars")) {
            Log.v("ServerSyncService", "Locale has changed for Islamic Calendar. Updated forced");
            forceUpdate = true;
        }
        List<ResultCallback> callbacks = new ArrayList<>();
        callbacks.add(callback);
        callbacks.add(success -> scheduleIslamicCalendarAlarm(context, success));
        ServerSyncService.startCheckAndUpdate(
                context,
                AppDatabase.getInstance(context).getIslamicCalendarDao(),
                IslamicCalendarEntity.class,
                query,
                new IslamicCalendarSavedEvent(),
                forceUpdate,
                callbacks
        );
    }

    public static void updateCalculationMethodsNow(Context context) {
        updateCalculationMethods(context, false, null);
    }

    public static void updateCalculationMethods(
        Context context,
        boolean forceUpdate,
        ResultCallback callback
    ) {
        PrayerServerQuery<CalculationMethod> query = CalculationMethod.query();
        ServerSyncService.checkAndUpdateWithCallback(
                context,
                AppDatabase.getInstance(context).getCalculationMethodDao(),
                CalculationMethodEntity.class,
                query,
                new CalculationMethodUpdatedEvent(),
                forceUpdate,
                callback
        );
    }

    /**
     * Seeding reads and writes the database, so it is moved off the calling thread.
     */
    public static void scheduleSchoolSeed(AppDatabase appDatabase) {
        AppExecutors
                .getInstance()
                .networkIO()
                .execute(() -> ServerSyncService.seedSchools(appDatabase));
    }

    public static void queuePrayerTimesUpdate(Context context, AppDatabase appDatabase) {
        ServerSyncService.fetchPrayerTimes(context, appDatabase, false, null);
    }

    /**
     * If the key is already present, the caller hears false at once. Otherwise the key is held
     * until onPostExecute has started the table update.
     */
    public static void fetchPrayerTimes(
        Context context,
        AppDatabase appDatabase,
        boolean forceUpdate,
        ResultCallback callback
    ) {
        if (runningTasks.containsKey("ParamsForPrayer")) {
            Log.v("ServerSyncService", "Already updating : ParamsForPrayer");
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }
        runningTasks.put("ParamsForPrayer", true);

        new AsyncTask<Void, Void, PrayerServerQuery<PrayerTime>>() {
            @Override
            public PrayerServerQuery<PrayerTime> doInBackground(Void... voids) {
                List<String> cities = new ArrayList<>();
                List<String> calcMethods = new ArrayList<>();
                SelectableDao<?> cityDao = appDatabase.getCityDao();
                SelectableDao<?> calculationMethodDao = appDatabase.getCalculationMethodDao();

                // The two reads run one after another on this thread, so await returns once both
                // have counted down.
                CountDownLatch countDownLatch = new CountDownLatch(2);

                addAndCountDown(countDownLatch, cities, cityDao);
                addAndCountDown(countDownLatch, calcMethods, calculationMethodDao);

                try {
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    Log.e("ServerSyncService", "Interrupted exception: " + e.getMessage());
                    return null;
                }
                // A missing city or method ends the run here. onPostExecute then only clears the
                // key, and the caller's callback is not called.
                if (calcMethods.size() == 0 || cities.size() == 0) {
                    Log.e("ServerSyncService", "Prayer times couldn't updated, because of missing Parameters");
                    return null;
                }
                // Sends all selected cities but only the first selected calculation method.
                return PrayerServerQuery.getQuery(PrayerTime.class)
                        .whereEqualTo("cities", cities)
                        .whereEqualTo("calculationMethod", calcMethods.get(0));
            }

            // Counts down in finally, so a failing read still releases its count.
            public final void addAndCountDown(
                CountDownLatch countDownLatch,
                List<String> ids,
                SelectableDao<?> dao
            ) {
                try {
                    ids.addAll(dao.getSelectedIds());
                } finally {
                    countDownLatch.countDown();
                }
            }

            // Runs on the main thread, so the task's start() moves the fetch to the network
            // executor. Alarms, reminders and widgets are refreshed only when prayer times were
            // saved.
            @Override
            public void onPostExecute(PrayerServerQuery<PrayerTime> query) {
                if (query != null) {
                    List<ResultCallback> callbacks = new ArrayList<>();
                    callbacks.add(callback);
                    callbacks.add(
                        success -> {
                            if (!success) {
                                return;
                            }
                            PrayerTimesReminderAlarmReceiver.refreshAlarm(context);
                            ReminderScheduler.refreshReminders(context);
                            BaseWidgetProvider.requestUpdate(context);
                        }
                    );
                    ServerSyncService.checkAndUpdate(
                            context,
                            appDatabase.getPrayerTimeDao(),
                            PrayerTimeEntity.class,
                            query,
                            new PrayerTimesSavedEvent(),
                            forceUpdate,
                            callbacks
                    );
                }
                // Cleared once the table task has started; that task guards the table with its own
                // key from then on.
                runningTasks.remove("ParamsForPrayer");
            }
        }.executeOnExecutor(AppExecutors.getInstance().networkIO());
    }

    /**
     * Raw-typed bridge so the anonymous task can pass its callback list without matching the
     * generic bounds; the types go unchecked.
     */
    public static void checkAndUpdate(
        Context context,
        BaseDao source,
        Class saveClass,
        PrayerServerQuery query,
        TableSyncedEvent event,
        boolean forceUpdate,
        List callbacks
    ) {
        ServerSyncService.startCheckAndUpdate(context, source, saveClass, query, event, forceUpdate, callbacks);
    }

    /**
     * Wraps a single callback, possibly null, in a list for the task.
     */
    public static <
        T extends BaseDao<B>,
        P extends BaseModel,
        B extends BaseEntity
    > void checkAndUpdateWithCallback(
        Context context,
        T source,
        Class<B> entityClass,
        PrayerServerQuery<P> query,
        TableSyncedEvent event,
        boolean forceUpdate,
        ResultCallback callback
    ) {
        List<ResultCallback> callbacks = new ArrayList<>();
        callbacks.add(callback);
        ServerSyncService.startCheckAndUpdate(
                context,
                source,
                entityClass,
                query,
                event,
                forceUpdate,
                callbacks
        );
    }

    /**
     * Each call builds a fresh task. Only the shared runningTasks map stops the same table from
     * being updated twice at once.
     */
    public static <
        T extends BaseDao<B>,
        P extends BaseModel,
        B extends BaseEntity
    > void startCheckAndUpdate(
        Context context,
        T source,
        Class<B> entityClass,
        PrayerServerQuery<P> query,
        TableSyncedEvent event,
        boolean forceUpdate,
        List<ResultCallback> callbacks
    ) {
        AppDatabase appDatabase = AppDatabase.getInstance(context);
        CheckAndUpdateTask<T, P, B> task = new CheckAndUpdateTask<>(
                context,
                ServerSyncService.runningTasks,
                appDatabase,
                source,
                entityClass,
                query,
                event,
                forceUpdate,
                callbacks
        );
        task.start();
    }

    /**
     * Never forces; each table still goes through its own update-log check.
     */
    public static void enqueueSyncIfNeeded(Context context) {
        ServerSyncService.enqueueSync(context, false);
    }

    @Override
    public void onHandleWork(@Nullable Intent intent) {
        Log.v("ServerSyncService", "onHandleIntent");
        // The next sync is scheduled before this one runs, so a failing run still leaves an alarm
        // in place.
        ServerSyncAlarmReceiver.scheduleSync(getApplicationContext());
        // A null intent is treated as a sync that is not forced.
        boolean forceUpdate = intent != null ? intent.getBooleanExtra("force", false) : false;
        ServerSyncService.syncAll(getApplicationContext(), forceUpdate);
    }
}
