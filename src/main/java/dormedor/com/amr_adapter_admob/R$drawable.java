/*
 * Holds 687 named int constants and nothing else: each field is a static final int set from a
 * literal, so the compiler treats it as a constant and no code here runs to produce a value. The
 * names are sorted in string order and the values rise with them, from 2131230771 in the first
 * field to 2131232180 in the last. That is a span of 1410 possible values, of which 723 go unused
 * because the numbering skips values in several places. No state is shared or changed, and no call
 * order matters, because the only method is a private constructor.
 */
package dormedor.com.amr_adapter_admob;

/**
 * Declared final so no subclass can add to these constants or hide them. Callers read each value
 * as R$drawable.name, and the dollar sign is an ordinary identifier character that is part of the
 * class name.
 */
public final class R$drawable {
    /**
     * Private and empty, so other classes cannot create an instance, and every member is static,
     * so an instance would hold nothing anyway. Deleting this constructor would give the class an
     * implicit public no-argument constructor, because the default constructor takes the access of
     * a public class.
     */
    private R$drawable() {
    }

    /**
     * Lowest ID in the class, 2131230771, and the start of an unbroken run of 79 fields up to
     * 2131230849, each one above the field before it. Since this is a static final int set from a
     * literal, the compiler copies the number into every class that reads it rather than loading
     * it from here at run time. Changing a literal therefore does not reach callers that are
     * already compiled until they are rebuilt as well.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230771;

    /**
     * 2131230772, one above the field above. Every value in the class is distinct, which matters
     * to any caller that uses these fields as switch case labels: two equal constants in one
     * switch fail to compile. It would also matter to any table keyed by ID, where two names would
     * land on one entry.
     */
    public static final int abc_action_bar_item_background_material = 2131230772;

    public static final int abc_btn_borderless_material = 2131230773;

    public static final int abc_btn_check_material = 2131230774;

    public static final int abc_btn_check_material_anim = 2131230775;

    /**
     * This field and the next differ only in the suffixes _000 and _015. They sort as strings and
     * take 2131230776 and 2131230777 in that order, so the suffix is part of the name and plays no
     * part in working out the value.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230776;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230777;

    public static final int abc_btn_colored_material = 2131230778;

    public static final int abc_btn_default_mtrl_shape = 2131230779;

    public static final int abc_btn_radio_material = 2131230780;

    public static final int abc_btn_radio_material_anim = 2131230781;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230782;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230783;

    /**
     * The suffixes _00001 and _00012 sort the same way as strings and as numbers because they are
     * zero-padded to equal width. That gives 2131230784 here and 2131230785 below, with no value
     * skipped between them.
     */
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

    /**
     * This field and the next are a dark/light pair at 2131230805 and 2131230806. The names differ
     * only in their last word, and "dark" sorts before "light", which fixes which of the pair gets
     * the lower number.
     */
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

    /**
     * Last field of the first run: 2131230849 = 2131230771 + 78, which confirms 79 consecutive
     * values. The next field jumps to 2131230851, so 2131230850 is assigned to no name here, and
     * an ID past this point cannot be found by counting declarations from the top.
     */
    public static final int abc_vector_test = 2131230849;

    /**
     * Fifteen fields span 2131230851 to 2131230868, eighteen possible values. The unused ones are
     * 2131230852 and 2131230853 just below the next field, and 2131230858 just below the field
     * that holds 2131230859. As a result a field's place within this group does not determine its
     * value.
     */
    public static final int ad_button = 2131230851;

    /**
     * 2131230854, three above the field before it. Between these two names in string order only
     * the two skipped values are free, so a neighbour's number plus one is not a safe guess for
     * any value here.
     */
    public static final int ad_button_full = 2131230854;

    public static final int ad_button_tk = 2131230855;

    public static final int ad_circle = 2131230856;

    public static final int ad_close = 2131230857;

    /**
     * 2131230859, two above the field before it at 2131230857. From here through the field at
     * 2131230868 the values are consecutive again, one per declaration.
     */
    public static final int ad_close_black = 2131230859;

    public static final int ad_close_timer = 2131230860;

    public static final int ad_flurry_starburst = 2131230861;

    public static final int ad_image_back = 2131230862;

    public static final int ad_mopub_daa = 2131230863;

    public static final int ad_privacy_default_icon = 2131230864;

    public static final int ad_sound_off = 2131230865;

    public static final int ad_sound_on = 2131230866;

    public static final int ad_test_suite_back = 2131230867;

    public static final int ad_waterfall_circle = 2131230868;

    /**
     * These two fields take 2131230869 and 2131230870, directly after the 2131230868 above. The
     * numbering does not restart or leave room where the name prefix changes. It simply continues
     * with the next free value, so a prefix boundary alone never marks a gap.
     */
    public static final int admob_close_button_black_circle_white_cross = 2131230869;

    public static final int admob_close_button_white_circle_black_cross = 2131230870;

    /**
     * Start of a run of 44 consecutive values, 2131230872 to 2131230915. 2131230871 is skipped
     * just before it. Within the run, 14 names sharing the prefix al_exo_controls_ take 2131230872
     * to 2131230885; 8 with al_exo_notification_ take 2131230886 to 2131230893; 22 with
     * al_exo_styled_controls_ take 2131230894 to 2131230915; and 14 + 8 + 22 = 44.
     */
    public static final int al_exo_controls_fastforward = 2131230872;

    public static final int al_exo_controls_fullscreen_enter = 2131230873;

    public static final int al_exo_controls_fullscreen_exit = 2131230874;

    public static final int al_exo_controls_next = 2131230875;

    public static final int al_exo_controls_pause = 2131230876;

    public static final int al_exo_controls_play = 2131230877;

    public static final int al_exo_controls_previous = 2131230878;

    public static final int al_exo_controls_repeat_all = 2131230879;

    public static final int al_exo_controls_repeat_off = 2131230880;

