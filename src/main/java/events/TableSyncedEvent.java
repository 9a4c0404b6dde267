package events;

/**
 * An event that a sync posts on the EventBus once the rows of one table were fetched and saved.
 */
public interface TableSyncedEvent {
}
