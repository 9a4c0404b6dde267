package tasbeeh;

import app.ads.AdKeys;
import app.ads.AdModule;

/**
 * Ad module registered under the name "tasbeeh".
 */
public class TasbeehModule extends AdModule {

    public TasbeehModule(AdListener listener, AdKeys adKeys) {
        super("tasbeeh", listener, adKeys);
    }
}
