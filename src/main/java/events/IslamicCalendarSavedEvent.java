package events;

/**
 * Posted after the Islamic calendar was fetched and saved.
 */
public class IslamicCalendarSavedEvent implements TableSyncedEvent {
}
