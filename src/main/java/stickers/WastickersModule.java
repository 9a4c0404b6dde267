package stickers;

import app.ads.AdKeys;
import app.ads.AdModule;

/**
 * Ad module registered under the name "wastickers".
 */
public class WastickersModule extends AdModule {

    public WastickersModule(AdListener listener, AdKeys adKeys) {
        super("wastickers", listener, adKeys);
    }
}
