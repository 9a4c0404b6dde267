/*
 * Stores each reminder as Gson JSON in a PrayerReminder table keyed by prayer and kind. The first
 * database access through this instance creates the table. save replaces any row with the same
 * key, getReminder reads one row back, and get parses every row and keeps only the activated ones.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;
import com.obnevik.muslim.compassapp21.prayertimes.entity.ReminderEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the per-prayer reminders in a table of their own in the prayer-times database, one row
 * per prayer and kind holding the reminder as JSON (the form the alarm chain passes it on in).
 */
public final class ReminderDaoImpl implements ReminderDao {
    private final RoomDatabase db;
    private final Gson gson = new Gson();
    /**
     * Guarded by the synchronized database(). It spares later calls the CREATE statement, which IF
     * NOT EXISTS would make harmless anyway.
     */
    private boolean tableReady;

    public ReminderDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    private synchronized SupportSQLiteDatabase database() {
        SupportSQLiteDatabase database = db.getOpenHelper().getWritableDatabase();
        if (!tableReady) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `PrayerReminder` (`prayerTimeType` TEXT, `type` TEXT, `reminder` TEXT, PRIMARY KEY(`prayerTimeType`, `type`))");
            tableReady = true;
        }
        return database;
    }

    @Override
    public List<ReminderEntity> get() {
        List<ReminderEntity> list = new ArrayList<>();
        try (Cursor cursor = database().query("SELECT `reminder` FROM `PrayerReminder`")) {
            while (cursor.moveToNext()) {
                ReminderEntity reminder = gson.fromJson(cursor.getString(0), ReminderEntity.class);
                // Reminders that are switched off stay stored but are left out of the list.
                if (reminder.isActivated())
                    list.add(reminder);
            }
        }
        return list;
    }

    @Override
    public ReminderEntity getReminder(String prayerTimeType, String type) {
        // IS rather than = lets a null prayer or kind match a row stored with null, where = would
        // match nothing.
        try (Cursor cursor = database().query("SELECT `reminder` FROM `PrayerReminder` WHERE `prayerTimeType` IS ? AND `type` IS ?",
                new Object[]{prayerTimeType, type})) {
            return cursor.moveToFirst() ? gson.fromJson(cursor.getString(0), ReminderEntity.class) : null;
        }
    }

    @Override
    public void save(ReminderEntity reminder) {
        // Saving the same prayer and kind again overwrites the earlier JSON instead of adding a
        // second row.
        database().execSQL("INSERT OR REPLACE INTO `PrayerReminder` (`prayerTimeType`, `type`, `reminder`) VALUES (?, ?, ?)",
                new Object[]{reminder.getPrayerTimeType(), reminder.getType(), gson.toJson(reminder)});
    }
}
