/*
 * Holds int IDs for drawables as static final constants that callers read by name; nothing in the
 * class computes or looks anything up. Most fields carry their value in the declaration. Fourteen
 * are blank finals that get their value in the static initializer at the end. The abstract
 * modifier stops direct instantiation, so callers only reach the fields statically.
 */
package app.drawables;

/**
 *  Drawable ID Constants
 */
public abstract class DrawableIds {
    /**
     * Blank final: its value, 2131232609, is assigned in the static block. Because of that it is
     * not a compile-time constant, so it cannot appear as a switch case label or an annotation
     * argument.
     */
    public static final int material_ic_calendar_black_24dp;
    /**
     * Blank final assigned 2131231684 in the static block, so reading it goes through class
     * initialization rather than being inlined.
     */
    public static final int ic_arrow_back_black_24;
    /**
     * A final field initialized with a literal is a compile-time constant, and javac copies its
     * value into every class that reads it. Changing the number here therefore requires
     * recompiling those callers too.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131232647;
    /**
     * The four call-answer variants take consecutive values, 2131231742 through 2131231745, in the
     * order declared here.
     */
    public static final int ic_call_answer = 2131231742;
    public static final int ic_call_answer_low = 2131231743;
    public static final int ic_call_answer_video = 2131231744;
    public static final int ic_call_answer_video_low = 2131231745;
    public static final int material_ic_clear_black_24dp = 2131232610;
    public static final int ic_clear_black_24 = 2131231757;
    public static final int ic_clock_black_24dp = 2131231758;
    /**
     * Its value 2131231746 directly follows the answer variants, and ic_call_decline_low takes
     * 2131231747 further down. Declaration order plays no part, because every value is an explicit
     * literal.
     */
    public static final int ic_call_decline = 2131231746;

    /**
     * Assigned 2131231513 in the static block, which falls between design_ic_visibility_off
     * (2131231512) and design_snackbar_background (2131231514) below.
     */
    public static final int design_password_eye;

    /**
     * Each blank final from here to mtrl_navigation_bar_item_background must be assigned exactly
     * once in the static block. The compiler rejects the class if one is left unassigned or
     * assigned twice.
     */
    public static final int mtrl_checkbox_button_icon;
    public static final int mtrl_checkbox_button_checked_unchecked;
    public static final int mtrl_checkbox_button;
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_cancel;
    public static final int navigation_empty_icon;
    public static final int material_ic_edit_black_24dp;
    public static final int indeterminate_static;
    public static final int ic_search_black_24;
    public static final int mtrl_navigation_bar_item_background;