    public static final int al_exo_controls_repeat_one = 2131230881;

    public static final int al_exo_controls_rewind = 2131230882;

    public static final int al_exo_controls_shuffle_off = 2131230883;

    public static final int al_exo_controls_shuffle_on = 2131230884;

    public static final int al_exo_controls_vr = 2131230885;

    /**
     * First of the 8 al_exo_notification_ fields, at 2131230886, one above the last
     * al_exo_controls_ field. "controls" sorts before "notification" at their first letters, c
     * before n, which places this sub-block second.
     */
    public static final int al_exo_notification_fastforward = 2131230886;

    public static final int al_exo_notification_next = 2131230887;

    public static final int al_exo_notification_pause = 2131230888;

    public static final int al_exo_notification_play = 2131230889;

    public static final int al_exo_notification_previous = 2131230890;

    public static final int al_exo_notification_rewind = 2131230891;

    public static final int al_exo_notification_small_icon = 2131230892;

    public static final int al_exo_notification_stop = 2131230893;

    /**
     * First of 22 al_exo_styled_controls_ fields, at 2131230894. Several names repeat words from
     * the al_exo_controls_ block, such as fastforward, pause and play, but every repeat holds its
     * own distinct value. A name must therefore be matched in full and never by its last word.
     */
    public static final int al_exo_styled_controls_audiotrack = 2131230894;

    public static final int al_exo_styled_controls_check = 2131230895;

    public static final int al_exo_styled_controls_fastforward = 2131230896;

    public static final int al_exo_styled_controls_fullscreen_enter = 2131230897;

    public static final int al_exo_styled_controls_fullscreen_exit = 2131230898;

    public static final int al_exo_styled_controls_next = 2131230899;

    public static final int al_exo_styled_controls_overflow_hide = 2131230900;

    public static final int al_exo_styled_controls_overflow_show = 2131230901;

    public static final int al_exo_styled_controls_pause = 2131230902;

    public static final int al_exo_styled_controls_play = 2131230903;

    public static final int al_exo_styled_controls_previous = 2131230904;

    public static final int al_exo_styled_controls_repeat_all = 2131230905;

    public static final int al_exo_styled_controls_repeat_off = 2131230906;

    public static final int al_exo_styled_controls_repeat_one = 2131230907;

    public static final int al_exo_styled_controls_rewind = 2131230908;

    public static final int al_exo_styled_controls_settings = 2131230909;

    public static final int al_exo_styled_controls_shuffle_off = 2131230910;

    public static final int al_exo_styled_controls_shuffle_on = 2131230911;

    public static final int al_exo_styled_controls_speed = 2131230912;

    public static final int al_exo_styled_controls_subtitle_off = 2131230913;

    public static final int al_exo_styled_controls_subtitle_on = 2131230914;

    /**
     * Last of the 44-value run at 2131230915. The next field holds 2131230937, so the 21 values
     * from 2131230916 through 2131230936 are assigned to no field in this class.
     */
    public static final int al_exo_styled_controls_vr = 2131230915;

    /**
     * Start of the largest unbroken run in the class: 84 fields holding 2131230937 through
     * 2131231020, since 2131231020 − 2131230937 = 83. Inside it, the 35 names that continue with
     * exo_ take 2131230938 to 2131230972, and the 43 that continue with ic_ take 2131230973 to
     * 2131231015.
     */
    public static final int applovin_creative_debugger_report_ad_rounded_button = 2131230937;

    public static final int applovin_exo_edit_mode_logo = 2131230938;

    /**
     * Start of 17 names containing exo_ic_, 2131230939 to 2131230955, followed by 16 containing
     * exo_icon_ from 2131230956. The underscore (code 95) sorts below the letter o (code 111), so
     * "ic_" sorts before "icon" and every exo_ic_ name comes ahead of every exo_icon_ name.
     */
    public static final int applovin_exo_ic_audiotrack = 2131230939;

    public static final int applovin_exo_ic_check = 2131230940;

    public static final int applovin_exo_ic_chevron_left = 2131230941;

    public static final int applovin_exo_ic_chevron_right = 2131230942;

    public static final int applovin_exo_ic_default_album_image = 2131230943;

    public static final int applovin_exo_ic_forward = 2131230944;

    public static final int applovin_exo_ic_fullscreen_enter = 2131230945;

    public static final int applovin_exo_ic_fullscreen_exit = 2131230946;

    public static final int applovin_exo_ic_pause_circle_filled = 2131230947;

    public static final int applovin_exo_ic_play_circle_filled = 2131230948;

    public static final int applovin_exo_ic_rewind = 2131230949;

    public static final int applovin_exo_ic_settings = 2131230950;

    public static final int applovin_exo_ic_skip_next = 2131230951;

    public static final int applovin_exo_ic_skip_previous = 2131230952;

    public static final int applovin_exo_ic_speed = 2131230953;

    public static final int applovin_exo_ic_subtitle_off = 2131230954;

    public static final int applovin_exo_ic_subtitle_on = 2131230955;

    /**
     * 2131230956, first of the exo_icon_ names and one above the last exo_ic_ name. Several labels
     * appear in both sub-blocks, such as fullscreen_enter at 2131230945 and again here below at
     * 2131230958, and each copy keeps its own ID.
     */
    public static final int applovin_exo_icon_circular_play = 2131230956;

    public static final int applovin_exo_icon_fastforward = 2131230957;

    public static final int applovin_exo_icon_fullscreen_enter = 2131230958;

    public static final int applovin_exo_icon_fullscreen_exit = 2131230959;

    public static final int applovin_exo_icon_next = 2131230960;

    public static final int applovin_exo_icon_pause = 2131230961;

    public static final int applovin_exo_icon_play = 2131230962;

    public static final int applovin_exo_icon_previous = 2131230963;

    public static final int applovin_exo_icon_repeat_all = 2131230964;

