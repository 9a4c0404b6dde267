/*
 * Keeps one app-wide partial wake lock, created on the first acquire. Both methods are
 * synchronized on the class because they share the one static field.
 */
package reminder;

import android.content.Context;
import android.os.PowerManager;

/**
 * Holds one partial wake lock for the reminder services while an alarm action is handled.
 */
public final class WakeLockManager {
    private static PowerManager.WakeLock wakeLock;

    private WakeLockManager() {
    }

    public static synchronized void acquire(Context context) {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "compassapp21:reminder");
        }
        // Acquires only when the lock isn't held, so calls don't stack, and the 60-second timeout
        // ends the lock if release never comes.
        if (!wakeLock.isHeld())
            wakeLock.acquire(60_000L);
    }

    public static synchronized void release() {
        if (wakeLock != null && wakeLock.isHeld())
            wakeLock.release();
    }
}
