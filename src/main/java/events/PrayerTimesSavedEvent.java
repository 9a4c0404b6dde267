package events;

import fetch.EntityFetcher;

/**
 * Posted on the EventBus when prayer times were fetched and saved.
 */
public class PrayerTimesSavedEvent implements EntityFetcher {
}
