/*
 * Maps each drawable resource name to the int ID that Android lookups such as
 * Resources.getDrawable or ContextCompat.getDrawable take. Every field is a public static final
 * int set from a literal, so the class holds no state, needs no call order and never has an
 * instance. Each ID packs three parts: the package byte 0x7f, the type byte 0x08 that every field
 * here shares, and a 16-bit entry index in the low half. Callers read a constant and hand it to
 * the platform, which resolves it against the packaged resource table at run time.
 */
package com.garvalix.reader;

/**
 * Final, with only a private constructor, so there can be no subclass or instance and the fields
 * are reached through the class name, as in R$drawable.abc_btn_check_material. Each field is a
 * compile-time constant, so Java copies its value into every class that reads it. If a value here
 * is edited, callers built earlier keep the old number until they are rebuilt.
 */
public final class R$drawable {
  /**
   * Worked split of 0x7f080033: package byte 0x7f, type byte 0x08 and entry 0x0033, which is entry
   * 51. As a decimal int the whole ID is 2131230771, the number a debugger or log prints for this
   * field.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080033;
  public static final int abc_action_bar_item_background_material = 0x7f080034;
  public static final int abc_btn_borderless_material = 0x7f080035;
  public static final int abc_btn_check_material = 0x7f080036;
  public static final int abc_btn_check_material_anim = 0x7f080037;
  /**
   * The suffixes 000 and 015 belong to the names only. The two IDs are simply consecutive entries,
   * 0x0038 and 0x0039, so no frame or step number can be read from the ID.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080038;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080039;
  public static final int abc_btn_colored_material = 0x7f08003a;
  public static final int abc_btn_default_mtrl_shape = 0x7f08003b;
  public static final int abc_btn_radio_material = 0x7f08003c;
  public static final int abc_btn_radio_material_anim = 0x7f08003d;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08003e;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08003f;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080040;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080041;
  public static final int abc_cab_background_internal_bg = 0x7f080042;
  public static final int abc_cab_background_top_material = 0x7f080043;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080044;
  public static final int abc_control_background_material = 0x7f080045;
  public static final int abc_dialog_material_background = 0x7f080046;
  public static final int abc_edit_text_material = 0x7f080047;
  public static final int abc_ic_ab_back_material = 0x7f080048;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080049;
  public static final int abc_ic_clear_material = 0x7f08004a;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08004b;
  public static final int abc_ic_go_search_api_material = 0x7f08004c;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08004d;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08004e;
  public static final int abc_ic_menu_overflow_material = 0x7f08004f;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080050;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080051;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080052;
  public static final int abc_ic_search_api_material = 0x7f080053;
  public static final int abc_ic_voice_search_api_material = 0x7f080054;
  public static final int abc_item_background_holo_dark = 0x7f080055;
  public static final int abc_item_background_holo_light = 0x7f080056;
  public static final int abc_list_divider_material = 0x7f080057;
  public static final int abc_list_divider_mtrl_alpha = 0x7f080058;
  public static final int abc_list_focused_holo = 0x7f080059;
  public static final int abc_list_longpressed_holo = 0x7f08005a;
  public static final int abc_list_pressed_holo_dark = 0x7f08005b;
  public static final int abc_list_pressed_holo_light = 0x7f08005c;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f08005d;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f08005e;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f08005f;
  public static final int abc_list_selector_disabled_holo_light = 0x7f080060;
  public static final int abc_list_selector_holo_dark = 0x7f080061;
  public static final int abc_list_selector_holo_light = 0x7f080062;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080063;
  public static final int abc_popup_background_mtrl_mult = 0x7f080064;
  public static final int abc_ratingbar_indicator_material = 0x7f080065;
  public static final int abc_ratingbar_material = 0x7f080066;
  public static final int abc_ratingbar_small_material = 0x7f080067;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080068;
  /**
   * As with the check and radio pairs above, the suffixes 000 and 005 are not reflected in the
   * IDs. The two entries are 0x0069 and 0x006a, adjacent only because the names sort next to each
   * other.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080069;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08006a;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08006b;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f08006c;
  public static final int abc_seekbar_thumb_material = 0x7f08006d;
  public static final int abc_seekbar_tick_mark_material = 0x7f08006e;
  public static final int abc_seekbar_track_material = 0x7f08006f;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080070;
  public static final int abc_spinner_textfield_background_material = 0x7f080071;
  public static final int abc_star_black_48dp = 0x7f080072;
  public static final int abc_star_half_black_48dp = 0x7f080073;
  public static final int abc_switch_thumb_material = 0x7f080074;
  public static final int abc_switch_track_mtrl_alpha = 0x7f080075;
  public static final int abc_tab_indicator_material = 0x7f080076;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080077;
  public static final int abc_text_cursor_material = 0x7f080078;
  public static final int abc_text_select_handle_left_mtrl = 0x7f080079;
  public static final int abc_text_select_handle_middle_mtrl = 0x7f08007a;
  public static final int abc_text_select_handle_right_mtrl = 0x7f08007b;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f08007c;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f08007d;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08007e;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08007f;
  public static final int abc_textfield_search_material = 0x7f080080;
  /**
   * The next field jumps from entry 0x0081 here to 0x0130, a gap of 175. IDs in this class are not
   * dense, so an ID must always come from its named field and never from adding an offset to a
   * neighbour.
   */
  public static final int abc_vector_test = 0x7f080081;
  public static final int avd_hide_password = 0x7f080130;
  public static final int avd_show_password = 0x7f080131;
  /**
   * The four btn_checkbox names take the consecutive entries 0x016a to 0x016d, but the btn_radio
   * group starts at 0x0185. Sharing a prefix does not make IDs adjacent across groups.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f08016a;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08016b;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f08016c;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08016d;
  public static final int btn_radio_off_mtrl = 0x7f080185;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080186;
  public static final int btn_radio_on_mtrl = 0x7f080187;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080188;
  /**
   * Entry 0x019e is 414 in decimal. Each ID stands alone, and the platform attaches no meaning to
   * its distance from any other field.
   */
  public static final int button_rect_normal = 0x7f08019e;
  public static final int circle_white = 0x7f0801a5;
  public static final int common_full_open_on_phone = 0x7f0801a9;
  /**
   * The common_ sign-in button fields run without a gap from entry 0x01aa to 0x01bb, eighteen
   * entries for eighteen names. Each still has to be passed on its own, because the lookup treats
   * neighbouring entries as unrelated.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f0801aa;
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0801ab;
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0801ac;
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0801ad;
  public static final int common_google_signin_btn_icon_disabled = 0x7f0801ae;
  public static final int common_google_signin_btn_icon_light = 0x7f0801af;
  public static final int common_google_signin_btn_icon_light_focused = 0x7f0801b0;
  public static final int common_google_signin_btn_icon_light_normal = 0x7f0801b1;
  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0801b2;
  public static final int common_google_signin_btn_text_dark = 0x7f0801b3;
  public static final int common_google_signin_btn_text_dark_focused = 0x7f0801b4;
  public static final int common_google_signin_btn_text_dark_normal = 0x7f0801b5;
  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0801b6;
  public static final int common_google_signin_btn_text_disabled = 0x7f0801b7;
  public static final int common_google_signin_btn_text_light = 0x7f0801b8;
  public static final int common_google_signin_btn_text_light_focused = 0x7f0801b9;
  public static final int common_google_signin_btn_text_light_normal = 0x7f0801ba;
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f0801bb;
  /**
   * The four design_ fields take entries 0x01d9 to 0x01dc. The next field,
   * design_snackbar_background, sits at 0x01e5, nine entries later, which again shows that a
   * name's prefix does not fix its ID.
   */
  public static final int design_fab_background = 0x7f0801d9;
  public static final int design_ic_visibility = 0x7f0801da;
  public static final int design_ic_visibility_off = 0x7f0801db;
  public static final int design_password_eye = 0x7f0801dc;
  public static final int design_snackbar_background = 0x7f0801e5;
  public static final int dot_background = 0x7f0801ed;
  
