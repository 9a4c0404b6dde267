package messages;

import android.content.Context;

/**
 * The messages module's settings given at start: the text it shows. getInstance() is null until
 * Builder.build() has run.
 */
public class MessageModule {
    private static MessageModule instance;

    public final String message;

    private MessageModule(String message) {
        this.message = message;
    }

    public static MessageModule getInstance() {
        return instance;
    }

    public static class Builder {
        private final Context context;
        private int messageRes;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setMessageRes(int res) {
            messageRes = res;
            return this;
        }

        public MessageModule build() {
            instance = new MessageModule(messageRes == 0 ? null : context.getString(messageRes));
            return instance;
        }
    }
}
