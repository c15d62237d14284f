/*
 * Declares a table of int constants, each an Android drawable resource ID that other code reads by
 * name and passes to platform calls that load or show an image. The class has no state beyond
 * these constants and no methods, so callers need no call order. Every value shares the upper
 * sixteen bits 0x7f08. The values climb by one in declaration order from 0x7f080036 to 0x7f08060d,
 * so no two fields share a value and none is zero. Each field is a compile-time constant, so its
 * value is copied into the code that reads it rather than looked up here at run time.
 */
package org.galmero.physicianfinder;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated; its only use is static access such as R$drawable.ic_close from any package, since
 * the class and fields are public. Every field is a constant variable, so reading one does not
 * initialize this class. The value is copied into the reading class when that class is compiled,
 * so a value changed here reaches other classes only after they are compiled again.
 */
public final class R$drawable {
  /**
   * This is the lowest value in the table. 0x7f080036 is 2131230774 in decimal: 0x7f000000 is
   * 2130706432, plus 0x080000 (524288), plus 0x36 (54). Subtracting 0x7f080036 from any value here
   * gives that field's zero-based position in declaration order. For example,
   * abc_ab_share_pack_mtrl_alpha holds 0x7f08003b, which is position 5, the sixth field.
   */
  public static final int _emblem_circlewitharrow = 0x7f080036;

  /**
   * A leading underscore is a legal first character for a Java identifier, so the five fields from
   * 0x7f080036 to 0x7f08003a keep it as part of their names. A caller that writes the name without
   * the underscore refers to a different, undeclared field and fails to compile.
   */
  public static final int _emblem_folderslinked = 0x7f080037;

  public static final int _emblem_key = 0x7f080038;

  public static final int _emblem_proxies = 0x7f080039;

  public static final int _emblem_yieldyellow = 0x7f08003a;

  /**
   * The abc_ fields run from 0x7f08003b to 0x7f080089 with no other name between them. 0x89 minus
   * 0x3b is 0x4e, or 78, so the run holds 79 consecutive constants. Code that loops over the range
   * 0x7f08003b to 0x7f080089 reaches every abc_ field and nothing else, but only while no field is
   * inserted inside the run.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08003b;

  public static final int abc_action_bar_item_background_material = 0x7f08003c;

  public static final int abc_btn_borderless_material = 0x7f08003d;

  public static final int abc_btn_check_material = 0x7f08003e;

  /**
   * abc_btn_check_material and its _anim variant hold 0x7f08003e and 0x7f08003f, one apart.
   * Nothing in the class ties the two together beyond this adjacency. Code that derives one from
   * the other by adding 1 depends on the order kept here, while code that names each field works
   * whatever the values are.
   */
  public static final int abc_btn_check_material_anim = 0x7f08003f;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080040;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080041;

  public static final int abc_btn_colored_material = 0x7f080042;

  public static final int abc_btn_default_mtrl_shape = 0x7f080043;

  public static final int abc_btn_radio_material = 0x7f080044;

  public static final int abc_btn_radio_material_anim = 0x7f080045;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080046;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080047;

  /**
   * Digits inside a name are part of the identifier only and do not match the value. The _00001
   * field holds 0x7f080048 and the _00012 field holds 0x7f080049, so they are consecutive even
   * though their suffixes are eleven apart. Arithmetic on a suffix therefore cannot be turned into
   * a value here.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080048;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080049;

  public static final int abc_cab_background_internal_bg = 0x7f08004a;

  public static final int abc_cab_background_top_material = 0x7f08004b;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08004c;

  public static final int abc_control_background_material = 0x7f08004d;

  public static final int abc_dialog_material_background = 0x7f08004e;

  public static final int abc_edit_text_material = 0x7f08004f;

  public static final int abc_ic_ab_back_material = 0x7f080050;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080051;

  public static final int abc_ic_clear_material = 0x7f080052;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080053;

  public static final int abc_ic_go_search_api_material = 0x7f080054;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080055;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080056;

  public static final int abc_ic_menu_overflow_material = 0x7f080057;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080058;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080059;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08005a;

  public static final int abc_ic_search_api_material = 0x7f08005b;

  public static final int abc_ic_voice_search_api_material = 0x7f08005c;

  public static final int abc_item_background_holo_dark = 0x7f08005d;

  public static final int abc_item_background_holo_light = 0x7f08005e;

  public static final int abc_list_divider_material = 0x7f08005f;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080060;

  public static final int abc_list_focused_holo = 0x7f080061;

  public static final int abc_list_longpressed_holo = 0x7f080062;

  public static final int abc_list_pressed_holo_dark = 0x7f080063;

  public static final int abc_list_pressed_holo_light = 0x7f080064;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080065;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080066;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080067;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080068;

  public static final int abc_list_selector_holo_dark = 0x7f080069;

  public static final int abc_list_selector_holo_light = 0x7f08006a;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08006b;

  public static final int abc_popup_background_mtrl_mult = 0x7f08006c;

  public static final int abc_ratingbar_indicator_material = 0x7f08006d;

  public static final int abc_ratingbar_material = 0x7f08006e;

  public static final int abc_ratingbar_small_material = 0x7f08006f;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080070;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080071;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080072;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080073;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080074;

  public static final int abc_seekbar_thumb_material = 0x7f080075;

  public static final int abc_seekbar_tick_mark_material = 0x7f080076;

  public static final int abc_seekbar_track_material = 0x7f080077;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080078;

  public static final int abc_spinner_textfield_background_material = 0x7f080079;

  public static final int abc_star_black_48dp = 0x7f08007a;

  public static final int abc_star_half_black_48dp = 0x7f08007b;

  public static final int abc_switch_thumb_material = 0x7f08007c;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08007d;

  public static final int abc_tab_indicator_material = 0x7f08007e;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08007f;

  public static final int abc_text_cursor_material = 0x7f080080;

  public static final int abc_text_select_handle_left_mtrl = 0x7f080081;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080082;

  public static final int abc_text_select_handle_right_mtrl = 0x7f080083;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080084;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080085;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080086;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080087;

  public static final int abc_textfield_search_material = 0x7f080088;

  public static final int abc_vector_test = 0x7f080089;

  /**
   * action_menu takes 0x7f08008a, the value right after the abc_ run closes at 0x7f080089. Fields
   * with different prefixes follow each other with no gap, so a prefix boundary cannot be found
   * from the values alone. It shows only in the names.
   */
  public static final int action_menu = 0x7f08008a;

  public static final int action_signout = 0x7f08008b;

  public static final int action_x = 0x7f08008c;

  public static final int activity_exploremore = 0x7f08008d;

  public static final int amu_bubble_mask = 0x7f08008e;

  public static final int amu_bubble_shadow = 0x7f08008f;

  public static final int announcements_alert = 0x7f080090;

  public static final int announcements_information = 0x7f080091;

  public static final int announcements_traffic = 0x7f080092;

  public static final int announcements_warning = 0x7f080093;

  public static final int announcements_weather = 0x7f080094;

  public static final int appointment_task_watermark = 0x7f080095;

  public static final int appointmentarrival_onboardingimage = 0x7f080096;

  public static final int arche_blue = 0x7f080097;

  public static final int arche_light_blue = 0x7f080098;

  public static final int arrow_backward = 0x7f080099;

  public static final int arrow_left = 0x7f08009a;

  public static final int arrow_return_alt = 0x7f08009b;

  public static final int arrow_with_clock = 0x7f08009c;

  public static final int arrowrightsmall = 0x7f08009d;

  /**
   * avd_hide_password and avd_show_password hold 0x7f08009e and 0x7f08009f. Fields with the same
   * endings appear again under the design_ and m3_ prefixes with unrelated values, such as
   * m3_avd_hide_password at 0x7f080302. A caller must use the full prefixed name to get the
   * intended constant.
   */
  public static final int avd_hide_password = 0x7f08009e;

  public static final int avd_show_password = 0x7f08009f;

  public static final int beaker = 0x7f0800a0;

  public static final int beaker_emblem = 0x7f0800a1;

  public static final int beakerwithcritical_emblem = 0x7f0800a2;

  public static final int bed = 0x7f0800a3;

  public static final int bg_indoor_nav_directions = 0x7f0800a4;

  public static final int biometrics_image = 0x7f0800a5;

  public static final int bluearrow_with_shadow = 0x7f0800a6;

  public static final int booking_confirmation_image = 0x7f0800a7;

  public static final int bordered_banner = 0x7f0800a8;

  public static final int branding_actionbar_logo = 0x7f0800a9;

  public static final int branding_header_background = 0x7f0800aa;

  public static final int branding_login_background = 0x7f0800ab;

  public static final int branding_login_banner = 0x7f0800ac;

  public static final int branding_notification_icon = 0x7f0800ad;

  public static final int branding_splash_background = 0x7f0800ae;

  public static final int branding_splash_logo = 0x7f0800af;

  /**
   * The branding_springboard_ fields run from 0x7f0800b0 to 0x7f0800ca. 0xca minus 0xb0 is 0x1a,
   * or 26, so this is a run of 27 constants.
   */
  public static final int branding_springboard_accountsettings = 0x7f0800b0;

  public static final int branding_springboard_appointments = 0x7f0800b1;

  public static final int branding_springboard_billing = 0x7f0800b2;

  public static final int branding_springboard_covidstatus = 0x7f0800b3;

  public static final int branding_springboard_customapp = 0x7f0800b4;

  public static final int branding_springboard_customweb = 0x7f0800b5;

  public static final int branding_springboard_document_center = 0x7f0800b6;

  public static final int branding_springboard_education = 0x7f0800b7;

  public static final int branding_springboard_estimates = 0x7f0800b8;

  public static final int branding_springboard_evisits = 0x7f0800b9;

  public static final int branding_springboard_healthadvisories = 0x7f0800ba;

  public static final int branding_springboard_healthsummary = 0x7f0800bb;

  public static final int branding_springboard_insurance = 0x7f0800bc;

  public static final int branding_springboard_letters = 0x7f0800bd;

  public static final int branding_springboard_medications = 0x7f0800be;

  public static final int branding_springboard_messages = 0x7f0800bf;

  public static final int branding_springboard_onmyway = 0x7f0800c0;

  public static final int branding_springboard_premium_billing = 0x7f0800c1;

  public static final int branding_springboard_questionnaires = 0x7f0800c2;

  public static final int branding_springboard_quickschedule = 0x7f0800c3;

  public static final int branding_springboard_shareeverywhere = 0x7f0800c4;

  /**
   * branding_springboard_symptom_checker (0x7f0800c5) and branding_springboard_symptomchecker
   * (0x7f0800c6) are separate constants whose names differ only by one underscore. Picking the
   * wrong spelling still compiles and simply yields the other value, so the compiler cannot catch
   * that mistake.
   */
  public static final int branding_springboard_symptom_checker = 0x7f0800c5;

  public static final int branding_springboard_symptomchecker = 0x7f0800c6;

  public static final int branding_springboard_testresults = 0x7f0800c7;

  public static final int branding_springboard_todo = 0x7f0800c8;

  public static final int branding_springboard_todo_changes = 0x7f0800c9;

  public static final int branding_springboard_trackmyhealth = 0x7f0800ca;

  /**
   * The four btn_checkbox_ fields, 0x7f0800cb to 0x7f0800ce, interleave the steady-state names
   * with the _animation names. Checked, checked-to-unchecked, unchecked and unchecked-to-checked
   * sit at offsets 0 to 3 from 0x7f0800cb in that order.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800cb;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800cc;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800cd;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800ce;

  public static final int btn_google_light_normal = 0x7f0800cf;

  public static final int btn_radio_off_mtrl = 0x7f0800d0;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800d1;

  public static final int btn_radio_on_mtrl = 0x7f0800d2;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800d3;

  public static final int calendar_with_shadow = 0x7f0800d4;

  public static final int calendarwithcheckmark = 0x7f0800d5;

  public static final int call_booking_container = 0x7f0800d6;

  public static final int captured_workflow_icon_background = 0x7f0800d7;

  public static final int cardcontent_building = 0x7f0800d8;

  public static final int cardcontent_clock = 0x7f0800d9;

  public static final int cardcontent_provider = 0x7f0800da;

  public static final int care_everywhere_gray = 0x7f0800db;

  /**
   * The careplans_ fields run from 0x7f0800dc to 0x7f0800fe. 0xfe minus 0xdc is 0x22, or 34,
   * giving 35 constants. careplans_default sits inside the run at 0x7f0800df rather than at either
   * end, so code that treats the first or last value of the range as the default would pick
   * another field.
   */
  public static final int careplans_allergy = 0x7f0800dc;

  public static final int careplans_cardiology = 0x7f0800dd;

  public static final int careplans_chiropractic = 0x7f0800de;

  public static final int careplans_default = 0x7f0800df;

  public static final int careplans_dentistry = 0x7f0800e0;

  public static final int careplans_dermatology = 0x7f0800e1;

  public static final int careplans_diabetes = 0x7f0800e2;

  public static final int careplans_endocrinology = 0x7f0800e3;

  public static final int careplans_ent = 0x7f0800e4;

  public static final int careplans_gastroenterology = 0x7f0800e5;

  public static final int careplans_genetics = 0x7f0800e6;

  public static final int careplans_infectiousdisease = 0x7f0800e7;

  public static final int careplans_nephrology = 0x7f0800e8;

  public static final int careplans_neurology = 0x7f0800e9;

  public static final int careplans_obstetrics = 0x7f0800ea;

  public static final int careplans_oncology = 0x7f0800eb;

  public static final int careplans_ophthalmology = 0x7f0800ec;

  public static final int careplans_orthopedics = 0x7f0800ed;

  public static final int careplans_painmedicine = 0x7f0800ee;

  public static final int careplans_palliative = 0x7f0800ef;

  public static final int careplans_pediatrics = 0x7f0800f0;

  public static final int careplans_physicaltherapy = 0x7f0800f1;