  /**
   * The six ef_ fields form an unbroken run from 0x01ee to 0x01f3, that is 494 to 499. The blank
   * lines between them have no effect on the values or on lookup.
   */
  public static final int ef_folder_placeholder = 0x7f0801ee;
  
  public static final int ef_ic_arrow_back = 0x7f0801ef;
  
  public static final int ef_ic_arrow_forward = 0x7f0801f0;
  
  public static final int ef_ic_camera_white = 0x7f0801f1;
  
  public static final int ef_ic_done_white = 0x7f0801f2;
  
  public static final int ef_image_placeholder = 0x7f0801f3;
  /**
   * Entries 0x0203 and 0x0204. Only the number matters to the platform, so the digits at the end
   * of these names have no link to the ID.
   */
  public static final int googleg_disabled_color_18 = 0x7f080203;
  public static final int googleg_standard_color_18 = 0x7f080204;
  /**
   * The ic_ fields do not run in one block: entries go 0x020f, then 0x021c to 0x0221, then 0x0225.
   * Code that loops over icons must list the named fields rather than step through a range.
   */
  public static final int ic_arrow_back_black_24 = 0x7f08020f;
  public static final int ic_call_answer = 0x7f08021c;
  public static final int ic_call_answer_low = 0x7f08021d;
  public static final int ic_call_answer_video = 0x7f08021e;
  public static final int ic_call_answer_video_low = 0x7f08021f;
  public static final int ic_call_decline = 0x7f080220;
  public static final int ic_call_decline_low = 0x7f080221;
  public static final int ic_clear_black_24 = 0x7f080225;
  public static final int ic_clock_black_24dp = 0x7f080226;
  public static final int ic_keyboard_black_24dp = 0x7f080249;
  public static final int ic_m3_chip_check = 0x7f08024f;
  public static final int ic_m3_chip_checked_circle = 0x7f080250;
  public static final int ic_m3_chip_close = 0x7f080251;
  public static final int ic_mtrl_checked_circle = 0x7f080260;
  public static final int ic_mtrl_chip_checked_black = 0x7f080261;
  public static final int ic_mtrl_chip_checked_circle = 0x7f080262;
  public static final int ic_mtrl_chip_close_circle = 0x7f080263;
  public static final int ic_search_black_24 = 0x7f080294;
  /**
   * The m3_ drawables take entries 0x02e0 to 0x02ea, decimal 736 to 746, and the material_ ones
   * that follow take 0x02f2 to 0x02fb, decimal 754 to 763. Both runs stay in alphabetical order of
   * name.
   */
  public static final int m3_appbar_background = 0x7f0802e0;
  public static final int m3_avd_hide_password = 0x7f0802e1;
  public static final int m3_avd_show_password = 0x7f0802e2;
  public static final int m3_password_eye = 0x7f0802e3;
  public static final int m3_popupmenu_background_overlay = 0x7f0802e4;
  public static final int m3_radiobutton_ripple = 0x7f0802e5;
  public static final int m3_selection_control_ripple = 0x7f0802e6;
  public static final int m3_tabs_background = 0x7f0802e7;
  public static final int m3_tabs_line_indicator = 0x7f0802e8;
  public static final int m3_tabs_rounded_line_indicator = 0x7f0802e9;
  public static final int m3_tabs_transparent_background = 0x7f0802ea;
  public static final int material_cursor_drawable = 0x7f0802f2;
  public static final int material_ic_calendar_black_24dp = 0x7f0802f3;
  public static final int material_ic_clear_black_24dp = 0x7f0802f4;
  public static final int material_ic_edit_black_24dp = 0x7f0802f5;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0802f6;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0802f7;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0802f8;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0802f9;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0802fa;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0802fb;
  /**
   * The mtrl_ group is one unbroken run of 37 entries, from 0x0393 to 0x03b7 (915 to 951). Inside
   * it, the order follows the names, not any order of states.
   */
  public static final int mtrl_bottomsheet_drag_handle = 0x7f080393;
  public static final int mtrl_checkbox_button = 0x7f080394;
  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f080395;
  public static final int mtrl_checkbox_button_icon = 0x7f080396;
  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080397;
  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080398;
  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080399;
  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f08039a;
  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f08039b;
  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f08039c;
  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f08039d;
  public static final int mtrl_dialog_background = 0x7f08039e;
  public static final int mtrl_dropdown_arrow = 0x7f08039f;
  public static final int mtrl_ic_arrow_drop_down = 0x7f0803a0;
  public static final int mtrl_ic_arrow_drop_up = 0x7f0803a1;
  public static final int mtrl_ic_cancel = 0x7f0803a2;
  public static final int mtrl_ic_check_mark = 0x7f0803a3;
  public static final int mtrl_ic_checkbox_checked = 0x7f0803a4;
  public static final int mtrl_ic_checkbox_unchecked = 0x7f0803a5;
  public static final int mtrl_ic_error = 0x7f0803a6;
  public static final int mtrl_ic_indeterminate = 0x7f0803a7;
  public static final int mtrl_navigation_bar_item_background = 0x7f0803a8;
  public static final int mtrl_popupmenu_background = 0x7f0803a9;
  public static final int mtrl_popupmenu_background_overlay = 0x7f0803aa;
  /**
   * The ten mtrl_switch_thumb fields are separate resources with entries 0x03ab to 0x03b4. A
   * caller must choose one by name, because nothing in the class combines them or picks one for a
   * state.
   */
  public static final int mtrl_switch_thumb = 0x7f0803ab;
  public static final int mtrl_switch_thumb_checked = 0x7f0803ac;
  public static final int mtrl_switch_thumb_checked_pressed = 0x7f0803ad;
  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f0803ae;
  public static final int mtrl_switch_thumb_pressed = 0x7f0803af;
  public static final int mtrl_switch_thumb_pressed_checked = 0x7f0803b0;
  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f0803b1;
  public static final int mtrl_switch_thumb_unchecked = 0x7f0803b2;
  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f0803b3;
  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f0803b4;
  public static final int mtrl_switch_track = 0x7f0803b5;
  public static final int mtrl_switch_track_decoration = 0x7f0803b6;
  public static final int mtrl_tabs_default_indicator = 0x7f0803b7;
  /**
   * The 43 mym_qr_ fields are a single run from entry 0x0442 to 0x046c, decimal 1090 to 1132. As
   * with every other group, each one is passed to a drawable lookup on its own.
   */
  public static final int mym_qr_bookmark_currentpage = 0x7f080442;
  public static final int mym_qr_border_left = 0x7f080443;
  public static final int mym_qr_border_right = 0x7f080444;
  public static final int mym_qr_download_button_circle = 0x7f080445;
  public static final int mym_qr_header_ripple = 0x7f080446;
  public static final int mym_qr_ic_ab_search = 0x7f080447;
  public static final int mym_qr_ic_accept = 0x7f080448;
  public static final int mym_qr_ic_action_expand = 0x7f080449;
  public static final int mym_qr_ic_action_settings = 0x7f08044a;
  public static final int mym_qr_ic_cancel = 0x7f08044b;
  public static final int mym_qr_ic_copy = 0x7f08044c;
  public static final int mym_qr_ic_day_mode = 0x7f08044d;
  public static final int mym_qr_ic_download = 0x7f08044e;
  public static final int mym_qr_ic_edit = 0x7f08044f;
  public static final int mym_qr_ic_favorite = 0x7f080450;
  public static final int mym_qr_ic_goto_quran = 0x7f080451;
  public static final int mym_qr_ic_link = 0x7f080452;
  public static final int mym_qr_ic_new = 0x7f080453;
  public static final int mym_qr_ic_next = 0x7f080454;
  public static final int mym_qr_ic_night_mode = 0x7f080455;
  public static final int mym_qr_ic_not_favorite = 0x7f080456;
  public static final int mym_qr_ic_notification = 0x7f080457;
  public static final int mym_qr_ic_pause = 0x7f080458;
  public static final int mym_qr_ic_play = 0x7f080459;
  public static final int mym_qr_ic_previous = 0x7f08045a;
  public static final int mym_qr_ic_repeat = 0x7f08045b;
  public static final int mym_qr_ic_share = 0x7f08045c;
  public static final int mym_qr_ic_shortcut_last_page = 0x7f08045d;
  public static final int mym_qr_ic_sort = 0x7f08045e;
  public static final int mym_qr_ic_stop = 0x7f08045f;
  public static final int mym_qr_ic_tag = 0x7f080460;
  public static final int mym_qr_ic_translation = 0x7f080461;
  public static final int mym_qr_ic_translation_left = 0x7f080462;
  public static final int mym_qr_ic_translation_right = 0x7f080463;
  public static final int mym_qr_icon = 0x7f080464;
  public static final int mym_qr_list_header_background = 0x7f080465;
  public static final int mym_qr_night_left_border = 0x7f080466;
  public static final int mym_qr_night_right_border = 0x7f080467;
  public static final int mym_qr_quran_row_background = 0x7f080468;
  public static final int mym_qr_quran_row_ripple = 0x7f080469;
  public static final int mym_qr_sliding_panel_above_shadow = 0x7f08046a;
  public static final int mym_qr_sliding_panel_below_shadow = 0x7f08046b;
  public static final int mym_qr_toolbar_button = 0x7f08046c;
  /**
   * Entry 0x048b is followed by 0x048d, so even neighbouring names one entry apart can have a hole
   * between their IDs.
   */
  public static final int navigation_empty_icon = 0x7f08048b;
  /**
   * Twelve notification fields, from entry 0x048d to 0x0498, end with
   * notify_panel_notification_icon_bg. Their order follows the sorted names.
   */
  public static final int notification_action_background = 0x7f08048d;
  public static final int notification_bg = 0x7f08048e;
  public static final int notification_bg_low = 0x7f08048f;
  public static final int notification_bg_low_normal = 0x7f080490;
  public static final int notification_bg_low_pressed = 0x7f080491;
  public static final int notification_bg_normal = 0x7f080492;
  public static final int notification_bg_normal_pressed = 0x7f080493;
  public static final int notification_icon_background = 0x7f080494;
  public static final int notification_template_icon_bg = 0x7f080495;
  public static final int notification_template_icon_low_bg = 0x7f080496;
  public static final int notification_tile_bg = 0x7f080497;
  public static final int notify_panel_notification_icon_bg = 0x7f080498;
  
  /**
   * Entries 0x04e7 and 0x04e8, decimal 1255 and 1256. Like the pair near the end of the class, the
   * plain and stroke backgrounds are two separate IDs.
   */
  public static final int spring_dot_background = 0x7f0804e7;
  
  public static final int spring_dot_stroke_background = 0x7f0804e8;
  /**
   * An ordinary resource ID like the rest, entry 0x04f3. The class does not mark or handle it in
   * any special way.
   */
  public static final int test_level_drawable = 0x7f0804f3;
  public static final int tooltip_frame_dark = 0x7f0804f4;
  public static final int tooltip_frame_light = 0x7f0804f5;
  
  /**
   * The last two IDs, 0x7f0805bf and 0x7f0805c0, are the largest here. Entry 0x05c0 is 1472, far
   * inside the 0 to 65535 range that a 16-bit entry index can hold.
   */
  public static final int worm_dot_background = 0x7f0805bf;
  
  public static final int worm_dot_stroke_background = 0x7f0805c0;

  /**
   * Private and empty, it exists only to block construction, since every member is static and no
   * state is read or set.
   */
  private R$drawable() {}
}
