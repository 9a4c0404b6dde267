package com.obnevik.muslim.compassapp21.utils;

public final class R {
  private R() {}

  public static final class anim {
    public static final int abc_fade_in = 2130771968;

    public static final int abc_fade_out = 2130771969;

    public static final int abc_grow_fade_in_from_bottom = 2130771970;

    public static final int abc_popup_enter = 2130771971;

    public static final int abc_popup_exit = 2130771972;

    public static final int abc_shrink_fade_out_from_bottom = 2130771973;

    public static final int abc_slide_in_bottom = 2130771974;

    public static final int abc_slide_in_top = 2130771975;

    public static final int abc_slide_out_bottom = 2130771976;

    public static final int abc_slide_out_top = 2130771977;

    public static final int abc_tooltip_enter = 2130771978;

    public static final int abc_tooltip_exit = 2130771979;

    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771986;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771987;

    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771988;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771989;

    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771990;

    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771991;

    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771992;

    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771993;

    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771994;

    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771995;

    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771996;

    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771997;

    public static final int design_bottom_sheet_slide_in = 2130771998;

    public static final int design_bottom_sheet_slide_out = 2130771999;

    public static final int design_snackbar_in = 2130772000;

    public static final int design_snackbar_out = 2130772001;

    public static final int fragment_fast_out_extra_slow_in = 2130772002;

    public static final int linear_indeterminate_line1_head_interpolator = 2130772003;

    public static final int linear_indeterminate_line1_tail_interpolator = 2130772004;

    public static final int linear_indeterminate_line2_head_interpolator = 2130772005;

    public static final int linear_indeterminate_line2_tail_interpolator = 2130772006;

    public static final int m3_bottom_sheet_slide_in = 2130772007;

    public static final int m3_bottom_sheet_slide_out = 2130772008;

    public static final int m3_motion_fade_enter = 2130772009;

    public static final int m3_motion_fade_exit = 2130772010;

    public static final int m3_side_sheet_slide_in = 2130772011;

    public static final int m3_side_sheet_slide_out = 2130772012;

    public static final int mtrl_bottom_sheet_slide_in = 2130772015;

    public static final int mtrl_bottom_sheet_slide_out = 2130772016;

    public static final int mtrl_card_lowers_interpolator = 2130772017;

    public static final int nav_default_enter_anim = 2130772022;

    public static final int nav_default_exit_anim = 2130772023;

    public static final int nav_default_pop_enter_anim = 2130772024;

    public static final int nav_default_pop_exit_anim = 2130772025;

    private anim() {}
  }

  public static final class animator {
    public static final int design_appbar_state_list_animator = 2130837504;

    public static final int design_fab_hide_motion_spec = 2130837505;

    public static final int design_fab_show_motion_spec = 2130837506;

    public static final int fragment_close_enter = 2130837507;

    public static final int fragment_close_exit = 2130837508;

    public static final int fragment_fade_enter = 2130837509;

    public static final int fragment_fade_exit = 2130837510;

    public static final int fragment_open_enter = 2130837511;

    public static final int fragment_open_exit = 2130837512;

    public static final int m3_appbar_state_list_animator = 2130837513;

    public static final int m3_btn_elevated_btn_state_list_anim = 2130837514;

    public static final int m3_btn_state_list_anim = 2130837515;

    public static final int m3_card_elevated_state_list_anim = 2130837516;

    public static final int m3_card_state_list_anim = 2130837517;

    public static final int m3_chip_state_list_anim = 2130837518;

    public static final int m3_elevated_chip_state_list_anim = 2130837519;

    public static final int m3_extended_fab_change_size_collapse_motion_spec = 2130837520;

    public static final int m3_extended_fab_change_size_expand_motion_spec = 2130837521;

    public static final int m3_extended_fab_hide_motion_spec = 2130837522;

    public static final int m3_extended_fab_show_motion_spec = 2130837523;

    public static final int m3_extended_fab_state_list_animator = 2130837524;

    public static final int mtrl_btn_state_list_anim = 2130837525;

    public static final int mtrl_btn_unelevated_state_list_anim = 2130837526;

    public static final int mtrl_card_state_list_anim = 2130837527;

