/*
 * Maps each drawable name to a fixed int id, so other code can name a drawable by a Java constant
 * instead of a raw number. The class holds 690 public static final int fields and no methods
 * besides a private constructor, so it has no changing state and no call order to respect. Down
 * the file the names run in character order and the values rise with them, from 0x7f080033 to
 * 0x7f0805b4. Names sharing a prefix such as abc_, mtrl_ or tt_ form runs that are mostly gap
 * free, but some values between runs and inside a few runs belong to no field here.
 */
package dormedor.com.amr_adapter_smartad;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated, and every use is a static read such as R$drawable.ad_close. Each field is a
 * constant variable with a literal initializer, so Java copies its value into every class that
 * reads it when that class is built. If a value here changes and a reader is not rebuilt, the
 * reader keeps the old number.
 */
public final class R$drawable {
  /**
   * The abc_ run starts here at 0x7f080033 and ends at abc_vector_test, 0x7f080081. 0x81 minus
   * 0x33 is 0x4e, or 78, and adding one gives 79 values for 79 fields, so this run has no gaps.
   * Every value in the table shares the high part 0x7f08 and differs only in the low bits.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080033;

  /**
   * Values must stay distinct across the whole class. A switch that uses two of these constants as
   * case labels only compiles while their values differ, and any code that maps an id back to a
   * name would give ambiguous answers if two fields held the same int.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080034;

  public static final int abc_btn_borderless_material = 0x7f080035;

  public static final int abc_btn_check_material = 0x7f080036;

  /**
   * When one name is a prefix of another, the shorter name sorts first and takes the lower value.
   * abc_btn_check_material is 0x7f080036 and abc_btn_check_material_anim follows at 0x7f080037.
   */
  public static final int abc_btn_check_material_anim = 0x7f080037;

  /**
   * The frame suffixes are zero padded to the same width, so character order and numeric order
   * agree. _000 sorts before _015, and the values follow as 0x7f080038 and 0x7f080039.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080038;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080039;

  public static final int abc_btn_colored_material = 0x7f08003a;

  public static final int abc_btn_default_mtrl_shape = 0x7f08003b;

  public static final int abc_btn_radio_material = 0x7f08003c;

  public static final int abc_btn_radio_material_anim = 0x7f08003d;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08003e;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08003f;

  /**
   * The same padding applies here with five digits: _00001 gets 0x7f080040 and _00012 gets
   * 0x7f080041. Without padding, a suffix such as _12 would sort before _2 and the values would
   * follow that string order instead.
   */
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

  /**
   * The holo pairs list _dark before _light because 'd' sorts below 'l'. So
   * abc_item_background_holo_dark is 0x7f080055 and the light variant is one higher at 0x7f080056,
   * and the same dark-then-light step repeats in the list_pressed,
   * list_selector_background_transition, list_selector_disabled and list_selector pairs below.
   */
  public static final int abc_item_background_holo_dark = 0x7f080055;

  public static final int abc_item_background_holo_light = 0x7f080056;

  public static final int abc_list_divider_material = 0x7f080057;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080058;

  public static final int abc_list_focused_holo = 0x7f080059;

  public static final int abc_list_longpressed_holo = 0x7f08005a;

  public static final int abc_list_pressed_holo_dark = 0x7f08005b;

  public static final int abc_list_pressed_holo_light = 0x7f08005c;

  /**
   * The longest abc_ names sort only by their characters, not by length.
   * abc_list_selector_background_transition_holo_dark lands at 0x7f08005d, before
   * abc_list_selector_disabled_holo_dark at 0x7f08005f, because 'b' sorts below 'd' where the
   * names first differ.
   */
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

  /**
   * '_' is character 95 and 'f' is 102, so every abc_text_ name sorts before every abc_textfield_
   * name. The cursor is 0x7f080078, the three select handles take 0x7f080079 to 0x7f08007b, and
   * the textfield entries start at 0x7f08007c.
   */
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
   * This is the last abc_ value, 0x7f080081. The next field, ad_button, is 0x7f080083, so
   * 0x7f080082 is named by no field in this class. Because of such gaps, a value here cannot be
   * worked out as the first value plus the field's position in the file.
   */
  public static final int abc_vector_test = 0x7f080081;

  /**
   * The ad_ run has gaps. ad_button is 0x7f080083 but ad_button_full is 0x7f080086, so 0x84 and
   * 0x85 are skipped, and ad_close at 0x7f080089 is followed by ad_close_black at 0x7f08008b,
   * skipping 0x8a. A loop that steps through consecutive ids would reach values that no field here
   * names.
   */
  public static final int ad_button = 0x7f080083;

  public static final int ad_button_full = 0x7f080086;

  public static final int ad_button_tk = 0x7f080087;

  public static final int ad_circle = 0x7f080088;

  public static final int ad_close = 0x7f080089;

  public static final int ad_close_black = 0x7f08008b;

  /**
   * ad_close, ad_close_black and ad_close_timer keep prefix order: the bare name first, then the
   * two longer names by their next letter, 'b' before 't'.
   */
  public static final int ad_close_timer = 0x7f08008c;

  public static final int ad_flurry_starburst = 0x7f08008d;

  public static final int ad_image_back = 0x7f08008e;

  public static final int ad_mopub_daa = 0x7f08008f;

  public static final int ad_privacy_default_icon = 0x7f080090;

  public static final int ad_sound_off = 0x7f080091;

  public static final int ad_sound_on = 0x7f080092;

  public static final int ad_test_suite_back = 0x7f080093;

  public static final int ad_waterfall_circle = 0x7f080094;

  /**
   * The admob_ pair comes after every ad_ name because the fourth character decides: '_' (95)
   * sorts below 'm' (109). So ad_waterfall_circle is 0x7f080094 and
   * admob_close_button_black_circle_white_cross follows at 0x7f080095.
   */
  public static final int admob_close_button_black_circle_white_cross = 0x7f080095;

  public static final int admob_close_button_white_circle_black_cross = 0x7f080096;

  /**
   * The al_exo_ block runs without gaps from 0x7f080098 to 0x7f0800c3, 44 fields, in three
   * sub-runs: the controls_ names take 0x98 to 0xa5 (14 fields), the notification_ names 0xa6 to
   * 0xad (8), and the styled_controls_ names 0xae to 0xc3 (22).
   */
  public static final int al_exo_controls_fastforward = 0x7f080098;

  public static final int al_exo_controls_fullscreen_enter = 0x7f080099;