  public static final int careplans_podiatry = 0x7f0800f2;

  public static final int careplans_pregnancy = 0x7f0800f3;

  public static final int careplans_psychiatry = 0x7f0800f4;

  public static final int careplans_pulmonology = 0x7f0800f5;

  public static final int careplans_rheumatology = 0x7f0800f6;

  public static final int careplans_speechpathology = 0x7f0800f7;

  public static final int careplans_surgery = 0x7f0800f8;

  public static final int careplans_tobaccocessation = 0x7f0800f9;

  public static final int careplans_transplant = 0x7f0800fa;

  public static final int careplans_urgentcare = 0x7f0800fb;

  public static final int careplans_urology = 0x7f0800fc;

  public static final int careplans_weightmanagement = 0x7f0800fd;

  public static final int careplans_wellness = 0x7f0800fe;

  /**
   * chevron_auto_mirrored holds 0x7f0800ff and the next field holds 0x7f080100. The low byte wraps
   * from 0xff to 0x00 while the byte above it rises from 0x00 to 0x01. As whole ints the two still
   * differ by exactly 1, so sorting by value keeps declaration order across the carry.
   */
  public static final int chevron_auto_mirrored = 0x7f0800ff;

  public static final int chevron_backward = 0x7f080100;

  public static final int chevron_down = 0x7f080101;

  public static final int chevron_forward = 0x7f080102;

  public static final int chevron_next = 0x7f080103;

  public static final int chevron_previous = 0x7f080104;

  /**
   * chevrondown (0x7f080105) and chevron_down (0x7f080101) are two distinct constants four apart.
   * A search for one spelling will not find the other.
   */
  public static final int chevrondown = 0x7f080105;

  public static final int circle_arrow_right = 0x7f080106;

  public static final int circle_background = 0x7f080107;

  public static final int circle_check = 0x7f080108;

  public static final int circle_check_icon = 0x7f080109;

  public static final int circle_minus = 0x7f08010a;

  public static final int circle_parking = 0x7f08010b;

  /**
   * class is a reserved word in Java, but class_b1 and the other class_ names are single
   * identifiers because the underscore joins the letters into one token. These names compile as
   * fields, while a field named plain class would not.
   */
  public static final int class_b1 = 0x7f08010c;

  public static final int class_bf1 = 0x7f08010d;

  public static final int class_chip_spanish = 0x7f08010e;

  public static final int class_chip_virtual = 0x7f08010f;

  public static final int class_g1 = 0x7f080110;

  public static final int class_s1 = 0x7f080111;

  public static final int class_sibs1 = 0x7f080112;

  public static final int class_t1 = 0x7f080113;

  public static final int clipboard = 0x7f080114;

  public static final int clipboard_with_check = 0x7f080115;

  public static final int clipboard_with_checkmarks = 0x7f080116;

  public static final int clipboard_with_magnifying_glass = 0x7f080117;

  public static final int clipboard_with_pencil = 0x7f080118;

  public static final int clipboard_with_question_mark = 0x7f080119;

  public static final int close = 0x7f08011a;

  public static final int color_cursor = 0x7f08011b;

  public static final int common_full_open_on_phone = 0x7f08011c;

  /**
   * The common_ fields run from 0x7f08011c to 0x7f08012e. 0x12e minus 0x11c is 0x12, or 18, so
   * there are 19 constants. Within them, the icon and text sets each list dark, dark_focused,
   * dark_normal and dark_normal_background, then a disabled entry, then the four light
   * counterparts. Matching light to dark by position works only if that layout is kept.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f08011d;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f08011e;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f08011f;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080120;

  public static final int common_google_signin_btn_icon_disabled = 0x7f080121;

  public static final int common_google_signin_btn_icon_light = 0x7f080122;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f080123;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f080124;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080125;

  public static final int common_google_signin_btn_text_dark = 0x7f080126;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f080127;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f080128;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080129;

  public static final int common_google_signin_btn_text_disabled = 0x7f08012a;

  public static final int common_google_signin_btn_text_light = 0x7f08012b;

  public static final int common_google_signin_btn_text_light_focused = 0x7f08012c;

  public static final int common_google_signin_btn_text_light_normal = 0x7f08012d;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f08012e;

  public static final int companion_afternoon_footer = 0x7f08012f;

  public static final int companion_morning_footer = 0x7f080130;

  public static final int companion_night_footer = 0x7f080131;

  public static final int complete_task_or_med = 0x7f080132;

  public static final int computer_and_phone_with_lock = 0x7f080133;

  public static final int covid_barcode_border = 0x7f080134;

  public static final int covid_prelogin_new_login = 0x7f080135;

  public static final int crosshairs = 0x7f080136;

  public static final int crosshairs_empty = 0x7f080137;

  public static final int curved_arrow = 0x7f080138;

  public static final int curved_blue_background = 0x7f080139;

  public static final int dashed_line = 0x7f08013a;

  public static final int demo_qr_code = 0x7f08013b;

  /**
   * The five design_ fields run from 0x7f08013c to 0x7f080140. Fields of other prefixes follow
   * immediately, with door at 0x7f080141, so there is no spare value between groups.
   */
  public static final int design_fab_background = 0x7f08013c;

  public static final int design_ic_visibility = 0x7f08013d;

  public static final int design_ic_visibility_off = 0x7f08013e;

  public static final int design_password_eye = 0x7f08013f;

  public static final int design_snackbar_background = 0x7f080140;

  public static final int door = 0x7f080141;

  public static final int drawable_radius_30 = 0x7f080142;

  public static final int drawable_radius_50 = 0x7f080143;

  public static final int education_task_watermark = 0x7f080144;

  public static final int ellipsis_vertical = 0x7f080145;

  public static final int epicfun_apartment_with_arrow = 0x7f080146;

  public static final int epicfun_bike = 0x7f080147;

  public static final int epicfun_book = 0x7f080148;

  public static final int epicfun_buildings_interoperability = 0x7f080149;

  public static final int epicfun_calendar = 0x7f08014a;

  public static final int epicfun_calf = 0x7f08014b;

  public static final int epicfun_cyclist_and_dog = 0x7f08014c;

  public static final int epicfun_doctor_with_phone = 0x7f08014d;

  public static final int epicfun_donkey = 0x7f08014e;

  public static final int epicfun_download_document = 0x7f08014f;

  public static final int epicfun_earth_with_pins = 0x7f080150;

  public static final int epicfun_edit_shortcuts = 0x7f080151;

  public static final int epicfun_epic_friends = 0x7f080152;

  public static final int epicfun_epic_sign = 0x7f080153;

  public static final int epicfun_family = 0x7f080154;

  public static final int epicfun_farm_animals = 0x7f080155;

  public static final int epicfun_fingerprint = 0x7f080156;

  public static final int epicfun_flowers = 0x7f080157;

  public static final int epicfun_linking_accounts = 0x7f080158;

  public static final int epicfun_lock = 0x7f080159;

  public static final int epicfun_madison_capitol = 0x7f08015a;

  public static final int epicfun_mychart_flag = 0x7f08015b;

  public static final int epicfun_palette = 0x7f08015c;

  public static final int epicfun_patients_on_phones = 0x7f08015d;

  public static final int epicfun_people_in_heart_formation = 0x7f08015e;

  public static final int epicfun_share_everywhere = 0x7f08015f;

  public static final int epicfun_slide = 0x7f080160;

  public static final int epicfun_treehouse = 0x7f080161;

  public static final int epicfun_update_health_infp = 0x7f080162;

  public static final int error_dialog_background = 0x7f080163;

  public static final int event_medication = 0x7f080164;

  public static final int event_nursing = 0x7f080165;

  public static final int event_schedule = 0x7f080166;

  public static final int event_surgery = 0x7f080167;

  public static final int event_user = 0x7f080168;

  public static final int evisit_icon = 0x7f080169;

  public static final int exclamationcircle = 0x7f08016a;

  /**
   * The exploremore_ fields hold 0x7f08016b to 0x7f080174, ten constants. They are separate from
   * the single activity_exploremore field at 0x7f08008d, which sits far earlier in the table, so a
   * range over the exploremore_ values does not include it.
   */
  public static final int exploremore_communityresources = 0x7f08016b;

  public static final int exploremore_covidstatus = 0x7f08016c;

  public static final int exploremore_endoflifeplanning = 0x7f08016d;

  public static final int exploremore_estimates = 0x7f08016e;

  public static final int exploremore_organdonor = 0x7f08016f;

  public static final int exploremore_proxyinvites = 0x7f080170;

  public static final int exploremore_research = 0x7f080171;

  public static final int exploremore_shareeverywhere = 0x7f080172;

  public static final int exploremore_video = 0x7f080173;

  public static final int exploremore_videovisits = 0x7f080174;

  public static final int export = 0x7f080175;

  public static final int feature_rating_container = 0x7f080176;

  public static final int feedbackthumbsup = 0x7f080177;

  public static final int female_male_doctor_clouds = 0x7f080178;

  public static final int fingerprint = 0x7f080179;

  public static final int fingerprint_dialog_error = 0x7f08017a;

  public static final int fingerprint_dialog_fp_icon = 0x7f08017b;

  public static final int fingerprint_on_b = 0x7f08017c;

  public static final int flowsheet_task_watermark = 0x7f08017d;

  public static final int folder_heart_arrow = 0x7f08017e;

  public static final int folder_with_app_icon = 0x7f08017f;

  public static final int folder_with_heart = 0x7f080180;

  /**
   * framework_app_1_icon to framework_app_5_icon hold 0x7f080181 to 0x7f080185. In the current
   * layout, app number n maps to 0x7f080180 plus n: 1 gives 0x7f080181 and 5 gives 0x7f080185.
   * That relation comes only from the ordering here. An out-of-range n such as 6 would land on
   * future_task_icon at 0x7f080186 rather than failing.
   */
  public static final int framework_app_1_icon = 0x7f080181;

  public static final int framework_app_2_icon = 0x7f080182;

  public static final int framework_app_3_icon = 0x7f080183;

  public static final int framework_app_4_icon = 0x7f080184;

  public static final int framework_app_5_icon = 0x7f080185;

  public static final int future_task_icon = 0x7f080186;

  public static final int generic_task_watermark = 0x7f080187;

  public static final int globe_with_pin = 0x7f080188;

  public static final int googleg_disabled_color_18 = 0x7f080189;

  public static final int googleg_standard_color_18 = 0x7f08018a;

  public static final int gozio_about = 0x7f08018b;

  public static final int gpay_logo_generic_dark = 0x7f08018c;

  public static final int gpay_logo_generic_light = 0x7f08018d;

  public static final int greencheck_with_shadow = 0x7f08018e;

  public static final int grip_lines = 0x7f08018f;

  public static final int happy_together_alert = 0x7f080190;

  public static final int header_gradient_day = 0x7f080191;

  public static final int header_gradient_evening = 0x7f080192;

  public static final int header_gradient_morning = 0x7f080193;

  public static final int health_advisory_task_watermark = 0x7f080194;

  public static final int health_wallet = 0x7f080195;

  /**
   * The healthfeed_ fields run from 0x7f080196 to 0x7f0801eb. 0x1eb minus 0x196 is 0x55, or 85, so
   * the run holds 86 constants, the largest shared-prefix run in the table apart from the wp_
   * block.
   */
  public static final int healthfeed_accountsummary = 0x7f080196;

  public static final int healthfeed_accountsummarymajorwarning = 0x7f080197;

  public static final int healthfeed_accountsummaryminorwarning = 0x7f080198;

  public static final int healthfeed_accountsummaryzerobalance = 0x7f080199;

  public static final int healthfeed_advancedcareplanning = 0x7f08019a;

  public static final int healthfeed_appreview = 0x7f08019b;

  public static final int healthfeed_availablequestionnaire = 0x7f08019c;

  public static final int healthfeed_bedsideinfo = 0x7f08019d;

  public static final int healthfeed_careeverywhere = 0x7f08019e;

  public static final int healthfeed_carejourney = 0x7f08019f;

  public static final int healthfeed_central_logo_with_decoration = 0x7f0801a0;

  public static final int healthfeed_communityresourceusage = 0x7f0801a1;

  public static final int healthfeed_consolidatedsecurecontacts = 0x7f0801a2;

  public static final int healthfeed_covidstatus = 0x7f0801a3;

  public static final int healthfeed_emailneedsattention = 0x7f0801a4;

  public static final int healthfeed_esigndocument = 0x7f0801a5;

  public static final int healthfeed_estimate = 0x7f0801a6;

  public static final int healthfeed_fastpass = 0x7f0801a7;

  public static final int healthfeed_fastpassfailure = 0x7f0801a8;

  public static final int healthfeed_featurelibrary = 0x7f0801a9;

  public static final int healthfeed_feedbacksurvey = 0x7f0801aa;

  public static final int healthfeed_financialassistanceletter = 0x7f0801ab;

  public static final int healthfeed_generativeai_swoop = 0x7f0801ac;

  public static final int healthfeed_happytogether = 0x7f0801ad;

  public static final int healthfeed_healthconnectbackgroundaccess = 0x7f0801ae;

  public static final int healthfeed_healthgoals = 0x7f0801af;

  public static final int healthfeed_healthreminder = 0x7f0801b0;

  /**
   * Related healthfeed_ names are not always adjacent. healthfeed_insurancepremiumbalance holds
   * 0x7f0801b2, while healthfeed_premiumbalance and its variants start at 0x7f0801c7. Grouping by
   * value range will not collect every field whose name mentions one topic.
   */
  public static final int healthfeed_insuranceh2g = 0x7f0801b1;

  public static final int healthfeed_insurancepremiumbalance = 0x7f0801b2;

  public static final int healthfeed_message = 0x7f0801b3;

  public static final int healthfeed_messageattachment = 0x7f0801b4;

  public static final int healthfeed_mobileneedsattention = 0x7f0801b5;

  public static final int healthfeed_newbillingletter = 0x7f0801b6;

