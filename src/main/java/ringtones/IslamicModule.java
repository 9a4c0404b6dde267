package ringtones;

import app.ads.AdKeys;
import app.ads.AdModule;

/**
 * Ad module registered under the name "islamicringtones".
 */
public class IslamicModule extends AdModule {

    public IslamicModule(AdListener listener, AdKeys adKeys) {
        super("islamicringtones", listener, adKeys);
    }
}
