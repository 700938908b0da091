/*
 * Declares int constants grouped loosely by name prefix rather than declared in value order. Two
 * fields, common_percent and user_journey_scrollable_view_tag, are blank finals that the static
 * block at the end assigns. Every other field is a constant variable initialized in place, which
 * javac inlines into the classes that read it, so editing such a value requires recompiling those
 * classes. The two blank finals are read at run time after class initialization, and they cannot
 * be used as switch case labels or annotation elements.
 */
package app.context;

public abstract class StringIds {
  /**
   * There are 37 common_ fields, including the Google Play services and sign-in ones further down.
   * Together they take every value from 2132084814 to 2132084850 exactly once, and their values
   * rise in alphabetical order of name even though they are not declared in that order. For
   * example, common_bracket is 2132084814 and common_usdt is 2132084850.
   */
  public static final int common_s_usdt = 2132084843;

  /**
   * This is a blank final assigned in the static block. Its value 2132084842 sits between
   * common_open_on_phone at 2132084841 and common_s_usdt at 2132084843, which keeps the common_
   * run gap-free.
   */
  public static final int common_percent;
  public static final int common_times = 2132084847;
  public static final int common_open_on_phone = 2132084841;

  /**
   * The four limit fields occupy 2132084837 through 2132084840. Each _s variant is exactly one
   * above its base name; for example, common_no_less_than is 2132084839 and common_no_less_than_s
   * is 2132084840.
   */
  public static final int common_no_less_than = 2132084839;
  public static final int common_no_bigger_than = 2132084837;
  public static final int common_no_less_than_s = 2132084840;
  public static final int common_no_bigger_than_s = 2132084838;
  public static final int common_eye_ellipsis = 2132084821;

  /**
   * The fields from common_candy_drop down to common_eth are not contiguous in value. Their values
   * still fit the alphabetical ordering of the whole common_ group, with common_bracket and
   * common_btc at 2132084814 and 2132084815 coming first.
   */
  public static final int common_candy_drop = 2132084816;

  public static final int common_colon = 2132084817;

  public static final int common_double_dash = 2132084818;

  public static final int common_double_dash_usdt = 2132084819;

  public static final int common_usdt = 2132084850;

  public static final int common_usdc = 2132084849;

  public static final int common_usd = 2132084848;

  public static final int common_st = 2132084846;

  public static final int common_btc = 2132084815;

  public static final int common_eth = 2132084820;

  public static final int common_bracket = 2132084814;

  /**
   * This value is far below the values of digits_limit and digits_limit_character, which are
   * adjacent to each other at 2132085642 and 2132085643.
   */
  public static final int default_error_message = 2132085560;

  public static final int digits_limit = 2132085642;

  public static final int digits_limit_character = 2132085643;

  /**
   * This field and the four path_password_ fields take consecutive values from 2132087956 through
   * 2132087960.
   */
  public static final int password_toggle_content_description = 2132087956;

  public static final int path_password_eye = 2132087957;

  public static final int path_password_eye_mask_strike_through = 2132087958;

  public static final int path_password_eye_mask_visible = 2132087959;

  public static final int path_password_strike_through = 2132087960;

  /**
   * The 15 Google Play services fields take every value from 2132084822 to 2132084836. That run
   * fills the middle of the common_ range, between common_eye_ellipsis and common_no_bigger_than.
   */
  public static final int common_google_play_services_enable_button = 2132084822;

  public static final int common_google_play_services_enable_text = 2132084823;

  public static final int common_google_play_services_enable_title = 2132084824;

  public static final int common_google_play_services_install_button = 2132084825;

  public static final int common_google_play_services_install_text = 2132084826;

  public static final int common_google_play_services_install_title = 2132084827;

  public static final int common_google_play_services_notification_channel_name = 2132084828;

  public static final int common_google_play_services_notification_ticker = 2132084829;

  public static final int common_google_play_services_unknown_issue = 2132084830;

  public static final int common_google_play_services_unsupported_text = 2132084831;

  public static final int common_google_play_services_update_button = 2132084832;

  public static final int common_google_play_services_update_text = 2132084833;

  public static final int common_google_play_services_update_title = 2132084834;

  public static final int common_google_play_services_updating_text = 2132084835;

  public static final int common_google_play_services_wear_update_text = 2132084836;

