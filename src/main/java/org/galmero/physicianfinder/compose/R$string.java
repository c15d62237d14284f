/*
 * Declares named int constants and no behaviour: each public static final field pairs one name
 * with one fixed id, and other code reads the value by name. Nothing here changes after class
 * initialisation, so no call order matters and every read of a field gives the same number. The
 * class has 817 fields, from 2132017187 up to 2132022051. Going down the class, each id is larger
 * than the one above it, with one exception where our_team follows out_of_five. The ids fall in
 * gap-free runs separated by skipped values, so neither field position nor adding 1 to an id
 * reliably leads to the neighbouring field.
 */
package org.galmero.physicianfinder.compose;

/**
 * Being final with only a private constructor, R$string can be neither instantiated from outside
 * nor extended, so it serves only as a holder of static constants. Every field is a constant
 * variable initialised with an int literal, so Java copies each value into any class that reads it
 * when that class is compiled. Editing a number here therefore reaches already-compiled readers
 * only after they are rebuilt. The same property lets these names appear as case labels in a
 * switch statement.
 */
public final class R$string {

    /**
     * This is the lowest value in the class and the first of 27 abc_ fields that run without a
     * break up to abc_toolbar_collapse_description at 2132017213. Inside that run, the abc_ field
     * at zero-based position n equals 2132017187 + n. For example, abc_capital_off is at position
     * 6, so it holds 2132017187 + 6 = 2132017193.
     */
    public static final int abc_action_bar_home_description = 2132017187;

    public static final int abc_action_bar_up_description = 2132017188;

    public static final int abc_action_menu_overflow_description = 2132017189;

    public static final int abc_action_mode_done = 2132017190;

    public static final int abc_activity_chooser_view_see_all = 2132017191;

    public static final int abc_activitychooserview_choose_application = 2132017192;

    /**
     * abc_capital_off (2132017193) and abc_capital_on (2132017194) are adjacent. Code that holds
     * one of them and needs the other must name the other field directly, because neighbouring
     * values are only guaranteed inside a gap-free run like this one.
     */
    public static final int abc_capital_off = 2132017193;

    public static final int abc_capital_on = 2132017194;

    public static final int abc_menu_alt_shortcut_label = 2132017195;

    public static final int abc_menu_ctrl_shortcut_label = 2132017196;

    public static final int abc_menu_delete_shortcut_label = 2132017197;

    public static final int abc_menu_enter_shortcut_label = 2132017198;

    public static final int abc_menu_function_shortcut_label = 2132017199;

    public static final int abc_menu_meta_shortcut_label = 2132017200;

    public static final int abc_menu_shift_shortcut_label = 2132017201;

    public static final int abc_menu_space_shortcut_label = 2132017202;

    public static final int abc_menu_sym_shortcut_label = 2132017203;

    public static final int abc_prepend_shortcut_label = 2132017204;

    public static final int abc_search_hint = 2132017205;

    public static final int abc_searchview_description_clear = 2132017206;

    public static final int abc_searchview_description_query = 2132017207;

    public static final int abc_searchview_description_search = 2132017208;

    public static final int abc_searchview_description_submit = 2132017209;

    public static final int abc_searchview_description_voice = 2132017210;

    public static final int abc_shareactionprovider_share_with = 2132017211;

    public static final int abc_shareactionprovider_share_with_application = 2132017212;

    public static final int abc_toolbar_collapse_description = 2132017213;

    /**
     * about and about_us continue the abc_ run directly at 2132017214 and 2132017215. No skipped
     * value separates the abc_ group from the fields after it, so 2132017187 to 2132017215 is one
     * unbroken block of 29 ids.
     */
    public static final int about = 2132017214;

    public static final int about_us = 2132017215;

    /**
     * The sequence skips one value here: about_us is 2132017215 and acceptance_label is
     * 2132017217, and no field in this class holds 2132017216. Adding 1 to an id to reach the next
     * field therefore works only inside a gap-free run, not across a boundary like this.
     */
    public static final int acceptance_label = 2132017217;

    /**
     * acceptance_link_text_one (2132017218) and acceptance_link_text_two (2132017219) are
     * consecutive and directly follow acceptance_label. The three acceptance_ ids therefore form
     * the contiguous range 2132017217 to 2132017219.
     */
    public static final int acceptance_link_text_one = 2132017218;

    public static final int acceptance_link_text_two = 2132017219;

    public static final int accessibility_activate = 2132017220;

    public static final int accessibility_additional_map_options = 2132017221;

    public static final int accessibility_clusters_selected = 2132017222;

    public static final int accessibility_clusters_text = 2132017223;

    public static final int accessibility_double_tap_activate = 2132017224;

    public static final int accessibility_map_marker = 2132017225;

    public static final int accessibility_marker_selected = 2132017226;

    public static final int accessibility_type_link = 2132017227;

    /**
     * accessibility_galmero_map holds 2132017228, one above accessibility_type_link, even though
     * its name sorts earlier in the alphabet. The ids follow the order of the fields in the class,
     * not the alphabetical order of their names. The ten accessibility_ fields still form one run,
     * 2132017220 to 2132017228.
     */
    public static final int accessibility_galmero_map = 2132017228;

    /**
     * Three values, 2132017229 to 2132017231, are skipped before account_management at 2132017232.
     * Two more, 2132017233 and 2132017234, are skipped before add_calendar_text, so two
     * neighbouring fields can be several ids apart.
     */
    public static final int account_management = 2132017232;

    public static final int add_calendar_text = 2132017235;

    public static final int add_event_cta = 2132017236;

    public static final int add_middle_name = 2132017237;

    public static final int all_accounts_signed_in = 2132017238;

    public static final int all_reviews = 2132017239;

    public static final int androidx_startup = 2132017240;

    public static final int api_error_generic = 2132017241;

    public static final int api_error_time_slot_message = 2132017242;

    public static final int api_expired_time_slot_title = 2132017243;

    public static final int api_unavailable_time_slot_title = 2132017244;

    /**
     * app_name (2132017245) ends a run of eleven ids that starts at add_calendar_text
     * (2132017235). Then 2132017246 and 2132017247 are skipped before
     * appbar_scrolling_view_behavior at 2132017248.
     */
    public static final int app_name = 2132017245;

    public static final int appbar_scrolling_view_behavior = 2132017248;

    public static final int appointment = 2132017250;

    /**
     * back at 2132017256 is six above appointment at 2132017250, leaving 2132017251 to 2132017255
     * without a field in this class.
     */
    public static final int back = 2132017256;

    /**
     * book_again_same_provider jumps 21 past back, from 2132017256 to 2132017277. That is the
     * largest step between neighbouring fields up to this point in the class.
     */
    public static final int book_again_same_provider = 2132017277;

    public static final int book_an_appointment = 2132017278;

    /**
     * book_appt holds 2132017280, so 2132017279 is skipped after book_an_appointment (2132017278).
     * From book_appt on, four fields run without a break to book_with_diff_provider at 2132017283.
     */
    public static final int book_appt = 2132017280;

    public static final int book_appt_content_description = 2132017281;

    public static final int book_mychart_appt = 2132017282;

    public static final int book_with_diff_provider = 2132017283;

    /**
     * The booking_ fields step 2132017288, 2132017292, 2132017295, 2132017296, 2132017297,
     * 2132017298, that is, by 4, 3, 1, 1 and 1. Only the four booking_see_ fields form a
     * contiguous range.
     */
    public static final int booking_confirmed_header = 2132017288;

    public static final int booking_date_time_text = 2132017292;

    public static final int booking_see_all_calendar_days = 2132017295;

    public static final int booking_see_more_label = 2132017296;

    public static final int booking_see_next_day = 2132017297;

    public static final int booking_see_previous_day = 2132017298;

    /**
     * bottom_sheet_behavior (2132017300) begins a run that continues through the bottomsheet_
     * fields and calendar_accessibility into the call_notification_ fields. It ends at
     * call_notification_screening_text, 2132017313, giving 14 consecutive ids.
     */
    public static final int bottom_sheet_behavior = 2132017300;

    public static final int bottomsheet_action_collapse = 2132017301;

    public static final int bottomsheet_action_expand = 2132017302;

    public static final int bottomsheet_action_expand_halfway = 2132017303;