  public static final int healthfeed_neweob = 0x7f0801b7;

  public static final int healthfeed_newletter = 0x7f0801b8;

  public static final int healthfeed_newscheduleorder = 0x7f0801b9;

  public static final int healthfeed_newsimpleorder = 0x7f0801ba;

  public static final int healthfeed_nosecurecontacts = 0x7f0801bb;

  public static final int healthfeed_notificationpreferences = 0x7f0801bc;

  public static final int healthfeed_paperless = 0x7f0801bd;

  public static final int healthfeed_paperlesseob = 0x7f0801be;

  /**
   * The paperless entries alternate between a main field and a subicon field:
   * healthfeed_paperlesseob 0x7f0801be is followed by healthfeed_paperlesseobsubicon 0x7f0801bf.
   * The plain pair is split, though, with healthfeed_paperless at 0x7f0801bd and
   * healthfeed_paperlesssubicon at 0x7f0801c2. Adding 1 to a main field yields its subicon for the
   * eob and invoice names only.
   */
  public static final int healthfeed_paperlesseobsubicon = 0x7f0801bf;

  public static final int healthfeed_paperlessinvoice = 0x7f0801c0;

  public static final int healthfeed_paperlessinvoicesubicon = 0x7f0801c1;

  public static final int healthfeed_paperlesssubicon = 0x7f0801c2;

  public static final int healthfeed_passwordexpiration = 0x7f0801c3;

  public static final int healthfeed_preghub = 0x7f0801c4;

  public static final int healthfeed_pregnancyhubad = 0x7f0801c5;

  public static final int healthfeed_pregnancyjourney = 0x7f0801c6;

  public static final int healthfeed_premiumbalance = 0x7f0801c7;

  public static final int healthfeed_premiumbalanceinformational = 0x7f0801c8;

  public static final int healthfeed_premiumbalancemajorwarning = 0x7f0801c9;

  public static final int healthfeed_premiumbalanceminorwarning = 0x7f0801ca;

  public static final int healthfeed_premiumbalancepositive = 0x7f0801cb;

  public static final int healthfeed_premiumbalancewithcard = 0x7f0801cc;

  public static final int healthfeed_procedureapptjourney = 0x7f0801cd;

  public static final int healthfeed_procedurejourney = 0x7f0801ce;

  public static final int healthfeed_proxyconfirmation = 0x7f0801cf;

  public static final int healthfeed_releaseddocument = 0x7f0801d0;

  public static final int healthfeed_research = 0x7f0801d1;

  public static final int healthfeed_researchjourney = 0x7f0801d2;

  public static final int healthfeed_rxexpiring = 0x7f0801d3;

  public static final int healthfeed_rxready = 0x7f0801d4;

  public static final int healthfeed_secondarylogin = 0x7f0801d5;

  public static final int healthfeed_shareeverywhere = 0x7f0801d6;

  public static final int healthfeed_socialcare = 0x7f0801d7;

  public static final int healthfeed_suggestedtasks = 0x7f0801d8;

  public static final int healthfeed_testresult = 0x7f0801d9;

  public static final int healthfeed_ticket = 0x7f0801da;

  public static final int healthfeed_todo = 0x7f0801db;

  public static final int healthfeed_todochanges = 0x7f0801dc;

  public static final int healthfeed_todochangessubicon = 0x7f0801dd;

  public static final int healthfeed_todooverdue = 0x7f0801de;

  public static final int healthfeed_trendsdashboard = 0x7f0801df;

  public static final int healthfeed_upcomingappointment = 0x7f0801e0;

  public static final int healthfeed_videovisit = 0x7f0801e1;

  public static final int healthfeed_visitsummary = 0x7f0801e2;

  /**
   * The nine healthfeed_zerostate fields run from 0x7f0801e3 to 0x7f0801eb. 0x1eb minus 0x1e3 is
   * 8. Code that picks one by offset would use 0x7f0801e3 plus an index from 0 to 8. An index of 9
   * would give 0x7f0801ec, which is heart_in_hands, outside the group.
   */
  public static final int healthfeed_zerostateboat = 0x7f0801e3;

  public static final int healthfeed_zerostateglasses = 0x7f0801e4;

  public static final int healthfeed_zerostatehelicopter = 0x7f0801e5;

  public static final int healthfeed_zerostatehotairballoon = 0x7f0801e6;

  public static final int healthfeed_zerostatekite = 0x7f0801e7;

  public static final int healthfeed_zerostateplant = 0x7f0801e8;

  public static final int healthfeed_zerostatestar = 0x7f0801e9;

  public static final int healthfeed_zerostatesubmarine = 0x7f0801ea;

  public static final int healthfeed_zerostatesun = 0x7f0801eb;

  public static final int heart_in_hands = 0x7f0801ec;

  public static final int home_background = 0x7f0801ed;

  /**
   * Each coloured home_button field is followed by its _background field: blue at 0x7f0801ee and
   * 0x7f0801ef, then green, purple and red likewise. home_button_selected at 0x7f0801f6 breaks the
   * stride before yellow. Stepping by 2 from blue works up to red, but the fourth step, 0x7f0801ee
   * plus 8, lands on 0x7f0801f6, the selected field, not yellow at 0x7f0801f7.
   */
  public static final int home_button_blue = 0x7f0801ee;

  public static final int home_button_blue_background = 0x7f0801ef;

  public static final int home_button_green = 0x7f0801f0;

  public static final int home_button_green_background = 0x7f0801f1;

  public static final int home_button_purple = 0x7f0801f2;

  public static final int home_button_purple_background = 0x7f0801f3;

  public static final int home_button_red = 0x7f0801f4;

  public static final int home_button_red_background = 0x7f0801f5;

  public static final int home_button_selected = 0x7f0801f6;

  public static final int home_button_yellow = 0x7f0801f7;

  public static final int home_button_yellow_background = 0x7f0801f8;

  public static final int home_item_placeholder = 0x7f0801f9;

  public static final int homepage_settings = 0x7f0801fa;

  public static final int hospital_bed = 0x7f0801fb;

  public static final int hospital_building = 0x7f0801fc;

  public static final int hospital_placeholder_img = 0x7f0801fd;

  public static final int hospital_with_arrows = 0x7f0801fe;

  /**
   * ic_account_trash holds 0x7f0801ff and the next field, ic_action_name, holds 0x7f080200, which
   * is 2131231232 in decimal. A decimal ID seen in a log can be matched to a field by converting
   * it to hex: 2131231232 becomes 0x7f080200, which is the value of ic_action_name.
   */
  public static final int ic_account_trash = 0x7f0801ff;

  public static final int ic_action_name = 0x7f080200;

  public static final int ic_add_blue = 0x7f080201;

  public static final int ic_affiliate_badge = 0x7f080202;

  public static final int ic_angle_down = 0x7f080203;

  public static final int ic_appointment = 0x7f080204;

  public static final int ic_appointment_gray = 0x7f080205;

  public static final int ic_arrow_back_24dp = 0x7f080206;

  public static final int ic_arrow_back_black_24 = 0x7f080207;

  public static final int ic_arrow_down_24dp = 0x7f080208;

  public static final int ic_arrow_right_circle_fill = 0x7f080209;

  public static final int ic_back_arrow = 0x7f08020a;

  public static final int ic_bars_filter = 0x7f08020b;

  /**
   * The ic_baseline_star_ fields come in empty and filled pairs for the suffixes 12, 20 and 24,
   * spanning 0x7f08020c to 0x7f080211. Within each size, the filled value is the empty value plus
   * 1. The sizes are 2 apart, so 12-empty plus 4 gives 24-empty at 0x7f080210.
   */
  public static final int ic_baseline_star_12_empty = 0x7f08020c;

  public static final int ic_baseline_star_12_filled = 0x7f08020d;

  public static final int ic_baseline_star_20_empty = 0x7f08020e;

  public static final int ic_baseline_star_20_filled = 0x7f08020f;

  public static final int ic_baseline_star_24_empty = 0x7f080210;

  public static final int ic_baseline_star_24_filled = 0x7f080211;

  public static final int ic_bluetooth = 0x7f080212;

  public static final int ic_book_apt = 0x7f080213;

  public static final int ic_booking = 0x7f080214;

  public static final int ic_booking_calendar = 0x7f080215;

  public static final int ic_booking_location = 0x7f080216;

  public static final int ic_bookmark = 0x7f080217;

  public static final int ic_books_medical = 0x7f080218;

  public static final int ic_building = 0x7f080219;

  public static final int ic_bullseye = 0x7f08021a;

  public static final int ic_calendar = 0x7f08021b;

  public static final int ic_calendar_badge_24 = 0x7f08021c;

  public static final int ic_calendar_day = 0x7f08021d;

  public static final int ic_calendar_gray = 0x7f08021e;

  public static final int ic_calendar_icon = 0x7f08021f;

  /**
   * The six ic_call_ fields pair each action with a _low form: answer 0x7f080220 and 0x7f080221,
   * answer_video 0x7f080222 and 0x7f080223, decline 0x7f080224 and 0x7f080225. The _low form is
   * the plain form plus 1 for all three actions.
   */
  public static final int ic_call_answer = 0x7f080220;

  public static final int ic_call_answer_low = 0x7f080221;

  public static final int ic_call_answer_video = 0x7f080222;

  public static final int ic_call_answer_video_low = 0x7f080223;

  public static final int ic_call_decline = 0x7f080224;

  public static final int ic_call_decline_low = 0x7f080225;

  public static final int ic_car = 0x7f080226;

  public static final int ic_check = 0x7f080227;

  public static final int ic_chevron_down_blue = 0x7f080228;

  public static final int ic_chevron_up_blue = 0x7f080229;

  public static final int ic_circle_arrows = 0x7f08022a;

  public static final int ic_circle_check = 0x7f08022b;

  public static final int ic_circle_chevron = 0x7f08022c;

  public static final int ic_circle_exclamation = 0x7f08022d;

  public static final int ic_circle_play = 0x7f08022e;

  public static final int ic_clear_black_24 = 0x7f08022f;

  public static final int ic_clipboard = 0x7f080230;

  public static final int ic_clock = 0x7f080231;

  public static final int ic_clock_black_24dp = 0x7f080232;

  public static final int ic_clock_filled = 0x7f080233;

  public static final int ic_close = 0x7f080234;

  public static final int ic_create = 0x7f080235;

  public static final int ic_default_location = 0x7f080236;

  public static final int ic_directions_walk = 0x7f080237;

  public static final int ic_dob = 0x7f080238;

  public static final int ic_done = 0x7f080239;

  public static final int ic_down_chevron = 0x7f08023a;

  public static final int ic_email = 0x7f08023b;

  public static final int ic_enter_building = 0x7f08023c;

  public static final int ic_exit = 0x7f08023d;

  public static final int ic_expand_less = 0x7f08023e;

  public static final int ic_expand_more = 0x7f08023f;

  public static final int ic_external_nav = 0x7f080240;

  public static final int ic_file = 0x7f080241;

  public static final int ic_filter_selection_chevron = 0x7f080242;

  public static final int ic_flat_line_chart = 0x7f080243;

  public static final int ic_folders = 0x7f080244;

  public static final int ic_forms = 0x7f080245;

  public static final int ic_gear = 0x7f080246;

  public static final int ic_get_care_gray = 0x7f080247;

  public static final int ic_globe = 0x7f080248;

  public static final int ic_hamburger = 0x7f080249;

  public static final int ic_hamburger_rounded = 0x7f08024a;

  public static final int ic_hand_gesture = 0x7f08024b;

  public static final int ic_heart_active = 0x7f08024c;

  public static final int ic_heart_full = 0x7f08024d;

  public static final int ic_heart_inactive = 0x7f08024e;

  public static final int ic_heart_outline = 0x7f08024f;

  public static final int ic_holding_baby = 0x7f080250;

  public static final int ic_home = 0x7f080251;

  public static final int ic_home_chevron = 0x7f080252;

  public static final int ic_home_gray = 0x7f080253;

  public static final int ic_info = 0x7f080254;

  public static final int ic_insurance = 0x7f080255;

  public static final int ic_keyboard_black_24dp = 0x7f080256;

  /**
   * ic_launcher_background holds 0x7f080257. 0x257 minus 0x36 is 0x221, or 545, so it is at
   * zero-based position 545, the 546th field. The same subtraction locates any value in this table
   * without a search.
   */
  public static final int ic_launcher_background = 0x7f080257;

  public static final int ic_launcher_foreground = 0x7f080258;

  public static final int ic_launcher_internal_alt_foreground = 0x7f080259;

  public static final int ic_leak_canary = 0x7f08025a;

  public static final int ic_left_arrow = 0x7f08025b;

  public static final int ic_line_chart = 0x7f08025c;

  public static final int ic_list = 0x7f08025d;

  public static final int ic_location = 0x7f08025e;

  public static final int ic_location_bubble_pin = 0x7f08025f;

  public static final int ic_location_date = 0x7f080260;

  public static final int ic_location_icon = 0x7f080261;

  public static final int ic_location_on_black_24dp = 0x7f080262;

  public static final int ic_location_pin = 0x7f080263;

  public static final int ic_location_pin_purple = 0x7f080264;

  public static final int ic_location_pin_white = 0x7f080265;

  public static final int ic_lock = 0x7f080266;

  public static final int ic_logo = 0x7f080267;

  public static final int ic_m3_chip_check = 0x7f080268;

  public static final int ic_m3_chip_checked_circle = 0x7f080269;

  public static final int ic_m3_chip_close = 0x7f08026a;

  public static final int ic_magnifyingglass = 0x7f08026b;

  public static final int ic_map = 0x7f08026c;

  /**
   * The ic_marker_ fields run from 0x7f08026d to 0x7f080296, 42 constants. That is ic_marker
   * itself, twenty active and default pairs, and ic_marker_wmg_logo. In each pair the active field
   * holds an even value and the default field holds that value plus 1, for example cardiac
   * 0x7f08026e and 0x7f08026f. Because all of these are distinct constants, they can serve as case
   * labels in one switch without clashing.
   */
  public static final int ic_marker = 0x7f08026d;

