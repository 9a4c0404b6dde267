/*
 * Gives each named string resource a fixed int identifier, so other code can refer to a string by
 * field name instead of a bare number. The class holds only static final int fields and cannot be
 * instantiated, so these values are its only state. Most fields get their value from a constant
 * initializer, while the fourteen fields at the end are blank finals set in the static block
 * further down. Within each of those two groups the values rise in declaration order, and the
 * static-block values fill numbers skipped in the first group.
 */
package com.obnevik.muslim.compassapp21.ringtones;

/**
 * Final with a private constructor and only static members, so it serves purely as a namespace for
 * constants and no instance ever exists.
 */
public final class R$string {
  /**
   * Each field in this run has a constant initializer, so it is a compile-time constant that javac
   * copies into any class referencing it; changing a number here leaves already-compiled callers
   * holding the old value until they are recompiled.
   */
  public static final int abc_action_bar_home_description = 2132017228;

  public static final int abc_action_bar_up_description = 2132017229;

  public static final int abc_action_menu_overflow_description = 2132017230;

  public static final int abc_action_mode_done = 2132017231;

  public static final int abc_activity_chooser_view_see_all = 2132017232;

  public static final int abc_activitychooserview_choose_application = 2132017233;

  public static final int abc_capital_off = 2132017234;

  public static final int abc_capital_on = 2132017235;

  public static final int abc_menu_alt_shortcut_label = 2132017236;

  public static final int abc_menu_ctrl_shortcut_label = 2132017237;

  public static final int abc_menu_delete_shortcut_label = 2132017238;

  public static final int abc_menu_enter_shortcut_label = 2132017239;

  public static final int abc_menu_function_shortcut_label = 2132017240;

  public static final int abc_menu_meta_shortcut_label = 2132017241;

  public static final int abc_menu_shift_shortcut_label = 2132017242;

  public static final int abc_menu_space_shortcut_label = 2132017243;

  public static final int abc_menu_sym_shortcut_label = 2132017244;

  public static final int abc_prepend_shortcut_label = 2132017245;

  public static final int abc_search_hint = 2132017246;

  public static final int abc_searchview_description_clear = 2132017247;

  public static final int abc_searchview_description_query = 2132017248;

  public static final int abc_searchview_description_search = 2132017249;

  public static final int abc_searchview_description_submit = 2132017250;

  public static final int abc_searchview_description_voice = 2132017251;

  public static final int abc_shareactionprovider_share_with = 2132017252;

  public static final int abc_shareactionprovider_share_with_application = 2132017253;

  public static final int abc_toolbar_collapse_description = 2132017254;

  /**
   * The values are not contiguous: abc_toolbar_collapse_description is 2132017254 and this one is
   * 2132017340, a jump of 86, and already_downloaded from the static block takes 2132017338 inside
   * that gap.
   */
  public static final int app_name = 2132017340;

  public static final int appbar_scrolling_view_behavior = 2132017343;

  /**
   * These three values are consecutive, 2132017368 to 2132017370, and the next constant skips
   * 2132017371.
   */
  public static final int backend_1 = 2132017368;

  public static final int backend_2 = 2132017369;

  public static final int backend_3 = 2132017370;

  public static final int bottom_sheet_behavior = 2132017372;

  public static final int bottomsheet_action_collapse = 2132017373;

  public static final int bottomsheet_action_expand = 2132017374;

  public static final int bottomsheet_action_expand_halfway = 2132017375;

  public static final int bottomsheet_drag_handle_clicked = 2132017376;

  public static final int bottomsheet_drag_handle_content_description = 2132017377;

  /**
   * The number just before this one, 2132017378, is taken by btn_favorites in the static block,
   * after bottomsheet_drag_handle_content_description at 2132017377.
   */
  public static final int btn_ringtones = 2132017379;

  public static final int call_notification_answer_action = 2132017386;

  public static final int call_notification_answer_video_action = 2132017387;

  public static final int call_notification_decline_action = 2132017388;

