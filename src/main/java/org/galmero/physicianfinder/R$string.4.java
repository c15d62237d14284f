/*
 * Declares 288 int constants in a final class with no methods, no state and no instances. All
 * values share the upper half 0x7f14. Their lower halves fill 0x1204 through 0x1323 with no gap or
 * repeat: 0x1323 − 0x1204 = 0x11f, or 287, plus one gives 288, which matches the field count. The
 * text order differs from the numeric order, so a new or renumbered entry must be checked against
 * the whole run. Each field is a compile-time constant, so Java copies its literal into every
 * class that reads it, and a changed value reaches those classes only after they are recompiled.
 */
package org.galmero.physicianfinder;

/**
 * String resource ID constants for the app, from the trackmyhealth link row names through the
 * workflow step and zip code strings.
 */
public final class R$string {
    /**
     * These three fields come first in the text but hold the top of the numeric run: 0x7f141320,
     * 0x7f141322 and 0x7f141323. The value between them, 0x7f141321, is declared near the end of
     * the class as yes. Taking the first and last fields in text order as the bounds of the run
     * would get both ends wrong.
     */
    public static final int wp_workflow_step_waittime_updated_announcement  = 0x7f141320;
    /**
     * 0x7f141322 follows 0x7f141320 here and skips 0x7f141321. That slot is not free, because yes
     * holds it further down, so giving 0x7f141321 to a new field would create a duplicate.
     */
    public static final int your_information                                = 0x7f141322;
    /**
     * At 0x7f141323 this is the largest value in the class, so the first unused value just above
     * the run is 0x7f141324.
     */
    public static final int zip_code                                        = 0x7f141323;