    public static final int applovin_exo_icon_repeat_off = 2131230965;

    public static final int applovin_exo_icon_repeat_one = 2131230966;

    public static final int applovin_exo_icon_rewind = 2131230967;

    public static final int applovin_exo_icon_shuffle_off = 2131230968;

    public static final int applovin_exo_icon_shuffle_on = 2131230969;

    public static final int applovin_exo_icon_stop = 2131230970;

    public static final int applovin_exo_icon_vr = 2131230971;

    public static final int applovin_exo_rounded_rectangle = 2131230972;

    public static final int applovin_ic_baseline_add_circle_outline = 2131230973;

    public static final int applovin_ic_check_mark_bordered = 2131230974;

    public static final int applovin_ic_check_mark_borderless = 2131230975;

    public static final int applovin_ic_disclosure_arrow = 2131230976;

    /**
     * Start of 28 names that continue with ic_mediation_, holding 2131230977 to 2131231004 in
     * string order. The suffixes after that shared part are the only thing that orders them.
     */
    public static final int applovin_ic_mediation_adcolony = 2131230977;

    public static final int applovin_ic_mediation_admob = 2131230978;

    public static final int applovin_ic_mediation_amazon_marketplace = 2131230979;

    public static final int applovin_ic_mediation_applovin = 2131230980;

    public static final int applovin_ic_mediation_bidmachine = 2131230981;

    public static final int applovin_ic_mediation_chartboost = 2131230982;

    public static final int applovin_ic_mediation_criteo = 2131230983;

    public static final int applovin_ic_mediation_facebook = 2131230984;

    public static final int applovin_ic_mediation_fyber = 2131230985;

    public static final int applovin_ic_mediation_google_ad_manager = 2131230986;

    public static final int applovin_ic_mediation_hyprmx = 2131230987;

    public static final int applovin_ic_mediation_inmobi = 2131230988;

    public static final int applovin_ic_mediation_ironsource = 2131230989;

    public static final int applovin_ic_mediation_line = 2131230990;

    public static final int applovin_ic_mediation_maio = 2131230991;

    public static final int applovin_ic_mediation_mintegral = 2131230992;

    public static final int applovin_ic_mediation_mobilefuse = 2131230993;

    public static final int applovin_ic_mediation_mytarget = 2131230994;

    public static final int applovin_ic_mediation_nend = 2131230995;

    public static final int applovin_ic_mediation_ogury_presage = 2131230996;

    public static final int applovin_ic_mediation_pangle = 2131230997;

    /**
     * 2131230998. This name lands among its 28 siblings purely by string order, with five after
     * it. Its value says nothing about being a default or a fallback, and code has to reach it by
     * name rather than by an assumed place in the block.
     */
    public static final int applovin_ic_mediation_placeholder = 2131230998;

    public static final int applovin_ic_mediation_smaato = 2131230999;

    public static final int applovin_ic_mediation_tiktok = 2131231000;

    public static final int applovin_ic_mediation_unity = 2131231001;

    public static final int applovin_ic_mediation_verve = 2131231002;

    public static final int applovin_ic_mediation_vungle = 2131231003;

    public static final int applovin_ic_mediation_yandex = 2131231004;

    public static final int applovin_ic_mute_to_unmute = 2131231005;

    public static final int applovin_ic_pause_icon = 2131231006;

    public static final int applovin_ic_play_icon = 2131231007;

    public static final int applovin_ic_privacy_icon = 2131231008;

    public static final int applovin_ic_privacy_icon_layered_list = 2131231009;

    public static final int applovin_ic_replay_icon = 2131231010;

    public static final int applovin_ic_unmute_to_mute = 2131231011;

    public static final int applovin_ic_warning = 2131231012;

    public static final int applovin_ic_warning_outline = 2131231013;

    public static final int applovin_ic_white_small = 2131231014;

    public static final int applovin_ic_x_mark = 2131231015;

    /**
     * The last five fields of the 84-value run, 2131231016 to 2131231020, share a longer prefix
     * than the ic_ names above. Because "ic_" sorts before the next word here, they come after all
     * 43 ic_ names.
     */
    public static final int applovin_mediation_debugger_switch_thumb = 2131231016;

    public static final int applovin_mediation_debugger_switch_track = 2131231017;

    public static final int applovin_rounded_black_background = 2131231018;

    public static final int applovin_rounded_button = 2131231019;

    public static final int applovin_rounded_text_view_border = 2131231020;

    /**
     * 2131231024. The values 2131231021 to 2131231023 just above are skipped, and this field and
     * the next form their own pair at 2131231024 and 2131231025.
     */
    public static final int avd_hide_password = 2131231024;

    public static final int avd_show_password = 2131231025;

    /**
     * Two runs of four: the checkbox names hold 2131231082 to 2131231085, and the radio names hold
     * 2131231109 to 2131231112. The 23 values from 2131231086 to 2131231108 between the runs are
     * assigned to no field here.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231082;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231083;

    public static final int btn_checkbox_unchecked_mtrl = 2131231084;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231085;

    /**
     * 2131231109, the first of the second run of four. It sits 24 above the last checkbox field,
     * at 2131231085, even though the two are adjacent declarations.
     */
    public static final int btn_radio_off_mtrl = 2131231109;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131231110;

    public static final int btn_radio_on_mtrl = 2131231111;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131231112;

    /**
     * A single field at 2131231142. 2131231143 and 2131231144 go unused, and the next field, at
     * 2131231145, starts a run of 19 consecutive values ending at 2131231163.
     */
    public static final int circular_shape = 2131231142;

    public static final int common_full_open_on_phone = 2131231145;

    /**
     * Within the run of 19, each base name comes before its longer forms because a prefix always
     * sorts before any extension of it. "icon_dark" takes 2131231146, then "_focused" 2131231147,
     * "_normal" 2131231148 and "_normal_background" 2131231149.
     */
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

