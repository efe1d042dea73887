package com.belrevio.everylinks;

public final class R {
  public static final class drawable {
    public static final int _xpopup_shadow = 2131230728;

    public static final int abc_ab_share_pack_mtrl_alpha = 2131230729;

    public static final int abc_action_bar_item_background_material = 2131230730;

    public static final int abc_btn_borderless_material = 2131230731;

    public static final int abc_btn_check_material = 2131230732;

    public static final int abc_btn_check_material_anim = 2131230733;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230734;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230735;

    public static final int abc_btn_colored_material = 2131230736;

    public static final int abc_btn_default_mtrl_shape = 2131230737;

    public static final int abc_btn_radio_material = 2131230738;

    public static final int abc_btn_radio_material_anim = 2131230739;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230740;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230741;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230742;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230743;

    public static final int abc_cab_background_internal_bg = 2131230744;

    public static final int abc_cab_background_top_material = 2131230745;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230746;

    public static final int abc_control_background_material = 2131230747;

    public static final int abc_dialog_material_background = 2131230748;

    public static final int abc_edit_text_material = 2131230749;

    public static final int abc_ic_ab_back_material = 2131230750;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230751;

    public static final int abc_ic_clear_material = 2131230752;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230753;

    public static final int abc_ic_go_search_api_material = 2131230754;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230755;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230756;

    public static final int abc_ic_menu_overflow_material = 2131230757;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230758;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230759;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230760;

    public static final int abc_ic_search_api_material = 2131230761;

    public static final int abc_ic_voice_search_api_material = 2131230762;

    public static final int abc_item_background_holo_dark = 2131230763;

    public static final int abc_item_background_holo_light = 2131230764;

    public static final int abc_list_divider_material = 2131230765;

    public static final int abc_list_divider_mtrl_alpha = 2131230766;

    public static final int abc_list_focused_holo = 2131230767;

    public static final int abc_list_longpressed_holo = 2131230768;

    public static final int abc_list_pressed_holo_dark = 2131230769;

    public static final int abc_list_pressed_holo_light = 2131230770;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230771;

    public static final int abc_list_selector_background_transition_holo_light = 2131230772;

    public static final int abc_list_selector_disabled_holo_dark = 2131230773;

    public static final int abc_list_selector_disabled_holo_light = 2131230774;

    public static final int abc_list_selector_holo_dark = 2131230775;

    public static final int abc_list_selector_holo_light = 2131230776;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230777;

    public static final int abc_popup_background_mtrl_mult = 2131230778;

    public static final int abc_ratingbar_indicator_material = 2131230779;

    public static final int abc_ratingbar_material = 2131230780;

    public static final int abc_ratingbar_small_material = 2131230781;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230782;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230785;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230786;

    public static final int abc_seekbar_thumb_material = 2131230787;

    public static final int abc_seekbar_tick_mark_material = 2131230788;

    public static final int abc_seekbar_track_material = 2131230789;

    public static final int abc_spinner_mtrl_am_alpha = 2131230790;

    public static final int abc_spinner_textfield_background_material = 2131230791;

    public static final int abc_star_black_48dp = 2131230792;

    public static final int abc_star_half_black_48dp = 2131230793;

    public static final int abc_switch_thumb_material = 2131230794;

    public static final int abc_switch_track_mtrl_alpha = 2131230795;

    public static final int abc_tab_indicator_material = 2131230796;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230797;

    public static final int abc_text_cursor_material = 2131230798;

    public static final int abc_text_select_handle_left_mtrl = 2131230799;

    public static final int abc_text_select_handle_middle_mtrl = 2131230800;

    public static final int abc_text_select_handle_right_mtrl = 2131230801;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230802;

    public static final int abc_textfield_default_mtrl_alpha = 2131230803;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230804;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230805;

    public static final int abc_textfield_search_material = 2131230806;

    public static final int abc_vector_test = 2131230807;

    public static final int adjust_setting = 2131230808;

    public static final int avd_hide_password = 2131230809;

