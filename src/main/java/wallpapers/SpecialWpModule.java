package wallpapers;

import app.ads.AdKeys;
import app.ads.AdModule;

/**
 * Ad module registered under the name "specialwp".
 */
public class SpecialWpModule extends AdModule {

    public SpecialWpModule(AdListener listener, AdKeys adKeys) {
        super("specialwp", listener, adKeys);
    }
}
