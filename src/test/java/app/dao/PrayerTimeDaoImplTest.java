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
        TimeZone.setDefault(TimeZone.getTimeZone("America/Chicago"));
        AppDatabase db = AppDatabase.getInstance(freshApp());
        HashMap<String, Object> day = new HashMap<>();
        day.put("date", "2024-03-15");
        day.put("fajrMin", 330.0);
        PrayerTimeEntity times = new PrayerTimeEntity(day, "chicago", "HANAFI", "ISNA");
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
        onDisk(() -> {
            db.getCityDao().insertAll(city);
            db.getSchoolDao().insert(school);
            db.getCalculationMethodDao().insertAll(method);
            db.getPrayerTimeDao().insertAll(times);
            return null;
        });

        Calendar march15 = Calendar.getInstance();
        march15.set(2024, Calendar.MARCH, 15, 20, 0);
        List<PrayerTimesWithCityName> rows = onDisk(() -> db.getPrayerTimeDao().getPrayerTimesBetween(march15.getTime(), march15.getTime(), "chicago"));
        assertEquals(1, rows.size());
        assertTrue(DateTimeUtils.isSameDay(march15.getTime(), rows.get(0).getTimes().getDate()));
    }
}