    public static final int avd_show_password = 2131230810;

    public static final int bg_change_normal = 2131230811;

    public static final int bg_divider = 2131230812;

    public static final int bg_out_normal = 2131230813;

    public static final int bg_vkey_choose_bottom = 2131230814;

    public static final int bg_vkey_choose_top = 2131230815;

    public static final int brvah_sample_footer_loading = 2131230816;

    public static final int brvah_sample_footer_loading_progress = 2131230817;

    public static final int btn_checkbox_checked_mtrl = 2131230818;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230819;

    public static final int btn_checkbox_unchecked_mtrl = 2131230820;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230821;

    public static final int btn_radio_off_mtrl = 2131230822;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230823;

    public static final int btn_radio_on_mtrl = 2131230824;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230825;

    public static final int close = 2131230826;

    public static final int design_fab_background = 2131230827;

    public static final int design_ic_visibility = 2131230828;

    public static final int design_ic_visibility_off = 2131230829;

    public static final int design_password_eye = 2131230830;

    public static final int design_snackbar_background = 2131230831;

    public static final int dialog_cuskey_bg = 2131230832;

    public static final int dl_bg_key_preview = 2131230833;

    public static final int dl_gkeyboard_exit = 2131230834;

    public static final int dl_gkeyboard_rocker_arrow = 2131230835;

    public static final int dl_gkeyboard_rocker_wasd = 2131230836;

    public static final int dl_ic_delete = 2131230837;

    public static final int dl_ic_keyboard = 2131230838;

    public static final int dl_ic_win = 2131230839;

    public static final int dl_key_bg = 2131230840;

    public static final int dl_key_bg_cancel = 2131230841;

    public static final int dl_key_bg_function = 2131230842;

    public static final int dl_key_win = 2131230843;

    public static final int dl_press_key_delete = 2131230844;

    public static final int greenprogress = 2131230845;

    public static final int ic_clock_black_24dp = 2131230846;

    public static final int ic_connect_device = 2131230847;

    public static final int ic_connect_device_cancel = 2131230848;

    public static final int ic_connect_device_retry = 2131230849;

    public static final int ic_device_list_refresh = 2131230850;

    public static final int ic_item_device_list_guide_arrow = 2131230851;

    public static final int ic_item_device_list_guide_first_step = 2131230852;

    public static final int ic_item_device_list_guide_robot = 2131230853;

    public static final int ic_item_device_list_guide_second_step = 2131230854;

    public static final int ic_item_device_list_guide_third_step = 2131230855;

    public static final int ic_item_device_list_guide_top = 2131230856;

    public static final int ic_item_device_list_search = 2131230857;

    public static final int ic_keyboard_black_24dp = 2131230858;

    public static final int ic_launcher_background = 2131230859;

    public static final int ic_launcher_foreground = 2131230860;

    public static final int ic_m3_chip_check = 2131230861;

    public static final int ic_m3_chip_checked_circle = 2131230862;

    public static final int ic_m3_chip_close = 2131230863;

    public static final int ic_mtrl_checked_circle = 2131230864;

    public static final int ic_mtrl_chip_checked_black = 2131230865;

    public static final int ic_mtrl_chip_checked_circle = 2131230866;

    public static final int ic_mtrl_chip_close_circle = 2131230867;

    public static final int ic_my_about_app = 2131230868;

    public static final int ic_my_customer_service = 2131230869;

    public static final int ic_my_feedback = 2131230870;

    public static final int ic_my_member_default_bg = 2131230871;

    public static final int ic_my_member_vip_bg = 2131230872;

    public static final int ic_my_more = 2131230873;

    public static final int ic_my_share = 2131230874;

    public static final int ic_no_vip = 2131230875;

    public static final int ic_search = 2131230876;

    public static final int ic_splash_logo_name = 2131230877;

    public static final int ic_toolbar_back = 2131230878;

    public static final int ic_vip = 2131230879;

    public static final int icon_cloud_pc_save_file = 2131230880;

    public static final int icon_float_view_game_keyboard = 2131230881;

