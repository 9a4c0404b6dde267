/*
 * Holds int ids for string resources, one public static final field per resource name, with the
 * fields sorted by value from 0x7f14004c up to 0x7f14061c. Most fields carry a hex literal, which
 * makes them compile-time constants whose values are copied into any class that reads them. The
 * fields declared without a value are set by the static block at the end. Code that reads those
 * fields gets the value at run time, after this class is initialized. Every value lies in the
 * 0x7f14xxxx range and no two fields share a value.
 */
package com.obnevik.muslim.compassapp21.colorcallscreen;

/**
 * Final with a private constructor, so the class is only a holder of numbers. Because the class
 * name contains a dollar sign, its binary name is the same as that of a member class named string
 * inside a class R of this package, so both cannot exist side by side.
 */
public final class R$string {
    /**
     * The 27 abc_ fields take consecutive values from 0x7f14004c to 0x7f140066. As constant
     * variables, their values are inlined into the code that reads them, so editing a literal here
     * has no effect on other classes until those classes are recompiled.
     */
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
     * Blank final field: it gets its value only in the static block below, as 0x7f140078. It is
     * not a constant variable, so it cannot be used as a switch case label. The eleven
     * admcc_dialpad_ fields run from 0x7f140078 to 0x7f140082 and cover digits 0 and 2 through 9
     * plus pound and star; there is no field for 1.
     */
    public static final int admcc_dialpad_0_letters;
    public static final int admcc_dialpad_2_letters;
    public static final int admcc_dialpad_3_letters;
    public static final int admcc_dialpad_4_letters;
    public static final int admcc_dialpad_5_letters;
    public static final int admcc_dialpad_6_letters;
    public static final int admcc_dialpad_7_letters;
    public static final int admcc_dialpad_8_letters;
    public static final int admcc_dialpad_9_letters;
    public static final int admcc_dialpad_pound_letters;
    public static final int admcc_dialpad_star_letters;
    /**
     * Consecutive pair: androidx_startup is 0x7f1400bb and app_name is 0x7f1400bc.
     */
    public static final int androidx_startup = 0x7f1400bb;
    public static final int app_name = 0x7f1400bc;
    public static final int appbar_scrolling_view_behavior = 0x7f1400bf;
    /**
     * The three backend_ fields hold consecutive ids 0x7f1400d8 to 0x7f1400da, directly followed
     * by bgDetailsFragment at 0x7f1400db.
     */
    public static final int backend_1 = 0x7f1400d8;
    public static final int backend_2 = 0x7f1400d9;
    public static final int backend_3 = 0x7f1400da;
    public static final int bgDetailsFragment = 0x7f1400db;
    public static final int bottom_sheet_behavior = 0x7f1400dc;
    public static final int bottomsheet_action_collapse = 0x7f1400dd;
    public static final int bottomsheet_action_expand = 0x7f1400de;
    public static final int bottomsheet_action_expand_halfway = 0x7f1400df;
    public static final int bottomsheet_drag_handle_clicked = 0x7f1400e0;
    public static final int bottomsheet_drag_handle_content_description = 0x7f1400e1;
    /**
     * Seven consecutive ids from 0x7f1400ea to 0x7f1400f0, ending right below the two call_screen_
     * fields that the static block sets.
     */
    public static final int call_notification_answer_action = 0x7f1400ea;
    public static final int call_notification_answer_video_action = 0x7f1400eb;
    public static final int call_notification_decline_action = 0x7f1400ec;
    public static final int call_notification_hang_up_action = 0x7f1400ed;
    public static final int call_notification_incoming_text = 0x7f1400ee;
    public static final int call_notification_ongoing_text = 0x7f1400ef;
    public static final int call_notification_screening_text = 0x7f1400f0;
    /**
     * Set in the static block to 2132017393 and 2132017394, which are 0x7f1400f1 and 0x7f1400f2.
     * That places them between call_notification_screening_text at 0x7f1400f0 and
     * categoryDetailsFragment at 0x7f1400f7, so the sort order by value still holds.
     */
    public static final int call_screen_cancel;
    public static final int call_screen_set;
    public static final int categoryDetailsFragment = 0x7f1400f7;
    public static final int categoryFragment = 0x7f1400f8;
    /**
     * The seven ccs_ fields are set in the static block to 0x7f1400f9 through 0x7f1400ff. They sit
     * between categoryFragment at 0x7f1400f8 and character_counter_content_description at
     * 0x7f140100.
     */
    public static final int ccs_changed;
    public static final int ccs_status_active;
    public static final int ccs_status_connecting;
    public static final int ccs_status_dialing;
    public static final int ccs_status_disconnected;
    public static final int ccs_status_holding;
    public static final int ccs_status_ringing;
    public static final int character_counter_content_description = 0x7f140100;
    public static final int character_counter_overflowed_content_description = 0x7f140101;
    public static final int character_counter_pattern = 0x7f140102;
    public static final int clear_text_end_icon_content_description = 0x7f140103;
    /**
     * Set in the static block to 2132017412, which is 0x7f140104. That falls after
     * clear_text_end_icon_content_description at 0x7f140103 and before the first common_ field at
     * 0x7f140106.
     */
    public static final int colorCallScreen;
    /**
     * Fifteen consecutive ids from 0x7f140106 to 0x7f140114. The three common_ fields after them
     * continue to 0x7f140117.
     */
    public static final int common_google_play_services_enable_button = 0x7f140106;
    public static final int common_google_play_services_enable_text = 0x7f140107;
    public static final int common_google_play_services_enable_title = 0x7f140108;
    public static final int common_google_play_services_install_button = 0x7f140109;
    public static final int common_google_play_services_install_text = 0x7f14010a;
    public static final int common_google_play_services_install_title = 0x7f14010b;
    public static final int common_google_play_services_notification_channel_name = 0x7f14010c;
    public static final int common_google_play_services_notification_ticker = 0x7f14010d;
    public static final int common_google_play_services_unknown_issue = 0x7f14010e;
    public static final int common_google_play_services_unsupported_text = 0x7f14010f;
    public static final int common_google_play_services_update_button = 0x7f140110;
    public static final int common_google_play_services_update_text = 0x7f140111;
    public static final int common_google_play_services_update_title = 0x7f140112;
    public static final int common_google_play_services_updating_text = 0x7f140113;
    public static final int common_google_play_services_wear_update_text = 0x7f140114;
    public static final int common_open_on_phone = 0x7f140115;
    public static final int common_signin_button_text = 0x7f140116;
    public static final int common_signin_button_text_long = 0x7f140117;
    /**
     * Consecutive pair 0x7f14011f and 0x7f140120.
     */
    public static final int contact_list = 0x7f14011f;
    public static final int contact_select = 0x7f140120;
    public static final int dest_title = 0x7f14014f;
    /**
     * Set in the static block to 2132017499, which is 0x7f14015b. It lies between dest_title at
     * 0x7f14014f and ef_camera at 0x7f14016f.
     */
    public static final int duration_zero;
    /**
     * The 19 ef_ fields take consecutive ids from 0x7f14016f to 0x7f140181.
     */
    public static final int ef_camera = 0x7f14016f;
    public static final int ef_content_desc_folder = 0x7f140170;
    public static final int ef_content_desc_image = 0x7f140171;
    public static final int ef_done = 0x7f140172;
    public static final int ef_error_create_image_file = 0x7f140173;
    public static final int ef_error_no_camera = 0x7f140174;
    public static final int ef_error_null_cursor = 0x7f140175;
    public static final int ef_gif = 0x7f140176;
    public static final int ef_ltitle_permission_denied = 0x7f140177;
    public static final int ef_msg_empty_images = 0x7f140178;
    public static final int ef_msg_limit_images = 0x7f140179;
    public static final int ef_msg_no_camera_permission = 0x7f14017a;
    public static final int ef_msg_no_write_external_permission = 0x7f14017b;
    public static final int ef_ok = 0x7f14017c;
    public static final int ef_permission_write_external_rationale = 0x7f14017d;
    public static final int ef_selected = 0x7f14017e;
    public static final int ef_selected_with_limit = 0x7f14017f;
    public static final int ef_title_folder = 0x7f140180;
    public static final int ef_title_select_image = 0x7f140181;
    /**
     * From here to item_view_role_description the ids are 0x7f140186 through 0x7f1401d5 and are
     * not consecutive; each literal stands on its own.
     */
    public static final int error_a11y_label = 0x7f140186;
    public static final int error_icon_content_description = 0x7f140187;
    public static final int exposed_dropdown_menu_content_description = 0x7f14018d;
    public static final int fab_transformation_scrim_behavior = 0x7f14018e;
    public static final int fab_transformation_sheet_behavior = 0x7f14018f;
    public static final int fcm_fallback_notification_channel_label = 0x7f14019c;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f1401a7;
    public static final int icon_content_description = 0x7f1401cb;
    public static final int import_text = 0x7f1401cd;
    public static final int item_view_role_description = 0x7f1401d5;
    /**
     * Placed by value rather than by name: 0x7f1401d6 follows item_view_role_description at
     * 0x7f1401d5. Moving this declaration would not change its value, because the value is written
     * out explicitly.
     */
    public static final int stringResourceSpare1 = 0x7f1401d6;
    /**
     * The m3_ fields run from 0x7f1401fa to 0x7f140208 without a break.
     */
    public static final int m3_ref_typeface_brand_medium = 0x7f1401fa;
    public static final int m3_ref_typeface_brand_regular = 0x7f1401fb;
    public static final int m3_ref_typeface_plain_medium = 0x7f1401fc;
    public static final int m3_ref_typeface_plain_regular = 0x7f1401fd;
    public static final int m3_sys_motion_easing_emphasized = 0x7f1401fe;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f1401ff;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f140200;
    public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f140201;
    public static final int m3_sys_motion_easing_legacy = 0x7f140202;
    public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f140203;
    public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f140204;
    public static final int m3_sys_motion_easing_linear = 0x7f140205;
    public static final int m3_sys_motion_easing_standard = 0x7f140206;
    public static final int m3_sys_motion_easing_standard_accelerate = 0x7f140207;
    public static final int m3_sys_motion_easing_standard_decelerate = 0x7f140208;
    /**
     * The material_ fields hold consecutive ids from 0x7f140213 to 0x7f140228.
     */
    public static final int material_clock_display_divider = 0x7f140213;
    public static final int material_clock_toggle_content_description = 0x7f140214;
    public static final int material_hour_24h_suffix = 0x7f140215;
    public static final int material_hour_selection = 0x7f140216;
    public static final int material_hour_suffix = 0x7f140217;
    public static final int material_minute_selection = 0x7f140218;
    public static final int material_minute_suffix = 0x7f140219;
    public static final int material_motion_easing_accelerated = 0x7f14021a;
    public static final int material_motion_easing_decelerated = 0x7f14021b;
    public static final int material_motion_easing_emphasized = 0x7f14021c;
    public static final int material_motion_easing_linear = 0x7f14021d;
    public static final int material_motion_easing_standard = 0x7f14021e;
    public static final int material_slider_range_end = 0x7f14021f;
    public static final int material_slider_range_start = 0x7f140220;
    public static final int material_slider_value = 0x7f140221;
    public static final int material_timepicker_am = 0x7f140222;
    public static final int material_timepicker_clock_mode_description = 0x7f140223;
    public static final int material_timepicker_hour = 0x7f140224;
    public static final int material_timepicker_minute = 0x7f140225;
    public static final int material_timepicker_pm = 0x7f140226;
    public static final int material_timepicker_select_time = 0x7f140227;
    public static final int material_timepicker_text_input_mode_description = 0x7f140228;
    /**
     * The 62 mtrl_ fields take consecutive ids from 0x7f140242 to 0x7f14027f.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f140242;
    public static final int mtrl_checkbox_button_icon_path_checked = 0x7f140243;
    public static final int mtrl_checkbox_button_icon_path_group_name = 0x7f140244;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7f140245;
    public static final int mtrl_checkbox_button_icon_path_name = 0x7f140246;
    public static final int mtrl_checkbox_button_path_checked = 0x7f140247;
    public static final int mtrl_checkbox_button_path_group_name = 0x7f140248;
    public static final int mtrl_checkbox_button_path_name = 0x7f140249;
    public static final int mtrl_checkbox_button_path_unchecked = 0x7f14024a;
    public static final int mtrl_checkbox_state_description_checked = 0x7f14024b;
    public static final int mtrl_checkbox_state_description_indeterminate = 0x7f14024c;
    public static final int mtrl_checkbox_state_description_unchecked = 0x7f14024d;
    public static final int mtrl_chip_close_icon_content_description = 0x7f14024e;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f14024f;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f140250;
    public static final int mtrl_picker_a11y_next_month = 0x7f140251;
    public static final int mtrl_picker_a11y_prev_month = 0x7f140252;
    public static final int mtrl_picker_announce_current_range_selection = 0x7f140253;
    public static final int mtrl_picker_announce_current_selection = 0x7f140254;
    public static final int mtrl_picker_announce_current_selection_none = 0x7f140255;
    public static final int mtrl_picker_cancel = 0x7f140256;
    public static final int mtrl_picker_confirm = 0x7f140257;
    public static final int mtrl_picker_date_header_selected = 0x7f140258;
    public static final int mtrl_picker_date_header_title = 0x7f140259;
    public static final int mtrl_picker_date_header_unselected = 0x7f14025a;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f14025b;
    public static final int mtrl_picker_end_date_description = 0x7f14025c;
    public static final int mtrl_picker_invalid_format = 0x7f14025d;
    public static final int mtrl_picker_invalid_format_example = 0x7f14025e;
    public static final int mtrl_picker_invalid_format_use = 0x7f14025f;
    public static final int mtrl_picker_invalid_range = 0x7f140260;
    public static final int mtrl_picker_navigate_to_current_year_description = 0x7f140261;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f140262;
    public static final int mtrl_picker_out_of_range = 0x7f140263;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f140264;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f140265;
    public static final int mtrl_picker_range_header_selected = 0x7f140266;
    public static final int mtrl_picker_range_header_title = 0x7f140267;
    public static final int mtrl_picker_range_header_unselected = 0x7f140268;
    public static final int mtrl_picker_save = 0x7f140269;
    public static final int mtrl_picker_start_date_description = 0x7f14026a;
    public static final int mtrl_picker_text_input_date_hint = 0x7f14026b;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f14026c;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f14026d;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f14026e;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f14026f;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f140270;
    public static final int mtrl_picker_today_description = 0x7f140271;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f140272;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f140273;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f140274;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f140275;
    public static final int mtrl_switch_thumb_group_name = 0x7f140276;
    public static final int mtrl_switch_thumb_path_checked = 0x7f140277;
    public static final int mtrl_switch_thumb_path_morphing = 0x7f140278;
    public static final int mtrl_switch_thumb_path_name = 0x7f140279;
    public static final int mtrl_switch_thumb_path_pressed = 0x7f14027a;
    public static final int mtrl_switch_thumb_path_unchecked = 0x7f14027b;
    public static final int mtrl_switch_track_decoration_path = 0x7f14027c;
    public static final int mtrl_switch_track_path = 0x7f14027d;
    public static final int mtrl_timepicker_cancel = 0x7f14027e;
    public static final int mtrl_timepicker_confirm = 0x7f14027f;
    /**
     * A constant 0x7f140281 that directly precedes the mym_ccs_ block.
     */
    public static final int mym_an_error_occurred_while_loading_google_consent = 0x7f140281;
    /**
     * Two blank finals, set in the static block to 0x7f140282 and 0x7f140283.
     */
    public static final int mym_ccs_intent_not_found;
    public static final int mym_ccs_perm_message;
    /**
     * The only mym_ccs_ field with an inline literal. Its value 0x7f140284 fills the slot between
     * mym_ccs_perm_message at 0x7f140283 and mym_ccs_setting_message at 0x7f140285, both of which
     * are set in the static block.
     */
    public static final int mym_ccs_send_quick_message = 0x7f140284;
    /**
     * Blank final, set in the static block to 0x7f140285.
     */
    public static final int mym_ccs_setting_message;
    /**
     * The two mym_css_btn_ fields are set in the static block to 0x7f140286 and 0x7f140287.
     * mym_css_your_data follows them inline at 0x7f140288.
     */
    public static final int mym_css_btn_continue;
    public static final int mym_css_btn_settings;
    public static final int mym_css_your_data = 0x7f140288;
    public static final int mym_licences = 0x7f140289;
    /**
     * Consecutive ids from 0x7f1402a2 to 0x7f1402a4.
     */
    public static final int mym_popup_rate_feedback = 0x7f1402a2;
    public static final int mym_popup_rate_submit = 0x7f1402a3;
    public static final int mym_popup_rate_thanks = 0x7f1402a4;
    /**
     * The value jumps here from 0x7f1402a4 to 0x7f140438. The values only need to stay distinct
     * and increasing, not contiguous.
     */
    public static final int mym_share_app_chooser = 0x7f140438;
    /**
     * The mym_utils_ fields run from 0x7f140463 to 0x7f140468.
     */
    public static final int mym_utils_choose_photo = 0x7f140463;
    public static final int mym_utils_denied_message = 0x7f140464;
    public static final int mym_utils_denied_title = 0x7f140465;
    public static final int mym_utils_go_to_settings = 0x7f140466;
    public static final int mym_utils_saved_to_gallery = 0x7f140467;
    public static final int mym_utils_saved_to_gallery_error = 0x7f140468;
    /**
     * Four consecutive ids from 0x7f14046c to 0x7f14046f.
     */
    public static final int nav_app_bar_navigate_up_description = 0x7f14046c;
    public static final int nav_app_bar_open_drawer_description = 0x7f14046d;
    public static final int nav_flash = 0x7f14046e;
    public static final int nav_notification = 0x7f14046f;
    /**
     * Placed by value, like stringResourceSpare1: 0x7f14047c lies between nav_notification at
     * 0x7f14046f and password_toggle_content_description at 0x7f140487.
     */
    public static final int stringResourceSpare2 = 0x7f14047c;
    public static final int password_toggle_content_description = 0x7f140487;
    /**
     * The path_password_ fields hold 0x7f140488 to 0x7f14048b.
     */
    public static final int path_password_eye = 0x7f140488;
    public static final int path_password_eye_mask_strike_through = 0x7f140489;
    public static final int path_password_eye_mask_visible = 0x7f14048a;
    public static final int path_password_strike_through = 0x7f14048b;
    /**
     * Set in the static block to 2132018321, which is 0x7f140491. That lies between
     * path_password_strike_through at 0x7f14048b and search_menu_title at 0x7f140516.
     */
    public static final int picture_select;
    /**
     * Four consecutive ids from 0x7f140516 to 0x7f140519.
     */
    public static final int search_menu_title = 0x7f140516;
    public static final int searchbar_scrolling_view_behavior = 0x7f140517;
    public static final int searchview_clear_text_content_description = 0x7f140518;
    public static final int searchview_navigation_content_description = 0x7f140519;
    /**
     * Three consecutive ids from 0x7f14052b to 0x7f14052d.
     */
    public static final int side_sheet_accessibility_pane_title = 0x7f14052b;
    public static final int side_sheet_behavior = 0x7f14052c;
    public static final int status_bar_notification_info_overflow = 0x7f14052d;
    /**
     * The tedpermission_ fields hold 0x7f140571 to 0x7f140573.
     */
    public static final int tedpermission_close = 0x7f140571;
    public static final int tedpermission_confirm = 0x7f140572;
    public static final int tedpermission_setting = 0x7f140573;
    /**
     * The largest value in the class.
     */
    public static final int version = 0x7f14061c;

