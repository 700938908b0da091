/*
 * Holds named int constants for layout resources, as public static final fields on an abstract
 * class, so they are read statically (for example DragListLayoutIds.abc_tooltip) and never through
 * an instance. The fields share no state and need no call order; each is a compile-time constant
 * that every referencing class copies into its own bytecode, so a changed value here reaches
 * callers only once they are recompiled too. Every value begins with 0x7f0e and no two fields hold
 * the same value, which also lets them serve together as case labels in one switch.
 */
package com.selnenor.android.view.draglistview;

/**
 * 布局资源 id 常量
 */
public abstract class DragListLayoutIds {
    /**
     * The first 28 fields run without gaps from 0x7f0e0000 to 0x7f0e001b, one step per field, so
     * within this block a value's offset from abc_action_bar_title_item equals its position;
     * abc_tooltip, the 28th, is 0x1b = 27 past the start.
     */
    public static final int abc_action_bar_title_item = 0x7f0e0000;
    public static final int abc_action_bar_up_container = 0x7f0e0001;
    public static final int abc_action_menu_item_layout = 0x7f0e0002;
    public static final int abc_action_menu_layout = 0x7f0e0003;
    public static final int abc_action_mode_bar = 0x7f0e0004;
    public static final int abc_action_mode_close_item_material = 0x7f0e0005;
    public static final int abc_activity_chooser_view = 0x7f0e0006;
    public static final int abc_activity_chooser_view_list_item = 0x7f0e0007;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0e0008;
    public static final int abc_alert_dialog_material = 0x7f0e0009;
    public static final int abc_alert_dialog_title_material = 0x7f0e000a;
    public static final int abc_cascading_menu_item_layout = 0x7f0e000b;
    public static final int abc_dialog_title_material = 0x7f0e000c;
    public static final int abc_expanded_menu_layout = 0x7f0e000d;
    public static final int abc_list_menu_item_checkbox = 0x7f0e000e;
    public static final int abc_list_menu_item_icon = 0x7f0e000f;
    public static final int abc_list_menu_item_layout = 0x7f0e0010;
    public static final int abc_list_menu_item_radio = 0x7f0e0011;
    public static final int abc_popup_menu_header_item_layout = 0x7f0e0012;
    public static final int abc_popup_menu_item_layout = 0x7f0e0013;
    public static final int abc_screen_content_include = 0x7f0e0014;
    public static final int abc_screen_simple = 0x7f0e0015;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0e0016;
    public static final int abc_screen_toolbar = 0x7f0e0017;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0e0018;
    public static final int abc_search_view = 0x7f0e0019;
    public static final int abc_select_dialog_material = 0x7f0e001a;
    public static final int abc_tooltip = 0x7f0e001b;
    /**
     * The sequence breaks here: abc_tooltip ends at 0x7f0e001b and custom_dialog jumps to
     * 0x7f0e0201, so no value can be worked out from its neighbour; each must be read from its own
     * field.
     */
    public static final int custom_dialog = 0x7f0e0201;
    /**
     * design_bottom_navigation_item through design_text_input_start_icon form a second gapless
     * run, 0x7f0e0210 to 0x7f0e021e, fifteen fields one apart.
     */
    public static final int design_bottom_navigation_item = 0x7f0e0210;
    public static final int design_bottom_sheet_dialog = 0x7f0e0211;
    public static final int design_layout_snackbar = 0x7f0e0212;
    public static final int design_layout_snackbar_include = 0x7f0e0213;
    public static final int design_layout_tab_icon = 0x7f0e0214;
    public static final int design_layout_tab_text = 0x7f0e0215;
    public static final int design_menu_item_action_area = 0x7f0e0216;
    public static final int design_navigation_item = 0x7f0e0217;
    public static final int design_navigation_item_header = 0x7f0e0218;
    public static final int design_navigation_item_separator = 0x7f0e0219;
    public static final int design_navigation_item_subheader = 0x7f0e021a;
    public static final int design_navigation_menu = 0x7f0e021b;
    public static final int design_navigation_menu_item = 0x7f0e021c;
    public static final int design_text_input_end_icon = 0x7f0e021d;
    public static final int design_text_input_start_icon = 0x7f0e021e;
    /**
     * From here the values are sparse again, for example 0x7f0e0262 followed by 0x7f0e0302, a gap
     * of 0xa0 = 160; a new field needs a value not already used so that the constants stay
     * distinct and still work as switch labels.
     */
    public static final int dialog_common_text_select = 0x7f0e0262;
    public static final int dialog_simple_text_select = 0x7f0e0302;
    public static final int ime_base_split_test_activity = 0x7f0e03c9;
    public static final int ime_secondary_split_test_activity = 0x7f0e03ca;
    public static final int item_simple_text_select = 0x7f0e03f3;
    public static final int item_time_picker = 0x7f0e03fd;
    /**
     * These three fields are not evenly spaced: 0x7f0e051a, then 0x7f0e051f five higher, then
     * 0x7f0e0520 one higher, so names sharing a prefix need not sit next to each other in value.
     */
    public static final int layout_dialog_bottom_common_alert = 0x7f0e051a;
    public static final int layout_dialog_common_alert = 0x7f0e051f;
    public static final int layout_dialog_common_bottom_confirm = 0x7f0e0520;
    public static final int layout_loading_dialog = 0x7f0e0576;
    public static final int layout_selnenor_toast = 0x7f0e05ad;
    public static final int layout_selnenor_tsnackbar = 0x7f0e05ae;
    /**
     * m3_alert_dialog through material_timepicker_textinput_display run gaplessly from 0x7f0e0663
     * to 0x7f0e0675, nineteen fields across two name prefixes.
     */
    public static final int m3_alert_dialog = 0x7f0e0663;
    public static final int m3_alert_dialog_actions = 0x7f0e0664;
    public static final int m3_alert_dialog_title = 0x7f0e0665;
    public static final int m3_auto_complete_simple_item = 0x7f0e0666;
    public static final int m3_side_sheet_dialog = 0x7f0e0667;
    public static final int material_chip_input_combo = 0x7f0e0668;
    public static final int material_clock_display = 0x7f0e0669;
    public static final int material_clock_display_divider = 0x7f0e066a;
    public static final int material_clock_period_toggle = 0x7f0e066b;
    public static final int material_clock_period_toggle_land = 0x7f0e066c;
    public static final int material_clockface_textview = 0x7f0e066d;
    public static final int material_clockface_view = 0x7f0e066e;
    public static final int material_radial_view_group = 0x7f0e066f;
    public static final int material_textinput_timepicker = 0x7f0e0670;
    public static final int material_time_chip = 0x7f0e0671;
    public static final int material_time_input = 0x7f0e0672;
    public static final int material_timepicker = 0x7f0e0673;
    public static final int material_timepicker_dialog = 0x7f0e0674;
    public static final int material_timepicker_textinput_display = 0x7f0e0675;
    /**
     * Another gapless run starts at 0x7f0e068f and continues through notification_action_tombstone
     * at 0x7f0e06b0, 34 fields in a row.
     */
    public static final int mtrl_alert_dialog = 0x7f0e068f;
    public static final int mtrl_alert_dialog_actions = 0x7f0e0690;
    public static final int mtrl_alert_dialog_title = 0x7f0e0691;
    public static final int mtrl_alert_select_dialog_item = 0x7f0e0692;
    public static final int mtrl_alert_select_dialog_multichoice = 0x7f0e0693;
    public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0e0694;
    public static final int mtrl_auto_complete_simple_item = 0x7f0e0695;
    public static final int mtrl_calendar_day = 0x7f0e0696;
    public static final int mtrl_calendar_day_of_week = 0x7f0e0697;
    public static final int mtrl_calendar_days_of_week = 0x7f0e0698;
    public static final int mtrl_calendar_horizontal = 0x7f0e0699;
    public static final int mtrl_calendar_month = 0x7f0e069a;
    public static final int mtrl_calendar_month_labeled = 0x7f0e069b;
    public static final int mtrl_calendar_month_navigation = 0x7f0e069c;
    public static final int mtrl_calendar_months = 0x7f0e069d;
    public static final int mtrl_calendar_vertical = 0x7f0e069e;
    public static final int mtrl_calendar_year = 0x7f0e069f;
    public static final int mtrl_layout_snackbar = 0x7f0e06a0;
    public static final int mtrl_layout_snackbar_include = 0x7f0e06a1;
    public static final int mtrl_navigation_rail_item = 0x7f0e06a2;
    public static final int mtrl_picker_actions = 0x7f0e06a3;
    public static final int mtrl_picker_dialog = 0x7f0e06a4;
    public static final int mtrl_picker_fullscreen = 0x7f0e06a5;
    public static final int mtrl_picker_header_dialog = 0x7f0e06a6;
    public static final int mtrl_picker_header_fullscreen = 0x7f0e06a7;
    public static final int mtrl_picker_header_selection_text = 0x7f0e06a8;
    public static final int mtrl_picker_header_title_text = 0x7f0e06a9;
    public static final int mtrl_picker_header_toggle = 0x7f0e06aa;
    public static final int mtrl_picker_text_input_date = 0x7f0e06ab;
    public static final int mtrl_picker_text_input_date_range = 0x7f0e06ac;
    public static final int mtrl_search_bar = 0x7f0e06ad;
    public static final int mtrl_search_view = 0x7f0e06ae;
    public static final int notification_action = 0x7f0e06af;
    public static final int notification_action_tombstone = 0x7f0e06b0;
    /**
     * Values skip again after 0x7f0e06b0: this field is 0x7f0e06b7, and the following pair jumps
     * from 0x7f0e06b8 to 0x7f0e06bc.
     */
    public static final int notification_template_custom_big = 0x7f0e06b7;
    public static final int notification_template_icon_group = 0x7f0e06b8;
    public static final int notification_template_part_chronometer = 0x7f0e06bc;
    public static final int notification_template_part_time = 0x7f0e06bd;
    /**
     * The three select_dialog fields are consecutive at 0x7f0e0762 to 0x7f0e0764, while the two
     * fields after them stand alone at 0x7f0e0782 and 0x7f0e07a3.
     */
    public static final int select_dialog_item_material = 0x7f0e0762;
    public static final int select_dialog_multichoice_material = 0x7f0e0763;
    public static final int select_dialog_singlechoice_material = 0x7f0e0764;
    public static final int support_simple_spinner_dropdown_item = 0x7f0e0782;
    public static final int widget_time_picker = 0x7f0e07a3;
    /**
     * Declared last although its value, 0x7f0e0345, falls between dialog_simple_text_select
     * (0x7f0e0302) and ime_base_split_test_activity (0x7f0e03c9); declaration order therefore does
     * not follow numeric order, and code that needs the ids sorted must sort them itself rather
     * than rely on field order.
     */
    public static final int drag_item_recycler_view = 0x7f0e0345;
}
