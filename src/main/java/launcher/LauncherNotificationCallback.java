package launcher;

/**
 * Told when the launcher notification has been switched and redrawn.
 */
public interface LauncherNotificationCallback {
    void onComplete();
}