    /**
     * This is the smallest value in the class, 0x7f141204. Each following declaration adds exactly
     * one, so the row-name group that ends at wheelchair_distance on 0x7f141252 covers 0x52 − 0x04
     * + 1 = 79 fields. That equals the number of row-name declarations from here down.
     */
    public static final int wp_trackmyhealth_link_row_name_dietary_chromium = 0x7f141204;
    public static final int wp_trackmyhealth_link_row_name_dietary_copper   = 0x7f141205;
    public static final int wp_trackmyhealth_link_row_name_dietary_fiber    = 0x7f141206;
    public static final int wp_trackmyhealth_link_row_name_dietary_folic_acid = 0x7f141207;
    public static final int wp_trackmyhealth_link_row_name_dietary_iodine   = 0x7f141208;
    public static final int wp_trackmyhealth_link_row_name_dietary_iron     = 0x7f141209;
    public static final int wp_trackmyhealth_link_row_name_dietary_magnesium = 0x7f14120a;
    public static final int wp_trackmyhealth_link_row_name_dietary_manganese = 0x7f14120b;
    public static final int wp_trackmyhealth_link_row_name_dietary_molybdenum = 0x7f14120c;
    public static final int wp_trackmyhealth_link_row_name_dietary_monounsaturated_fat = 0x7f14120d;
    public static final int wp_trackmyhealth_link_row_name_dietary_niacin   = 0x7f14120e;
    public static final int wp_trackmyhealth_link_row_name_dietary_pantothenic_acid = 0x7f14120f;
    public static final int wp_trackmyhealth_link_row_name_dietary_phosphorus = 0x7f141210;
    public static final int wp_trackmyhealth_link_row_name_dietary_polyunsaturated_fat = 0x7f141211;
    public static final int wp_trackmyhealth_link_row_name_dietary_potassium = 0x7f141212;
    public static final int wp_trackmyhealth_link_row_name_dietary_protein  = 0x7f141213;
    public static final int wp_trackmyhealth_link_row_name_dietary_riboflavin = 0x7f141214;
    public static final int wp_trackmyhealth_link_row_name_dietary_saturated_fat = 0x7f141215;
    public static final int wp_trackmyhealth_link_row_name_dietary_selenium = 0x7f141216;
    public static final int wp_trackmyhealth_link_row_name_dietary_sodium   = 0x7f141217;
    public static final int wp_trackmyhealth_link_row_name_dietary_sugar    = 0x7f141218;
    public static final int wp_trackmyhealth_link_row_name_dietary_thiamin  = 0x7f141219;
    public static final int wp_trackmyhealth_link_row_name_dietary_total_fat = 0x7f14121a;
    public static final int wp_trackmyhealth_link_row_name_dietary_vitamin_a = 0x7f14121b;
    public static final int wp_trackmyhealth_link_row_name_dietary_vitamin_b12 = 0x7f14121c;
    public static final int wp_trackmyhealth_link_row_name_dietary_vitamin_b6 = 0x7f14121d;
    public static final int wp_trackmyhealth_link_row_name_dietary_vitamin_c = 0x7f14121e;
    public static final int wp_trackmyhealth_link_row_name_dietary_vitamin_d = 0x7f14121f;
    public static final int wp_trackmyhealth_link_row_name_dietary_vitamin_e = 0x7f141220;
    public static final int wp_trackmyhealth_link_row_name_dietary_vitamin_k = 0x7f141221;
    public static final int wp_trackmyhealth_link_row_name_dietary_zinc     = 0x7f141222;
    /**
     * The dietary names above sit at offsets 0 through 30 from 0x7f141204; zinc is 0x7f141222,
     * offset 0x1e. The distance names start at offset 31, 0x1f, which gives 0x7f141223 here.
     */
    public static final int wp_trackmyhealth_link_row_name_distance_cycling = 0x7f141223;
    public static final int wp_trackmyhealth_link_row_name_distance_total   = 0x7f141224;
    public static final int wp_trackmyhealth_link_row_name_distance_walking_running = 0x7f141225;
    public static final int wp_trackmyhealth_link_row_name_double_support_time = 0x7f141226;
    public static final int wp_trackmyhealth_link_row_name_downhill_snow_sports_distance = 0x7f141227;
    public static final int wp_trackmyhealth_link_row_name_electrodermal_activity = 0x7f141228;
    public static final int wp_trackmyhealth_link_row_name_environmental_sound_levels = 0x7f141229;
    public static final int wp_trackmyhealth_link_row_name_exercise_minutes = 0x7f14122a;
    public static final int wp_trackmyhealth_link_row_name_flights_climbed  = 0x7f14122b;
    public static final int wp_trackmyhealth_link_row_name_forced_expiratory_volume = 0x7f14122c;
    public static final int wp_trackmyhealth_link_row_name_forced_vital_capacity = 0x7f14122d;
    public static final int wp_trackmyhealth_link_row_name_headphone_audio_levels = 0x7f14122e;
    public static final int wp_trackmyhealth_link_row_name_heart_rate_variability = 0x7f14122f;
    public static final int wp_trackmyhealth_link_row_name_height           = 0x7f141230;
    public static final int wp_trackmyhealth_link_row_name_high_heart_rate_event = 0x7f141231;
    public static final int wp_trackmyhealth_link_row_name_inhaler_uses     = 0x7f141232;
    public static final int wp_trackmyhealth_link_row_name_irregular_heart_rhythm_event = 0x7f141233;
    public static final int wp_trackmyhealth_link_row_name_lean_body_mass   = 0x7f141234;
    public static final int wp_trackmyhealth_link_row_name_low_heart_rate_event = 0x7f141235;
    public static final int wp_trackmyhealth_link_row_name_mindful_minutes  = 0x7f141236;
    public static final int wp_trackmyhealth_link_row_name_number_of_times_fallen = 0x7f141237;
    public static final int wp_trackmyhealth_link_row_name_oxygen_saturation = 0x7f141238;
    public static final int wp_trackmyhealth_link_row_name_peak_expiratory_flow_rate = 0x7f141239;
    public static final int wp_trackmyhealth_link_row_name_peripheral_perfusion_index = 0x7f14123a;
    public static final int wp_trackmyhealth_link_row_name_pulse = 0x7f14123b;
    public static final int wp_trackmyhealth_link_row_name_pushes = 0x7f14123c;
    public static final int wp_trackmyhealth_link_row_name_respiratory_rate = 0x7f14123d;
    public static final int wp_trackmyhealth_link_row_name_resting_calories = 0x7f14123e;
    public static final int wp_trackmyhealth_link_row_name_resting_heart_rate = 0x7f14123f;
    public static final int wp_trackmyhealth_link_row_name_six_minute_walk  = 0x7f141240;
    public static final int wp_trackmyhealth_link_row_name_stair_ascent_speed = 0x7f141241;
    public static final int wp_trackmyhealth_link_row_name_stair_descent_speed = 0x7f141242;
    public static final int wp_trackmyhealth_link_row_name_stand_minutes    = 0x7f141243;
    public static final int wp_trackmyhealth_link_row_name_steps            = 0x7f141244;
    public static final int wp_trackmyhealth_link_row_name_swimming_distance = 0x7f141245;
    public static final int wp_trackmyhealth_link_row_name_swimming_strokes = 0x7f141246;
    public static final int wp_trackmyhealth_link_row_name_toothbrushing    = 0x7f141247;
    public static final int wp_trackmyhealth_link_row_name_uv_index         = 0x7f141248;
    /**
     * This value, 0x7f141249, is offset 0x45, or 69, from the start of the block. It is separate
     * from vo2_max_test_type_name further down at 0x7f141258, so the two names that share vo2_max
     * are not interchangeable.
     */
    public static final int wp_trackmyhealth_link_row_name_vo2_max          = 0x7f141249;
    public static final int wp_trackmyhealth_link_row_name_waist_circumference = 0x7f14124a;
    public static final int wp_trackmyhealth_link_row_name_walking_asymmetry = 0x7f14124b;
    public static final int wp_trackmyhealth_link_row_name_walking_heart_rate_average = 0x7f14124c;
    public static final int wp_trackmyhealth_link_row_name_walking_speed    = 0x7f14124d;
    public static final int wp_trackmyhealth_link_row_name_walking_steadiness = 0x7f14124e;
    public static final int wp_trackmyhealth_link_row_name_walking_step_length = 0x7f14124f;
    public static final int wp_trackmyhealth_link_row_name_water            = 0x7f141250;
    public static final int wp_trackmyhealth_link_row_name_weight           = 0x7f141251;
    public static final int wp_trackmyhealth_link_row_name_wheelchair_distance = 0x7f141252;
    /**
     * The block continues without a break after the row names. max_exercise_test takes 0x7f141253,
     * one above wheelchair_distance at 0x7f141252, so a change of name prefix is not a gap in the
     * numbering.
     */
    public static final int wp_trackmyhealth_max_exercise_test              = 0x7f141253;
    public static final int wp_trackmyhealth_non_exercise_prediction        = 0x7f141254;
    public static final int wp_trackmyhealth_show_daily_trends              = 0x7f141255;
    public static final int wp_trackmyhealth_submax_exercise_prediction     = 0x7f141256;
    public static final int wp_trackmyhealth_units                          = 0x7f141257;
    public static final int wp_trackmyhealth_vo2_max_test_type_name         = 0x7f141258;
    /**
     * The first block ends at 0x7f141259. The blank line before the next field only affects the
     * text: the next value, 0x7f14125a, is exactly one higher.
     */
    public static final int wp_treatment_team_activity_title                = 0x7f141259;