  public static final int al_exo_controls_fullscreen_exit = 0x7f08009a;

  public static final int al_exo_controls_next = 0x7f08009b;

  public static final int al_exo_controls_pause = 0x7f08009c;

  public static final int al_exo_controls_play = 0x7f08009d;

  public static final int al_exo_controls_previous = 0x7f08009e;

  public static final int al_exo_controls_repeat_all = 0x7f08009f;

  public static final int al_exo_controls_repeat_off = 0x7f0800a0;

  public static final int al_exo_controls_repeat_one = 0x7f0800a1;

  public static final int al_exo_controls_rewind = 0x7f0800a2;

  public static final int al_exo_controls_shuffle_off = 0x7f0800a3;

  public static final int al_exo_controls_shuffle_on = 0x7f0800a4;

  public static final int al_exo_controls_vr = 0x7f0800a5;

  /**
   * Although this sub-run follows the controls_ entries in the file, its values continue the same
   * sequence rather than restarting. al_exo_notification_fastforward is 0x7f0800a6, exactly one
   * above al_exo_controls_vr at 0x7f0800a5.
   */
  public static final int al_exo_notification_fastforward = 0x7f0800a6;

  public static final int al_exo_notification_next = 0x7f0800a7;

  public static final int al_exo_notification_pause = 0x7f0800a8;

  public static final int al_exo_notification_play = 0x7f0800a9;

  public static final int al_exo_notification_previous = 0x7f0800aa;

  public static final int al_exo_notification_rewind = 0x7f0800ab;

  public static final int al_exo_notification_small_icon = 0x7f0800ac;

  public static final int al_exo_notification_stop = 0x7f0800ad;

  /**
   * The styled_controls_ names reuse many suffixes from the controls_ names above, such as _play,
   * _pause and _vr. They are still separate fields with separate values, for example
   * al_exo_controls_play is 0x7f08009d and al_exo_styled_controls_play is 0x7f0800b7, so swapping
   * one for the other picks a different drawable.
   */
  public static final int al_exo_styled_controls_audiotrack = 0x7f0800ae;

  public static final int al_exo_styled_controls_check = 0x7f0800af;

  public static final int al_exo_styled_controls_fastforward = 0x7f0800b0;

  public static final int al_exo_styled_controls_fullscreen_enter = 0x7f0800b1;

  public static final int al_exo_styled_controls_fullscreen_exit = 0x7f0800b2;

  public static final int al_exo_styled_controls_next = 0x7f0800b3;

  public static final int al_exo_styled_controls_overflow_hide = 0x7f0800b4;

  public static final int al_exo_styled_controls_overflow_show = 0x7f0800b5;

  public static final int al_exo_styled_controls_pause = 0x7f0800b6;

  public static final int al_exo_styled_controls_play = 0x7f0800b7;

  public static final int al_exo_styled_controls_previous = 0x7f0800b8;

  public static final int al_exo_styled_controls_repeat_all = 0x7f0800b9;

  public static final int al_exo_styled_controls_repeat_off = 0x7f0800ba;

  public static final int al_exo_styled_controls_repeat_one = 0x7f0800bb;

  public static final int al_exo_styled_controls_rewind = 0x7f0800bc;

  public static final int al_exo_styled_controls_settings = 0x7f0800bd;

  public static final int al_exo_styled_controls_shuffle_off = 0x7f0800be;

  public static final int al_exo_styled_controls_shuffle_on = 0x7f0800bf;

  public static final int al_exo_styled_controls_speed = 0x7f0800c0;

  public static final int al_exo_styled_controls_subtitle_off = 0x7f0800c1;

  public static final int al_exo_styled_controls_subtitle_on = 0x7f0800c2;

  public static final int al_exo_styled_controls_vr = 0x7f0800c3;

  /**
   * This applovin_ run holds 84 fields from 0x7f0800d9 to 0x7f08012c, and 0x12c minus 0xd9 plus
   * one is also 84, so it has no gaps. Before it, 0x7f0800c4 through 0x7f0800d8, 21 values, are
   * named by no field here.
   */
  public static final int applovin_creative_debugger_report_ad_rounded_button = 0x7f0800d9;

  public static final int applovin_exo_edit_mode_logo = 0x7f0800da;

  public static final int applovin_exo_ic_audiotrack = 0x7f0800db;

  public static final int applovin_exo_ic_check = 0x7f0800dc;

  public static final int applovin_exo_ic_chevron_left = 0x7f0800dd;

  public static final int applovin_exo_ic_chevron_right = 0x7f0800de;

  public static final int applovin_exo_ic_default_album_image = 0x7f0800df;

  public static final int applovin_exo_ic_forward = 0x7f0800e0;

  public static final int applovin_exo_ic_fullscreen_enter = 0x7f0800e1;

  public static final int applovin_exo_ic_fullscreen_exit = 0x7f0800e2;

  public static final int applovin_exo_ic_pause_circle_filled = 0x7f0800e3;

  public static final int applovin_exo_ic_play_circle_filled = 0x7f0800e4;

  public static final int applovin_exo_ic_rewind = 0x7f0800e5;

  public static final int applovin_exo_ic_settings = 0x7f0800e6;

  public static final int applovin_exo_ic_skip_next = 0x7f0800e7;

  public static final int applovin_exo_ic_skip_previous = 0x7f0800e8;

  public static final int applovin_exo_ic_speed = 0x7f0800e9;

  public static final int applovin_exo_ic_subtitle_off = 0x7f0800ea;

  public static final int applovin_exo_ic_subtitle_on = 0x7f0800eb;

  /**
   * Every applovin_exo_icon_ name sorts after every applovin_exo_ic_ name because '_' sorts below
   * 'o'. So applovin_exo_ic_subtitle_on is 0x7f0800eb and applovin_exo_icon_circular_play follows
   * at 0x7f0800ec.
   */
  public static final int applovin_exo_icon_circular_play = 0x7f0800ec;

  public static final int applovin_exo_icon_fastforward = 0x7f0800ed;

  public static final int applovin_exo_icon_fullscreen_enter = 0x7f0800ee;

  public static final int applovin_exo_icon_fullscreen_exit = 0x7f0800ef;

  public static final int applovin_exo_icon_next = 0x7f0800f0;

  public static final int applovin_exo_icon_pause = 0x7f0800f1;

  public static final int applovin_exo_icon_play = 0x7f0800f2;

  public static final int applovin_exo_icon_previous = 0x7f0800f3;

  public static final int applovin_exo_icon_repeat_all = 0x7f0800f4;