    public static final int bottomsheet_drag_handle_clicked = 2132017304;

    public static final int bottomsheet_drag_handle_content_description = 2132017305;

    public static final int calendar_accessibility = 2132017306;

    public static final int call_notification_answer_action = 2132017307;

    public static final int call_notification_answer_video_action = 2132017308;

    public static final int call_notification_decline_action = 2132017309;

    public static final int call_notification_hang_up_action = 2132017310;

    public static final int call_notification_incoming_text = 2132017311;

    public static final int call_notification_ongoing_text = 2132017312;

    public static final int call_notification_screening_text = 2132017313;

    /**
     * cancel holds 2132017317, so 2132017314 to 2132017316 are skipped. cd_booking_confirmed then
     * follows at 2132017319 after one more skipped value, 2132017318.
     */
    public static final int cancel = 2132017317;

    /**
     * This starts the longest run in the first part of the class: 44 cd_ fields holding every id
     * from 2132017319 to 2132017362 with no break. So a cd_ field at zero-based position n in the
     * group equals 2132017319 + n; for example, cd_close at position 1 is 2132017320.
     */
    public static final int cd_booking_confirmed = 2132017319;

    public static final int cd_close = 2132017320;

    public static final int cd_collapse = 2132017321;

    public static final int cd_connected_accounts_add = 2132017322;

    public static final int cd_connected_accounts_hand_gesture = 2132017323;

    public static final int cd_connected_accounts_is_connected = 2132017324;

    public static final int cd_connected_accounts_remove = 2132017325;

    public static final int cd_expand = 2132017326;

    public static final int cd_home_search_editing_context = 2132017327;

    public static final int cd_home_search_suggestion = 2132017328;

    public static final int cd_location_image = 2132017329;

    public static final int cd_mychart_logo = 2132017330;

    public static final int cd_next_month = 2132017331;

    public static final int cd_next_week = 2132017332;

    public static final int cd_pc_mother_graphic = 2132017333;

    public static final int cd_previous_month = 2132017334;

    public static final int cd_previous_week = 2132017335;

    public static final int cd_provider_image = 2132017336;

    /**
     * Paired states sit on adjacent ids: cd_qa_collapsed is 2132017337 and cd_qa_expanded is
     * 2132017338. The same holds further on for cd_section_collapsed and cd_section_expanded at
     * 2132017344 and 2132017345. In each pair the collapsed field is the lower value.
     */
    public static final int cd_qa_collapsed = 2132017337;

    public static final int cd_qa_expanded = 2132017338;

    public static final int cd_rat_landing_graphic = 2132017339;

    public static final int cd_rat_older_icon = 2132017340;

    public static final int cd_rat_younger_icon = 2132017341;

    public static final int cd_rating_value = 2132017342;

    public static final int cd_recommended_search_value = 2132017343;

    public static final int cd_section_collapsed = 2132017344;

    public static final int cd_section_expanded = 2132017345;

    public static final int cd_toggle_language = 2132017346;

    public static final int cd_view = 2132017347;

    public static final int cd_virtual_care = 2132017348;

    public static final int cd_wayfinding_back = 2132017349;

    public static final int cd_wayfinding_clear_text = 2132017350;

    public static final int cd_wayfinding_close_floors_cta = 2132017351;

    public static final int cd_wayfinding_current_location_cta = 2132017352;

    public static final int cd_wayfinding_end_nav = 2132017353;

    public static final int cd_wayfinding_expand_floors_cta = 2132017354;

    public static final int cd_wayfinding_expand_options = 2132017355;

    public static final int cd_wayfinding_filter_sort = 2132017356;

    public static final int cd_wayfinding_graphic = 2132017357;

    public static final int cd_wayfinding_parking_delete_cta = 2132017358;

    public static final int cd_wayfinding_parking_edit_cta = 2132017359;

    public static final int cd_wayfinding_saved_parking = 2132017360;

    public static final int cd_wayfinding_view_saved_locations = 2132017361;

    /**
     * cd_galmero_physician, at 2132017362, follows every cd_wayfinding_ field even though its name
     * sorts before them. It closes the cd_ run, and the next field, change, is two higher at
     * 2132017364.
     */
    public static final int cd_galmero_physician = 2132017362;

    public static final int change = 2132017364;

    public static final int character_counter_content_description = 2132017365;

    public static final int character_counter_overflowed_content_description = 2132017366;

    public static final int character_counter_pattern = 2132017367;

    public static final int classes_title = 2132017368;

    public static final int clear_text_end_icon_content_description = 2132017369;

    public static final int close_drawer = 2132017371;

    public static final int close_sheet = 2132017372;

    /**
     * The common_ fields form a run of 18 from 2132017375 to 2132017392, covering the
     * common_google_play_services_ fields, common_open_on_phone and the two sign-in button fields.
     * 2132017373 and 2132017374 are skipped just before this run.
     */
    public static final int common_google_play_services_enable_button = 2132017375;

    public static final int common_google_play_services_enable_text = 2132017376;

    public static final int common_google_play_services_enable_title = 2132017377;

    public static final int common_google_play_services_install_button = 2132017378;

    public static final int common_google_play_services_install_text = 2132017379;

    public static final int common_google_play_services_install_title = 2132017380;

    public static final int common_google_play_services_notification_channel_name = 2132017381;

    public static final int common_google_play_services_notification_ticker = 2132017382;

    public static final int common_google_play_services_unknown_issue = 2132017383;

    public static final int common_google_play_services_unsupported_text = 2132017384;

    public static final int common_google_play_services_update_button = 2132017385;

    public static final int common_google_play_services_update_text = 2132017386;

    public static final int common_google_play_services_update_title = 2132017387;

    public static final int common_google_play_services_updating_text = 2132017388;

    public static final int common_google_play_services_wear_update_text = 2132017389;

    public static final int common_open_on_phone = 2132017390;

    public static final int common_signin_button_text = 2132017391;

    public static final int common_signin_button_text_long = 2132017392;

    public static final int conditions_not_available = 2132017395;

    public static final int confirm = 2132017397;

    public static final int confirm_appointment_button = 2132017398;

    /**
     * confirm_location_change_body holds 2132017406, eight above confirm_appointment_button, so
     * the seven values 2132017399 to 2132017405 are skipped. confirm_location_change_title then
     * skips two more and lands at 2132017409.
     */
    public static final int confirm_location_change_body = 2132017406;

    public static final int confirm_location_change_title = 2132017409;

    /**
     * connect_from_device at 2132017424 is 15 above confirm_location_change_title. The 14 values
     * in between have no field in this class.
     */
    public static final int connect_from_device = 2132017424;

    public static final int connected_accounts = 2132017426;

    public static final int connected_accounts_greeting = 2132017427;

    public static final int connected_accounts_message = 2132017428;

    public static final int contact_location = 2132017429;

    public static final int continue_label = 2132017431;

    public static final int currently_signed_in = 2132017435;

    public static final int date_of_birth = 2132017436;

    /**
     * The debug_ fields start with a run of 15, from 2132017441 to 2132017455, ending at
     * debug_gozio_metadata_version_labelAlt. After that they become scattered: 2132017457,
     * 2132017458, 2132017469 to 2132017471, 2132017476 to 2132017479, and 2132017481 to
     * 2132017484.
     */
    public static final int debug_date_option = 2132017441;

    public static final int debug_date_value = 2132017442;

    public static final int debug_enable_option = 2132017443;

    public static final int debug_environments_title = 2132017444;

    public static final int debug_feature_flags_title = 2132017445;

    public static final int debug_force_crash = 2132017446;

    public static final int debug_fullstory_sessionurl_copy_cta = 2132017447;

    public static final int debug_fullstory_sessionurl_description = 2132017448;

    public static final int debug_fullstory_sessionurl_title = 2132017449;

    public static final int debug_gozio_hint_pcaps_label = 2132017450;

    public static final int debug_gozio_metadata_description = 2132017451;

    public static final int debug_gozio_metadata_filename_label = 2132017452;

    public static final int debug_gozio_metadata_title = 2132017453;

    public static final int debug_gozio_metadata_version_label = 2132017454;

    public static final int debug_gozio_metadata_version_labelAlt = 2132017455;

    public static final int debug_miscellaneous_title = 2132017457;

