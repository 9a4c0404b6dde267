/*
 * Checks that prayer times stored by date string come back under the same local day when the JVM's
 * default time zone is west of UTC. Each test selects Chicago with a school and a calculation
 * method, then inserts rows through onDisk. It queries one day by passing the same instant as both
 * bounds of getPrayerTimesBetween, and compares days with DateTimeUtils.isSameDay.
 * TimeZone.setDefault changes the whole JVM, so restoreZone puts back the zone read when the test
 * object was made.
 */
package app.dao;

import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.freshApp;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.onDisk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obnevik.muslim.compassapp21.prayertimes.AppDatabase;
import com.obnevik.muslim.compassapp21.prayertimes.entity.CalculationMethodEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.CityEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.PrayerTimeEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.SchoolEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.pojo.PrayerTimesWithCityName;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import app.prayer.DateTimeUtils;

@RunWith(RobolectricTestRunner.class)
public class PrayerTimeDaoImplTest {
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** West of UTC a stored day must read back as the same local day, and match that day's query. */
    @Test
    public void storedDayReadsBackAsTheSameLocalDay() throws Exception {
        // In Chicago a UTC midnight falls on the evening before, so a day kept as a UTC instant
        // could read back one day early.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Chicago"));
        AppDatabase db = chicagoSelected();
        onDisk(() -> {
            db.getPrayerTimeDao().insertAll(times("2024-03-15"));
            return null;
        });

        Calendar march15 = Calendar.getInstance();
        // 20:00 on March 15 in Chicago, then on daylight time at UTC-5, is 01:00 on March 16 in
        // UTC. The query must therefore go by the local day, not the UTC date.
        march15.set(2024, Calendar.MARCH, 15, 20, 0);
        List<PrayerTimesWithCityName> rows = onDisk(() -> db.getPrayerTimeDao().getPrayerTimesBetween(march15.getTime(), march15.getTime(), "chicago"));
        assertEquals(1, rows.size());
        assertTrue(DateTimeUtils.isSameDay(march15.getTime(), rows.get(0).getTimes().getDate()));
    }

    /** One of a winter and a summer day is always in the other season than now: each is found by its midnight and reads back as itself. */
    @Test
    public void aWinterAndASummerDayAreEachFoundByTheirMidnightAndReadBackAsThemselves() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("America/Chicago"));
        AppDatabase db = chicagoSelected();
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        onDisk(() -> {
            db.getPrayerTimeDao().insertAll(times(year + "-01-15"), times(year + "-07-15"));
            return null;
        });
        // January is on standard time (UTC-6) and July on daylight time (UTC-5). Whatever the date
        // of the run, one of the two midnights has an offset other than the current one.
        for (int month : new int[]{Calendar.JANUARY, Calendar.JULY}) {
            Calendar midnight = Calendar.getInstance();
            // clear drops every time field, including the current hour, so the instant is exactly
            // local midnight.
            midnight.clear();
            midnight.set(year, month, 15);
            List<PrayerTimesWithCityName> rows = onDisk(() -> db.getPrayerTimeDao().getPrayerTimesBetween(midnight.getTime(), midnight.getTime(), "chicago"));
            assertEquals(midnight.getTime().toString(), 1, rows.size());
            assertTrue(rows.get(0).getTimes().getDate().toString(), DateTimeUtils.isSameDay(midnight.getTime(), rows.get(0).getTimes().getDate()));
        }
    }

    /**
     * A row carrying only a date and one prayer value, for the city, school and method ids that
     * chicagoSelected marks selected.
     */
    private static PrayerTimeEntity times(String date) {
        HashMap<String, Object> day = new HashMap<>();
        day.put("date", date);
        day.put("fajrMin", 330.0);
        return new PrayerTimeEntity(day, "chicago", "HANAFI", "ISNA");
    }

    /** Chicago, with its school and calculation method, selected. */
    private static AppDatabase chicagoSelected() throws Exception {
        AppDatabase db = AppDatabase.getInstance(freshApp());
        CityEntity city = new CityEntity();
        city.setOId("chicago");
        city.setName("Chicago");
        city.setSelected(true);
        SchoolEntity school = new SchoolEntity();
        school.setOId("HANAFI");
        school.setSelected(true);
        CalculationMethodEntity method = new CalculationMethodEntity();
        method.setOId("ISNA");
        method.setSelected(true);
        // The city, school and method are written in one onDisk call, before any prayer times are
        // inserted.
        onDisk(() -> {
            db.getCityDao().insertAll(city);
            db.getSchoolDao().insert(school);
            db.getCalculationMethodDao().insertAll(method);
            return null;
        });
        return db;
    }
}
