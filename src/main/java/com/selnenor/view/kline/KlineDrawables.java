/*
 * Maps names to fixed int identifiers, so the rest of the program can use symbolic handles instead
 * of bare numbers. Every field is a public static final int, and the class has no methods or
 * instance state, so callers only read values. Read in declaration order, the values rise
 * strictly, so no two names share an identifier. Most fields are constant expressions fixed at
 * compile time. The first two are blank finals that the static block at the end fills in, which
 * changes how and when callers see their values.
 */
package com.selnenor.view.kline;

/**
 * Declared abstract without any abstract members, so it cannot be instantiated directly and serves
 * only as a holder of static constants that callers reach through the class name.
 */
public abstract class KlineDrawables {
    /**
     * Blank final with no initializer here. The static block below must assign it exactly once,
     * and the compiler rejects the class if that assignment is removed or repeated. Because it is
     * not a constant expression, it cannot be a case label in a switch or an annotation element
     * value, unlike the fields initialized in place.
     */
    public static final int kline_last_price_arrow;
    /**
     * Follows the same rules as the field above: it is assigned once in the static block and read
     * at run time from this class. A caller compiled earlier therefore still sees the current
     * value after only this class is rebuilt.
     */
    public static final int kline_price_alert_add;

    /**
     * Each field initialized with a literal is a constant variable, so the compiler copies its
     * value into every class that reads it. Changing a number here has no effect on those callers
     * until they are recompiled too. The run starting here has no gaps: 2131231061 through
     * 2131231139 spans 78, which matches the 79 fields down to the end of this block, each exactly
     * one higher than the last.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131231061;
    public static final int abc_action_bar_item_background_material = 2131231062;
    public static final int abc_btn_borderless_material = 2131231063;
    public static final int abc_btn_check_material = 2131231064;
    public static final int abc_btn_check_material_anim = 2131231065;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131231066;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131231067;
    public static final int abc_btn_colored_material = 2131231068;
    public static final int abc_btn_default_mtrl_shape = 2131231069;
    public static final int abc_btn_radio_material = 2131231070;
    public static final int abc_btn_radio_material_anim = 2131231071;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131231072;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131231073;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131231074;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131231075;
    public static final int abc_cab_background_internal_bg = 2131231076;
    public static final int abc_cab_background_top_material = 2131231077;
    public static final int abc_cab_background_top_mtrl_alpha = 2131231078;
    public static final int abc_control_background_material = 2131231079;
    public static final int abc_dialog_material_background = 2131231080;
    public static final int abc_edit_text_material = 2131231081;
    public static final int abc_ic_ab_back_material = 2131231082;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131231083;
    public static final int abc_ic_clear_material = 2131231084;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131231085;
    public static final int abc_ic_go_search_api_material = 2131231086;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131231087;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131231088;
    public static final int abc_ic_menu_overflow_material = 2131231089;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131231090;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131231091;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131231092;
    public static final int abc_ic_search_api_material = 2131231093;
    public static final int abc_ic_voice_search_api_material = 2131231094;
    public static final int abc_item_background_holo_dark = 2131231095;
    public static final int abc_item_background_holo_light = 2131231096;
    public static final int abc_list_divider_material = 2131231097;
    public static final int abc_list_divider_mtrl_alpha = 2131231098;
    public static final int abc_list_focused_holo = 2131231099;
    public static final int abc_list_longpressed_holo = 2131231100;
    public static final int abc_list_pressed_holo_dark = 2131231101;
    public static final int abc_list_pressed_holo_light = 2131231102;
    public static final int abc_list_selector_background_transition_holo_dark = 2131231103;
    public static final int abc_list_selector_background_transition_holo_light = 2131231104;
    public static final int abc_list_selector_disabled_holo_dark = 2131231105;
    public static final int abc_list_selector_disabled_holo_light = 2131231106;
    public static final int abc_list_selector_holo_dark = 2131231107;
    public static final int abc_list_selector_holo_light = 2131231108;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231109;
    public static final int abc_popup_background_mtrl_mult = 2131231110;
    public static final int abc_ratingbar_indicator_material = 2131231111;
    public static final int abc_ratingbar_material = 2131231112;
    public static final int abc_ratingbar_small_material = 2131231113;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131231114;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231115;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231116;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131231117;
    public static final int abc_scrubber_track_mtrl_alpha = 2131231118;
    public static final int abc_seekbar_thumb_material = 2131231119;
    public static final int abc_seekbar_tick_mark_material = 2131231120;
    public static final int abc_seekbar_track_material = 2131231121;
    public static final int abc_spinner_mtrl_am_alpha = 2131231122;
    public static final int abc_spinner_textfield_background_material = 2131231123;
    public static final int abc_star_black_48dp = 2131231124;
    public static final int abc_star_half_black_48dp = 2131231125;
    public static final int abc_switch_thumb_material = 2131231126;
    public static final int abc_switch_track_mtrl_alpha = 2131231127;
    public static final int abc_tab_indicator_material = 2131231128;
    public static final int abc_tab_indicator_mtrl_alpha = 2131231129;
    public static final int abc_text_cursor_material = 2131231130;
    public static final int abc_text_select_handle_left_mtrl = 2131231131;
    public static final int abc_text_select_handle_middle_mtrl = 2131231132;
    public static final int abc_text_select_handle_right_mtrl = 2131231133;
    public static final int abc_textfield_activated_mtrl_alpha = 2131231134;
    public static final int abc_textfield_default_mtrl_alpha = 2131231135;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231136;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131231137;
    public static final int abc_textfield_search_material = 2131231138;
    /**
     * Last value of the gap-free run. The next block starts at 2131231169, which is 30 higher, so
     * a value cannot be found by adding an offset to a neighbor in another block.
     */
    public static final int abc_vector_test = 2131231139;

