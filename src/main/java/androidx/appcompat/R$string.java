/*
 * Holds int constants that name string resources for the appcompat widgets: action bar and action
 * mode text, menu shortcut labels, search view descriptions and share provider captions. Callers
 * pass a constant to an Android resource lookup such as Context.getString to get the localized
 * text. The class has no state and no behavior beyond these fixed values, so the fields can be
 * read in any order.
 */
package androidx.appcompat;

public final class R$string {
    public static final int abc_action_bar_home_description = 0x7f14004c;
    public static final int abc_action_bar_up_description = 0x7f14004d;
    public static final int abc_action_menu_overflow_description = 0x7f14004e;
    public static final int abc_action_mode_done = 0x7f14004f;
    public static final int abc_activity_chooser_view_see_all = 0x7f140050;
    public static final int abc_activitychooserview_choose_application = 0x7f140051;
    public static final int abc_capital_off = 0x7f140052;
    public static final int abc_capital_on = 0x7f140053;
    public static final int abc_menu_alt_shortcut_label = 0x7f140054;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f140055;
    public static final int abc_menu_delete_shortcut_label = 0x7f140056;
    public static final int abc_menu_enter_shortcut_label = 0x7f140057;
    public static final int abc_menu_function_shortcut_label = 0x7f140058;
    public static final int abc_menu_meta_shortcut_label = 0x7f140059;
    public static final int abc_menu_shift_shortcut_label = 0x7f14005a;
    public static final int abc_menu_space_shortcut_label = 0x7f14005b;
    public static final int abc_menu_sym_shortcut_label = 0x7f14005c;
    public static final int abc_prepend_shortcut_label = 0x7f14005d;
    public static final int abc_search_hint = 0x7f14005e;
    public static final int abc_searchview_description_clear = 0x7f14005f;
    public static final int abc_searchview_description_query = 0x7f140060;
    public static final int abc_searchview_description_search = 0x7f140061;
    public static final int abc_searchview_description_submit = 0x7f140062;
    public static final int abc_searchview_description_voice = 0x7f140063;
    public static final int abc_shareactionprovider_share_with = 0x7f140064;
    public static final int abc_shareactionprovider_share_with_application = 0x7f140065;
    public static final int abc_toolbar_collapse_description = 0x7f140066;
    /**
     * Unlike the entries above, which rise by one from each to the next, this value stands apart,
     * so code must use the constant by name and not compute identifiers from neighboring values.
     */
    public static final int search_menu_title = 0x7f140516;

    /**
     * Blocks instantiation, since the class serves only as a namespace for its static constants.
     */
    private R$string() {}
}