  public static final int ic_marker_cardiac_active = 0x7f08026e;

  public static final int ic_marker_cardiac_default = 0x7f08026f;

  public static final int ic_marker_dentist_active = 0x7f080270;

  public static final int ic_marker_dentist_default = 0x7f080271;

  public static final int ic_marker_diabetes_active = 0x7f080272;

  public static final int ic_marker_diabetes_default = 0x7f080273;

  public static final int ic_marker_emergency_active = 0x7f080274;

  public static final int ic_marker_emergency_default = 0x7f080275;

  public static final int ic_marker_fitness_active = 0x7f080276;

  public static final int ic_marker_fitness_default = 0x7f080277;

  public static final int ic_marker_hospice_active = 0x7f080278;

  public static final int ic_marker_hospice_default = 0x7f080279;

  public static final int ic_marker_hospital_active = 0x7f08027a;

  public static final int ic_marker_hospital_default = 0x7f08027b;

  public static final int ic_marker_imaging_active = 0x7f08027c;

  public static final int ic_marker_imaging_default = 0x7f08027d;

  public static final int ic_marker_infusion_active = 0x7f08027e;

  public static final int ic_marker_infusion_default = 0x7f08027f;

  public static final int ic_marker_lab_active = 0x7f080280;

  public static final int ic_marker_lab_default = 0x7f080281;

  public static final int ic_marker_labor_active = 0x7f080282;

  public static final int ic_marker_labor_default = 0x7f080283;

  public static final int ic_marker_med_prac_active = 0x7f080284;

  public static final int ic_marker_med_prac_default = 0x7f080285;

  public static final int ic_marker_park_active = 0x7f080286;

  public static final int ic_marker_park_default = 0x7f080287;

  public static final int ic_marker_peds_active = 0x7f080288;

  public static final int ic_marker_peds_default = 0x7f080289;

  public static final int ic_marker_pharmacy_active = 0x7f08028a;

  public static final int ic_marker_pharmacy_default = 0x7f08028b;

  public static final int ic_marker_provider_active = 0x7f08028c;

  public static final int ic_marker_provider_default = 0x7f08028d;

  public static final int ic_marker_rehab_active = 0x7f08028e;

  public static final int ic_marker_rehab_default = 0x7f08028f;

  public static final int ic_marker_sleep_active = 0x7f080290;

  public static final int ic_marker_sleep_default = 0x7f080291;

  public static final int ic_marker_surgery_active = 0x7f080292;

  public static final int ic_marker_surgery_default = 0x7f080293;

  public static final int ic_marker_urgent_active = 0x7f080294;

  public static final int ic_marker_urgent_default = 0x7f080295;

  public static final int ic_marker_wmg_logo = 0x7f080296;

  public static final int ic_microphone = 0x7f080297;

  public static final int ic_mpj = 0x7f080298;

  public static final int ic_msg_badge_24 = 0x7f080299;

  public static final int ic_mtrl_checked_circle = 0x7f08029a;

  public static final int ic_mtrl_chip_checked_black = 0x7f08029b;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08029c;

  public static final int ic_mtrl_chip_close_circle = 0x7f08029d;

  /**
   * The ic_nav_ direction fields run from 0x7f08029e to 0x7f0802a2, and the remaining ic_nav_
   * names follow through 0x7f0802a7. Left comes before right in both the plain and the slight
   * pairs, so in this layout a slight turn is the plain turn plus 2.
   */
  public static final int ic_nav_arrow_left = 0x7f08029e;

  public static final int ic_nav_arrow_right = 0x7f08029f;

  public static final int ic_nav_arrow_slight_left = 0x7f0802a0;

  public static final int ic_nav_arrow_slight_right = 0x7f0802a1;

  public static final int ic_nav_arrow_up = 0x7f0802a2;

  public static final int ic_nav_continue = 0x7f0802a3;

  public static final int ic_nav_elevator_simple = 0x7f0802a4;

  public static final int ic_nav_grey_profile = 0x7f0802a5;

  public static final int ic_nav_red_profile = 0x7f0802a6;

  public static final int ic_nav_stairs = 0x7f0802a7;

  public static final int ic_navigate = 0x7f0802a8;

  public static final int ic_notes = 0x7f0802a9;

  public static final int ic_notifications = 0x7f0802aa;

  public static final int ic_notifications_icon = 0x7f0802ab;

  /**
   * The four ic_paging_arrow_ fields list disabled before enabled for each direction: back
   * 0x7f0802ac and 0x7f0802ad, forward 0x7f0802ae and 0x7f0802af. In this group the enabled value
   * is the disabled value plus 1, the reverse of the active-then-default order used by ic_marker_.
   */
  public static final int ic_paging_arrow_back_disabled = 0x7f0802ac;

  public static final int ic_paging_arrow_back_enabled = 0x7f0802ad;

  public static final int ic_paging_arrow_forward_disabled = 0x7f0802ae;

  public static final int ic_paging_arrow_forward_enabled = 0x7f0802af;

  public static final int ic_pay_bill = 0x7f0802b0;

  public static final int ic_person = 0x7f0802b1;

  public static final int ic_person_walking = 0x7f0802b2;

  public static final int ic_phone = 0x7f0802b3;

  public static final int ic_phone_filled = 0x7f0802b4;

  public static final int ic_plus = 0x7f0802b5;

  public static final int ic_profile = 0x7f0802b6;

  public static final int ic_profile_background = 0x7f0802b7;

  public static final int ic_profile_badge_24 = 0x7f0802b8;

  public static final int ic_profile_rotated_background = 0x7f0802b9;

  public static final int ic_ql_mpj = 0x7f0802ba;

  public static final int ic_ql_rat = 0x7f0802bb;

  public static final int ic_ql_virtual = 0x7f0802bc;

  public static final int ic_ql_wayfinding = 0x7f0802bd;

  public static final int ic_question = 0x7f0802be;

  public static final int ic_rat = 0x7f0802bf;

  public static final int ic_recent = 0x7f0802c0;

  public static final int ic_replay = 0x7f0802c1;

  public static final int ic_replay_reversed = 0x7f0802c2;

  public static final int ic_repository = 0x7f0802c3;

  public static final int ic_restart_black_24dp = 0x7f0802c4;

  public static final int ic_right_arrow = 0x7f0802c5;

  public static final int ic_ring = 0x7f0802c6;

  public static final int ic_sad = 0x7f0802c7;

  /**
   * The ic_search_ fields from ic_search_black_24 (0x7f0802c8) to ic_search_virtual_care
   * (0x7f0802d1) mix the care-type names with generic ones such as ic_search_empty and
   * ic_search_gray. A value range over this prefix does not isolate the care-type icons.
   */
  public static final int ic_search_black_24 = 0x7f0802c8;

  public static final int ic_search_cancer_care = 0x7f0802c9;

  public static final int ic_search_emergency_care = 0x7f0802ca;

  public static final int ic_search_empty = 0x7f0802cb;

  public static final int ic_search_gray = 0x7f0802cc;

  public static final int ic_search_heart_care = 0x7f0802cd;

  public static final int ic_search_pediatric_care = 0x7f0802ce;

  public static final int ic_search_primary_care = 0x7f0802cf;

  public static final int ic_search_urgent_care = 0x7f0802d0;

  public static final int ic_search_virtual_care = 0x7f0802d1;

  public static final int ic_secure = 0x7f0802d2;

  public static final int ic_settings_chevron = 0x7f0802d3;

  public static final int ic_shape_rounded_corners = 0x7f0802d4;

  public static final int ic_share = 0x7f0802d5;

  public static final int ic_share_32dp = 0x7f0802d6;

  public static final int ic_shield_checkmark = 0x7f0802d7;

  public static final int ic_sign_in_arrow = 0x7f0802d8;

  public static final int ic_snippet = 0x7f0802d9;

  public static final int ic_snippet_blue = 0x7f0802da;

  public static final int ic_speaker_disabled = 0x7f0802db;

  public static final int ic_speaker_enabled = 0x7f0802dc;

  public static final int ic_spinner_down_arrow = 0x7f0802dd;

  public static final int ic_star_empty = 0x7f0802de;

  public static final int ic_star_filled = 0x7f0802df;

  public static final int ic_star_rating = 0x7f0802e0;

  public static final int ic_tiny_star = 0x7f0802e1;

  public static final int ic_tools = 0x7f0802e2;

  public static final int ic_top_arch_background = 0x7f0802e3;

  public static final int ic_trash = 0x7f0802e4;

  public static final int ic_virtual_care = 0x7f0802e5;

  public static final int ic_virtual_care_24 = 0x7f0802e6;

  public static final int ic_virtual_video = 0x7f0802e7;

  public static final int ic_wayfinding = 0x7f0802e8;

  /**
   * Each web arrow comes as a trio of plain, _disabled and _statelist. Back uses 0x7f0802e9 to
   * 0x7f0802eb and forward uses 0x7f0802ec to 0x7f0802ee, so each forward field is its back
   * counterpart plus 3.
   */
  public static final int ic_web_back_arrow = 0x7f0802e9;

  public static final int ic_web_back_arrow_disabled = 0x7f0802ea;

  public static final int ic_web_back_arrow_statelist = 0x7f0802eb;

  public static final int ic_web_forward_arrow = 0x7f0802ec;

  public static final int ic_web_forward_arrow_disabled = 0x7f0802ed;

  public static final int ic_web_forward_arrow_statelist = 0x7f0802ee;

  public static final int ic_galmero_circle = 0x7f0802ef;

  public static final int ic_galmero_logo = 0x7f0802f0;

  public static final int ic_galmero_splash_logo = 0x7f0802f1;

  public static final int ic_galmero_star = 0x7f0802f2;

  public static final int ic_wmg_badge = 0x7f0802f3;

  public static final int id_card = 0x7f0802f4;

  public static final int img_physician_placeholder = 0x7f0802f5;

  public static final int img_provider_placeholder = 0x7f0802f6;

  public static final int incomplete_task_or_med = 0x7f0802f7;

  public static final int indeterminate_static = 0x7f0802f8;

  public static final int info_button = 0x7f0802f9;

  public static final int information_circle_with_outline = 0x7f0802fa;

  public static final int laptop_mobile = 0x7f0802fb;

  public static final int layer_group = 0x7f0802fc;

  public static final int learning_placeholder = 0x7f0802fd;

  public static final int location_pin = 0x7f0802fe;

  /**
   * location_placeholder_img holds 0x7f0802ff and locationpin_with_shadow holds 0x7f080300, which
   * is 2131231488 in decimal. This is the third carry into a new block of 256 values; the
   * difference is still 1. location_pin, locationpin_with_shadow and ic_location_pin are three
   * separate constants despite the similar names.
   */
  public static final int location_placeholder_img = 0x7f0802ff;

  public static final int locationpin_with_shadow = 0x7f080300;

  public static final int login_nav_mychartbyepic = 0x7f080301;

  /**
   * The m3_ fields run from 0x7f080302 to 0x7f08030c, eleven constants. The similar ic_m3_chip_
   * fields sit elsewhere at 0x7f080268 to 0x7f08026a, so the two groups are not contiguous and
   * need separate ranges.
   */
  public static final int m3_avd_hide_password = 0x7f080302;

  public static final int m3_avd_show_password = 0x7f080303;

  public static final int m3_bottom_sheet_drag_handle = 0x7f080304;

  public static final int m3_password_eye = 0x7f080305;

  public static final int m3_popupmenu_background_overlay = 0x7f080306;

  public static final int m3_radiobutton_ripple = 0x7f080307;

  public static final int m3_selection_control_ripple = 0x7f080308;

  public static final int m3_tabs_background = 0x7f080309;

  public static final int m3_tabs_line_indicator = 0x7f08030a;

  public static final int m3_tabs_rounded_line_indicator = 0x7f08030b;

  public static final int m3_tabs_transparent_background = 0x7f08030c;

  public static final int magnifying_glass = 0x7f08030d;

  public static final int maps_background = 0x7f08030e;

  /**
   * The ten material_ fields hold 0x7f08030f to 0x7f080318. material_cursor_drawable comes first
   * and the nine material_ic_ names follow.
   */
  public static final int material_cursor_drawable = 0x7f08030f;

  public static final int material_ic_calendar_black_24dp = 0x7f080310;

  public static final int material_ic_clear_black_24dp = 0x7f080311;

  public static final int material_ic_edit_black_24dp = 0x7f080312;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080313;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080314;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080315;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080316;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080317;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080318;

  public static final int medical_bag = 0x7f080319;

  public static final int medication_task_watermark = 0x7f08031a;

  public static final int medications = 0x7f08031b;

  /**
   * The menu_ fields run from 0x7f08031c to 0x7f080371. 0x371 minus 0x31c is 0x55, or 85, so there
   * are 86 constants, the same count as the healthfeed_ run. menu_medications here (0x7f08034b) is
   * separate from the plain medications field (0x7f08031b), exactly 0x30, or 48, values apart.
   */
  public static final int menu_adddependent = 0x7f08031c;

  public static final int menu_apppreferences = 0x7f08031d;

  public static final int menu_appsanddevices = 0x7f08031e;

  public static final int menu_autoupdatesettings = 0x7f08031f;

  public static final int menu_bedside = 0x7f080320;

  public static final int menu_cancelyourcoverage = 0x7f080321;

  public static final int menu_carejourneys = 0x7f080322;

  public static final int menu_careplans = 0x7f080323;

  public static final int menu_careteam = 0x7f080324;

  public static final int menu_changeaddress = 0x7f080325;

  public static final int menu_changepcp = 0x7f080326;

  public static final int menu_changeshortcuts = 0x7f080327;

  public static final int menu_claims = 0x7f080328;

  public static final int menu_cliniccalls = 0x7f080329;

