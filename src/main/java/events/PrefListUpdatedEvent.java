package events;

/**
 * Posted on the EventBus when a calculation method or juristic school choice was saved.
 */
public class PrefListUpdatedEvent {
}