    /**
     * The second block starts at 0x7f14125a, and every later field in it equals this value plus
     * its distance in declarations from here. For example, the error entry
     * account_disabled_message is 21 declarations on, and 0x7f14125a + 0x15 = 0x7f14126f.
     */
    public static final int wp_two_factor_authenticate_code_button          = 0x7f14125a;
    public static final int wp_two_factor_authentication_instructions_email = 0x7f14125b;
    public static final int wp_two_factor_authentication_instructions_sms   = 0x7f14125c;
    public static final int wp_two_factor_authentication_instructions_totp  = 0x7f14125d;
    public static final int wp_two_factor_authentication_instructions_with_receiving_location = 0x7f14125e;
    public static final int wp_two_factor_authentication_prompt             = 0x7f14125f;
    public static final int wp_two_factor_authentication_success_accessibility_announcement = 0x7f141260;
    public static final int wp_two_factor_authentication_title              = 0x7f141261;
    public static final int wp_two_factor_code_entry_hint                   = 0x7f141262;
    public static final int wp_two_factor_delivery_selection_instructions_login = 0x7f141263;
    public static final int wp_two_factor_delivery_selection_instructions_opt_in = 0x7f141264;
    public static final int wp_two_factor_delivery_selection_prompt         = 0x7f141265;
    public static final int wp_two_factor_delivery_selection_title          = 0x7f141266;
    public static final int wp_two_factor_email_label                       = 0x7f141267;
    public static final int wp_two_factor_enrollment_continue_button        = 0x7f141268;
    public static final int wp_two_factor_enrollment_instructions_required  = 0x7f141269;
    public static final int wp_two_factor_enrollment_title                  = 0x7f14126a;
    public static final int wp_two_factor_enrollment_warning_cancel_button  = 0x7f14126b;
    public static final int wp_two_factor_enrollment_warning_confirm_button = 0x7f14126c;
    public static final int wp_two_factor_enrollment_warning_message        = 0x7f14126d;
    public static final int wp_two_factor_enrollment_warning_title          = 0x7f14126e;
    /**
     * The error fields run from 0x7f14126f to 0x7f14127b, so there are 0x7b − 0x6f + 1 = 13 of
     * them. The message form here is numbered before its title form on the next declaration.
     */
    public static final int wp_two_factor_error_account_disabled_message   = 0x7f14126f;
    public static final int wp_two_factor_error_account_disabled_title      = 0x7f141270;
    public static final int wp_two_factor_error_code_expired                = 0x7f141271;
    public static final int wp_two_factor_error_incorrect_password          = 0x7f141272;
    public static final int wp_two_factor_error_invalid_email               = 0x7f141273;
    public static final int wp_two_factor_error_invalid_phone               = 0x7f141274;
    public static final int wp_two_factor_error_must_logout_message         = 0x7f141275;
    public static final int wp_two_factor_error_must_logout_message_code    = 0x7f141276;
    public static final int wp_two_factor_error_must_logout_message_password = 0x7f141277;
    public static final int wp_two_factor_error_must_logout_title           = 0x7f141278;
    public static final int wp_two_factor_error_send_code_failure           = 0x7f141279;
    public static final int wp_two_factor_error_unknown                     = 0x7f14127a;
    public static final int wp_two_factor_error_wrong_code                  = 0x7f14127b;
    public static final int wp_two_factor_exemption_error_message           = 0x7f14127c;
    public static final int wp_two_factor_exemption_label                   = 0x7f14127d;
    public static final int wp_two_factor_get_code_totp_button              = 0x7f14127e;
    /**
     * p1 and the two p2 variants hold three consecutive values, 0x7f14127f to 0x7f141281. The
     * postlogin and prelogin variants are different integers, and neither is an alias of the
     * other.
     */
    public static final int wp_two_factor_missing_contact_info_instructions_p1 = 0x7f14127f;
    public static final int wp_two_factor_missing_contact_info_instructions_p2_postlogin = 0x7f141280;
    public static final int wp_two_factor_missing_contact_info_instructions_p2_prelogin = 0x7f141281;
    public static final int wp_two_factor_missing_contact_info_title        = 0x7f141282;
    public static final int wp_two_factor_onboarding_button                 = 0x7f141283;
    public static final int wp_two_factor_onboarding_explanation            = 0x7f141284;
    /**
     * The onboarding step fields span 0x7f141285 to 0x7f14128f, eleven values. The six step-one
     * variants that follow this label take 0x7f141286 through 0x7f14128b, one for each listed
     * combination of suffixes.
     */
    public static final int wp_two_factor_onboarding_step_one_accessibility_label = 0x7f141285;
    public static final int wp_two_factor_onboarding_step_one_all_methods   = 0x7f141286;
    public static final int wp_two_factor_onboarding_step_one_email_only    = 0x7f141287;
    public static final int wp_two_factor_onboarding_step_one_email_totp    = 0x7f141288;
    public static final int wp_two_factor_onboarding_step_one_sms_email     = 0x7f141289;
    public static final int wp_two_factor_onboarding_step_one_sms_only      = 0x7f14128a;
    public static final int wp_two_factor_onboarding_step_one_sms_totp      = 0x7f14128b;
    public static final int wp_two_factor_onboarding_step_three             = 0x7f14128c;
    public static final int wp_two_factor_onboarding_step_three_accessibility_label = 0x7f14128d;
    public static final int wp_two_factor_onboarding_step_two               = 0x7f14128e;
    public static final int wp_two_factor_onboarding_step_two_accessibility_label = 0x7f14128f;
    public static final int wp_two_factor_onboarding_title                  = 0x7f141290;
    /**
     * The opt_in and opt_out forms of reminder and subtitle alternate: 0x7f141291 and 0x7f141292,
     * then 0x7f141293 and 0x7f141294. Each pair differs by one, so swapping the constants swaps
     * which text is chosen.
     */
    public static final int wp_two_factor_opt_in_confirm_reminder_opt_in    = 0x7f141291;
    public static final int wp_two_factor_opt_in_confirm_reminder_opt_out   = 0x7f141292;
    public static final int wp_two_factor_opt_in_confirm_subtitle_opt_in    = 0x7f141293;
    public static final int wp_two_factor_opt_in_confirm_subtitle_opt_out   = 0x7f141294;
    public static final int wp_two_factor_opt_in_confirm_title              = 0x7f141295;
    public static final int wp_two_factor_opt_in_email_only_setting_title   = 0x7f141296;
    public static final int wp_two_factor_opt_in_email_sms_setting_title    = 0x7f141297;
    public static final int wp_two_factor_opt_in_finish_button              = 0x7f141298;
    public static final int wp_two_factor_opt_in_setting_description        = 0x7f141299;
    public static final int wp_two_factor_opt_in_sms_only_setting_title     = 0x7f14129a;
    public static final int wp_two_factor_opt_in_totp_setting_title         = 0x7f14129b;
    public static final int wp_two_factor_password_label                    = 0x7f14129c;
    public static final int wp_two_factor_phone_label                       = 0x7f14129d;
    /**
     * The resend fields take five consecutive values, 0x7f14129e to 0x7f1412a2. The email, sms and
     * with_receiving_location confirmations each have their own value.
     */
    public static final int wp_two_factor_resend_code_button                = 0x7f14129e;
    public static final int wp_two_factor_resend_code_confirmation_email    = 0x7f14129f;
    public static final int wp_two_factor_resend_code_confirmation_sms      = 0x7f1412a0;
    public static final int wp_two_factor_resend_code_confirmation_with_receiving_location = 0x7f1412a1;
    public static final int wp_two_factor_resend_code_label                 = 0x7f1412a2;
    public static final int wp_two_factor_send_code_email_button            = 0x7f1412a3;
    public static final int wp_two_factor_send_code_sms_button              = 0x7f1412a4;
    public static final int wp_two_factor_settings_section_title            = 0x7f1412a5;
    public static final int wp_two_factor_sms_privacy_policy_button         = 0x7f1412a6;
    public static final int wp_two_factor_sms_terms_and_conditions_button   = 0x7f1412a7;
    public static final int wp_two_factor_trust_device_switch_label         = 0x7f1412a8;
    public static final int wp_two_factor_verify_info_continue_button       = 0x7f1412a9;
    public static final int wp_two_factor_verify_info_instructions          = 0x7f1412aa;
    public static final int wp_two_factor_verify_info_instructions_password_only = 0x7f1412ab;
    /**
     * The column alignment changes from here on, but the numbering does not. 0x7f1412ac is 0x52,
     * or 82, above the block start 0x7f14125a, which matches the 82 declarations before it in this
     * block.
     */
    public static final int wp_two_factor_verify_info_prompt = 0x7f1412ac;
    public static final int wp_two_factor_verify_info_prompt_password_only = 0x7f1412ad;
    public static final int wp_two_factor_verify_info_title = 0x7f1412ae;
    /**
     * The names leave the two_factor prefix here. The two_factor fields ran from 0x7f14125a to
     * 0x7f1412ae, which is 0xae − 0x5a + 1 = 85 values. This field continues one above at
     * 0x7f1412af.
     */
    public static final int wp_upcoming_orders_title = 0x7f1412af;
    public static final int wp_update_email_and_phone_subtext = 0x7f1412b0;
    public static final int wp_update_health_connect_alert  = 0x7f1412b1;
    public static final int wp_update_health_connect_button = 0x7f1412b2;
    public static final int wp_update_patient_goals_button  = 0x7f1412b3;
    public static final int wp_utils_permission_nevermind    = 0x7f1412b4;
    public static final int wp_utils_permission_set_permissions = 0x7f1412b5;
    public static final int wp_verifypassword_error          = 0x7f1412b6;
    /**
     * The video_visit_banner fields fill 0x7f1412b7 to 0x7f1412c2, twelve values. The title and
     * content of one state are separate constants, such as 0x7f1412b8 and 0x7f1412b7 for
     * completed.
     */
    public static final int wp_video_visit_banner_completed_content = 0x7f1412b7;
    public static final int wp_video_visit_banner_completed_title = 0x7f1412b8;
    public static final int wp_video_visit_banner_not_started_button_text = 0x7f1412b9;
    public static final int wp_video_visit_banner_not_time_content = 0x7f1412ba;
    public static final int wp_video_visit_banner_not_time_title = 0x7f1412bb;
    public static final int wp_video_visit_banner_ready_content = 0x7f1412bc;
    public static final int wp_video_visit_banner_ready_title = 0x7f1412bd;
    public static final int wp_video_visit_banner_started_button_text = 0x7f1412be;
    public static final int wp_video_visit_banner_started_content = 0x7f1412bf;
    public static final int wp_video_visit_banner_undefined_cannot_join_reason_content = 0x7f1412c0;
    public static final int wp_video_visit_banner_waiting_for_notification_content = 0x7f1412c1;
    public static final int wp_video_visit_banner_waiting_for_notification_title = 0x7f1412c2;
    /**
     * The video_visit prefix continues through 0x7f1412c5 before the next spelling of the name
     * takes over.
     */
    public static final int wp_video_visit_mode_text    = 0x7f1412c3;
    public static final int wp_video_visit_participants_title = 0x7f1412c4;
    public static final int wp_video_visit_queue_time_label  = 0x7f1412c5;
    /**
     * The videovisit spelling, without the underscore, is a separate name prefix. It shares the
     * same numeric run, from 0x7f1412c6 to 0x7f1412ce, which is nine values. A text search for one
     * spelling will not find fields that use the other.
     */
    public static final int wp_videovisit_notification_category_name = 0x7f1412c6;
    public static final int wp_videovisit_notificationonsblockedtext = 0x7f1412c7;
    public static final int wp_videovisit_notificationontext  = 0x7f1412c8;
    public static final int wp_videovisit_notificationontitle = 0x7f1412c9;
    public static final int wp_videovisit_notificationtext   = 0x7f1412ca;
    public static final int wp_videovisit_notificationtitle = 0x7f1412cb;
    public static final int wp_videovisit_savesuccessfultoast = 0x7f1412cc;
    public static final int wp_videovisit_saveunsuccessfultoast = 0x7f1412cd;
    public static final int wp_videovisit_waitroom_backgroundmsg = 0x7f1412ce;
    public static final int wp_viewers_myself = 0x7f1412cf;
    /**
     * The visit fields fill 0x7f1412d0 to 0x7f1412da, eleven values. They follow viewers_myself at
     * 0x7f1412cf with no gap.
     */
    public static final int wp_visit_acc_cancel_visit_button = 0x7f1412d0;
    public static final int wp_visit_acc_map_button_string = 0x7f1412d1;
    public static final int wp_visit_cancel_button_caption = 0x7f1412d2;
    public static final int wp_visit_cancel_fail_explanation = 0x7f1412d3;
    public static final int wp_visit_cancel_fail_generic = 0x7f1412d4;
    public static final int wp_visit_cancel_fail_title = 0x7f1412d5;
    public static final int wp_visit_cancel_phone_alert_message = 0x7f1412d6;
    public static final int wp_visit_cancel_phone_alert_title = 0x7f1412d7;
    public static final int wp_visit_cancelled_direct_popup_message = 0x7f1412d8;
    public static final int wp_visit_details                = 0x7f1412d9;
    public static final int wp_visit_error_cancel_alert_message = 0x7f1412da;
    /**
     * The wait_list fields fill 0x7f1412db to 0x7f1412ed, which is 0xed − 0xdb + 1 = 19 values.
     * The alert_message and alert_title forms of each case hold adjacent values.
     */
    public static final int wp_wait_list_appointment_not_scheduled_alert_message = 0x7f1412db;
    public static final int wp_wait_list_appointment_not_scheduled_alert_title = 0x7f1412dc;
    public static final int wp_wait_list_ax_offer_accept_button = 0x7f1412dd;
    public static final int wp_wait_list_ax_offer_keep_button = 0x7f1412de;
    public static final int wp_wait_list_decline_offer_failure_alert_message = 0x7f1412df;
    public static final int wp_wait_list_decline_offer_failure_alert_title = 0x7f1412e0;
    public static final int wp_wait_list_offer_accept_button_title = 0x7f1412e1;
    public static final int wp_wait_list_offer_already_accept_alert_message = 0x7f1412e2;
    public static final int wp_wait_list_offer_already_accept_alert_title = 0x7f1412e3;
    public static final int wp_wait_list_offer_already_declined_alert_message = 0x7f1412e4;
    public static final int wp_wait_list_offer_already_declined_alert_title = 0x7f1412e5;
    public static final int wp_wait_list_offer_ax_standalone_accept_button = 0x7f1412e6;
    public static final int wp_wait_list_offer_ax_standalone_decline_button = 0x7f1412e7;
    public static final int wp_wait_list_offer_decline_button_title = 0x7f1412e8;
    public static final int wp_wait_list_offer_expired_alert_message = 0x7f1412e9;
    public static final int wp_wait_list_offer_keep_button_title = 0x7f1412ea;
    public static final int wp_wait_list_offer_new_appointment_title = 0x7f1412eb;
    public static final int wp_wait_list_offer_scheduled_appointment_title = 0x7f1412ec;
    public static final int wp_wait_list_offer_standalone_accept_button_title = 0x7f1412ed;
    /**
     * The web, webserver, webservers and webview prefixes all continue the same run from
     * 0x7f1412ee. Fields that differ only in such a prefix are still distinct values.
     */
    public static final int wp_web_gotobrowser              = 0x7f1412ee;
    public static final int wp_web_no                       = 0x7f1412ef;
    public static final int wp_web_view_generic_crash_message = 0x7f1412f0;
    public static final int wp_web_yes                      = 0x7f1412f1;
    /**
     * The webserver fields fill 0x7f1412f2 to 0x7f141303, eighteen values. The webservers spelling
     * further down takes the next four values, 0x7f141304 to 0x7f141307.
     */
    public static final int wp_webserver_cancel            = 0x7f1412f2;
    public static final int wp_webserver_clearsearch_update = 0x7f1412f3;
    public static final int wp_webserver_filterbylocation  = 0x7f1412f4;
    public static final int wp_webserver_filterbylocation_update = 0x7f1412f5;
    public static final int wp_webserver_findinglocation   = 0x7f1412f6;
    public static final int wp_webserver_internationalhelptext = 0x7f1412f7;
    public static final int wp_webserver_nolocation        = 0x7f1412f8;
    public static final int wp_webserver_nosettings        = 0x7f1412f9;
    public static final int wp_webserver_outsidelocation   = 0x7f1412fa;
    public static final int wp_webserver_remove_from_defaults = 0x7f1412fb;
    public static final int wp_webserver_searchbox_accessibilitytext = 0x7f1412fc;
    public static final int wp_webserver_searchbox_currenttext = 0x7f1412fd;
    public static final int wp_webserver_searchbycountry   = 0x7f1412fe;
    public static final int wp_webserver_searchbyname      = 0x7f1412ff;
    /**
     * The third byte of the value moves from 0x12 to 0x13 here, and the low byte wraps from 0xff
     * on searchbyname to 0x00. The value is still exactly one higher, 0x7f1412ff + 1 = 0x7f141300,
     * so the run has no gap at this point.
     */
    public static final int wp_webserver_select            = 0x7f141300;
    public static final int wp_webserver_selectcountry     = 0x7f141301;
    public static final int wp_webserver_uselocation       = 0x7f141302;
    public static final int wp_webserver_ushelptext        = 0x7f141303;
    public static final int wp_webservers_clear            = 0x7f141304;
    public static final int wp_webservers_countrybuttondescription = 0x7f141305;
    public static final int wp_webservers_organizationcelldescription = 0x7f141306;
    public static final int wp_webservers_still_loading    = 0x7f141307;
    /**
     * The webview fields take 0x7f141308 to 0x7f14130c, five values, and end just below the
     * workflow_step fields.
     */
    public static final int wp_webview_download_prompt     = 0x7f141308;
    public static final int wp_webview_downloading_toast   = 0x7f141309;
    public static final int wp_webview_not_supported       = 0x7f14130a;
    public static final int wp_webview_print_error         = 0x7f14130b;
    public static final int wp_webview_print_job_name      = 0x7f14130c;
    /**
     * The workflow_step fields start at 0x7f14130d and run to 0x7f14131f in this part of the
     * class. One more, waittime_updated_announcement at 0x7f141320, is declared at the head of the
     * class, which makes 20 values for the whole prefix.
     */
    public static final int wp_workflow_step_additional_information = 0x7f14130d;
    public static final int wp_workflow_step_button_added_announcement = 0x7f14130e;
    public static final int wp_workflow_step_button_updated_announcement = 0x7f14130f;
    public static final int wp_workflow_step_care_progressed = 0x7f141310;
    public static final int wp_workflow_step_complete_registration = 0x7f141311;
    public static final int wp_workflow_step_in_progress = 0x7f141312;
    public static final int wp_workflow_step_medications_title = 0x7f141313;
    public static final int wp_workflow_step_registration_go = 0x7f141314;
    public static final int wp_workflow_step_section_updated_announcement = 0x7f141315;
    public static final int wp_workflow_step_sef_reg_added_announcement = 0x7f141316;
    public static final int wp_workflow_step_sef_reg_updated_announcement = 0x7f141317;
    public static final int wp_workflow_step_test_results_title = 0x7f141318;
    /**
     * The waittime fields run from 0x7f141319 to 0x7f14131f here. waittime_updated and
     * waittime_updated_announcement are different constants, one apart, at 0x7f14131f and
     * 0x7f141320.
     */
    public static final int wp_workflow_step_waittime_added_announcement = 0x7f141319;
    public static final int wp_workflow_step_waittime_delay_header = 0x7f14131a;
    public static final int wp_workflow_step_waittime_generic_explanation = 0x7f14131b;
    public static final int wp_workflow_step_waittime_generic_explanation_header = 0x7f14131c;
    public static final int wp_workflow_step_waittime_learn_more = 0x7f14131d;
    public static final int wp_workflow_step_waittime_step_explanation_header = 0x7f14131e;
    /**
     * At 0x7f14131f this is the highest value in this stretch. The next three values, 0x7f141320,
     * 0x7f141322 and 0x7f141323, are declared at the head of the class, and 0x7f141321 follows
     * below.
     */
    public static final int wp_workflow_step_waittime_updated = 0x7f14131f;

    /**
     * This fills 0x7f141321, the one value between waittime_updated_announcement and
     * your_information. With it, the whole run from 0x7f141204 to 0x7f141323 is complete and has
     * no holes.
     */
    public static final int yes                             = 0x7f141321;

    /**
     * This is the only constructor and it is private, so only code inside the class could call it,
     * and none does. With the class also final, it cannot be created or subclassed from outside,
     * and its static fields are read through the class name alone.
     */
    private R$string() {}
}
