/*
 * Holds a fixed table of named int identifiers, one per drawable name, for other code to read as
 * static fields without creating an object. Every value is written once and never changes. The
 * numbers rise strictly down the list, so no two fields share a value, but the sequence skips
 * ranges between groups. Most fields are compile-time constants set in their declarations. Two
 * fields, ic_action_keyboard and ic_smile, get their values in the static initializer at the end,
 * which changes how the compiler and the class loader treat them.
 */
package app.resources2;

/**
 * The class is abstract and has no constructor or instance members, so it is only used through its
 * static fields, as in DrawableIds.smiley; nothing here can be created with new DrawableIds().
 */
public abstract class DrawableIds {
   /**
    * The first run climbs by exactly one per field, from 2131231061 here to 2131231139 at
    * abc_vector_test. That is 79 consecutive ids, which matches the 79 declarations in the run.
    * Because these initializers are constant expressions, javac copies each value into every class
    * that reads it, so changing a number here only reaches callers once they are recompiled.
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
   public static final int abc_vector_test = 2131231139;
   /**
    * The numbering jumps here from 2131231139 to 2131231169, a gap of 30. Neighbouring fields in
    * this list are therefore not always consecutive ids, and code must not compute one id by
    * adding an offset to another across a group boundary.
    */
   public static final int avd_hide_password = 2131231169;
   public static final int avd_show_password = 2131231170;
   /**
    * Another jump, from 2131231170 to 2131231308. The eight btn_ fields then run consecutively up
    * to 2131231315.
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
    * The five design_ fields run from 2131231510 to 2131231514, which keeps the rising order after
    * the gap from 2131231315.
    */
   public static final int design_fab_background = 2131231510;
   public static final int design_ic_visibility = 2131231511;
   public static final int design_ic_visibility_off = 2131231512;
   public static final int design_password_eye = 2131231513;
   public static final int design_snackbar_background = 2131231514;
   /**
    * The emoji_ group runs without gaps from 2131231535 to 2131231552: 18 values for 18 fields,
    * each plain name followed directly by its _focus partner where one exists.
    */
   public static final int emoji_activity = 2131231535;
   public static final int emoji_activity_focus = 2131231536;
   public static final int emoji_flags = 2131231537;
   public static final int emoji_food = 2131231538;
   public static final int emoji_food_focus = 2131231539;
   public static final int emoji_nature = 2131231540;
   public static final int emoji_nature_focus = 2131231541;
   public static final int emoji_objects = 2131231542;
   public static final int emoji_objects_focus = 2131231543;
   public static final int emoji_people = 2131231544;
   public static final int emoji_people_focus = 2131231545;
   public static final int emoji_recent = 2131231546;
   public static final int emoji_recent_focus = 2131231547;
   public static final int emoji_symbols = 2131231548;
   public static final int emoji_symbols_focus = 2131231549;
   public static final int emoji_travel = 2131231550;
   public static final int emoji_travel_focus = 2131231551;
   public static final int emoji_x = 2131231552;
   /**
    * This is a blank final with no initializer, so it is not a constant variable. Its value,
    * 2131231675, is assigned in the static block at the end of the class. As a result, javac does
    * not inline it into callers, and it cannot be used as a case label in a switch. A read from
    * another class also triggers initialization of DrawableIds. Its value sits one below
    * ic_action_send_now, 2131231676, so the rising order holds.
    */
   public static final int ic_action_keyboard;
   public static final int ic_action_send_now = 2131231676;
   /**
    * From here the ic_ ids are spaced irregularly: 2131231684, then 2131231742 to 2131231747, then
    * 2131231757 and 2131231758, 2131231920, and so on. Adjacency in the list says nothing about
    * numeric distance.
    */
   public static final int ic_arrow_back_black_24 = 2131231684;
   public static final int ic_call_answer = 2131231742;
   public static final int ic_call_answer_low = 2131231743;
   public static final int ic_call_answer_video = 2131231744;
   public static final int ic_call_answer_video_low = 2131231745;
   public static final int ic_call_decline = 2131231746;
   public static final int ic_call_decline_low = 2131231747;
   public static final int ic_clear_black_24 = 2131231757;
   public static final int ic_clock_black_24dp = 2131231758;
   public static final int ic_keyboard_black_24dp = 2131231920;
   public static final int ic_m3_chip_check = 2131231948;
   public static final int ic_m3_chip_checked_circle = 2131231949;
   public static final int ic_m3_chip_close = 2131231950;
   public static final int ic_mtrl_checked_circle = 2131231997;
   public static final int ic_mtrl_chip_checked_black = 2131231998;
   public static final int ic_mtrl_chip_checked_circle = 2131231999;
   public static final int ic_mtrl_chip_close_circle = 2131232000;
   public static final int ic_search_black_24 = 2131232062;
   /**
    * This is also a blank final, assigned 2131232091 in the static block. That value lies between
    * ic_search_black_24 at 2131232062 and indeterminate_static at 2131232402, so the list stays in
    * rising order. Like ic_action_keyboard, it is read at run time rather than inlined, and it is
    * not allowed as a switch case label.
    */
   public static final int ic_smile;
   public static final int indeterminate_static = 2131232402;
   public static final int keyboard_background_holo = 2131232499;
   /**
    * The eleven m3_ fields are consecutive, from 2131232573 to 2131232583, after a jump from
    * 2131232499 on the line above.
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
    * The ten material_ fields run consecutively from 2131232608 to 2131232617.
    */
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
   /**
    * The longest unbroken run after the first one: 37 mtrl_ fields from 2131232647 to 2131232683,
    * each one above the last. Inserting a field with a hand-picked number inside this run would
    * break the strictly rising, duplicate-free pattern the rest of the table keeps.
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
    * This single value, 2131232685, skips 2131232684 after mtrl_tabs_default_indicator.
    */
   public static final int navigation_empty_icon = 2131232685;
   /**
    * The notification group is consecutive from 2131232688 to 2131232700: 13 values for 13 fields.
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
    * The orca_ group is one consecutive run of 30 values, from 2131232704 to 2131232733, after a
    * gap of three from 2131232700.
    */
   public static final int orca_attach_camera_normal = 2131232704;
   public static final int orca_attach_camera_pressed = 2131232705;
   public static final int orca_attach_location_normal = 2131232706;
   public static final int orca_attach_location_pressed = 2131232707;
   public static final int orca_attach_photo_normal = 2131232708;
   public static final int orca_attach_photo_pressed = 2131232709;
   public static final int orca_attachments_arrow = 2131232710;
   public static final int orca_attachments_arrow_reversed = 2131232711;
   public static final int orca_composer_divider_horizontal = 2131232712;
   public static final int orca_composer_divider_vertical = 2131232713;
   public static final int orca_composer_popup_active_normal = 2131232714;
   public static final int orca_composer_popup_active_pressed = 2131232715;
   public static final int orca_composer_popup_normal = 2131232716;
   public static final int orca_composer_popup_pressed = 2131232717;
   public static final int orca_composer_tab = 2131232718;
   public static final int orca_composer_tab_active = 2131232719;
   public static final int orca_composer_tab_dark = 2131232720;
   public static final int orca_composer_tab_pressed = 2131232721;
   public static final int orca_composer_top_divider = 2131232722;
   public static final int orca_emoji_backspace_back_normal = 2131232723;
   public static final int orca_emoji_backspace_front_normal = 2131232724;
   public static final int orca_emoji_backspace_front_pressed = 2131232725;
   public static final int orca_emoji_category_cars = 2131232726;
   public static final int orca_emoji_category_nature = 2131232727;
   public static final int orca_emoji_category_objects = 2131232728;
   public static final int orca_emoji_category_people = 2131232729;
   public static final int orca_emoji_category_punctuation = 2131232730;
   public static final int orca_emoji_more_back_normal = 2131232731;
   public static final int orca_emoji_more_front_normal = 2131232732;
   public static final int orca_emoji_more_front_pressed = 2131232733;
   /**
    * The eight selector_emoji_ fields run from 2131232944 to 2131232951, in the same alphabetical
    * order of suffixes as the emoji_ group higher up.
    */
   public static final int selector_emoji_activity = 2131232944;
   public static final int selector_emoji_food = 2131232945;
   public static final int selector_emoji_nature = 2131232946;
   public static final int selector_emoji_objects = 2131232947;
   public static final int selector_emoji_people = 2131232948;
   public static final int selector_emoji_recent = 2131232949;
   public static final int selector_emoji_symbols = 2131232950;
   public static final int selector_emoji_travel = 2131232951;
   /**
    * The last fields are widely spaced: 2131233205, 2131233499, 2131233503, then 2131233517 and
    * 2131233518.
    */
   public static final int smiley = 2131233205;
   public static final int sym_keyboard_delete_holo_dark = 2131233499;
   public static final int test_level_drawable = 2131233503;
   public static final int tooltip_frame_dark = 2131233517;
   /**
    * This is the largest value in the table, 2131233518. It is still positive and below
    * Integer.MAX_VALUE, 2147483647, by 16250129, so no field here overflows int.
    */
   public static final int tooltip_frame_light = 2131233518;

   static {
      // The static initializer runs once, when the class is initialized, and before that time
      // ic_action_keyboard has not been given its value here. Java requires each blank static
      // final to be definitely assigned exactly once in such a block. Deleting this line, or
      // assigning the field a second time, is a compile error rather than a silent default of
      // zero.
      ic_action_keyboard = 2131231675;
      // This gives ic_smile its single required assignment, 2131232091. The two assignments here
      // do not depend on each other, so their order within the block does not affect either value.
      ic_smile = 2131232091;
   }
}
