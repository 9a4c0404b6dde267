/*
 * Lists int identifiers for flag resources as static final constants in a class that cannot be
 * instantiated. Each field is an int, so reading one yields a number to resolve, never the true or
 * false setting itself.
 */
package com.garvalix.reader;

public final class R$bool {
    private R$bool() {
    }

    public static final int use_tablet_interface_by_default = 2131034124;

    public static final int abc_config_actionMenuItemAllCaps = 2131034113;

    public static final int immersive_in_portrait = 2131034118;

    public static final int is_tablet = 2131034120;

    public static final int show_sura_names_translation = 2131034122;

    public static final int show_surat_prefix = 2131034123;

    public static final int abc_action_bar_embed_tabs = 2131034112;

    public static final int mtrl_btn_textappearance_all_caps = 2131034121;
}
