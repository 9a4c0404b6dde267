/*
 * Holds int ids for three XML resources as compile-time constants; the private constructor blocks
 * instances.
 */
package com.obnevik.muslim.compassapp21.colorcallscreen;

public final class R$xml {
    public static final int com_android_billingclient_phenotype = 0x7f170000;
    public static final int image_picker_provider_paths = 0x7f170003;
    public static final int mym_provider_paths_utils = 0x7f170005;

    private R$xml() {
    }
}
