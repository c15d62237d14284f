/*
 * Gives each of 322 names a fixed int ID so other code can refer to an entry by name instead of by
 * a raw number. The class is final and holds only public static final int fields with literal
 * initializers, so it has no methods, no mutable state and no order of calls to respect. No
 * constructor is declared, so Java supplies a public no-argument one, but an instance would carry
 * nothing; fields are read through the class name. Java treats each field as a constant variable
 * and copies its number into the calling class at compile time. Values rise in the same order as
 * the sorted names, from 0x7f140f94 to 0x7f1410d6.
 */
package org.galmero.physicianfinder;

// String resource ID constants, wp_pn_wrong_org_android through wp_todo_alert_timezone_diff_update.
public final class R$string {
  /**
   * As the lowest ID, 0x7f140f94 is 2,132,021,140 in decimal, below Integer.MAX_VALUE of
   * 2,147,483,647, so every value here is a positive int and needs no cast or long. The upper 16
   * bits, 0x7f14, stay the same down to the last field; only the lower 16 bits change from line to
   * line, starting here at 0x0f94, which is 3988.
   */
  public static final int wp_pn_wrong_org_android=0x7f140f94;
  /**
   * This field and the one above differ only in their final suffix and hold neighbouring IDs, one
   * apart; the two _logout_ fields below repeat that pairing. Distinct names are enforced by the
   * compiler, but nothing in Java stops two fields from holding the same number, so the uniqueness
   * of the values depends on whoever edits this table.
   */
  public static final int wp_pn_wrong_org_ios=0x7f140f95;
  public static final int wp_pn_wrong_org_logout_android=0x7f140f96;
  public static final int wp_pn_wrong_org_logout_ios=0x7f140f97;
  public static final int wp_preferences_allow_all_locales_description=0x7f140f98;
  public static final int wp_preferences_allow_all_locales_title=0x7f140f99;
  public static final int wp_preferences_app_mode_settings_section_title=0x7f140f9a;
  /**
   * The IDs skip one step here: 0x7f140f9a is followed by 0x7f140f9c, so no field in this class
   * holds 0x7f140f9b. It is the only skip. The 322 fields spread over the 323 values from 0x0f94
   * to 0x10d6 in the lower half, so every other neighbouring pair differs by exactly one. A new
   * name sorting between these two could take the free value without moving anything. Anywhere
   * else, there is no free value between neighbours.
   */
  public static final int wp_preferences_app_review_mode_switch_title=0x7f140f9c;
  public static final int wp_preferences_clear_disc_webview_cache_description=0x7f140f9d;
  public static final int wp_preferences_clear_disc_webview_cache_title=0x7f140f9e;
  public static final int wp_preferences_clear_ram_webview_cache_description=0x7f140f9f;
  public static final int wp_preferences_clear_ram_webview_cache_title=0x7f140fa0;
  public static final int wp_preferences_clear_webview_cache_description=0x7f140fa1;
  public static final int wp_preferences_clear_webview_cache_title=0x7f140fa2;
  public static final int wp_preferences_custom_locale_description=0x7f140fa3;
  public static final int wp_preferences_custom_locale_title=0x7f140fa4;
  public static final int wp_preferences_customphonebook_hint=0x7f140fa5;
  public static final int wp_preferences_customserver_switch_summary=0x7f140fa6;
  public static final int wp_preferences_customserver_switch_title=0x7f140fa7;
  public static final int wp_preferences_customserver_title=0x7f140fa8;
  public static final int wp_preferences_demo_mode_switch_title=0x7f140fa9;
  public static final int wp_preferences_enable_search_description=0x7f140faa;
  public static final int wp_preferences_enable_search_title=0x7f140fab;
  public static final int wp_preferences_enable_webview_cache_description=0x7f140fac;
  public static final int wp_preferences_enable_webview_cache_title=0x7f140fad;
  /**
   * Names are ordered by character code, not by meaning. For example,
   * wp_preferences_enable_webview_cache_title precedes wp_preferences_generaltitle because 'e'
   * comes before 'g', even though both sit in the same preferences run. That ordering decides
   * where a new name goes and which two IDs it falls between.
   */
  public static final int wp_preferences_generaltitle=0x7f140fae;
  public static final int wp_preferences_health_connect_switch_summary=0x7f140faf;
  public static final int wp_preferences_health_connect_switch_title=0x7f140fb0;
  public static final int wp_preferences_health_data_debug_switch_summary=0x7f140fb1;
  public static final int wp_preferences_health_data_debug_switch_title=0x7f140fb2;
  public static final int wp_preferences_phonebook_title=0x7f140fb3;
  public static final int wp_preferences_screenshots=0x7f140fb4;
  /**
   * A name that is a prefix of another sorts first, so wp_preferences_screenshots takes 0x7f140fb4
   * and wp_preferences_screenshots_title takes 0x7f140fb5. The same rule puts
   * wp_preferences_site_wide_theme ahead of its four suffixed forms below.
   */
  public static final int wp_preferences_screenshots_title=0x7f140fb5;
  public static final int wp_preferences_site_wide_theme=0x7f140fb6;
  public static final int wp_preferences_site_wide_theme_description=0x7f140fb7;
  public static final int wp_preferences_site_wide_theme_enable_description=0x7f140fb8;
  public static final int wp_preferences_site_wide_theme_enable_title=0x7f140fb9;
  public static final int wp_preferences_site_wide_theme_title=0x7f140fba;
  public static final int wp_preferences_testingheadertitle=0x7f140fbb;
  public static final int wp_preferences_testingsummary=0x7f140fbc;
  public static final int wp_preferences_tool_tips_description=0x7f140fbd;
  public static final int wp_preferences_tool_tips_title=0x7f140fbe;
  public static final int wp_preferences_webview_cache_title=0x7f140fbf;
  public static final int wp_pregnancy_hub_title=0x7f140fc0;
  /**
   * wp_pregnancy_hub_title sorts ahead of wp_pregnancyhub_title because '_' (0x5F) comes before
   * 'h' (0x68). Their IDs, 0x7f140fc0 and 0x7f140fc1, follow that order.
   */
  public static final int wp_pregnancyhub_title=0x7f140fc1;
  public static final int wp_prelogin_add_organization_button_title=0x7f140fc2;
  public static final int wp_prelogin_delete_organization_accessibility_text=0x7f140fc3;
  public static final int wp_prelogin_edit_organization_accessibility_text=0x7f140fc4;
  public static final int wp_prelogin_leave_password_recovery=0x7f140fc5;
  public static final int wp_prelogin_leave_signup=0x7f140fc6;
  public static final int wp_prelogin_leave_username_recovery=0x7f140fc7;
  public static final int wp_prelogin_leave_workflow_title=0x7f140fc8;
  public static final int wp_prelogin_no_results_found_paragraph_1=0x7f140fc9;
  public static final int wp_prelogin_no_results_found_paragraph_2=0x7f140fca;
  public static final int wp_prelogin_no_results_found_title=0x7f140fcb;
  public static final int wp_prelogin_no_valid_options=0x7f140fcc;
  public static final int wp_prelogin_organization_search_prompt=0x7f140fcd;
  public static final int wp_prelogin_organization_search_title=0x7f140fce;
  public static final int wp_prelogin_password_recover_complete_message=0x7f140fcf;
  public static final int wp_prelogin_password_recover_complete_title=0x7f140fd0;
  /**
   * Each field is a constant variable, so it may serve as a case label in a switch on an int, for
   * instance to choose among these five recover_password_error fields. Two labels with the same
   * value in one switch do not compile, which is one place where a duplicated ID would show up.
   */
  public static final int wp_prelogin_recover_password_error_login_deleted=0x7f140fd1;
  public static final int wp_prelogin_recover_password_error_login_expired=0x7f140fd2;
  public static final int wp_prelogin_recover_password_error_login_inactive=0x7f140fd3;
  public static final int wp_prelogin_recover_password_error_login_proxy_only=0x7f140fd4;
  public static final int wp_prelogin_recover_password_error_unauth=0x7f140fd5;
  public static final int wp_prelogin_recover_username_or_password=0x7f140fd6;
  public static final int wp_prelogin_selected_organization_list_title=0x7f140fd7;
  public static final int wp_prelogin_signup_complete_message=0x7f140fd8;
  public static final int wp_prelogin_signup_complete_title=0x7f140fd9;
  public static final int wp_prelogin_signup_title=0x7f140fda;
  public static final int wp_prelogin_workflow_leave_button=0x7f140fdb;
  public static final int wp_prelogin_workflow_stay_button=0x7f140fdc;
  public static final int wp_premium_billing_default_title=0x7f140fdd;
  public static final int wp_preventivecare_activity_title=0x7f140fde;
  public static final int wp_print_onboarding_confirm_text=0x7f140fdf;
  public static final int wp_print_onboarding_description=0x7f140fe0;
  public static final int wp_print_onboarding_title=0x7f140fe1;
  public static final int wp_privacy_policy_acknowledge_checkbox_label=0x7f140fe2;
  public static final int wp_privacy_policy_button_title=0x7f140fe3;
  public static final int wp_problem_list_activity_title=0x7f140fe4;
  public static final int wp_problem_list_header_title_only_other_problems=0x7f140fe5;
  public static final int wp_problem_list_header_title_other_problems=0x7f140fe6;
  /**
   * Code that reads one of these fields gets the literal number copied into its own class file
   * when it is compiled. Changing a value here, such as 0x7f140fe7, therefore does not reach
   * callers that are already compiled until they are rebuilt. Renaming or removing a field instead
   * breaks their source at compile time.
   */
  public static final int wp_problem_list_header_title_principal_problem=0x7f140fe7;
  public static final int wp_problem_list_header_title_principal_problem_proxy=0x7f140fe8;
  public static final int wp_problem_list_no_problems_show_message=0x7f140fe9;
  public static final int wp_provider_details_title=0x7f140fea;
  public static final int wp_provider_finder_title=0x7f140feb;
  public static final int wp_provider_pcp=0x7f140fec;
  public static final int wp_proxy_confirmation_title=0x7f140fed;
  public static final int wp_pvg_loading_dismiss=0x7f140fee;
  public static final int wp_pvg_loading_failed=0x7f140fef;
  /**
   * Reading a field does not trigger initialization of R$string, because constant variables are
   * resolved at compile time. For the same reason, no code can observe one of these fields at the
   * default value of zero.
   */
  public static final int wp_pvg_loading_initialtext=0x7f140ff0;
  public static final int wp_pvg_loading_longer=0x7f140ff1;
  public static final int wp_pvg_loading_title=0x7f140ff2;
  public static final int wp_questionnaires_activity_title=0x7f140ff3;
  public static final int wp_questionnaires_title=0x7f140ff4;
  public static final int wp_questionnaires_tutorial_mfq=0x7f140ff5;
  public static final int wp_questionnaires_tutorial_mfq_proxy=0x7f140ff6;
  public static final int wp_questionnaires_tutorial_overview=0x7f140ff7;
  public static final int wp_questionnaires_tutorial_overview_2=0x7f140ff8;
  public static final int wp_questionnaires_tutorial_overview_2_proxy=0x7f140ff9;
  /**
   * Digits sort before letters, so wp_questionnaires_tutorial_overview_2 and
   * wp_questionnaires_tutorial_overview_2_proxy (0x7f140ff8 and 0x7f140ff9) come ahead of
   * wp_questionnaires_tutorial_overview_proxy at 0x7f140ffa, rather than directly beside their
   * base name.
   */
  public static final int wp_questionnaires_tutorial_overview_proxy=0x7f140ffa;
  public static final int wp_rat_covid_login_error_account_inactive=0x7f140ffb;
  public static final int wp_rat_covid_login_error_general=0x7f140ffc;
  public static final int wp_rat_covid_login_error_secondary_login=0x7f140ffd;
  public static final int wp_rat_covid_login_error_secondary_login_password_changed=0x7f140ffe;
  /**
   * The lower half rolls over from 0x0fff to 0x1000 between this field and the next, that is, from
   * 4095 to 4096. It is still a step of one, so 0x7f140fff and 0x7f141000 are neighbours even
   * though three hex digits change.
   */
  public static final int wp_rat_covid_login_error_secondary_login_password_expired=0x7f140fff;
  public static final int wp_refusal_name=0x7f141000;
  /**
   * Nine fields sharing the wp_reportable_issue_data_label_ prefix hold the consecutive IDs
   * 0x7f141001 to 0x7f141009, because a shared prefix keeps names together in the sorted list.
   * Each is still a separate constant, and nothing in this class ties them into an array, enum or
   * group.
   */
  public static final int wp_reportable_issue_data_label_app_id=0x7f141001;
  public static final int wp_reportable_issue_data_label_app_version=0x7f141002;
  public static final int wp_reportable_issue_data_label_device_model=0x7f141003;
  public static final int wp_reportable_issue_data_label_http_code=0x7f141004;
  public static final int wp_reportable_issue_data_label_org_id=0x7f141005;
  public static final int wp_reportable_issue_data_label_org_name=0x7f141006;
  public static final int wp_reportable_issue_data_label_os_version=0x7f141007;
  public static final int wp_reportable_issue_data_label_time=0x7f141008;
  public static final int wp_reportable_issue_data_label_url=0x7f141009;
  public static final int wp_reportable_issue_header_do_not_delete=0x7f14100a;
  public static final int wp_requests_activity_title=0x7f14100b;
  public static final int wp_requests_tutorial_controls=0x7f14100c;
  public static final int wp_requests_tutorial_overview=0x7f14100d;
  public static final int wp_requests_tutorial_overview_2=0x7f14100e;
  public static final int wp_requests_tutorial_overview_proxy=0x7f14100f;
  public static final int wp_saml_logout_popup_message=0x7f141010;
  public static final int wp_save_menu=0x7f141011;
  public static final int wp_save_menu_item=0x7f141012;
  public static final int wp_schedcampaign_removal_confirm_msg=0x7f141013;
  public static final int wp_scheduledescription=0x7f141014;
  public static final int wp_scheduling_activity_title=0x7f141015;
  public static final int wp_scheduling_on_demand_video_visit_title=0x7f141016;
  public static final int wp_scheduling_reschedule_title=0x7f141017;
  public static final int wp_screening_accessibility_banner_summary=0x7f141018;
  public static final int wp_screening_button_docs_required=0x7f141019;
  public static final int wp_screening_button_start=0x7f14101a;
  public static final int wp_screening_instructions_immhx_1=0x7f14101b;
  public static final int wp_screening_instructions_immhx_3=0x7f14101c;
  public static final int wp_screening_instructions_tb_1=0x7f14101d;
  public static final int wp_screening_instructions_tb_2=0x7f14101e;
  public static final int wp_screening_instructions_tb_3=0x7f14101f;
  public static final int wp_screening_instructions_tb_4=0x7f141020;
  public static final int wp_screening_instructions_tb_5=0x7f141021;
  public static final int wp_screening_title_immhx=0x7f141022;
  public static final int wp_screening_title_tb=0x7f141023;
  public static final int wp_secondarylogin_inuse_cancel=0x7f141024;
  public static final int wp_secondarylogin_inuse_message=0x7f141025;
  public static final int wp_secondarylogin_inuse_message_and_covid_rat=0x7f141026;
  /**
   * Each ID is a plain int, so the compiler cannot tell one of these fields from any other int.
   * Passing wp_secondarylogin_inuse_setnew_biometric where some unrelated int is expected compiles
   * without complaint.
   */
  public static final int wp_secondarylogin_inuse_setnew_biometric=0x7f141027;
  public static final int wp_secondarylogin_inuse_setnew_passcode=0x7f141028;
  public static final int wp_secondarylogin_inuse_title=0x7f141029;
  public static final int wp_secondarylogin_wantsetup_message=0x7f14102a;
  public static final int wp_secondarylogin_wantsetup_message_passcode=0x7f14102b;
  public static final int wp_secondarylogin_wantsetup_never=0x7f14102c;
  public static final int wp_secondarylogin_wantsetup_notnow=0x7f14102d;
  public static final int wp_secondarylogin_wantsetup_setnow=0x7f14102e;
  public static final int wp_secondarylogin_wantsetup_title=0x7f14102f;
  public static final int wp_secure_text_field_hide_text_entry=0x7f141030;
  public static final int wp_secure_text_field_show_text_entry=0x7f141031;
  public static final int wp_send_message=0x7f141032;
  public static final int wp_set_passcode_title=0x7f141033;
  public static final int wp_settings_confirm_password_section=0x7f141034;
  public static final int wp_settings_create_password_subtitle=0x7f141035;
  public static final int wp_settings_new_password_section=0x7f141036;
  public static final int wp_settings_old_password_section=0x7f141037;
  public static final int wp_settings_password_change_submit_button=0x7f141038;
  public static final int wp_settings_password_change_success_message=0x7f141039;
  public static final int wp_settings_password_change_title=0x7f14103a;
  public static final int wp_settings_password_confirm_not_same=0x7f14103b;
  /**
   * The nine wp_settings_password_error_ fields, from _alphanumeric to _upperandlowercase, span
   * 0x7f14103c to 0x7f141044. Nine names over nine values confirms there is no skip inside this
   * block.
   */
  public static final int wp_settings_password_error_alphanumeric=0x7f14103c;
  public static final int wp_settings_password_error_id=0x7f14103d;
  public static final int wp_settings_password_error_incorrect_old=0x7f14103e;
  public static final int wp_settings_password_error_length=0x7f14103f;
  public static final int wp_settings_password_error_special_character=0x7f141040;
  public static final int wp_settings_password_error_title=0x7f141041;
  public static final int wp_settings_password_error_too_many_attempts=0x7f141042;
  public static final int wp_settings_password_error_unknown=0x7f141043;
  public static final int wp_settings_password_error_upperandlowercase=0x7f141044;
  public static final int wp_settings_password_expired=0x7f141045;
  public static final int wp_settings_password_expiry_title=0x7f141046;
  public static final int wp_settings_password_fields_blank=0x7f141047;
  public static final int wp_settings_password_fields_same=0x7f141048;
  public static final int wp_settings_password_reused_too_soon=0x7f141049;
  /**
   * The eighteen wp_share_everywhere_ fields run from 0x7f14104a to 0x7f14105b, which is 0x11 + 1
   * = 18 values for 18 names. Within the block, _alert_ names come after _active_token_ and before
   * _allergies_, following character order.
   */
  public static final int wp_share_everywhere_active_token_instructions=0x7f14104a;
  public static final int wp_share_everywhere_active_token_title=0x7f14104b;
  public static final int wp_share_everywhere_alert_button_cancel=0x7f14104c;
  public static final int wp_share_everywhere_alert_button_request=0x7f14104d;
  public static final int wp_share_everywhere_alert_edittext_hint=0x7f14104e;
  public static final int wp_share_everywhere_alert_message=0x7f14104f;
  public static final int wp_share_everywhere_alert_title=0x7f141050;
  public static final int wp_share_everywhere_allergies_label=0x7f141051;
  public static final int wp_share_everywhere_description_text=0x7f141052;
  public static final int wp_share_everywhere_description_title=0x7f141053;
  public static final int wp_share_everywhere_dismiss_token_button_title=0x7f141054;
  public static final int wp_share_everywhere_health_issues_label=0x7f141055;
  public static final int wp_share_everywhere_immunizations_label=0x7f141056;
  public static final int wp_share_everywhere_medications_label=0x7f141057;
  public static final int wp_share_everywhere_request_token_button_title=0x7f141058;
  public static final int wp_share_everywhere_title=0x7f141059;
  public static final int wp_share_everywhere_token_expiration=0x7f14105a;
  public static final int wp_share_everywhere_write_note_label=0x7f14105b;
  public static final int wp_shared_bp_accessibility_text=0x7f14105c;
  public static final int wp_shared_h2g_error_banner_message=0x7f14105d;
  public static final int wp_shared_h2g_error_banner_tap_for_details_message=0x7f14105e;
  public static final int wp_shared_open_external_link_message=0x7f14105f;
  public static final int wp_sharemyrecord_default_title=0x7f141060;
  public static final int wp_shortcut_personalization_title_proxy=0x7f141061;
  public static final int wp_shortcut_personalization_title_self=0x7f141062;
  public static final int wp_sign_in_with_google=0x7f141063;
  public static final int wp_splash_customphonebook=0x7f141064;
  public static final int wp_spr_non_prd_warning=0x7f141065;
  public static final int wp_springboard_covid_activity_title=0x7f141066;
  public static final int wp_springboard_goal_accessibility_string=0x7f141067;
  public static final int wp_springboard_goal_date=0x7f141068;
  public static final int wp_springboard_goal_last_reading=0x7f141069;
  public static final int wp_springboard_goal_no_progress_yet=0x7f14106a;
  public static final int wp_springboard_goal_status=0x7f14106b;
  public static final int wp_springboard_new_notifications_no_count_accessibility_text=0x7f14106c;
  public static final int wp_springboard_patientbar_myrecord_accessibility_text=0x7f14106d;
  public static final int wp_springboard_patientbar_subject_accessibility_text=0x7f14106e;
  public static final int wp_standard_app_name_name=0x7f14106f;
  public static final int wp_storage_permission_error_message=0x7f141070;
  public static final int wp_storage_permission_error_title=0x7f141071;
  /**
   * The wp_switch_accounts_ block holds eleven fields at 0x7f141072 to 0x7f14107c. The _ax_ names
   * lead because 'a' sorts before 'f', 'g', 'p' and 't'.
   */
  public static final int wp_switch_accounts_ax_org_name_failed_link=0x7f141072;
  public static final int wp_switch_accounts_ax_org_name_signup_needed=0x7f141073;
  public static final int wp_switch_accounts_ax_org_name_with_alerts=0x7f141074;
  public static final int wp_switch_accounts_ax_show_accounts_at_org=0x7f141075;
  public static final int wp_switch_accounts_failed_org_text=0x7f141076;
  public static final int wp_switch_accounts_go_to_login=0x7f141077;
  public static final int wp_switch_accounts_go_to_self_account=0x7f141078;
  public static final int wp_switch_accounts_go_to_sign_up=0x7f141079;
  public static final int wp_switch_accounts_go_to_subject_account=0x7f14107a;
  public static final int wp_switch_accounts_payer_only_org_text=0x7f14107b;
  public static final int wp_switch_accounts_title=0x7f14107c;
  public static final int wp_switch_organizations_button=0x7f14107d;
  public static final int wp_switch_organizations_feature=0x7f14107e;
  public static final int wp_symptom_checker_activity_title=0x7f14107f;
  public static final int wp_telephone_visit_mode_text=0x7f141080;
  public static final int wp_terms_conditions_could_not_load=0x7f141081;
  public static final int wp_termsconditions_accept=0x7f141082;
  public static final int wp_termsconditions_decline=0x7f141083;
  public static final int wp_test_results_accessibility_abnormal=0x7f141084;
  public static final int wp_test_results_accessibility_cell_external=0x7f141085;
  public static final int wp_test_results_accessibility_name_date=0x7f141086;
  public static final int wp_test_results_accessibility_ordering_provider=0x7f141087;
  public static final int wp_test_results_accessibility_preview_text=0x7f141088;
  public static final int wp_test_results_accessibility_unread=0x7f141089;
  public static final int wp_test_results_activity_title=0x7f14108a;
  public static final int wp_test_results_collection_date=0x7f14108b;
  public static final int wp_test_results_collection_date_source=0x7f14108c;
  public static final int wp_test_results_collection_date_source_type=0x7f14108d;
  public static final int wp_test_results_collection_date_type=0x7f14108e;
  public static final int wp_test_results_collection_source=0x7f14108f;
  public static final int wp_test_results_collection_source_type=0x7f141090;
  public static final int wp_test_results_collection_type=0x7f141091;
  public static final int wp_test_results_h2g_error=0x7f141092;
  public static final int wp_test_results_h2g_error_popup_title=0x7f141093;
  public static final int wp_test_results_no_data=0x7f141094;
  public static final int wp_test_results_no_ordering_provider=0x7f141095;
  public static final int wp_test_results_outofmemory_error=0x7f141096;
  public static final int wp_test_results_ref_range_one_value=0x7f141097;
  public static final int wp_test_results_ref_range_two_values=0x7f141098;
  public static final int wp_test_results_scanned_image_date=0x7f141099;
  public static final int wp_test_results_unable_to_load_scan=0x7f14109a;
  /**
   * wp_test_string_with_params lands after wp_test_results_unable_to_load_scan, because 's'
   * follows 'r' after the shared wp_test_ prefix. It lands before every wp_testdetail_ name,
   * because '_' sorts before 'd'.
   */
  public static final int wp_test_string_with_params=0x7f14109b;
  /**
   * The seventeen wp_testdetail_acc_component_value fields, 0x7f14109c to 0x7f1410ac, consist of
   * the bare name plus _null, and then every combination of the suffixes _unit, _range, _abnormal
   * and _comments. Those suffixes appear in that fixed order, and each combination appears exactly
   * once. That is 2^4 = 16 on/off patterns, the bare name among them, plus _null: 17 fields in
   * total.
   */
  public static final int wp_testdetail_acc_component_value=0x7f14109c;
  public static final int wp_testdetail_acc_component_value_abnormal=0x7f14109d;
  public static final int wp_testdetail_acc_component_value_abnormal_comments=0x7f14109e;
  public static final int wp_testdetail_acc_component_value_comments=0x7f14109f;
  public static final int wp_testdetail_acc_component_value_null=0x7f1410a0;
  public static final int wp_testdetail_acc_component_value_range=0x7f1410a1;
  public static final int wp_testdetail_acc_component_value_range_abnormal=0x7f1410a2;
  public static final int wp_testdetail_acc_component_value_range_abnormal_comments=0x7f1410a3;
  public static final int wp_testdetail_acc_component_value_range_comments=0x7f1410a4;
  public static final int wp_testdetail_acc_component_value_unit=0x7f1410a5;
  public static final int wp_testdetail_acc_component_value_unit_abnormal=0x7f1410a6;
  public static final int wp_testdetail_acc_component_value_unit_abnormal_comments=0x7f1410a7;
  public static final int wp_testdetail_acc_component_value_unit_comments=0x7f1410a8;
  public static final int wp_testdetail_acc_component_value_unit_range=0x7f1410a9;
  public static final int wp_testdetail_acc_component_value_unit_range_abnormal=0x7f1410aa;
  public static final int wp_testdetail_acc_component_value_unit_range_abnormal_comments=0x7f1410ab;
  public static final int wp_testdetail_acc_component_value_unit_range_comments=0x7f1410ac;
  public static final int wp_testdetail_action_medadvice=0x7f1410ad;
  public static final int wp_testdetail_addendatitle=0x7f1410ae;
  public static final int wp_testdetail_addendumsignedby=0x7f1410af;
  public static final int wp_testdetail_addendumsigneddatetime=0x7f1410b0;
  public static final int wp_testdetail_commentsheader=0x7f1410b1;
  public static final int wp_testdetail_commenttitle=0x7f1410b2;
  public static final int wp_testdetail_commmentviewed=0x7f1410b3;
  public static final int wp_testdetail_composebody=0x7f1410b4;
  public static final int wp_testdetail_composebodydateonly=0x7f1410b5;
  public static final int wp_testdetail_composebodynodate=0x7f1410b6;
  public static final int wp_testdetail_composesubject=0x7f1410b7;
  public static final int wp_testdetail_fdi_row_body=0x7f1410b8;
  public static final int wp_testdetail_graphview_accesibility_string=0x7f1410b9;
  public static final int wp_testdetail_htmlnarrativeimpressiontitle=0x7f1410ba;
  public static final int wp_testdetail_images_row_title=0x7f1410bb;
  public static final int wp_testdetail_impressiontitle=0x7f1410bc;
  public static final int wp_testdetail_moredata=0x7f1410bd;
  public static final int wp_testdetail_moredatatitle=0x7f1410be;
  public static final int wp_testdetail_narrativetitle=0x7f1410bf;
  public static final int wp_testdetail_no_details=0x7f1410c0;
  public static final int wp_testdetail_no_information=0x7f1410c1;
  public static final int wp_testdetail_notetitle=0x7f1410c2;
  public static final int wp_testdetail_orderedby=0x7f1410c3;
  public static final int wp_testdetail_rangeheader=0x7f1410c4;
  public static final int wp_testdetail_resultedon=0x7f1410c5;
  public static final int wp_testdetail_results_row_title=0x7f1410c6;
  public static final int wp_testdetail_transcriptionstitle=0x7f1410c7;
  public static final int wp_testdetail_valueheader=0x7f1410c8;
  public static final int wp_testresults_empty=0x7f1410c9;
  public static final int wp_testresults_title=0x7f1410ca;
  public static final int wp_titledmychartactivity_iconmenuchoose=0x7f1410cb;
  public static final int wp_titledmychartactivity_iconmenuphoto=0x7f1410cc;
  public static final int wp_titledmychartactivity_logout=0x7f1410cd;
  /**
   * wp_today and the wp_todo_ fields share the start wp_tod. Since 'a' sorts before 'o', wp_today
   * takes 0x7f1410ce, just ahead of the wp_todo_ block.
   */
  public static final int wp_today=0x7f1410ce;
  public static final int wp_todo_admission_banner=0x7f1410cf;
  /**
   * wp_todo_alert_timezone_diff is a prefix of the six names after it, so it takes the lowest ID
   * in its run, 0x7f1410d0. The suffixed forms follow in character order: _dismiss, _header,
   * _subject, _toast, _toast_subject, _update.
   */
  public static final int wp_todo_alert_timezone_diff=0x7f1410d0;
  public static final int wp_todo_alert_timezone_diff_dismiss=0x7f1410d1;
  public static final int wp_todo_alert_timezone_diff_header=0x7f1410d2;
  public static final int wp_todo_alert_timezone_diff_subject=0x7f1410d3;
  public static final int wp_todo_alert_timezone_diff_toast=0x7f1410d4;
  public static final int wp_todo_alert_timezone_diff_toast_subject=0x7f1410d5;
  /**
   * This last and highest value, 0x7f1410d6, is 2,132,021,462 in decimal, exactly 322 above the
   * first field's 2,132,021,140. Counting the steps gives the same figure: 321 single steps
   * between 322 fields, plus the one skipped slot, equals 0x10d6 − 0x0f94 = 0x142 = 322. The eight
   * wp_todo_ fields fill 0x7f1410cf through this value.
   */
  public static final int wp_todo_alert_timezone_diff_update=0x7f1410d6;
}