  /**
   * These two sign-in fields take 2132084844 and 2132084845, continuing the common_ run right
   * after common_s_usdt.
   */
  public static final int common_signin_button_text = 2132084844;

  public static final int common_signin_button_text_long = 2132084845;

  /**
   * The m3_ fields take every value from 2132087108 to 2132087123 in declaration order.
   */
  public static final int m3_exceed_max_badge_text_suffix = 2132087108;

  public static final int m3_ref_typeface_brand_medium = 2132087109;

  public static final int m3_ref_typeface_brand_regular = 2132087110;

  public static final int m3_ref_typeface_plain_medium = 2132087111;

  public static final int m3_ref_typeface_plain_regular = 2132087112;

  public static final int m3_sys_motion_easing_emphasized = 2132087113;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 2132087114;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 2132087115;

  public static final int m3_sys_motion_easing_emphasized_path_data = 2132087116;

  public static final int m3_sys_motion_easing_legacy = 2132087117;

  public static final int m3_sys_motion_easing_legacy_accelerate = 2132087118;

  public static final int m3_sys_motion_easing_legacy_decelerate = 2132087119;

  public static final int m3_sys_motion_easing_linear = 2132087120;

  public static final int m3_sys_motion_easing_standard = 2132087121;

  public static final int m3_sys_motion_easing_standard_accelerate = 2132087122;

  public static final int m3_sys_motion_easing_standard_decelerate = 2132087123;

  /**
   * The abc_ fields take every value from 2132083423 to 2132083449 in declaration order. These are
   * the lowest values in this class.
   */
  public static final int abc_action_bar_home_description = 2132083423;

  public static final int abc_action_bar_up_description = 2132083424;

  public static final int abc_action_menu_overflow_description = 2132083425;

  public static final int abc_action_mode_done = 2132083426;

  public static final int abc_activity_chooser_view_see_all = 2132083427;

  public static final int abc_activitychooserview_choose_application = 2132083428;

  public static final int abc_capital_off = 2132083429;

  public static final int abc_capital_on = 2132083430;

  public static final int abc_menu_alt_shortcut_label = 2132083431;

  public static final int abc_menu_ctrl_shortcut_label = 2132083432;

  public static final int abc_menu_delete_shortcut_label = 2132083433;

  public static final int abc_menu_enter_shortcut_label = 2132083434;

  public static final int abc_menu_function_shortcut_label = 2132083435;

  public static final int abc_menu_meta_shortcut_label = 2132083436;

  public static final int abc_menu_shift_shortcut_label = 2132083437;

  public static final int abc_menu_space_shortcut_label = 2132083438;

  public static final int abc_menu_sym_shortcut_label = 2132083439;

  public static final int abc_prepend_shortcut_label = 2132083440;

  public static final int abc_search_hint = 2132083441;

  public static final int abc_searchview_description_clear = 2132083442;

  public static final int abc_searchview_description_query = 2132083443;

  public static final int abc_searchview_description_search = 2132083444;

  public static final int abc_searchview_description_submit = 2132083445;

  public static final int abc_searchview_description_voice = 2132083446;

  public static final int abc_shareactionprovider_share_with = 2132083447;

  public static final int abc_shareactionprovider_share_with_application = 2132083448;

  public static final int abc_toolbar_collapse_description = 2132083449;

  public static final int androidx_startup = 2132083580;

  public static final int appbar_scrolling_view_behavior = 2132083603;

  /**
   * The values 2132084169 through 2132084174 run through
   * bottomsheet_drag_handle_content_description. The btn_ fields declared much further down
   * continue at 2132084176, and no field here holds 2132084175.
   */
  public static final int bottom_sheet_behavior = 2132084169;

  public static final int bottomsheet_action_collapse = 2132084170;

  public static final int bottomsheet_action_expand = 2132084171;

  public static final int bottomsheet_action_expand_halfway = 2132084172;

  public static final int bottomsheet_drag_handle_clicked = 2132084173;

  public static final int bottomsheet_drag_handle_content_description = 2132084174;

  /**
   * The three character_counter_ fields take consecutive values from 2132084742 through
   * 2132084744.
   */
  public static final int character_counter_content_description = 2132084742;

  public static final int character_counter_overflowed_content_description = 2132084743;

  public static final int character_counter_pattern = 2132084744;