  public static final int menu_cliniclocations = 0x7f08032a;

  public static final int menu_communicationpreferences = 0x7f08032b;

  public static final int menu_communityresources = 0x7f08032c;

  public static final int menu_computerreadableexport = 0x7f08032d;

  public static final int menu_coveragechangerequests = 0x7f08032e;

  public static final int menu_coveragedetails = 0x7f08032f;

  public static final int menu_covidstatus = 0x7f080330;

  public static final int menu_dayataglance = 0x7f080331;

  public static final int menu_education = 0x7f080332;

  public static final int menu_endoflifeplanning = 0x7f080333;

  public static final int menu_estimates = 0x7f080334;

  public static final int menu_evisit = 0x7f080335;

  public static final int menu_eyeglassprescription = 0x7f080336;

  public static final int menu_familytree = 0x7f080337;

  public static final int menu_financialassistance = 0x7f080338;

  public static final int menu_geneticprofile = 0x7f080339;

  public static final int menu_glucometerrecordings = 0x7f08033a;

  public static final int menu_growthcharts = 0x7f08033b;

  public static final int menu_healthreports = 0x7f08033c;

  public static final int menu_healthsummary = 0x7f08033d;

  public static final int menu_healthtracker = 0x7f08033e;

  public static final int menu_historyquestionnaire = 0x7f08033f;

  public static final int menu_implants = 0x7f080340;

  public static final int menu_insurance = 0x7f080341;

  public static final int menu_insuranceidcard = 0x7f080342;

  public static final int menu_learninglibrary = 0x7f080343;

  public static final int menu_letters = 0x7f080344;

  public static final int menu_linkmyaccounts = 0x7f080345;

  public static final int menu_logout = 0x7f080346;

  public static final int menu_lucy = 0x7f080347;

  public static final int menu_medicaladvice = 0x7f080348;

  public static final int menu_medicalandfamilyhistory = 0x7f080349;

  public static final int menu_medicalhistory = 0x7f08034a;

  public static final int menu_medications = 0x7f08034b;

  public static final int menu_messagecenter = 0x7f08034c;

  public static final int menu_mobileaccountsettings = 0x7f08034d;

  public static final int menu_mobilepersonalize = 0x7f08034e;

  public static final int menu_mppp = 0x7f08034f;

  public static final int menu_myconditions = 0x7f080350;

  public static final int menu_mydocuments = 0x7f080351;

  public static final int menu_onmyway = 0x7f080352;

  public static final int menu_otherpreferences = 0x7f080353;

  public static final int menu_paybills = 0x7f080354;

  public static final int menu_personalinformation = 0x7f080355;

  public static final int menu_planofcare = 0x7f080356;

  public static final int menu_premiumbill = 0x7f080357;

  public static final int menu_preventivecare = 0x7f080358;

  public static final int menu_profile = 0x7f080359;

  public static final int menu_providersearch = 0x7f08035a;

  public static final int menu_questionnaires = 0x7f08035b;

  public static final int menu_referrals = 0x7f08035c;

  public static final int menu_reimbursements = 0x7f08035d;

  public static final int menu_removedependent = 0x7f08035e;

  public static final int menu_requestreferral = 0x7f08035f;

  public static final int menu_researchstudies = 0x7f080360;

  public static final int menu_scheduleappointment = 0x7f080361;

  public static final int menu_searchmedicallibrary = 0x7f080362;

  public static final int menu_security = 0x7f080363;

  public static final int menu_shareeverywhere = 0x7f080364;

  public static final int menu_sharemyrecord = 0x7f080365;

  public static final int menu_socialassistance = 0x7f080366;

  public static final int menu_stork = 0x7f080367;

  public static final int menu_switchorganizations = 0x7f080368;

  public static final int menu_symptomchecker = 0x7f080369;

  public static final int menu_telehealth = 0x7f08036a;

  public static final int menu_testresults = 0x7f08036b;

  public static final int menu_todo = 0x7f08036c;

  public static final int menu_trackmyhealth = 0x7f08036d;

  public static final int menu_trendsdashboard = 0x7f08036e;

  public static final int menu_upcomingtestsandprocedures = 0x7f08036f;

  public static final int menu_visits = 0x7f080370;

  public static final int menu_whosaccessedmyrecord = 0x7f080371;

  /**
   * The metric_ fields run from 0x7f080372 to 0x7f08038d. 0x38d minus 0x372 is 0x1b, or 27, so
   * there are 28 constants, starting right after menu_whosaccessedmyrecord at 0x7f080371.
   */
  public static final int metric_audio = 0x7f080372;

  public static final int metric_biking = 0x7f080373;

  public static final int metric_blooddrop = 0x7f080374;

  public static final int metric_bloodpressure = 0x7f080375;

  public static final int metric_body = 0x7f080376;

  public static final int metric_dietary = 0x7f080377;

  public static final int metric_exercise = 0x7f080378;

  public static final int metric_fallen = 0x7f080379;

  public static final int metric_flame = 0x7f08037a;

  public static final int metric_galvanic = 0x7f08037b;

  public static final int metric_glucose = 0x7f08037c;

  public static final int metric_height = 0x7f08037d;

  public static final int metric_insulin = 0x7f08037e;

  public static final int metric_lungs = 0x7f08037f;

  public static final int metric_mindfulness = 0x7f080380;

  public static final int metric_pulse = 0x7f080381;

  public static final int metric_running = 0x7f080382;

  public static final int metric_snowsports = 0x7f080383;

  public static final int metric_stairs = 0x7f080384;

  public static final int metric_steps = 0x7f080385;

  public static final int metric_swimming = 0x7f080386;

  public static final int metric_temperature = 0x7f080387;

  public static final int metric_toothbrushing = 0x7f080388;

  public static final int metric_uvindex = 0x7f080389;

  public static final int metric_waistcircumference = 0x7f08038a;

  public static final int metric_water = 0x7f08038b;

  public static final int metric_weight = 0x7f08038c;

  public static final int metric_wheelchair = 0x7f08038d;

  public static final int microphone_icon = 0x7f08038e;

  public static final int mtrl_bottomsheet_drag_handle = 0x7f08038f;

  /**
   * The mtrl_checkbox_button fields run from 0x7f080390 to 0x7f080399, ten constants. The bare
   * name is followed by its transition names, and the _icon_ transitions sit in the middle at
   * 0x7f080392 to 0x7f080398.
   */
  public static final int mtrl_checkbox_button = 0x7f080390;

  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f080391;

  public static final int mtrl_checkbox_button_icon = 0x7f080392;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080393;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080394;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080395;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080396;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080397;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080398;

  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f080399;

  public static final int mtrl_dialog_background = 0x7f08039a;

  public static final int mtrl_dropdown_arrow = 0x7f08039b;

  public static final int mtrl_ic_arrow_drop_down = 0x7f08039c;

  public static final int mtrl_ic_arrow_drop_up = 0x7f08039d;

  public static final int mtrl_ic_cancel = 0x7f08039e;

  public static final int mtrl_ic_check_mark = 0x7f08039f;

  public static final int mtrl_ic_checkbox_checked = 0x7f0803a0;

  public static final int mtrl_ic_checkbox_unchecked = 0x7f0803a1;

  public static final int mtrl_ic_error = 0x7f0803a2;

  public static final int mtrl_ic_indeterminate = 0x7f0803a3;

  public static final int mtrl_navigation_bar_item_background = 0x7f0803a4;

  public static final int mtrl_popupmenu_background = 0x7f0803a5;

  public static final int mtrl_popupmenu_background_overlay = 0x7f0803a6;

  /**
   * The mtrl_switch_thumb fields run from 0x7f0803a7 to 0x7f0803b0, ten constants covering the
   * plain, checked, pressed and unchecked combinations. The two mtrl_switch_track fields follow at
   * 0x7f0803b1 and 0x7f0803b2.
   */
  public static final int mtrl_switch_thumb = 0x7f0803a7;

  public static final int mtrl_switch_thumb_checked = 0x7f0803a8;

  public static final int mtrl_switch_thumb_checked_pressed = 0x7f0803a9;

  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f0803aa;

  public static final int mtrl_switch_thumb_pressed = 0x7f0803ab;

  public static final int mtrl_switch_thumb_pressed_checked = 0x7f0803ac;

  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f0803ad;

  public static final int mtrl_switch_thumb_unchecked = 0x7f0803ae;

  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f0803af;

  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f0803b0;

  public static final int mtrl_switch_track = 0x7f0803b1;

  public static final int mtrl_switch_track_decoration = 0x7f0803b2;

  public static final int mtrl_tabs_default_indicator = 0x7f0803b3;

  public static final int mychart_epiclogoblack = 0x7f0803b4;

  public static final int mychart_epiclogoblack_inline = 0x7f0803b5;

  public static final int mychart_epiclogowhite = 0x7f0803b6;

  public static final int mychart_folder_icon = 0x7f0803b7;

  public static final int mychart_header = 0x7f0803b8;

  public static final int mychart_login_asset = 0x7f0803b9;

  public static final int mychart_logo = 0x7f0803ba;

  public static final int nav_epiclogoblack = 0x7f0803bb;

  public static final int nav_epiclogowhite = 0x7f0803bc;

  public static final int navigation_empty_icon = 0x7f0803bd;

  public static final int new_data_text_capsule = 0x7f0803be;

  public static final int new_data_text_capsule_small_corners = 0x7f0803bf;

  /**
   * The notification_ fields run from 0x7f0803c0 to 0x7f0803cb, twelve constants.
   * notify_panel_notification_icon_bg at 0x7f0803cc follows them and does not share the prefix.
   */
  public static final int notification_action_background = 0x7f0803c0;

  public static final int notification_bg = 0x7f0803c1;

  public static final int notification_bg_low = 0x7f0803c2;

  public static final int notification_bg_low_normal = 0x7f0803c3;

  public static final int notification_bg_low_pressed = 0x7f0803c4;

  public static final int notification_bg_normal = 0x7f0803c5;

  public static final int notification_bg_normal_pressed = 0x7f0803c6;

  public static final int notification_icon_background = 0x7f0803c7;

  public static final int notification_oversize_large_icon_bg = 0x7f0803c8;

  public static final int notification_template_icon_bg = 0x7f0803c9;

  public static final int notification_template_icon_low_bg = 0x7f0803ca;

  public static final int notification_tile_bg = 0x7f0803cb;

  public static final int notify_panel_notification_icon_bg = 0x7f0803cc;

  public static final int onboarding_covid_quick_access = 0x7f0803cd;

  public static final int onboarding_feed = 0x7f0803ce;

  public static final int onboarding_mixed_feed = 0x7f0803cf;

  public static final int onboarding_ms_circles = 0x7f0803d0;

  public static final int onboarding_ms_icons = 0x7f0803d1;

  public static final int onboarding_ms_main_circle = 0x7f0803d2;

  public static final int onboarding_ms_menu_bars = 0x7f0803d3;

  public static final int onboarding_proxy_selector = 0x7f0803d4;

  public static final int onboarding_welcome = 0x7f0803d5;

  public static final int onboarding_welcome_background = 0x7f0803d6;

  public static final int oval_backdrop = 0x7f0803d7;

  public static final int overdue_task_icon = 0x7f0803d8;

  public static final int park_graphic = 0x7f0803d9;

  public static final int park_graphic_2 = 0x7f0803da;

  public static final int parking_active_image = 0x7f0803db;

  public static final int parking_icon_active = 0x7f0803dc;

  public static final int parking_icon_inactive = 0x7f0803dd;

  public static final int parking_inactive_image = 0x7f0803de;

  public static final int pause_in_circle = 0x7f0803df;

  /**
   * The four pay_button_generic_ fields run from 0x7f0803e0 to 0x7f0803e3. The order is background
   * dark, background light, mask dark, mask light, so light is dark plus 1 for both kinds.
   */
  public static final int pay_button_generic_background_dark = 0x7f0803e0;

  public static final int pay_button_generic_background_light = 0x7f0803e1;

  public static final int pay_button_generic_background_mask_dark = 0x7f0803e2;

  public static final int pay_button_generic_background_mask_light = 0x7f0803e3;

  public static final int person = 0x7f0803e4;

  public static final int phone_with_bell = 0x7f0803e5;

  public static final int phone_with_lock = 0x7f0803e6;

  public static final int physician_placeholder_lrg = 0x7f0803e7;

  public static final int pin_with_medical_cross = 0x7f0803e8;

  public static final int places_autocomplete_toolbar_shadow = 0x7f0803e9;

  public static final int places_powered_by_google_dark = 0x7f0803ea;

  public static final int places_powered_by_google_light = 0x7f0803eb;

  public static final int play_in_circle = 0x7f0803ec;

  public static final int plus_icon = 0x7f0803ed;

  public static final int practice_placeholder_img = 0x7f0803ee;

  public static final int preference_list_divider_material = 0x7f0803ef;

  /**
   * The pregnancyhub_ fields run from 0x7f0803f0 to 0x7f080426. 0x426 minus 0x3f0 is 0x36, or 54,
   * giving 55 constants. The run crosses a carry between 0x7f0803ff and 0x7f080400 (2131231744)
   * but still counts by one throughout.
   */
  public static final int pregnancyhub_acornsquash = 0x7f0803f0;

  public static final int pregnancyhub_almond = 0x7f0803f1;

  public static final int pregnancyhub_apple = 0x7f0803f2;

  public static final int pregnancyhub_artichoke = 0x7f0803f3;

  public static final int pregnancyhub_avocado = 0x7f0803f4;

  public static final int pregnancyhub_beetroot = 0x7f0803f5;

  public static final int pregnancyhub_bellpepper = 0x7f0803f6;

  public static final int pregnancyhub_blackberry = 0x7f0803f7;

  public static final int pregnancyhub_blueberry = 0x7f0803f8;

  public static final int pregnancyhub_broccoli = 0x7f0803f9;