  public static final int applovin_exo_icon_repeat_off = 0x7f0800f5;

  public static final int applovin_exo_icon_repeat_one = 0x7f0800f6;

  public static final int applovin_exo_icon_rewind = 0x7f0800f7;

  public static final int applovin_exo_icon_shuffle_off = 0x7f0800f8;

  public static final int applovin_exo_icon_shuffle_on = 0x7f0800f9;

  public static final int applovin_exo_icon_stop = 0x7f0800fa;

  public static final int applovin_exo_icon_vr = 0x7f0800fb;

  public static final int applovin_exo_rounded_rectangle = 0x7f0800fc;

  public static final int applovin_ic_baseline_add_circle_outline = 0x7f0800fd;

  public static final int applovin_ic_check_mark_bordered = 0x7f0800fe;

  public static final int applovin_ic_check_mark_borderless = 0x7f0800ff;

  public static final int applovin_ic_disclosure_arrow = 0x7f080100;

  /**
   * The applovin_ic_mediation_ names form a contiguous run of 28 values, 0x7f080101 to 0x7f08011c,
   * ordered purely by the text after the prefix. applovin_ic_mediation_placeholder therefore sits
   * at 0x7f080116, between the _pangle and _smaato entries, only because of its spelling.
   */
  public static final int applovin_ic_mediation_adcolony = 0x7f080101;

  public static final int applovin_ic_mediation_admob = 0x7f080102;

  public static final int applovin_ic_mediation_amazon_marketplace = 0x7f080103;

  public static final int applovin_ic_mediation_applovin = 0x7f080104;

  public static final int applovin_ic_mediation_bidmachine = 0x7f080105;

  public static final int applovin_ic_mediation_chartboost = 0x7f080106;

  public static final int applovin_ic_mediation_criteo = 0x7f080107;

  public static final int applovin_ic_mediation_facebook = 0x7f080108;

  public static final int applovin_ic_mediation_fyber = 0x7f080109;

  public static final int applovin_ic_mediation_google_ad_manager = 0x7f08010a;

  public static final int applovin_ic_mediation_hyprmx = 0x7f08010b;

  public static final int applovin_ic_mediation_inmobi = 0x7f08010c;

  public static final int applovin_ic_mediation_ironsource = 0x7f08010d;

  public static final int applovin_ic_mediation_line = 0x7f08010e;

  public static final int applovin_ic_mediation_maio = 0x7f08010f;

  public static final int applovin_ic_mediation_mintegral = 0x7f080110;

  public static final int applovin_ic_mediation_mobilefuse = 0x7f080111;

  public static final int applovin_ic_mediation_mytarget = 0x7f080112;

  public static final int applovin_ic_mediation_nend = 0x7f080113;

  public static final int applovin_ic_mediation_ogury_presage = 0x7f080114;

  public static final int applovin_ic_mediation_pangle = 0x7f080115;

  public static final int applovin_ic_mediation_placeholder = 0x7f080116;

  public static final int applovin_ic_mediation_smaato = 0x7f080117;

  public static final int applovin_ic_mediation_tiktok = 0x7f080118;

  public static final int applovin_ic_mediation_unity = 0x7f080119;

  public static final int applovin_ic_mediation_verve = 0x7f08011a;

  public static final int applovin_ic_mediation_vungle = 0x7f08011b;

  public static final int applovin_ic_mediation_yandex = 0x7f08011c;

  public static final int applovin_ic_mute_to_unmute = 0x7f08011d;

  public static final int applovin_ic_pause_icon = 0x7f08011e;

  public static final int applovin_ic_play_icon = 0x7f08011f;

  public static final int applovin_ic_privacy_icon = 0x7f080120;

  public static final int applovin_ic_privacy_icon_layered_list = 0x7f080121;

  public static final int applovin_ic_replay_icon = 0x7f080122;

  public static final int applovin_ic_unmute_to_mute = 0x7f080123;

  public static final int applovin_ic_warning = 0x7f080124;

  public static final int applovin_ic_warning_outline = 0x7f080125;

  public static final int applovin_ic_white_small = 0x7f080126;

  public static final int applovin_ic_x_mark = 0x7f080127;

  /**
   * The two applovin_mediation_debugger_ names come after applovin_ic_x_mark (0x7f080127) rather
   * than next to the mediation icons. The comparison is on the characters after applovin_, and
   * "ic" sorts before "me".
   */
  public static final int applovin_mediation_debugger_switch_thumb = 0x7f080128;

  public static final int applovin_mediation_debugger_switch_track = 0x7f080129;

  public static final int applovin_rounded_black_background = 0x7f08012a;

  public static final int applovin_rounded_button = 0x7f08012b;

  public static final int applovin_rounded_text_view_border = 0x7f08012c;

  /**
   * Only two avd_ values appear, 0x7f080130 and 0x7f080131. The three values between the last
   * applovin_ entry and these, 0x12d to 0x12f, are named by no field here.
   */
  public static final int avd_hide_password = 0x7f080130;

  public static final int avd_show_password = 0x7f080131;

  /**
   * The btn_checkbox_ four take 0x7f08016a to 0x7f08016d, and the btn_radio_ four start at
   * 0x7f080185. 0x184 minus 0x16e plus one gives 23 values between the two runs that no field here
   * names.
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
   * circular_shape stands alone at 0x7f0801a6, with 0x1a7 and 0x1a8 unnamed before
   * common_full_open_on_phone at 0x7f0801a9.
   */
  public static final int circular_shape = 0x7f0801a6;

  /**
   * The common_ run is contiguous from 0x7f0801a9 to 0x7f0801bb, 19 fields.
   * common_full_open_on_phone comes first because 'f' sorts below 'g' in common_google_.
   */
  public static final int common_full_open_on_phone = 0x7f0801a9;

  public static final int common_google_signin_btn_icon_dark = 0x7f0801aa;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0801ab;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0801ac;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0801ad;

  public static final int common_google_signin_btn_icon_disabled = 0x7f0801ae;

  public static final int common_google_signin_btn_icon_light = 0x7f0801af;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f0801b0;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f0801b1;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0801b2;

  /**
   * The btn_text_ names all follow the btn_icon_ names, since "te" sorts after "ic". Within each
   * half the dark entries come before disabled, and disabled before light, by their first letters.
   */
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
   * design_fab_background through design_password_eye fill 0x7f0801d9 to 0x7f0801dc, but
   * design_snackbar_background jumps to 0x7f0801e5. A gap inside one prefix gives no sign that a
   * field is missing, since this class never lists every value in its range.
   */
  public static final int design_fab_background = 0x7f0801d9;

