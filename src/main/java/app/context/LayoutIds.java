/*
 * Declares int constants in alphabetical order by name, and their values rise strictly in that
 * same order. Most are initialized where they are declared, which makes them constant variables:
 * javac copies their values into every class that reads them, so changing one means recompiling
 * those readers. Eleven fields are blank finals that the static block at the end assigns. Those
 * eleven are read at run time after the class initializes, and they cannot be used as switch case
 * labels or annotation values.
 */
package app.context;

public abstract class LayoutIds {
  /**
   * The 28 fields from here through abc_tooltip take every value from 2131623936 to 2131623963 in
   * turn. The next field, custom_dialog, jumps far past that run.
   */
  public static final int abc_action_bar_title_item = 2131623936;

  public static final int abc_action_bar_up_container = 2131623937;

  public static final int abc_action_menu_item_layout = 2131623938;

  public static final int abc_action_menu_layout = 2131623939;

  public static final int abc_action_mode_bar = 2131623940;

  public static final int abc_action_mode_close_item_material = 2131623941;

  public static final int abc_activity_chooser_view = 2131623942;

  public static final int abc_activity_chooser_view_list_item = 2131623943;

  public static final int abc_alert_dialog_button_bar_material = 2131623944;

  public static final int abc_alert_dialog_material = 2131623945;

  public static final int abc_alert_dialog_title_material = 2131623946;

  public static final int abc_cascading_menu_item_layout = 2131623947;

  public static final int abc_dialog_title_material = 2131623948;

  public static final int abc_expanded_menu_layout = 2131623949;

  public static final int abc_list_menu_item_checkbox = 2131623950;

  public static final int abc_list_menu_item_icon = 2131623951;

  public static final int abc_list_menu_item_layout = 2131623952;

  public static final int abc_list_menu_item_radio = 2131623953;

  public static final int abc_popup_menu_header_item_layout = 2131623954;

  public static final int abc_popup_menu_item_layout = 2131623955;

  public static final int abc_screen_content_include = 2131623956;

  public static final int abc_screen_simple = 2131623957;

  public static final int abc_screen_simple_overlay_action_mode = 2131623958;

  public static final int abc_screen_toolbar = 2131623959;

  public static final int abc_search_dropdown_item_icons_2line = 2131623960;

  public static final int abc_search_view = 2131623961;

  public static final int abc_select_dialog_material = 2131623962;

  public static final int abc_tooltip = 2131623963;

  public static final int custom_dialog = 2131624449;

  /**
   * The 15 design_ fields take consecutive values from 2131624464 through 2131624478.
   */
  public static final int design_bottom_navigation_item = 2131624464;

  public static final int design_bottom_sheet_dialog = 2131624465;

  public static final int design_layout_snackbar = 2131624466;

  public static final int design_layout_snackbar_include = 2131624467;

  public static final int design_layout_tab_icon = 2131624468;

  public static final int design_layout_tab_text = 2131624469;

  public static final int design_menu_item_action_area = 2131624470;

  public static final int design_navigation_item = 2131624471;

  public static final int design_navigation_item_header = 2131624472;

  public static final int design_navigation_item_separator = 2131624473;

  public static final int design_navigation_item_subheader = 2131624474;

  public static final int design_navigation_menu = 2131624475;

  public static final int design_navigation_menu_item = 2131624476;

  public static final int design_text_input_end_icon = 2131624477;

  public static final int design_text_input_start_icon = 2131624478;

  /**
   * This is a blank final, and its value 2131624546 comes from the static block. Java requires
   * exactly one assignment there, so deleting that line or assigning it twice is a compile error.
   */
  public static final int dialog_common_text_select;

  /**
   * This is a blank final assigned in the static block. Its value 2131624706 keeps the ascending
   * order, falling between dialog_common_text_select and ime_base_split_test_activity.
   */
  public static final int dialog_simple_text_select;

  /**
   * These two fields hold adjacent values, 2131624905 and 2131624906.
   */
  public static final int ime_base_split_test_activity = 2131624905;

  public static final int ime_secondary_split_test_activity = 2131624906;

  /**
   * This is a blank final assigned in the static block, with the value 2131624947.
   */
  public static final int item_simple_text_select;

  /**
   * This is a blank final assigned in the static block. Its value 2131624957 is above
   * item_simple_text_select and below layout_dialog_bottom_common_alert.
   */
  public static final int item_time_picker;

  /**
   * The layout_ fields from here through layout_selnenor_tsnackbar are all blank finals assigned
   * in the static block. Their values still ascend with the names: 2131625242, then 2131625247 and
   * 2131625248, then 2131625334, 2131625389 and 2131625390.
   */
  public static final int layout_dialog_bottom_common_alert;

  public static final int layout_dialog_common_alert;

  public static final int layout_dialog_common_bottom_confirm;

  public static final int layout_loading_dialog;

  public static final int layout_selnenor_toast;

  public static final int layout_selnenor_tsnackbar;

  /**
   * From m3_alert_dialog through material_timepicker_textinput_display, the 19 fields take every
   * value from 2131625571 to 2131625589.
   */
  public static final int m3_alert_dialog = 2131625571;