  public static final int call_notification_hang_up_action = 2132017389;

  public static final int call_notification_incoming_text = 2132017390;

  public static final int call_notification_ongoing_text = 2132017391;

  public static final int call_notification_screening_text = 2132017392;

  public static final int character_counter_content_description = 2132017408;

  public static final int character_counter_overflowed_content_description = 2132017409;

  public static final int character_counter_pattern = 2132017410;

  public static final int clear_text_end_icon_content_description = 2132017411;

  public static final int common_google_play_services_enable_button = 2132017414;

  public static final int common_google_play_services_enable_text = 2132017415;

  public static final int common_google_play_services_enable_title = 2132017416;

  public static final int common_google_play_services_install_button = 2132017417;

  public static final int common_google_play_services_install_text = 2132017418;

  public static final int common_google_play_services_install_title = 2132017419;

  public static final int common_google_play_services_notification_channel_name = 2132017420;

  public static final int common_google_play_services_notification_ticker = 2132017421;

  public static final int common_google_play_services_unknown_issue = 2132017422;

  public static final int common_google_play_services_unsupported_text = 2132017423;

  public static final int common_google_play_services_update_button = 2132017424;

  public static final int common_google_play_services_update_text = 2132017425;

  public static final int common_google_play_services_update_title = 2132017426;

  public static final int common_google_play_services_updating_text = 2132017427;

  public static final int common_google_play_services_wear_update_text = 2132017428;

  public static final int common_open_on_phone = 2132017429;

  public static final int common_signin_button_text = 2132017430;

  public static final int common_signin_button_text_long = 2132017431;

  public static final int dest_title = 2132017487;

  /**
   * The following number, 2132017494, belongs to download_finish in the static block, so the two
   * values sit next to each other although the fields are declared far apart.
   */
  public static final int download_error = 2132017493;

  public static final int easy_access_text = 2132017517;

  public static final int ef_camera = 2132017519;

  public static final int ef_content_desc_folder = 2132017520;

  public static final int ef_content_desc_image = 2132017521;

  public static final int ef_done = 2132017522;

  public static final int ef_error_create_image_file = 2132017523;

  public static final int ef_error_no_camera = 2132017524;

  public static final int ef_error_null_cursor = 2132017525;

  public static final int ef_gif = 2132017526;

  public static final int ef_ltitle_permission_denied = 2132017527;

  public static final int ef_msg_empty_images = 2132017528;

  public static final int ef_msg_limit_images = 2132017529;

  public static final int ef_msg_no_camera_permission = 2132017530;

  public static final int ef_msg_no_write_external_permission = 2132017531;

  public static final int ef_ok = 2132017532;

  public static final int ef_permission_write_external_rationale = 2132017533;

  public static final int ef_selected = 2132017534;

  public static final int ef_selected_with_limit = 2132017535;

  public static final int ef_title_folder = 2132017536;

  public static final int ef_title_select_image = 2132017537;

  /**
   * This and error_icon_content_description take 2132017542 and 2132017543, and error_occured and
   * error_set_ringtone fill 2132017544 and 2132017545 from the static block.
   */
  public static final int error_a11y_label = 2132017542;

  public static final int error_icon_content_description = 2132017543;

  public static final int exposed_dropdown_menu_content_description = 2132017549;

  public static final int fab_transformation_scrim_behavior = 2132017550;

  public static final int fab_transformation_sheet_behavior = 2132017551;

  /**
   * The three numbers before this one, 2132017561 to 2132017563, are the favorite_added,
   * favorite_no and favorite_removed values set in the static block.
   */
  public static final int fcm_fallback_notification_channel_label = 2132017564;

  public static final int hide_bottom_view_on_scroll_behavior = 2132017575;

  public static final int hmenu_alarm = 2132017576;

  public static final int hmenu_contact_ringtone = 2132017577;

  public static final int hmenu_download = 2132017578;

  public static final int hmenu_favorite = 2132017579;