    /**
     * Two consecutive values, 2131231169 and 2131231170, which keep the rising order after the
     * jump from the block above.
     */
    public static final int avd_hide_password = 2131231169;
    public static final int avd_show_password = 2131231170;

    /**
     * These three values are not consecutive, unlike most blocks: 2131231272, 2131231290 and
     * 2131231295 step by 18 and then by 5. A value's place in the list therefore does not fix its
     * number.
     */
    public static final int bg_selector_widget_btn_99dp = 2131231272;
    public static final int bg_trading_bots_entrance = 2131231290;
    public static final int bg_wallet_disconnect = 2131231295;

    /**
     * Eight consecutive values, 2131231308 to 2131231315, rising in the same order as the
     * declarations.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231308;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231309;
    public static final int btn_checkbox_unchecked_mtrl = 2131231310;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231311;
    public static final int btn_radio_off_mtrl = 2131231312;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231313;
    public static final int btn_radio_on_mtrl = 2131231314;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231315;

    /**
     * Thirty-five consecutive values, 2131231353 to 2131231387, with no gaps, so a field's
     * position in this block gives its value. For example, the eighth field, ending in
     * corner_top_16dp, is 2131231353 plus 7, or 2131231360.
     */
    public static final int card_bg_leve0_bottom_corner_16dp = 2131231353;
    public static final int card_bg_leve0_bottom_corner_8dp = 2131231354;
    public static final int card_bg_leve0_corner_12dp = 2131231355;
    public static final int card_bg_leve0_corner_16dp = 2131231356;
    public static final int card_bg_leve0_corner_4dp = 2131231357;
    public static final int card_bg_leve0_corner_8dp = 2131231358;
    public static final int card_bg_leve0_corner_99dp = 2131231359;
    public static final int card_bg_leve0_corner_top_16dp = 2131231360;
    public static final int card_bg_leve1_corner_12dp = 2131231361;
    public static final int card_bg_leve1_corner_16dp = 2131231362;
    public static final int card_bg_leve1_corner_24dp = 2131231363;
    public static final int card_bg_leve1_corner_4dp = 2131231364;
    public static final int card_bg_leve1_corner_6dp = 2131231365;
    public static final int card_bg_leve1_corner_8dp = 2131231366;
    public static final int card_bg_leve1_corner_99dp = 2131231367;
    public static final int card_bg_leve1_top_corner_8dp = 2131231368;
    public static final int card_bg_leve2_corner_12dp = 2131231369;
    public static final int card_bg_leve2_corner_4dp = 2131231370;
    public static final int card_bg_leve2_corner_8dp = 2131231371;
    public static final int card_bg_leve2_corner_99dp = 2131231372;
    public static final int card_bg_leve3_corner_99dp = 2131231373;
    public static final int card_bg_list_item_selected = 2131231374;
    public static final int card_bg_list_item_unselected = 2131231375;
    public static final int card_bg_main_corner_8dp = 2131231376;
    public static final int card_bg_main_corner_99dp = 2131231377;
    public static final int card_bg_orange_corner_99dp = 2131231378;
    public static final int card_bg_stroke_corner_12dp = 2131231379;
    public static final int card_bg_stroke_corner_99dp = 2131231380;
    public static final int card_bg_stroke_text1_corner_12dp = 2131231381;
    public static final int card_bg_stroke_text1_corner_99dp = 2131231382;
    public static final int card_bg_tip_main = 2131231383;
    public static final int card_bg_tip_red = 2131231384;
    public static final int card_bg_txt1_corner_99dp = 2131231385;
    public static final int card_bg_txt4_corner_99dp = 2131231386;
    public static final int card_bg_txt5_corner_99dp = 2131231387;

