/*
 * Runnable that, when run, calls AdsPermissions.Companion.notifyDone with a null argument.
 */
package app.ads;

public final class DeferredRunnable implements Runnable {
    public DeferredRunnable(AdsInitializer initializer) {

    }

    @Override
    public final void run() {
        AdsPermissions.Companion.notifyDone(null);
    }

}