    static {
        // Each blank final above must be assigned exactly once in this block; leaving one out or
        // assigning it twice fails to compile. The values are decimal. 0x7f140000 equals
        // 2132017152, so 2132017272 − 2132017152 = 120 = 0x78, which gives 0x7f140078. The
        // following ten assignments each add 1, up to 0x7f140082.
        admcc_dialpad_0_letters = 2132017272;
        admcc_dialpad_2_letters = 2132017273;
        admcc_dialpad_3_letters = 2132017274;
        admcc_dialpad_4_letters = 2132017275;
        admcc_dialpad_5_letters = 2132017276;
        admcc_dialpad_6_letters = 2132017277;
        admcc_dialpad_7_letters = 2132017278;
        admcc_dialpad_8_letters = 2132017279;
        admcc_dialpad_9_letters = 2132017280;
        admcc_dialpad_pound_letters = 2132017281;
        admcc_dialpad_star_letters = 2132017282;
        // 2132017393 − 2132017152 = 241 = 0xf1, and the next line is 0xf2.
        call_screen_cancel = 2132017393;
        call_screen_set = 2132017394;
        // 2132017401 − 2132017152 = 249 = 0xf9. The six ccs_status_ lines add 1 each, reaching
        // 0xff.
        ccs_changed = 2132017401;
        ccs_status_active = 2132017402;
        ccs_status_connecting = 2132017403;
        ccs_status_dialing = 2132017404;
        ccs_status_disconnected = 2132017405;
        ccs_status_holding = 2132017406;
        ccs_status_ringing = 2132017407;
        // 2132017412 − 2132017152 = 260 = 0x104.
        colorCallScreen = 2132017412;
        // 2132017499 − 2132017152 = 347 = 0x15b.
        duration_zero = 2132017499;
        // These five values are offsets 642, 643, 645, 646 and 647, which are 0x282, 0x283, 0x285,
        // 0x286 and 0x287. Offset 644, or 0x284, is skipped because mym_ccs_send_quick_message
        // holds it inline.
        mym_ccs_intent_not_found = 2132017794;
        mym_ccs_perm_message = 2132017795;
        mym_ccs_setting_message = 2132017797;
        mym_css_btn_continue = 2132017798;
        mym_css_btn_settings = 2132017799;
        // 2132018321 − 2132017152 = 1169 = 0x491.
        picture_select = 2132018321;
    }

    /**
     * Only code inside this class could call this constructor, and none does, so no instance is
     * ever created.
     */
    private R$string() {
    }
}
