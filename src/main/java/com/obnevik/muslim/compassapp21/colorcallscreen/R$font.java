/*
 * Holds font ids as constants for Android font lookups, nothing else.
 */
package com.obnevik.muslim.compassapp21.colorcallscreen;

public final class R$font {
    public static final int didot_bold = 2131296256;

    public static final int gordita_bold = 2131296258;

    private R$font() {
    }
}