    /**
     * Nineteen consecutive values, 2131231431 to 2131231449, each field one higher than the one
     * before it.
     */
    public static final int common_full_open_on_phone = 2131231431;
    public static final int common_google_signin_btn_icon_dark = 2131231432;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231433;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231434;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231435;
    public static final int common_google_signin_btn_icon_disabled = 2131231436;
    public static final int common_google_signin_btn_icon_light = 2131231437;
    public static final int common_google_signin_btn_icon_light_focused = 2131231438;
    public static final int common_google_signin_btn_icon_light_normal = 2131231439;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231440;
    public static final int common_google_signin_btn_text_dark = 2131231441;
    public static final int common_google_signin_btn_text_dark_focused = 2131231442;
    public static final int common_google_signin_btn_text_dark_normal = 2131231443;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231444;
    public static final int common_google_signin_btn_text_disabled = 2131231445;
    public static final int common_google_signin_btn_text_light = 2131231446;
    public static final int common_google_signin_btn_text_light_focused = 2131231447;
    public static final int common_google_signin_btn_text_light_normal = 2131231448;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231449;

    /**
     * Five consecutive values, 2131231510 to 2131231514.
     */
    public static final int design_fab_background = 2131231510;
    public static final int design_ic_visibility = 2131231511;
    public static final int design_ic_visibility_off = 2131231512;
    public static final int design_password_eye = 2131231513;
    public static final int design_snackbar_background = 2131231514;

    /**
     * Two consecutive values, 2131231664 and 2131231665, which come 150 above the last value of
     * the block before.
     */
    public static final int googleg_disabled_color_18 = 2131231664;
    public static final int googleg_standard_color_18 = 2131231665;

