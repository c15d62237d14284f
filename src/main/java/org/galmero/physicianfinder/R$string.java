/*
 * Maps each of 331 names to a distinct int constant, so other code can refer to each entry by a
 * compile-time constant instead of by a string name. The values form one unbroken ascending run,
 * with each field exactly one greater than the field above it, from 0x7f1404a7 at the top to
 * 0x7f1405f1 at the bottom. Every field is a constant variable initialized from a literal, so Java
 * copies its value into any class that reads it when that class compiles. A changed number here
 * therefore reaches other classes only after they are recompiled too.
 */
package org.galmero.physicianfinder;

/**
 * Holds only static constant fields and declares no methods, so no code in it runs when a field is
 * read. No constructor is declared, so Java supplies a public no-argument one, and any instance
 * would carry no state. A reader gets the number with no lookup at run time, because the value was
 * copied into the reading class when it was compiled.
 */
public final class R$string {
  /**
   * The run starts here at 0x7f1404a7, which is 2132018343 in decimal. The top byte is 0x7f, which
   * is below 0x80, so every value in this class is a positive signed int, and plain int comparison
   * follows declaration order. Adding 330 to this value gives the last field, 0x7f1405f1.
   */
  public static final int wayfinding_search_no_results_msg=0x7f1404a7;
  public static final int wayfinding_search_no_results_title=0x7f1404a8;
  public static final int wayfinding_share_link_title=0x7f1404a9;
  public static final int wayfinding_sort=0x7f1404aa;
  /**
   * These four fields run header, exit text, text, title from 0x7f1404ab to 0x7f1404ae, which is
   * alphabetical order by suffix, so pick each one by name and not by an offset from the first.
   */
  public static final int wayfinding_splash_exit_text=0x7f1404ab;
  public static final int wayfinding_splash_header=0x7f1404ac;
  public static final int wayfinding_splash_text=0x7f1404ad;
  public static final int wayfinding_splash_title=0x7f1404ae;
  public static final int wayfinding_title=0x7f1404af;
  public static final int wayfinding_unknown_saved_parking=0x7f1404b0;
  public static final int wayfinding_galmero_location_prefix=0x7f1404b1;
  public static final int waze_maps_directions_enabled=0x7f1404b2;
  public static final int waze_maps_package_name=0x7f1404b3;
  public static final int waze_maps_query=0x7f1404b4;
  /**
   * webview and webview_generic_title are adjacent (0x7f1404b5 and 0x7f1404b6) but unrelated as
   * numbers, and one name is a prefix of the other, so an autocomplete slip still compiles and
   * yields the other id.
   */
  public static final int webview=0x7f1404b5;
  public static final int webview_generic_title=0x7f1404b6;
  /**
   * The seven weekday fields run from 0x7f1404b7 to 0x7f1404bd in alphabetical order, not calendar
   * order: friday, monday, saturday, sunday, thursday, tuesday, wednesday. For example, monday is
   * 0x7f1404b8, and adding one gives 0x7f1404b9, which is saturday, not tuesday. Code that turns a
   * day index into one of these must therefore list the seven fields explicitly.
   */
  public static final int weekday_friday=0x7f1404b7;
  public static final int weekday_monday=0x7f1404b8;
  public static final int weekday_saturday=0x7f1404b9;
  public static final int weekday_sunday=0x7f1404ba;
  public static final int weekday_thursday=0x7f1404bb;
  public static final int weekday_tuesday=0x7f1404bc;
  public static final int weekday_wednesday=0x7f1404bd;
  /**
   * A new name prefix begins here, but the numbers do not restart: weekday_wednesday is 0x7f1404bd
   * and this field is 0x7f1404be. Name prefixes therefore say nothing about where a numeric range
   * begins or ends.
   */
  public static final int galmero_add_middle_name=0x7f1404be;
  public static final int galmero_agreement_tos=0x7f1404bf;
  public static final int galmero_biometric_acknowledgement_cta=0x7f1404c0;
  public static final int galmero_biometric_auth_cta=0x7f1404c1;
  public static final int galmero_biometric_auth_declined_header=0x7f1404c2;
  public static final int galmero_biometric_auth_declined_text=0x7f1404c3;
  public static final int galmero_biometric_auth_desc=0x7f1404c4;
  public static final int galmero_biometric_auth_enable_header=0x7f1404c5;
  public static final int galmero_biometric_auth_enabled_text=0x7f1404c6;
  public static final int galmero_biometric_auth_header=0x7f1404c7;
  public static final int galmero_biometric_desc=0x7f1404c8;
  public static final int galmero_biometric_settings_auth_desc=0x7f1404c9;
  public static final int galmero_biometric_settings_cta=0x7f1404ca;
  public static final int galmero_biometric_settings_enable_text=0x7f1404cb;
  public static final int galmero_biometric_toggle_text=0x7f1404cc;
  /**
   * The password-rule fields are scattered rather than contiguous: galmero_digits 0x7f1404d6,
   * lowercase 0x7f1404e6, repeating 0x7f1404f9, special 0x7f1404fc, uppercase 0x7f140500. A list
   * of all rules cannot be built by iterating a numeric range, and each field has to be named.
   */
  public static final int galmero_characters_limit=0x7f1404cd;
  public static final int galmero_create_account_continue_cta=0x7f1404ce;
  public static final int galmero_create_account_message=0x7f1404cf;
  public static final int galmero_create_account_password_message=0x7f1404d0;
  public static final int galmero_create_account_submit_cta=0x7f1404d1;
  public static final int galmero_create_account_submit_header=0x7f1404d2;
  public static final int galmero_create_account_submit_message=0x7f1404d3;
  public static final int galmero_create_link=0x7f1404d4;
  public static final int galmero_delete_account=0x7f1404d5;
  public static final int galmero_digits=0x7f1404d6;
  public static final int galmero_dob=0x7f1404d7;
  /**
   * The email trio (confirm label, does not match, label) at 0x7f1404d8 to 0x7f1404da has the same
   * suffixes, in the same order, as the password trio at 0x7f1404f1 to 0x7f1404f3. The two trios
   * are 25 apart only because of the names in between, so adding a field between them would shift
   * that gap.
   */
  public static final int galmero_email_confirm_label=0x7f1404d8;
  public static final int galmero_email_does_not_match=0x7f1404d9;
  public static final int galmero_email_label=0x7f1404da;
  public static final int galmero_experience_support_message=0x7f1404db;
  /**
   * galmero_female is 0x7f1404dc and galmero_male is 0x7f1404e7, which are not adjacent. Any
   * choice list of gender options must reference both fields by name.
   */
  public static final int galmero_female=0x7f1404dc;
  public static final int galmero_first_name=0x7f1404dd;
  public static final int galmero_forgot_password=0x7f1404de;
  public static final int galmero_forgot_password_message=0x7f1404df;
  public static final int galmero_gender=0x7f1404e0;
  public static final int galmero_it_support_phone_number=0x7f1404e1;
  public static final int galmero_last_name=0x7f1404e2;
  public static final int galmero_loading=0x7f1404e3;
  public static final int galmero_login_header=0x7f1404e4;
  public static final int galmero_login_message=0x7f1404e5;
  public static final int galmero_lowercase_characters=0x7f1404e6;
  public static final int galmero_male=0x7f1404e7;
  public static final int galmero_med_group=0x7f1404e8;
  public static final int galmero_member_info_body=0x7f1404e9;
  public static final int galmero_member_info_cta=0x7f1404ea;
  public static final int galmero_middle_name=0x7f1404eb;
  public static final int galmero_mobile_privacy_policy=0x7f1404ec;
  /**
   * This field and the privacy policy field above it are only numbers; neither holds the address
   * or the text itself, which is reached by resolving the id wherever the app looks it up.
   */
  public static final int galmero_mobile_privacy_policy_url=0x7f1404ed;
  public static final int galmero_new_message=0x7f1404ee;
  public static final int galmero_no_logo=0x7f1404ef;
  public static final int galmero_online_package_name=0x7f1404f0;
  public static final int galmero_password_confirm_label=0x7f1404f1;
  public static final int galmero_password_does_not_match=0x7f1404f2;
  public static final int galmero_password_label=0x7f1404f3;
  public static final int galmero_password_requirements=0x7f1404f4;
  public static final int galmero_password_requirements_body=0x7f1404f5;
  public static final int galmero_password_reset_cta=0x7f1404f6;
  public static final int galmero_phone_number=0x7f1404f7;
  public static final int galmero_realage_test=0x7f1404f8;
  public static final int galmero_repeating_characters=0x7f1404f9;
  public static final int galmero_select_an_option=0x7f1404fa;
  public static final int galmero_sign_in=0x7f1404fb;
  public static final int galmero_special_characters=0x7f1404fc;
  public static final int galmero_star_support_caption=0x7f1404fd;
  public static final int galmero_star_support_phone_number=0x7f1404fe;
  public static final int galmero_unknown=0x7f1404ff;
  public static final int galmero_uppercase_characters=0x7f140500;
  public static final int galmero_user_already_exists=0x7f140501;
  public static final int galmero_user_already_exists_title=0x7f140502;
  public static final int galmero_user_created_msg=0x7f140503;
  public static final int galmero_user_created_title=0x7f140504;
  public static final int galmero_why_we_collect=0x7f140505;
  public static final int galmero_why_we_collect_label=0x7f140506;
  /**
   * galmero_zip_code at 0x7f140507 is the last field with that prefix, and with_galmero_since
   * follows at 0x7f140508. The run stays unbroken across the change of prefix.
   */
  public static final int galmero_zip_code=0x7f140507;
  public static final int with_galmero_since=0x7f140508;
  /**
   * The five license fields sort as info_1, info_2, title, url_1, url_2 (0x7f140509 to
   * 0x7f14050d). The matching info and url entries are three apart, for example 0x7f140509 and
   * 0x7f14050c, which is a side effect of sorting and not a rule to compute with.
   */
  public static final int work_sans_license_info_1=0x7f140509;
  public static final int work_sans_license_info_2=0x7f14050a;
  public static final int work_sans_license_title=0x7f14050b;
  public static final int work_sans_license_url_1=0x7f14050c;
  public static final int work_sans_license_url_2=0x7f14050d;
  /**
   * The wp_account_settings_ prefix covers 147 consecutive fields from here, 0x7f14050e, to
   * wp_account_settings_use_touch_id_title at 0x7f1405a0; 0x5a0 minus 0x50e is 146, plus one for
   * the first field.
   */
  public static final int wp_account_settings_account_management_section=0x7f14050e;
  public static final int wp_account_settings_apple_watch_footer_text_change_org=0x7f14050f;
  public static final int wp_account_settings_apple_watch_footer_text_change_user=0x7f140510;
  public static final int wp_account_settings_apple_watch_footer_text_default=0x7f140511;
  public static final int wp_account_settings_apple_watch_footer_text_org_lacks_feature=0x7f140512;
  public static final int wp_account_settings_apple_watch_overwrite_linked_org_alert_button=0x7f140513;
  public static final int wp_account_settings_apple_watch_overwrite_linked_org_alert_message=0x7f140514;
  public static final int wp_account_settings_apple_watch_overwrite_linked_org_alert_title=0x7f140515;
  public static final int wp_account_settings_apple_watch_overwrite_linked_user_alert_message=0x7f140516;
  public static final int wp_account_settings_apple_watch_overwrite_linked_user_alert_title=0x7f140517;
  public static final int wp_account_settings_apple_watch_row_text=0x7f140518;
  public static final int wp_account_settings_appointment_arrival_description=0x7f140519;
  public static final int wp_account_settings_appointment_arrival_description_with_bluetooth=0x7f14051a;
  public static final int wp_account_settings_appointment_arrival_title=0x7f14051b;
  /**
   * biometric_new_title (0x7f14051c) and biometrics_new_title (0x7f14051e) differ by a single
   * letter and hold different ids. Swapping one for the other compiles without complaint and
   * resolves to the other entry.
   */
  public static final int wp_account_settings_biometric_new_title=0x7f14051c;
  public static final int wp_account_settings_biometrics_failed_enabled=0x7f14051d;
  public static final int wp_account_settings_biometrics_new_title=0x7f14051e;
  public static final int wp_account_settings_biometrics_remove_message=0x7f14051f;
  public static final int wp_account_settings_biometrics_remove_message_neg_button=0x7f140520;
  public static final int wp_account_settings_biometrics_remove_message_pos_button=0x7f140521;
  public static final int wp_account_settings_biometrics_remove_title=0x7f140522;
  public static final int wp_account_settings_change_default_person_setting_title_patient=0x7f140523;
  public static final int wp_account_settings_change_passcode=0x7f140524;
  public static final int wp_account_settings_change_passcode_button=0x7f140525;
  public static final int wp_account_settings_choose_default_patient_dialog_back_to_default=0x7f140526;
  public static final int wp_account_settings_choose_default_patient_dialog_negative_button=0x7f140527;
  public static final int wp_account_settings_choose_default_patient_dialog_title=0x7f140528;
  public static final int wp_account_settings_choose_default_patient_dialog_to_person=0x7f140529;
  public static final int wp_account_settings_choose_default_person_description=0x7f14052a;
  public static final int wp_account_settings_choose_default_person_setting_title_patient=0x7f14052b;
  public static final int wp_account_settings_communication_language_picker_title=0x7f14052c;
  public static final int wp_account_settings_communication_preferences_description=0x7f14052d;
  public static final int wp_account_settings_communication_preferences_title=0x7f14052e;
  public static final int wp_account_settings_confirm_new_password=0x7f14052f;
  public static final int wp_account_settings_contact_information_description=0x7f140530;
  public static final int wp_account_settings_contact_information_title=0x7f140531;
  public static final int wp_account_settings_current_default_person_setting_text=0x7f140532;
  public static final int wp_account_settings_current_password=0x7f140533;
  public static final int wp_account_settings_deactivate_account_description=0x7f140534;
  public static final int wp_account_settings_deactivate_account_title=0x7f140535;
  public static final int wp_account_settings_default_patient=0x7f140536;
  public static final int wp_account_settings_default_person=0x7f140537;
  public static final int wp_account_settings_default_person_description=0x7f140538;
  public static final int wp_account_settings_default_person_remove_button=0x7f140539;
  public static final int wp_account_settings_default_person_title=0x7f14053a;
  public static final int wp_account_settings_default_title=0x7f14053b;
  public static final int wp_account_settings_device_forget=0x7f14053c;
  public static final int wp_account_settings_device_list=0x7f14053d;
  public static final int wp_account_settings_device_removed=0x7f14053e;
  public static final int wp_account_settings_device_this_device=0x7f14053f;
  public static final int wp_account_settings_disable_appointment_arrival_action=0x7f140540;
  public static final int wp_account_settings_disable_appointment_arrival_description=0x7f140541;
  public static final int wp_account_settings_disable_appointment_arrival_header=0x7f140542;
  public static final int wp_account_settings_disable_appointment_arrival_title=0x7f140543;
  public static final int wp_account_settings_empty_field_accessibility_text=0x7f140544;
  /**
   * The face, optic and touch sets each have the same four suffixes, failed_enabled,
   * remove_message, remove_title and label, but they begin far apart, at 0x7f140545, 0x7f14055b
   * and 0x7f140586. Code that picks text by sensor kind needs one explicit field per kind, such as
   * a switch, rather than a base id plus an offset.
   */
  public static final int wp_account_settings_face_id_failed_enabled=0x7f140545;
  public static final int wp_account_settings_face_id_remove_message=0x7f140546;
  public static final int wp_account_settings_face_id_remove_title=0x7f140547;
  public static final int wp_account_settings_faceid_label=0x7f140548;
  public static final int wp_account_settings_finish_button=0x7f140549;
  public static final int wp_account_settings_group_device_management=0x7f14054a;
  public static final int wp_account_settings_group_notifications=0x7f14054b;
  public static final int wp_account_settings_group_preferences=0x7f14054c;
  public static final int wp_account_settings_group_sign_in=0x7f14054d;
  public static final int wp_account_settings_group_two_factor=0x7f14054e;
  public static final int wp_account_settings_group_two_factor_description=0x7f14054f;
  public static final int wp_account_settings_group_two_factor_description_learn_more=0x7f140550;
  public static final int wp_account_settings_group_two_factor_description_required=0x7f140551;
  public static final int wp_account_settings_last_change_password=0x7f140552;
  public static final int wp_account_settings_legal_row_title=0x7f140553;
  public static final int wp_account_settings_manage_passcode=0x7f140554;
  public static final int wp_account_settings_manage_passcode_description=0x7f140555;
  public static final int wp_account_settings_my_devices_description=0x7f140556;
  public static final int wp_account_settings_my_devices_title=0x7f140557;
  public static final int wp_account_settings_new_passcode_title=0x7f140558;
  public static final int wp_account_settings_new_password=0x7f140559;
  public static final int wp_account_settings_no_devices=0x7f14055a;
  public static final int wp_account_settings_optic_id_failed_enabled=0x7f14055b;
  public static final int wp_account_settings_optic_id_remove_message=0x7f14055c;
  public static final int wp_account_settings_optic_id_remove_title=0x7f14055d;
  public static final int wp_account_settings_opticid_label=0x7f14055e;
  public static final int wp_account_settings_passcode_failed_message=0x7f14055f;
  public static final int wp_account_settings_passcode_new_title=0x7f140560;
  public static final int wp_account_settings_password_change_title=0x7f140561;
  public static final int wp_account_settings_preferences_vc_title=0x7f140562;
  public static final int wp_account_settings_prelogincovid_footer_text=0x7f140563;
  public static final int wp_account_settings_prelogincovid_row_text=0x7f140564;
  public static final int wp_account_settings_preview_features=0x7f140565;
  public static final int wp_account_settings_preview_features_description=0x7f140566;
  public static final int wp_account_settings_preview_features_failed_message=0x7f140567;
  public static final int wp_account_settings_preview_features_title=0x7f140568;
  public static final int wp_account_settings_push_deregistration_failed_message=0x7f140569;
  public static final int wp_account_settings_push_go_to_settings=0x7f14056a;
  public static final int wp_account_settings_push_nevermind=0x7f14056b;
  public static final int wp_account_settings_push_not_allowed=0x7f14056c;
  public static final int wp_account_settings_push_notification_description=0x7f14056d;
  public static final int wp_account_settings_push_notification_title=0x7f14056e;
  public static final int wp_account_settings_push_registration_failed_message=0x7f14056f;
  public static final int wp_account_settings_remove_current_device_button=0x7f140570;
  public static final int wp_account_settings_remove_current_device_description=0x7f140571;
  public static final int wp_account_settings_remove_current_device_title=0x7f140572;
  public static final int wp_account_settings_remove_device_failed=0x7f140573;
  public static final int wp_account_settings_removed_passcode_failure=0x7f140574;
  public static final int wp_account_settings_removed_passcode_success=0x7f140575;
  /**
   * The three successfully_enabled_message fields are adjacent in face, optic, touch order
   * (0x7f140576 to 0x7f140578), unlike the scattered sets above.
   */
  public static final int wp_account_settings_secondary_login_face_id_successfully_enabled_message=0x7f140576;
  public static final int wp_account_settings_secondary_login_optic_id_successfully_enabled_message=0x7f140577;
  public static final int wp_account_settings_secondary_login_touch_id_successfully_enabled_message=0x7f140578;
  public static final int wp_account_settings_secondarylogin_inuse_cancel=0x7f140579;
  public static final int wp_account_settings_secondarylogin_inuse_message=0x7f14057a;
  public static final int wp_account_settings_secondarylogin_inuse_setnew_biometric=0x7f14057b;
  public static final int wp_account_settings_secondarylogin_inuse_setnew_passcode=0x7f14057c;
  public static final int wp_account_settings_setup_passcode=0x7f14057d;
  public static final int wp_account_settings_setup_passcode_description=0x7f14057e;
  public static final int wp_account_settings_setup_passcode_hint=0x7f14057f;
  /**
   * Each toggle state has an _ax companion directly after it: off 0x7f140582, off_ax 0x7f140583,
   * on 0x7f140584, on_ax 0x7f140585. The two toggle_new_page fields before them differ only in
   * their last suffix.
   */
  public static final int wp_account_settings_toggle_new_page_ax_android=0x7f140580;
  public static final int wp_account_settings_toggle_new_page_ax_ios=0x7f140581;
  public static final int wp_account_settings_toggle_off=0x7f140582;
  public static final int wp_account_settings_toggle_off_ax=0x7f140583;
  public static final int wp_account_settings_toggle_on=0x7f140584;
  public static final int wp_account_settings_toggle_on_ax=0x7f140585;
  public static final int wp_account_settings_touch_id_failed_enabled=0x7f140586;
  public static final int wp_account_settings_touch_id_remove_message=0x7f140587;
  public static final int wp_account_settings_touch_id_remove_title=0x7f140588;
  public static final int wp_account_settings_touchid_label=0x7f140589;
  public static final int wp_account_settings_turn_off_passcode_button=0x7f14058a;
  /**
   * The two-factor choices come in title and description pairs, where description always sorts
   * first: authenticator, email_only, email_text, required and text_only each take two
   * neighbouring ids. The required pair also has go_back between its description and title.
   */
  public static final int wp_account_settings_two_factor_authenticator_description=0x7f14058b;
  public static final int wp_account_settings_two_factor_authenticator_title=0x7f14058c;
  public static final int wp_account_settings_two_factor_email_only_description=0x7f14058d;
  public static final int wp_account_settings_two_factor_email_only_title=0x7f14058e;
  public static final int wp_account_settings_two_factor_email_text_description=0x7f14058f;
  public static final int wp_account_settings_two_factor_email_text_title=0x7f140590;
  public static final int wp_account_settings_two_factor_required_description=0x7f140591;
  public static final int wp_account_settings_two_factor_required_go_back=0x7f140592;
  public static final int wp_account_settings_two_factor_required_title=0x7f140593;
  public static final int wp_account_settings_two_factor_text_only_description=0x7f140594;
  public static final int wp_account_settings_two_factor_text_only_title=0x7f140595;
  public static final int wp_account_settings_unlink_watch_action=0x7f140596;
  public static final int wp_account_settings_unlink_watch_description=0x7f140597;
  public static final int wp_account_settings_unlink_watch_header=0x7f140598;
  public static final int wp_account_settings_unlink_watch_title=0x7f140599;
  public static final int wp_account_settings_updated_passcode_success=0x7f14059a;
  /**
   * The use_*_title fields for biometrics, face id and optic id sit at 0x7f14059b to 0x7f14059d.
   * The passcode description and title follow, and touch id comes last at 0x7f1405a0, because the
   * passcode names sort between optic and touch.
   */
  public static final int wp_account_settings_use_biometrics_title=0x7f14059b;
  public static final int wp_account_settings_use_face_id_title=0x7f14059c;
  public static final int wp_account_settings_use_optic_id_title=0x7f14059d;
  public static final int wp_account_settings_use_passcode_description=0x7f14059e;
  public static final int wp_account_settings_use_passcode_title=0x7f14059f;
  public static final int wp_account_settings_use_touch_id_title=0x7f1405a0;
  /**
   * The wp_account_settings_ prefix has ended, and the remaining fields carry other wp_ prefixes.
   * Numbering continues at 0x7f1405a1 with no gap.
   */
  public static final int wp_activity_preferences_alert_title_unsaved_changes=0x7f1405a1;
  public static final int wp_activity_title_for_refusal_patient=0x7f1405a2;
  public static final int wp_add_biometric_failed=0x7f1405a3;
  public static final int wp_add_patient_goal=0x7f1405a4;
  public static final int wp_addpasscode_failed=0x7f1405a5;
  public static final int wp_advisories_empty=0x7f1405a6;
  public static final int wp_advisories_lastdone=0x7f1405a7;
  public static final int wp_advisory_accept=0x7f1405a8;
  public static final int wp_advisory_date_completed=0x7f1405a9;
  public static final int wp_advisory_due=0x7f1405aa;
  public static final int wp_advisory_invalid_date_duplicate_message=0x7f1405ab;
  public static final int wp_advisory_invalid_date_message=0x7f1405ac;
  public static final int wp_advisory_invalid_date_title=0x7f1405ad;
  public static final int wp_advisory_mark_complete=0x7f1405ae;
  public static final int wp_advisory_not_due=0x7f1405af;
  public static final int wp_advisory_over_due=0x7f1405b0;
  public static final int wp_advisory_pending=0x7f1405b1;
  /**
   * Each advisory status has a plain and a withdate form, but the withdate id is not always plain
   * plus one. addressed is 0x7f1405b2 with its withdate form at 0x7f1405b3, while due is
   * 0x7f1405b6 with duewithdate at 0x7f1405b9, because the duesoon pair sorts in between. unknown
   * has no withdate form, and pendingwithdate has no plain status form in this block.
   */
  public static final int wp_advisory_status_addressed=0x7f1405b2;
  public static final int wp_advisory_status_addressedwithdate=0x7f1405b3;
  public static final int wp_advisory_status_completed=0x7f1405b4;
  public static final int wp_advisory_status_completedwithdate=0x7f1405b5;
  public static final int wp_advisory_status_due=0x7f1405b6;
  public static final int wp_advisory_status_duesoon=0x7f1405b7;
  public static final int wp_advisory_status_duesoonwithdate=0x7f1405b8;
  public static final int wp_advisory_status_duewithdate=0x7f1405b9;
  public static final int wp_advisory_status_notdue=0x7f1405ba;
  public static final int wp_advisory_status_notduewithdate=0x7f1405bb;
  public static final int wp_advisory_status_overdue=0x7f1405bc;
  public static final int wp_advisory_status_overduewithdate=0x7f1405bd;
  public static final int wp_advisory_status_pendingwithdate=0x7f1405be;
  public static final int wp_advisory_status_postponed=0x7f1405bf;
  public static final int wp_advisory_status_postponedwithdate=0x7f1405c0;
  public static final int wp_advisory_status_unknown=0x7f1405c1;
  public static final int wp_advisory_toast_marked_complete=0x7f1405c2;
  public static final int wp_after_visit_summary=0x7f1405c3;
  /**
   * The four autowaitlist fields run plain, pt, pt_visittype, visittype (0x7f1405c4 to
   * 0x7f1405c7), so the pt and visittype variants are not grouped by suffix.
   */
  public static final int wp_alert_autowaitlist=0x7f1405c4;
  public static final int wp_alert_autowaitlist_pt=0x7f1405c5;
  public static final int wp_alert_autowaitlist_pt_visittype=0x7f1405c6;
  public static final int wp_alert_autowaitlist_visittype=0x7f1405c7;
  /**
   * The four cross_org telemedicine fields split into disabled and enabled pairs, each with a
   * no_org_name companion directly after it (0x7f1405c8 to 0x7f1405cb).
   */
  public static final int wp_alert_cross_org_disabled_telemedicine=0x7f1405c8;
  public static final int wp_alert_cross_org_disabled_telemedicine_no_org_name=0x7f1405c9;
  public static final int wp_alert_cross_org_telemedicine=0x7f1405ca;
  public static final int wp_alert_cross_org_telemedicine_no_org_name=0x7f1405cb;
  public static final int wp_alert_customphonebook_error_load=0x7f1405cc;
  public static final int wp_alert_customphonebook_error_load_title=0x7f1405cd;
  public static final int wp_alert_expiredwaitlist=0x7f1405ce;
  public static final int wp_alert_expiredwaitlist_pt=0x7f1405cf;
  public static final int wp_alert_happy_together_onboarding=0x7f1405d0;
  public static final int wp_alert_invalid_pdf_message=0x7f1405d1;
  public static final int wp_alert_invalid_pdf_title=0x7f1405d2;
  public static final int wp_alert_max_two_factor_attempts_message=0x7f1405d3;
  /**
   * The appointment and test details-not-available sets each run plain, org, org_proxy, proxy. The
   * appointment set is at 0x7f1405d4 to 0x7f1405d7 and the test set at 0x7f1405d8 to 0x7f1405db,
   * so every test field is its appointment field plus four as the file stands.
   */
  public static final int wp_alert_message_appt_details_not_available=0x7f1405d4;
  public static final int wp_alert_message_appt_details_not_available_org=0x7f1405d5;
  public static final int wp_alert_message_appt_details_not_available_org_proxy=0x7f1405d6;
  public static final int wp_alert_message_appt_details_not_available_proxy=0x7f1405d7;
  public static final int wp_alert_message_test_details_not_available=0x7f1405d8;
  public static final int wp_alert_message_test_details_not_available_org=0x7f1405d9;
  public static final int wp_alert_message_test_details_not_available_org_proxy=0x7f1405da;
  public static final int wp_alert_message_test_details_not_available_proxy=0x7f1405db;
  public static final int wp_alert_newbillingletter_multiguarantor=0x7f1405dc;
  public static final int wp_alert_noemail=0x7f1405dd;
  public static final int wp_alert_option_reset_password_on_invalid_credentials=0x7f1405de;
  public static final int wp_alert_paperlesssignup=0x7f1405df;
  public static final int wp_alert_passwordexpire=0x7f1405e0;
  public static final int wp_alert_proxyaccessexpiration=0x7f1405e1;
  public static final int wp_alert_pushnotifications=0x7f1405e2;
  public static final int wp_alert_rxrefill=0x7f1405e3;
  /**
   * The refill-due fields run multiple, proxy_multiple, proxy_single, single at 0x7f1405e4 to
   * 0x7f1405e7. A count of one versus many and a proxy flag must each be mapped to a field name,
   * not derived numerically.
   */
  public static final int wp_alert_rxrefilldue_multiple=0x7f1405e4;
  public static final int wp_alert_rxrefilldue_proxy_multiple=0x7f1405e5;
  public static final int wp_alert_rxrefilldue_proxy_single=0x7f1405e6;
  public static final int wp_alert_rxrefilldue_single=0x7f1405e7;
  public static final int wp_alert_rxrrefill_pt=0x7f1405e8;
  public static final int wp_alert_schedulingticket=0x7f1405e9;
  public static final int wp_alert_schedulingticket_pt=0x7f1405ea;
  /**
   * The six telemedicine alert fields are plain, ondemand, pt, pt_ondemand, pt_today and today, at
   * 0x7f1405eb to 0x7f1405f0.
   */
  public static final int wp_alert_telemedicine=0x7f1405eb;
  public static final int wp_alert_telemedicine_ondemand=0x7f1405ec;
  public static final int wp_alert_telemedicine_pt=0x7f1405ed;
  public static final int wp_alert_telemedicine_pt_ondemand=0x7f1405ee;
  public static final int wp_alert_telemedicine_pt_today=0x7f1405ef;
  public static final int wp_alert_telemedicine_today=0x7f1405f0;
  /**
   * This is the last and highest value, 0x7f1405f1, which is 2132018673 in decimal. Counted from
   * 0x7f1404a7, that makes 331 fields and 331 distinct values, so no two names share an id.
   */
  public static final int wp_alert_title_details_not_available=0x7f1405f1;
}