  public static final int clear_text_end_icon_content_description = 2132084770;

  public static final int close_drawer = 2132084774;

  public static final int close_sheet = 2132084776;

  public static final int error_a11y_label = 2132085757;

  public static final int error_icon_content_description = 2132085758;

  public static final int exposed_dropdown_menu_content_description = 2132085813;

  public static final int fab_transformation_scrim_behavior = 2132085814;

  public static final int fab_transformation_sheet_behavior = 2132085815;

  public static final int hide_bottom_view_on_scroll_behavior = 2132086060;

  public static final int icon_content_description = 2132086069;

  public static final int item_view_role_description = 2132086272;

  /**
   * The material_ fields take every value from 2132087270 to 2132087291. The mtrl_ fields that
   * follow start at 2132087415 and run without gaps to 2132087476, ending at
   * mtrl_timepicker_confirm.
   */
  public static final int material_clock_display_divider = 2132087270;

  public static final int material_clock_toggle_content_description = 2132087271;

  public static final int material_hour_24h_suffix = 2132087272;

  public static final int material_hour_selection = 2132087273;

  public static final int material_hour_suffix = 2132087274;

  public static final int material_minute_selection = 2132087275;

  public static final int material_minute_suffix = 2132087276;

  public static final int material_motion_easing_accelerated = 2132087277;

  public static final int material_motion_easing_decelerated = 2132087278;

  public static final int material_motion_easing_emphasized = 2132087279;

  public static final int material_motion_easing_linear = 2132087280;

  public static final int material_motion_easing_standard = 2132087281;

  public static final int material_slider_range_end = 2132087282;

  public static final int material_slider_range_start = 2132087283;

  public static final int material_slider_value = 2132087284;

  public static final int material_timepicker_am = 2132087285;

  public static final int material_timepicker_clock_mode_description = 2132087286;

  public static final int material_timepicker_hour = 2132087287;

  public static final int material_timepicker_minute = 2132087288;

  public static final int material_timepicker_pm = 2132087289;

  public static final int material_timepicker_select_time = 2132087290;

  public static final int material_timepicker_text_input_mode_description = 2132087291;

  public static final int mtrl_badge_numberless_content_description = 2132087415;

  public static final int mtrl_checkbox_button_icon_path_checked = 2132087416;

  public static final int mtrl_checkbox_button_icon_path_group_name = 2132087417;

  public static final int mtrl_checkbox_button_icon_path_indeterminate = 2132087418;

  public static final int mtrl_checkbox_button_icon_path_name = 2132087419;

  public static final int mtrl_checkbox_button_path_checked = 2132087420;

  public static final int mtrl_checkbox_button_path_group_name = 2132087421;

  public static final int mtrl_checkbox_button_path_name = 2132087422;

  public static final int mtrl_checkbox_button_path_unchecked = 2132087423;

  public static final int mtrl_checkbox_state_description_checked = 2132087424;

  public static final int mtrl_checkbox_state_description_indeterminate = 2132087425;

  public static final int mtrl_checkbox_state_description_unchecked = 2132087426;

  public static final int mtrl_chip_close_icon_content_description = 2132087427;

  public static final int mtrl_exceed_max_badge_number_content_description = 2132087428;

  public static final int mtrl_exceed_max_badge_number_suffix = 2132087429;

  public static final int mtrl_picker_a11y_next_month = 2132087430;

  public static final int mtrl_picker_a11y_prev_month = 2132087431;

  public static final int mtrl_picker_announce_current_range_selection = 2132087432;

  public static final int mtrl_picker_announce_current_selection = 2132087433;

  public static final int mtrl_picker_announce_current_selection_none = 2132087434;

  public static final int mtrl_picker_cancel = 2132087435;

  public static final int mtrl_picker_confirm = 2132087436;

  public static final int mtrl_picker_date_header_selected = 2132087437;

  public static final int mtrl_picker_date_header_title = 2132087438;

  public static final int mtrl_picker_date_header_unselected = 2132087439;

  public static final int mtrl_picker_day_of_week_column_header = 2132087440;

  public static final int mtrl_picker_end_date_description = 2132087441;

  public static final int mtrl_picker_invalid_format = 2132087442;

  public static final int mtrl_picker_invalid_format_example = 2132087443;

  public static final int mtrl_picker_invalid_format_use = 2132087444;

