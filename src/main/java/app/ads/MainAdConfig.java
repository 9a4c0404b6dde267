/*
 * Configures the "main" ad module, passing the listener and an AdKeys made of two config names
 * around two null slots.
 */
package app.ads;

public class MainAdConfig extends AdModule {
    public MainAdConfig(AdModule.AdListener listener) {
        super(
                "main",
                listener,
                new AdKeys(
                    "inters_menu_click_enabled",
                    null,
                        null,
                        "inters_frequency_home"
                )
        );
    }
}
