/*
 * Holds int identifiers for array resources as static final compile-time constants, and its
 * private constructor keeps the class from being instantiated.
 */
package com.garvalix.reader;

public final class R$array {
    private R$array() {
    }

    public static final int sura_names = 2130903051;

    public static final int mym_qr_download_amount_preference = 2130903047;

    public static final int quarter_prefix_array = 2130903049;

    public static final int mym_qr_repeatValues = 2130903048;

    public static final int sura_names_translation = 2130903052;

    public static final int mym_qr_download_amount_preference_values = 2130903046;
}
