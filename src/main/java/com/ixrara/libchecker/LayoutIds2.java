/*
 * Holds integer resource IDs for layouts, one static final int per layout name, in ascending order
 * from 2131492881 for abc_action_bar_title_item. Fields given a value at their declaration are
 * compile-time constants, so callers compile the number directly into their own code. Fields left
 * blank here are set in the static block instead; they are not constant expressions, so each read
 * goes through the field and first runs the class initializer.
 */
package com.ixrara.libchecker;

public final class LayoutIds2 {
    /**
     * Blank final: assigned in the static block, not inlined into callers.
     */
    public static final int abc_action_bar_title_item;
    /**
     * Initialised here, so this is a compile-time constant copied into every caller when it is
     * compiled.
     */
    public static final int abc_action_bar_up_container = 2131492882;
    public static final int abc_action_menu_item_layout;
    public static final int abc_action_menu_layout;
    public static final int abc_action_mode_bar = 2131492885;
    public static final int abc_action_mode_close_item_material;
    public static final int abc_activity_chooser_view = 2131492887;
    public static final int abc_activity_chooser_view_list_item = 2131492888;
    public static final int abc_alert_dialog_button_bar_material = 2131492889;
    public static final int abc_alert_dialog_material = 2131492890;
    public static final int abc_alert_dialog_title_material = 2131492891;
    public static final int abc_cascading_menu_item_layout;
    public static final int abc_dialog_title_material;
    public static final int abc_expanded_menu_layout;
    public static final int abc_list_menu_item_checkbox;
    public static final int abc_list_menu_item_icon;
    public static final int abc_list_menu_item_layout;
    public static final int abc_list_menu_item_radio;
    public static final int abc_popup_menu_header_item_layout;
    public static final int abc_popup_menu_item_layout;
    public static final int abc_screen_content_include = 2131492901;
    public static final int abc_screen_simple;
    public static final int abc_screen_simple_overlay_action_mode;
    public static final int abc_screen_toolbar;
    public static final int abc_search_dropdown_item_icons_2line;
    public static final int abc_search_view;
    /**
     * Its value, 2131492907, sits between abc_search_view (2131492906) and abc_tooltip
     * (2131492908), both set in the static block, so the two kinds of initialisation interleave in
     * ID order.
     */
    public static final int abc_select_dialog_material = 2131492907;
    public static final int abc_tooltip;
    /**
     * These three IDs are consecutive, 2131493053 to 2131493055, well above the abc_ range.
     */
    public static final int select_dialog_item_material = 2131493053;
    public static final int select_dialog_multichoice_material = 2131493054;
    public static final int select_dialog_singlechoice_material = 2131493055;
    public static final int support_simple_spinner_dropdown_item;

    static {
        // Each blank final must be assigned exactly once here; skipping or repeating an assignment
        // is a compile error.
        abc_action_bar_title_item = 2131492881;
        abc_action_menu_item_layout = 2131492883;
        abc_action_menu_layout = 2131492884;
        abc_action_mode_close_item_material = 2131492886;
        abc_cascading_menu_item_layout = 2131492892;
        abc_dialog_title_material = 2131492893;
        abc_expanded_menu_layout = 2131492894;
        abc_list_menu_item_checkbox = 2131492895;
        abc_list_menu_item_icon = 2131492896;
        abc_list_menu_item_layout = 2131492897;
        abc_list_menu_item_radio = 2131492898;
        abc_popup_menu_header_item_layout = 2131492899;
        abc_popup_menu_item_layout = 2131492900;
        abc_screen_simple = 2131492902;
        abc_screen_simple_overlay_action_mode = 2131492903;
        abc_screen_toolbar = 2131492904;
        abc_search_dropdown_item_icons_2line = 2131492905;
        abc_search_view = 2131492906;
        abc_tooltip = 2131492908;
        support_simple_spinner_dropdown_item = 2131493057;
    }
}
