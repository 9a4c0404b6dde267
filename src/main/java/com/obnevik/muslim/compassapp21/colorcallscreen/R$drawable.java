/*
 * Maps drawable names to fixed int ids that Android drawable lookups, such as
 * Resources.getDrawable or ImageView.setImageResource, take in place of a name. Each field is a
 * public static final int set by a literal, so Java treats it as a constant variable and folds the
 * number into any class that reads it when that class is compiled; a changed value reaches a
 * caller only once the caller is recompiled. The class carries no state and no behavior, and every
 * use is a static field read. Field names run in alphabetical order, and their values climb
 * strictly with that order.
 */
package com.obnevik.muslim.compassapp21.colorcallscreen;

/**
 * These ints belong to drawable lookups; the font ids in R$font start at 2131296256, a separate
 * band well above the highest value here, 2131232214.
 */
public final class R$drawable {
    /**
     * From this field down to abc_vector_test the values go up by exactly one per field,
     * 2131230771 through 2131230849, which gives 79 entries with no gaps.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230771;

    public static final int abc_action_bar_item_background_material = 2131230772;

    public static final int abc_btn_borderless_material = 2131230773;

    /**
     * The plain and _anim names are neighbours, 2131230774 and 2131230775, but each is its own id
     * and neither is derived from the other.
     */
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

    /**
     * Suffixes such as _00001 and _00012 are part of the name only; the ids stay consecutive,
     * 2131230784 and 2131230785, and carry nothing of the suffix digits.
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

    /**
     * The first break in the sequence comes here: abc_vector_test is 2131230849 and this is
     * 2131231024, a step of 175, so no id may be computed from another by an offset across such a
     * break.
     */
    public static final int avd_hide_password = 2131231024;

    /**
     * The hide and show pair is adjacent, 2131231024 and 2131231025, so a toggle between them
     * still needs both constants named rather than plus or minus one if entries are ever inserted.
     */
    public static final int avd_show_password = 2131231025;

    public static final int bg_dialog_prompt_msg = 2131231048;

    public static final int bg_dialog_prompt_title = 2131231049;

    public static final int bg_main = 2131231058;

    public static final int bg_numbers = 2131231061;

    public static final int bg_toolbar = 2131231075;

    public static final int btn_big = 2131231080;

    /**
     * The four checkbox entries, checked, checked-to-unchecked, unchecked and
     * unchecked-to-checked, take 2131231082 through 2131231085 in that alphabetical order.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231082;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231083;

    public static final int btn_checkbox_unchecked_mtrl = 2131231084;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231085;

    public static final int btn_importimage = 2131231099;

    /**
     * btn_no_l and btn_no_s are consecutive, 2131231103 and 2131231104, while btn_yes_s is
     * 2131231131, so the no and yes buttons are not paired by any fixed offset.
     */
    public static final int btn_no_l = 2131231103;

    public static final int btn_no_s = 2131231104;

    /**
     * The radio entries mirror the checkbox run above: four consecutive ids, 2131231109 through
     * 2131231112, ordered off, off-to-on, on, on-to-off.
     */
    public static final int btn_radio_off_mtrl = 2131231109;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131231110;

    public static final int btn_radio_on_mtrl = 2131231111;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131231112;

    public static final int btn_select = 2131231117;

    public static final int btn_selected = 2131231118;

    public static final int btn_setas = 2131231123;

    public static final int btn_small = 2131231125;

    public static final int btn_yes_s = 2131231131;

    /**
     * button is 2131231132, directly after btn_yes_s at 2131231131, because the ids follow
     * alphabetical name order and not any grouping by prefix.
     */
    public static final int button = 2131231132;

    public static final int button_rect_normal = 2131231134;

    public static final int circle_white = 2131231141;

    public static final int close_icon = 2131231143;

    /**
     * From here through common_google_signin_btn_text_light_normal_background the values are
     * consecutive, 2131231145 to 2131231163, 19 entries in all.
     */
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

    public static final int continue_btn = 2131231169;

    public static final int design_fab_background = 2131231193;

    public static final int design_ic_visibility = 2131231194;

    public static final int design_ic_visibility_off = 2131231195;

    public static final int design_password_eye = 2131231196;

    /**
     * design_rate_emoji_1 to design_rate_emoji_6 are 2131231197 to 2131231202, so in this table
     * emoji n equals design_rate_emoji_1 + (n - 1) for n from 1 to 6; for n = 4 that gives
     * 2131231200, matching design_rate_emoji_4, but any such arithmetic fails once an entry is
     * inserted in the run.
     */
    public static final int design_rate_emoji_1 = 2131231197;

    public static final int design_rate_emoji_2 = 2131231198;

    public static final int design_rate_emoji_3 = 2131231199;

    public static final int design_rate_emoji_4 = 2131231200;

    public static final int design_rate_emoji_5 = 2131231201;

    public static final int design_rate_emoji_6 = 2131231202;

    public static final int design_snackbar_background = 2131231205;