  public static final int design_ic_visibility = 0x7f0801da;

  public static final int design_ic_visibility_off = 0x7f0801db;

  public static final int design_password_eye = 0x7f0801dc;

  public static final int design_snackbar_background = 0x7f0801e5;

  /**
   * googleg_disabled_color_18 and googleg_standard_color_18 are adjacent values, 0x7f080203 and
   * 0x7f080204, ordered by 'd' before 's'.
   */
  public static final int googleg_disabled_color_18 = 0x7f080203;

  public static final int googleg_standard_color_18 = 0x7f080204;

  /**
   * The ic_ entries are spread thinly from 0x7f08020f to 0x7f080294. For example,
   * ic_mtrl_chip_close_circle is 0x7f080263 and ic_search_black_24 is 0x7f080294, leaving 0x264 to
   * 0x293, 48 values, without a field here.
   */
  public static final int ic_arrow_back_black_24 = 0x7f08020f;

  public static final int ic_arrow_down_24dp = 0x7f080210;

  public static final int ic_clear_black_24 = 0x7f080225;

  public static final int ic_clock_black_24dp = 0x7f080226;

  public static final int ic_close = 0x7f080227;

  public static final int ic_fullscreen = 0x7f08023a;

  public static final int ic_fullscreen_exit = 0x7f08023b;

  public static final int ic_keyboard_black_24dp = 0x7f080249;

  /**
   * The three ic_m3_ names come before ic_more_vert_white_24dp, which comes before the ic_mtrl_
   * names, because after "ic_m" the digit '3' sorts below 'o', and 'o' sorts below 't'.
   */
  public static final int ic_m3_chip_check = 0x7f08024f;

  public static final int ic_m3_chip_checked_circle = 0x7f080250;

  public static final int ic_m3_chip_close = 0x7f080251;

  public static final int ic_more_vert_white_24dp = 0x7f08025f;

  public static final int ic_mtrl_checked_circle = 0x7f080260;

  public static final int ic_mtrl_chip_checked_black = 0x7f080261;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080262;

  public static final int ic_mtrl_chip_close_circle = 0x7f080263;

  public static final int ic_search_black_24 = 0x7f080294;

  /**
   * The m3_ run is contiguous from 0x7f0802e0 to 0x7f0802ea, 11 fields. It sorts before material_
   * because the digit '3' is below every letter.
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

  /**
   * The material_ run fills 0x7f0802f2 to 0x7f0802fb, 10 fields, and ends directly before the
   * mbridge_ run at 0x7f0802fc, with no unnamed value between them.
   */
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
   * The mbridge_ run is the longest unbroken block: 148 fields from 0x7f0802fc to 0x7f08038f.
   * 0x38f minus 0x2fc is 147, plus one is 148, which matches the field count, so every value in
   * that span is named here.
   */
  public static final int mbridge_banner_close = 0x7f0802fc;

  public static final int mbridge_bottom_media_control = 0x7f0802fd;

  public static final int mbridge_cm_alertview_bg = 0x7f0802fe;

  public static final int mbridge_cm_alertview_cancel_bg = 0x7f0802ff;

  public static final int mbridge_cm_alertview_cancel_bg_nor = 0x7f080300;

  public static final int mbridge_cm_alertview_cancel_bg_pressed = 0x7f080301;

  public static final int mbridge_cm_alertview_confirm_bg = 0x7f080302;

  public static final int mbridge_cm_alertview_confirm_bg_nor = 0x7f080303;

  public static final int mbridge_cm_alertview_confirm_bg_pressed = 0x7f080304;

  public static final int mbridge_cm_backward = 0x7f080305;

  public static final int mbridge_cm_backward_disabled = 0x7f080306;

  public static final int mbridge_cm_backward_nor = 0x7f080307;

  public static final int mbridge_cm_backward_selected = 0x7f080308;

  public static final int mbridge_cm_btn_shake = 0x7f080309;

  public static final int mbridge_cm_circle_50black = 0x7f08030a;

  public static final int mbridge_cm_end_animation = 0x7f08030b;

  public static final int mbridge_cm_exits = 0x7f08030c;

  public static final int mbridge_cm_exits_nor = 0x7f08030d;

  public static final int mbridge_cm_exits_selected = 0x7f08030e;

  public static final int mbridge_cm_feedback_btn_bg = 0x7f08030f;

  public static final int mbridge_cm_feedback_choice_btn_bg = 0x7f080310;

  public static final int mbridge_cm_feedback_choice_btn_bg_nor = 0x7f080311;

  public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 0x7f080312;

  public static final int mbridge_cm_feedback_dialog_view_bg = 0x7f080313;

  public static final int mbridge_cm_feedback_dialog_view_btn_bg = 0x7f080314;

  public static final int mbridge_cm_forward = 0x7f080315;

  public static final int mbridge_cm_forward_disabled = 0x7f080316;

  public static final int mbridge_cm_forward_nor = 0x7f080317;

  public static final int mbridge_cm_forward_selected = 0x7f080318;

  public static final int mbridge_cm_head = 0x7f080319;

  public static final int mbridge_cm_highlight = 0x7f08031a;

  public static final int mbridge_cm_progress = 0x7f08031b;

  public static final int mbridge_cm_progress_drawable = 0x7f08031c;

  public static final int mbridge_cm_progress_icon = 0x7f08031d;

  public static final int mbridge_cm_refresh = 0x7f08031e;

  public static final int mbridge_cm_refresh_nor = 0x7f08031f;

  public static final int mbridge_cm_refresh_selected = 0x7f080320;

  public static final int mbridge_cm_tail = 0x7f080321;

  public static final int mbridge_demo_star_nor = 0x7f080322;

  public static final int mbridge_demo_star_sel = 0x7f080323;

  /**
   * These two names differ in the letters "dia" and "dil" and must be written exactly as they
   * stand. In character order 'a' sorts below 'l', so the ..._dialog_star_sel field gets
   * 0x7f080324 and the ..._dilaog_star_nor field gets 0x7f080325.
   */
  public static final int mbridge_download_message_dialog_star_sel = 0x7f080324;

  public static final int mbridge_download_message_dilaog_star_nor = 0x7f080325;

  public static final int mbridge_finger_media_control = 0x7f080326;

  public static final int mbridge_icon_click_circle = 0x7f080327;

  public static final int mbridge_icon_click_hand = 0x7f080328;

