package startup;

import android.content.Context;

/**
 * The start module, told of the application when the app starts. getContext() is null until
 * Builder.build() has run.
 */
public class StartupModule {
    private static Context appContext;

    public static Context getContext() {
        return appContext;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public void build() {
            appContext = context;
        }
    }
}