  public static final int hmenu_favorite_remove = 2132017580;

  public static final int hmenu_notification = 2132017581;

  public static final int hmenu_ringtone = 2132017582;

  public static final int howto1 = 2132017609;

  public static final int howto2 = 2132017610;

  public static final int icon_content_description = 2132017611;

  public static final int item_view_role_description = 2132017621;

  /**
   * Used as named; its value sits between item_view_role_description at 2132017621 and
   * m3_ref_typeface_brand_medium at 2132017658.
   */
  public static final int stringResource2132017622 = 2132017622;

  public static final int m3_ref_typeface_brand_medium = 2132017658;

  public static final int m3_ref_typeface_brand_regular = 2132017659;

  public static final int m3_ref_typeface_plain_medium = 2132017660;

  public static final int m3_ref_typeface_plain_regular = 2132017661;

  public static final int m3_sys_motion_easing_emphasized = 2132017662;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 2132017663;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 2132017664;

  public static final int m3_sys_motion_easing_emphasized_path_data = 2132017665;

  public static final int m3_sys_motion_easing_legacy = 2132017666;

  public static final int m3_sys_motion_easing_legacy_accelerate = 2132017667;

  public static final int m3_sys_motion_easing_legacy_decelerate = 2132017668;

  public static final int m3_sys_motion_easing_linear = 2132017669;

  public static final int m3_sys_motion_easing_standard = 2132017670;

  public static final int m3_sys_motion_easing_standard_accelerate = 2132017671;

  public static final int m3_sys_motion_easing_standard_decelerate = 2132017672;

  public static final int material_clock_display_divider = 2132017683;

  public static final int material_clock_toggle_content_description = 2132017684;

  public static final int material_hour_24h_suffix = 2132017685;

  public static final int material_hour_selection = 2132017686;

  public static final int material_hour_suffix = 2132017687;

  public static final int material_minute_selection = 2132017688;

  public static final int material_minute_suffix = 2132017689;

  public static final int material_motion_easing_accelerated = 2132017690;

  public static final int material_motion_easing_decelerated = 2132017691;

  public static final int material_motion_easing_emphasized = 2132017692;

  public static final int material_motion_easing_linear = 2132017693;

  public static final int material_motion_easing_standard = 2132017694;

  public static final int material_slider_range_end = 2132017695;

  public static final int material_slider_range_start = 2132017696;

  public static final int material_slider_value = 2132017697;

  public static final int material_timepicker_am = 2132017698;

  public static final int material_timepicker_clock_mode_description = 2132017699;

  public static final int material_timepicker_hour = 2132017700;

  public static final int material_timepicker_minute = 2132017701;

  public static final int material_timepicker_pm = 2132017702;

  public static final int material_timepicker_select_time = 2132017703;

  public static final int material_timepicker_text_input_mode_description = 2132017704;

  public static final int mtrl_badge_numberless_content_description = 2132017730;

  public static final int mtrl_checkbox_button_icon_path_checked = 2132017731;

  public static final int mtrl_checkbox_button_icon_path_group_name = 2132017732;

  public static final int mtrl_checkbox_button_icon_path_indeterminate = 2132017733;

  public static final int mtrl_checkbox_button_icon_path_name = 2132017734;

  public static final int mtrl_checkbox_button_path_checked = 2132017735;

  public static final int mtrl_checkbox_button_path_group_name = 2132017736;

  public static final int mtrl_checkbox_button_path_name = 2132017737;

  public static final int mtrl_checkbox_button_path_unchecked = 2132017738;

  public static final int mtrl_checkbox_state_description_checked = 2132017739;

  public static final int mtrl_checkbox_state_description_indeterminate = 2132017740;

  public static final int mtrl_checkbox_state_description_unchecked = 2132017741;

  public static final int mtrl_chip_close_icon_content_description = 2132017742;

  public static final int mtrl_exceed_max_badge_number_content_description = 2132017743;

  public static final int mtrl_exceed_max_badge_number_suffix = 2132017744;