  public static final int m3_alert_dialog_actions = 2131625572;

  public static final int m3_alert_dialog_title = 2131625573;

  public static final int m3_auto_complete_simple_item = 2131625574;

  public static final int m3_side_sheet_dialog = 2131625575;

  public static final int material_chip_input_combo = 2131625576;

  public static final int material_clock_display = 2131625577;

  public static final int material_clock_display_divider = 2131625578;

  public static final int material_clock_period_toggle = 2131625579;

  public static final int material_clock_period_toggle_land = 2131625580;

  public static final int material_clockface_textview = 2131625581;

  public static final int material_clockface_view = 2131625582;

  public static final int material_radial_view_group = 2131625583;

  public static final int material_textinput_timepicker = 2131625584;

  public static final int material_time_chip = 2131625585;

  public static final int material_time_input = 2131625586;

  public static final int material_timepicker = 2131625587;

  public static final int material_timepicker_dialog = 2131625588;

  public static final int material_timepicker_textinput_display = 2131625589;

  /**
   * The mtrl_ fields take every value from 2131625615 to 2131625646. The notification_action field
   * directly after them continues the run at 2131625647.
   */
  public static final int mtrl_alert_dialog = 2131625615;

  public static final int mtrl_alert_dialog_actions = 2131625616;

  public static final int mtrl_alert_dialog_title = 2131625617;

  public static final int mtrl_alert_select_dialog_item = 2131625618;

  public static final int mtrl_alert_select_dialog_multichoice = 2131625619;

  public static final int mtrl_alert_select_dialog_singlechoice = 2131625620;

  public static final int mtrl_auto_complete_simple_item = 2131625621;

  public static final int mtrl_calendar_day = 2131625622;

  public static final int mtrl_calendar_day_of_week = 2131625623;

  public static final int mtrl_calendar_days_of_week = 2131625624;

  public static final int mtrl_calendar_horizontal = 2131625625;

  public static final int mtrl_calendar_month = 2131625626;

  public static final int mtrl_calendar_month_labeled = 2131625627;

  public static final int mtrl_calendar_month_navigation = 2131625628;

  public static final int mtrl_calendar_months = 2131625629;

  public static final int mtrl_calendar_vertical = 2131625630;

  public static final int mtrl_calendar_year = 2131625631;

  public static final int mtrl_layout_snackbar = 2131625632;

  public static final int mtrl_layout_snackbar_include = 2131625633;

  public static final int mtrl_navigation_rail_item = 2131625634;

  public static final int mtrl_picker_actions = 2131625635;

  public static final int mtrl_picker_dialog = 2131625636;

  public static final int mtrl_picker_fullscreen = 2131625637;

  public static final int mtrl_picker_header_dialog = 2131625638;

  public static final int mtrl_picker_header_fullscreen = 2131625639;

  public static final int mtrl_picker_header_selection_text = 2131625640;

  public static final int mtrl_picker_header_title_text = 2131625641;

  public static final int mtrl_picker_header_toggle = 2131625642;

  public static final int mtrl_picker_text_input_date = 2131625643;

  public static final int mtrl_picker_text_input_date_range = 2131625644;

  public static final int mtrl_search_bar = 2131625645;

  public static final int mtrl_search_view = 2131625646;

  /**
   * The values in the notification_ group are not contiguous. They go 2131625647 and 2131625648,
   * then 2131625655 and 2131625656, then 2131625660 and 2131625661, and no field of this class
   * holds a value inside those gaps.
   */
  public static final int notification_action = 2131625647;

  public static final int notification_action_tombstone = 2131625648;

  public static final int notification_template_custom_big = 2131625655;

  public static final int notification_template_icon_group = 2131625656;

  public static final int notification_template_part_chronometer = 2131625660;

  public static final int notification_template_part_time = 2131625661;

  /**
   * The three select_dialog_ fields take consecutive values from 2131625826 through 2131625828.
   */
  public static final int select_dialog_item_material = 2131625826;

  public static final int select_dialog_multichoice_material = 2131625827;

  public static final int select_dialog_singlechoice_material = 2131625828;

  public static final int support_simple_spinner_dropdown_item = 2131625858;

  /**
   * This is a blank final, and it is the last field in both name order and value order. Its value
   * 2131625891 is set in the static block.
   */
  public static final int widget_time_picker;

  static {
    // These assignments run once, in the order written, when LayoutIds initializes. That happens
    // on the first read of any blank final field here. A read that touches only constant-variable
    // fields is inlined by javac and does not trigger this block.
    dialog_common_text_select = 2131624546;
    dialog_simple_text_select = 2131624706;
    item_simple_text_select = 2131624947;
    item_time_picker = 2131624957;
    layout_dialog_bottom_common_alert = 2131625242;
    layout_dialog_common_alert = 2131625247;
    layout_dialog_common_bottom_confirm = 2131625248;
    layout_loading_dialog = 2131625334;
    layout_selnenor_toast = 2131625389;
    layout_selnenor_tsnackbar = 2131625390;
    widget_time_picker = 2131625891;
  }
}