    /**
     * The disable and enable entries are not adjacent: disable_microphone is 2131231209 and
     * enable_microphone is 2131231224, 15 apart, so switching state means choosing between two
     * named constants.
     */
    public static final int disable_microphone = 2131231209;

    public static final int disable_volume = 2131231210;

    public static final int dot_background = 2131231213;

    public static final int ef_folder_placeholder = 2131231214;

    public static final int ef_ic_arrow_back = 2131231215;

    public static final int ef_ic_arrow_forward = 2131231216;

    public static final int ef_ic_camera_white = 2131231217;

    public static final int ef_ic_done_white = 2131231218;

    public static final int ef_image_placeholder = 2131231219;

    /**
     * empty is 2131231223 and filled is 2131231233; the seven female entries sit between them,
     * which is the only link between the two values.
     */
    public static final int empty = 2131231223;

    public static final int enable_microphone = 2131231224;

    public static final int enable_volume = 2131231225;

    /**
     * female_1 to female_7 run 2131231226 to 2131231232 without gaps; female_1 + (n - 1) for n = 7
     * gives 2131231232, equal to female_7, but that holds only while the run stays unbroken.
     */
    public static final int female_1 = 2131231226;

    public static final int female_2 = 2131231227;

    public static final int female_3 = 2131231228;

    public static final int female_4 = 2131231229;

    public static final int female_5 = 2131231230;

    public static final int female_6 = 2131231231;

    public static final int female_7 = 2131231232;

    public static final int filled = 2131231233;

    public static final int gallery_icon = 2131231234;

    /**
     * The disabled and standard entries are consecutive, 2131231235 and 2131231236, just before
     * gallery_icon at 2131231234 in name order but after it in value.
     */
    public static final int googleg_disabled_color_18 = 2131231235;

    public static final int googleg_standard_color_18 = 2131231236;

    public static final int ic_add = 2131231239;

    public static final int ic_arrow_back_black_24 = 2131231247;

    /**
     * ic_b_mute, ic_b_numbers and ic_b_speaker are 2131231250 to 2131231252, and the matching ic_w
     * entries are 2131231405 to 2131231407, so each b id and its w partner differ by 155, for
     * example 2131231405 minus 2131231250.
     */
    public static final int ic_b_mute = 2131231250;

    public static final int ic_b_numbers = 2131231251;

    public static final int ic_b_speaker = 2131231252;

    public static final int ic_backblack = 2131231254;

    /**
     * The six call answer and decline entries form one consecutive run, 2131231260 to 2131231265;
     * each _low name is exactly one above its plain form, such as ic_call_decline 2131231264 and
     * ic_call_decline_low 2131231265.
     */
    public static final int ic_call_answer = 2131231260;

    public static final int ic_call_answer_low = 2131231261;

    public static final int ic_call_answer_video = 2131231262;

    public static final int ic_call_answer_video_low = 2131231263;

    public static final int ic_call_decline = 2131231264;

    public static final int ic_call_decline_low = 2131231265;

    /**
     * ic_clear_black_24, ic_clock_black_24dp and ic_close take 2131231269 to 2131231271, then
     * ic_default jumps to 2131231277.
     */
    public static final int ic_clear_black_24 = 2131231269;

    public static final int ic_clock_black_24dp = 2131231270;

    public static final int ic_close = 2131231271;

    public static final int ic_default = 2131231277;

    public static final int ic_delete = 2131231278;

    public static final int ic_dialpad_vector = 2131231281;

    public static final int ic_hashtag = 2131231295;

    public static final int ic_keyboard_black_24dp = 2131231305;

    public static final int ic_launcher_background = 2131231306;

    /**
     * The three ic_m3_chip entries are consecutive, 2131231311 to 2131231313, and the four ic_mtrl
     * entries below are consecutive too, 2131231328 to 2131231331, with a step of 15 between the
     * two groups.
     */
    public static final int ic_m3_chip_check = 2131231311;

    public static final int ic_m3_chip_checked_circle = 2131231312;

    public static final int ic_m3_chip_close = 2131231313;

    public static final int ic_mtrl_checked_circle = 2131231328;

    public static final int ic_mtrl_chip_checked_black = 2131231329;

    public static final int ic_mtrl_chip_checked_circle = 2131231330;

    public static final int ic_mtrl_chip_close_circle = 2131231331;

    /**
     * From here to ic_star the ids are spread out: ic_phone 2131231342, ic_portrait_border
     * 2131231350, ic_search_black_24 2131231380, ic_selected 2131231382, ic_star 2131231390.
     */
    public static final int ic_phone = 2131231342;

    public static final int ic_portrait_border = 2131231350;

    public static final int ic_search_black_24 = 2131231380;

    public static final int ic_selected = 2131231382;

    public static final int ic_star = 2131231390;

    public static final int ic_w_mute = 2131231405;

    public static final int ic_w_numbers = 2131231406;

    public static final int ic_w_speaker = 2131231407;

    /**
     * From this field through material_ic_menu_arrow_up_black_24dp the values are consecutive,
     * 2131231456 to 2131231483, 28 entries that span the m3, male and material names.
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
     * male_1 to male_7 are 2131231467 to 2131231473, so male_n sits at male_1 + (n - 1); male_1
     * minus female_1 is 241, which is no fixed rule and shifts if either run moves.
     */
    public static final int male_1 = 2131231467;

