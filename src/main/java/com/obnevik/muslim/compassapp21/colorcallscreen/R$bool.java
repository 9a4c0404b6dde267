/*
 * Maps three boolean resource names to int constants that share the upper half 0x7f05, in a class
 * that cannot be instantiated.
 */
package com.obnevik.muslim.compassapp21.colorcallscreen;

/**
 * The type R bool.
 */
public final class R$bool {

    public static final int abc_action_bar_embed_tabs = 0x7f050000;
    public static final int abc_config_actionMenuItemAllCaps = 0x7f050001;
    public static final int mtrl_btn_textappearance_all_caps = 0x7f050009;

    private R$bool() {
    }
}
