/*
 * Passes the fixed module name "quiz", with the caller's listener and ad keys, to AdModule.
 */
package app.quiz;

import app.ads.AdKeys;
import app.ads.AdModule;

public class QuizModuleInfo extends AdModule {

    public QuizModuleInfo(AdListener listener, AdKeys adkeys) {
        super("quiz", listener, adkeys);
    }

}