    /**
     * Four consecutive values, 2131231193 to 2131231196. The fifth field with the same prefix
     * jumps to 2131231205, so 2131231197 to 2131231204 are skipped within a single prefix group,
     * not only between groups.
     */
    public static final int design_fab_background = 2131231193;

    public static final int design_ic_visibility = 2131231194;

    public static final int design_ic_visibility_off = 2131231195;

    public static final int design_password_eye = 2131231196;

    public static final int design_snackbar_background = 2131231205;

    /**
     * 2131231235 and 2131231236 for this pair. The 29 values from 2131231206 to 2131231234 are
     * skipped just before it.
     */
    public static final int googleg_disabled_color_18 = 2131231235;

    public static final int googleg_standard_color_18 = 2131231236;

    /**
     * Fifteen fields spread thinly over 2131231247 to 2131231380, a span of 134 values. Runs of
     * consecutive values sit between jumps, such as 2131231248 to 2131231269, so no offset from
     * the first field gives the value of a later one.
     */
    public static final int ic_arrow_back_black_24 = 2131231247;

    public static final int ic_arrow_down_24dp = 2131231248;

    public static final int ic_clear_black_24 = 2131231269;

    public static final int ic_clock_black_24dp = 2131231270;

    public static final int ic_close = 2131231271;

    public static final int ic_keyboard_black_24dp = 2131231305;

    /**
     * Three consecutive fields, 2131231311 to 2131231313, after a skip from 2131231305 above. The
     * next field after this trio jumps to 2131231327.
     */
    public static final int ic_m3_chip_check = 2131231311;

    public static final int ic_m3_chip_checked_circle = 2131231312;

    public static final int ic_m3_chip_close = 2131231313;

    public static final int ic_more_vert_white_24dp = 2131231327;

    public static final int ic_mtrl_checked_circle = 2131231328;

    public static final int ic_mtrl_chip_checked_black = 2131231329;

    public static final int ic_mtrl_chip_checked_circle = 2131231330;

    public static final int ic_mtrl_chip_close_circle = 2131231331;

    /**
     * 2131231380, the last of the fifteen. The next field is 2131231456, skipping 75 values
     * (2131231381 to 2131231455).
     */
    public static final int ic_search_black_24 = 2131231380;

    /**
     * Eleven consecutive values, 2131231456 to 2131231466. The character 3 (code 51) sorts below a
     * (code 97), which is why these names precede the material_ names that follow even though both
     * start with m.
     */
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

    /**
     * Ten consecutive values, 2131231474 to 2131231483, after 7 skipped values from 2131231467 to
     * 2131231473.
     */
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

    /**
     * Start of a run of 148 consecutive values, 2131231484 to 2131231631, and 2131231631 −
     * 2131231484 = 147. It begins one above the 2131231483 held by the last material_ field,
     * another place where a prefix change brings no gap.
     */
    public static final int mbridge_banner_close = 2131231484;

    public static final int mbridge_bottom_media_control = 2131231485;

    public static final int mbridge_cm_alertview_bg = 2131231486;

    public static final int mbridge_cm_alertview_cancel_bg = 2131231487;

    public static final int mbridge_cm_alertview_cancel_bg_nor = 2131231488;

    public static final int mbridge_cm_alertview_cancel_bg_pressed = 2131231489;

    public static final int mbridge_cm_alertview_confirm_bg = 2131231490;

    public static final int mbridge_cm_alertview_confirm_bg_nor = 2131231491;

    public static final int mbridge_cm_alertview_confirm_bg_pressed = 2131231492;

    /**
     * Four related names take 2131231493 to 2131231496. The bare name sorts first, then _disabled,
     * _nor and _selected by their first letters, d, n and s.
     */
    public static final int mbridge_cm_backward = 2131231493;

    public static final int mbridge_cm_backward_disabled = 2131231494;

    public static final int mbridge_cm_backward_nor = 2131231495;

    public static final int mbridge_cm_backward_selected = 2131231496;

    public static final int mbridge_cm_btn_shake = 2131231497;

    public static final int mbridge_cm_circle_50black = 2131231498;

    public static final int mbridge_cm_end_animation = 2131231499;

    public static final int mbridge_cm_exits = 2131231500;

    public static final int mbridge_cm_exits_nor = 2131231501;

    public static final int mbridge_cm_exits_selected = 2131231502;

    public static final int mbridge_cm_feedback_btn_bg = 2131231503;

    public static final int mbridge_cm_feedback_choice_btn_bg = 2131231504;

    public static final int mbridge_cm_feedback_choice_btn_bg_nor = 2131231505;

    public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 2131231506;

    public static final int mbridge_cm_feedback_dialog_view_bg = 2131231507;

    public static final int mbridge_cm_feedback_dialog_view_btn_bg = 2131231508;

    public static final int mbridge_cm_forward = 2131231509;

    public static final int mbridge_cm_forward_disabled = 2131231510;

    public static final int mbridge_cm_forward_nor = 2131231511;

    public static final int mbridge_cm_forward_selected = 2131231512;

    public static final int mbridge_cm_head = 2131231513;

    public static final int mbridge_cm_highlight = 2131231514;

    public static final int mbridge_cm_progress = 2131231515;

    public static final int mbridge_cm_progress_drawable = 2131231516;

    public static final int mbridge_cm_progress_icon = 2131231517;

    public static final int mbridge_cm_refresh = 2131231518;

    public static final int mbridge_cm_refresh_nor = 2131231519;

    public static final int mbridge_cm_refresh_selected = 2131231520;

    public static final int mbridge_cm_tail = 2131231521;

    public static final int mbridge_demo_star_nor = 2131231522;

    public static final int mbridge_demo_star_sel = 2131231523;

    /**
     * 2131231524, below the next field at 2131231525, although "_sel" would sort after "_nor" if
     * the rest of the two names matched. They don't: the two spellings split earlier, at a against
     * l, and that earlier letter decides the order.
     */
    public static final int mbridge_download_message_dialog_star_sel = 2131231524;

