/*
 * Keeps the BaseStartActivity given at construction in a final field, typed as a
 * Callbacks.Callback.
 */
package startup;

import com.obnevik.muslim.compassapp21.core.activities.BaseStartActivity;

import app.ads.Callbacks;

public final class ActivityCallback implements Callbacks.Callback {

    public final BaseStartActivity activity;

    public ActivityCallback(BaseStartActivity activity) {
        this.activity = activity;
    }
}
