/*
 * Runs CheckAndUpdateTask through the sync helper, which starts a task and blocks until its single
 * listener reports a Boolean result. The first test seeds schools and London, syncs the
 * calculation methods, and then syncs London's MWL prayer times. During that second sync it is
 * registered on the default EventBus to catch the PrayerTimesSavedEvent. Today's stored minutes
 * are then compared with the adhan library's own calculation. The second test checks that a method
 * selection stored before a refetch survives it.
 */
package com.obnevik.muslim.compassapp21.prayertimes.service;

import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.await;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.freshApp;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.onDisk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.Madhab;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;
import com.obnevik.muslim.compassapp21.prayertimes.AppDatabase;
import com.obnevik.muslim.compassapp21.prayertimes.entity.BaseEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.CalculationMethodEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.CityEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.PrayerTimeEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.SchoolEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.pojo.PrayerTimesWithCityName;
import com.obnevik.muslim.compassapp21.prayertimes.model.BaseModel;
import com.obnevik.muslim.compassapp21.prayertimes.model.CalculationMethod;
import com.obnevik.muslim.compassapp21.prayertimes.model.PrayerServerQuery;
import com.obnevik.muslim.compassapp21.prayertimes.model.PrayerTime;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import app.dao.BaseDao;
import app.prayertimes.PrayerTimeUtils;
import events.PrayerTimesSavedEvent;

@RunWith(RobolectricTestRunner.class)
public class CheckAndUpdateTaskTest {
    /**
     * Stays null until the bus delivers the saved event to onSaved.
     */
    private PrayerTimesSavedEvent saved;

    /**
     * The bus calls this only while this test instance is registered, which is only around the
     * prayer-time sync.
     */
    @Subscribe
    public void onSaved(PrayerTimesSavedEvent event) {
        saved = event;
    }

    /** Methods and then prayer times come from the server; today's times equal the adhan calculation. */
    @Test
    public void syncStoresThePrayerTimesTheServerComputes() throws Exception {
        Context context = freshApp();
        AppDatabase db = AppDatabase.getInstance(context);
        onDisk(() -> {
            // HANAFI is the selected school, which matches the Hanafi madhab used for the expected
            // times below.
            db.getSchoolDao().insert(school("HANAFI", true), school("SHAFI", false));
            db.getCityDao().insertAll(london());
            return null;
        });
        // The method sync passes a null event, so nothing is posted on the bus for it.
        assertTrue(sync(context, db, db.getCalculationMethodDao(), CalculationMethodEntity.class, CalculationMethod.query(), null));

        // Registration comes before the task starts so the event cannot be missed. The finally
        // block unregisters the instance even when an assertion fails, so no later test receives
        // events here.
        EventBus.getDefault().register(this);
        try {
            PrayerServerQuery<PrayerTime> query = PrayerServerQuery.getQuery(PrayerTime.class)
                    .whereEqualTo("cities", Collections.singletonList("london-gb"))
                    .whereEqualTo("calculationMethod", "MWL");
            // The query limits the sync to the city id london-gb and the method MWL.
            assertTrue(sync(context, db, db.getPrayerTimeDao(), PrayerTimeEntity.class, query, new PrayerTimesSavedEvent()));
            await(() -> saved != null);
        } finally {
            EventBus.getDefault().unregister(this);
        }

        List<PrayerTimesWithCityName> today = onDisk(() -> PrayerTimeUtils.getPrayerTimesWithAdjacentDays(context));
        // One row is expected because London is the only selected city.
        assertEquals(1, today.size());
        PrayerTimeEntity times = today.get(0).getTimes();
        assertNotNull("tomorrow's fajr is joined", times.getNextDayFajrMin());
        assertNotNull("yesterday's isha is joined", times.getPrefDayIshaMin());
        LocalDate date = LocalDate.now();
        CalculationParameters mwl = com.batoulapps.adhan.CalculationMethod.MUSLIM_WORLD_LEAGUE.getParameters();
        mwl.madhab = Madhab.HANAFI;
        // The expected times come from the adhan library for these London coordinates on today's
        // date, using MWL parameters with Hanafi asr.
        PrayerTimes expected = new PrayerTimes(new Coordinates(51.5074, -0.1278), new DateComponents(date.getYear(), date.getMonthValue(), date.getDayOfMonth()), mwl);
        // Both sides are minutes since midnight. For example, 05:12 gives 5 * 60 + 12 = 312.
        assertEquals(minutes(expected.fajr), (int) times.getFajrMin());
        assertEquals(minutes(expected.asr), (int) times.getAsrMin());
        assertEquals(minutes(expected.isha), (int) times.getIshaMin());
        // The update log must hold a recent entry under the PrayerTimeDaoImpl key, with 7 passed
        // as the window to isRecentlyUpdated.
        assertTrue(onDisk(() -> db.getUpdateLogDao().isRecentlyUpdated("PrayerTimeDaoImpl", 7)));
    }

    /** The user's earlier pick wins over the method the server marks as selected. */
    @Test
    public void refetchKeepsTheUsersSelection() throws Exception {
        Context context = freshApp();
        AppDatabase db = AppDatabase.getInstance(context);
        CalculationMethodEntity egypt = new CalculationMethodEntity();
        egypt.setOId("EGYPT");
        // The user's earlier pick is stored before any fetch takes place.
        egypt.setSelected(true);
        onDisk(() -> { db.getCalculationMethodDao().insertAll(egypt); return null; });

        assertTrue(sync(context, db, db.getCalculationMethodDao(), CalculationMethodEntity.class, CalculationMethod.query(), null));
        // Exactly ten rows are expected after the fetched methods are merged with the stored EGYPT
        // row.
        assertEquals(10, (int) onDisk(() -> db.getCalculationMethodDao().getAll().size()));
        // EGYPT alone stays selected, so no selection flag from the fetched data replaces it.
        assertEquals(Collections.singletonList("EGYPT"), onDisk(() -> db.getCalculationMethodDao().getSelectedIds()));
    }

    /**
     * Builds the task with a fresh ConcurrentHashMap, the given event (which may be null), the
     * flag true, and one listener that stores its argument. It then starts the task and waits
     * until the listener has run. The returned Boolean is whatever the task reported, so a false
     * result fails the caller's assertTrue.
     */
    private static <T extends BaseDao<B>, P extends BaseModel, B extends BaseEntity> boolean sync(
            Context context, AppDatabase db, T dao, Class<B> entityClass, PrayerServerQuery<P> query, events.TableSyncedEvent event) throws Exception {
        AtomicReference<Boolean> result = new AtomicReference<>();
        new CheckAndUpdateTask<>(context, new ConcurrentHashMap<>(), db, dao, entityClass, query, event, true,
                Collections.singletonList(result::set)).start();
        await(() -> result.get() != null);
        return result.get();
    }

    private static SchoolEntity school(String id, boolean selected) {
        SchoolEntity school = new SchoolEntity();
        school.setOId(id);
        school.setSelected(selected);
        return school;
    }

    private static CityEntity london() {
        CityEntity city = new CityEntity();
        city.setOId("london-gb");
        city.setName("London");
        city.setSelected(true);
        city.setOrder(1);
        return city;
    }

    /**
     * Converts an instant to minutes since midnight in the Europe/London zone. For example, 18:05
     * gives 18 * 60 + 5 = 1085.
     */
    private static int minutes(Date time) {
        java.time.ZonedDateTime t = time.toInstant().atZone(ZoneId.of("Europe/London"));
        return t.getHour() * 60 + t.getMinute();
    }
}