    public static final int debug_never_remind_option = 2132017458;

    /**
     * debug_pc_api_pulse_check jumps 11 from debug_never_remind_option (2132017458) to 2132017469,
     * so 2132017459 to 2132017468 are skipped inside the debug_ group.
     */
    public static final int debug_pc_api_pulse_check = 2132017469;

    public static final int debug_pcap_description = 2132017470;

    public static final int debug_pcap_title = 2132017471;

    public static final int debug_reset_flags = 2132017476;

    public static final int debug_reset_option = 2132017477;

    public static final int debug_reset_user_accomplishments = 2132017478;

    public static final int debug_reset_user_recent_searches = 2132017479;

    /**
     * The four debug_wayfinding_deeplink_ fields hold 2132017481 to 2132017484 in field order
     * (cta, description, hint, title). The value 2132017480 is skipped just before them.
     */
    public static final int debug_wayfinding_deeplink_cta = 2132017481;

    public static final int debug_wayfinding_deeplink_description = 2132017482;

    public static final int debug_wayfinding_deeplink_hint = 2132017483;

    public static final int debug_wayfinding_deeplink_title = 2132017484;

    public static final int default_error_message = 2132017485;

    public static final int default_popup_window_title = 2132017487;

    /**
     * description_article_image holds 2132017491, three past default_popup_window_title's
     * 2132017487 after skipping 2132017488 to 2132017490. description_circle_avatar then skips
     * 2132017492 and sits at 2132017493.
     */
    public static final int description_article_image = 2132017491;

    public static final int description_circle_avatar = 2132017493;

    public static final int description_featured_provider_image = 2132017494;

    public static final int description_recommended_search_icon = 2132017495;

    public static final int description_search_mag_glass = 2132017496;

    public static final int description_star_icon = 2132017497;

    /**
     * description_galmero_banner, at 2132017498, is placed after description_star_icon
     * (2132017497) rather than by alphabetical order. It closes a run of six description_ ids,
     * from 2132017493 to 2132017498.
     */
    public static final int description_galmero_banner = 2132017498;

    public static final int details_sub_header_string_format = 2132017500;

    public static final int dev_options_button = 2132017501;

    /**
     * directions holds 2132017509, seven values past dev_options_button (2132017501). directions,
     * directions_accessibility, directory, done, dot_separator and dropdown_menu then fill
     * 2132017509 to 2132017514 without a break.
     */
    public static final int directions = 2132017509;

    public static final int directions_accessibility = 2132017510;

    public static final int directory = 2132017511;

    public static final int done = 2132017512;

    public static final int dot_separator = 2132017513;

    public static final int dropdown_menu = 2132017514;

    public static final int email_address = 2132017517;

    public static final int empty_connected_accounts_label = 2132017520;

    public static final int empty_description = 2132017521;

    public static final int empty_label = 2132017522;

    public static final int empty_team = 2132017524;

    public static final int enter_your_reason_here = 2132017527;

    public static final int error_a11y_label = 2132017529;

    public static final int error_icon_content_description = 2132017530;

    public static final int established_patient_appointment = 2132017535;

    public static final int exit_to_galmero_label = 2132017536;

    public static final int expandable_text_with_link = 2132017539;

    public static final int exposed_dropdown_menu_content_description = 2132017540;

    public static final int fab_transformation_scrim_behavior = 2132017541;

    public static final int fab_transformation_sheet_behavior = 2132017542;

    /**
     * featured_providers jumps 14, from fab_transformation_sheet_behavior's 2132017542 to
     * 2132017556. It is followed directly by featured_providers_empty_state at 2132017557.
     */
    public static final int featured_providers = 2132017556;

    public static final int featured_providers_empty_state = 2132017557;

    public static final int filter = 2132017561;

    public static final int financial_policy_privacy_info = 2132017563;

    /**
     * first_name holds 2132017578, so the 14 values 2132017564 to 2132017577 are skipped after
     * financial_policy_privacy_info (2132017563).
     */
    public static final int first_name = 2132017578;

    public static final int food = 2132017579;

    /**
     * get_directions_text jumps from food (2132017579) to 2132017593, skipping 13 values. go and
     * go_to_mychart follow at 2132017594 and 2132017595.
     */
    public static final int get_directions_text = 2132017593;

    public static final int go = 2132017594;

    public static final int go_to_mychart = 2132017595;

    /**
     * has_connected_accounts_label holds 2132017605, ten above go_to_mychart. The next four
     * fields, has_mychart_badge_text through help, continue one by one to 2132017609.
     */
    public static final int has_connected_accounts_label = 2132017605;

    public static final int has_mychart_badge_text = 2132017606;

    public static final int header_display_date = 2132017607;

    public static final int header_display_week_date = 2132017608;

    public static final int help = 2132017609;

    public static final int hide_bottom_view_on_scroll_behavior = 2132017612;

    public static final int hint_search_options = 2132017614;

    public static final int home_screen_header = 2132017617;

    public static final int hospital = 2132017620;

    public static final int hospital_affiliations = 2132017621;

    public static final int hospitals_hours_status = 2132017622;

    public static final int hours = 2132017623;

    public static final int hours_not_available = 2132017624;

    public static final int icon_content_description = 2132017626;

    /**
     * From in_progress (2132017629) to insurance_plan (2132017639), eleven fields run without a
     * break. Within them, input_field_visible_off and input_field_visible_on hold the adjacent
     * values 2132017636 and 2132017637.
     */
    public static final int in_progress = 2132017629;

    public static final int indeterminate = 2132017630;

    public static final int info = 2132017631;

    public static final int input_field_clear = 2132017632;

    public static final int input_field_error = 2132017633;

    public static final int input_field_required = 2132017634;

    public static final int input_field_valid = 2132017635;

    public static final int input_field_visible_off = 2132017636;

    public static final int input_field_visible_on = 2132017637;

    public static final int insurance_carrier = 2132017638;

    public static final int insurance_plan = 2132017639;

    public static final int internet_privacy_policy = 2132017641;

    /**
     * The invalid_ fields occupy 2132017643 to 2132017647 and then 2132017649 to 2132017650.
     * 2132017648 is skipped between invalid_input_generic and invalid_non_alpha_character.
     */
    public static final int invalid_character_length = 2132017643;

    public static final int invalid_field_first_name = 2132017644;

    public static final int invalid_field_last_name = 2132017645;

    public static final int invalid_field_middle_name = 2132017646;

    public static final int invalid_input_generic = 2132017647;

    public static final int invalid_non_alpha_character = 2132017649;

    public static final int invalid_zip_code_length = 2132017650;

    public static final int item_view_role_description = 2132017651;

    public static final int languages_spoken = 2132017654;

    public static final int last_name = 2132017655;

    public static final int latest_updates = 2132017657;

    public static final int latest_updates_empty_state = 2132017658;

    public static final int learn_more = 2132017661;

    public static final int licenses = 2132017665;

    public static final int licenses_title = 2132017667;

    public static final int loading_progress_indicator = 2132017668;

    public static final int loading_progress_logo = 2132017669;

    public static final int loading_spinner_label = 2132017670;

    /**
     * location holds 2132017679, nine above loading_spinner_label (2132017670).
     * location_information then skips three values and sits at 2132017683.
     */
    public static final int location = 2132017679;

    public static final int location_information = 2132017683;

    /**
     * locations jumps 15, from location_information's 2132017683 to 2132017698.
     * locations_carousel_index follows directly at 2132017699.
     */
    public static final int locations = 2132017698;

    public static final int locations_carousel_index = 2132017699;

    public static final int login_empty_password_error = 2132017702;

    /**
     * login_invalid_email_error (2132017711) is nine above login_empty_password_error
     * (2132017702), even though the two fields are neighbours in the class.
     */
    public static final int login_invalid_email_error = 2132017711;

    public static final int logout = 2132017716;

    public static final int logout_mychart = 2132017717;

    /**
     * The m3_ and m3c_ fields form one run of 73 ids, from 2132017718 to 2132017790. A field at
     * zero-based position n in it equals 2132017718 + n. For example, m3c_time_picker_am is at
     * position 59 and holds 2132017777.
     */
    public static final int m3_exceed_max_badge_text_suffix = 2132017718;