    public static final int mbridge_download_message_dilaog_star_nor = 2131231525;

    public static final int mbridge_finger_media_control = 2131231526;

    public static final int mbridge_icon_click_circle = 2131231527;

    public static final int mbridge_icon_click_hand = 2131231528;

    public static final int mbridge_icon_play_bg = 2131231529;

    public static final int mbridge_native_advanced_close_icon = 2131231530;

    public static final int mbridge_native_bg_loading_camera = 2131231531;

    public static final int mbridge_nativex_close = 2131231532;

    public static final int mbridge_nativex_cta_land_nor = 2131231533;

    public static final int mbridge_nativex_cta_land_pre = 2131231534;

    public static final int mbridge_nativex_cta_por_nor = 2131231535;

    public static final int mbridge_nativex_cta_por_pre = 2131231536;

    public static final int mbridge_nativex_full_land_close = 2131231537;

    public static final int mbridge_nativex_full_protial_close = 2131231538;

    public static final int mbridge_nativex_fullview_background = 2131231539;

    public static final int mbridge_nativex_pause = 2131231540;

    public static final int mbridge_nativex_play = 2131231541;

    public static final int mbridge_nativex_play_bg = 2131231542;

    public static final int mbridge_nativex_play_progress = 2131231543;

    /**
     * Eight fields ending in the digits 1 to 8 take 2131231544 to 2131231551. Each suffix is a
     * single digit, so string order and numeric order agree here; compare tt_slide_up further
     * down, where they don't.
     */
    public static final int mbridge_nativex_sound1 = 2131231544;

    public static final int mbridge_nativex_sound2 = 2131231545;

    public static final int mbridge_nativex_sound3 = 2131231546;

    public static final int mbridge_nativex_sound4 = 2131231547;

    public static final int mbridge_nativex_sound5 = 2131231548;

    public static final int mbridge_nativex_sound6 = 2131231549;

    public static final int mbridge_nativex_sound7 = 2131231550;

    public static final int mbridge_nativex_sound8 = 2131231551;

    /**
     * 2131231552, placed after the name ending in 8. The digit 8 (code 56) sorts below the
     * underscore (code 95), so every digit-suffixed name precedes the underscore-suffixed ones.
     */
    public static final int mbridge_nativex_sound_animation = 2131231552;

    public static final int mbridge_nativex_sound_bg = 2131231553;

    public static final int mbridge_nativex_sound_close = 2131231554;

    public static final int mbridge_nativex_sound_open = 2131231555;

    public static final int mbridge_order_layout_list_bg = 2131231556;

    public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 2131231557;

    public static final int mbridge_reward_close = 2131231558;

    public static final int mbridge_reward_close_ec = 2131231559;

    public static final int mbridge_reward_end_close_shape_oval = 2131231560;

    public static final int mbridge_reward_end_land_shape = 2131231561;

    public static final int mbridge_reward_end_pager_logo = 2131231562;

    public static final int mbridge_reward_end_shape_oval = 2131231563;

    public static final int mbridge_reward_flag_cn = 2131231564;

    public static final int mbridge_reward_flag_en = 2131231565;

    public static final int mbridge_reward_more_offer_default_bg = 2131231566;

    public static final int mbridge_reward_notice = 2131231567;

    public static final int mbridge_reward_popview_close = 2131231568;

    public static final int mbridge_reward_shape_choice = 2131231569;

    public static final int mbridge_reward_shape_choice_rl = 2131231570;

    public static final int mbridge_reward_shape_end_pager = 2131231571;

    public static final int mbridge_reward_shape_mf_selector = 2131231572;

    public static final int mbridge_reward_shape_mof_like_normal = 2131231573;

    public static final int mbridge_reward_shape_mof_like_pressed = 2131231574;

    public static final int mbridge_reward_shape_order = 2131231575;

    public static final int mbridge_reward_shape_order_history = 2131231576;

    public static final int mbridge_reward_shape_progress = 2131231577;

    public static final int mbridge_reward_shape_videoend_buttonbg = 2131231578;

    public static final int mbridge_reward_sound_close = 2131231579;

    public static final int mbridge_reward_sound_open = 2131231580;

    /**
     * This field and the fifteen that follow, ending at 2131231596, pair a _land and a _por name
     * for most language suffixes. "land" sorts before "por", so in each pair the _land field holds
     * the lower value.
     */
    public static final int mbridge_reward_two_title_arabia_land = 2131231581;

    public static final int mbridge_reward_two_title_arabia_por = 2131231582;

    public static final int mbridge_reward_two_title_en_land = 2131231583;

    public static final int mbridge_reward_two_title_en_por = 2131231584;

    public static final int mbridge_reward_two_title_france_land = 2131231585;

    public static final int mbridge_reward_two_title_france_por = 2131231586;

    public static final int mbridge_reward_two_title_germany_land = 2131231587;

    public static final int mbridge_reward_two_title_germany_por = 2131231588;

    public static final int mbridge_reward_two_title_japan_land = 2131231589;

    public static final int mbridge_reward_two_title_japan_por = 2131231590;

    public static final int mbridge_reward_two_title_korea_land = 2131231591;

    public static final int mbridge_reward_two_title_korea_por = 2131231592;

    public static final int mbridge_reward_two_title_russian_land = 2131231593;

    public static final int mbridge_reward_two_title_russian_por = 2131231594;

    public static final int mbridge_reward_two_title_zh = 2131231595;

    public static final int mbridge_reward_two_title_zh_trad = 2131231596;

    public static final int mbridge_reward_user = 2131231597;

    public static final int mbridge_reward_vast_end_close = 2131231598;

    public static final int mbridge_reward_vast_end_ok = 2131231599;

    public static final int mbridge_reward_video_icon = 2131231600;

