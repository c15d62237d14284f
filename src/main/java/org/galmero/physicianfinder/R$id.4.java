/*
 * Declares integer identifiers as public static final int constants in a final class that has no
 * methods and no mutable state. Names appear in ASCII order, where uppercase letters come before
 * the underscore and the underscore comes before lowercase letters. Each value is exactly one more
 * than the value of the name before it, so a name's position fixes its value. Every initialiser is
 * a constant expression, so the Java compiler treats each field as a compile-time constant and
 * copies the literal into any class that reads it. Such a read does not trigger initialisation of
 * this class.
 */
package org.galmero.physicianfinder;

/**
 * The class is final and has only static members, so it cannot be subclassed and an instance would
 * carry no data. Java still supplies an implicit public no-argument constructor because none is
 * written. Callers reach the fields through the class name. Since each field is a constant
 * variable, those reads compile to the literal value rather than to a field lookup at run time.
 */
public final class R$id {
  /**
   * This is the lowest value here: the hex literal 0x7f0a0b92 equals 2,131,364,754. The last
   * value, 0x7f0a0ce9, is 343 higher at 2,131,365,097, giving 344 names for 344 distinct values.
   * Both lie below Integer.MAX_VALUE (2,147,483,647), so every value is a positive int with no
   * sign flip, and numeric order matches declaration order. Any field can be checked as this base
   * plus its position counted from zero. For example, the field eight places down,
   * wp_msg_h2g_error_banner, is 0x7f0a0b92 + 8 = 0x7f0a0b9a.
   */
  public static final int wp_messages_root = 0x7f0a0b92;
  public static final int wp_method_content = 0x7f0a0b93;
  public static final int wp_middle_entry = 0x7f0a0b94;
  public static final int wp_middle_label_group = 0x7f0a0b95;
  public static final int wp_middle_percentage = 0x7f0a0b96;
  public static final int wp_mo_loading_indicator = 0x7f0a0b97;
  public static final int wp_mo_loading_overlay = 0x7f0a0b98;
  public static final int wp_more_info = 0x7f0a0b99;
  /**
   * These three names share a prefix and take the consecutive values 0x7f0a0b9a, 0x7f0a0b9b and
   * 0x7f0a0b9c only because they sort next to each other. The next name in ASCII order,
   * wp_msg_list_container, continues the same run at 0x7f0a0b9d, with no gap left between groups
   * of related names.
   */
  public static final int wp_msg_h2g_error_banner = 0x7f0a0b9a;
  public static final int wp_msg_h2g_error_banner_container = 0x7f0a0b9b;
  public static final int wp_msg_h2g_error_icon = 0x7f0a0b9c;
  public static final int wp_msg_list_container = 0x7f0a0b9d;
  public static final int wp_mychart_header_icon = 0x7f0a0b9e;
  public static final int wp_mychart_loading = 0x7f0a0b9f;
  public static final int wp_mychart_now_activities_header = 0x7f0a0ba0;
  public static final int wp_mychart_now_activity_grid = 0x7f0a0ba1;
  public static final int wp_mychart_now_activity_list = 0x7f0a0ba2;
  public static final int wp_mychart_now_close_menu_item = 0x7f0a0ba3;
  /**
   * Capital letters inside a name, as in this field and the toolbar profileImage field below, are
   * part of the identifier. Java field names are case-sensitive, so a reference spelled all
   * lowercase fails to compile; it never becomes another route to 0x7f0a0ba4. Case also decides
   * where a name sorts, so it affects which value the name receives.
   */
  public static final int wp_mychart_now_fullscreen_appBarLayout = 0x7f0a0ba4;
  public static final int wp_mychart_now_fullscreen_close_button = 0x7f0a0ba5;
  public static final int wp_mychart_now_fullscreen_main_content = 0x7f0a0ba6;
  public static final int wp_mychart_now_fullscreen_scrollview = 0x7f0a0ba7;
  public static final int wp_mychart_now_fullscreen_toolbar = 0x7f0a0ba8;
  public static final int wp_mychart_now_fullscreen_toolbar_container = 0x7f0a0ba9;
  public static final int wp_mychart_now_fullscreen_toolbar_profileImage = 0x7f0a0baa;
  public static final int wp_mychart_now_fullscreen_toolbar_title = 0x7f0a0bab;
  public static final int wp_mychart_now_swipe_refresh_layout = 0x7f0a0bac;
  public static final int wp_mychart_now_widget_header = 0x7f0a0bad;
  public static final int wp_mychart_now_widget_holder = 0x7f0a0bae;
  public static final int wp_mychart_orgIcon = 0x7f0a0baf;
  public static final int wp_mychart_orgInfoView = 0x7f0a0bb0;
  public static final int wp_mychart_orgName = 0x7f0a0bb1;
  public static final int wp_mychart_pdfholder = 0x7f0a0bb2;
  public static final int wp_mychart_webview = 0x7f0a0bb3;
  /**
   * The webview field just above shares its first ten characters with this one. At the eleventh
   * character the underscore (0x5F) sorts before the letter w (0x77). That puts the webview field
   * at 0x7f0a0bb3 and this one at 0x7f0a0bb4, even though this name looks like a longer form of
   * the same prefix.
   */
  public static final int wp_mychartweb_close = 0x7f0a0bb4;
  public static final int wp_mychartweb_finishlater = 0x7f0a0bb5;
  public static final int wp_mychartweb_print = 0x7f0a0bb6;
  public static final int wp_name_text_view = 0x7f0a0bb7;
  public static final int wp_need_help_label = 0x7f0a0bb8;
  public static final int wp_negative_button = 0x7f0a0bb9;
  public static final int wp_neutral_button = 0x7f0a0bba;
  public static final int wp_new_offer_container = 0x7f0a0bbb;
  public static final int wp_new_offer_header = 0x7f0a0bbc;
  public static final int wp_new_password_edittext = 0x7f0a0bbd;
  public static final int wp_next_button = 0x7f0a0bbe;
  public static final int wp_nickname_edit_text = 0x7f0a0bbf;
  /**
   * The uppercase C in wp_noCoveragesView is 0x43, below the underscore at 0x5F. This name
   * therefore comes before every wp_no_ name and takes 0x7f0a0bc0, while wp_no_results_image
   * follows at 0x7f0a0bc1. The mixed-case name sits at the head of its group rather than among the
   * lowercase names.
   */
  public static final int wp_noCoveragesView = 0x7f0a0bc0;
  public static final int wp_no_results_image = 0x7f0a0bc1;
  public static final int wp_no_results_paragraph_1 = 0x7f0a0bc2;
  public static final int wp_no_results_paragraph_2 = 0x7f0a0bc3;
  public static final int wp_no_results_textview = 0x7f0a0bc4;
  public static final int wp_no_results_view = 0x7f0a0bc5;
  public static final int wp_no_tasks_text = 0x7f0a0bc6;
  public static final int wp_no_todo_changes = 0x7f0a0bc7;
  public static final int wp_notes_button_spacer_middle = 0x7f0a0bc8;
  /**
   * wp_notificationGroupsContainer (0x7f0a0bc9) and the lowercase wp_notificationgroups_ names
   * (0x7f0a0c0e to 0x7f0a0c11) read alike but are far apart. The capital G sorts before the
   * underscore, and a lowercase g sorts after it. Every wp_notification_ name falls between the
   * two forms, so their values are 69 apart at the nearest point.
   */
  public static final int wp_notificationGroupsContainer = 0x7f0a0bc9;
  public static final int wp_notification_savebutton = 0x7f0a0bca;
  /**
   * Six task types each get five names, all with the same suffixes: label, loading_icon, row,
   * toggle and watermark. These are appointment, education, flowsheet, general, medication and
   * questionnaire. The appointment five take 0x7f0a0bcb to 0x7f0a0bcf. The daily digest and daily
   * time names then take 0x7f0a0bd0 to 0x7f0a0bd5 before education resumes at 0x7f0a0bd6.
   * Adjacency therefore follows spelling, not grouping. An id computed from a sibling by a fixed
   * offset would point at a different name once any name sorting between them exists.
   */
  public static final int wp_notification_settings_appointment_task_label = 0x7f0a0bcb;
  public static final int wp_notification_settings_appointment_task_loading_icon = 0x7f0a0bcc;
  public static final int wp_notification_settings_appointment_task_row = 0x7f0a0bcd;
  public static final int wp_notification_settings_appointment_task_toggle = 0x7f0a0bce;
  public static final int wp_notification_settings_appointment_task_watermark = 0x7f0a0bcf;
  public static final int wp_notification_settings_daily_digest_checkmark = 0x7f0a0bd0;
  public static final int wp_notification_settings_daily_digest_label = 0x7f0a0bd1;
  public static final int wp_notification_settings_daily_digest_loading_icon = 0x7f0a0bd2;
  public static final int wp_notification_settings_daily_digest_row = 0x7f0a0bd3;
  public static final int wp_notification_settings_daily_time_detail_label = 0x7f0a0bd4;
  public static final int wp_notification_settings_daily_time_label = 0x7f0a0bd5;
  public static final int wp_notification_settings_education_task_label = 0x7f0a0bd6;
  public static final int wp_notification_settings_education_task_loading_icon = 0x7f0a0bd7;
  public static final int wp_notification_settings_education_task_row = 0x7f0a0bd8;
  public static final int wp_notification_settings_education_task_toggle = 0x7f0a0bd9;
  public static final int wp_notification_settings_education_task_watermark = 0x7f0a0bda;
  public static final int wp_notification_settings_flowsheet_task_label = 0x7f0a0bdb;
  public static final int wp_notification_settings_flowsheet_task_loading_icon = 0x7f0a0bdc;
  public static final int wp_notification_settings_flowsheet_task_row = 0x7f0a0bdd;
  public static final int wp_notification_settings_flowsheet_task_toggle = 0x7f0a0bde;
  public static final int wp_notification_settings_flowsheet_task_watermark = 0x7f0a0bdf;
  public static final int wp_notification_settings_frequency_footer = 0x7f0a0be0;
  public static final int wp_notification_settings_frequency_header = 0x7f0a0be1;
  public static final int wp_notification_settings_frequency_section = 0x7f0a0be2;
  public static final int wp_notification_settings_general_task_label = 0x7f0a0be3;
  public static final int wp_notification_settings_general_task_loading_icon = 0x7f0a0be4;
  public static final int wp_notification_settings_general_task_row = 0x7f0a0be5;
  public static final int wp_notification_settings_general_task_toggle = 0x7f0a0be6;
  public static final int wp_notification_settings_general_task_watermark = 0x7f0a0be7;
  public static final int wp_notification_settings_medication_task_label = 0x7f0a0be8;
  public static final int wp_notification_settings_medication_task_loading_icon = 0x7f0a0be9;
  public static final int wp_notification_settings_medication_task_row = 0x7f0a0bea;
  public static final int wp_notification_settings_medication_task_toggle = 0x7f0a0beb;
  public static final int wp_notification_settings_medication_task_watermark = 0x7f0a0bec;
  public static final int wp_notification_settings_onoff_footer = 0x7f0a0bed;
  public static final int wp_notification_settings_onoff_icon = 0x7f0a0bee;
  public static final int wp_notification_settings_onoff_label = 0x7f0a0bef;
  public static final int wp_notification_settings_onoff_loading_icon = 0x7f0a0bf0;
  public static final int wp_notification_settings_onoff_row = 0x7f0a0bf1;
  public static final int wp_notification_settings_onoff_section = 0x7f0a0bf2;
  public static final int wp_notification_settings_onoff_toggle = 0x7f0a0bf3;
  public static final int wp_notification_settings_questionnaire_task_label = 0x7f0a0bf4;
  public static final int wp_notification_settings_questionnaire_task_loading_icon = 0x7f0a0bf5;
  public static final int wp_notification_settings_questionnaire_task_row = 0x7f0a0bf6;
  public static final int wp_notification_settings_questionnaire_task_toggle = 0x7f0a0bf7;
  public static final int wp_notification_settings_questionnaire_task_watermark = 0x7f0a0bf8;
  public static final int wp_notification_settings_root = 0x7f0a0bf9;
  public static final int wp_notification_settings_schedule_footer = 0x7f0a0bfa;
  public static final int wp_notification_settings_schedule_icon = 0x7f0a0bfb;
  public static final int wp_notification_settings_schedule_link_label = 0x7f0a0bfc;
  public static final int wp_notification_settings_schedule_link_row = 0x7f0a0bfd;
  public static final int wp_notification_settings_schedule_section = 0x7f0a0bfe;
  public static final int wp_notification_settings_task_type_footer = 0x7f0a0bff;
  /**
   * The step from 0x7f0a0bff on the line above to 0x7f0a0c00 here is an ordinary increment by one.
   * The carry into the next hex digit has no other effect. The run continues unbroken through the
   * notification group names and on to the end of the class.
   */
  public static final int wp_notification_settings_task_type_header = 0x7f0a0c00;
  public static final int wp_notification_settings_task_type_section = 0x7f0a0c01;
  public static final int wp_notification_settings_time_loading_icon = 0x7f0a0c02;
  public static final int wp_notification_settings_time_row = 0x7f0a0c03;
  /**
   * The four when_due names (0x7f0a0c04 to 0x7f0a0c07) follow the same checkmark, label,
   * loading_icon and row pattern as the daily digest names at 0x7f0a0bd0 to 0x7f0a0bd3. They do
   * not follow the toggle and watermark pattern of the task-type groups. Again the ASCII order
   * places them last, because w is the highest leading letter among the settings suffixes.
   */
  public static final int wp_notification_settings_when_due_checkmark = 0x7f0a0c04;
  public static final int wp_notification_settings_when_due_label = 0x7f0a0c05;
  public static final int wp_notification_settings_when_due_loading_icon = 0x7f0a0c06;
  public static final int wp_notification_settings_when_due_row = 0x7f0a0c07;
  public static final int wp_notification_time_zone_footer = 0x7f0a0c08;
  public static final int wp_notification_time_zone_label_textview = 0x7f0a0c09;
  public static final int wp_notification_time_zone_loading_icon = 0x7f0a0c0a;
  public static final int wp_notification_time_zone_row = 0x7f0a0c0b;
  public static final int wp_notification_time_zone_textview = 0x7f0a0c0c;
  public static final int wp_notification_update_root = 0x7f0a0c0d;
  /**
   * wp_notification_update_root on the line above sorts first because, after the shared text
   * wp_notification, the underscore (0x5F) is below g (0x67). That leaves these four lowercase
   * group names at the tail of the notification block, from 0x7f0a0c0e to 0x7f0a0c11.
   */
  public static final int wp_notificationgroups_emptyView = 0x7f0a0c0e;
  public static final int wp_notificationgroups_list = 0x7f0a0c0f;
  public static final int wp_notificationgroups_loading = 0x7f0a0c10;
  public static final int wp_notificationgroups_root = 0x7f0a0c11;
  public static final int wp_now_activity_button_badge = 0x7f0a0c12;
  public static final int wp_now_activity_button_image = 0x7f0a0c13;
  public static final int wp_now_activity_button_spacer = 0x7f0a0c14;
  public static final int wp_now_activity_button_title = 0x7f0a0c15;
  public static final int wp_now_home_desc = 0x7f0a0c16;
  public static final int wp_offer_date_view = 0x7f0a0c17;
  public static final int wp_offer_info_department_address_label = 0x7f0a0c18;
  public static final int wp_offer_info_department_label = 0x7f0a0c19;
  public static final int wp_offer_info_header = 0x7f0a0c1a;
  public static final int wp_offer_info_provider_label = 0x7f0a0c1b;
  public static final int wp_offer_info_time_label = 0x7f0a0c1c;
  public static final int wp_offer_info_visit_type_label = 0x7f0a0c1d;
  public static final int wp_offered_appointment_info_view = 0x7f0a0c1e;
  public static final int wp_old_password_edittext = 0x7f0a0c1f;
  public static final int wp_onboarding_bottom_buttons = 0x7f0a0c20;
  public static final int wp_onboarding_button = 0x7f0a0c21;
  public static final int wp_onboarding_container = 0x7f0a0c22;
  public static final int wp_onboarding_header = 0x7f0a0c23;
  public static final int wp_onboarding_item_root = 0x7f0a0c24;
  public static final int wp_onboarding_navigation_control = 0x7f0a0c25;
  public static final int wp_onboarding_pager = 0x7f0a0c26;
  public static final int wp_onboarding_text = 0x7f0a0c27;
  public static final int wp_onboarding_text_content = 0x7f0a0c28;
  /**
   * wp_option_main_patient_personalize precedes the two wp_options_ names. At the tenth character
   * the underscore (0x5F) sorts below s (0x73), so the singular form gets 0x7f0a0c29 and the
   * plural forms follow at 0x7f0a0c2a and 0x7f0a0c2b.
   */
  public static final int wp_option_main_patient_personalize = 0x7f0a0c29;
  public static final int wp_options_apt_monitoring_debug = 0x7f0a0c2a;
  public static final int wp_options_main_settings = 0x7f0a0c2b;
  public static final int wp_org_background = 0x7f0a0c2c;
  public static final int wp_org_backup_name = 0x7f0a0c2d;
  public static final int wp_org_card = 0x7f0a0c2e;
  public static final int wp_org_content_container_view = 0x7f0a0c2f;
  public static final int wp_org_indicator_dots = 0x7f0a0c30;
  public static final int wp_org_indicator_dots_click_controls = 0x7f0a0c31;
  public static final int wp_org_indicator_dots_click_decrement = 0x7f0a0c32;
  public static final int wp_org_indicator_dots_click_increment = 0x7f0a0c33;
  public static final int wp_org_indicator_dots_parent = 0x7f0a0c34;
  public static final int wp_org_logo = 0x7f0a0c35;
  public static final int wp_org_pager = 0x7f0a0c36;
  public static final int wp_org_scroll_view = 0x7f0a0c37;
  public static final int wp_overdue_container = 0x7f0a0c38;
  public static final int wp_overlay_image = 0x7f0a0c39;
  public static final int wp_overlay_window = 0x7f0a0c3a;
  public static final int wp_pager_image = 0x7f0a0c3b;
  public static final int wp_pager_page_indicator = 0x7f0a0c3c;
  public static final int wp_pager_recyclerview = 0x7f0a0c3d;
  public static final int wp_pager_title = 0x7f0a0c3e;
  public static final int wp_parent = 0x7f0a0c3f;
  public static final int wp_passcode_image = 0x7f0a0c40;
  public static final int wp_password = 0x7f0a0c41;
  public static final int wp_password_change_password_subtitle = 0x7f0a0c42;
  public static final int wp_password_change_root_view = 0x7f0a0c43;
  public static final int wp_password_change_submit_button = 0x7f0a0c44;
  public static final int wp_password_edit_text = 0x7f0a0c45;
  public static final int wp_password_labels = 0x7f0a0c46;
  public static final int wp_past_appointment_avs_icon_text_button = 0x7f0a0c47;
  public static final int wp_past_appointment_card_view = 0x7f0a0c48;
  public static final int wp_past_appointment_clickable_view = 0x7f0a0c49;
  public static final int wp_past_appointment_date_view = 0x7f0a0c4a;
  public static final int wp_past_appointment_notes_icon_text_button = 0x7f0a0c4b;
  public static final int wp_past_appointment_qnr_icon_text_button = 0x7f0a0c4c;
  public static final int wp_pastappointment_header = 0x7f0a0c4d;
  public static final int wp_pastappointment_warningsholder = 0x7f0a0c4e;
  public static final int wp_patient_access_error_image = 0x7f0a0c4f;
  public static final int wp_patient_access_expires_text = 0x7f0a0c50;
  public static final int wp_patient_access_warning = 0x7f0a0c51;
  public static final int wp_patient_goals_cancel_button = 0x7f0a0c52;
  public static final int wp_patient_goals_edit_box = 0x7f0a0c53;
  public static final int wp_patient_goals_edit_button = 0x7f0a0c54;
  public static final int wp_patient_goals_edit_view = 0x7f0a0c55;
  public static final int wp_patient_goals_remaining_chars = 0x7f0a0c56;
  public static final int wp_patient_goals_save_button = 0x7f0a0c57;
  public static final int wp_patient_goals_text = 0x7f0a0c58;
  public static final int wp_patient_name = 0x7f0a0c59;
  public static final int wp_patient_nickname = 0x7f0a0c5a;
  public static final int wp_patient_view_pager = 0x7f0a0c5b;
  /**
   * The capital S (0x53) sorts before the underscore, so wp_pctSubmitButton opens the pct run at
   * 0x7f0a0c5c. The wp_pct_ names follow from 0x7f0a0c5d to 0x7f0a0c62, with create_button first
   * because c is the lowest following letter among them.
   */
  public static final int wp_pctSubmitButton = 0x7f0a0c5c;
  public static final int wp_pct_create_button = 0x7f0a0c5d;
  public static final int wp_pct_emptyView = 0x7f0a0c5e;
  public static final int wp_pct_list_container = 0x7f0a0c5f;
  public static final int wp_pct_loadingView = 0x7f0a0c60;
  public static final int wp_pct_recycler_view = 0x7f0a0c61;
  public static final int wp_pct_recycler_view_container = 0x7f0a0c62;
  public static final int wp_pdf_display_loading = 0x7f0a0c63;
  public static final int wp_pdf_viewer = 0x7f0a0c64;
  public static final int wp_person_icon = 0x7f0a0c65;
  public static final int wp_person_image = 0x7f0a0c66;
  public static final int wp_person_label = 0x7f0a0c67;
  public static final int wp_person_list = 0x7f0a0c68;
  public static final int wp_person_name = 0x7f0a0c69;
  public static final int wp_person_photo = 0x7f0a0c6a;
  public static final int wp_person_view = 0x7f0a0c6b;
  public static final int wp_personalize_root = 0x7f0a0c6c;
  /**
   * wp_phone_edit_text (0x7f0a0c6d) and wp_phone_edittext (0x7f0a0c6e) differ only by one
   * underscore, yet they are separate fields with separate values. A reference to one never
   * resolves to the other, so a lookup or rename has to match the exact spelling. Otherwise it
   * silently targets the neighbouring id.
   */
  public static final int wp_phone_edit_text = 0x7f0a0c6d;
  public static final int wp_phone_edittext = 0x7f0a0c6e;
  public static final int wp_phone_header = 0x7f0a0c6f;
  public static final int wp_phone_information_container = 0x7f0a0c70;
  public static final int wp_photo_button = 0x7f0a0c71;
  public static final int wp_photo_image_view = 0x7f0a0c72;
  public static final int wp_photo_viewer_container = 0x7f0a0c73;
  public static final int wp_photo_viewer_imageview = 0x7f0a0c74;
  public static final int wp_placeholder_cell_textview = 0x7f0a0c75;
  public static final int wp_plain_header = 0x7f0a0c76;
  public static final int wp_plain_text_instructions_text_view = 0x7f0a0c77;
  public static final int wp_play_button = 0x7f0a0c78;
  public static final int wp_point_graph = 0x7f0a0c79;
  public static final int wp_positive_button = 0x7f0a0c7a;
  public static final int wp_powered_by_epic = 0x7f0a0c7b;
  public static final int wp_pregnancy_hub_progress_due_date_formatted = 0x7f0a0c7c;
  public static final int wp_pregnancy_hub_progress_gestation_age = 0x7f0a0c7d;
  public static final int wp_pregnancy_hub_progress_size_icon = 0x7f0a0c7e;
  public static final int wp_prelogin_covid_name_text = 0x7f0a0c7f;
  public static final int wp_prelogin_covid_show_barcodes_button = 0x7f0a0c80;
  public static final int wp_prelogin_covid_show_details_button = 0x7f0a0c81;
  public static final int wp_prelogin_covid_status_content = 0x7f0a0c82;
  public static final int wp_prelogin_covid_status_errortext = 0x7f0a0c83;
  public static final int wp_prelogin_covid_status_icon = 0x7f0a0c84;
  public static final int wp_prelogin_covid_status_text = 0x7f0a0c85;
  public static final int wp_prelogin_webview_container = 0x7f0a0c86;
  public static final int wp_premium_amount = 0x7f0a0c87;
  public static final int wp_primary_time_label = 0x7f0a0c88;
  public static final int wp_problemlist_cell = 0x7f0a0c89;
  public static final int wp_problemlist_emptylist_textview = 0x7f0a0c8a;
  public static final int wp_problemlist_encounterspecific_loading = 0x7f0a0c8b;
  public static final int wp_problemlist_encounterspecific_problemtext = 0x7f0a0c8c;
  public static final int wp_problemlist_inlineeducation = 0x7f0a0c8d;
  public static final int wp_problemlist_parent_fragment_content_layout = 0x7f0a0c8e;
  public static final int wp_problemlist_parent_fragment_switcher_layout = 0x7f0a0c8f;
  public static final int wp_problemlist_parent_fragment_view = 0x7f0a0c90;
  public static final int wp_problemlist_recyclerview = 0x7f0a0c91;
  public static final int wp_problemlist_sectionheader_textview = 0x7f0a0c92;
  public static final int wp_procedures_container = 0x7f0a0c93;
  public static final int wp_profile_arrow_image = 0x7f0a0c94;
  public static final int wp_profile_image = 0x7f0a0c95;
  public static final int wp_progress_bar_background_view = 0x7f0a0c96;
  public static final int wp_progress_bar_filler_view = 0x7f0a0c97;
  public static final int wp_progress_bar_progress_view = 0x7f0a0c98;
  public static final int wp_progress_cell_due_today_text = 0x7f0a0c99;
  public static final int wp_prompt_text_view = 0x7f0a0c9a;
  public static final int wp_provider_container = 0x7f0a0c9b;
  public static final int wp_provider_department_view = 0x7f0a0c9c;
  public static final int wp_provider_external_label = 0x7f0a0c9d;
  public static final int wp_provider_image = 0x7f0a0c9e;
  public static final int wp_provider_image_name_alignment_barrier = 0x7f0a0c9f;
  public static final int wp_provider_image_view = 0x7f0a0ca0;
  public static final int wp_provider_label = 0x7f0a0ca1;
  public static final int wp_provider_name = 0x7f0a0ca2;
  public static final int wp_provider_name_label = 0x7f0a0ca3;
  public static final int wp_provider_name_linear_layout = 0x7f0a0ca4;
  public static final int wp_provider_photo = 0x7f0a0ca5;
  public static final int wp_provider_root = 0x7f0a0ca6;
  public static final int wp_provider_type_label = 0x7f0a0ca7;
  public static final int wp_provider_unread_imageview = 0x7f0a0ca8;
  public static final int wp_provider_unread_view = 0x7f0a0ca9;
  public static final int wp_proxy_switcher = 0x7f0a0caa;
  public static final int wp_pt_providers_h2g_error_icon = 0x7f0a0cab;
  public static final int wp_pvg_cell_icon = 0x7f0a0cac;
  public static final int wp_queued_time_label = 0x7f0a0cad;
  public static final int wp_quicklink_container = 0x7f0a0cae;
  public static final int wp_quicklinks = 0x7f0a0caf;
  public static final int wp_reason_root = 0x7f0a0cb0;
  public static final int wp_recent_payment = 0x7f0a0cb1;
  /**
   * This is another pair that differs by an underscore. wp_recycler_view sorts first at 0x7f0a0cb2
   * because, after the shared wp_recycler, the underscore (0x5F) is below v (0x76).
   * wp_recyclerview follows at 0x7f0a0cb3. Each keeps its own value, and the two are not
   * interchangeable.
   */
  public static final int wp_recycler_view = 0x7f0a0cb2;
  public static final int wp_recyclerview = 0x7f0a0cb3;
  public static final int wp_refusal_message_text_view = 0x7f0a0cb4;
  /**
   * The uppercase CSN (C is 0x43) sorts before firstidentifier (f is 0x66), so this value,
   * 0x7f0a0cb5, opens the wp_regionmonitor_ run. The first, second and third identifier label and
   * value names then take 0x7f0a0cb6 to 0x7f0a0cbd, each label just before its value.
   */
  public static final int wp_regionmonitor_CSN_value = 0x7f0a0cb5;
  public static final int wp_regionmonitor_firstidentifier_label = 0x7f0a0cb6;
  public static final int wp_regionmonitor_firstidentifier_value = 0x7f0a0cb7;
  public static final int wp_regionmonitor_orgid_value = 0x7f0a0cb8;
  public static final int wp_regionmonitor_regiontypeicon = 0x7f0a0cb9;
  public static final int wp_regionmonitor_secondidentifier_label = 0x7f0a0cba;
  public static final int wp_regionmonitor_secondidentifier_value = 0x7f0a0cbb;
  public static final int wp_regionmonitor_thirdidentifier_label = 0x7f0a0cbc;
  public static final int wp_regionmonitor_thirdidentifier_value = 0x7f0a0cbd;
  public static final int wp_regionmonitor_windowendime_value = 0x7f0a0cbe;
  public static final int wp_regionmonitor_windowstarttime_value = 0x7f0a0cbf;
  public static final int wp_remember_container = 0x7f0a0cc0;
  public static final int wp_remember_description = 0x7f0a0cc1;
  public static final int wp_remember_my_choice = 0x7f0a0cc2;
  public static final int wp_remember_switch = 0x7f0a0cc3;
  public static final int wp_remember_username_checkbox = 0x7f0a0cc4;
  public static final int wp_remember_username_group = 0x7f0a0cc5;
  public static final int wp_remember_username_linear_layout = 0x7f0a0cc6;
  public static final int wp_remember_username_text = 0x7f0a0cc7;
  public static final int wp_reminder_schedule_bucket_description = 0x7f0a0cc8;
  public static final int wp_reminder_schedule_bucket_icon = 0x7f0a0cc9;
  public static final int wp_reminder_schedule_bucket_loading_icon = 0x7f0a0cca;
  public static final int wp_reminder_schedule_bucket_name = 0x7f0a0ccb;
  public static final int wp_reminder_schedule_bucket_time = 0x7f0a0ccc;
  public static final int wp_reminder_schedule_info_header = 0x7f0a0ccd;
  public static final int wp_reminder_text_view = 0x7f0a0cce;
  public static final int wp_reminder_time_zone_container = 0x7f0a0ccf;
  public static final int wp_resend_code_button = 0x7f0a0cd0;
  public static final int wp_resend_code_text_view = 0x7f0a0cd1;
  public static final int wp_right_arrow = 0x7f0a0cd2;
  /**
   * A name that is a prefix of another sorts first, so wp_root takes 0x7f0a0cd3 and
   * wp_root_component_view takes 0x7f0a0cd4. wp_right_arrow sits just above both at 0x7f0a0cd2,
   * because i (0x69) comes before o (0x6F) at the fifth character.
   */
  public static final int wp_root = 0x7f0a0cd3;
  public static final int wp_root_component_view = 0x7f0a0cd4;
  public static final int wp_row_linear_layout = 0x7f0a0cd5;
  public static final int wp_row_readings_root = 0x7f0a0cd6;
  public static final int wp_save_menu_item = 0x7f0a0cd7;
  public static final int wp_scan_qr_button = 0x7f0a0cd8;
  public static final int wp_schedule_fragment_container = 0x7f0a0cd9;
  public static final int wp_scheduled_appointment_info_view = 0x7f0a0cda;
  public static final int wp_screening_action_button = 0x7f0a0cdb;
  public static final int wp_scroll_view = 0x7f0a0cdc;
  public static final int wp_scrollview_bottom_spacer = 0x7f0a0cdd;
  public static final int wp_search_bar_container = 0x7f0a0cde;
  public static final int wp_search_button = 0x7f0a0cdf;
  public static final int wp_search_field = 0x7f0a0ce0;
  public static final int wp_search_field_background = 0x7f0a0ce1;
  public static final int wp_search_icon = 0x7f0a0ce2;
  public static final int wp_search_loading_indicator = 0x7f0a0ce3;
  public static final int wp_search_loading_overlay = 0x7f0a0ce4;
  public static final int wp_search_menu_button = 0x7f0a0ce5;
  public static final int wp_search_webview_container = 0x7f0a0ce6;
  public static final int wp_secondary_login_group = 0x7f0a0ce7;
  public static final int wp_secondary_login_list = 0x7f0a0ce8;
  /**
   * This is the highest value, 0x7f0a0ce9, which is 343 above the first. Because every field is a
   * compile-time constant, any of them can serve as a case label in a switch. The values step by
   * exactly one, so no two names here collide as duplicate labels. Changing a value only reaches
   * classes compiled afterwards. Classes already compiled keep the old inlined literal until they
   * are rebuilt.
   */
  public static final int wp_secondary_time_label = 0x7f0a0ce9;
}
