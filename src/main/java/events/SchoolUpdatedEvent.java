package events;

/**
 * Posted on the EventBus when the juristic schools were saved.
 */
public class SchoolUpdatedEvent {
}
