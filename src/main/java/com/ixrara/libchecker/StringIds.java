/*
 * Holds named int constants so other code can refer to each value by name instead of by its
 * literal number. Each field is a static final int set from a constant expression, so javac copies
 * the value into every class that reads it, and editing a value here has no effect on those
 * classes until they are recompiled too. The values rise strictly in declaration order, in runs of
 * consecutive numbers broken by gaps that no name covers.
 */
package com.ixrara.libchecker;

/**
 * Declared final so it cannot be subclassed, and it has no state beyond the constants, so callers
 * read the fields statically and never need an instance.
 */
public final class StringIds {
    /**
     * The abc_ names cover 2131820544 through 2131820570 with no gaps: 27 names, each exactly one
     * above the previous.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * The sequence jumps here from 2131820570 to 2131820577, so 2131820571 through 2131820576 have
     * no name; two more values are skipped before 2131820580 and again before 2131820583.
     */
    public static final int app_name = 2131820577;
    public static final int appbar_scrolling_view_behavior = 2131820580;
    public static final int bottom_sheet_behavior = 2131820583;
    public static final int bottomsheet_action_expand_halfway = 2131820584;
    /**
     * After nine unnamed values from 2131820585, the names from 2131820594 to 2131820598 form a
     * consecutive run of five; the next name then jumps to 2131820619.
     */
    public static final int character_counter_content_description = 2131820594;
    public static final int character_counter_overflowed_content_description = 2131820595;
    public static final int character_counter_pattern = 2131820596;
    public static final int chip_text = 2131820597;
    public static final int clear_text_end_icon_content_description = 2131820598;
    /**
     * 2131820619 and 2131820621 leave 2131820620 without a name, while 2131820622 and 2131820623
     * follow 2131820621 directly.
     */
    public static final int error_icon_content_description = 2131820619;
    public static final int exposed_dropdown_menu_content_description = 2131820621;
    public static final int fab_transformation_scrim_behavior = 2131820622;
    public static final int fab_transformation_sheet_behavior = 2131820623;
    /**
     * Five values between 2131820623 and 2131820629 go unnamed; 2131820630 follows directly, and
     * 2131820635 comes after four more unnamed values.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131820629;
    public static final int icon_content_description = 2131820630;
    public static final int item_view_role_description = 2131820635;
    /**
     * After a gap of 43 unnamed values above 2131820635, the material_ names take 2131820679
     * through 2131820698 in an unbroken run of 20.
     */
    public static final int material_clock_display_divider = 2131820679;
    public static final int material_clock_toggle_content_description = 2131820680;
    public static final int material_hour_selection = 2131820681;
    public static final int material_hour_suffix = 2131820682;
    public static final int material_minute_selection = 2131820683;
    public static final int material_minute_suffix = 2131820684;
    public static final int material_motion_easing_accelerated = 2131820685;
    public static final int material_motion_easing_decelerated = 2131820686;
    public static final int material_motion_easing_emphasized = 2131820687;
    public static final int material_motion_easing_linear = 2131820688;
    public static final int material_motion_easing_standard = 2131820689;
    public static final int material_slider_range_end = 2131820690;
    public static final int material_slider_range_start = 2131820691;
    public static final int material_timepicker_am = 2131820692;
    public static final int material_timepicker_clock_mode_description = 2131820693;
    public static final int material_timepicker_hour = 2131820694;
    public static final int material_timepicker_minute = 2131820695;
    public static final int material_timepicker_pm = 2131820696;
    public static final int material_timepicker_select_time = 2131820697;
    public static final int material_timepicker_text_input_mode_description = 2131820698;
    /**
     * The mtrl_ names run unbroken from 2131820700 to 2131820734, 35 values; 2131820699, which
     * lies between this run and the previous one, has no name.
     */
    public static final int mtrl_badge_numberless_content_description = 2131820700;
    public static final int mtrl_chip_close_icon_content_description = 2131820701;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131820702;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820703;
    public static final int mtrl_picker_a11y_next_month = 2131820704;
    public static final int mtrl_picker_a11y_prev_month = 2131820705;
    public static final int mtrl_picker_announce_current_selection = 2131820706;
    public static final int mtrl_picker_cancel = 2131820707;
    public static final int mtrl_picker_confirm = 2131820708;
    public static final int mtrl_picker_date_header_selected = 2131820709;
    public static final int mtrl_picker_date_header_title = 2131820710;
    public static final int mtrl_picker_date_header_unselected = 2131820711;
    public static final int mtrl_picker_day_of_week_column_header = 2131820712;
    public static final int mtrl_picker_invalid_format = 2131820713;
    public static final int mtrl_picker_invalid_format_example = 2131820714;
    public static final int mtrl_picker_invalid_format_use = 2131820715;
    public static final int mtrl_picker_invalid_range = 2131820716;
    public static final int mtrl_picker_navigate_to_year_description = 2131820717;
    public static final int mtrl_picker_out_of_range = 2131820718;
    public static final int mtrl_picker_range_header_only_end_selected = 2131820719;
    public static final int mtrl_picker_range_header_only_start_selected = 2131820720;
    public static final int mtrl_picker_range_header_selected = 2131820721;
    public static final int mtrl_picker_range_header_title = 2131820722;
    public static final int mtrl_picker_range_header_unselected = 2131820723;
    public static final int mtrl_picker_save = 2131820724;
    public static final int mtrl_picker_text_input_date_hint = 2131820725;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820726;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820727;
    public static final int mtrl_picker_text_input_day_abbr = 2131820728;
    public static final int mtrl_picker_text_input_month_abbr = 2131820729;
    public static final int mtrl_picker_text_input_year_abbr = 2131820730;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820731;
    public static final int mtrl_picker_toggle_to_day_selection = 2131820732;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820733;
    public static final int mtrl_picker_toggle_to_year_selection = 2131820734;
    /**
     * 2131820741 through 2131820745 form another consecutive run of five, shared by the
     * password_toggle and path_password names.
     */
    public static final int password_toggle_content_description = 2131820741;
    public static final int path_password_eye = 2131820742;
    public static final int path_password_eye_mask_strike_through = 2131820743;
    public static final int path_password_eye_mask_visible = 2131820744;
    public static final int path_password_strike_through = 2131820745;
    /**
     * The largest gap in the table comes before this value: from 2131820745 to 2131820917, 171
     * values have no name.
     */
    public static final int search_menu_title = 2131820917;
    public static final int status_bar_notification_info_overflow = 2131820934;
    /**
     * The xpopup_ names end the table as six consecutive values, 2131820954 to 2131820959, the
     * highest here; every value stays below Integer.MAX_VALUE, 2147483647, so all of them fit the
     * int type without overflow.
     */
    public static final int xpopup_cancel = 2131820954;
    public static final int xpopup_image_not_exist = 2131820955;
    public static final int xpopup_ok = 2131820956;
    public static final int xpopup_save = 2131820957;
    public static final int xpopup_saved_fail = 2131820958;
    public static final int xpopup_saved_to_gallery = 2131820959;
}
