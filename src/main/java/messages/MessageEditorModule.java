package messages;

import app.ads.AdKeys;
import app.ads.AdModule;

/**
 * Ad module registered under the name "messageeditor".
 */
public class MessageEditorModule extends AdModule {

    public MessageEditorModule(AdListener listener, AdKeys adKeys) {
        super("messageeditor", listener, adKeys);
    }
}