    public static final int icon_float_view_get_off = 2131230882;

    public static final int icon_suspension_keyboard_bg = 2131230883;

    public static final int icon_suspension_open_bg = 2131230884;

    public static final int icon_suspension_setting_bg = 2131230885;

    public static final int icon_suspension_stop_bg = 2131230886;

    public static final int icon_upload_keyboard_category_more = 2131230887;

    public static final int img_app_update = 2131230888;

    public static final int img_app_update_close = 2131230889;

    public static final int img_connect_device_code = 2131230890;

    public static final int img_connect_device_password = 2131230891;

    public static final int img_control_mouse_left_default = 2131230892;

    public static final int img_control_mouse_left_press = 2131230893;

    public static final int img_control_mouse_middle_default = 2131230894;

    public static final int img_control_mouse_middle_press = 2131230895;

    public static final int img_control_mouse_right_default = 2131230896;

    public static final int img_control_mouse_right_press = 2131230897;

    public static final int img_control_mouse_scroll_down_default = 2131230898;

    public static final int img_control_mouse_scroll_down_press = 2131230899;

    public static final int img_control_mouse_scroll_up_default = 2131230900;

    public static final int img_control_mouse_scroll_up_press = 2131230901;

    public static final int img_custom_keyboard_menu_bg_default = 2131230902;

    public static final int img_custom_keyboard_menu_bg_selected = 2131230903;

    public static final int img_customer_service_qrcode = 2131230904;

    public static final int img_delete_local_keyboard = 2131230905;

    public static final int img_dialog_mobileirdc_child_dialog_title_small_bg = 2131230906;

    public static final int img_edit_cons_close = 2131230907;

    public static final int img_edit_cons_open = 2131230908;

    public static final int img_handle_direction_bottom_bg = 2131230909;

    public static final int img_handle_direction_bottom_left_bg = 2131230910;

    public static final int img_handle_direction_bottom_right_bg = 2131230911;

    public static final int img_handle_direction_default_bg = 2131230912;

    public static final int img_handle_direction_left_bg = 2131230913;

    public static final int img_handle_direction_right_bg = 2131230914;

    public static final int img_handle_direction_top_bg = 2131230915;

    public static final int img_handle_direction_top_left_bg = 2131230916;

    public static final int img_handle_direction_top_right_bg = 2131230917;

    public static final int img_handle_handle_circle_button_default = 2131230918;

    public static final int img_handle_handle_circle_button_press = 2131230919;

    public static final int img_handle_lb = 2131230920;

    public static final int img_handle_lt = 2131230921;

    public static final int img_handle_rocker_area_default = 2131230922;

    public static final int img_handle_rocker_area_press = 2131230923;

    public static final int img_handle_rocker_default = 2131230924;

    public static final int img_handle_rocker_default_1 = 2131230925;

    public static final int img_handle_rocker_left_default = 2131230926;

    public static final int img_handle_rocker_left_press = 2131230927;

    public static final int img_handle_rocker_press = 2131230928;

    public static final int img_handle_rocker_right_default = 2131230929;

    public static final int img_handle_rocker_right_press = 2131230930;

    public static final int img_handle_special_left = 2131230931;

    public static final int img_handle_special_left_press = 2131230932;

    public static final int img_handle_special_right = 2131230933;

    public static final int img_handle_special_right_press = 2131230934;

    public static final int img_handle_special_select_default = 2131230935;

    public static final int img_handle_special_select_press = 2131230936;

    public static final int img_hide_text_keyboard = 2131230937;

    public static final int img_item_custom_keyboard_air_menu_default = 2131230938;

    public static final int img_item_custom_keyboard_air_menu_select = 2131230939;

    public static final int img_item_custom_keyboard_keyboard_menu_default = 2131230940;

    public static final int img_item_custom_keyboard_keyboard_menu_selected = 2131230941;

    public static final int img_item_custom_keyboard_mouse_menu_default = 2131230942;

    public static final int img_item_custom_keyboard_mouse_menu_selected = 2131230943;

