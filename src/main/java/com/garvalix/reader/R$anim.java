/*
 * Holds named int constants, one per animation resource, for other code to pass to a resource
 * lookup in place of a name. The class has no state or behavior: its constructor is private and
 * empty, and every field is a static final int, so callers only ever read the values directly.
 */
package com.garvalix.reader;

public final class R$anim {
    /**
     * Private and empty, so nothing can create an instance and the class serves only as a
     * namespace for its constants.
     */
    private R$anim() {
    }

    /**
     * Each field is static final with a literal initializer, which makes it a compile-time
     * constant that javac copies into any class reading it. Changing a number here without
     * recompiling those readers leaves them holding the old value.
     */
    public static final int mtrl_bottom_sheet_slide_out = 2130772016;

    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771992;

    public static final int nav_default_pop_enter_anim = 2130772024;

    public static final int abc_fade_in = 2130771968;

    public static final int mtrl_card_lowers_interpolator = 2130772017;

    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771993;

    public static final int abc_slide_in_bottom = 2130771974;

    public static final int design_snackbar_out = 2130772001;

    public static final int fragment_fast_out_extra_slow_in = 2130772002;

    public static final int linear_indeterminate_line1_head_interpolator = 2130772003;

    public static final int abc_grow_fade_in_from_bottom = 2130771970;

    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771996;

    public static final int m3_side_sheet_slide_out = 2130772012;

    public static final int abc_popup_enter = 2130771971;

    public static final int abc_slide_out_bottom = 2130771976;

    public static final int design_bottom_sheet_slide_out = 2130771999;

    public static final int m3_motion_fade_exit = 2130772010;

    public static final int nav_default_pop_exit_anim = 2130772025;

    public static final int linear_indeterminate_line2_tail_interpolator = 2130772006;

    public static final int nav_default_exit_anim = 2130772023;

    public static final int m3_bottom_sheet_slide_out = 2130772008;

    public static final int abc_shrink_fade_out_from_bottom = 2130771973;

    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771988;

    public static final int mtrl_bottom_sheet_slide_in = 2130772015;

    public static final int abc_tooltip_exit = 2130771979;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771989;

    public static final int design_bottom_sheet_slide_in = 2130771998;

    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771986;

    public static final int abc_fade_out = 2130771969;

    public static final int abc_slide_in_top = 2130771975;

    public static final int m3_side_sheet_slide_in = 2130772011;

    public static final int abc_popup_exit = 2130771972;

    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771997;

    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771994;

    public static final int design_snackbar_in = 2130772000;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771987;

    public static final int abc_slide_out_top = 2130771977;

    public static final int linear_indeterminate_line1_tail_interpolator = 2130772004;

    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771991;

    public static final int m3_bottom_sheet_slide_in = 2130772007;

    /**
     * The nav_default_* names also appear in R$animator but with different numbers:
     * nav_default_enter_anim is 2130772022 here and 2130837538 there. The enclosing class, not the
     * field name alone, therefore decides which resource is meant.
     */
    public static final int nav_default_enter_anim = 2130772022;

    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771990;

    public static final int m3_motion_fade_enter = 2130772009;

    public static final int linear_indeterminate_line2_head_interpolator = 2130772005;

    public static final int abc_tooltip_enter = 2130771978;
}