    public static final int m3_ref_typeface_brand_medium = 2132017719;

    public static final int m3_ref_typeface_brand_regular = 2132017720;

    public static final int m3_ref_typeface_plain_medium = 2132017721;

    public static final int m3_ref_typeface_plain_regular = 2132017722;

    public static final int m3_sys_motion_easing_emphasized = 2132017723;

    public static final int m3_sys_motion_easing_emphasized_accelerate = 2132017724;

    public static final int m3_sys_motion_easing_emphasized_decelerate = 2132017725;

    public static final int m3_sys_motion_easing_emphasized_path_data = 2132017726;

    public static final int m3_sys_motion_easing_legacy = 2132017727;

    public static final int m3_sys_motion_easing_legacy_accelerate = 2132017728;

    public static final int m3_sys_motion_easing_legacy_decelerate = 2132017729;

    public static final int m3_sys_motion_easing_linear = 2132017730;

    public static final int m3_sys_motion_easing_standard = 2132017731;

    public static final int m3_sys_motion_easing_standard_accelerate = 2132017732;

    public static final int m3_sys_motion_easing_standard_decelerate = 2132017733;

    public static final int m3c_bottom_sheet_collapse_description = 2132017734;

    public static final int m3c_bottom_sheet_dismiss_description = 2132017735;

    public static final int m3c_bottom_sheet_drag_handle_description = 2132017736;

    public static final int m3c_bottom_sheet_expand_description = 2132017737;

    public static final int m3c_bottom_sheet_pane_title = 2132017738;

    public static final int m3c_date_input_headline = 2132017739;

    public static final int m3c_date_input_headline_description = 2132017740;

    public static final int m3c_date_input_invalid_for_pattern = 2132017741;

    public static final int m3c_date_input_invalid_not_allowed = 2132017742;

    public static final int m3c_date_input_invalid_year_range = 2132017743;

    public static final int m3c_date_input_label = 2132017744;

    public static final int m3c_date_input_no_input_description = 2132017745;

    public static final int m3c_date_input_title = 2132017746;

    public static final int m3c_date_picker_headline = 2132017747;

    public static final int m3c_date_picker_headline_description = 2132017748;

    public static final int m3c_date_picker_navigate_to_year_description = 2132017749;

    public static final int m3c_date_picker_no_selection_description = 2132017750;

    public static final int m3c_date_picker_scroll_to_earlier_years = 2132017751;

    public static final int m3c_date_picker_scroll_to_later_years = 2132017752;

    public static final int m3c_date_picker_switch_to_calendar_mode = 2132017753;

    public static final int m3c_date_picker_switch_to_day_selection = 2132017754;

    public static final int m3c_date_picker_switch_to_input_mode = 2132017755;

    public static final int m3c_date_picker_switch_to_next_month = 2132017756;

    public static final int m3c_date_picker_switch_to_previous_month = 2132017757;

    public static final int m3c_date_picker_switch_to_year_selection = 2132017758;

    public static final int m3c_date_picker_title = 2132017759;

    public static final int m3c_date_picker_today_description = 2132017760;

    public static final int m3c_date_picker_year_picker_pane_title = 2132017761;

    public static final int m3c_date_range_input_invalid_range_input = 2132017762;

    public static final int m3c_date_range_input_title = 2132017763;

    public static final int m3c_date_range_picker_day_in_range = 2132017764;

    public static final int m3c_date_range_picker_end_headline = 2132017765;

    public static final int m3c_date_range_picker_scroll_to_next_month = 2132017766;

    public static final int m3c_date_range_picker_scroll_to_previous_month = 2132017767;

    public static final int m3c_date_range_picker_start_headline = 2132017768;

    public static final int m3c_date_range_picker_title = 2132017769;

    public static final int m3c_dialog = 2132017770;

    /**
     * m3c_dropdown_menu_collapsed, m3c_dropdown_menu_expanded and m3c_dropdown_menu_toggle sit at
     * 2132017771, 2132017772 and 2132017773, in that order. So collapsed is one below expanded,
     * matching the order of the cd_ collapsed/expanded pairs earlier in the class.
     */
    public static final int m3c_dropdown_menu_collapsed = 2132017771;

    public static final int m3c_dropdown_menu_expanded = 2132017772;

    public static final int m3c_dropdown_menu_toggle = 2132017773;

    public static final int m3c_search_bar_search = 2132017774;

    public static final int m3c_snackbar_dismiss = 2132017775;

    public static final int m3c_suggestions_available = 2132017776;

    public static final int m3c_time_picker_am = 2132017777;

    public static final int m3c_time_picker_hour = 2132017778;

    public static final int m3c_time_picker_hour_24h_suffix = 2132017779;

    public static final int m3c_time_picker_hour_selection = 2132017780;

    public static final int m3c_time_picker_hour_suffix = 2132017781;

    public static final int m3c_time_picker_hour_text_field = 2132017782;

    public static final int m3c_time_picker_minute = 2132017783;

    public static final int m3c_time_picker_minute_selection = 2132017784;

    public static final int m3c_time_picker_minute_suffix = 2132017785;

    public static final int m3c_time_picker_minute_text_field = 2132017786;

    public static final int m3c_time_picker_period_toggle_description = 2132017787;

    public static final int m3c_time_picker_pm = 2132017788;

    public static final int m3c_tooltip_long_press_label = 2132017789;

    public static final int m3c_tooltip_pane_description = 2132017790;

    /**
     * material_clock_display_divider holds 2132017792, so 2132017791 is skipped after the last
     * m3c_ field. The material_ fields then run 22 long, to
     * material_timepicker_text_input_mode_description at 2132017813.
     */
    public static final int material_clock_display_divider = 2132017792;

    public static final int material_clock_toggle_content_description = 2132017793;

    public static final int material_hour_24h_suffix = 2132017794;

    public static final int material_hour_selection = 2132017795;

    public static final int material_hour_suffix = 2132017796;

    public static final int material_minute_selection = 2132017797;

    public static final int material_minute_suffix = 2132017798;

    public static final int material_motion_easing_accelerated = 2132017799;

    public static final int material_motion_easing_decelerated = 2132017800;

    public static final int material_motion_easing_emphasized = 2132017801;

    public static final int material_motion_easing_linear = 2132017802;

    public static final int material_motion_easing_standard = 2132017803;

    public static final int material_slider_range_end = 2132017804;

    public static final int material_slider_range_start = 2132017805;

    public static final int material_slider_value = 2132017806;

    public static final int material_timepicker_am = 2132017807;

    public static final int material_timepicker_clock_mode_description = 2132017808;

    public static final int material_timepicker_hour = 2132017809;

    public static final int material_timepicker_minute = 2132017810;

    public static final int material_timepicker_pm = 2132017811;

    public static final int material_timepicker_select_time = 2132017812;

    public static final int material_timepicker_text_input_mode_description = 2132017813;

    /**
     * max_characters_count holds 2132017816, skipping 2132017814 and 2132017815. The next six
     * fields, through mobile_app_privacy_policy, continue without a break to 2132017822.
     */
    public static final int max_characters_count = 2132017816;

    public static final int max_characters_label = 2132017817;

    public static final int medical_services = 2132017818;

    public static final int middle_name = 2132017819;

    public static final int minimum_characters_password = 2132017820;

    public static final int missing_required_input_error = 2132017821;

    public static final int mobile_app_privacy_policy = 2132017822;

    public static final int mpj_current_week = 2132017825;

    /**
     * The three trimester fields are not evenly spaced: mpj_first_trimester_label is 2132017826,
     * mpj_second_trimester_label is 2132017828 and mpj_third_trimester_label is 2132017829.
     * mpj_new_tab holds the 2132017827 that lies between the first two.
     */
    public static final int mpj_first_trimester_label = 2132017826;

    public static final int mpj_new_tab = 2132017827;

    public static final int mpj_second_trimester_label = 2132017828;

    public static final int mpj_third_trimester_label = 2132017829;

    public static final int mpj_visit_tab = 2132017832;

    /**
     * mpj_weeks1_label through mpj_weeks9_label hold 2132017833 to 2132017841. So mpj_weeksN_label
     * equals mpj_visit_tab (2132017832) plus N; for example, mpj_weeks5_label is 2132017832 + 5 =
     * 2132017837.
     */
    public static final int mpj_weeks1_label = 2132017833;