    public static final int img_item_custom_keyboard_rocker_menu_default = 2131230944;

    public static final int img_item_custom_keyboard_rocker_menu_selected = 2131230945;

    public static final int img_item_custom_select_menu_close = 2131230946;

    public static final int img_item_select_keyboard_network_category_right_2_default = 2131230947;

    public static final int img_item_select_keyboard_network_category_right_2_selected = 2131230948;

    public static final int img_jkey_keyboard_icon_down = 2131230949;

    public static final int img_jkey_keyboard_icon_left = 2131230950;

    public static final int img_jkey_keyboard_icon_right = 2131230951;

    public static final int img_jkey_keyboard_icon_tp = 2131230952;

    public static final int img_keyboard_back = 2131230953;

    public static final int img_keyboard_collection_default = 2131230954;

    public static final int img_keyboard_collection_select = 2131230955;

    public static final int img_keyboard_icon_win = 2131230956;

    public static final int img_main_top_bg = 2131230957;

    public static final int img_main_top_icon = 2131230958;

    public static final int img_member_center_privilege_1 = 2131230959;

    public static final int img_member_center_privilege_2 = 2131230960;

    public static final int img_member_center_privilege_3 = 2131230961;

    public static final int img_member_center_privilege_4 = 2131230962;

    public static final int img_member_center_privilege_5 = 2131230963;

    public static final int img_member_center_privilege_6 = 2131230964;

    public static final int img_member_center_top_bg = 2131230965;

    public static final int img_member_center_vip = 2131230966;

    public static final int img_mouse_edit_svg = 2131230967;

    public static final int img_pay_type_select = 2131230968;

    public static final int img_pay_type_unselect = 2131230969;

    public static final int img_remove = 2131230970;

    public static final int img_reserve_banner = 2131230971;

    public static final int img_reserve_product_description = 2131230972;

    public static final int img_scan_qrcode = 2131230973;

    public static final int img_select_keyboard_icon_search = 2131230974;

    public static final int img_select_keyboard_left_item_1_default = 2131230975;

    public static final int img_select_keyboard_left_item_1_selected = 2131230976;

    public static final int img_select_keyboard_left_item_2_default = 2131230977;

    public static final int img_select_keyboard_left_item_2_selected = 2131230978;

    public static final int img_select_keyboard_left_item_3_default = 2131230979;

    public static final int img_select_keyboard_left_item_3_selected = 2131230980;

    public static final int img_select_keyboard_left_item_4_default = 2131230981;

    public static final int img_select_keyboard_left_item_4_selected = 2131230982;

    public static final int img_setting_handle_mode_default = 2131230983;

    public static final int img_setting_handle_mode_select = 2131230984;

    public static final int img_setting_keyboard_mode_default = 2131230985;

    public static final int img_setting_keyboard_mode_select = 2131230986;

    public static final int img_splash = 2131230987;

    public static final int img_use_keyboard_button = 2131230988;

    public static final int img_vip_card_top_bg = 2131230989;

    public static final int img_virtual_handle_button_1 = 2131230990;

    public static final int img_virtual_handle_button_1_press = 2131230991;

    public static final int img_virtual_handle_button_press = 2131230992;

    public static final int img_virtual_handle_button_select = 2131230993;

    public static final int img_virtual_handle_button_select_press = 2131230994;

    public static final int key_char_normal = 2131230995;

    public static final int key_char_press = 2131230996;

    public static final int key_down_normal = 2131230997;

    public static final int key_down_press = 2131230998;

    public static final int key_eye_normal = 2131230999;

    public static final int key_eye_press = 2131231000;

    public static final int key_fire_normal = 2131231001;

    public static final int key_fire_press = 2131231002;

    public static final int key_left_normal = 2131231003;

    public static final int key_left_press = 2131231004;

    public static final int key_local_type_in_change_normal = 2131231005;

    public static final int key_local_type_in_change_press = 2131231006;

    public static final int key_mouse_left_normal = 2131231007;

