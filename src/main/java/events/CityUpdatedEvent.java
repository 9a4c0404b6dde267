package events;

/**
 * Posted on the EventBus when the cities were fetched and saved, or the user changed the city list.
 */
public class CityUpdatedEvent implements TableSyncedEvent {
}