  public static final int mbridge_icon_play_bg = 0x7f080329;

  public static final int mbridge_native_advanced_close_icon = 0x7f08032a;

  public static final int mbridge_native_bg_loading_camera = 0x7f08032b;

  /**
   * mbridge_nativex_close at 0x7f08032c follows mbridge_native_bg_loading_camera at 0x7f08032b
   * because '_' sorts below 'x' at the point where "native_" and "nativex" differ.
   */
  public static final int mbridge_nativex_close = 0x7f08032c;

  public static final int mbridge_nativex_cta_land_nor = 0x7f08032d;

  public static final int mbridge_nativex_cta_land_pre = 0x7f08032e;

  public static final int mbridge_nativex_cta_por_nor = 0x7f08032f;

  public static final int mbridge_nativex_cta_por_pre = 0x7f080330;

  public static final int mbridge_nativex_full_land_close = 0x7f080331;

  public static final int mbridge_nativex_full_protial_close = 0x7f080332;

  public static final int mbridge_nativex_fullview_background = 0x7f080333;

  public static final int mbridge_nativex_pause = 0x7f080334;

  public static final int mbridge_nativex_play = 0x7f080335;

  public static final int mbridge_nativex_play_bg = 0x7f080336;

  public static final int mbridge_nativex_play_progress = 0x7f080337;

  /**
   * The eight numbered sound entries take 0x7f080338 to 0x7f08033f. With single digits, character
   * order equals numeric order, and mbridge_nativex_sound_animation comes next at 0x7f080340
   * because '8' (56) sorts below '_' (95).
   */
  public static final int mbridge_nativex_sound1 = 0x7f080338;

  public static final int mbridge_nativex_sound2 = 0x7f080339;

  public static final int mbridge_nativex_sound3 = 0x7f08033a;

  public static final int mbridge_nativex_sound4 = 0x7f08033b;

  public static final int mbridge_nativex_sound5 = 0x7f08033c;

  public static final int mbridge_nativex_sound6 = 0x7f08033d;

  public static final int mbridge_nativex_sound7 = 0x7f08033e;

  public static final int mbridge_nativex_sound8 = 0x7f08033f;

  public static final int mbridge_nativex_sound_animation = 0x7f080340;

  public static final int mbridge_nativex_sound_bg = 0x7f080341;

  public static final int mbridge_nativex_sound_close = 0x7f080342;

  public static final int mbridge_nativex_sound_open = 0x7f080343;

  public static final int mbridge_order_layout_list_bg = 0x7f080344;

  public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 0x7f080345;

  public static final int mbridge_reward_close = 0x7f080346;

  public static final int mbridge_reward_close_ec = 0x7f080347;

  public static final int mbridge_reward_end_close_shape_oval = 0x7f080348;

  public static final int mbridge_reward_end_land_shape = 0x7f080349;

  public static final int mbridge_reward_end_pager_logo = 0x7f08034a;

  public static final int mbridge_reward_end_shape_oval = 0x7f08034b;

  public static final int mbridge_reward_flag_cn = 0x7f08034c;

  public static final int mbridge_reward_flag_en = 0x7f08034d;

  public static final int mbridge_reward_more_offer_default_bg = 0x7f08034e;

  public static final int mbridge_reward_notice = 0x7f08034f;

  public static final int mbridge_reward_popview_close = 0x7f080350;

  public static final int mbridge_reward_shape_choice = 0x7f080351;

  public static final int mbridge_reward_shape_choice_rl = 0x7f080352;

  public static final int mbridge_reward_shape_end_pager = 0x7f080353;

  public static final int mbridge_reward_shape_mf_selector = 0x7f080354;

  public static final int mbridge_reward_shape_mof_like_normal = 0x7f080355;

  public static final int mbridge_reward_shape_mof_like_pressed = 0x7f080356;

  public static final int mbridge_reward_shape_order = 0x7f080357;

  public static final int mbridge_reward_shape_order_history = 0x7f080358;

  public static final int mbridge_reward_shape_progress = 0x7f080359;

  public static final int mbridge_reward_shape_videoend_buttonbg = 0x7f08035a;

  public static final int mbridge_reward_sound_close = 0x7f08035b;

  public static final int mbridge_reward_sound_open = 0x7f08035c;

  /**
   * The reward_two_title_ entries come mostly in _land/_por pairs, with _land one below _por
   * because 'l' sorts below 'p'; arabia_land is 0x7f08035d and arabia_por 0x7f08035e. The _zh and
   * _zh_trad names end the group at 0x7f08036b and 0x7f08036c.
   */
  public static final int mbridge_reward_two_title_arabia_land = 0x7f08035d;

  public static final int mbridge_reward_two_title_arabia_por = 0x7f08035e;

  public static final int mbridge_reward_two_title_en_land = 0x7f08035f;

  public static final int mbridge_reward_two_title_en_por = 0x7f080360;

  public static final int mbridge_reward_two_title_france_land = 0x7f080361;

  public static final int mbridge_reward_two_title_france_por = 0x7f080362;

  public static final int mbridge_reward_two_title_germany_land = 0x7f080363;

  public static final int mbridge_reward_two_title_germany_por = 0x7f080364;

  public static final int mbridge_reward_two_title_japan_land = 0x7f080365;

  public static final int mbridge_reward_two_title_japan_por = 0x7f080366;

  public static final int mbridge_reward_two_title_korea_land = 0x7f080367;

  public static final int mbridge_reward_two_title_korea_por = 0x7f080368;

  public static final int mbridge_reward_two_title_russian_land = 0x7f080369;

  public static final int mbridge_reward_two_title_russian_por = 0x7f08036a;

  public static final int mbridge_reward_two_title_zh = 0x7f08036b;

  public static final int mbridge_reward_two_title_zh_trad = 0x7f08036c;

  public static final int mbridge_reward_user = 0x7f08036d;

  public static final int mbridge_reward_vast_end_close = 0x7f08036e;

  public static final int mbridge_reward_vast_end_ok = 0x7f08036f;

  public static final int mbridge_reward_video_icon = 0x7f080370;

  public static final int mbridge_reward_video_progress_bg = 0x7f080371;

  public static final int mbridge_reward_video_progressbar_bg = 0x7f080372;

  public static final int mbridge_reward_video_time_count_num_bg = 0x7f080373;

  /**
   * The mbridge_shape_ entries sit between the reward_ and slide_ entries, because after
   * "mbridge_s" the letter 'h' sorts below 'l', and the splash_ entries come later because 'l'
   * sorts below 'p'.
   */
  public static final int mbridge_shape_btn = 0x7f080374;