    public static final int mbridge_reward_video_progress_bg = 2131231601;

    public static final int mbridge_reward_video_progressbar_bg = 2131231602;

    public static final int mbridge_reward_video_time_count_num_bg = 2131231603;

    public static final int mbridge_shape_btn = 2131231604;

    public static final int mbridge_shape_corners_bg = 2131231605;

    public static final int mbridge_shape_line = 2131231606;

    public static final int mbridge_shape_splash_circle_14 = 2131231607;

    public static final int mbridge_shape_splash_corners_14 = 2131231608;

    public static final int mbridge_shape_splash_rightbottom_corners_10 = 2131231609;

    public static final int mbridge_slide_hand = 2131231610;

    public static final int mbridge_slide_rightarrow = 2131231611;

    public static final int mbridge_splash_ad_right_bottom_corner_en = 2131231612;

    public static final int mbridge_splash_ad_right_bottom_corner_zh = 2131231613;

    public static final int mbridge_splash_btn_arrow_right = 2131231614;

    public static final int mbridge_splash_btn_circle = 2131231615;

    public static final int mbridge_splash_btn_finger = 2131231616;

    public static final int mbridge_splash_btn_go = 2131231617;

    public static final int mbridge_splash_btn_light = 2131231618;

    public static final int mbridge_splash_button_bg_gray = 2131231619;

    public static final int mbridge_splash_button_bg_gray_55 = 2131231620;

    public static final int mbridge_splash_button_bg_green = 2131231621;

    public static final int mbridge_splash_close_bg = 2131231622;

    public static final int mbridge_splash_m_circle = 2131231623;

    public static final int mbridge_splash_notice = 2131231624;

    public static final int mbridge_splash_pop_ad = 2131231625;

    public static final int mbridge_splash_pop_ad_en = 2131231626;

    public static final int mbridge_splash_popview_close = 2131231627;

    public static final int mbridge_splash_popview_default = 2131231628;

    public static final int mbridge_video_common_full_star = 2131231629;

    public static final int mbridge_video_common_full_while_star = 2131231630;

    /**
     * Last of the 148-value run at 2131231631. The next field holds 2131231634, so 2131231632 and
     * 2131231633 are skipped.
     */
    public static final int mbridge_video_common_half_star = 2131231631;

    /**
     * A single field at 2131231634. Its prefix sorts after the names above and before mtrl_,
     * because the second letter r falls between b and t.
     */
    public static final int mraid_close = 2131231634;

    /**
     * Thirty-seven consecutive values, 2131231635 to 2131231671. Many names here describe states
     * and transitions between them, and each state or transition gets its own value instead of a
     * shared base ID plus an offset.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131231635;

    /**
     * The checkbox names run from 2131231636 to 2131231645, ten values. Names that spell the same
     * two states in opposite order, such as _checked_unchecked at 2131231637 and
     * _unchecked_checked at 2131231645, are separate fields with separate IDs.
     */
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

    /**
     * The ten switch_thumb names take 2131231659 to 2131231668. The bare name comes first, then
     * its extensions in string order, so _checked and _pressed and every combination of them each
     * hold a separate value.
     */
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

    /**
     * 2131231671, last of the 37. The next field is 2131231883, skipping 211 values (2131231672 to
     * 2131231882), the widest skip in the class.
     */
    public static final int mtrl_tabs_default_indicator = 2131231671;

    public static final int navigation_empty_icon = 2131231883;

    /**
     * Start of 12 consecutive values, 2131231885 to 2131231896, covering the notification_ names
     * and the notify_ field. 2131231884 just before the run is skipped.
     */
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

    /**
     * 2131231896, after every notification_ name. "notif" is shared, and the next letters are i
     * against y, so notify_ sorts last.
     */
    public static final int notify_panel_notification_icon_bg = 2131231896;

    /**
     * 2131231904, after 7 skipped values (2131231897 to 2131231903). The next field, at
     * 2131231987, skips another 82 (2131231905 to 2131231986).
     */
    public static final int preference_list_divider_material = 2131231904;

    public static final int test_level_drawable = 2131231987;

    /**
     * This pair takes 2131231988 and 2131231989, and the next field continues at 2131231990 with
     * no gap, even though the prefix changes.
     */
    public static final int tooltip_frame_dark = 2131231988;

    public static final int tooltip_frame_light = 2131231989;

    /**
     * Start of the last and largest group: 187 fields over 2131231990 to 2131232180, a span of 191
     * values. Exactly four values inside it are skipped: 2131232009, 2131232023, 2131232027 and
     * 2131232176. Between them the values run consecutively.
     */
    public static final int tt_ad_arrow_backward = 2131231990;

    public static final int tt_ad_arrow_backward_wrapper = 2131231991;

    public static final int tt_ad_arrow_forward = 2131231992;

    public static final int tt_ad_arrow_forward_wrapper = 2131231993;

    public static final int tt_ad_closed_background_300_250 = 2131231994;

    public static final int tt_ad_closed_background_320_50 = 2131231995;

    public static final int tt_ad_closed_logo_red = 2131231996;

    public static final int tt_ad_cover_btn_begin_bg = 2131231997;

    public static final int tt_ad_download_progress_bar_horizontal = 2131231998;

    public static final int tt_ad_feedback = 2131231999;

    public static final int tt_ad_landing_loading_three_left = 2131232000;

    public static final int tt_ad_landing_loading_three_mid = 2131232001;

    public static final int tt_ad_landing_loading_three_right = 2131232002;

    public static final int tt_ad_link = 2131232003;

    public static final int tt_ad_loading_rect = 2131232004;

    public static final int tt_ad_loading_three_left = 2131232005;

    public static final int tt_ad_loading_three_mid = 2131232006;

    public static final int tt_ad_loading_three_right = 2131232007;

    public static final int tt_ad_logo = 2131232008;