    public static final int key_mouse_left_press = 2131231008;

    public static final int key_mouse_middle_normal = 2131231009;

    public static final int key_mouse_middle_press = 2131231010;

    public static final int key_mouse_right_normal = 2131231011;

    public static final int key_mouse_right_press = 2131231012;

    public static final int key_right_normal = 2131231013;

    public static final int key_right_press = 2131231014;

    public static final int key_space_normal = 2131231015;

    public static final int key_space_press = 2131231016;

    public static final int key_tab_normal = 2131231017;

    public static final int key_tab_press = 2131231018;

    public static final int key_type_switch_normal = 2131231019;

    public static final int key_type_switch_press = 2131231020;

    public static final int key_up_normal = 2131231021;

    public static final int key_up_press = 2131231022;

    public static final int keyboard_icon = 2131231023;

    public static final int layer_list_custom_keyboard_all_keyboard_bg = 2131231024;

    public static final int layout_connect_device_code_more = 2131231025;

    public static final int lock_screen_slide = 2131231026;

    public static final int lock_screen_slide_press = 2131231027;

    public static final int m3_appbar_background = 2131231028;

    public static final int m3_popupmenu_background_overlay = 2131231029;

    public static final int m3_radiobutton_ripple = 2131231030;

    public static final int m3_selection_control_ripple = 2131231031;

    public static final int m3_tabs_background = 2131231032;

    public static final int m3_tabs_line_indicator = 2131231033;

    public static final int m3_tabs_rounded_line_indicator = 2131231034;

    public static final int m3_tabs_transparent_background = 2131231035;

    public static final int material_cursor_drawable = 2131231036;

    public static final int material_ic_calendar_black_24dp = 2131231037;

    public static final int material_ic_clear_black_24dp = 2131231038;

    public static final int material_ic_edit_black_24dp = 2131231039;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231040;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231041;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231042;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231043;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231044;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131231045;

    public static final int menu_btn_blue = 2131231046;

    public static final int menu_btn_yellow = 2131231047;

    public static final int menu_mini_bg2x = 2131231048;

    public static final int microsoft = 2131231049;

    public static final int mouse_lr_sw = 2131231050;

    public static final int mouse_lr_sw_press = 2131231051;

    public static final int mtrl_dialog_background = 2131231052;

    public static final int mtrl_dropdown_arrow = 2131231053;

    public static final int mtrl_ic_arrow_drop_down = 2131231054;

    public static final int mtrl_ic_arrow_drop_up = 2131231055;

    public static final int mtrl_ic_cancel = 2131231056;

    public static final int mtrl_ic_error = 2131231057;

    public static final int mtrl_navigation_bar_item_background = 2131231058;

    public static final int mtrl_popupmenu_background = 2131231059;

    public static final int mtrl_popupmenu_background_overlay = 2131231060;

    public static final int mtrl_tabs_default_indicator = 2131231061;

    public static final int navigation_empty_icon = 2131231062;

    public static final int notification_action_background = 2131231063;

    public static final int notification_bg = 2131231064;

    public static final int notification_bg_low = 2131231065;

    public static final int notification_bg_low_normal = 2131231066;

    public static final int notification_bg_low_pressed = 2131231067;

    public static final int notification_bg_normal = 2131231068;

    public static final int notification_bg_normal_pressed = 2131231069;

    public static final int notification_icon_background = 2131231070;

    public static final int notification_template_icon_bg = 2131231071;

    public static final int notification_template_icon_low_bg = 2131231072;

    public static final int notification_tile_bg = 2131231073;

    public static final int notify_panel_notification_icon_bg = 2131231074;

    public static final int rock_bg_in = 2131231075;

    public static final int rock_bg_out_normal = 2131231076;

    public static final int rock_bg_out_press = 2131231077;

    public static final int rock_wasd_normal = 2131231078;

    public static final int rock_wasd_press = 2131231079;

    public static final int scroll_down_normal = 2131231080;

    public static final int scroll_down_press = 2131231081;

