package events;

/**
 * Posted on the EventBus when prayer times were fetched and saved.
 */
public class PrayerTimesSavedEvent implements TableSyncedEvent {
}