    /**
     * 2131232010, two above the field before it at 2131232008. This is the first of the four skips
     * in the group, at 2131232009.
     */
    public static final int tt_ad_logo_new = 2131232010;

    public static final int tt_ad_logo_reward_full = 2131232011;

    public static final int tt_ad_refresh = 2131232012;

    public static final int tt_ad_report_info_bg = 2131232013;

    public static final int tt_ad_report_info_button_bg = 2131232014;

    public static final int tt_ad_skip_btn_bg = 2131232015;

    public static final int tt_ad_skip_btn_bg2 = 2131232016;

    public static final int tt_ad_threedots = 2131232017;

    public static final int tt_ad_xmark = 2131232018;

    public static final int tt_app_open_top_bg = 2131232019;

    public static final int tt_back_video = 2131232020;

    public static final int tt_backup_btn_1 = 2131232021;

    public static final int tt_backup_btn_2 = 2131232022;

    /**
     * 2131232024, with 2131232023 skipped just above. It is the second of the four skips in the
     * group.
     */
    public static final int tt_browser_download_selector = 2131232024;

    public static final int tt_browser_progress_style = 2131232025;

    public static final int tt_button_back = 2131232026;

    /**
     * 2131232028, with 2131232027 skipped just above. It is the third skip in the group.
     */
    public static final int tt_circle_solid_mian = 2131232028;

    public static final int tt_close_btn = 2131232029;

    public static final int tt_close_move_detail = 2131232030;

    public static final int tt_close_move_details_normal = 2131232031;

    public static final int tt_close_move_details_pressed = 2131232032;

    public static final int tt_comment_tv = 2131232033;

    public static final int tt_custom_dialog_bg = 2131232034;

    public static final int tt_detail_video_btn_bg = 2131232035;

    public static final int tt_dislike_bottom_seletor = 2131232036;

    public static final int tt_dislike_cancle_bg_selector = 2131232037;

    public static final int tt_dislike_dialog_bg = 2131232038;

    /**
     * This field and the next hold 2131232039 and 2131232040. A trailing digit creates a new name
     * with its own value, not a variant of the same ID.
     */
    public static final int tt_dislike_icon = 2131232039;

    public static final int tt_dislike_icon2 = 2131232040;

    public static final int tt_dislike_middle_seletor = 2131232041;

    public static final int tt_dislike_top_bg = 2131232042;

    public static final int tt_dislike_top_seletor = 2131232043;

    public static final int tt_download_corner_bg = 2131232044;

    public static final int tt_enlarge_video = 2131232045;

    public static final int tt_forward_video = 2131232046;

    public static final int tt_full_reward_loading_progress_style = 2131232047;

    public static final int tt_interact_circle = 2131232048;

    public static final int tt_interact_four_transparent_round_rect = 2131232049;

    public static final int tt_interact_oval = 2131232050;

    public static final int tt_interact_round_rect = 2131232051;

    public static final int tt_interact_round_rect_stroke = 2131232052;

    public static final int tt_item_background_material = 2131232053;

    public static final int tt_landingpage_loading_1_progress_style = 2131232054;

    public static final int tt_landingpage_loading_text_rect = 2131232055;

    public static final int tt_leftbackbutton_titlebar_photo_preview = 2131232056;

    public static final int tt_leftbackicon_selector = 2131232057;

    public static final int tt_leftbackicon_selector_for_dark = 2131232058;

    public static final int tt_lefterbackicon_titlebar = 2131232059;

    public static final int tt_lefterbackicon_titlebar_for_dark = 2131232060;

    public static final int tt_lefterbackicon_titlebar_press = 2131232061;

    public static final int tt_lefterbackicon_titlebar_press_for_dark = 2131232062;

    public static final int tt_lefterbackicon_titlebar_press_wrapper = 2131232063;

    /**
     * Three fields from 2131232064 to 2131232066 share the first part of their names. Each is a
     * separate constant, and none is derived from another.
     */
    public static final int tt_mute = 2131232064;

    public static final int tt_mute_btn_bg = 2131232065;

    public static final int tt_mute_wrapper = 2131232066;

    public static final int tt_new_pause_video = 2131232067;

    public static final int tt_new_pause_video_press = 2131232068;

    public static final int tt_new_play_video = 2131232069;

    public static final int tt_normalscreen_loading = 2131232070;

    public static final int tt_pangle_ad_close_btn_bg = 2131232071;

    public static final int tt_pangle_ad_close_drawable = 2131232072;

    public static final int tt_pangle_ad_mute_btn_bg = 2131232073;

    public static final int tt_pangle_banner_btn_bg = 2131232074;

    public static final int tt_pangle_btn_bg = 2131232075;

    public static final int tt_pangle_close_icon = 2131232076;

    public static final int tt_pangle_logo_white = 2131232077;

    public static final int tt_pangle_star_empty_bg = 2131232078;

    public static final int tt_pangle_star_full_bg = 2131232079;

    public static final int tt_play_movebar_textpage = 2131232080;

    public static final int tt_playable_btn_bk = 2131232081;

    public static final int tt_playable_progress_style = 2131232082;

    public static final int tt_privacy_back_icon = 2131232083;

    public static final int tt_privacy_bg = 2131232084;

    public static final int tt_privacy_btn_bg = 2131232085;

    public static final int tt_privacy_progress_style = 2131232086;

    public static final int tt_privacy_webview_bg = 2131232087;

    public static final int tt_refreshing_video_textpage = 2131232088;

    public static final int tt_refreshing_video_textpage_normal = 2131232089;

    public static final int tt_refreshing_video_textpage_pressed = 2131232090;

    public static final int tt_reward_countdown_bg = 2131232091;

    public static final int tt_reward_dislike_icon = 2131232092;

    public static final int tt_reward_full_feedback = 2131232093;

    public static final int tt_reward_full_mute = 2131232094;

    public static final int tt_reward_full_new_bar_bg = 2131232095;

