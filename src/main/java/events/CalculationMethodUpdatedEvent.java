package events;

/**
 * Posted on the EventBus when the calculation methods were fetched and saved.
 */
public class CalculationMethodUpdatedEvent implements TableSyncedEvent {
}