    /**
     * Values in this block rise, but with uneven steps. For example, 2131231684 to 2131231703 is a
     * step of 19 and 2131231721 to 2131231742 is a step of 21, so neighbors here cannot be assumed
     * to be one apart.
     */
    public static final int ic_arrow_back_black_24 = 2131231684;
    public static final int ic_basic_arrow_long_left = 2131231703;
    public static final int ic_basic_check_circle_checked_fill = 2131231715;
    public static final int ic_basic_check_circle_uncheck = 2131231717;
    public static final int ic_basic_check_square_checked_fill = 2131231718;
    public static final int ic_basic_check_square_checked_stroke = 2131231719;
    public static final int ic_basic_check_square_uncheck = 2131231720;
    public static final int ic_basic_check_square_uncheck_text1 = 2131231721;
    /**
     * Six consecutive values, 2131231742 to 2131231747, form the longest unbroken stretch in this
     * block.
     */
    public static final int ic_call_answer = 2131231742;
    public static final int ic_call_answer_low = 2131231743;
    public static final int ic_call_answer_video = 2131231744;
    public static final int ic_call_answer_video_low = 2131231745;
    public static final int ic_call_decline = 2131231746;
    public static final int ic_call_decline_low = 2131231747;
    public static final int ic_clear_black_24 = 2131231757;
    public static final int ic_clock_black_24dp = 2131231758;
    /**
     * Three consecutive values, 2131231810 to 2131231812, after a step of 52 from the previous
     * field.
     */
    public static final int ic_common_tip_dangerous = 2131231810;
    public static final int ic_common_tip_dangerous_fill = 2131231811;
    public static final int ic_common_tip_dangerous_fill_red = 2131231812;
    public static final int ic_keyboard_black_24dp = 2131231920;
    public static final int ic_m3_chip_check = 2131231948;
    public static final int ic_m3_chip_checked_circle = 2131231949;
    public static final int ic_m3_chip_close = 2131231950;
    /**
     * Four consecutive values, 2131231997 to 2131232000, where the count carries across a
     * thousands boundary without any skip.
     */
    public static final int ic_mtrl_checked_circle = 2131231997;
    public static final int ic_mtrl_chip_checked_black = 2131231998;
    public static final int ic_mtrl_chip_checked_circle = 2131231999;
    public static final int ic_mtrl_chip_close_circle = 2131232000;
    public static final int ic_search_black_24 = 2131232062;
    /**
     * Three consecutive values, 2131232105 to 2131232107, which are the highest in this block.
     */
    public static final int ic_toast_error_svg = 2131232105;
    public static final int ic_toast_info_svg = 2131232106;
    public static final int ic_toast_success_svg = 2131232107;

    /**
     * Single value, 2131232402, which is 295 above the previous block's last value. The two blank
     * finals set in the static block, 2131232502 and 2131232504, fall between this value and
     * 2131232573 below. They keep the overall rising order even though they are assigned
     * elsewhere.
     */
    public static final int indeterminate_static = 2131232402;

    /**
     * Eleven consecutive values, 2131232573 to 2131232583, that begin just above the static-block
     * values.
     */
    public static final int m3_avd_hide_password = 2131232573;
    public static final int m3_avd_show_password = 2131232574;
    public static final int m3_bottom_sheet_drag_handle = 2131232575;
    public static final int m3_password_eye = 2131232576;
    public static final int m3_popupmenu_background_overlay = 2131232577;
    public static final int m3_radiobutton_ripple = 2131232578;
    public static final int m3_selection_control_ripple = 2131232579;
    public static final int m3_tabs_background = 2131232580;
    public static final int m3_tabs_line_indicator = 2131232581;
    public static final int m3_tabs_rounded_line_indicator = 2131232582;
    public static final int m3_tabs_transparent_background = 2131232583;

    /**
     * Nineteen consecutive values, 2131232604 to 2131232622.
     */
    public static final int material_check_box_selected = 2131232604;
    public static final int material_check_box_unsel = 2131232605;
    public static final int material_circle_checked = 2131232606;
    public static final int material_circle_uncheck = 2131232607;
    public static final int material_cursor_drawable = 2131232608;
    public static final int material_ic_calendar_black_24dp = 2131232609;
    public static final int material_ic_clear_black_24dp = 2131232610;
    public static final int material_ic_edit_black_24dp = 2131232611;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232612;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232613;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232614;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232615;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131232616;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131232617;
    public static final int material_math_add = 2131232618;
    public static final int material_math_remove = 2131232619;
    public static final int material_outline_check = 2131232620;
    public static final int material_radio_checked = 2131232621;
    public static final int material_radio_uncheck = 2131232622;