  public static final int mtrl_picker_invalid_range = 2132087445;

  public static final int mtrl_picker_navigate_to_current_year_description = 2132087446;

  public static final int mtrl_picker_navigate_to_year_description = 2132087447;

  public static final int mtrl_picker_out_of_range = 2132087448;

  public static final int mtrl_picker_range_header_only_end_selected = 2132087449;

  public static final int mtrl_picker_range_header_only_start_selected = 2132087450;

  public static final int mtrl_picker_range_header_selected = 2132087451;

  public static final int mtrl_picker_range_header_title = 2132087452;

  public static final int mtrl_picker_range_header_unselected = 2132087453;

  public static final int mtrl_picker_save = 2132087454;

  public static final int mtrl_picker_start_date_description = 2132087455;

  public static final int mtrl_picker_text_input_date_hint = 2132087456;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2132087457;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2132087458;

  public static final int mtrl_picker_text_input_day_abbr = 2132087459;

  public static final int mtrl_picker_text_input_month_abbr = 2132087460;

  public static final int mtrl_picker_text_input_year_abbr = 2132087461;

  public static final int mtrl_picker_today_description = 2132087462;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132087463;

  public static final int mtrl_picker_toggle_to_day_selection = 2132087464;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2132087465;

  public static final int mtrl_picker_toggle_to_year_selection = 2132087466;

  public static final int mtrl_switch_thumb_group_name = 2132087467;

  public static final int mtrl_switch_thumb_path_checked = 2132087468;

  public static final int mtrl_switch_thumb_path_morphing = 2132087469;

  public static final int mtrl_switch_thumb_path_name = 2132087470;

  public static final int mtrl_switch_thumb_path_pressed = 2132087471;

  public static final int mtrl_switch_thumb_path_unchecked = 2132087472;

  public static final int mtrl_switch_track_decoration_path = 2132087473;

  public static final int mtrl_switch_track_path = 2132087474;

  public static final int mtrl_timepicker_cancel = 2132087475;

  public static final int mtrl_timepicker_confirm = 2132087476;

  /**
   * The three search-related fields here take 2132088758 through 2132088760. The search_menu_title
   * field declared later sits just below them, at 2132088757.
   */
  public static final int searchbar_scrolling_view_behavior = 2132088758;

  public static final int searchview_clear_text_content_description = 2132088759;

  public static final int searchview_navigation_content_description = 2132088760;

  /**
   * The two side_sheet_ fields hold adjacent values, 2132088927 and 2132088928.
   */
  public static final int side_sheet_accessibility_pane_title = 2132088927;

  public static final int side_sheet_behavior = 2132088928;

  /**
   * This is a blank final assigned in the static block, with the value 2132089671. That is the
   * highest value in this class.
   */
  public static final int user_journey_scrollable_view_tag;

  public static final int status_bar_notification_info_overflow = 2132089228;

  public static final int search_menu_title = 2132088757;

  /**
   * The three btn_ fields take 2132084176 through 2132084178, placing them just after the
   * bottomsheet_ group.
   */
  public static final int btn_cancel = 2132084176;

  public static final int btn_confirm = 2132084177;

  public static final int btn_ok = 2132084178;

  public static final int navigation_menu = 2132087532;

  public static final int not_selected = 2132087549;

  public static final int selected = 2132088772;

  public static final int in_progress = 2132086072;

  public static final int indeterminate = 2132086075;

  public static final int fcm_fallback_notification_channel_label = 2132085820;

  public static final int tab = 2132089246;

  public static final int template_percent = 2132089256;

  /**
   * The seven call_notification_ fields take every value from 2132084727 to 2132084733.
   */
  public static final int call_notification_answer_action = 2132084727;

  public static final int call_notification_answer_video_action = 2132084728;

  public static final int call_notification_decline_action = 2132084729;

  public static final int call_notification_hang_up_action = 2132084730;

  public static final int call_notification_incoming_text = 2132084731;

  public static final int call_notification_ongoing_text = 2132084732;

  public static final int call_notification_screening_text = 2132084733;

  static {
    // This block runs once, when StringIds initializes. The first read of either blank final
    // triggers it; reads of only the inlined constant fields do not.
    common_percent = 2132084842;
    user_journey_scrollable_view_tag = 2132089671;
  }
}