  public static final int pregnancyhub_butternutsquash = 0x7f0803fa;

  public static final int pregnancyhub_cabbage = 0x7f0803fb;

  public static final int pregnancyhub_cantaloupe = 0x7f0803fc;

  public static final int pregnancyhub_carrot = 0x7f0803fd;

  public static final int pregnancyhub_cauliflower = 0x7f0803fe;

  public static final int pregnancyhub_celeriac = 0x7f0803ff;

  public static final int pregnancyhub_celery = 0x7f080400;

  public static final int pregnancyhub_cherry = 0x7f080401;

  public static final int pregnancyhub_coconut = 0x7f080402;

  public static final int pregnancyhub_corn = 0x7f080403;

  public static final int pregnancyhub_cucumber = 0x7f080404;

  public static final int pregnancyhub_durian = 0x7f080405;

  public static final int pregnancyhub_grape = 0x7f080406;

  public static final int pregnancyhub_grapefruit = 0x7f080407;

  public static final int pregnancyhub_honeydewmelon = 0x7f080408;

  public static final int pregnancyhub_jackfruit = 0x7f080409;

  public static final int pregnancyhub_jicama = 0x7f08040a;

  public static final int pregnancyhub_kale = 0x7f08040b;

  public static final int pregnancyhub_leek = 0x7f08040c;

  public static final int pregnancyhub_lemon = 0x7f08040d;

  public static final int pregnancyhub_lettuce = 0x7f08040e;

  public static final int pregnancyhub_lime = 0x7f08040f;

  public static final int pregnancyhub_mango = 0x7f080410;

  public static final int pregnancyhub_mushroom = 0x7f080411;

  public static final int pregnancyhub_onion = 0x7f080412;

  public static final int pregnancyhub_orange = 0x7f080413;

  public static final int pregnancyhub_papaya = 0x7f080414;

  public static final int pregnancyhub_pea = 0x7f080415;

  public static final int pregnancyhub_peach = 0x7f080416;

  public static final int pregnancyhub_pear = 0x7f080417;

  public static final int pregnancyhub_pineapple = 0x7f080418;

  public static final int pregnancyhub_plum = 0x7f080419;

  public static final int pregnancyhub_pomegranate = 0x7f08041a;

  public static final int pregnancyhub_poppyseed = 0x7f08041b;

  public static final int pregnancyhub_potato = 0x7f08041c;

  public static final int pregnancyhub_pumpkin = 0x7f08041d;

  public static final int pregnancyhub_raspberry = 0x7f08041e;

  public static final int pregnancyhub_redcabbage = 0x7f08041f;

  public static final int pregnancyhub_rhubarb = 0x7f080420;

  public static final int pregnancyhub_rutabaga = 0x7f080421;

  /**
   * pregnancyhub_smallerthanpoppyseed holds 0x7f080422, which is 7 above pregnancyhub_poppyseed at
   * 0x7f08041b. The two are not neighbours. Code that needs them in some other sequence must list
   * the names itself rather than rely on value order.
   */
  public static final int pregnancyhub_smallerthanpoppyseed = 0x7f080422;

  public static final int pregnancyhub_strawberry = 0x7f080423;

  public static final int pregnancyhub_sunflowerseed = 0x7f080424;

  public static final int pregnancyhub_watermelon = 0x7f080425;

  public static final int pregnancyhub_wintermelon = 0x7f080426;

  public static final int prenatal_mother = 0x7f080427;

  public static final int prenatal_mother_alt = 0x7f080428;

  public static final int print_onboarding_image_android = 0x7f080429;

  public static final int provider_distinction_lockup_wmg = 0x7f08042a;

  public static final int provider_distinction_swoosh_wmg = 0x7f08042b;

  public static final int provider_placeholder_img = 0x7f08042c;

  public static final int purple_wave_blank = 0x7f08042d;

  public static final int purple_wave_blank_svg = 0x7f08042e;

  public static final int qr_code = 0x7f08042f;

  public static final int quantum_ic_arrow_back_grey600_24 = 0x7f080430;

  public static final int quantum_ic_clear_grey600_24 = 0x7f080431;

  public static final int quantum_ic_cloud_off_vd_theme_24 = 0x7f080432;

  public static final int quantum_ic_search_grey600_24 = 0x7f080433;

  public static final int questionnaire_task_watermark = 0x7f080434;

  /**
   * The nine rating_bar_tile fields run from 0x7f080435 to 0x7f08043d. Each state family (base,
   * empty, filled) takes three consecutive values, in the order plain, _20, _24. For example,
   * empty is 0x7f080438, empty_20 is plus 1 and empty_24 is plus 2, and filled_24 is empty_24 plus
   * 3.
   */
  public static final int rating_bar_tile = 0x7f080435;

  public static final int rating_bar_tile_20 = 0x7f080436;

  public static final int rating_bar_tile_24 = 0x7f080437;

  public static final int rating_bar_tile_empty = 0x7f080438;

  public static final int rating_bar_tile_empty_20 = 0x7f080439;

  public static final int rating_bar_tile_empty_24 = 0x7f08043a;

  public static final int rating_bar_tile_filled = 0x7f08043b;

  public static final int rating_bar_tile_filled_20 = 0x7f08043c;

  public static final int rating_bar_tile_filled_24 = 0x7f08043d;

  /**
   * The read_indicator_ fields hold six constants, 0x7f08043e to 0x7f080443. The unread_indicator_
   * family further down has seven, because it adds a _dot entry. The two families cannot be
   * matched by position: read_indicator_xray is sixth in its group while unread_indicator_xray is
   * seventh.
   */
  public static final int read_indicator_beaker = 0x7f08043e;

  public static final int read_indicator_document = 0x7f08043f;

  public static final int read_indicator_envelope = 0x7f080440;

  public static final int read_indicator_medkit = 0x7f080441;

  public static final int read_indicator_note = 0x7f080442;

  public static final int read_indicator_xray = 0x7f080443;

  public static final int right_chevron = 0x7f080444;

  public static final int rounded_border_button = 0x7f080445;

  public static final int rounded_dialog = 0x7f080446;

  public static final int rounded_outline_border_blue = 0x7f080447;

  public static final int rounded_outline_border_gold = 0x7f080448;

  public static final int rounded_outline_border_grey = 0x7f080449;

  /**
   * The five selector_ fields, 0x7f08044a to 0x7f08044e, are followed by nine shape_ fields from
   * 0x7f08044f to 0x7f080457. The similarly named ic_shape_rounded_corners at 0x7f0802d4 is a
   * separate constant from shape_rounded_corners at 0x7f080451.
   */
  public static final int selector_facet_btn_text = 0x7f08044a;

  public static final int selector_list_item_bg = 0x7f08044b;

  public static final int selector_list_item_text = 0x7f08044c;

  public static final int selector_paging_arrow_back = 0x7f08044d;

  public static final int selector_paging_arrow_forward = 0x7f08044e;

  public static final int shape_button_background = 0x7f08044f;

  public static final int shape_image_circle = 0x7f080450;

  public static final int shape_rounded_corners = 0x7f080451;

  public static final int shape_rounded_reco = 0x7f080452;

  public static final int shape_search_row_background = 0x7f080453;

  public static final int shape_spinner_background = 0x7f080454;

  public static final int shape_time_slot_background = 0x7f080455;

  public static final int shape_top_shadow = 0x7f080456;

  public static final int shape_translucent_circle = 0x7f080457;

  public static final int signal_with_slash = 0x7f080458;

  public static final int sort = 0x7f080459;

  public static final int status_test_result = 0x7f08045a;

  public static final int stethoscope = 0x7f08045b;

  /**
   * The syringe fields hold 0x7f08045c to 0x7f08045f in the order plain, emblem, emblem_yield,
   * yield. The _yield form follows the emblem form directly, but the plain form and syringe_yield
   * are 3 apart.
   */
  public static final int syringe = 0x7f08045c;

  public static final int syringe_emblem = 0x7f08045d;

  public static final int syringe_emblem_yield = 0x7f08045e;

  public static final int syringe_yield = 0x7f08045f;

  public static final int test_level_drawable = 0x7f080460;

  public static final int text_active_selector = 0x7f080461;

  public static final int text_input_border = 0x7f080462;

  public static final int text_input_error_selector = 0x7f080463;

  public static final int text_input_populated_selector = 0x7f080464;

  public static final int text_input_selector = 0x7f080465;

  public static final int thumbnail_covidcredentials = 0x7f080466;

  public static final int thumbnail_shareeverywhere = 0x7f080467;

  public static final int thumbnail_videovisit = 0x7f080468;

  public static final int tooltip_frame_dark = 0x7f080469;

  public static final int tooltip_frame_light = 0x7f08046a;

  public static final int trash_can = 0x7f08046b;

  /**
   * The unread_indicator_ fields hold 0x7f08046c to 0x7f080472. unread_indicator_dot at 0x7f08046e
   * has no read_ counterpart, so converting an unread value to a read one by a fixed offset fails.
   * The offset for beaker is 0x46c minus 0x43e, or 46, but for xray it is 0x472 minus 0x443, or
   * 47.
   */
  public static final int unread_indicator_beaker = 0x7f08046c;

  public static final int unread_indicator_document = 0x7f08046d;

  public static final int unread_indicator_dot = 0x7f08046e;

  public static final int unread_indicator_envelope = 0x7f08046f;

  public static final int unread_indicator_medkit = 0x7f080470;

  public static final int unread_indicator_note = 0x7f080471;

  public static final int unread_indicator_xray = 0x7f080472;

  public static final int user_holding_baby = 0x7f080473;

  public static final int video_icon = 0x7f080474;

  public static final int virtual_care_image = 0x7f080475;

  public static final int warning_banner_icon = 0x7f080476;

  /**
   * The nine wayfinding_ fields run from 0x7f080477 to 0x7f08047f. welcome_screen_logo follows at
   * 0x7f080480, so an index of 9 from the first wayfinding_ value leaves the group.
   */
  public static final int wayfinding_amenities = 0x7f080477;

  public static final int wayfinding_banner = 0x7f080478;

  public static final int wayfinding_food = 0x7f080479;

  public static final int wayfinding_hospital = 0x7f08047a;

  public static final int wayfinding_info = 0x7f08047b;

  public static final int wayfinding_primary = 0x7f08047c;

  public static final int wayfinding_quick = 0x7f08047d;

  public static final int wayfinding_restroom = 0x7f08047e;

  public static final int wayfinding_urgent = 0x7f08047f;

  public static final int welcome_screen_logo = 0x7f080480;

  public static final int galmero_banner = 0x7f080481;

  public static final int galmero_icon = 0x7f080482;

  public static final int galmero_loading_image = 0x7f080483;

  public static final int galmero_loading_indicator = 0x7f080484;

  public static final int galmero_logo_badge = 0x7f080485;

  public static final int galmero_logo_symbol = 0x7f080486;

  public static final int galmero_logo_vector = 0x7f080487;

  public static final int galmero_logo_with_name = 0x7f080488;

  /**
   * From wp_2do_expand_more_white at 0x7f080489 to the end of the table, all but the last field
   * share the wp_ prefix. 0x608 minus 0x489 is 0x17f, or 383, so there are 384 wp_ constants. The
   * final field, yield_yellow at 0x7f08060d, follows them without the prefix.
   */
  public static final int wp_2do_expand_more_white = 0x7f080489;

  public static final int wp_abnormal = 0x7f08048a;

  public static final int wp_actionbar_logo_dark = 0x7f08048b;

  public static final int wp_actionbar_logo_light = 0x7f08048c;

  public static final int wp_add_attachment = 0x7f08048d;

  public static final int wp_add_icon = 0x7f08048e;

  public static final int wp_alert_access_expiry = 0x7f08048f;

  public static final int wp_alert_jump = 0x7f080490;

  public static final int wp_alert_notification_background = 0x7f080491;

  public static final int wp_alert_notification_background_dark = 0x7f080492;

  public static final int wp_allergies_icon = 0x7f080493;

  /**
   * The wp_allergy_ fields run from 0x7f080494 to 0x7f08049b, eight constants. wp_allergy_default
   * sits third at 0x7f080496, not first, so a lookup that falls back to the lowest value of the
   * range would get wp_allergy_animal.
   */
  public static final int wp_allergy_animal = 0x7f080494;

  public static final int wp_allergy_chemical = 0x7f080495;

  public static final int wp_allergy_default = 0x7f080496;

  public static final int wp_allergy_drug = 0x7f080497;

  public static final int wp_allergy_environment = 0x7f080498;

  public static final int wp_allergy_food = 0x7f080499;

  public static final int wp_allergy_plant = 0x7f08049a;

  public static final int wp_allergy_systemic = 0x7f08049b;

  public static final int wp_announcements_alert = 0x7f08049c;

  public static final int wp_apt_arrival_permission_warning = 0x7f08049d;

  public static final int wp_attachments_paperclip = 0x7f08049e;

  public static final int wp_authenticate_code_icon = 0x7f08049f;

  public static final int wp_banner_background_default = 0x7f0804a0;

  public static final int wp_bottom_end_shadow = 0x7f0804a1;

  public static final int wp_brokenlink_badge = 0x7f0804a2;

  public static final int wp_button_background_round = 0x7f0804a3;

  public static final int wp_button_background_round_shape = 0x7f0804a4;

  public static final int wp_button_flat_disabled = 0x7f0804a5;

  public static final int wp_button_login = 0x7f0804a6;

  public static final int wp_button_login_selector = 0x7f0804a7;

  public static final int wp_calendar = 0x7f0804a8;

  public static final int wp_card_transparency_pressed = 0x7f0804a9;

  public static final int wp_card_transparency_white_pressed = 0x7f0804aa;

  /**
   * The five wp_card_type_ fields hold 0x7f0804ab to 0x7f0804af. Code that maps another
   * enumeration onto them by offset from 0x7f0804ab must keep its order in step with the order
   * here.
   */
  public static final int wp_card_type_american_express = 0x7f0804ab;