    /**
     * Single value, 2131232636, which is 14 above the last value of the block before.
     */
    public static final int meme_search_input_bg = 2131232636;

    /**
     * Thirty-seven consecutive values, 2131232647 to 2131232683: the last minus the first is 36,
     * plus one for the starting field.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131232647;
    public static final int mtrl_checkbox_button = 2131232648;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131232649;
    public static final int mtrl_checkbox_button_icon = 2131232650;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131232651;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131232652;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131232653;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232654;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131232655;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232656;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131232657;
    public static final int mtrl_dialog_background = 2131232658;
    public static final int mtrl_dropdown_arrow = 2131232659;
    public static final int mtrl_ic_arrow_drop_down = 2131232660;
    public static final int mtrl_ic_arrow_drop_up = 2131232661;
    public static final int mtrl_ic_cancel = 2131232662;
    public static final int mtrl_ic_check_mark = 2131232663;
    public static final int mtrl_ic_checkbox_checked = 2131232664;
    public static final int mtrl_ic_checkbox_unchecked = 2131232665;
    public static final int mtrl_ic_error = 2131232666;
    public static final int mtrl_ic_indeterminate = 2131232667;
    public static final int mtrl_navigation_bar_item_background = 2131232668;
    public static final int mtrl_popupmenu_background = 2131232669;
    public static final int mtrl_popupmenu_background_overlay = 2131232670;
    public static final int mtrl_switch_thumb = 2131232671;
    public static final int mtrl_switch_thumb_checked = 2131232672;
    public static final int mtrl_switch_thumb_checked_pressed = 2131232673;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131232674;
    public static final int mtrl_switch_thumb_pressed = 2131232675;
    public static final int mtrl_switch_thumb_pressed_checked = 2131232676;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131232677;
    public static final int mtrl_switch_thumb_unchecked = 2131232678;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131232679;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131232680;
    public static final int mtrl_switch_track = 2131232681;
    public static final int mtrl_switch_track_decoration = 2131232682;
    public static final int mtrl_tabs_default_indicator = 2131232683;

    /**
     * Single value, 2131232685, two above the previous field, so exactly one number is skipped
     * between them.
     */
    public static final int navigation_empty_icon = 2131232685;

    /**
     * Thirteen consecutive values, 2131232688 to 2131232700.
     */
    public static final int notification_action_background = 2131232688;
    public static final int notification_bg = 2131232689;
    public static final int notification_bg_low = 2131232690;
    public static final int notification_bg_low_normal = 2131232691;
    public static final int notification_bg_low_pressed = 2131232692;
    public static final int notification_bg_normal = 2131232693;
    public static final int notification_bg_normal_pressed = 2131232694;
    public static final int notification_icon_background = 2131232695;
    public static final int notification_oversize_large_icon_bg = 2131232696;
    public static final int notification_template_icon_bg = 2131232697;
    public static final int notification_template_icon_low_bg = 2131232698;
    public static final int notification_tile_bg = 2131232699;
    public static final int notify_panel_notification_icon_bg = 2131232700;

