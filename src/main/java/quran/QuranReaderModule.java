package quran;

import app.ads.AdKeys;
import app.ads.AdModule;

/**
 * Ad module registered under the name "quranreader".
 */
public class QuranReaderModule extends AdModule {

    public QuranReaderModule(AdListener listener, AdKeys adKeys) {
        super("quranreader", listener, adKeys);
    }
}