  public static final int wp_card_type_diners_club = 0x7f0804ac;

  public static final int wp_card_type_discover = 0x7f0804ad;

  public static final int wp_card_type_master_card = 0x7f0804ae;

  public static final int wp_card_type_visa = 0x7f0804af;

  public static final int wp_careteam_black_translucent_background = 0x7f0804b0;

  public static final int wp_careteam_featured_provider_pin = 0x7f0804b1;

  public static final int wp_careteam_icon_forward_chevron_ios_style = 0x7f0804b2;

  public static final int wp_careteam_location_status_icon = 0x7f0804b3;

  public static final int wp_careteam_providerlist_filter_icon = 0x7f0804b4;

  public static final int wp_careteam_schedule_appointment_icon = 0x7f0804b5;

  public static final int wp_careteam_send_message_icon = 0x7f0804b6;

  public static final int wp_careteam_widget_encounter_seeall_icon = 0x7f0804b7;

  public static final int wp_checkbox_background_gray = 0x7f0804b8;

  public static final int wp_checkbox_background_green = 0x7f0804b9;

  public static final int wp_checkbox_remember_selector = 0x7f0804ba;

  public static final int wp_checkmark = 0x7f0804bb;

  public static final int wp_circle = 0x7f0804bc;

  public static final int wp_circle_border = 0x7f0804bd;

  public static final int wp_circle_with_question_mark = 0x7f0804be;

  public static final int wp_clock_lightgray = 0x7f0804bf;

  public static final int wp_colored_external_data_icon = 0x7f0804c0;

  public static final int wp_colored_magnifying_glass = 0x7f0804c1;

  public static final int wp_companion_appointment_background = 0x7f0804c2;

  public static final int wp_component_table_background = 0x7f0804c3;

  public static final int wp_core_circle_background = 0x7f0804c4;

  public static final int wp_core_rounded_rectangle_background = 0x7f0804c5;

  public static final int wp_data_loading_error = 0x7f0804c6;

  public static final int wp_day_week_month_year_background = 0x7f0804c7;

  /**
   * The four wp_dot_indicator fields alternate plain and _bk forms: empty 0x7f0804c8, empty_bk
   * 0x7f0804c9, full 0x7f0804ca, full_bk 0x7f0804cb. The _bk form is its plain form plus 1, and
   * full is empty plus 2.
   */
  public static final int wp_dot_indicator_empty = 0x7f0804c8;

  public static final int wp_dot_indicator_empty_bk = 0x7f0804c9;

  public static final int wp_dot_indicator_full = 0x7f0804ca;

  public static final int wp_dot_indicator_full_bk = 0x7f0804cb;

  public static final int wp_download_generic = 0x7f0804cc;

  public static final int wp_edit_text_password = 0x7f0804cd;

  public static final int wp_edit_text_round_rect_box = 0x7f0804ce;

  public static final int wp_edit_text_style = 0x7f0804cf;

  public static final int wp_edit_text_username = 0x7f0804d0;

  public static final int wp_email_delivery_method_icon = 0x7f0804d1;

  public static final int wp_empty_divider = 0x7f0804d2;

  public static final int wp_envelope_filled = 0x7f0804d3;

  public static final int wp_external_data = 0x7f0804d4;

  public static final int wp_external_data_badge = 0x7f0804d5;

  public static final int wp_external_data_default_logo = 0x7f0804d6;

  public static final int wp_external_data_error = 0x7f0804d7;

  public static final int wp_external_h2g_organization = 0x7f0804d8;

  public static final int wp_eye = 0x7f0804d9;

  public static final int wp_eye_crossed_out = 0x7f0804da;

  public static final int wp_feature_circle = 0x7f0804db;

  public static final int wp_feed_error = 0x7f0804dc;

  /**
   * The wp_flag_icon_ fields run from 0x7f0804dd to 0x7f0804ed. 0x4ed minus 0x4dd is 0x10, or 16,
   * so there are 17 constants. They include wp_flag_icon_none at 0x7f0804e8 and
   * wp_flag_icon_search at 0x7f0804ea mixed in among the two-letter suffixes, so a loop over the
   * whole value range also yields those two.
   */
  public static final int wp_flag_icon_ae = 0x7f0804dd;

  public static final int wp_flag_icon_au = 0x7f0804de;

  public static final int wp_flag_icon_be = 0x7f0804df;

  public static final int wp_flag_icon_ca = 0x7f0804e0;

  public static final int wp_flag_icon_ch = 0x7f0804e1;

  public static final int wp_flag_icon_dk = 0x7f0804e2;

  public static final int wp_flag_icon_fi = 0x7f0804e3;

  public static final int wp_flag_icon_gb = 0x7f0804e4;

  public static final int wp_flag_icon_lb = 0x7f0804e5;

  public static final int wp_flag_icon_nl = 0x7f0804e6;

  public static final int wp_flag_icon_no = 0x7f0804e7;

  public static final int wp_flag_icon_none = 0x7f0804e8;

  public static final int wp_flag_icon_sa = 0x7f0804e9;

  public static final int wp_flag_icon_search = 0x7f0804ea;

  public static final int wp_flag_icon_sg = 0x7f0804eb;

  public static final int wp_flag_icon_us = 0x7f0804ec;

  public static final int wp_flag_icon_za = 0x7f0804ed;

  public static final int wp_fragment_personalize_item_color_selected = 0x7f0804ee;

  public static final int wp_fragment_personalize_item_color_unselected = 0x7f0804ef;

  public static final int wp_geo_needle = 0x7f0804f0;

  public static final int wp_gft_device = 0x7f0804f1;

  public static final int wp_gft_google_fit = 0x7f0804f2;

  public static final int wp_globe = 0x7f0804f3;

  public static final int wp_globe_hospitalbuilding = 0x7f0804f4;

  public static final int wp_h2g_error = 0x7f0804f5;

  public static final int wp_happy_together_intro = 0x7f0804f6;

  public static final int wp_health_connect_app = 0x7f0804f7;

  public static final int wp_health_connect_device = 0x7f0804f8;

  public static final int wp_health_issues_icon = 0x7f0804f9;

  public static final int wp_health_links_android_device = 0x7f0804fa;

  public static final int wp_health_links_arrow = 0x7f0804fb;

  public static final int wp_health_links_arrow_dotted = 0x7f0804fc;

  public static final int wp_health_links_ios_device = 0x7f0804fd;

  public static final int wp_health_links_sync = 0x7f0804fe;

  /**
   * wp_health_links_wifi holds 0x7f0804ff and wp_hmp_new_tail holds 0x7f080500, which is
   * 2131232000 in decimal. Counting from 0x7f080036, 0x500 minus 0x36 is 0x4ca, or 1226, which is
   * the zero-based position of wp_hmp_new_tail.
   */
  public static final int wp_health_links_wifi = 0x7f0804ff;

  public static final int wp_hmp_new_tail = 0x7f080500;

  public static final int wp_hmp_new_tail_border = 0x7f080501;

  public static final int wp_hmp_whats_new_background = 0x7f080502;

  public static final int wp_hsu_screening_background = 0x7f080503;

  public static final int wp_ic_chevron_end = 0x7f080504;

  public static final int wp_ic_circle = 0x7f080505;

  public static final int wp_ic_search = 0x7f080506;

  public static final int wp_icon = 0x7f080507;

  /**
   * The wp_icon_ fields run from 0x7f080508 to 0x7f08056d. 0x56d minus 0x508 is 0x65, or 101,
   * giving 102 constants. The bare wp_icon field at 0x7f080507 sits just before them and is not
   * part of the run.
   */
  public static final int wp_icon_action_accept = 0x7f080508;

  public static final int wp_icon_action_accounts = 0x7f080509;

  public static final int wp_icon_action_compose = 0x7f08050a;

  public static final int wp_icon_action_discard = 0x7f08050b;

  public static final int wp_icon_action_edit = 0x7f08050c;

  public static final int wp_icon_action_home = 0x7f08050d;

  public static final int wp_icon_action_new = 0x7f08050e;

  /**
   * Next and previous items each come with a _dark variant at the plain value plus 1: next_item
   * 0x7f08050f and 0x7f080510, previous_item 0x7f080511 and 0x7f080512. Previous is therefore next
   * plus 2 in both shades.
   */
  public static final int wp_icon_action_next_item = 0x7f08050f;

  public static final int wp_icon_action_next_item_dark = 0x7f080510;

  public static final int wp_icon_action_previous_item = 0x7f080511;

  public static final int wp_icon_action_previous_item_dark = 0x7f080512;

  public static final int wp_icon_action_reply = 0x7f080513;

  public static final int wp_icon_action_save = 0x7f080514;

  public static final int wp_icon_action_schedule = 0x7f080515;

  public static final int wp_icon_action_sendmsg = 0x7f080516;

  public static final int wp_icon_action_settings = 0x7f080517;

  public static final int wp_icon_action_view_as_list = 0x7f080518;

  public static final int wp_icon_add_to_cal = 0x7f080519;

  public static final int wp_icon_alarm = 0x7f08051a;

  public static final int wp_icon_appointment_task = 0x7f08051b;

  public static final int wp_icon_appointments_pvg = 0x7f08051c;

  public static final int wp_icon_backspace = 0x7f08051d;

  public static final int wp_icon_biometric = 0x7f08051e;

  public static final int wp_icon_blue_arrow = 0x7f08051f;

  public static final int wp_icon_bluetooth = 0x7f080520;

  public static final int wp_icon_call = 0x7f080521;

  public static final int wp_icon_camera_off = 0x7f080522;

  public static final int wp_icon_cancel = 0x7f080523;

  public static final int wp_icon_careteam = 0x7f080524;

  public static final int wp_icon_change_appointment = 0x7f080525;

  public static final int wp_icon_changes_tab_bar = 0x7f080526;

  public static final int wp_icon_check_in_online = 0x7f080527;

  public static final int wp_icon_chevron_end = 0x7f080528;

  public static final int wp_icon_circle_check = 0x7f080529;

  public static final int wp_icon_circle_check_outline = 0x7f08052a;

  public static final int wp_icon_clear_normal = 0x7f08052b;

  public static final int wp_icon_clock = 0x7f08052c;

  public static final int wp_icon_completed_task = 0x7f08052d;

  public static final int wp_icon_confirm = 0x7f08052e;

  public static final int wp_icon_default_person = 0x7f08052f;

  public static final int wp_icon_delete = 0x7f080530;

  public static final int wp_icon_directions = 0x7f080531;

  public static final int wp_icon_doctorwithpencil = 0x7f080532;

  public static final int wp_icon_double_checkmark = 0x7f080533;

  public static final int wp_icon_draggable = 0x7f080534;

  public static final int wp_icon_education_task = 0x7f080535;

  public static final int wp_icon_familyaccess = 0x7f080536;

  public static final int wp_icon_familyaccess_colored = 0x7f080537;

  public static final int wp_icon_flowsheet_task = 0x7f080538;

  public static final int wp_icon_general_task = 0x7f080539;

  public static final int wp_icon_geo_monitored_active = 0x7f08053a;

  public static final int wp_icon_geo_monitored_active_animated = 0x7f08053b;

  public static final int wp_icon_geo_monitored_inactive = 0x7f08053c;

  public static final int wp_icon_hang_up = 0x7f08053d;

  public static final int wp_icon_help = 0x7f08053e;

  public static final int wp_icon_hm_request_appointment = 0x7f08053f;

  public static final int wp_icon_hm_schedule_appointment = 0x7f080540;

  public static final int wp_icon_info = 0x7f080541;

  public static final int wp_icon_keyboard = 0x7f080542;

  public static final int wp_icon_keypad = 0x7f080543;

  public static final int wp_icon_location = 0x7f080544;

  public static final int wp_icon_med_task = 0x7f080545;

  public static final int wp_icon_message_sent = 0x7f080546;

  public static final int wp_icon_microphone_off = 0x7f080547;

  public static final int wp_icon_microphone_on = 0x7f080548;

  public static final int wp_icon_more_horizontal = 0x7f080549;

  public static final int wp_icon_more_info = 0x7f08054a;

  public static final int wp_icon_not_done = 0x7f08054b;

  public static final int wp_icon_notifications = 0x7f08054c;

  public static final int wp_icon_notifications_on = 0x7f08054d;

  public static final int wp_icon_notifications_on_indicator = 0x7f08054e;

  public static final int wp_icon_notifications_outline = 0x7f08054f;

  public static final int wp_icon_openurl = 0x7f080550;

  public static final int wp_icon_pay_copay = 0x7f080551;

  public static final int wp_icon_pay_copay_world = 0x7f080552;

  public static final int wp_icon_pct = 0x7f080553;

  public static final int wp_icon_person = 0x7f080554;

  public static final int wp_icon_phone = 0x7f080555;

  public static final int wp_icon_plus = 0x7f080556;

  public static final int wp_icon_prep_step_complete = 0x7f080557;

  public static final int wp_icon_progress_tab_bar = 0x7f080558;

  public static final int wp_icon_questionnaire = 0x7f080559;

  public static final int wp_icon_refresh_alt = 0x7f08055a;

  public static final int wp_icon_remove_circle_outline = 0x7f08055b;

  public static final int wp_icon_rotate_camera = 0x7f08055c;

  public static final int wp_icon_share = 0x7f08055d;

  public static final int wp_icon_starwand = 0x7f08055e;

  public static final int wp_icon_statements = 0x7f08055f;

  public static final int wp_icon_thumb = 0x7f080560;

  /**
   * The five wp_icon_time_ fields, 0x7f080561 to 0x7f080565, are ordered bedtime, byendofday,
   * evening, midday, morning. That is not the order of the day. Code that steps through times of
   * day by value would visit them out of sequence, so it needs its own name list.
   */
  public static final int wp_icon_time_bedtime = 0x7f080561;

  public static final int wp_icon_time_byendofday = 0x7f080562;