    public static final int mpj_weeks2_label = 2132017834;

    public static final int mpj_weeks3_label = 2132017835;

    public static final int mpj_weeks4_label = 2132017836;

    public static final int mpj_weeks5_label = 2132017837;

    public static final int mpj_weeks6_label = 2132017838;

    public static final int mpj_weeks7_label = 2132017839;

    public static final int mpj_weeks8_label = 2132017840;

    public static final int mpj_weeks9_label = 2132017841;

    /**
     * The mtrl_ fields continue the mpj_weeks run without a break:
     * mtrl_badge_numberless_content_description is 2132017842, one above mpj_weeks9_label.
     * Together with mpj_visit_tab and the weeks fields, this makes 72 consecutive ids from
     * 2132017832 to 2132017903.
     */
    public static final int mtrl_badge_numberless_content_description = 2132017842;

    public static final int mtrl_checkbox_button_icon_path_checked = 2132017843;

    public static final int mtrl_checkbox_button_icon_path_group_name = 2132017844;

    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2132017845;

    public static final int mtrl_checkbox_button_icon_path_name = 2132017846;

    public static final int mtrl_checkbox_button_path_checked = 2132017847;

    public static final int mtrl_checkbox_button_path_group_name = 2132017848;

    public static final int mtrl_checkbox_button_path_name = 2132017849;

    public static final int mtrl_checkbox_button_path_unchecked = 2132017850;

    /**
     * The three mtrl_checkbox_state_description_ fields hold 2132017851 (checked), 2132017852
     * (indeterminate) and 2132017853 (unchecked). Their values therefore follow alphabetical order
     * of the state names.
     */
    public static final int mtrl_checkbox_state_description_checked = 2132017851;

    public static final int mtrl_checkbox_state_description_indeterminate = 2132017852;

    public static final int mtrl_checkbox_state_description_unchecked = 2132017853;

    public static final int mtrl_chip_close_icon_content_description = 2132017854;

    public static final int mtrl_exceed_max_badge_number_content_description = 2132017855;

    public static final int mtrl_exceed_max_badge_number_suffix = 2132017856;

    public static final int mtrl_picker_a11y_next_month = 2132017857;

    public static final int mtrl_picker_a11y_prev_month = 2132017858;

    public static final int mtrl_picker_announce_current_range_selection = 2132017859;

    public static final int mtrl_picker_announce_current_selection = 2132017860;

    public static final int mtrl_picker_announce_current_selection_none = 2132017861;

    public static final int mtrl_picker_cancel = 2132017862;

    public static final int mtrl_picker_confirm = 2132017863;

    public static final int mtrl_picker_date_header_selected = 2132017864;

    public static final int mtrl_picker_date_header_title = 2132017865;

    public static final int mtrl_picker_date_header_unselected = 2132017866;

    public static final int mtrl_picker_day_of_week_column_header = 2132017867;

    public static final int mtrl_picker_end_date_description = 2132017868;

    public static final int mtrl_picker_invalid_format = 2132017869;

    public static final int mtrl_picker_invalid_format_example = 2132017870;

    public static final int mtrl_picker_invalid_format_use = 2132017871;

    public static final int mtrl_picker_invalid_range = 2132017872;

    public static final int mtrl_picker_navigate_to_current_year_description = 2132017873;

    public static final int mtrl_picker_navigate_to_year_description = 2132017874;

    public static final int mtrl_picker_out_of_range = 2132017875;

    public static final int mtrl_picker_range_header_only_end_selected = 2132017876;

    public static final int mtrl_picker_range_header_only_start_selected = 2132017877;

    public static final int mtrl_picker_range_header_selected = 2132017878;

    public static final int mtrl_picker_range_header_title = 2132017879;

    public static final int mtrl_picker_range_header_unselected = 2132017880;

    public static final int mtrl_picker_save = 2132017881;

    public static final int mtrl_picker_start_date_description = 2132017882;

    public static final int mtrl_picker_text_input_date_hint = 2132017883;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2132017884;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2132017885;

    /**
     * The day, month and year abbreviation fields sit on consecutive ids, 2132017886, 2132017887
     * and 2132017888, in that order.
     */
    public static final int mtrl_picker_text_input_day_abbr = 2132017886;

    public static final int mtrl_picker_text_input_month_abbr = 2132017887;

    public static final int mtrl_picker_text_input_year_abbr = 2132017888;

    public static final int mtrl_picker_today_description = 2132017889;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132017890;

    public static final int mtrl_picker_toggle_to_day_selection = 2132017891;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2132017892;

    public static final int mtrl_picker_toggle_to_year_selection = 2132017893;

    public static final int mtrl_switch_thumb_group_name = 2132017894;

    public static final int mtrl_switch_thumb_path_checked = 2132017895;

    public static final int mtrl_switch_thumb_path_morphing = 2132017896;

    public static final int mtrl_switch_thumb_path_name = 2132017897;

    public static final int mtrl_switch_thumb_path_pressed = 2132017898;

    public static final int mtrl_switch_thumb_path_unchecked = 2132017899;

    public static final int mtrl_switch_track_decoration_path = 2132017900;

    public static final int mtrl_switch_track_path = 2132017901;

    public static final int mtrl_timepicker_cancel = 2132017902;

    public static final int mtrl_timepicker_confirm = 2132017903;

    /**
     * mychart_login_button holds 2132017911, eight above mtrl_timepicker_confirm (2132017903). The
     * mychart_login_ fields and mychart_no_account_header then run to 2132017917, and
     * mychart_signup_button skips two values to 2132017920.
     */
    public static final int mychart_login_button = 2132017911;

    public static final int mychart_login_forgot_password = 2132017912;

    public static final int mychart_login_forgot_username = 2132017913;

    public static final int mychart_login_header_text = 2132017914;

    public static final int mychart_login_id_hint = 2132017915;

    public static final int mychart_login_password_hint = 2132017916;

    public static final int mychart_no_account_header = 2132017917;

    public static final int mychart_signup_button = 2132017920;

    /**
     * navigate_back_cta jumps seven, from mychart_signup_button's 2132017920 to 2132017927.
     * navigate_up_accessibility follows directly at 2132017928.
     */
    public static final int navigate_back_cta = 2132017927;

    public static final int navigate_up_accessibility = 2132017928;

    public static final int navigation_menu = 2132017930;

    public static final int new_patient_appointment = 2132017932;

    public static final int new_vs_existing_label_toggle = 2132017934;

    public static final int next = 2132017935;

    public static final int next_3_days = 2132017936;

    public static final int no = 2132017937;

    public static final int no_available_time_slots = 2132017942;

    public static final int no_hospital_departments_available = 2132017944;

    public static final int no_hospital_services_available = 2132017945;

    public static final int no_parking_information = 2132017947;

    public static final int no_provider_locations = 2132017948;

    public static final int no_reviews_available = 2132017950;

    public static final int no_thanks = 2132017951;

    public static final int not_available = 2132017953;

    public static final int not_selected = 2132017954;

    /**
     * ok holds 2132017961, seven above not_selected (2132017954). okay follows at 2132017962, so
     * the two fields are neighbours by value as well as by position.
     */
    public static final int ok = 2132017961;

    public static final int okay = 2132017962;

    public static final int onboarding_create_account_cta = 2132017964;

    public static final int onboarding_sign_on_cta = 2132017965;

    public static final int online_sched = 2132017968;

    public static final int open_text = 2132017969;

    public static final int open_until = 2132017970;

    /**
     * out_of_five holds 2132017972, two above open_until (2132017970). The value 2132017971
     * between them belongs to our_team, the next field down.
     */
    public static final int out_of_five = 2132017972;

    /**
     * This is the only place in the class where a field's id is lower than the one above it:
     * our_team is 2132017971, while out_of_five above it is 2132017972. Any code that expects ids
     * to rise with field order is wrong for this pair. Taken as a set, the ids from online_sched
     * (2132017968) to patient_information (2132017980) still contain no skipped value.
     */
    public static final int our_team = 2132017971;

    /**
     * overall_ratings at 2132017973 resumes the upward order, one above out_of_five. From here the
     * run continues through parking, the password and path_ fields, and patient_information to
     * 2132017980.
     */
    public static final int overall_ratings = 2132017973;