  public static final int mbridge_shape_corners_bg = 0x7f080375;

  public static final int mbridge_shape_line = 0x7f080376;

  public static final int mbridge_shape_splash_circle_14 = 0x7f080377;

  public static final int mbridge_shape_splash_corners_14 = 0x7f080378;

  public static final int mbridge_shape_splash_rightbottom_corners_10 = 0x7f080379;

  public static final int mbridge_slide_hand = 0x7f08037a;

  public static final int mbridge_slide_rightarrow = 0x7f08037b;

  public static final int mbridge_splash_ad_right_bottom_corner_en = 0x7f08037c;

  public static final int mbridge_splash_ad_right_bottom_corner_zh = 0x7f08037d;

  public static final int mbridge_splash_btn_arrow_right = 0x7f08037e;

  public static final int mbridge_splash_btn_circle = 0x7f08037f;

  public static final int mbridge_splash_btn_finger = 0x7f080380;

  public static final int mbridge_splash_btn_go = 0x7f080381;

  public static final int mbridge_splash_btn_light = 0x7f080382;

  public static final int mbridge_splash_button_bg_gray = 0x7f080383;

  public static final int mbridge_splash_button_bg_gray_55 = 0x7f080384;

  public static final int mbridge_splash_button_bg_green = 0x7f080385;

  public static final int mbridge_splash_close_bg = 0x7f080386;

  public static final int mbridge_splash_m_circle = 0x7f080387;

  public static final int mbridge_splash_notice = 0x7f080388;

  public static final int mbridge_splash_pop_ad = 0x7f080389;

  public static final int mbridge_splash_pop_ad_en = 0x7f08038a;

  public static final int mbridge_splash_popview_close = 0x7f08038b;

  public static final int mbridge_splash_popview_default = 0x7f08038c;

  /**
   * The three video_common_ stars close the mbridge_ run at 0x7f08038d to 0x7f08038f. mraid_close
   * comes next at 0x7f080392, so 0x390 and 0x391 are unnamed here.
   */
  public static final int mbridge_video_common_full_star = 0x7f08038d;

  public static final int mbridge_video_common_full_while_star = 0x7f08038e;

  public static final int mbridge_video_common_half_star = 0x7f08038f;

  public static final int mraid_close = 0x7f080392;

  /**
   * The mtrl_ run is contiguous from 0x7f080393 to 0x7f0803b7, 37 fields, and starts one value
   * after mraid_close because "mr" sorts below "mt".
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
   * The switch thumb names show the prefix rule at each level: mtrl_switch_thumb is 0x7f0803ab,
   * then _checked 0x7f0803ac, _checked_pressed 0x7f0803ad and _checked_unchecked 0x7f0803ae,
   * before _pressed at 0x7f0803af.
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
   * navigation_empty_icon jumps to 0x7f08048b after mtrl_tabs_default_indicator at 0x7f0803b7.
   * 0x48a minus 0x3b8 plus one gives 211 values between them without a field here, the widest gap
   * in the table.
   */
  public static final int navigation_empty_icon = 0x7f08048b;

  /**
   * The notification_ run fills 0x7f08048d to 0x7f080497, and notify_panel_notification_icon_bg
   * follows at 0x7f080498, since after "notif" 'i' sorts below 'y'. The value 0x7f08048c, between
   * this and navigation_empty_icon, is unnamed.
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
   * preference_list_divider_material, seek_bar and test_level_drawable are isolated values,
   * 0x7f0804a0, 0x7f0804dd and 0x7f0804f3, each with unnamed values before it.
   */
  public static final int preference_list_divider_material = 0x7f0804a0;

  public static final int seek_bar = 0x7f0804dd;

  public static final int test_level_drawable = 0x7f0804f3;

  /**
   * The tooltip_ pair takes 0x7f0804f4 and 0x7f0804f5, and the tt_ run starts right after at
   * 0x7f0804f6, since "to" sorts below "tt".
   */
  public static final int tooltip_frame_dark = 0x7f0804f4;

  public static final int tooltip_frame_light = 0x7f0804f5;

  /**
   * The tt_ run holds 187 fields from 0x7f0804f6 to 0x7f0805b4. That span covers 191 values, and
   * the four without a field here are 0x509, 0x517, 0x51b and 0x5b0, so 191 minus 4 gives the 187
   * fields.
   */
  public static final int tt_ad_arrow_backward = 0x7f0804f6;

  public static final int tt_ad_arrow_backward_wrapper = 0x7f0804f7;

  public static final int tt_ad_arrow_forward = 0x7f0804f8;

  public static final int tt_ad_arrow_forward_wrapper = 0x7f0804f9;

  public static final int tt_ad_closed_background_300_250 = 0x7f0804fa;

  public static final int tt_ad_closed_background_320_50 = 0x7f0804fb;

  public static final int tt_ad_closed_logo_red = 0x7f0804fc;

  public static final int tt_ad_cover_btn_begin_bg = 0x7f0804fd;

  public static final int tt_ad_download_progress_bar_horizontal = 0x7f0804fe;

  public static final int tt_ad_feedback = 0x7f0804ff;

  public static final int tt_ad_landing_loading_three_left = 0x7f080500;

  public static final int tt_ad_landing_loading_three_mid = 0x7f080501;

  public static final int tt_ad_landing_loading_three_right = 0x7f080502;

  public static final int tt_ad_link = 0x7f080503;

  public static final int tt_ad_loading_rect = 0x7f080504;

  public static final int tt_ad_loading_three_left = 0x7f080505;

  public static final int tt_ad_loading_three_mid = 0x7f080506;

  public static final int tt_ad_loading_three_right = 0x7f080507;

  public static final int tt_ad_logo = 0x7f080508;

  /**
   * tt_ad_logo is 0x7f080508 and tt_ad_logo_new is 0x7f08050a, so 0x7f080509 is one of the four
   * unnamed values inside the tt_ run.
   */
  public static final int tt_ad_logo_new = 0x7f08050a;

  public static final int tt_ad_logo_reward_full = 0x7f08050b;

  public static final int tt_ad_refresh = 0x7f08050c;

  public static final int tt_ad_report_info_bg = 0x7f08050d;

  public static final int tt_ad_report_info_button_bg = 0x7f08050e;

  public static final int tt_ad_skip_btn_bg = 0x7f08050f;

  public static final int tt_ad_skip_btn_bg2 = 0x7f080510;

