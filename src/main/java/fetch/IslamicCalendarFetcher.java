package fetch;

/**
 * Posted after the Islamic calendar was fetched and saved.
 */
public class IslamicCalendarFetcher implements EntityFetcher {
}
