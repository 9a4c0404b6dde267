package compass;

import app.ads.AdKeys;
import app.ads.AdModule;

/**
 * Ad module registered under the name "compass".
 */
public class CompassModule extends AdModule {

    public CompassModule(AdListener listener, AdKeys adKeys) {
        super("compass", listener, adKeys);
    }
}