    public static final int mtrl_chip_state_list_anim = 2130837528;

    public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837529;

    public static final int mtrl_extended_fab_change_size_expand_motion_spec = 2130837530;

    public static final int mtrl_extended_fab_hide_motion_spec = 2130837531;

    public static final int mtrl_extended_fab_show_motion_spec = 2130837532;

    public static final int mtrl_extended_fab_state_list_animator = 2130837533;

    public static final int mtrl_fab_hide_motion_spec = 2130837534;

    public static final int mtrl_fab_show_motion_spec = 2130837535;

    public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837536;

    public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837537;

    public static final int nav_default_enter_anim = 2130837538;

    public static final int nav_default_exit_anim = 2130837539;

    public static final int nav_default_pop_enter_anim = 2130837540;

    public static final int nav_default_pop_exit_anim = 2130837541;

    private animator() {}
  }

  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 2131034112;

    public static final int abc_config_actionMenuItemAllCaps = 2131034113;

    public static final int mtrl_btn_textappearance_all_caps = 2131034121;

    private bool() {}
  }

  public static final class drawable {
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230771;

    public static final int abc_action_bar_item_background_material = 2131230772;

    public static final int abc_btn_borderless_material = 2131230773;

    public static final int abc_btn_check_material = 2131230774;

    public static final int abc_btn_check_material_anim = 2131230775;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230776;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230777;

    public static final int abc_btn_colored_material = 2131230778;

    public static final int abc_btn_default_mtrl_shape = 2131230779;

    public static final int abc_btn_radio_material = 2131230780;

    public static final int abc_btn_radio_material_anim = 2131230781;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230782;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230783;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230784;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230785;

    public static final int abc_cab_background_internal_bg = 2131230786;

    public static final int abc_cab_background_top_material = 2131230787;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230788;

    public static final int abc_control_background_material = 2131230789;

    public static final int abc_dialog_material_background = 2131230790;

    public static final int abc_edit_text_material = 2131230791;

    public static final int abc_ic_ab_back_material = 2131230792;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230793;

    public static final int abc_ic_clear_material = 2131230794;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230795;

    public static final int abc_ic_go_search_api_material = 2131230796;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230797;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230798;

    public static final int abc_ic_menu_overflow_material = 2131230799;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230800;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230801;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230802;

    public static final int abc_ic_search_api_material = 2131230803;

    public static final int abc_ic_voice_search_api_material = 2131230804;

    public static final int abc_item_background_holo_dark = 2131230805;

    public static final int abc_item_background_holo_light = 2131230806;

    public static final int abc_list_divider_material = 2131230807;

    public static final int abc_list_divider_mtrl_alpha = 2131230808;

    public static final int abc_list_focused_holo = 2131230809;

    public static final int abc_list_longpressed_holo = 2131230810;

    public static final int abc_list_pressed_holo_dark = 2131230811;

    public static final int abc_list_pressed_holo_light = 2131230812;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230813;

    public static final int abc_list_selector_background_transition_holo_light = 2131230814;

    public static final int abc_list_selector_disabled_holo_dark = 2131230815;

    public static final int abc_list_selector_disabled_holo_light = 2131230816;

    public static final int abc_list_selector_holo_dark = 2131230817;

    public static final int abc_list_selector_holo_light = 2131230818;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230819;

    public static final int abc_popup_background_mtrl_mult = 2131230820;

    public static final int abc_ratingbar_indicator_material = 2131230821;

    public static final int abc_ratingbar_material = 2131230822;

    public static final int abc_ratingbar_small_material = 2131230823;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230824;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230825;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230826;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230827;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230828;

    public static final int abc_seekbar_thumb_material = 2131230829;

    public static final int abc_seekbar_tick_mark_material = 2131230830;

    public static final int abc_seekbar_track_material = 2131230831;

    public static final int abc_spinner_mtrl_am_alpha = 2131230832;

    public static final int abc_spinner_textfield_background_material = 2131230833;

    public static final int abc_star_black_48dp = 2131230834;

    public static final int abc_star_half_black_48dp = 2131230835;

    public static final int abc_switch_thumb_material = 2131230836;

    public static final int abc_switch_track_mtrl_alpha = 2131230837;

    public static final int abc_tab_indicator_material = 2131230838;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230839;

    public static final int abc_text_cursor_material = 2131230840;

    public static final int abc_text_select_handle_left_mtrl = 2131230841;

    public static final int abc_text_select_handle_middle_mtrl = 2131230842;

    public static final int abc_text_select_handle_right_mtrl = 2131230843;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230844;

    public static final int abc_textfield_default_mtrl_alpha = 2131230845;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230846;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230847;

    public static final int abc_textfield_search_material = 2131230848;

    public static final int abc_vector_test = 2131230849;

    public static final int avd_hide_password = 2131231024;

    public static final int avd_show_password = 2131231025;

    public static final int btn_checkbox_checked_mtrl = 2131231082;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231083;

    public static final int btn_checkbox_unchecked_mtrl = 2131231084;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231085;

    public static final int btn_radio_off_mtrl = 2131231109;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131231110;

    public static final int btn_radio_on_mtrl = 2131231111;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131231112;

    public static final int button_rect_normal = 2131231134;

    public static final int common_full_open_on_phone = 2131231145;

    public static final int common_google_signin_btn_icon_dark = 2131231146;

    public static final int common_google_signin_btn_icon_dark_focused = 2131231147;

    public static final int common_google_signin_btn_icon_dark_normal = 2131231148;

    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231149;

    public static final int common_google_signin_btn_icon_disabled = 2131231150;

    public static final int common_google_signin_btn_icon_light = 2131231151;

    public static final int common_google_signin_btn_icon_light_focused = 2131231152;

    public static final int common_google_signin_btn_icon_light_normal = 2131231153;

    public static final int common_google_signin_btn_icon_light_normal_background = 2131231154;

    public static final int common_google_signin_btn_text_dark = 2131231155;

    public static final int common_google_signin_btn_text_dark_focused = 2131231156;

    public static final int common_google_signin_btn_text_dark_normal = 2131231157;

    public static final int common_google_signin_btn_text_dark_normal_background = 2131231158;

    public static final int common_google_signin_btn_text_disabled = 2131231159;

    public static final int common_google_signin_btn_text_light = 2131231160;

    public static final int common_google_signin_btn_text_light_focused = 2131231161;

    public static final int common_google_signin_btn_text_light_normal = 2131231162;

    public static final int common_google_signin_btn_text_light_normal_background = 2131231163;

    public static final int design_fab_background = 2131231193;

    public static final int design_ic_visibility = 2131231194;

    public static final int design_ic_visibility_off = 2131231195;

    public static final int design_password_eye = 2131231196;

    public static final int design_snackbar_background = 2131231205;

    public static final int ef_folder_placeholder = 2131231214;

    public static final int ef_ic_arrow_back = 2131231215;

    public static final int ef_ic_arrow_forward = 2131231216;

    public static final int ef_ic_camera_white = 2131231217;

    public static final int ef_ic_done_white = 2131231218;

    public static final int ef_image_placeholder = 2131231219;

    public static final int googleg_disabled_color_18 = 2131231235;

    public static final int googleg_standard_color_18 = 2131231236;

    public static final int ic_arrow_back_black_24 = 2131231247;

    public static final int ic_call_answer = 2131231260;

    public static final int ic_call_answer_low = 2131231261;

    public static final int ic_call_answer_video = 2131231262;

    public static final int ic_call_answer_video_low = 2131231263;

    public static final int ic_call_decline = 2131231264;

    public static final int ic_call_decline_low = 2131231265;

    public static final int ic_clear_black_24 = 2131231269;

    public static final int ic_clock_black_24dp = 2131231270;

    public static final int ic_keyboard_black_24dp = 2131231305;

    public static final int ic_m3_chip_check = 2131231311;

    public static final int ic_m3_chip_checked_circle = 2131231312;

    public static final int ic_m3_chip_close = 2131231313;

    public static final int ic_mtrl_checked_circle = 2131231328;

    public static final int ic_mtrl_chip_checked_black = 2131231329;

    public static final int ic_mtrl_chip_checked_circle = 2131231330;

    public static final int ic_mtrl_chip_close_circle = 2131231331;

    public static final int ic_search_black_24 = 2131231380;

    public static final int m3_appbar_background = 2131231456;

    public static final int m3_avd_hide_password = 2131231457;

    public static final int m3_avd_show_password = 2131231458;

    public static final int m3_password_eye = 2131231459;

    public static final int m3_popupmenu_background_overlay = 2131231460;

    public static final int m3_radiobutton_ripple = 2131231461;

    public static final int m3_selection_control_ripple = 2131231462;

    public static final int m3_tabs_background = 2131231463;

    public static final int m3_tabs_line_indicator = 2131231464;

    public static final int m3_tabs_rounded_line_indicator = 2131231465;

    public static final int m3_tabs_transparent_background = 2131231466;

    public static final int material_cursor_drawable = 2131231474;

    public static final int material_ic_calendar_black_24dp = 2131231475;

    public static final int material_ic_clear_black_24dp = 2131231476;

    public static final int material_ic_edit_black_24dp = 2131231477;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231478;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231479;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231480;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231481;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231482;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131231483;

    public static final int mtrl_bottomsheet_drag_handle = 2131231635;

    public static final int mtrl_checkbox_button = 2131231636;

    public static final int mtrl_checkbox_button_checked_unchecked = 2131231637;

    public static final int mtrl_checkbox_button_icon = 2131231638;

    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231639;

    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231640;

    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231641;

    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231642;

    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231643;

    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231644;

    public static final int mtrl_checkbox_button_unchecked_checked = 2131231645;

    public static final int mtrl_dialog_background = 2131231646;

    public static final int mtrl_dropdown_arrow = 2131231647;

    public static final int mtrl_ic_arrow_drop_down = 2131231648;

    public static final int mtrl_ic_arrow_drop_up = 2131231649;

    public static final int mtrl_ic_cancel = 2131231650;

    public static final int mtrl_ic_check_mark = 2131231651;

    public static final int mtrl_ic_checkbox_checked = 2131231652;

    public static final int mtrl_ic_checkbox_unchecked = 2131231653;

    public static final int mtrl_ic_error = 2131231654;

    public static final int mtrl_ic_indeterminate = 2131231655;

    public static final int mtrl_navigation_bar_item_background = 2131231656;

    public static final int mtrl_popupmenu_background = 2131231657;

    public static final int mtrl_popupmenu_background_overlay = 2131231658;

    public static final int mtrl_switch_thumb = 2131231659;

    public static final int mtrl_switch_thumb_checked = 2131231660;

    public static final int mtrl_switch_thumb_checked_pressed = 2131231661;

    public static final int mtrl_switch_thumb_checked_unchecked = 2131231662;

    public static final int mtrl_switch_thumb_pressed = 2131231663;

    public static final int mtrl_switch_thumb_pressed_checked = 2131231664;

    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231665;

    public static final int mtrl_switch_thumb_unchecked = 2131231666;

    public static final int mtrl_switch_thumb_unchecked_checked = 2131231667;

    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231668;

    public static final int mtrl_switch_track = 2131231669;

    public static final int mtrl_switch_track_decoration = 2131231670;

    public static final int mtrl_tabs_default_indicator = 2131231671;

    public static final int navigation_empty_icon = 2131231883;

    public static final int notification_action_background = 2131231885;

    public static final int notification_bg = 2131231886;

    public static final int notification_bg_low = 2131231887;

    public static final int notification_bg_low_normal = 2131231888;

    public static final int notification_bg_low_pressed = 2131231889;

    public static final int notification_bg_normal = 2131231890;

    public static final int notification_bg_normal_pressed = 2131231891;

    public static final int notification_icon_background = 2131231892;

    public static final int notification_template_icon_bg = 2131231893;

    public static final int notification_template_icon_low_bg = 2131231894;

    public static final int notification_tile_bg = 2131231895;

    public static final int notify_panel_notification_icon_bg = 2131231896;

    public static final int test_level_drawable = 2131231987;

    public static final int tooltip_frame_dark = 2131231988;

    public static final int tooltip_frame_light = 2131231989;

    private drawable() {}
  }
}