    public static final int scroll_up_normal = 2131231082;

    public static final int scroll_up_press = 2131231083;

    public static final int selector_custom_keyboard_menu_bg = 2131231084;

    public static final int selector_img_item_custom_keyboard_air_menu = 2131231085;

    public static final int selector_img_item_custom_keyboard_keyboard_menu = 2131231086;

    public static final int selector_img_item_custom_keyboard_mouse_menu = 2131231087;

    public static final int selector_img_item_custom_keyboard_rocker_menu = 2131231088;

    public static final int selector_keyboard_left_item_1 = 2131231089;

    public static final int selector_keyboard_left_item_2 = 2131231090;

    public static final int selector_keyboard_left_item_3 = 2131231091;

    public static final int selector_keyboard_left_item_4 = 2131231092;

    public static final int selector_main_my = 2131231093;

    public static final int selector_main_user_device = 2131231094;

    public static final int selector_remote_control = 2131231095;

    public static final int selector_vibration = 2131231096;

    public static final int setting_bg = 2131231097;

    public static final int setting_button_long_selection = 2131231098;

    public static final int setting_close = 2131231099;

    public static final int setting_info = 2131231100;

    public static final int setting_menu_select_bg = 2131231101;

    public static final int setting_mouse_mode_default = 2131231102;

    public static final int setting_mouse_mode_select = 2131231103;

    public static final int setting_progress_for_cloud_game_style = 2131231104;

    public static final int setting_punctuation = 2131231105;

    public static final int setting_set_background = 2131231106;

    public static final int setting_touch_screen_mode_default = 2131231107;

    public static final int setting_touch_screen_mode_select = 2131231108;

    public static final int shape_btn = 2131231109;

    public static final int shape_custom_all_keyboard_hide_bg = 2131231110;

    public static final int shape_custom_keyboard_setting_radio_button_default = 2131231111;

    public static final int shape_dialog_get_off_bg = 2131231112;

    public static final int shape_dialog_get_off_cancel_button_bg = 2131231113;

    public static final int shape_dialog_get_off_define_bg = 2131231114;

    public static final int shape_dialog_mobile_select_keyboard_edittext_bg = 2131231115;

    public static final int shape_item_custom_keyboard_menu_bg = 2131231116;

    public static final int shape_item_custom_mouse_select_menu_bg = 2131231117;

    public static final int shape_item_save_local_keyboard_name_bg = 2131231118;

    public static final int shape_login_img = 2131231119;

    public static final int shape_mouse_move_seekbar_thumb = 2131231120;

    public static final int shape_product_select = 2131231121;

    public static final int shape_product_unselect = 2131231122;

    public static final int shape_sava_keyboard_edit_text_bg = 2131231123;

    public static final int shape_tv_custom_keyboard_menu_exit = 2131231124;

    public static final int short_2help = 2131231125;

    public static final int support_1 = 2131231126;

    public static final int support_2 = 2131231127;

    public static final int tab_home = 2131231128;

    public static final int tab_home_default = 2131231129;

    public static final int tab_my = 2131231130;

    public static final int tab_my_default = 2131231131;

    public static final int tab_remote_control = 2131231132;

    public static final int tab_remote_control_default = 2131231133;

    public static final int test_custom_background = 2131231134;

    public static final int test_level_drawable = 2131231135;

    public static final int thumb_image = 2131231136;

    public static final int tooltip_frame_dark = 2131231137;

    public static final int tooltip_frame_light = 2131231138;

    public static final int touch_mode_change_normal = 2131231139;

    public static final int touch_mode_change_press = 2131231140;

    public static final int utils_toast_bg = 2131231141;

    public static final int vibration_close = 2131231142;

    public static final int vibration_open = 2131231143;

    public static final int wechat_app_icon = 2131231144;

    public static final int windows = 2131231145;

    public static final int zxl_flashlight_off = 2131231146;

    public static final int zxl_flashlight_on = 2131231147;

    public static final int zxl_flashlight_selector = 2131231148;
  }
}
