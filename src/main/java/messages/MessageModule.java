/*
 * Holds the text the messages module shows, read once from a string resource when the Builder
 * builds it.
 */
package messages;

import android.content.Context;

/**
 * The messages module's settings given at start: the text it shows.
 */
public class MessageModule {
    public final String message;

    private MessageModule(String message) {
        this.message = message;
    }

    public static class Builder {
        private final Context context;
        private int messageRes;

        public Builder(Context context) {
            // Keeping the application context stops the builder from holding on to an activity.
            this.context = context.getApplicationContext();
        }

        public Builder setMessageRes(int res) {
            messageRes = res;
            return this;
        }

        public MessageModule build() {
            // A resource id of 0, which is the default when setMessageRes was never called, gives
            // a null message.
            return new MessageModule(messageRes == 0 ? null : context.getString(messageRes));
        }
    }
}