    /**
     * Values in this large block rise in declaration order but often skip. 2131232999 is followed
     * by 2131233003, and 2131233004 by 2131233017, so the next field is not always one higher.
     */
    public static final int shape_copy_select_8dp = 2131232999;
    public static final int shape_dialog_bottom_sheet_bg = 2131233003;
    public static final int shape_dialog_top_divider = 2131233004;
    public static final int shape_lsolated_8dp = 2131233017;
    public static final int shape_skeleton = 2131233038;
    public static final int shape_skeleton_8dp = 2131233039;
    public static final int shape_skeleton_99dp = 2131233040;
    /**
     * Seven consecutive values, 2131233042 to 2131233048. The field after them is 2131233050, so
     * 2131233049 is skipped at that point.
     */
    public static final int shape_solid_background0_corner_16dp = 2131233042;
    public static final int shape_solid_background0_corner_3dp = 2131233043;
    public static final int shape_solid_background0_corner_6dp = 2131233044;
    public static final int shape_solid_background0_corner_8dp = 2131233045;
    public static final int shape_solid_background0_left_corner_4dp = 2131233046;
    public static final int shape_solid_background0_right_corner_4dp = 2131233047;
    public static final int shape_solid_background0_top_corner_16dp = 2131233048;
    public static final int shape_solid_background0_top_corner_8dp = 2131233050;
    /**
     * From 2131233050 through 2131233076, the values run without a gap across 27 fields, which is
     * the longest unbroken stretch in this block.
     */
    public static final int shape_solid_background1_bottom_corner_16dp = 2131233051;
    public static final int shape_solid_background1_corner_10dp = 2131233052;
    public static final int shape_solid_background1_corner_12dp = 2131233053;
    public static final int shape_solid_background1_corner_16dp = 2131233054;
    public static final int shape_solid_background1_corner_4dp = 2131233055;
    public static final int shape_solid_background1_corner_5dp = 2131233056;
    public static final int shape_solid_background1_corner_6dp = 2131233057;
    public static final int shape_solid_background1_corner_8dp = 2131233058;
    public static final int shape_solid_background1_top_corner_12dp = 2131233059;
    public static final int shape_solid_background1_top_corner_16dp = 2131233060;
    public static final int shape_solid_background1_top_corner_20dp = 2131233061;
    public static final int shape_solid_background2_bottom_corner_4dp = 2131233062;
    public static final int shape_solid_background2_bottom_corner_6dp = 2131233063;
    public static final int shape_solid_background2_corner_12dp = 2131233064;
    public static final int shape_solid_background2_corner_20dp = 2131233065;
    public static final int shape_solid_background2_corner_2dp = 2131233066;
    public static final int shape_solid_background2_corner_4dp = 2131233067;
    public static final int shape_solid_background2_corner_50dp = 2131233068;
    public static final int shape_solid_background2_corner_6dp = 2131233069;
    public static final int shape_solid_background2_corner_8dp = 2131233070;
    public static final int shape_solid_background2_left_corner_4dp = 2131233071;
    public static final int shape_solid_background2_lefttop_corner_4dp = 2131233072;
    public static final int shape_solid_background2_right_corner_4dp = 2131233073;
    public static final int shape_solid_background2_topright_corner_4dp = 2131233074;
    public static final int shape_solid_background4_corner_4dp = 2131233075;
    public static final int shape_solid_background4_corner_8dp = 2131233076;
    /**
     * 2131233080 is four above the previous field. It is followed by an eleven-value run,
     * 2131233085 to 2131233095.
     */
    public static final int shape_solid_blue_main_bg_corner_8dp = 2131233080;
    public static final int shape_solid_bubble_bg_corner_8dp = 2131233085;
    public static final int shape_solid_cardbg_ahead_top_corner_8dp = 2131233086;
    public static final int shape_solid_cardgray_ahead1_corner_99dp = 2131233087;
    public static final int shape_solid_cardtag_ahead1_bottom_corner_4dp = 2131233088;
    public static final int shape_solid_cardtag_ahead1_corner_12dp = 2131233089;
    public static final int shape_solid_cardtag_ahead1_corner_18dp = 2131233090;
    public static final int shape_solid_cardtag_ahead1_corner_20dp = 2131233091;
    public static final int shape_solid_cardtag_ahead1_corner_23dp = 2131233092;
    public static final int shape_solid_cardtag_ahead1_corner_8dp = 2131233093;
    public static final int shape_solid_cardtag_ahead1_corner_99dp = 2131233094;
    public static final int shape_solid_cardtag_ahead1_top_corner_12dp = 2131233095;
    /**
     * 2131233097 and 2131233098 are consecutive. The next fields jump to 2131233100 and then to a
     * run from 2131233108 to 2131233111.
     */
    public static final int shape_solid_corner_17dp = 2131233097;
    public static final int shape_solid_corner_8dp = 2131233098;
    public static final int shape_solid_dividingline_corner_2dp = 2131233100;
    public static final int shape_solid_gradual_corner_12dp = 2131233108;
    public static final int shape_solid_green_bg_corner_4dp = 2131233109;
    public static final int shape_solid_green_highlight_corner_4dp = 2131233110;
    public static final int shape_solid_green_main_bg_corner_4dp = 2131233111;
    /**
     * Eight consecutive values, 2131233113 to 2131233120, are followed by a skip to 2131233122.
     */
    public static final int shape_solid_level1_corner_20dp = 2131233113;
    public static final int shape_solid_level1_corner_4dp = 2131233114;
    public static final int shape_solid_level1_corner_8dp = 2131233115;
    public static final int shape_solid_level1_h1_corner_4dp = 2131233116;
    public static final int shape_solid_level2_corner_4dp = 2131233117;
    public static final int shape_solid_main_22_corner_4dp = 2131233118;
    public static final int shape_solid_main_bg_top_corner_16dp = 2131233119;
    public static final int shape_solid_main_corner_12dp = 2131233120;
    public static final int shape_solid_main_corner_2dp = 2131233122;
    public static final int shape_solid_main_corner_4dp = 2131233123;
    public static final int shape_solid_main_corner_6dp = 2131233124;
    public static final int shape_solid_main_corner_8dp = 2131233125;
    public static final int shape_solid_main_corner_99dp = 2131233126;
    public static final int shape_solid_main_left_corner_4dp = 2131233128;
    public static final int shape_solid_main_right_corner_4dp = 2131233129;
    public static final int shape_solid_mainbg_top_corner_16dp = 2131233130;
    /**
     * 2131233135 to 2131233138 run without a gap. The next field jumps to 2131233141 and begins an
     * eight-value run that ends at 2131233148.
     */
    public static final int shape_solid_orange_bg_corner_12dp = 2131233135;
    public static final int shape_solid_orange_bg_corner_6dp = 2131233136;
    public static final int shape_solid_other_background0_corner_20dp = 2131233137;
    public static final int shape_solid_other_background0_corner_4dp = 2131233138;
    public static final int shape_solid_red_bg_corner_8dp = 2131233141;
    public static final int shape_solid_red_corner_23dp = 2131233142;
    public static final int shape_solid_red_corner_2dp = 2131233143;
    public static final int shape_solid_red_corner_8dp = 2131233144;
    public static final int shape_solid_rt_lb_8dp = 2131233145;
    public static final int shape_solid_selector_widget_corner_99dp = 2131233146;
    public static final int shape_solid_themebg_top_corner_16dp = 2131233147;
    public static final int shape_solid_themebg_top_corner_20dp = 2131233148;
    public static final int shape_solid_white_top_corner_15dp = 2131233157;
    /**
     * 2131233160 to 2131233162 are consecutive. The next field jumps to 2131233165 and starts a
     * twelve-value run that ends at 2131233176.
     */
    public static final int shape_stroke_bg2_corner_12dp = 2131233160;
    public static final int shape_stroke_blue_corner_4dp = 2131233161;
    public static final int shape_stroke_cardstroke_corner_12dp_half = 2131233162;
    public static final int shape_stroke_dividingline_corner_10dp_half = 2131233165;
    public static final int shape_stroke_dividingline_corner_12dp = 2131233166;
    public static final int shape_stroke_dividingline_corner_12dp_half = 2131233167;
    public static final int shape_stroke_dividingline_corner_14dp = 2131233168;
    public static final int shape_stroke_dividingline_corner_23dp = 2131233169;
    public static final int shape_stroke_dividingline_corner_24dp = 2131233170;
    public static final int shape_stroke_dividingline_corner_2dp = 2131233171;
    public static final int shape_stroke_dividingline_corner_4dp = 2131233172;
    public static final int shape_stroke_dividingline_corner_6dp = 2131233173;
    public static final int shape_stroke_dividingline_corner_8dp = 2131233174;
    public static final int shape_stroke_dividingline_corner_8dp_half = 2131233175;
    public static final int shape_stroke_h4_corner_23dp = 2131233176;
    public static final int shape_stroke_line_corner_12dp = 2131233178;
    public static final int shape_stroke_line_corner_23dp = 2131233179;
    public static final int shape_stroke_line_corner_8dp = 2131233180;
    public static final int shape_stroke_line_corner_99dp = 2131233181;
    public static final int shape_stroke_solid_level1_corner_4dp = 2131233184;
    public static final int shape_stroke_text_h1_corner_12dp = 2131233185;
    public static final int shape_stroke_text_h1_corner_23dp = 2131233186;
    public static final int shape_stroke_text_h1_corner_4dp = 2131233187;
    public static final int shape_stroke_text_h4_8dp = 2131233188;
    public static final int shape_stroke_txth5_corner_8dp = 2131233189;
    /**
     * 2131233191 and then 2131233194 close this block, each after a small skip.
     */
    public static final int shape_toast_background = 2131233191;
    public static final int shape_web3_history_type_select_bg = 2131233194;