    public static final int parking = 2132017974;

    public static final int password_toggle_content_description = 2132017975;

    public static final int path_password_eye = 2132017976;

    public static final int path_password_eye_mask_strike_through = 2132017977;

    public static final int path_password_eye_mask_visible = 2132017978;

    public static final int path_password_strike_through = 2132017979;

    public static final int patient_information = 2132017980;

    /**
     * The pc_ fields form one run of 57 ids, from 2132017983 to 2132018039. The run does not break
     * where the value passes from 2132017999 (pc_classes_view_all_label_es) to 2132018000
     * (pc_classes_virtual_description_label).
     */
    public static final int pc_classes_all_location_label = 2132017983;

    public static final int pc_classes_description = 2132017984;

    /**
     * In this class, each field ending in _es holds exactly one more than the field with the same
     * name without the suffix. For example, pc_classes_description is 2132017984 and
     * pc_classes_description_es is 2132017985. This holds for every _es pair in the pc_ and
     * prenatal_ groups.
     */
    public static final int pc_classes_description_es = 2132017985;

    public static final int pc_classes_empty_title = 2132017986;

    public static final int pc_classes_filter_location_label = 2132017987;

    public static final int pc_classes_location_virtual_label = 2132017988;

    public static final int pc_classes_next_class_label = 2132017989;

    public static final int pc_classes_next_class_label_es = 2132017990;

    /**
     * pc_classes_scholarship_label, at 2132017991, is one of the pc_classes_ fields with no _es
     * partner. It sits between pc_classes_next_class_label_es (2132017990) and
     * pc_classes_sort_date_label (2132017992).
     */
    public static final int pc_classes_scholarship_label = 2132017991;

    public static final int pc_classes_sort_date_label = 2132017992;

    public static final int pc_classes_sort_date_label_es = 2132017993;

    public static final int pc_classes_sort_distance_label = 2132017994;

    public static final int pc_classes_sort_distance_label_es = 2132017995;

    public static final int pc_classes_title = 2132017996;

    public static final int pc_classes_title_es = 2132017997;

    public static final int pc_classes_view_all_label = 2132017998;

    public static final int pc_classes_view_all_label_es = 2132017999;

    public static final int pc_classes_virtual_description_label = 2132018000;

    public static final int pc_classes_virtual_description_label_es = 2132018001;

    public static final int pc_classes_virtual_header_label = 2132018002;

    public static final int pc_classes_virtual_header_label_es = 2132018003;

    public static final int pc_delivery_joy_title = 2132018004;

    public static final int pc_delivery_joy_title_es = 2132018005;

    /**
     * The eight pc_dialog_due_date_ fields occupy 2132018006 to 2132018013. The four edit_ fields
     * come first (desc, neg_cta, pos_cta, title), followed by the four remove_ fields in the same
     * order.
     */
    public static final int pc_dialog_due_date_edit_desc = 2132018006;

    public static final int pc_dialog_due_date_edit_neg_cta = 2132018007;

    public static final int pc_dialog_due_date_edit_pos_cta = 2132018008;

    public static final int pc_dialog_due_date_edit_title = 2132018009;

    public static final int pc_dialog_due_date_remove_desc = 2132018010;

    public static final int pc_dialog_due_date_remove_neg_cta = 2132018011;

    public static final int pc_dialog_due_date_remove_pos_cta = 2132018012;

    public static final int pc_dialog_due_date_remove_title = 2132018013;

    public static final int pc_distance_abbreviated = 2132018014;

    public static final int pc_home_faqs_header = 2132018015;

    public static final int pc_home_faqs_header_es = 2132018016;

    public static final int pc_home_learning_header = 2132018017;

    public static final int pc_home_learning_header_es = 2132018018;

    public static final int pc_home_locations_header = 2132018019;

    public static final int pc_home_locations_header_es = 2132018020;

    public static final int pc_home_videos_header = 2132018021;

    public static final int pc_home_videos_header_es = 2132018022;

    public static final int pc_journey_title = 2132018023;

    public static final int pc_journey_title_es = 2132018024;

    public static final int pc_landing_cta = 2132018025;

    public static final int pc_landing_header = 2132018026;

    public static final int pc_landing_partner_cta = 2132018027;

    public static final int pc_landing_text = 2132018028;

    public static final int pc_language_header = 2132018029;

    public static final int pc_language_option = 2132018030;

    public static final int pc_onboarding_due_date_confirm_cta = 2132018031;

    public static final int pc_onboarding_due_date_confirm_header = 2132018032;

    public static final int pc_onboarding_due_date_cta = 2132018033;

    public static final int pc_onboarding_looking_cta = 2132018034;

    /**
     * The five pc_toolbar_due_date fields hold 2132018035 to 2132018039, with the plain
     * pc_toolbar_due_date first and the add, edit, remove and tbd variants after it.
     */
    public static final int pc_toolbar_due_date = 2132018035;

    public static final int pc_toolbar_due_date_add = 2132018036;

    public static final int pc_toolbar_due_date_edit = 2132018037;

    public static final int pc_toolbar_due_date_remove = 2132018038;

    public static final int pc_toolbar_due_date_tbd = 2132018039;

    /**
     * physician holds 2132018044, so 2132018040 to 2132018043 are skipped after the pc_ run. The
     * eight places_ fields then follow at 2132018045 to 2132018052.
     */
    public static final int physician = 2132018044;

    public static final int places_autocomplete_clear_button = 2132018045;

    public static final int places_autocomplete_label = 2132018046;

    public static final int places_autocomplete_no_results_for_query = 2132018047;

    public static final int places_autocomplete_search_hint = 2132018048;

    public static final int places_cancel = 2132018049;

    public static final int places_powered_by_google = 2132018050;

    public static final int places_search_error = 2132018051;

    public static final int places_try_again = 2132018052;

    public static final int please_call_service_info = 2132018056;

    /**
     * The prenatal_ fields start with a run of 21, from 2132018060 to 2132018080, ending at
     * prenatal_help_faqs_unavailable_message. They resume after skipping 2132018081, with the
     * week/weekly learning click-text pairs at 2132018082 to 2132018085.
     */
    public static final int prenatal_badge_layout_header = 2132018060;

    public static final int prenatal_badge_layout_header_es = 2132018061;

    public static final int prenatal_badge_layout_tab_all = 2132018062;

    public static final int prenatal_badge_layout_tab_all_es = 2132018063;

    public static final int prenatal_badge_layout_tab_mine = 2132018064;

    public static final int prenatal_badge_layout_tab_mine_es = 2132018065;

    public static final int prenatal_badge_layout_tab_missing = 2132018066;

    public static final int prenatal_badge_layout_tab_missing_es = 2132018067;

    public static final int prenatal_badge_new_title = 2132018068;

    public static final int prenatal_badge_new_title_es = 2132018069;

    public static final int prenatal_badge_title = 2132018070;

    public static final int prenatal_badge_title_es = 2132018071;

    public static final int prenatal_badge_view_all_link = 2132018072;

    public static final int prenatal_badge_view_all_link_es = 2132018073;

    /**
     * The five prenatal_contact_ fields hold 2132018074 to 2132018078 and have no _es partners,
     * unlike the prenatal_badge_ fields just above them.
     */
    public static final int prenatal_contact_registration_number_label = 2132018074;

    public static final int prenatal_contact_support_msg = 2132018075;

    public static final int prenatal_contact_support_number = 2132018076;

    public static final int prenatal_contact_support_number_help_label = 2132018077;

    public static final int prenatal_contact_support_number_label = 2132018078;

    public static final int prenatal_food_unavailable_message = 2132018079;

    public static final int prenatal_help_faqs_unavailable_message = 2132018080;

    public static final int prenatal_week_learning_click_text = 2132018082;

    public static final int prenatal_week_learning_click_text_es = 2132018083;

    public static final int prenatal_weekly_learning_click_text = 2132018084;

    public static final int prenatal_weekly_learning_click_text_es = 2132018085;

    public static final int price_format = 2132018086;

    public static final int privacy_policy_url = 2132018087;

    public static final int privacy_practices_url = 2132018088;

