package com.obnevik.muslim.compassapp21.prayertimes;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.dao.CalculationMethodDao;
import app.dao.CityDao;
import app.dao.IslamicCalendarDao;
import app.dao.PrayerTimeDao;
import app.dao.ReminderDao;
import app.dao.SchoolDao;
import app.dao.UpdateLogDao;

/**
 * The prayer-times database: cities, schools, calculation methods, prayer times, the Islamic
 * calendar, update log and the reminder. AppDatabase_Impl holds the schema and the DAO instances.
 */
public abstract class AppDatabase extends RoomDatabase {

    public static final String DATABASE_NAME = "prayer_times.db";

    public static volatile AppDatabase instance;

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract CalculationMethodDao getCalculationMethodDao();

    public abstract CityDao getCityDao();

    public abstract IslamicCalendarDao getIslamicCalendarDao();

    public abstract PrayerTimeDao getPrayerTimeDao();

    public abstract ReminderDao getReminderDao();

    public abstract SchoolDao getSchoolDao();

    public abstract UpdateLogDao getUpdateLogDao();

    private dao.ReminderDao reminders;

    /** The per-prayer adhan reminders, which the WorkManager alarm chain schedules. */
    public synchronized dao.ReminderDao reminders() {
        if (reminders == null)
            reminders = new dao.ReminderDaoImpl(this);
        return reminders;
    }
}