    /**
     * Single value, 2131233234, which is 40 above the last value of the block before.
     */
    public static final int svg_arrow_right_square = 2131233234;

    /**
     * Seven consecutive values, 2131233486 to 2131233492. The next field is 2131233494, so one
     * number is skipped before the last two entries.
     */
    public static final int switch_ios_thumb = 2131233486;
    public static final int switch_ios_thumb_grey = 2131233487;
    public static final int switch_ios_track_off = 2131233488;
    public static final int switch_ios_track_off_grey = 2131233489;
    public static final int switch_ios_track_on = 2131233490;
    public static final int switch_ios_track_selector = 2131233491;
    public static final int switch_ios_track_selector_grey = 2131233492;
    public static final int switch_track_on_theme_main = 2131233494;
    public static final int switch_track_theme_main_selector = 2131233495;

    /**
     * Single value, 2131233503, which is eight above the previous field.
     */
    public static final int test_level_drawable = 2131233503;

    /**
     * Four consecutive values, 2131233505 to 2131233508.
     */
    public static final int theme_gradient_btn_bg = 2131233505;
    public static final int theme_gradient_btn_bg_small = 2131233506;
    public static final int theme_gradient_switch_bg = 2131233507;
    public static final int theme_gradient_txt_bg = 2131233508;

    /**
     * Single value, 2131233515.
     */
    public static final int title_back_white = 2131233515;

    /**
     * Two consecutive values, 2131233517 and 2131233518, which are the largest in the class.
     */
    public static final int tooltip_frame_dark = 2131233517;
    public static final int tooltip_frame_light = 2131233518;

    // Assigned at class initialization so these are not inlined as compile-time constants.
    static {
        // Runs once when the class is first initialized, before any caller can read the field. The
        // value 2131232502 is 100 above 2131232402 and below 2131232573, which keeps it between
        // the neighboring blocks in numeric order.
        kline_last_price_arrow = 2131232502;
        // 2131232504 is two above the value assigned just before it, so this pair is not
        // consecutive. Swapping the two assignments would swap the identifiers callers see, and no
        // compile error would flag it.
        kline_price_alert_add = 2131232504;
    }
}