  public static final int tt_ad_threedots = 0x7f080511;

  public static final int tt_ad_xmark = 0x7f080512;

  public static final int tt_app_open_top_bg = 0x7f080513;

  public static final int tt_back_video = 0x7f080514;

  public static final int tt_backup_btn_1 = 0x7f080515;

  public static final int tt_backup_btn_2 = 0x7f080516;

  /**
   * tt_backup_btn_2 above is 0x7f080516 and this entry is 0x7f080518, so 0x7f080517 is unnamed.
   */
  public static final int tt_browser_download_selector = 0x7f080518;

  public static final int tt_browser_progress_style = 0x7f080519;

  public static final int tt_button_back = 0x7f08051a;

  /**
   * tt_button_back above is 0x7f08051a and this entry is 0x7f08051c, so 0x7f08051b is unnamed.
   */
  public static final int tt_circle_solid_mian = 0x7f08051c;

  public static final int tt_close_btn = 0x7f08051d;

  public static final int tt_close_move_detail = 0x7f08051e;

  public static final int tt_close_move_details_normal = 0x7f08051f;

  public static final int tt_close_move_details_pressed = 0x7f080520;

  public static final int tt_comment_tv = 0x7f080521;

  public static final int tt_custom_dialog_bg = 0x7f080522;

  public static final int tt_detail_video_btn_bg = 0x7f080523;

  public static final int tt_dislike_bottom_seletor = 0x7f080524;

  public static final int tt_dislike_cancle_bg_selector = 0x7f080525;

  public static final int tt_dislike_dialog_bg = 0x7f080526;

  public static final int tt_dislike_icon = 0x7f080527;

  public static final int tt_dislike_icon2 = 0x7f080528;

  public static final int tt_dislike_middle_seletor = 0x7f080529;

  public static final int tt_dislike_top_bg = 0x7f08052a;

  public static final int tt_dislike_top_seletor = 0x7f08052b;

  public static final int tt_download_corner_bg = 0x7f08052c;

  public static final int tt_enlarge_video = 0x7f08052d;

  public static final int tt_forward_video = 0x7f08052e;

  public static final int tt_full_reward_loading_progress_style = 0x7f08052f;

  public static final int tt_interact_circle = 0x7f080530;

  public static final int tt_interact_four_transparent_round_rect = 0x7f080531;

  public static final int tt_interact_oval = 0x7f080532;

  public static final int tt_interact_round_rect = 0x7f080533;

  public static final int tt_interact_round_rect_stroke = 0x7f080534;

  public static final int tt_item_background_material = 0x7f080535;

  public static final int tt_landingpage_loading_1_progress_style = 0x7f080536;

  public static final int tt_landingpage_loading_text_rect = 0x7f080537;

  public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f080538;

  public static final int tt_leftbackicon_selector = 0x7f080539;

  public static final int tt_leftbackicon_selector_for_dark = 0x7f08053a;

  public static final int tt_lefterbackicon_titlebar = 0x7f08053b;

  public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f08053c;

  public static final int tt_lefterbackicon_titlebar_press = 0x7f08053d;

  public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f08053e;

  public static final int tt_lefterbackicon_titlebar_press_wrapper = 0x7f08053f;

  /**
   * The tt_mute group sorts ahead of tt_new_ and tt_normalscreen_ because 'm' sorts below 'n'.
   * Within the group, tt_mute (0x7f080540) comes before tt_mute_btn_bg and tt_mute_wrapper by the
   * prefix rule.
   */
  public static final int tt_mute = 0x7f080540;

  public static final int tt_mute_btn_bg = 0x7f080541;

  public static final int tt_mute_wrapper = 0x7f080542;

  public static final int tt_new_pause_video = 0x7f080543;

  public static final int tt_new_pause_video_press = 0x7f080544;

  public static final int tt_new_play_video = 0x7f080545;

  public static final int tt_normalscreen_loading = 0x7f080546;

  public static final int tt_pangle_ad_close_btn_bg = 0x7f080547;

  public static final int tt_pangle_ad_close_drawable = 0x7f080548;

  public static final int tt_pangle_ad_mute_btn_bg = 0x7f080549;

  public static final int tt_pangle_banner_btn_bg = 0x7f08054a;

  public static final int tt_pangle_btn_bg = 0x7f08054b;

  public static final int tt_pangle_close_icon = 0x7f08054c;

  public static final int tt_pangle_logo_white = 0x7f08054d;

  public static final int tt_pangle_star_empty_bg = 0x7f08054e;

  public static final int tt_pangle_star_full_bg = 0x7f08054f;

  public static final int tt_play_movebar_textpage = 0x7f080550;

  /**
   * tt_play_movebar_textpage at 0x7f080550 comes before tt_playable_btn_bk at 0x7f080551, because
   * '_' (95) sorts just below 'a' (97).
   */
  public static final int tt_playable_btn_bk = 0x7f080551;

  public static final int tt_playable_progress_style = 0x7f080552;

  public static final int tt_privacy_back_icon = 0x7f080553;

  public static final int tt_privacy_bg = 0x7f080554;

  public static final int tt_privacy_btn_bg = 0x7f080555;

  public static final int tt_privacy_progress_style = 0x7f080556;

  public static final int tt_privacy_webview_bg = 0x7f080557;

  public static final int tt_refreshing_video_textpage = 0x7f080558;

  public static final int tt_refreshing_video_textpage_normal = 0x7f080559;

  public static final int tt_refreshing_video_textpage_pressed = 0x7f08055a;

  public static final int tt_reward_countdown_bg = 0x7f08055b;

  public static final int tt_reward_dislike_icon = 0x7f08055c;

  public static final int tt_reward_full_feedback = 0x7f08055d;

  public static final int tt_reward_full_mute = 0x7f08055e;

  public static final int tt_reward_full_new_bar_bg = 0x7f08055f;

  public static final int tt_reward_full_new_bar_btn_bg = 0x7f080560;

  public static final int tt_reward_full_unmute = 0x7f080561;

  public static final int tt_reward_full_video_backup_btn_bg = 0x7f080562;

  public static final int tt_reward_video_download_btn_bg = 0x7f080563;

  public static final int tt_seek_progress = 0x7f080564;

  public static final int tt_seek_thumb = 0x7f080565;

  public static final int tt_seek_thumb_fullscreen = 0x7f080566;

  public static final int tt_seek_thumb_fullscreen_press = 0x7f080567;

  public static final int tt_seek_thumb_fullscreen_selector = 0x7f080568;