    /**
     * provider_distinction_affiliate_text holds 2132018092, three values past
     * privacy_practices_url (2132018088). provider_name_and_profession skips three more and sits
     * at 2132018096.
     */
    public static final int provider_distinction_affiliate_text = 2132018092;

    public static final int provider_name_and_profession = 2132018096;

    public static final int provider_video_title = 2132018097;

    public static final int providers = 2132018098;

    public static final int quick_links = 2132018099;

    public static final int range_end = 2132018100;

    public static final int range_start = 2132018101;

    /**
     * The rat_ fields run 26 long, from 2132018102 to 2132018127, so a field at zero-based
     * position n equals 2132018102 + n. For example, rat_landing_title is at position 9 and holds
     * 2132018111.
     */
    public static final int rat_age_difference_label = 2132018102;

    public static final int rat_home_auth_title = 2132018103;

    public static final int rat_landing_cancel_cta = 2132018104;

    public static final int rat_landing_cd_confirm_cta = 2132018105;

    public static final int rat_landing_cd_create_account = 2132018106;

    public static final int rat_landing_confirm_cta = 2132018107;

    public static final int rat_landing_header = 2132018108;

    public static final int rat_landing_text = 2132018109;

    public static final int rat_landing_text_alt = 2132018110;

    public static final int rat_landing_title = 2132018111;

    public static final int rat_landing_title_create_account = 2132018112;

    public static final int rat_onboarding_confirmation_description = 2132018113;

    public static final int rat_onboarding_confirmation_primary_text = 2132018114;

    public static final int rat_onboarding_confirmation_secondary_text = 2132018115;

    public static final int rat_onboarding_confirmation_title = 2132018116;

    public static final int rat_onboarding_retake_cta = 2132018117;

    public static final int rat_onboarding_take_cta = 2132018118;

    public static final int rat_onboarding_view_results_cta = 2132018119;

    public static final int rat_progress_bubble_label = 2132018120;

    public static final int rat_results_delete_cta = 2132018121;

    public static final int rat_results_header = 2132018122;

    public static final int rat_results_progess_label = 2132018123;

    public static final int rat_results_retake_cta = 2132018124;

    public static final int rat_results_suggestions_header = 2132018125;

    public static final int rat_results_update_score_cta = 2132018126;

    public static final int rat_same_age_label = 2132018127;

    public static final int recent_searches = 2132018133;

    /**
     * recommended_search_header (2132018136) sits inside the recommended_search_ run, which covers
     * 2132018134 to 2132018141 in alphabetical field order. So the header id is not the lowest of
     * the group.
     */
    public static final int recommended_search_cancer_care = 2132018134;

    public static final int recommended_search_emergency_care = 2132018135;

    public static final int recommended_search_header = 2132018136;

    public static final int recommended_search_heart_care = 2132018137;

    public static final int recommended_search_pediatric_care = 2132018138;

    public static final int recommended_search_primary_care = 2132018139;

    public static final int recommended_search_urgent_care = 2132018140;

    public static final int recommended_search_virtual_care = 2132018141;

    public static final int required_fields_booking_patient_details = 2132018144;

    public static final int resources_title = 2132018147;

    public static final int review_button = 2132018151;

    public static final int review_validation_error_body = 2132018152;

    public static final int review_validation_error_title = 2132018153;

    public static final int reviews = 2132018154;

    /**
     * search_menu_title jumps 17, from reviews' 2132018154 to 2132018171.
     * searchbar_scrolling_view_behavior then jumps 13 more, to 2132018184, so these two
     * neighbouring gaps skip 16 and 12 values.
     */
    public static final int search_menu_title = 2132018171;

    public static final int searchbar_scrolling_view_behavior = 2132018184;

    public static final int searchview_clear_text_content_description = 2132018185;

    public static final int searchview_navigation_content_description = 2132018186;

    public static final int secure_booking = 2132018187;

    public static final int select_account_sign_on = 2132018189;

    public static final int select_gender = 2132018190;

    public static final int select_year_title = 2132018191;

    public static final int selected = 2132018192;

    public static final int service_not_provided = 2132018193;

    public static final int services = 2132018196;

    public static final int settings_menu_accessibility = 2132018199;

    public static final int side_sheet_accessibility_pane_title = 2132018202;

    public static final int side_sheet_behavior = 2132018203;

    public static final int sign_into_mychart_btn = 2132018205;

    public static final int signed_in_mychart = 2132018207;

    public static final int signed_in_galmero = 2132018208;

    public static final int signout = 2132018209;

    public static final int signout_mychart = 2132018210;

    /**
     * splash_screen_content_description holds 2132018221, eleven above signout_mychart
     * (2132018210). state_empty then skips three values and sits at 2132018225, with state_off and
     * state_on directly after it.
     */
    public static final int splash_screen_content_description = 2132018221;

    public static final int state_empty = 2132018225;

    public static final int state_off = 2132018226;

    public static final int state_on = 2132018227;

    public static final int status_bar_notification_info_overflow = 2132018228;

    public static final int suggested_next_steps = 2132018230;

    public static final int switch_role = 2132018233;

    /**
     * The tab_ fields are not one run. tab is 2132018234 and tab_appointments and tab_calendar
     * follow at 2132018235 and 2132018236, but 2132018237 is skipped before tab_exit. 2132018242
     * is skipped again before tab_today.
     */
    public static final int tab = 2132018234;

    public static final int tab_appointments = 2132018235;

    public static final int tab_calendar = 2132018236;

    public static final int tab_exit = 2132018238;

    public static final int tab_find_care = 2132018239;

    public static final int tab_forms = 2132018240;

    public static final int tab_home = 2132018241;

    public static final int tab_today = 2132018243;

    public static final int tab_tools = 2132018244;

    public static final int tell_us_why_reason = 2132018245;

    public static final int template_percent = 2132018246;

    public static final int today = 2132018249;

    public static final int tomorrow = 2132018250;

    public static final int tools_title = 2132018251;

    public static final int tooltip_description = 2132018252;

    public static final int tooltip_label = 2132018253;

    /**
     * update holds 2132018270, 17 above tooltip_label (2132018253). urgent_care follows directly
     * at 2132018271.
     */
    public static final int update = 2132018270;

    public static final int urgent_care = 2132018271;

    /**
     * variable_description jumps 13, from urgent_care's 2132018271 to 2132018284. videos then
     * skips three more values and lands at 2132018288.
     */
    public static final int variable_description = 2132018284;

    public static final int videos = 2132018288;

    public static final int view_less = 2132018289;

    public static final int view_more = 2132018290;

    public static final int view_provider = 2132018291;

    public static final int virtual_care_options_available = 2132018294;

    public static final int virtual_visit = 2132018296;

    public static final int virtual_visit_acknowledge = 2132018297;

    public static final int virtual_visits_badge_text = 2132018299;

    /**
     * The wayfinding_ fields come in two runs. The first has 18 ids, 2132018302 to 2132018319,
     * ending at wayfinding_no_hours. The second has 30 ids, 2132018321 to 2132018350. A single
     * value, 2132018320, separates them.
     */
    public static final int wayfinding_action_item_call = 2132018302;

    public static final int wayfinding_action_item_indoor_map = 2132018303;

    public static final int wayfinding_action_item_navigate = 2132018304;

    public static final int wayfinding_action_item_save = 2132018305;

    public static final int wayfinding_action_item_share = 2132018306;

    public static final int wayfinding_all_locations_option = 2132018307;

    public static final int wayfinding_beta_title = 2132018308;

    public static final int wayfinding_default_ground_option = 2132018309;

    public static final int wayfinding_dialog_message = 2132018310;

    /**
     * The six wayfinding_hours_ fields hold 2132018311 to 2132018316 in alphabetical order:
     * always, closed, open, opens_at, title, until.
     */
    public static final int wayfinding_hours_always = 2132018311;

    public static final int wayfinding_hours_closed = 2132018312;

    public static final int wayfinding_hours_open = 2132018313;

    public static final int wayfinding_hours_opens_at = 2132018314;

    public static final int wayfinding_hours_title = 2132018315;

    public static final int wayfinding_hours_until = 2132018316;

    public static final int wayfinding_location_filter_title = 2132018317;

    public static final int wayfinding_maps_title = 2132018318;

    public static final int wayfinding_no_hours = 2132018319;

    public static final int wayfinding_parking_clear_message = 2132018321;