    public static final int male_2 = 2131231468;

    public static final int male_3 = 2131231469;

    public static final int male_4 = 2131231470;

    public static final int male_5 = 2131231471;

    public static final int male_6 = 2131231472;

    public static final int male_7 = 2131231473;

    /**
     * The ten material entries take 2131231474 to 2131231483 and directly continue the male run.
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
     * Another break: the previous field is 2131231483 and this is 2131231635, a step of 152; from
     * here to mym_ccs_write_message_bg the values are again consecutive, 61 entries ending at
     * 2131231695.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131231635;

    /**
     * The checkbox button and icon transition entries follow alphabetical order, so their ids do
     * not match any order of checkbox states; each transition must be looked up by name.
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
     * The ten mtrl_switch_thumb entries are 2131231659 to 2131231668, each a separate state or
     * transition name, followed by the track entries at 2131231669 and 2131231670.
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

    public static final int mtrl_tabs_default_indicator = 2131231671;

    /**
     * The mym entries take 2131231672 to 2131231695 without gaps, 24 ids.
     */
    public static final int mym_cc_ic_backspace_vector = 2131231672;

    public static final int mym_ccleft_arrow = 2131231673;

    public static final int mym_ccright_arrow = 2131231674;

    public static final int mym_ccs_add_user = 2131231675;

    public static final int mym_ccs_blur_bg = 2131231676;

    public static final int mym_ccs_btn_add_user = 2131231677;

    public static final int mym_ccs_btn_call_back = 2131231678;

    public static final int mym_ccs_btn_no = 2131231679;

    public static final int mym_ccs_btn_send_icon = 2131231680;

    public static final int mym_ccs_btn_send_message = 2131231681;

    public static final int mym_ccs_cat_placeholder = 2131231682;

    public static final int mym_ccs_dark_circle = 2131231683;

    public static final int mym_ccs_right_arrow = 2131231684;

    public static final int mym_ccs_rounded_halfblack = 2131231685;

    public static final int mym_ccs_rounded_native_bg = 2131231686;

    public static final int mym_ccs_rounded_perm_popup_bg = 2131231687;

    public static final int mym_ccs_selected_icon = 2131231688;

    /**
     * mym_ccs_state_dialpad, mym_ccs_state_mic, mym_ccs_state_ongoing_btn_bg and
     * mym_ccs_state_speaker are 2131231689 to 2131231692, in alphabetical order.
     */
    public static final int mym_ccs_state_dialpad = 2131231689;

    public static final int mym_ccs_state_mic = 2131231690;

    public static final int mym_ccs_state_ongoing_btn_bg = 2131231691;

    public static final int mym_ccs_state_speaker = 2131231692;

    public static final int mym_ccs_user_icon = 2131231693;

    public static final int mym_ccs_white_circle = 2131231694;

    public static final int mym_ccs_write_message_bg = 2131231695;

    /**
     * navigation_empty_icon is 2131231883, a step of 188 from the last mym id, 2131231695.
     */
    public static final int navigation_empty_icon = 2131231883;

    /**
     * From here through notify_panel_notification_icon_bg the values are consecutive, 2131231885
     * to 2131231896, 12 entries.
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

    public static final int notify_panel_notification_icon_bg = 2131231896;

    /**
     * pop_up_bg 2131231901, red_circle 2131231951, selected_corner 2131231968 and side_nav_bar
     * 2131231971 have gaps of different sizes between them.
     */
    public static final int pop_up_bg = 2131231901;

    public static final int red_circle = 2131231951;

    public static final int selected_corner = 2131231968;

    public static final int side_nav_bar = 2131231971;

    /**
     * Each dot background is one below its stroke form: spring_dot_background 2131231975 and
     * spring_dot_stroke_background 2131231976, likewise worm 2131232191 and 2131232192 further
     * down.
     */
    public static final int spring_dot_background = 2131231975;

    public static final int spring_dot_stroke_background = 2131231976;

    public static final int test_level_drawable = 2131231987;

    /**
     * The dark and light tooltip frames are consecutive, 2131231988 and 2131231989, right after
     * test_level_drawable at 2131231987.
     */
    public static final int tooltip_frame_dark = 2131231988;

    public static final int tooltip_frame_light = 2131231989;

    /**
     * unknown_user_bg is 2131232185, a step of 196 above tooltip_frame_light, the widest gap after
     * the abc run.
     */
    public static final int unknown_user_bg = 2131232185;

    public static final int worm_dot_background = 2131232191;

    public static final int worm_dot_stroke_background = 2131232192;

    /**
     * yes, at 2131232214, is the highest id in the class and stays positive, far below
     * Integer.MAX_VALUE, 2147483647.
     */
    public static final int yes = 2131232214;

    /**
     * Private and empty, so no code outside this class can create an instance, and nothing inside
     * calls it.
     */
    private R$drawable() {
    }
}