  public static final int mtrl_picker_a11y_next_month = 2132017745;

  public static final int mtrl_picker_a11y_prev_month = 2132017746;

  public static final int mtrl_picker_announce_current_range_selection = 2132017747;

  public static final int mtrl_picker_announce_current_selection = 2132017748;

  public static final int mtrl_picker_announce_current_selection_none = 2132017749;

  public static final int mtrl_picker_cancel = 2132017750;

  public static final int mtrl_picker_confirm = 2132017751;

  public static final int mtrl_picker_date_header_selected = 2132017752;

  public static final int mtrl_picker_date_header_title = 2132017753;

  public static final int mtrl_picker_date_header_unselected = 2132017754;

  public static final int mtrl_picker_day_of_week_column_header = 2132017755;

  public static final int mtrl_picker_end_date_description = 2132017756;

  public static final int mtrl_picker_invalid_format = 2132017757;

  public static final int mtrl_picker_invalid_format_example = 2132017758;

  public static final int mtrl_picker_invalid_format_use = 2132017759;

  public static final int mtrl_picker_invalid_range = 2132017760;

  public static final int mtrl_picker_navigate_to_current_year_description = 2132017761;

  public static final int mtrl_picker_navigate_to_year_description = 2132017762;

  public static final int mtrl_picker_out_of_range = 2132017763;

  public static final int mtrl_picker_range_header_only_end_selected = 2132017764;

  public static final int mtrl_picker_range_header_only_start_selected = 2132017765;

  public static final int mtrl_picker_range_header_selected = 2132017766;

  public static final int mtrl_picker_range_header_title = 2132017767;

  public static final int mtrl_picker_range_header_unselected = 2132017768;

  public static final int mtrl_picker_save = 2132017769;

  public static final int mtrl_picker_start_date_description = 2132017770;

  public static final int mtrl_picker_text_input_date_hint = 2132017771;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2132017772;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2132017773;

  public static final int mtrl_picker_text_input_day_abbr = 2132017774;

  public static final int mtrl_picker_text_input_month_abbr = 2132017775;

  public static final int mtrl_picker_text_input_year_abbr = 2132017776;

  public static final int mtrl_picker_today_description = 2132017777;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132017778;

  public static final int mtrl_picker_toggle_to_day_selection = 2132017779;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2132017780;

  public static final int mtrl_picker_toggle_to_year_selection = 2132017781;

  public static final int mtrl_switch_thumb_group_name = 2132017782;

  public static final int mtrl_switch_thumb_path_checked = 2132017783;

  public static final int mtrl_switch_thumb_path_morphing = 2132017784;

  public static final int mtrl_switch_thumb_path_name = 2132017785;

  public static final int mtrl_switch_thumb_path_pressed = 2132017786;

  public static final int mtrl_switch_thumb_path_unchecked = 2132017787;

  public static final int mtrl_switch_track_decoration_path = 2132017788;

  public static final int mtrl_switch_track_path = 2132017789;

  public static final int mtrl_timepicker_cancel = 2132017790;

  public static final int mtrl_timepicker_confirm = 2132017791;

  public static final int mym_an_error_occurred_while_loading_google_consent = 2132017793;

  /**
   * From 2132017801 here to 2132018232 on the next field is a jump of 431, the widest gap between
   * neighbouring values in this class.
   */
  public static final int mym_licences = 2132017801;

  public static final int mym_share_app_chooser = 2132018232;

  public static final int mym_utils_choose_photo = 2132018275;

  public static final int mym_utils_denied_message = 2132018276;

  public static final int mym_utils_denied_title = 2132018277;

  public static final int mym_utils_go_to_settings = 2132018278;

  public static final int mym_utils_saved_to_gallery = 2132018279;

  public static final int mym_utils_saved_to_gallery_error = 2132018280;

  public static final int nav_app_bar_navigate_up_description = 2132018284;

  public static final int nav_app_bar_open_drawer_description = 2132018285;