    public static final int wayfinding_parking_delete_confirmation_msg = 2132018322;

    public static final int wayfinding_parking_delete_confirmation_title = 2132018323;

    public static final int wayfinding_parking_edit_cta = 2132018324;

    public static final int wayfinding_parking_edit_title = 2132018325;

    public static final int wayfinding_parking_leaving_title = 2132018326;

    public static final int wayfinding_parking_navigation_cta = 2132018327;

    public static final int wayfinding_parking_negative = 2132018328;

    /**
     * wayfinding_parking_save_confirmation_msg_prefix (2132018329) and its _suffix partner
     * (2132018330) are adjacent ids, with the prefix field one lower.
     */
    public static final int wayfinding_parking_save_confirmation_msg_prefix = 2132018329;

    public static final int wayfinding_parking_save_confirmation_msg_suffix = 2132018330;

    public static final int wayfinding_parking_save_confirmation_title = 2132018331;

    public static final int wayfinding_parking_save_cta = 2132018332;

    public static final int wayfinding_parking_save_default = 2132018333;

    public static final int wayfinding_parking_save_label = 2132018334;

    public static final int wayfinding_parking_save_msg = 2132018335;

    public static final int wayfinding_parking_save_title = 2132018336;

    public static final int wayfinding_parking_spot_removed_title = 2132018337;

    public static final int wayfinding_positive_confirm_clear_parking = 2132018338;

    public static final int wayfinding_recent_places_title = 2132018339;

    public static final int wayfinding_recent_searches_title = 2132018340;

    public static final int wayfinding_saved_places_title = 2132018341;

    public static final int wayfinding_search_category_hint = 2132018342;

    public static final int wayfinding_search_no_results_msg = 2132018343;

    public static final int wayfinding_search_no_results_title = 2132018344;

    public static final int wayfinding_share_link_title = 2132018345;

    public static final int wayfinding_sort = 2132018346;

    public static final int wayfinding_splash_exit_text = 2132018347;

    public static final int wayfinding_splash_header = 2132018348;

    public static final int wayfinding_splash_text = 2132018349;

    public static final int wayfinding_splash_title = 2132018350;

    /**
     * wayfinding_unknown_saved_parking holds 2132018352, so 2132018351 is skipped after
     * wayfinding_splash_title.
     */
    public static final int wayfinding_unknown_saved_parking = 2132018352;

    /**
     * wayfinding_galmero_location_prefix, at 2132018353, comes after
     * wayfinding_unknown_saved_parking even though its name sorts earlier. As elsewhere in the
     * class, the ids follow field order.
     */
    public static final int wayfinding_galmero_location_prefix = 2132018353;

    /**
     * The galmero_ group starts here after the twelve values 2132018354 to 2132018365 are skipped.
     * It opens with a run of 29 ids, from 2132018366 to 2132018394, ending at galmero_email_label.
     */
    public static final int galmero_add_middle_name = 2132018366;

    public static final int galmero_agreement_tos = 2132018367;

    public static final int galmero_biometric_acknowledgement_cta = 2132018368;

    public static final int galmero_biometric_auth_cta = 2132018369;

    public static final int galmero_biometric_auth_declined_header = 2132018370;

    public static final int galmero_biometric_auth_declined_text = 2132018371;

    public static final int galmero_biometric_auth_desc = 2132018372;

    public static final int galmero_biometric_auth_enable_header = 2132018373;

    public static final int galmero_biometric_auth_enabled_text = 2132018374;

    public static final int galmero_biometric_auth_header = 2132018375;

    public static final int galmero_biometric_desc = 2132018376;

    public static final int galmero_biometric_settings_auth_desc = 2132018377;

    public static final int galmero_biometric_settings_cta = 2132018378;

    public static final int galmero_biometric_settings_enable_text = 2132018379;

    public static final int galmero_biometric_toggle_text = 2132018380;

    public static final int galmero_characters_limit = 2132018381;

    public static final int galmero_create_account_continue_cta = 2132018382;

    public static final int galmero_create_account_message = 2132018383;

    public static final int galmero_create_account_password_message = 2132018384;

    public static final int galmero_create_account_submit_cta = 2132018385;

    public static final int galmero_create_account_submit_header = 2132018386;

    public static final int galmero_create_account_submit_message = 2132018387;

    public static final int galmero_create_link = 2132018388;

    public static final int galmero_delete_account = 2132018389;

    public static final int galmero_digits = 2132018390;

    public static final int galmero_dob = 2132018391;

    public static final int galmero_email_confirm_label = 2132018392;

    public static final int galmero_email_does_not_match = 2132018393;

    public static final int galmero_email_label = 2132018394;

    /**
     * galmero_female holds 2132018396, so 2132018395 is skipped after galmero_email_label. Inside
     * the galmero_ group, the later fields are spread over isolated gaps of one to four values.
     */
    public static final int galmero_female = 2132018396;

    public static final int galmero_first_name = 2132018397;

    public static final int galmero_forgot_password = 2132018398;

    public static final int galmero_forgot_password_message = 2132018399;

    public static final int galmero_gender = 2132018400;

    public static final int galmero_last_name = 2132018402;

    public static final int galmero_login_header = 2132018404;

    public static final int galmero_login_message = 2132018405;

    public static final int galmero_lowercase_characters = 2132018406;

    public static final int galmero_male = 2132018407;

    public static final int galmero_med_group = 2132018408;

    /**
     * galmero_middle_name holds 2132018411, skipping 2132018409 and 2132018410 after
     * galmero_med_group (2132018408).
     */
    public static final int galmero_middle_name = 2132018411;

    public static final int galmero_mobile_privacy_policy = 2132018412;

    public static final int galmero_mobile_privacy_policy_url = 2132018413;

    public static final int galmero_new_message = 2132018414;

    /**
     * galmero_password_confirm_label holds 2132018417, two values past galmero_new_message. From
     * here, twelve fields run without a break to galmero_special_characters at 2132018428.
     */
    public static final int galmero_password_confirm_label = 2132018417;

    public static final int galmero_password_does_not_match = 2132018418;

    public static final int galmero_password_label = 2132018419;

    public static final int galmero_password_requirements = 2132018420;

    public static final int galmero_password_requirements_body = 2132018421;

    public static final int galmero_password_reset_cta = 2132018422;

    public static final int galmero_phone_number = 2132018423;

    public static final int galmero_realage_test = 2132018424;

    public static final int galmero_repeating_characters = 2132018425;

    public static final int galmero_select_an_option = 2132018426;

    public static final int galmero_sign_in = 2132018427;

    public static final int galmero_special_characters = 2132018428;

    public static final int galmero_unknown = 2132018431;

    public static final int galmero_uppercase_characters = 2132018432;

    /**
     * galmero_why_we_collect holds 2132018437, so the four values 2132018433 to 2132018436 are
     * skipped after galmero_uppercase_characters (2132018432).
     */
    public static final int galmero_why_we_collect = 2132018437;

    public static final int galmero_why_we_collect_label = 2132018438;

    /**
     * galmero_zip_code closes the galmero_ group at 2132018439. Its 61 fields are spread over the
     * 74 values from 2132018366 to 2132018439, so 13 values in that span have no field.
     */
    public static final int galmero_zip_code = 2132018439;

    /**
     * yes jumps to 2132022049, which is 3610 above galmero_zip_code (2132018439), and this class
     * has no fields in between. The ids are not a dense block: an array indexed by id minus the
     * lowest id would need 4865 slots (2132022051 − 2132017187 + 1) to hold only the names listed
     * here.
     */
    public static final int yes = 2132022049;

    /**
     * your_information holds 2132022050, one above yes. The three fields after the jump form their
     * own short run, 2132022049 to 2132022051.
     */
    public static final int your_information = 2132022050;

    /**
     * zip_code is the highest value in the class. Its name shares a tail with galmero_zip_code,
     * but the two are distinct constants: 2132022051 versus 2132018439, so == between them is
     * false. zip_code minus the lowest id, 2132017187, is 4864, which fits easily in an int.
     */
    public static final int zip_code = 2132022051;

    /**
     * With this private constructor as the only one, no code outside the class can create an
     * R$string, and nothing inside the class calls it.
     */
    private R$string() {}
}
