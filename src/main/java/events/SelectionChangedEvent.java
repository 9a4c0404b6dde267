package events;

/**
 * Posted on the EventBus when the selected school or calculation method changed.
 */
public class SelectionChangedEvent {
}
