package dao;

import com.obnevik.muslim.compassapp21.prayertimes.entity.ReminderEntity;

import java.util.List;

/**
 * The per-prayer reminders (one per prayer time and kind, e.g. "fajr"/"azhan"), which the
 * WorkManager alarm chain (alarm.AlarmReceiver) schedules.
 */
public interface ReminderDao {

    /** The reminders that are switched on. */
    List<ReminderEntity> get();

    /** The stored reminder of that prayer and kind, or null. */
    ReminderEntity getReminder(String prayerTimeType, String type);

    /** Stores the reminder under its prayer and kind, replacing the one stored there. */
    void save(ReminderEntity reminder);
}
