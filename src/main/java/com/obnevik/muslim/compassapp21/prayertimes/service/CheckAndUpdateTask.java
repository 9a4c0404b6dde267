/*
 * Fetches one table's rows from a server query and replaces the matching local table with them,
 * with at most one task per DAO class running at a time. start() chooses the thread: on the main
 * looper it runs checkAndFetch on the network executor, and elsewhere it runs it inline. Either
 * way the result is then handed to the disk executor for callbacks. checkAndFetch claims a key in
 * the shared runningTasks map and decides from the update log whether to fetch. It converts the
 * models to entities, replaces the table in one transaction, records the update time and posts the
 * event. notifyCallbacks releases the key only if this task claimed it, so it must follow
 * checkAndFetch.
 */
package com.obnevik.muslim.compassapp21.prayertimes.service;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import app.dao.BaseDao;
import app.dao.SelectableDao;
import app.dao.UpdateLogDao;
import core.AppExecutors;
import events.TableSyncedEvent;

import com.obnevik.muslim.compassapp21.prayertimes.AppDatabase;
import com.obnevik.muslim.compassapp21.prayertimes.entity.BaseEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.CityEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.PrayerTimeEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.SelectableEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.UpdateLogEntity;
import com.obnevik.muslim.compassapp21.prayertimes.model.BaseModel;
import com.obnevik.muslim.compassapp21.prayertimes.model.PrayerServerQuery;
import com.obnevik.muslim.compassapp21.prayertimes.model.PrayerTime;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class CheckAndUpdateTask<
    T extends BaseDao<B>,
    P extends BaseModel,
    B extends BaseEntity