    /**
     * The abc_ run has one value per line, rising by one from 2131231061 to 2131231139. Inserting
     * or moving a line leaves every existing value unchanged, because none is derived from
     * position.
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
     * Closes the abc_ run at 2131231139. The next constant jumps to 2131231169.
     */
    public static final int abc_vector_test = 2131231139;
    /**
     * The hide/show pair takes 2131231169 and 2131231170.
     */
    public static final int avd_hide_password = 2131231169;
    public static final int avd_show_password = 2131231170;
    /**
     * The eight checkbox and radio drawables run from 2131231308 to 2131231315. Each
     * checked/unchecked or on/off state sits next to its animation variant.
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
     * The design_ values are 2131231510, 2131231511, 2131231512 and 2131231514. The 2131231513
     * between them belongs to design_password_eye, set in the static block.
     */
    public static final int design_fab_background = 2131231510;
    public static final int design_ic_visibility = 2131231511;
    public static final int design_ic_visibility_off = 2131231512;
    public static final int design_snackbar_background = 2131231514;
    /**
     * Follows ic_call_decline (2131231746) at 2131231747, even though the two are declared far
     * apart.
     */
    public static final int ic_call_decline_low = 2131231747;
    /**
     * From here the values jump well past the call drawables, to 2131231920.
     */
    public static final int ic_keyboard_black_24dp = 2131231920;
    public static final int ic_m3_chip_check = 2131231948;
    public static final int ic_m3_chip_checked_circle = 2131231949;
    public static final int ic_m3_chip_close = 2131231950;
    public static final int ic_mtrl_checked_circle = 2131231997;
    public static final int ic_mtrl_chip_checked_black = 2131231998;
    public static final int ic_mtrl_chip_checked_circle = 2131231999;
    public static final int ic_mtrl_chip_close_circle = 2131232000;
    /**
     * The m3_ run rises by one from 2131232573 to 2131232583.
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
     * Starts the material_ block at 2131232608. The calendar (2131232609, static block), clear
     * (2131232610, near the top) and edit (2131232611, static block) icons fill the next values,
     * and the keyboard and menu arrows take 2131232612 to 2131232617.
     */
    public static final int material_cursor_drawable = 2131232608;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232612;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232613;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232614;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232615;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131232616;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131232617;
    /**
     * The six icon transition drawables take 2131232651 to 2131232656, and
     * mtrl_checkbox_button_unchecked_checked takes 2131232657. They follow the trio assigned
     * 2131232648 to 2131232650 in the static block.
     */
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131232651;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131232652;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131232653;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232654;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131232655;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232656;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131232657;
    /**
     * From 2131232658 the constants here and in the static block interleave by value. For example,
     * mtrl_dropdown_arrow is 2131232659, mtrl_ic_arrow_drop_down 2131232660, mtrl_ic_arrow_drop_up
     * 2131232661, mtrl_ic_cancel 2131232662 and mtrl_ic_check_mark 2131232663.
     */
    public static final int mtrl_dialog_background = 2131232658;
    public static final int mtrl_ic_arrow_drop_up = 2131232661;
    public static final int mtrl_ic_check_mark = 2131232663;
    public static final int mtrl_ic_checkbox_checked = 2131232664;
    public static final int mtrl_ic_checkbox_unchecked = 2131232665;
    public static final int mtrl_ic_error = 2131232666;
    public static final int mtrl_ic_indeterminate = 2131232667;
    /**
     * The two popup-menu backgrounds are 2131232669 and 2131232670, right after
     * mtrl_navigation_bar_item_background (2131232668) in the static block.
     */
    public static final int mtrl_popupmenu_background = 2131232669;
    public static final int mtrl_popupmenu_background_overlay = 2131232670;
    /**
     * The switch thumb states and the track drawables run from 2131232671 to 2131232682, and the
     * tabs indicator follows at 2131232683.
     */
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
     * The notification_ and notify_ drawables run from 2131232688 to 2131232700.
     * navigation_empty_icon, assigned 2131232685 in the static block, comes just before this
     * range.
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
     * The last three constants have the largest values here: 2131233503, then the tooltip pair at
     * 2131233517 and 2131233518.
     */
    public static final int test_level_drawable = 2131233503;
    public static final int tooltip_frame_dark = 2131233517;
    public static final int tooltip_frame_light = 2131233518;

    static {
        // The static initializer runs once, when the class is first initialized, for example on
        // the first read of one of the blank finals. It must run before those fields hold their
        // values. Assignments are in alphabetical order, which has no effect because none depends
        // on another.
        design_password_eye = 2131231513;
        ic_arrow_back_black_24 = 2131231684;
        ic_search_black_24 = 2131232062;
        indeterminate_static = 2131232402;
        // This value sits between material_cursor_drawable (2131232608) and
        // material_ic_clear_black_24dp (2131232610).
        material_ic_calendar_black_24dp = 2131232609;
        material_ic_edit_black_24dp = 2131232611;
        // These three assignments take 2131232648 to 2131232650, filling the gap between
        // mtrl_bottomsheet_drag_handle (2131232647) and the icon transition drawables that start
        // at 2131232651.
        mtrl_checkbox_button = 2131232648;
        mtrl_checkbox_button_checked_unchecked = 2131232649;
        mtrl_checkbox_button_icon = 2131232650;
        mtrl_dropdown_arrow = 2131232659;
        mtrl_ic_arrow_drop_down = 2131232660;
        mtrl_ic_cancel = 2131232662;
        // The value 2131232668 lies just below mtrl_popupmenu_background (2131232669).
        mtrl_navigation_bar_item_background = 2131232668;
        // The last assignment, 2131232685, is also the highest value set in this block.
        navigation_empty_icon = 2131232685;
    }
}
