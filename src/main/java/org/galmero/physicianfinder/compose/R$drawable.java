/*
 * Holds one public static final int per drawable resource, so other code can name an image through
 * a field instead of writing a literal number. The class has no state or behaviour beyond these
 * values: it is final, and its only constructor is private, so it is used only through static
 * field reads. Each field is a compile-time constant, so javac copies its value into every class
 * that reads it. A changed value therefore reaches a caller only when that caller is recompiled.
 * The values rise strictly in declaration order, so no two fields share one.
 */
package org.galmero.physicianfinder.compose;

/**
 * No instance or subclass can exist, so every use is a static read such as R$drawable.close. The
 * int that read yields is the kind of identifier that Android resource calls take when they load a
 * drawable.
 */
public final class R$drawable {
	/**
	 * Values start here at 2131230779 and only increase down the class. The order follows the
	 * value, not strictly the name: the six fields near the end whose names start with galmero
	 * come after the w entries. Comparing two fields numerically therefore says nothing about how
	 * their names sort.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230779;
	public static final int abc_action_bar_item_background_material = 2131230780;
	public static final int abc_btn_borderless_material = 2131230781;
	public static final int abc_btn_check_material = 2131230782;
	public static final int abc_btn_check_material_anim = 2131230783;
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230784;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230785;
	public static final int abc_btn_colored_material = 2131230786;
	public static final int abc_btn_default_mtrl_shape = 2131230787;
	public static final int abc_btn_radio_material = 2131230788;
	public static final int abc_btn_radio_material_anim = 2131230789;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230790;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230791;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230792;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230793;
	public static final int abc_cab_background_internal_bg = 2131230794;
	public static final int abc_cab_background_top_material = 2131230795;
	public static final int abc_cab_background_top_mtrl_alpha = 2131230796;
	public static final int abc_control_background_material = 2131230797;
	public static final int abc_dialog_material_background = 2131230798;
	public static final int abc_edit_text_material = 2131230799;
	public static final int abc_ic_ab_back_material = 2131230800;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230801;
	public static final int abc_ic_clear_material = 2131230802;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230803;
	public static final int abc_ic_go_search_api_material = 2131230804;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230805;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230806;
	public static final int abc_ic_menu_overflow_material = 2131230807;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230808;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230809;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131230810;
	public static final int abc_ic_search_api_material = 2131230811;
	public static final int abc_ic_voice_search_api_material = 2131230812;
	public static final int abc_item_background_holo_dark = 2131230813;
	public static final int abc_item_background_holo_light = 2131230814;
	public static final int abc_list_divider_material = 2131230815;
	public static final int abc_list_divider_mtrl_alpha = 2131230816;
	public static final int abc_list_focused_holo = 2131230817;
	public static final int abc_list_longpressed_holo = 2131230818;
	public static final int abc_list_pressed_holo_dark = 2131230819;
	public static final int abc_list_pressed_holo_light = 2131230820;
	public static final int abc_list_selector_background_transition_holo_dark = 2131230821;
	public static final int abc_list_selector_background_transition_holo_light = 2131230822;
	public static final int abc_list_selector_disabled_holo_dark = 2131230823;
	public static final int abc_list_selector_disabled_holo_light = 2131230824;
	public static final int abc_list_selector_holo_dark = 2131230825;
	public static final int abc_list_selector_holo_light = 2131230826;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230827;
	public static final int abc_popup_background_mtrl_mult = 2131230828;
	public static final int abc_ratingbar_indicator_material = 2131230829;
	public static final int abc_ratingbar_material = 2131230830;
	public static final int abc_ratingbar_small_material = 2131230831;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230832;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230833;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230834;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230835;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230836;
	public static final int abc_seekbar_thumb_material = 2131230837;
	public static final int abc_seekbar_tick_mark_material = 2131230838;
	public static final int abc_seekbar_track_material = 2131230839;
	public static final int abc_spinner_mtrl_am_alpha = 2131230840;
	public static final int abc_spinner_textfield_background_material = 2131230841;
	public static final int abc_star_black_48dp = 2131230842;
	public static final int abc_star_half_black_48dp = 2131230843;
	public static final int abc_switch_thumb_material = 2131230844;
	public static final int abc_switch_track_mtrl_alpha = 2131230845;
	public static final int abc_tab_indicator_material = 2131230846;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230847;
	public static final int abc_text_cursor_material = 2131230848;
	public static final int abc_text_select_handle_left_mtrl = 2131230849;
	public static final int abc_text_select_handle_middle_mtrl = 2131230850;
	public static final int abc_text_select_handle_right_mtrl = 2131230851;
	public static final int abc_textfield_activated_mtrl_alpha = 2131230852;
	public static final int abc_textfield_default_mtrl_alpha = 2131230853;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230854;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131230855;
	public static final int abc_textfield_search_material = 2131230856;
	public static final int abc_vector_test = 2131230857;
	/**
	 * Numbering jumps from 2131230857 on the field above to 2131230862 here, so the constants do
	 * not form a contiguous range. A loop from the first value to the last would pass through
	 * numbers that no field in this class names.
	 */
	public static final int amu_bubble_mask = 2131230862;
	public static final int amu_bubble_shadow = 2131230863;
	public static final int arche_blue = 2131230871;
	public static final int arche_light_blue = 2131230872;
	public static final int arrow_backward = 2131230873;
	public static final int arrow_left = 2131230874;
	public static final int arrow_return_alt = 2131230875;
	public static final int avd_hide_password = 2131230878;
	public static final int avd_show_password = 2131230879;
	public static final int bg_indoor_nav_directions = 2131230884;
	public static final int biometrics_image = 2131230885;
	public static final int booking_confirmation_image = 2131230887;
	/**
	 * Each of these fields is a constant expression, so each can serve as a case label in a switch
	 * over a drawable id. Two labels with equal values would not compile, and the strictly rising
	 * values here rule that out. The four checkbox fields run 2131230923 to 2131230926, and the
	 * radio fields resume at 2131230928, skipping one number.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131230923;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230924;
	public static final int btn_checkbox_unchecked_mtrl = 2131230925;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230926;
	public static final int btn_radio_off_mtrl = 2131230928;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131230929;
	public static final int btn_radio_on_mtrl = 2131230930;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131230931;
	public static final int chevron_backward = 2131230976;
	public static final int chevron_down = 2131230977;
	public static final int chevron_forward = 2131230978;
	public static final int chevron_next = 2131230979;
	public static final int chevron_previous = 2131230980;
	public static final int circle_arrow_right = 2131230982;
	public static final int circle_check = 2131230984;
	public static final int circle_minus = 2131230986;
	public static final int circle_parking = 2131230987;
	public static final int class_b1 = 2131230988;
	public static final int class_bf1 = 2131230989;
	public static final int class_chip_spanish = 2131230990;
	public static final int class_chip_virtual = 2131230991;
	public static final int class_g1 = 2131230992;
	public static final int class_s1 = 2131230993;
	public static final int class_sibs1 = 2131230994;
	public static final int class_t1 = 2131230995;
	/**
	 * Reflection on this class returns the value declared here. A class compiled earlier still
	 * holds the number it copied in at its own compile time, so after any value here changes,
	 * every class that reads it must be rebuilt for the two to agree.
	 */
	public static final int close = 2131231002;
	public static final int common_full_open_on_phone = 2131231004;
	/**
	 * These eighteen fields occupy the contiguous run 2131231005 to 2131231022, directly after
	 * common_full_open_on_phone at 2131231004. Dark, light, focused, normal and disabled variants
	 * each have their own field. A variant is chosen by reading a different field, not by adding
	 * an offset to a base value.
	 */
	public static final int common_google_signin_btn_icon_dark = 2131231005;
	public static final int common_google_signin_btn_icon_dark_focused = 2131231006;
	public static final int common_google_signin_btn_icon_dark_normal = 2131231007;
	public static final int common_google_signin_btn_icon_dark_normal_background = 2131231008;
	public static final int common_google_signin_btn_icon_disabled = 2131231009;
	public static final int common_google_signin_btn_icon_light = 2131231010;
	public static final int common_google_signin_btn_icon_light_focused = 2131231011;
	public static final int common_google_signin_btn_icon_light_normal = 2131231012;
	public static final int common_google_signin_btn_icon_light_normal_background = 2131231013;
	public static final int common_google_signin_btn_text_dark = 2131231014;
	public static final int common_google_signin_btn_text_dark_focused = 2131231015;
	public static final int common_google_signin_btn_text_dark_normal = 2131231016;
	public static final int common_google_signin_btn_text_dark_normal_background = 2131231017;
	public static final int common_google_signin_btn_text_disabled = 2131231018;
	public static final int common_google_signin_btn_text_light = 2131231019;
	public static final int common_google_signin_btn_text_light_focused = 2131231020;
	public static final int common_google_signin_btn_text_light_normal = 2131231021;
	public static final int common_google_signin_btn_text_light_normal_background = 2131231022;
	public static final int crosshairs = 2131231030;
	public static final int crosshairs_empty = 2131231031;
	public static final int design_fab_background = 2131231036;
	public static final int design_ic_visibility = 2131231037;
	public static final int design_ic_visibility_off = 2131231038;
	public static final int design_password_eye = 2131231039;
	public static final int design_snackbar_background = 2131231040;
	public static final int ellipsis_vertical = 2131231045;
	public static final int female_male_doctor_clouds = 2131231096;
	public static final int fingerprint = 2131231097;
	public static final int googleg_disabled_color_18 = 2131231113;
	public static final int googleg_standard_color_18 = 2131231114;
	public static final int gozio_about = 2131231115;
	public static final int grip_lines = 2131231119;
	public static final int home_background = 2131231213;
	/**
	 * Each colour is followed by its background one value higher; for example blue is 2131231214
	 * and blue_background is 2131231215. home_button_selected at 2131231222 breaks the run between
	 * red_background at 2131231221 and yellow at 2131231223. So the difference of one between a
	 * colour and its background holds only for these listed pairs and is not a rule of the class.
	 */
	public static final int home_button_blue = 2131231214;
	public static final int home_button_blue_background = 2131231215;
	public static final int home_button_green = 2131231216;
	public static final int home_button_green_background = 2131231217;
	public static final int home_button_purple = 2131231218;
	public static final int home_button_purple_background = 2131231219;
	public static final int home_button_red = 2131231220;
	public static final int home_button_red_background = 2131231221;
	public static final int home_button_selected = 2131231222;
	public static final int home_button_yellow = 2131231223;
	public static final int home_button_yellow_background = 2131231224;
	public static final int ic_account_trash = 2131231231;
	public static final int ic_affiliate_badge = 2131231234;
	public static final int ic_angle_down = 2131231235;
	public static final int ic_arrow_back_24dp = 2131231238;
	public static final int ic_arrow_back_black_24 = 2131231239;
	public static final int ic_arrow_right_circle_fill = 2131231241;
	public static final int ic_back_arrow = 2131231242;
	public static final int ic_bars_filter = 2131231243;
	public static final int ic_book_apt = 2131231251;
	public static final int ic_booking_calendar = 2131231253;
	public static final int ic_booking_location = 2131231254;
	public static final int ic_calendar = 2131231259;
	public static final int ic_calendar_day = 2131231261;
	/**
	 * The six call fields run from 2131231264 to 2131231269, each base name directly followed by
	 * its _low variant. Any mapping from a full icon to its low one has to name both fields,
	 * because this class declares no link between them.
	 */
	public static final int ic_call_answer = 2131231264;
	public static final int ic_call_answer_low = 2131231265;
	public static final int ic_call_answer_video = 2131231266;
	public static final int ic_call_answer_video_low = 2131231267;
	public static final int ic_call_decline = 2131231268;
	public static final int ic_call_decline_low = 2131231269;
	public static final int ic_car = 2131231270;
	public static final int ic_circle_play = 2131231278;
	public static final int ic_clear_black_24 = 2131231279;
	public static final int ic_clipboard = 2131231280;
	public static final int ic_clock_black_24dp = 2131231282;
	public static final int ic_clock_filled = 2131231283;
	public static final int ic_close = 2131231284;
	public static final int ic_default_location = 2131231286;
	public static final int ic_enter_building = 2131231292;
	public static final int ic_expand_less = 2131231294;
	public static final int ic_expand_more = 2131231295;
	public static final int ic_flat_line_chart = 2131231299;
	public static final int ic_gear = 2131231302;
	public static final int ic_globe = 2131231304;
	public static final int ic_hand_gesture = 2131231307;
	/**
	 * The active and inactive heart fields differ by two, 2131231308 and 2131231310, while many
	 * other paired names differ by one. Code that turns one state into the other should read the
	 * second field by name, not compute it.
	 */
	public static final int ic_heart_active = 2131231308;
	public static final int ic_heart_inactive = 2131231310;
	public static final int ic_insurance = 2131231317;
	public static final int ic_keyboard_black_24dp = 2131231318;
	public static final int ic_launcher_background = 2131231319;
	public static final int ic_leak_canary = 2131231322;
	public static final int ic_line_chart = 2131231324;
	public static final int ic_location_date = 2131231328;
	public static final int ic_location_on_black_24dp = 2131231330;
	public static final int ic_location_pin = 2131231331;
	public static final int ic_location_pin_purple = 2131231332;
	public static final int ic_location_pin_white = 2131231333;
	public static final int ic_logo = 2131231335;
	public static final int ic_m3_chip_check = 2131231336;
	public static final int ic_m3_chip_checked_circle = 2131231337;
	public static final int ic_m3_chip_close = 2131231338;
	public static final int ic_map = 2131231340;
	public static final int ic_marker = 2131231341;
	/**
	 * From cardiac through urgent there are twenty pairs filling 2131231342 to 2131231381 with no
	 * gap, and in each pair the active value is one less than the default. Example: cardiac active
	 * is 2131231342 and default is 2131231343. Plain ic_marker at 2131231341 and the field after
	 * urgent_default at 2131231382 have no partner, so a lookup keyed by category must skip them.
	 */
	public static final int ic_marker_cardiac_active = 2131231342;
	public static final int ic_marker_cardiac_default = 2131231343;
	public static final int ic_marker_dentist_active = 2131231344;
	public static final int ic_marker_dentist_default = 2131231345;
	public static final int ic_marker_diabetes_active = 2131231346;
	public static final int ic_marker_diabetes_default = 2131231347;
	public static final int ic_marker_emergency_active = 2131231348;
	public static final int ic_marker_emergency_default = 2131231349;
	public static final int ic_marker_fitness_active = 2131231350;
	public static final int ic_marker_fitness_default = 2131231351;
	public static final int ic_marker_hospice_active = 2131231352;
	public static final int ic_marker_hospice_default = 2131231353;
	public static final int ic_marker_hospital_active = 2131231354;
	public static final int ic_marker_hospital_default = 2131231355;
	public static final int ic_marker_imaging_active = 2131231356;
	public static final int ic_marker_imaging_default = 2131231357;
	public static final int ic_marker_infusion_active = 2131231358;
	public static final int ic_marker_infusion_default = 2131231359;
	public static final int ic_marker_lab_active = 2131231360;
	public static final int ic_marker_lab_default = 2131231361;
	public static final int ic_marker_labor_active = 2131231362;
	public static final int ic_marker_labor_default = 2131231363;
	public static final int ic_marker_med_prac_active = 2131231364;
	public static final int ic_marker_med_prac_default = 2131231365;
	public static final int ic_marker_park_active = 2131231366;
	public static final int ic_marker_park_default = 2131231367;
	public static final int ic_marker_peds_active = 2131231368;
	public static final int ic_marker_peds_default = 2131231369;
	public static final int ic_marker_pharmacy_active = 2131231370;
	public static final int ic_marker_pharmacy_default = 2131231371;
	public static final int ic_marker_provider_active = 2131231372;
	public static final int ic_marker_provider_default = 2131231373;
	public static final int ic_marker_rehab_active = 2131231374;
	public static final int ic_marker_rehab_default = 2131231375;
	public static final int ic_marker_sleep_active = 2131231376;
	public static final int ic_marker_sleep_default = 2131231377;
	public static final int ic_marker_surgery_active = 2131231378;
	public static final int ic_marker_surgery_default = 2131231379;
	public static final int ic_marker_urgent_active = 2131231380;
	public static final int ic_marker_urgent_default = 2131231381;
	public static final int ic_marker_wmg_logo = 2131231382;
	public static final int ic_mpj = 2131231384;
	public static final int ic_mtrl_checked_circle = 2131231386;
	public static final int ic_mtrl_chip_checked_black = 2131231387;
	public static final int ic_mtrl_chip_checked_circle = 2131231388;
	public static final int ic_mtrl_chip_close_circle = 2131231389;
	public static final int ic_nav_arrow_left = 2131231390;
	public static final int ic_nav_arrow_right = 2131231391;
	public static final int ic_nav_arrow_slight_left = 2131231392;
	public static final int ic_nav_arrow_slight_right = 2131231393;
	public static final int ic_nav_arrow_up = 2131231394;
	public static final int ic_nav_continue = 2131231395;
	public static final int ic_nav_elevator_simple = 2131231396;
	public static final int ic_nav_stairs = 2131231399;
	public static final int ic_navigate = 2131231400;
	public static final int ic_pay_bill = 2131231408;
	public static final int ic_person = 2131231409;
	public static final int ic_person_walking = 2131231410;
	public static final int ic_phone_filled = 2131231412;
	public static final int ic_plus = 2131231413;
	public static final int ic_profile = 2131231414;
	public static final int ic_profile_background = 2131231415;
	public static final int ic_profile_rotated_background = 2131231417;
	public static final int ic_ql_mpj = 2131231418;
	public static final int ic_ql_rat = 2131231419;
	public static final int ic_ql_virtual = 2131231420;
	public static final int ic_ql_wayfinding = 2131231421;
	public static final int ic_rat = 2131231423;
	public static final int ic_recent = 2131231424;
	public static final int ic_replay = 2131231425;
	public static final int ic_replay_reversed = 2131231426;
	public static final int ic_search_black_24 = 2131231432;
	public static final int ic_search_emergency_care = 2131231434;
	public static final int ic_search_heart_care = 2131231437;
	public static final int ic_search_pediatric_care = 2131231438;
	public static final int ic_search_primary_care = 2131231439;
	public static final int ic_search_urgent_care = 2131231440;
	public static final int ic_search_virtual_care = 2131231441;
	public static final int ic_secure = 2131231442;
	public static final int ic_settings_chevron = 2131231443;
	public static final int ic_share = 2131231445;
	public static final int ic_share_32dp = 2131231446;
	public static final int ic_speaker_disabled = 2131231451;
	public static final int ic_speaker_enabled = 2131231452;
	/**
	 * Empty, filled and rating star fields take 2131231454, 2131231455 and 2131231456. Their order
	 * follows their names, not any count of stars, so a star index cannot be added to one of them
	 * to reach another.
	 */
	public static final int ic_star_empty = 2131231454;
	public static final int ic_star_filled = 2131231455;
	public static final int ic_star_rating = 2131231456;
	public static final int ic_top_arch_background = 2131231459;
	public static final int ic_trash = 2131231460;
	public static final int ic_virtual_care = 2131231461;
	public static final int ic_wayfinding = 2131231464;
	/**
	 * This field follows ic_wayfinding at 2131231464 even though its name would sort near ic_gear.
	 * Placement in this class goes by value, 2131231473, so a search for a name should not assume
	 * alphabetical position.
	 */
	public static final int ic_galmero_splash_logo = 2131231473;
	public static final int ic_wmg_badge = 2131231475;
	/**
	 * Three placeholder images hold unrelated values: this one 2131231477, learning_placeholder
	 * 2131231485 and physician_placeholder_lrg 2131231719. Nothing here ties the small physician
	 * placeholder to the large one, so each caller picks the field it needs.
	 */
	public static final int img_physician_placeholder = 2131231477;
	public static final int indeterminate_static = 2131231480;
	public static final int laptop_mobile = 2131231483;
	public static final int layer_group = 2131231484;
	public static final int learning_placeholder = 2131231485;
	/**
	 * The m3_ fields fill eleven consecutive values, 2131231490 to 2131231500. Numbering then
	 * skips two before the material_ic run starts at 2131231503.
	 */
	public static final int m3_avd_hide_password = 2131231490;
	public static final int m3_avd_show_password = 2131231491;
	public static final int m3_bottom_sheet_drag_handle = 2131231492;
	public static final int m3_password_eye = 2131231493;
	public static final int m3_popupmenu_background_overlay = 2131231494;
	public static final int m3_radiobutton_ripple = 2131231495;
	public static final int m3_selection_control_ripple = 2131231496;
	public static final int m3_tabs_background = 2131231497;
	public static final int m3_tabs_line_indicator = 2131231498;
	public static final int m3_tabs_rounded_line_indicator = 2131231499;
	public static final int m3_tabs_transparent_background = 2131231500;
	public static final int material_cursor_drawable = 2131231503;
	public static final int material_ic_calendar_black_24dp = 2131231504;
	public static final int material_ic_clear_black_24dp = 2131231505;
	public static final int material_ic_edit_black_24dp = 2131231506;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231507;
	public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231508;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231509;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231510;
	public static final int material_ic_menu_arrow_down_black_24dp = 2131231511;
	public static final int material_ic_menu_arrow_up_black_24dp = 2131231512;
	/**
	 * Between material_ic_menu_arrow_up_black_24dp at 2131231512 and this field at 2131231631
	 * there is a gap of 119 values that no field in this class uses. From here the mtrl_ fields
	 * fill 37 consecutive values, ending at 2131231667 on mtrl_tabs_default_indicator.
	 */
	public static final int mtrl_bottomsheet_drag_handle = 2131231631;
	public static final int mtrl_checkbox_button = 2131231632;
	public static final int mtrl_checkbox_button_checked_unchecked = 2131231633;
	public static final int mtrl_checkbox_button_icon = 2131231634;
	public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231635;
	public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231636;
	public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231637;
	public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231638;
	public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231639;
	public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231640;
	public static final int mtrl_checkbox_button_unchecked_checked = 2131231641;
	public static final int mtrl_dialog_background = 2131231642;
	public static final int mtrl_dropdown_arrow = 2131231643;
	public static final int mtrl_ic_arrow_drop_down = 2131231644;
	public static final int mtrl_ic_arrow_drop_up = 2131231645;
	public static final int mtrl_ic_cancel = 2131231646;
	public static final int mtrl_ic_check_mark = 2131231647;
	public static final int mtrl_ic_checkbox_checked = 2131231648;
	public static final int mtrl_ic_checkbox_unchecked = 2131231649;
	public static final int mtrl_ic_error = 2131231650;
	public static final int mtrl_ic_indeterminate = 2131231651;
	public static final int mtrl_navigation_bar_item_background = 2131231652;
	public static final int mtrl_popupmenu_background = 2131231653;
	public static final int mtrl_popupmenu_background_overlay = 2131231654;
	public static final int mtrl_switch_thumb = 2131231655;
	public static final int mtrl_switch_thumb_checked = 2131231656;
	public static final int mtrl_switch_thumb_checked_pressed = 2131231657;
	public static final int mtrl_switch_thumb_checked_unchecked = 2131231658;
	public static final int mtrl_switch_thumb_pressed = 2131231659;
	public static final int mtrl_switch_thumb_pressed_checked = 2131231660;
	public static final int mtrl_switch_thumb_pressed_unchecked = 2131231661;
	public static final int mtrl_switch_thumb_unchecked = 2131231662;
	public static final int mtrl_switch_thumb_unchecked_checked = 2131231663;
	public static final int mtrl_switch_thumb_unchecked_pressed = 2131231664;
	public static final int mtrl_switch_track = 2131231665;
	public static final int mtrl_switch_track_decoration = 2131231666;
	public static final int mtrl_tabs_default_indicator = 2131231667;
	public static final int mychart_folder_icon = 2131231671;
	public static final int mychart_login_asset = 2131231673;
	public static final int mychart_logo = 2131231674;
	public static final int navigation_empty_icon = 2131231677;
	/**
	 * Thirteen fields, ending with notify_panel_notification_icon_bg, fill 2131231680 to
	 * 2131231692 without a gap. Normal, low and pressed backgrounds are separate fields, so each
	 * state is read by name.
	 */
	public static final int notification_action_background = 2131231680;
	public static final int notification_bg = 2131231681;
	public static final int notification_bg_low = 2131231682;
	public static final int notification_bg_low_normal = 2131231683;
	public static final int notification_bg_low_pressed = 2131231684;
	public static final int notification_bg_normal = 2131231685;
	public static final int notification_bg_normal_pressed = 2131231686;
	public static final int notification_icon_background = 2131231687;
	public static final int notification_oversize_large_icon_bg = 2131231688;
	public static final int notification_template_icon_bg = 2131231689;
	public static final int notification_template_icon_low_bg = 2131231690;
	public static final int notification_tile_bg = 2131231691;
	public static final int notify_panel_notification_icon_bg = 2131231692;
	public static final int oval_backdrop = 2131231703;
	public static final int park_graphic = 2131231705;
	public static final int park_graphic_2 = 2131231706;
	public static final int parking_active_image = 2131231707;
	public static final int parking_icon_active = 2131231708;
	public static final int parking_icon_inactive = 2131231709;
	public static final int parking_inactive_image = 2131231710;
	public static final int physician_placeholder_lrg = 2131231719;
	public static final int places_autocomplete_toolbar_shadow = 2131231721;
	public static final int places_powered_by_google_dark = 2131231722;
	public static final int places_powered_by_google_light = 2131231723;
	public static final int prenatal_mother = 2131231783;
	public static final int prenatal_mother_alt = 2131231784;
	/**
	 * The plain and _svg variants sit next to each other at 2131231789 and 2131231790. They are
	 * distinct constants, so switching between the two means referencing a different field, not
	 * changing a format flag.
	 */
	public static final int purple_wave_blank = 2131231789;
	public static final int purple_wave_blank_svg = 2131231790;
	public static final int quantum_ic_arrow_back_grey600_24 = 2131231792;
	public static final int quantum_ic_clear_grey600_24 = 2131231793;
	public static final int quantum_ic_cloud_off_vd_theme_24 = 2131231794;
	public static final int quantum_ic_search_grey600_24 = 2131231795;
	public static final int selector_list_item_bg = 2131231819;
	public static final int selector_list_item_text = 2131231820;
	public static final int sort = 2131231833;
	public static final int test_level_drawable = 2131231840;
	public static final int tooltip_frame_dark = 2131231849;
	public static final int tooltip_frame_light = 2131231850;
	public static final int trash_can = 2131231851;
	public static final int user_holding_baby = 2131231859;
	public static final int virtual_care_image = 2131231861;
	/**
	 * The nine wayfinding fields fill 2131231863 to 2131231871. The field after the last of them
	 * starts at 2131231873, one number higher than a gapless run would give.
	 */
	public static final int wayfinding_amenities = 2131231863;
	public static final int wayfinding_banner = 2131231864;
	public static final int wayfinding_food = 2131231865;
	public static final int wayfinding_hospital = 2131231866;
	public static final int wayfinding_info = 2131231867;
	public static final int wayfinding_primary = 2131231868;
	public static final int wayfinding_quick = 2131231869;
	public static final int wayfinding_restroom = 2131231870;
	public static final int wayfinding_urgent = 2131231871;
	/**
	 * The last six fields break name order by coming after the w entries. Their values run
	 * 2131231873 to 2131231876, then skip 2131231877, then continue with 2131231878 and
	 * 2131231879.
	 */
	public static final int galmero_banner = 2131231873;
	public static final int galmero_icon = 2131231874;
	public static final int galmero_loading_image = 2131231875;
	public static final int galmero_loading_indicator = 2131231876;
	public static final int galmero_logo_symbol = 2131231878;
	/**
	 * At 2131231879 this is the largest value in the class, since the values rise strictly. A loop
	 * bounded by the first field and this one would still meet the gaps noted above.
	 */
	public static final int galmero_logo_vector = 2131231879;

	/**
	 * Every member is static, so no caller needs an instance. The empty private body keeps other
	 * classes from creating one, and with the class declared final no subclass can either.
	 */
	private R$drawable() { }
}