> {

    /**
     * Shared by every task and created lazily in start() on first use.
     */
    public static AppExecutors executors;
    public final Context context;
    public final T source;
    public final Class<B> entityClass;
    public final PrayerServerQuery<P> query;
    public final TableSyncedEvent event;
    public final boolean force;
    public final List<ResultCallback> callbacks;
    public final AppDatabase database;
    public final String key;
    public final String tag = "CheckAndUpdateTask";
    public final ConcurrentHashMap<String, Boolean> runningTasks;
    /**
     * Set only after putIfAbsent succeeds, so a task that found the key taken never removes the
     * entry of the task that holds it.
     */
    private boolean ownsKey;

    public CheckAndUpdateTask(
        Context context,
        ConcurrentHashMap<String, Boolean> runningTasks,
        AppDatabase database,
        T source,
        Class<B> entityClass,
        PrayerServerQuery<P> query,
        TableSyncedEvent event,
        boolean forceUpdate,
        List<ResultCallback> callbacks
    ) {
        this.context = context;
        this.runningTasks = runningTasks;
        this.callbacks = callbacks;
        this.force = forceUpdate;
        this.database = database;

        this.source = source;
        this.entityClass = entityClass;

        this.query = query;
        this.event = event;

        // Two tasks built on the same DAO class share one lock entry and one update-log row.
        this.key = source.getClass().getSimpleName();
    }

    /**
     * Runs inside runInTransaction, so the delete and the insert commit together. The unchecked
     * cast holds because the array was created with entityClass as its component type, or is a
     * PrayerTimeEntity array.
     */
    private void saveEntities(BaseEntity[] entities) {
        source.deleteAll();
        source.insertAll((B[]) entities);
    }

    private void notifyFinished(Boolean value) {
        notifyCallbacks(value);
    }

    /**
     * Used when start() is called on the main thread; the fetch runs here on the network executor,
     * and callbacks run later on the disk executor.
     */
    private void executeAndNotify() {
        final Boolean result = checkAndFetch();
        executors.diskIO().execute(() -> notifyFinished(result));
    }

    private void notifyFromBackground(Boolean result) {
        notifyCallbacks(result);
    }

    /**
     * Returns true only when rows were fetched and saved. It returns false when the key is taken,
     * the data is current, the fetch is empty, or anything throws.
     */
    public final Boolean checkAndFetch() {
        // Every return path, including this one, still reaches notifyCallbacks, which clears the
        // key only if this task set it.
        if (runningTasks.putIfAbsent(key, true) != null) {
            Log.v(tag, "Already updating pin: " + key);
            return false;
        }
        ownsKey = true;
        UpdateLogDao dao = database.getUpdateLogDao();

        if (!needsUpdate(dao)) {
            Log.v(tag, key + ": Up to date");
            return false;
        }

        try {
            List<P> data = query.build(context);
            // An empty or null result leaves the stored rows untouched and does not refresh the
            // update log, so the next run tries again.
            if (data == null || data.size() == 0) {
                Log.v(tag, key + ": 0 row fetched !!!");
                return false;
            }
            Log.v(tag, key + ": Fetched " + data.size() + " rows");
            B[] entities;
            // True when entityClass is PrayerTimeEntity or one of its supertypes. The models are
            // then treated as PrayerTime, and each one expands into several rows.
            if (entityClass.isAssignableFrom(PrayerTimeEntity.class)) {
                entities = (B[]) toPrayerTimeEntities((List<PrayerTime>) data);
            } else {
                entities = toEntities(data);
            }
            if (entityClass.isAssignableFrom(CityEntity.class)) {
                // keep the order of the cities already stored
                List<CityEntity> selected = database
                        .getCityDao()
                        .getSelected();
                // For each stored selected city, only the first fetched entity with the same OId
                // takes its order. Fetched entities with a null OId are never matched.
                for (CityEntity selectedEntity : selected) {
                    for (int i = 0; i < entities.length; i++) {
                        if (((CityEntity) entities[i]).getOId() == null) {
                            continue;
                        }
                        if (((CityEntity) entities[i]).getOId().equals(selectedEntity.getOId())) {
                            ((CityEntity) entities[i])
                                    .setOrder(selectedEntity.getOrder());
                            break;
                        }
                    }
                }
            }
            // Effectively final copy so the lambda can capture the array.
            BaseEntity[] finalEntities = entities;
            database.runInTransaction(() -> saveEntities(finalEntities));

            // Written only after a successful save, so a failed run leaves the old timestamp and
            // the table is fetched again next time.
            saveUpdateLog(dao);
            if (event != null) {
                EventBus.getDefault().postSticky(event);
            }
            return true;
        } catch (Throwable e) {
            Log.e(tag, key + ": " + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds entities through public constructors whose first parameter is a BaseModel type. Each
     * such constructor refills the whole array, so the last matching one wins. If none match,
     * every slot stays null and the method throws.
     */
    public final B[] toEntities(List<P> data) {
        B[] entities = (B[]) Array.newInstance(entityClass, data.size());
        for (Constructor ctor : entityClass.getConstructors()) {
            if (
                ctor.getParameterTypes().length <= 0 ||
                !BaseModel.class.isAssignableFrom(ctor.getParameterTypes()[0])
            ) {
                continue;
            }
            boolean needsSelection = false;
            List<String> selectedIds = new ArrayList<>();
            List<String> oldSelectedIds = null;
            // Only selectable tables carry selection, and the previous selection is read before
            // any rows are replaced.
            if (source instanceof SelectableDao) {
                needsSelection = true;
                oldSelectedIds = ((SelectableDao<?>) source).getSelectedIds();
            }
            boolean hasNewlySelected = false;
            for (int i = 0; i < data.size(); i++) {
                P model = data.get(i);
                try {
                    entities[i] = (B)
                            entityClass.cast(ctor.newInstance(model));
                    if (
                        needsSelection && ((SelectableEntity) entities[i]).isSelected()
                    ) {
                        selectedIds.add(((SelectableEntity) entities[i]).getOId());
                    }
                    // When the table already had a selection, the stored ids override the selected
                    // flag set by the constructor.
                    if (needsSelection && oldSelectedIds.size() > 0) {
                        SelectableEntity selectableEntity = (SelectableEntity) entities[i];
                        selectableEntity.setSelected(
                                selectableEntity.isInSelectedList(oldSelectedIds)
                        );
                        if (!hasNewlySelected && selectableEntity.isSelected()) {
                            hasNewlySelected = true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // With no stored selection, each id selected by the constructors is marked selected
            // again on the first entity with that OId.
            if (
                needsSelection && oldSelectedIds.size() == 0 && !hasNewlySelected
            ) {
                for (String selectedId : selectedIds) {
                    for (int i = 0; i < entities.length; i++) {
                        SelectableEntity entity = (SelectableEntity) entities[i];
                        if (entity != null && entity.getOId() != null && entity.getOId().equals(selectedId)) {
                            entity.setSelected(true);
                            break;
                        }
                    }
                }
            }
        }
        // Compacts in place: for example, [a, null, b] gives a count of 2, and copyOf trims the
        // array to [a, b].
        int count = 0;
        for (B entity : entities) {
            if (entity != null) {
                entities[count++] = entity;
            }
        }
        entities = Arrays.copyOf(entities, count);
        // If every model failed, the exception makes checkAndFetch return false instead of
        // clearing the table.
        if (entities.length == 0) {
            throw new IllegalStateException("Couldn't save to Room");
        }
        return entities;
    }

    /**
     * Each PrayerTime becomes one entity per HANAFI entry and then one per SHAFI entry, each
     * tagged with city, school key and method. For example, 30 entries under each key give 60
     * entities.
     */
    public final PrayerTimeEntity[] toPrayerTimeEntities(List<PrayerTime> data) {
        List<PrayerTimeEntity> result = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            PrayerTime pTime = data.get(i);
            String method = pTime.getCalculationMethod();
            String city = pTime.getCity();
            ArrayList<
                    HashMap<String, Object>
            > hanafiPTimes = pTime
                    .getTimeData()
                    .get("HANAFI");
            ArrayList<
                    HashMap<String, Object>
            > shafiPTimes = pTime
                    .getTimeData()
                    .get("SHAFI");
            for (int j = 0; j < hanafiPTimes.size(); j++) {
                PrayerTimeEntity entity = new PrayerTimeEntity(
                    hanafiPTimes.get(j),
                    city,
                    "HANAFI",
                    method
                );
                result.add(entity);
            }
            for (int j = 0; j < shafiPTimes.size(); j++) {
                PrayerTimeEntity entity = new PrayerTimeEntity(
                    shafiPTimes.get(j),
                    city,
                    "SHAFI",
                    method
                );
                result.add(entity);
            }
        }
        // An empty result throws, so the table is not replaced with nothing.
        if (result.size() == 0) {
            throw new IllegalStateException("Couldn't save to Room");
        }
        return result.toArray(new PrayerTimeEntity[0]);
    }

    /**
     * Runs on whichever thread calls it; start() routes it to the disk executor. Null entries are
     * skipped because callers may add a null callback.
     */
    public final void notifyCallbacks(Boolean result) {
        if (ownsKey) {
            runningTasks.remove(key);
        }
        if (callbacks == null) {
            return;
        }
        for (ResultCallback callback : callbacks) {
            if (callback != null) {
                callback.onResult(result);
            }
        }
    }

    /**
     * Reuses the existing row for this key with a new timestamp, or creates one from the key
     * alone.
     */
    public final void saveUpdateLog(UpdateLogDao dao) {
        UpdateLogEntity entity = dao.getByKey(key);
        if (entity == null) {
            entity = new UpdateLogEntity(key);
        } else {
            entity.setLastUpdated(new Date());
        }
        dao.insert(entity);
        Log.v(tag, key + ": Update Log Saved");
    }

    /**
     * Checked in order: the force flag, then the update log with a window of 7, then whether the
     * table is empty. A null from isEmpty counts as empty and triggers an update.
     */
    public final boolean needsUpdate(final UpdateLogDao updateLogDao) {
        if (force) {
            return true;
        }
        boolean expired = !updateLogDao.isRecentlyUpdated(key, 7);
        if (expired) {
            Log.v(tag, "expired: " + key + ", updating..");
            return true;
        }
        Boolean isEmpty = source.isEmpty();
        if (isEmpty != null && !isEmpty) {
            return false;
        }
        Log.v(tag, "needsUpdate: " + key + ", updating..");
        return true;
    }

    /**
     * Off the main thread, the network and database work runs synchronously on the caller's thread
     * before the callbacks are queued.
     */
    public void start() {
        if (executors == null) {
            executors = new AppExecutors();
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            executors.networkIO().execute(this::executeAndNotify);
        } else {
            Boolean result = checkAndFetch();
            executors.diskIO().execute(() -> notifyFromBackground(result));
        }
    }

    /**
     * Receives true only when checkAndFetch saved new rows.
     */
    public static interface ResultCallback {
        public void onResult(boolean success);
    }
}