  public static final int tt_seek_thumb_normal = 0x7f080569;

  public static final int tt_seek_thumb_press = 0x7f08056a;

  public static final int tt_shadow_btn_back = 0x7f08056b;

  public static final int tt_shadow_btn_back_withoutnight = 0x7f08056c;

  public static final int tt_shadow_fullscreen_top = 0x7f08056d;

  public static final int tt_shadow_lefterback_titlebar = 0x7f08056e;

  public static final int tt_shadow_lefterback_titlebar_press = 0x7f08056f;

  public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f080570;

  public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f080571;

  public static final int tt_shrink_fullscreen = 0x7f080572;

  public static final int tt_shrink_video = 0x7f080573;

  public static final int tt_skip_btn = 0x7f080574;

  public static final int tt_skip_btn_wrapper = 0x7f080575;

  /**
   * These frame names are not zero padded, so string order differs from numeric order. _1 is
   * 0x7f080576, _10 to _15 take 0x7f080577 to 0x7f08057c, and _2 to _9 take 0x7f08057d to
   * 0x7f080584. Frame n cannot be reached by adding n to a base value; for example, _2 is _1 plus
   * 7.
   */
  public static final int tt_slide_up_1 = 0x7f080576;

  public static final int tt_slide_up_10 = 0x7f080577;

  public static final int tt_slide_up_11 = 0x7f080578;

  public static final int tt_slide_up_12 = 0x7f080579;

  public static final int tt_slide_up_13 = 0x7f08057a;

  public static final int tt_slide_up_14 = 0x7f08057b;

  public static final int tt_slide_up_15 = 0x7f08057c;

  public static final int tt_slide_up_2 = 0x7f08057d;

  public static final int tt_slide_up_3 = 0x7f08057e;

  public static final int tt_slide_up_4 = 0x7f08057f;

  public static final int tt_slide_up_5 = 0x7f080580;

  public static final int tt_slide_up_6 = 0x7f080581;

  public static final int tt_slide_up_7 = 0x7f080582;

  public static final int tt_slide_up_8 = 0x7f080583;

  public static final int tt_slide_up_9 = 0x7f080584;

  public static final int tt_splash_brush_bg = 0x7f080585;

  public static final int tt_splash_hand = 0x7f080586;

  public static final int tt_splash_hand2 = 0x7f080587;

  public static final int tt_splash_hand3 = 0x7f080588;

  public static final int tt_splash_mute = 0x7f080589;

  public static final int tt_splash_rock = 0x7f08058a;

  public static final int tt_splash_shake_hand = 0x7f08058b;

  public static final int tt_splash_slide_right_bg = 0x7f08058c;

  public static final int tt_splash_slide_right_circle = 0x7f08058d;

  /**
   * tt_splash_slide_up_10 at 0x7f08058e comes before tt_splash_slide_up_arrow at 0x7f08058f,
   * because the digit '1' sorts below the letter 'a'.
   */
  public static final int tt_splash_slide_up_10 = 0x7f08058e;

  public static final int tt_splash_slide_up_arrow = 0x7f08058f;

  public static final int tt_splash_slide_up_bg = 0x7f080590;

  public static final int tt_splash_slide_up_circle = 0x7f080591;

  public static final int tt_splash_slide_up_finger = 0x7f080592;

  public static final int tt_splash_twist = 0x7f080593;

  public static final int tt_splash_unlock_btn_bg = 0x7f080594;

  public static final int tt_splash_unlock_icon_empty = 0x7f080595;

  public static final int tt_splash_unlock_image_arrow = 0x7f080596;

  public static final int tt_splash_unlock_image_arrow_wrapper = 0x7f080597;

  public static final int tt_splash_unlock_image_go = 0x7f080598;

  public static final int tt_splash_unmute = 0x7f080599;

  /**
   * tt_star at 0x7f08059a and tt_star_thick at 0x7f08059b follow the splash entries, because after
   * "tt_s" 'p' sorts below 't'. tt_stop_ follows them because "sta" sorts below "sto".
   */
  public static final int tt_star = 0x7f08059a;

  public static final int tt_star_thick = 0x7f08059b;

  public static final int tt_stop_movebar_textpage = 0x7f08059c;

  public static final int tt_suggestion_logo = 0x7f08059d;

  public static final int tt_titlebar_close = 0x7f08059e;

  public static final int tt_titlebar_close_drawable = 0x7f08059f;

  public static final int tt_titlebar_close_for_dark = 0x7f0805a0;

  public static final int tt_titlebar_close_press = 0x7f0805a1;

  public static final int tt_titlebar_close_press_for_dark = 0x7f0805a2;

  public static final int tt_titlebar_close_seletor = 0x7f0805a3;

  public static final int tt_titlebar_close_seletor_for_dark = 0x7f0805a4;

  public static final int tt_unmute = 0x7f0805a5;

  public static final int tt_unmute_wrapper = 0x7f0805a6;

  public static final int tt_up_slide = 0x7f0805a7;

  /**
   * tt_user at 0x7f0805a8 precedes tt_user_info at 0x7f0805a9 by the prefix rule, and both come
   * after tt_up_slide because 'p' sorts below 's'.
   */
  public static final int tt_user = 0x7f0805a8;

  public static final int tt_user_info = 0x7f0805a9;

  public static final int tt_video_black_desc_gradient = 0x7f0805aa;

  public static final int tt_video_close = 0x7f0805ab;

  public static final int tt_video_close_drawable = 0x7f0805ac;

  public static final int tt_video_loading_progress_bar = 0x7f0805ad;

  public static final int tt_video_progress = 0x7f0805ae;

  public static final int tt_video_progress_drawable = 0x7f0805af;

  /**
   * tt_video_progress_drawable just above is 0x7f0805af and this entry is 0x7f0805b1, so
   * 0x7f0805b0 is the last unnamed value inside the tt_ run.
   */
  public static final int tt_white_lefterbackicon_titlebar = 0x7f0805b1;

  public static final int tt_white_lefterbackicon_titlebar_press = 0x7f0805b2;

  public static final int tt_white_righterbackicon_titlebar = 0x7f0805b3;

  /**
   * This is the highest value in the class, 0x7f0805b4, so every field lies between 0x7f080033 and
   * this value.
   */
  public static final int tt_white_slide_up = 0x7f0805b4;

  /**
   * Being the only constructor and private, it stops any other class from creating an instance, so
   * the fields can only be read statically.
   */
  private R$drawable() {
  }
}
