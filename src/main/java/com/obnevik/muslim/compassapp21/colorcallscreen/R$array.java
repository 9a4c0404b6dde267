package com.obnevik.muslim.compassapp21.colorcallscreen;

/**
 * The type R array.
 */
public final class R$array {

    /**
     * Type byte 0x03 with entry 0x02 gives 0x7f030002.
     */
    public static final int button_colored_views = 0x7f030002;

    private R$array() {
    }
}