  public static final int nav_notification = 2132018287;

  /**
   * Used as named; its value falls between nav_notification at 2132018287 and
   * password_toggle_content_description at 2132018311.
   */
  public static final int stringResource2132018300 = 2132018300;

  public static final int password_toggle_content_description = 2132018311;

  public static final int path_password_eye = 2132018312;

  public static final int path_password_eye_mask_strike_through = 2132018313;

  public static final int path_password_eye_mask_visible = 2132018314;

  public static final int path_password_strike_through = 2132018315;

  public static final int permission_button_desc_ok = 2132018316;

  public static final int permission_text = 2132018320;

  public static final int search_menu_title = 2132018454;

  public static final int searchbar_scrolling_view_behavior = 2132018455;

  public static final int searchview_clear_text_content_description = 2132018456;

  public static final int searchview_navigation_content_description = 2132018457;

  public static final int settings = 2132018464;

  public static final int share_text1 = 2132018471;

  public static final int share_text2 = 2132018472;

  public static final int share_text3 = 2132018473;

  public static final int share_via = 2132018474;

  public static final int side_sheet_accessibility_pane_title = 2132018475;

  public static final int side_sheet_behavior = 2132018476;

  /**
   * The static block's four succes_ values, 2132018540 to 2132018543, lie between this value and
   * tedpermission_close at 2132018545.
   */
  public static final int status_bar_notification_info_overflow = 2132018477;

  public static final int tedpermission_close = 2132018545;

  public static final int tedpermission_confirm = 2132018546;

  public static final int tedpermission_setting = 2132018547;

  /**
   * This takes 2132018711 and txtSetAs takes 2132018713; txtPlayingRingtone from the static block
   * fills 2132018712 between them.
   */
  public static final int txtIdle = 2132018711;

  public static final int txtSetAs = 2132018713;

  public static final int version = 2132018716;

  /**
   * Declared without an initializer, so Java requires each of these blank finals to be definitely
   * assigned exactly once in the static initializer before the class finishes initializing.
   * Because they are not constant expressions, they cannot serve as switch case labels or
   * annotation values, and every use reads the field from this class at run time.
   */
  public static final int already_downloaded;

  public static final int app_name_duff_qibla_finder;

  public static final int btn_favorites;

  public static final int download_finish;

  public static final int error_occured;

  public static final int error_set_ringtone;

  public static final int favorite_added;

  public static final int favorite_no;

  public static final int favorite_removed;

  public static final int succes_alarm;

  public static final int succes_contact;

  public static final int succes_notification;

  public static final int succes_ringtone;

  public static final int txtPlayingRingtone;

  // Assigned at class init, so these are not compile-time constants.
  static {
    // Runs once, when the class is first initialized; 2132017338 lands in the gap between
    // abc_toolbar_collapse_description at 2132017254 and app_name at 2132017340.
    already_downloaded = 2132017338;
    app_name_duff_qibla_finder = 2132017342;
    btn_favorites = 2132017378;
    // Set to 2132017494, one above download_error at 2132017493.
    download_finish = 2132017494;
    error_occured = 2132017544;
    error_set_ringtone = 2132017545;
    // These three consecutive values, 2132017561 to 2132017563, sit just below
    // fcm_fallback_notification_channel_label at 2132017564.
    favorite_added = 2132017561;
    favorite_no = 2132017562;
    favorite_removed = 2132017563;
    // The four succes_ values run 2132018540 to 2132018543, and tedpermission_close starts at
    // 2132018545, so 2132018544 is held by no field in this class.
    succes_alarm = 2132018540;
    succes_contact = 2132018541;
    succes_notification = 2132018542;
    succes_ringtone = 2132018543;
    // Set to 2132018712, between txtIdle at 2132018711 and txtSetAs at 2132018713.
    txtPlayingRingtone = 2132018712;
  }

  /**
   * Private, so the class cannot be instantiated from outside; all of its members are static.
   */
  private R$string() {}
}