    public static final int tt_reward_full_new_bar_btn_bg = 2131232096;

    public static final int tt_reward_full_unmute = 2131232097;

    public static final int tt_reward_full_video_backup_btn_bg = 2131232098;

    public static final int tt_reward_video_download_btn_bg = 2131232099;

    public static final int tt_seek_progress = 2131232100;

    public static final int tt_seek_thumb = 2131232101;

    public static final int tt_seek_thumb_fullscreen = 2131232102;

    public static final int tt_seek_thumb_fullscreen_press = 2131232103;

    public static final int tt_seek_thumb_fullscreen_selector = 2131232104;

    public static final int tt_seek_thumb_normal = 2131232105;

    public static final int tt_seek_thumb_press = 2131232106;

    public static final int tt_shadow_btn_back = 2131232107;

    public static final int tt_shadow_btn_back_withoutnight = 2131232108;

    public static final int tt_shadow_fullscreen_top = 2131232109;

    public static final int tt_shadow_lefterback_titlebar = 2131232110;

    public static final int tt_shadow_lefterback_titlebar_press = 2131232111;

    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 2131232112;

    public static final int tt_shadow_lefterback_titlebar_withoutnight = 2131232113;

    public static final int tt_shrink_fullscreen = 2131232114;

    public static final int tt_shrink_video = 2131232115;

    public static final int tt_skip_btn = 2131232116;

    public static final int tt_skip_btn_wrapper = 2131232117;

    /**
     * Fifteen names ending in 1 to 15 are ordered as strings, not as numbers. The field ending in
     * 1 holds 2131232118, the one ending in 10 holds 2131232119 and the one ending in 2 holds
     * 2131232125. Adding a number to a suffix is no way to find a neighbouring ID.
     */
    public static final int tt_slide_up_1 = 2131232118;

    public static final int tt_slide_up_10 = 2131232119;

    public static final int tt_slide_up_11 = 2131232120;

    public static final int tt_slide_up_12 = 2131232121;

    public static final int tt_slide_up_13 = 2131232122;

    public static final int tt_slide_up_14 = 2131232123;

    public static final int tt_slide_up_15 = 2131232124;

    public static final int tt_slide_up_2 = 2131232125;

    public static final int tt_slide_up_3 = 2131232126;

    public static final int tt_slide_up_4 = 2131232127;

    public static final int tt_slide_up_5 = 2131232128;

    public static final int tt_slide_up_6 = 2131232129;

    public static final int tt_slide_up_7 = 2131232130;

    public static final int tt_slide_up_8 = 2131232131;

    public static final int tt_slide_up_9 = 2131232132;

    public static final int tt_splash_brush_bg = 2131232133;

    public static final int tt_splash_hand = 2131232134;

    public static final int tt_splash_hand2 = 2131232135;

    public static final int tt_splash_hand3 = 2131232136;

    public static final int tt_splash_mute = 2131232137;

    public static final int tt_splash_rock = 2131232138;

    public static final int tt_splash_shake_hand = 2131232139;

    public static final int tt_splash_slide_right_bg = 2131232140;

    public static final int tt_splash_slide_right_circle = 2131232141;

    /**
     * 2131232142. This is a different constant from tt_slide_up_10 at 2131232119, even though the
     * names share the ending slide_up_10.
     */
    public static final int tt_splash_slide_up_10 = 2131232142;

    public static final int tt_splash_slide_up_arrow = 2131232143;

    public static final int tt_splash_slide_up_bg = 2131232144;

    public static final int tt_splash_slide_up_circle = 2131232145;

    public static final int tt_splash_slide_up_finger = 2131232146;

    public static final int tt_splash_twist = 2131232147;

    public static final int tt_splash_unlock_btn_bg = 2131232148;

    public static final int tt_splash_unlock_icon_empty = 2131232149;

    public static final int tt_splash_unlock_image_arrow = 2131232150;

    public static final int tt_splash_unlock_image_arrow_wrapper = 2131232151;

    public static final int tt_splash_unlock_image_go = 2131232152;

    public static final int tt_splash_unmute = 2131232153;

    public static final int tt_star = 2131232154;

    public static final int tt_star_thick = 2131232155;

    public static final int tt_stop_movebar_textpage = 2131232156;

    public static final int tt_suggestion_logo = 2131232157;

    public static final int tt_titlebar_close = 2131232158;

    public static final int tt_titlebar_close_drawable = 2131232159;

    public static final int tt_titlebar_close_for_dark = 2131232160;

    public static final int tt_titlebar_close_press = 2131232161;

    public static final int tt_titlebar_close_press_for_dark = 2131232162;

    public static final int tt_titlebar_close_seletor = 2131232163;

    public static final int tt_titlebar_close_seletor_for_dark = 2131232164;

    public static final int tt_unmute = 2131232165;

    public static final int tt_unmute_wrapper = 2131232166;

    public static final int tt_up_slide = 2131232167;

    public static final int tt_user = 2131232168;

    public static final int tt_user_info = 2131232169;

    public static final int tt_video_black_desc_gradient = 2131232170;

    public static final int tt_video_close = 2131232171;

    public static final int tt_video_close_drawable = 2131232172;

    public static final int tt_video_loading_progress_bar = 2131232173;

    public static final int tt_video_progress = 2131232174;

    public static final int tt_video_progress_drawable = 2131232175;

    /**
     * 2131232177, with 2131232176 skipped just above. This is the last of the four skips in the
     * group.
     */
    public static final int tt_white_lefterbackicon_titlebar = 2131232177;

    public static final int tt_white_lefterbackicon_titlebar_press = 2131232178;

    public static final int tt_white_righterbackicon_titlebar = 2131232179;

    /**
     * Highest value in the class, 2131232180. It leaves 16251467 below Integer.MAX_VALUE, which is
     * 2147483647, so every value here is a positive int with no overflow.
     */
    public static final int tt_white_slide_up = 2131232180;

}