  public static final int wp_icon_time_evening = 0x7f080563;

  public static final int wp_icon_time_midday = 0x7f080564;

  public static final int wp_icon_time_morning = 0x7f080565;

  public static final int wp_icon_todo_healthadvisories = 0x7f080566;

  public static final int wp_icon_undo = 0x7f080567;

  public static final int wp_icon_vv_participants = 0x7f080568;

  public static final int wp_icon_wait_list_add = 0x7f080569;

  public static final int wp_icon_wait_list_remove = 0x7f08056a;

  public static final int wp_icon_wand = 0x7f08056b;

  public static final int wp_icon_warning = 0x7f08056c;

  public static final int wp_icon_warning_large = 0x7f08056d;

  public static final int wp_immunizations_icon = 0x7f08056e;

  public static final int wp_inbox_messages = 0x7f08056f;

  public static final int wp_indicator_filled = 0x7f080570;

  public static final int wp_indicator_outline = 0x7f080571;

  public static final int wp_information_circle_gray = 0x7f080572;

  public static final int wp_information_circle_outline = 0x7f080573;

  public static final int wp_informationcircle_outline = 0x7f080574;

  public static final int wp_item_feed_now_new_item_circle = 0x7f080575;

  public static final int wp_legacy_personalize_item_color = 0x7f080576;

  public static final int wp_legacy_personalize_item_color_selected = 0x7f080577;

  public static final int wp_legacy_personalize_item_color_unselected = 0x7f080578;

  public static final int wp_linked_account_bell = 0x7f080579;

  public static final int wp_list_divider = 0x7f08057a;

  public static final int wp_locationarrow = 0x7f08057b;

  public static final int wp_login_button = 0x7f08057c;

  public static final int wp_magnifying_glass = 0x7f08057d;

  public static final int wp_magnifying_glass_grayscale = 0x7f08057e;

  public static final int wp_med_encounterspecific_hidden_medications_icon = 0x7f08057f;

  public static final int wp_medications_icon = 0x7f080580;

  public static final int wp_menu_circle_background = 0x7f080581;

  public static final int wp_menu_clear_search = 0x7f080582;

  public static final int wp_menu_rounded_background = 0x7f080583;

  public static final int wp_menu_search_background = 0x7f080584;

  public static final int wp_menu_search_cursor = 0x7f080585;

  public static final int wp_message_bubble_oval = 0x7f080586;

  public static final int wp_message_bubble_oval_solid_background = 0x7f080587;

  public static final int wp_message_bubble_oval_stroke_background = 0x7f080588;

  public static final int wp_message_tail = 0x7f080589;

  public static final int wp_messagetask_appointment = 0x7f08058a;

  public static final int wp_messagetask_complete = 0x7f08058b;

  public static final int wp_messagetask_questionnaire = 0x7f08058c;

  public static final int wp_messagetask_unavailable = 0x7f08058d;

  public static final int wp_more_dots_background = 0x7f08058e;

  public static final int wp_more_dots_icon = 0x7f08058f;

  public static final int wp_msg_attachment_item_shape = 0x7f080590;

  public static final int wp_no_thumbnail_image = 0x7f080591;

  public static final int wp_no_thumbnail_video = 0x7f080592;

  public static final int wp_notification_background = 0x7f080593;

  public static final int wp_now_activity_chevron_right = 0x7f080594;

  public static final int wp_now_activity_unread_badge = 0x7f080595;

  public static final int wp_now_close_menu_item_background = 0x7f080596;

  public static final int wp_now_context_inpatient = 0x7f080597;

  public static final int wp_now_context_inpatient_footer_left = 0x7f080598;

  public static final int wp_now_context_inpatient_footer_right = 0x7f080599;

  public static final int wp_now_context_inpatient_item_feed_header_background = 0x7f08059a;

  /**
   * The six header background variants hold 0x7f08059b to 0x7f0805a0. The three end_ names come
   * first and the three start_ names follow, each ordered afternoon, evening, morning. For any
   * time of day the start_ value is the end_ value plus 3: end_afternoon 0x7f08059b plus 3 gives
   * start_afternoon 0x7f08059e.
   */
  public static final int wp_now_context_inpatient_item_feed_header_background_end_afternoon = 0x7f08059b;

  public static final int wp_now_context_inpatient_item_feed_header_background_end_evening = 0x7f08059c;

  public static final int wp_now_context_inpatient_item_feed_header_background_end_morning = 0x7f08059d;

  public static final int wp_now_context_inpatient_item_feed_header_background_start_afternoon = 0x7f08059e;

  public static final int wp_now_context_inpatient_item_feed_header_background_start_evening = 0x7f08059f;

  public static final int wp_now_context_inpatient_item_feed_header_background_start_morning = 0x7f0805a0;

  public static final int wp_now_icon = 0x7f0805a1;

  public static final int wp_now_icon_checklist = 0x7f0805a2;

  /**
   * Nine wp_now_icon_ names have a _classic twin one value higher, such as continuingcare at
   * 0x7f0805a3 and continuingcare_classic at 0x7f0805a4. Other wp_now_icon_ names have no twin.
   * For those, adding 1 yields the next unrelated field, such as wp_now_icon_missing at 0x7f0805b1
   * plus 1 giving wp_now_icon_moviecamera.
   */
  public static final int wp_now_icon_continuingcare = 0x7f0805a3;

  public static final int wp_now_icon_continuingcare_classic = 0x7f0805a4;

  public static final int wp_now_icon_custom_fdi = 0x7f0805a5;

  public static final int wp_now_icon_custom_fdi_classic = 0x7f0805a6;

  public static final int wp_now_icon_education = 0x7f0805a7;

  public static final int wp_now_icon_education_classic = 0x7f0805a8;

  public static final int wp_now_icon_friends_and_family_updates = 0x7f0805a9;

  public static final int wp_now_icon_inpatient_end = 0x7f0805aa;

  public static final int wp_now_icon_inpatient_location = 0x7f0805ab;

  public static final int wp_now_icon_inpatient_start = 0x7f0805ac;

  public static final int wp_now_icon_medications = 0x7f0805ad;

  public static final int wp_now_icon_medications_classic = 0x7f0805ae;

  public static final int wp_now_icon_messages = 0x7f0805af;

  public static final int wp_now_icon_messages_classic = 0x7f0805b0;

  public static final int wp_now_icon_missing = 0x7f0805b1;

  public static final int wp_now_icon_moviecamera = 0x7f0805b2;

  public static final int wp_now_icon_mydocuments = 0x7f0805b3;

  public static final int wp_now_icon_mydocuments_classic = 0x7f0805b4;

  public static final int wp_now_icon_notes = 0x7f0805b5;

  public static final int wp_now_icon_paperstack = 0x7f0805b6;

  public static final int wp_now_icon_proxyaccess = 0x7f0805b7;

  public static final int wp_now_icon_questionnaires = 0x7f0805b8;

  public static final int wp_now_icon_questionnaires_classic = 0x7f0805b9;

  public static final int wp_now_icon_requests = 0x7f0805ba;

  public static final int wp_now_icon_requests_classic = 0x7f0805bb;

  public static final int wp_now_icon_testresults = 0x7f0805bc;

  public static final int wp_now_icon_testresults_classic = 0x7f0805bd;

  public static final int wp_now_notification_background = 0x7f0805be;

  public static final int wp_now_notification_background_switcher = 0x7f0805bf;

  /**
   * The five wp_now_tab_icon_ fields hold 0x7f0805c0 to 0x7f0805c4. They are separate from the
   * wp_now_icon_ fields with similar endings, such as wp_now_icon_testresults at 0x7f0805bc versus
   * wp_now_tab_icon_testresults at 0x7f0805c4.
   */
  public static final int wp_now_tab_icon_careteam = 0x7f0805c0;

  public static final int wp_now_tab_icon_education = 0x7f0805c1;

  public static final int wp_now_tab_icon_medications = 0x7f0805c2;

  public static final int wp_now_tab_icon_problems = 0x7f0805c3;

  public static final int wp_now_tab_icon_testresults = 0x7f0805c4;

  public static final int wp_onboarding_circle = 0x7f0805c5;

  public static final int wp_outline_dashed_rounded_rect = 0x7f0805c6;

  public static final int wp_passcode_captured_workflow = 0x7f0805c7;

  public static final int wp_password_change_icon = 0x7f0805c8;

  public static final int wp_password_forgot_icon = 0x7f0805c9;

  public static final int wp_pct_delete = 0x7f0805ca;

  public static final int wp_pct_edit = 0x7f0805cb;

  public static final int wp_pdf_icon = 0x7f0805cc;

  public static final int wp_pdf_page_count_background = 0x7f0805cd;

  public static final int wp_pdf_page_number_background = 0x7f0805ce;

  public static final int wp_pencil = 0x7f0805cf;

  public static final int wp_person_with_plus = 0x7f0805d0;

  public static final int wp_personalize_color_picker_button_background = 0x7f0805d1;

  public static final int wp_personalize_color_picker_button_selected = 0x7f0805d2;

  public static final int wp_personalize_color_picker_button_unselected = 0x7f0805d3;

  public static final int wp_progress_bar = 0x7f0805d4;

  public static final int wp_provider_unread_message = 0x7f0805d5;

  public static final int wp_provider_unread_shape = 0x7f0805d6;

  public static final int wp_proxy_switcher_arrow = 0x7f0805d7;

  public static final int wp_proxy_switcher_background = 0x7f0805d8;

  public static final int wp_pulsing_heart_bg = 0x7f0805d9;

  public static final int wp_pulsing_heart_fg = 0x7f0805da;

  public static final int wp_question_circle = 0x7f0805db;

  public static final int wp_read_indicator_envelope = 0x7f0805dc;

  public static final int wp_refresh_icon = 0x7f0805dd;

  public static final int wp_schedule_hide_medications_icon = 0x7f0805de;

  public static final int wp_search_name = 0x7f0805df;

  public static final int wp_searchicon = 0x7f0805e0;

  public static final int wp_segmented_control_left_segment = 0x7f0805e1;

  public static final int wp_segmented_control_mid_segment = 0x7f0805e2;

  public static final int wp_segmented_control_right_segment = 0x7f0805e3;

  public static final int wp_sent_messages = 0x7f0805e4;

  public static final int wp_settings_email_phone = 0x7f0805e5;

  public static final int wp_shape_circle = 0x7f0805e6;

  public static final int wp_share_everywhere_allergies_icon = 0x7f0805e7;

  public static final int wp_share_everywhere_health_issues_icon = 0x7f0805e8;

  public static final int wp_share_everywhere_immunizations_icon = 0x7f0805e9;

  public static final int wp_share_everywhere_logo = 0x7f0805ea;

  public static final int wp_share_everywhere_medications_icon = 0x7f0805eb;

  public static final int wp_share_everywhere_token_background = 0x7f0805ec;

  public static final int wp_simple_globe = 0x7f0805ed;

  public static final int wp_sms_delivery_method_icon = 0x7f0805ee;

  public static final int wp_switch_org_icon = 0x7f0805ef;

  public static final int wp_task_icon = 0x7f0805f0;

  public static final int wp_text_area_border = 0x7f0805f1;

  public static final int wp_tiff_icon = 0x7f0805f2;

  public static final int wp_tmh_add_readings = 0x7f0805f3;

  public static final int wp_tmh_manage_connections = 0x7f0805f4;

  public static final int wp_tmh_row_more_info = 0x7f0805f5;

  public static final int wp_todo_checkmark_circle = 0x7f0805f6;

  public static final int wp_todo_layout_rounded_corners = 0x7f0805f7;

  public static final int wp_todo_summary_background = 0x7f0805f8;

  public static final int wp_totp_delivery_method_icon = 0x7f0805f9;

  public static final int wp_tutorial_back = 0x7f0805fa;

  public static final int wp_tutorial_forward = 0x7f0805fb;

  public static final int wp_tutorial_page_indicator = 0x7f0805fc;

  public static final int wp_tutorial_page_indicator_default = 0x7f0805fd;

  public static final int wp_tutorial_page_indicator_selected = 0x7f0805fe;

  /**
   * wp_two_factor_code_entry_background holds 0x7f0805ff and its _white variant holds 0x7f080600,
   * which is 2131232256 in decimal. This is the last carry into a new block of 256 values in the
   * table, and the pair still differs by only 1.
   */
  public static final int wp_two_factor_code_entry_background = 0x7f0805ff;

  public static final int wp_two_factor_code_entry_background_white = 0x7f080600;

  public static final int wp_two_factor_enrollment_icon = 0x7f080601;

  public static final int wp_two_factor_enrollment_skipped_icon = 0x7f080602;

  public static final int wp_two_factor_onboarding_badge_background = 0x7f080603;

  public static final int wp_two_factor_onboarding_step_one = 0x7f080604;

  public static final int wp_two_factor_onboarding_step_three = 0x7f080605;

  public static final int wp_two_factor_onboarding_step_two = 0x7f080606;

  public static final int wp_unread_indicator_envelope = 0x7f080607;

  public static final int wp_upcoming_appt_arrival_view_background_default = 0x7f080608;

  public static final int wp_video_visit_button_prefix = 0x7f080609;

  public static final int wp_video_visit_list = 0x7f08060a;

  public static final int wp_video_visit_list_disabled = 0x7f08060b;

  public static final int wp_waiting_room_background = 0x7f08060c;

  /**
   * This is the highest value in the table. 0x7f08060d is 2131232269 in decimal, and 0x60d minus
   * 0x36 is 0x5d7, or 1495, so it is the 1496th field. The similarly named _emblem_yieldyellow at
   * the top of the table is a separate constant with value 0x7f08003a.
   */
  public static final int yield_yellow = 0x7f08060d;

  /**
   * Declaring this constructor replaces the public default one the language would otherwise add,
   * so code outside the class cannot create an instance. The body is empty because the class has
   * no instance state to set up.
   */
  private R$drawable() {
  }
}
