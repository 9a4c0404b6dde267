package callscreen;

import app.ads.AdKeys;
import app.ads.AdModule;

/**
 * Ad module registered under the name "ccs".
 */
public class ColorCallScreenModule extends AdModule {

    public ColorCallScreenModule(AdListener listener, AdKeys adKeys) {
        super("ccs", listener, adKeys);
    }
}
