/*
 * Gives 331 names, each starting with wp_, a fixed int value apiece, so other code can refer to a
 * number by its name instead of writing the literal. The class keeps no state and has no methods.
 * Each field is a public static final int initialised with a literal, so each is a compile-time
 * constant. javac therefore copies the literal into every class that reads it, and a class built
 * against an older value keeps that value until it is itself recompiled. Values climb by exactly
 * one per field, from 0x7F140842 to 0x7F14098C. The names run in ASCII byte order, so a field's
 * position in the list fixes its number.
 */
package org.galmero.physicianfinder;

/**
 * Being final, the class cannot be subclassed. Every member is static, so callers read the fields
 * through the class name and never need an instance. The `$` in the class name is legal in a Java
 * identifier and must be written exactly as shown when referenced.
 */
public final class R$string {
	/**
	 * 0x7F140842 is 2132019266 in decimal. A decimal id seen in a log can be traced by subtracting
	 * 2132019266 and counting that many fields down from here. For example, 2132019273 is 7 past
	 * this one and lands on wp_compose_messagesentbyproxynotice.
	 */
	public static final int wp_compose_attachmentrightdescription = 0x7F140842;
	public static final int wp_compose_customerserviceheader = 0x7F140843;
	public static final int wp_compose_h2g_header = 0x7F140844;
	public static final int wp_compose_maxmessagelength = 0x7F140845;
	public static final int wp_compose_maxsubjectlength = 0x7F140846;
	public static final int wp_compose_medicaladviceheader = 0x7F140847;
	public static final int wp_compose_messagehint = 0x7F140848;
	public static final int wp_compose_messagesentbyproxynotice = 0x7F140849;
	/**
	 * Values stay one apart even where names differ in several letters: 0x7F14084A follows
	 * 0x7F140849. Spacing comes from position in the list, not from any likeness between names.
	 */
	public static final int wp_compose_ooctemplate = 0x7F14084A;
	public static final int wp_compose_origmsgtemplate = 0x7F14084B;
	public static final int wp_compose_regardinglabel = 0x7F14084C;
	public static final int wp_compose_replysubject = 0x7F14084D;
	public static final int wp_compose_sending = 0x7F14084E;
	public static final int wp_compose_sendingerror = 0x7F14084F;
	public static final int wp_compose_sendingnoreply = 0x7F140850;
	public static final int wp_compose_subjecthintchoose = 0x7F140851;
	public static final int wp_compose_subjecthinttype = 0x7F140852;
	public static final int wp_compose_subjectlabel = 0x7F140853;
	public static final int wp_compose_subjectspinnerprompt = 0x7F140854;
	public static final int wp_compose_templatelist = 0x7F140855;
	public static final int wp_compose_templateoffice = 0x7F140856;
	public static final int wp_compose_templatepcp = 0x7F140857;
	public static final int wp_compose_title = 0x7F140858;
	public static final int wp_compose_title_messagesent = 0x7F140859;
	public static final int wp_compose_tohintchoose = 0x7F14085A;
	public static final int wp_compose_tohinttype = 0x7F14085B;
	public static final int wp_compose_tolabel = 0x7F14085C;
	public static final int wp_compose_topichint = 0x7F14085D;
	public static final int wp_compose_topiclabel = 0x7F14085E;
	public static final int wp_compose_tospinnerprompt = 0x7F14085F;
	public static final int wp_compose_viewers = 0x7F140860;
	/**
	 * wp_composite_ sorts after every wp_compose_ name because the names first differ at 'e'
	 * versus 'i'. 0x7F140861 is 31 past the first field, matching the 31 compose entries above it.
	 */
	public static final int wp_composite_appointment_total_payment_due = 0x7F140861;
	public static final int wp_composite_appointment_total_payment_paid = 0x7F140862;
	/**
	 * connecting comes before contact ('n' < 't' at the fourth letter), and contact comes before
	 * content, where 'a' < 'e'. Order here is byte order of the whole name, not grouping by
	 * feature.
	 */
	public static final int wp_connecting_to_website = 0x7F140863;
	public static final int wp_contact_verification_later_button = 0x7F140864;
	public static final int wp_contact_verification_popup_both = 0x7F140865;
	public static final int wp_contact_verification_popup_email = 0x7F140866;
	public static final int wp_contact_verification_popup_mobile = 0x7F140867;
	public static final int wp_contact_verification_verify_button = 0x7F140868;
	public static final int wp_content_description_action_bar_no_title = 0x7F140869;
	public static final int wp_content_description_action_bar_title = 0x7F14086A;
	public static final int wp_continuingcare_activity_title = 0x7F14086B;
	public static final int wp_continuingcare_tutorial_overview = 0x7F14086C;
	public static final int wp_continuingcare_tutorial_overview_2 = 0x7F14086D;
	public static final int wp_continuingcare_tutorial_overview_2_proxy = 0x7F14086E;
	public static final int wp_continuingcare_tutorial_overview_proxy = 0x7F14086F;
	public static final int wp_copyright_info_ios = 0x7F140870;
	public static final int wp_copyright_label_title = 0x7F140871;
	/**
	 * The core block starts at 0x7F140872, which is 0x30 = 48 above the first value, one step for
	 * each of the 48 fields before it.
	 */
	public static final int wp_core_accessibility_onboarding_page_control = 0x7F140872;
	public static final int wp_core_ax_section_collapsed = 0x7F140873;
	public static final int wp_core_ax_section_expanded = 0x7F140874;
	public static final int wp_core_bar_menu_app_preferences = 0x7F140875;
	public static final int wp_core_bar_menu_log_out = 0x7F140876;
	public static final int wp_core_bar_menu_switch_organizations = 0x7F140877;
	public static final int wp_core_biometrics_label = 0x7F140878;
	public static final int wp_core_button_content_description = 0x7F140879;
	public static final int wp_core_camera_missing_permissions_message_ios = 0x7F14087A;
	public static final int wp_core_camera_missing_permissions_title = 0x7F14087B;
	public static final int wp_core_filechooser_attachmenterror = 0x7F14087C;
	public static final int wp_core_filechooser_attachmenttitle = 0x7F14087D;
	public static final int wp_core_filechooser_choosefile = 0x7F14087E;
	public static final int wp_core_filechooser_choosephoto = 0x7F14087F;
	public static final int wp_core_filechooser_choosevideo = 0x7F140880;
	public static final int wp_core_filechooser_takenewphoto = 0x7F140881;
	public static final int wp_core_filechooser_takenewvideo = 0x7F140882;
	/**
	 * These four run continue, no, warning, yes purely by spelling. Field order says nothing about
	 * the order in which a screen might use them.
	 */
	public static final int wp_core_generic_continue = 0x7F140883;
	public static final int wp_core_generic_no = 0x7F140884;
	public static final int wp_core_generic_warning = 0x7F140885;
	public static final int wp_core_generic_yes = 0x7F140886;
	public static final int wp_core_imagecouldnotberetrieved = 0x7F140887;
	public static final int wp_core_link_content_description = 0x7F140888;
	/**
	 * The eleven fields from here through 0x7F140893 share one prefix. Within it, download comes
	 * before download_description because a name that is a prefix of another sorts first.
	 */
	public static final int wp_core_mychartweb_back = 0x7F140889;
	public static final int wp_core_mychartweb_close = 0x7F14088A;
	public static final int wp_core_mychartweb_download = 0x7F14088B;
	public static final int wp_core_mychartweb_download_description = 0x7F14088C;
	public static final int wp_core_mychartweb_download_no = 0x7F14088D;
	public static final int wp_core_mychartweb_download_toast = 0x7F14088E;
	public static final int wp_core_mychartweb_download_yes = 0x7F14088F;
	public static final int wp_core_mychartweb_noapp = 0x7F140890;
	public static final int wp_core_mychartweb_opennewapp = 0x7F140891;
	public static final int wp_core_mychartweb_opennewapp_no = 0x7F140892;
	public static final int wp_core_mychartweb_opennewapp_yes = 0x7F140893;
	public static final int wp_core_onboarding_back = 0x7F140894;
	public static final int wp_core_onboarding_complete = 0x7F140895;
	public static final int wp_core_onboarding_how_to_video = 0x7F140896;
	public static final int wp_core_onboarding_next = 0x7F140897;
	public static final int wp_core_onboarding_skip = 0x7F140898;
	public static final int wp_core_permissions_error_title = 0x7F140899;
	public static final int wp_core_permissions_file_select_error_message = 0x7F14089A;
	public static final int wp_core_permissions_nevermind_button = 0x7F14089B;
	public static final int wp_core_permissions_photo_select_error_message = 0x7F14089C;
	public static final int wp_core_permissions_photo_take_error_message = 0x7F14089D;
	public static final int wp_core_permissions_set_permissions_button = 0x7F14089E;
	public static final int wp_core_permissions_video_select_error_message = 0x7F14089F;
	public static final int wp_core_permissions_video_take_error_message = 0x7F1408A0;
	/**
	 * tutorial_title comes before tutorials_back because '_' (0x5F) is lower than 's' (0x73).
	 * Dropping or adding an underscore in a name changes where it falls.
	 */
	public static final int wp_core_tutorial_title = 0x7F1408A1;
	public static final int wp_core_tutorials_back = 0x7F1408A2;
	public static final int wp_core_tutorials_close = 0x7F1408A3;
	public static final int wp_core_tutorials_close_content_description = 0x7F1408A4;
	public static final int wp_core_tutorials_done_button_accessibility_hint = 0x7F1408A5;
	public static final int wp_core_tutorials_done_button_accessibility_label = 0x7F1408A6;
	public static final int wp_core_tutorials_more_help = 0x7F1408A7;
	public static final int wp_core_tutorials_next_button_accessibility_hint = 0x7F1408A8;
	public static final int wp_core_tutorials_next_button_accessibility_label = 0x7F1408A9;
	public static final int wp_core_tutorials_previous_button_accessibility_hint = 0x7F1408AA;
	public static final int wp_core_tutorials_previous_button_accessibility_label = 0x7F1408AB;
	public static final int wp_core_tutorials_progress_accessibility_label = 0x7F1408AC;
	public static final int wp_core_validation_specialcharacters_message = 0x7F1408AD;
	public static final int wp_core_validation_specialcharacters_title = 0x7F1408AE;
	public static final int wp_cross_deployment_evisit_toast = 0x7F1408AF;
	public static final int wp_cross_deployment_evisit_toast_title = 0x7F1408B0;
	/**
	 * today, tomorrow, yesterday follow letter order ('d' < 'm' at the third letter of the first
	 * two), not calendar order. Consecutive values 0x7F1408B1 to 0x7F1408B3 should not be read as
	 * days in sequence.
	 */
	public static final int wp_date_today = 0x7F1408B1;
	public static final int wp_date_tomorrow = 0x7F1408B2;
	public static final int wp_date_yesterday = 0x7F1408B3;
	/**
	 * Field names are case-sensitive, so the mixed-case spellings here and below must be matched
	 * exactly by any code that names them.
	 */
	public static final int wp_datetimepicker_buttonLeaveUnspecified = 0x7F1408B4;
	public static final int wp_datetimepicker_errorPickFuture = 0x7F1408B5;
	/**
	 * Each tab name is directly followed by its _lite twin: tab_day (0x7F1408B7) then tab_day_lite
	 * (0x7F1408B8). The shorter name is a prefix of the longer one, so it always comes first. week
	 * precedes year because 'w' < 'y'.
	 */
	public static final int wp_day_week_month_year_from_to = 0x7F1408B6;
	public static final int wp_day_week_month_year_tab_day = 0x7F1408B7;
	public static final int wp_day_week_month_year_tab_day_lite = 0x7F1408B8;
	public static final int wp_day_week_month_year_tab_month = 0x7F1408B9;
	public static final int wp_day_week_month_year_tab_month_lite = 0x7F1408BA;
	public static final int wp_day_week_month_year_tab_week = 0x7F1408BB;
	public static final int wp_day_week_month_year_tab_week_lite = 0x7F1408BC;
	public static final int wp_day_week_month_year_tab_year = 0x7F1408BD;
	public static final int wp_day_week_month_year_tab_year_lite = 0x7F1408BE;
	/**
	 * deep_link comes before deeplink because '_' (0x5F) is lower than 'l' (0x6C). Names that
	 * differ only by an underscore do not sit together.
	 */
	public static final int wp_deep_link_wrong_org_selection_message = 0x7F1408BF;
	public static final int wp_deeplink_nosecurity = 0x7F1408C0;
	public static final int wp_deeplink_notsupported = 0x7F1408C1;
	public static final int wp_deeplink_security_out_of_date = 0x7F1408C2;
	/**
	 * The device block opens with allloginsfailedremoving because 'a' leads every other following
	 * letter. Its fourteen fields run to 0x7F1408D0.
	 */
	public static final int wp_device_allloginsfailedremoving = 0x7F1408C3;
	public static final int wp_device_empty = 0x7F1408C4;
	public static final int wp_device_mydevices = 0x7F1408C5;
	public static final int wp_device_myotherdevices = 0x7F1408C6;
	public static final int wp_device_removeallbody = 0x7F1408C7;
	public static final int wp_device_removealllogins = 0x7F1408C8;
	public static final int wp_device_removealltitle = 0x7F1408C9;
	public static final int wp_device_removeallyes = 0x7F1408CA;
	public static final int wp_device_removedevicefailed = 0x7F1408CB;
	public static final int wp_device_removemessage = 0x7F1408CC;
	public static final int wp_device_removetitle = 0x7F1408CD;
	public static final int wp_device_thisdevice = 0x7F1408CE;
	public static final int wp_device_title = 0x7F1408CF;
	public static final int wp_device_unknowndevice = 0x7F1408D0;
	/**
	 * devicerow follows every device_ name because '_' (0x5F) is lower than 'r' (0x72) at the
	 * seventh letter.
	 */
	public static final int wp_devicerow_removedevice_acc = 0x7F1408D1;
	/**
	 * Share_button comes before default_title because uppercase 'S' (0x53) is lower than every
	 * lowercase letter, such as 'd' (0x64). load_Failed then follows default_title because 'd' <
	 * 'l'.
	 */
	public static final int wp_document_center_Share_button = 0x7F1408D2;
	public static final int wp_document_center_default_title = 0x7F1408D3;
	public static final int wp_document_center_load_Failed = 0x7F1408D4;
	public static final int wp_document_hub_title = 0x7F1408D5;
	public static final int wp_document_loading_title = 0x7F1408D6;
	/**
	 * sentenceone precedes sentencetwo only because 'o' < 't'. The order is alphabetical, not
	 * numeric.
	 */
	public static final int wp_driving_directions_consent_popup_text_unknown_sentenceone = 0x7F1408D7;
	public static final int wp_driving_directions_consent_popup_text_unknown_sentencetwo = 0x7F1408D8;
	public static final int wp_driving_directions_consent_popup_title = 0x7F1408D9;
	/**
	 * ed_ names come before education names because '_' (0x5F) is lower than 'u' (0x75).
	 */
	public static final int wp_ed_problem_list_activity_title = 0x7F1408DA;
	public static final int wp_ed_visit_expected_date = 0x7F1408DB;
	public static final int wp_ed_visit_expected_time = 0x7F1408DC;
	public static final int wp_education_book_navigation_current_page_number_label = 0x7F1408DD;
	public static final int wp_education_book_navigation_next_page_voiceOver_text = 0x7F1408DE;
	public static final int wp_education_book_navigation_previous_page_voiceOver_text = 0x7F1408DF;
	public static final int wp_education_chapter_section_header_other_topics = 0x7F1408E0;
	public static final int wp_education_generic_close_button_voiceOver_text = 0x7F1408E1;
	public static final int wp_education_no_education_available = 0x7F1408E2;
	public static final int wp_education_percentage_understood_voiceOver_text = 0x7F1408E3;
	public static final int wp_education_table_of_contents_button = 0x7F1408E4;
	public static final int wp_education_table_of_contents_title = 0x7F1408E5;
	public static final int wp_education_title = 0x7F1408E6;
	public static final int wp_education_title_assigned_date_label = 0x7F1408E7;
	public static final int wp_education_title_completed = 0x7F1408E8;
	public static final int wp_education_titles_activity_title = 0x7F1408E9;
	/**
	 * Complete comes before InProgress because uppercase 'C' (0x43) is lower than 'I' (0x49).
	 */
	public static final int wp_education_titles_section_header_Complete = 0x7F1408EA;
	public static final int wp_education_titles_section_header_InProgress = 0x7F1408EB;
	public static final int wp_education_tutorial_list_overview = 0x7F1408EC;
	public static final int wp_education_tutorial_list_overview_proxy = 0x7F1408ED;
	public static final int wp_education_tutorial_title_and_point_overview = 0x7F1408EE;
	public static final int wp_education_web_back_button = 0x7F1408EF;
	public static final int wp_education_web_forward_button = 0x7F1408F0;
	public static final int wp_education_web_launch_external_button = 0x7F1408F1;
	public static final int wp_education_web_questions_message = 0x7F1408F2;
	public static final int wp_education_web_questions_title = 0x7F1408F3;
	/**
	 * The three your_response names order as I_have_questions, I_understand, then no_response.
	 * Uppercase 'I' sorts before lowercase 'n', and within the I_ pair 'h' < 'u'.
	 */
	public static final int wp_education_your_response_I_have_questions_voiceOver_text = 0x7F1408F4;
	public static final int wp_education_your_response_I_understand_voiceOver_text = 0x7F1408F5;
	public static final int wp_education_your_response_no_response_voiceOver_text = 0x7F1408F6;
	public static final int wp_ellipsize_long_banner = 0x7F1408F7;
	/**
	 * empty_url_alert_message comes before empty_url_alert_title because 'm' < 't'. Message and
	 * title pairs throughout the list appear in that order for the same reason.
	 */
	public static final int wp_empty_url_alert_message = 0x7F1408F8;
	public static final int wp_empty_url_alert_title = 0x7F1408F9;
	/**
	 * The 51 fields from here through 0x7F14092C share one prefix. The first has a digit right
	 * after the prefix, and '2' (0x32) sorts ahead of any letter, so it leads the block.
	 */
	public static final int wp_epicfun_2fa = 0x7F1408FA;
	/**
	 * The twelve alt_text names stay together because they share the longer prefix, and alt_ sorts
	 * before animals since 'l' < 'n'.
	 */
	public static final int wp_epicfun_alt_text_apartment = 0x7F1408FB;
	public static final int wp_epicfun_alt_text_capital = 0x7F1408FC;
	public static final int wp_epicfun_alt_text_clinician = 0x7F1408FD;
	public static final int wp_epicfun_alt_text_cow_bike = 0x7F1408FE;
	public static final int wp_epicfun_alt_text_donkey = 0x7F1408FF;
	public static final int wp_epicfun_alt_text_employee_owned = 0x7F140900;
	public static final int wp_epicfun_alt_text_epic = 0x7F140901;
	public static final int wp_epicfun_alt_text_epic_sign = 0x7F140902;
	public static final int wp_epicfun_alt_text_flower = 0x7F140903;
	public static final int wp_epicfun_alt_text_midnight = 0x7F140904;
	public static final int wp_epicfun_alt_text_slide = 0x7F140905;
	public static final int wp_epicfun_alt_text_treehouse = 0x7F140906;
	public static final int wp_epicfun_animals = 0x7F140907;
	public static final int wp_epicfun_basement = 0x7F140908;
	public static final int wp_epicfun_biometrics = 0x7F140909;
	public static final int wp_epicfun_close = 0x7F14090A;
	public static final int wp_epicfun_cowbikes = 0x7F14090B;
	public static final int wp_epicfun_diversity = 0x7F14090C;
	public static final int wp_epicfun_document_care_decisions = 0x7F14090D;
	public static final int wp_epicfun_electronic_health_record = 0x7F14090E;
	public static final int wp_epicfun_employee_owned = 0x7F14090F;
	public static final int wp_epicfun_epic_story = 0x7F140910;
	public static final int wp_epicfun_farm = 0x7F140911;
	public static final int wp_epicfun_ffa = 0x7F140912;
	public static final int wp_epicfun_geothermal = 0x7F140913;
	public static final int wp_epicfun_global = 0x7F140914;
	/**
	 * The eight link_ names form one run ending at 0x7F14091C. lma follows them because 'i' < 'm'
	 * at the second letter.
	 */
	public static final int wp_epicfun_link_2fa = 0x7F140915;
	public static final int wp_epicfun_link_ffa = 0x7F140916;
	public static final int wp_epicfun_link_learn_how = 0x7F140917;
	public static final int wp_epicfun_link_learn_more = 0x7F140918;
	public static final int wp_epicfun_link_personalize = 0x7F140919;
	public static final int wp_epicfun_link_plan_ahead = 0x7F14091A;
	public static final int wp_epicfun_link_sharing_hub = 0x7F14091B;
	public static final int wp_epicfun_link_shortcuts = 0x7F14091C;
	public static final int wp_epicfun_lma = 0x7F14091D;
	public static final int wp_epicfun_madison = 0x7F14091E;
	public static final int wp_epicfun_midnight = 0x7F14091F;
	public static final int wp_epicfun_millions_of_patients = 0x7F140920;
	public static final int wp_epicfun_mychart_country = 0x7F140921;
	public static final int wp_epicfun_mychart_developed_by_epic = 0x7F140922;
	public static final int wp_epicfun_mychart_hint = 0x7F140923;
	public static final int wp_epicfun_personalize = 0x7F140924;
	public static final int wp_epicfun_request_medical_record = 0x7F140925;
	public static final int wp_epicfun_secure_data_sharing = 0x7F140926;
	public static final int wp_epicfun_share_everywhere = 0x7F140927;
	public static final int wp_epicfun_shortcuts = 0x7F140928;
	public static final int wp_epicfun_slides = 0x7F140929;
	public static final int wp_epicfun_treehouse = 0x7F14092A;
	public static final int wp_epicfun_update_health_info = 0x7F14092B;
	public static final int wp_epicfun_wait_list = 0x7F14092C;
	/**
	 * error sorts before eula ('r' < 'u'), and eula before evisit ('u' < 'v'), so these three
	 * single-word groups sit side by side.
	 */
	public static final int wp_error_cannot_launch_web = 0x7F14092D;
	public static final int wp_eula_accept = 0x7F14092E;
	public static final int wp_evisit_todo_finish = 0x7F14092F;
	public static final int wp_evisit_todo_new_message = 0x7F140930;
	public static final int wp_evisit_todo_pinit = 0x7F140931;
	public static final int wp_evisit_todo_view_details = 0x7F140932;
	public static final int wp_evisit_visit_type_display = 0x7F140933;
	/**
	 * fa_title precedes the family names because '_' (0x5F) is lower than 'm' (0x6D) after "fa".
	 */
	public static final int wp_fa_title = 0x7F140934;
	public static final int wp_family_access_feature = 0x7F140935;
	public static final int wp_family_access_onboarding_alert_text = 0x7F140936;
	public static final int wp_family_access_row_subtitle = 0x7F140937;
	public static final int wp_family_access_title = 0x7F140938;
	public static final int wp_feed_organization_name_hint = 0x7F140939;
	public static final int wp_feed_view_pager_page_count = 0x7F14093A;
	/**
	 * The file block holds fourteen fields from 0x7F14093B to 0x7F140947, ordered download,
	 * missing, share, view by their first differing letter.
	 */
	public static final int wp_file_download_error = 0x7F14093B;
	public static final int wp_file_download_failed = 0x7F14093C;
	public static final int wp_file_download_saved = 0x7F14093D;
	public static final int wp_file_download_success_message = 0x7F14093E;
	/**
	 * warning_dont_ask_again comes before warning_message because 'd' < 'm'.
	 */
	public static final int wp_file_download_warning_dont_ask_again = 0x7F14093F;
	public static final int wp_file_download_warning_message = 0x7F140940;
	public static final int wp_file_missing_error = 0x7F140941;
	public static final int wp_file_share_warning_message = 0x7F140942;
	public static final int wp_file_view_file_cannot_be_displayed_detailed = 0x7F140943;
	public static final int wp_file_view_file_cannot_be_displayed_link = 0x7F140944;
	public static final int wp_file_view_file_cannot_be_displayed_title = 0x7F140945;
	public static final int wp_file_view_share = 0x7F140946;
	public static final int wp_file_view_share_error = 0x7F140947;
	/**
	 * The flowsheet block starts at 0x7F140948, which is 0x106 = 262 above the first value. It
	 * runs to the last field, 69 entries in all.
	 */
	public static final int wp_flowsheet_abnormal_disclaimer = 0x7F140948;
	public static final int wp_flowsheet_abnormal_summary_accessibility_text = 0x7F140949;
	public static final int wp_flowsheet_active = 0x7F14094A;
	/**
	 * add_reading_no_rows precedes every add_readings name because '_' (0x5F) is lower than 's'
	 * (0x73). That is why a singular name leads the plural ones.
	 */
	public static final int wp_flowsheet_add_reading_no_rows = 0x7F14094B;
	public static final int wp_flowsheet_add_readings = 0x7F14094C;
	public static final int wp_flowsheet_add_readings_continue_saving = 0x7F14094D;
	public static final int wp_flowsheet_add_readings_date = 0x7F14094E;
	public static final int wp_flowsheet_add_readings_go_back = 0x7F14094F;
	public static final int wp_flowsheet_add_readings_title = 0x7F140950;
	/**
	 * addreadingdeleted follows all add_readings_ names because '_' (0x5F) is lower than 'r'
	 * (0x72) after "add". Dropping the underscores moves a name well down the list.
	 */
	public static final int wp_flowsheet_addreadingdeleted = 0x7F140951;
	public static final int wp_flowsheet_addreadingdeleted_partial = 0x7F140952;
	public static final int wp_flowsheet_addreadingfail = 0x7F140953;
	public static final int wp_flowsheet_addreadingsaved = 0x7F140954;
	public static final int wp_flowsheet_addreadingsaved_partial = 0x7F140955;
	/**
	 * blood_pressure comes first, then the _incomplete and _slash variants ('i' < 's'), each one
	 * step apart from 0x7F140956.
	 */
	public static final int wp_flowsheet_blood_pressure = 0x7F140956;
	public static final int wp_flowsheet_blood_pressure_incomplete = 0x7F140957;
	public static final int wp_flowsheet_blood_pressure_slash = 0x7F140958;
	public static final int wp_flowsheet_cancel_date_for_add_readings = 0x7F140959;
	public static final int wp_flowsheet_cell_end_date = 0x7F14095A;
	public static final int wp_flowsheet_cell_start_date = 0x7F14095B;
	public static final int wp_flowsheet_clear_custom_list = 0x7F14095C;
	public static final int wp_flowsheet_completed = 0x7F14095D;
	public static final int wp_flowsheet_day_entry_missing_time = 0x7F14095E;
	/**
	 * delete_readings precedes its five _dialog names because it is their prefix. Within the
	 * dialog names the bare _dialog comes first, then message, negative, positive, title.
	 */
	public static final int wp_flowsheet_delete_readings = 0x7F14095F;
	public static final int wp_flowsheet_delete_readings_dialog = 0x7F140960;
	public static final int wp_flowsheet_delete_readings_dialog_message = 0x7F140961;
	public static final int wp_flowsheet_delete_readings_dialog_negative = 0x7F140962;
	public static final int wp_flowsheet_delete_readings_dialog_positive = 0x7F140963;
	public static final int wp_flowsheet_delete_readings_dialog_title = 0x7F140964;
	public static final int wp_flowsheet_dummy_reading = 0x7F140965;
	public static final int wp_flowsheet_edit_readings_title = 0x7F140966;
	public static final int wp_flowsheet_edit_readings_title_readonly = 0x7F140967;
	/**
	 * The editable_readings names come before noneditable_readings because 'e' < 'n'. The two sets
	 * are separated by the empty_, graph_ and other names between them.
	 */
	public static final int wp_flowsheet_editable_readings_pick_date_time_message = 0x7F140968;
	public static final int wp_flowsheet_editable_readings_pick_date_time_negative = 0x7F140969;
	public static final int wp_flowsheet_editable_readings_pick_date_time_positive = 0x7F14096A;
	public static final int wp_flowsheet_editable_readings_pick_date_time_title = 0x7F14096B;
	/**
	 * empty_reading precedes empty_reading_nontappable and empty_reading_tap_to_add, which order
	 * among themselves by 'n' < 't'.
	 */
	public static final int wp_flowsheet_empty_reading = 0x7F14096C;
	public static final int wp_flowsheet_empty_reading_nontappable = 0x7F14096D;
	public static final int wp_flowsheet_empty_reading_tap_to_add = 0x7F14096E;
	public static final int wp_flowsheet_graph_insulin_switch_accessibility_text = 0x7F14096F;
	public static final int wp_flowsheet_incomplete_load_message = 0x7F140970;
	public static final int wp_flowsheet_incomplete_load_title = 0x7F140971;
	public static final int wp_flowsheet_info_empty = 0x7F140972;
	public static final int wp_flowsheet_list_empty = 0x7F140973;
	public static final int wp_flowsheet_menu_save = 0x7F140974;
	public static final int wp_flowsheet_naked_group = 0x7F140975;
	public static final int wp_flowsheet_noneditable_readings_exist_message = 0x7F140976;
	public static final int wp_flowsheet_noneditable_readings_pick_date_time_message = 0x7F140977;
	public static final int wp_flowsheet_noneditable_readings_pick_date_time_title = 0x7F140978;
	public static final int wp_flowsheet_point_graph_entry = 0x7F140979;
	public static final int wp_flowsheet_row_detail_this_month = 0x7F14097A;
	public static final int wp_flowsheet_row_detail_title_with_unit = 0x7F14097B;
	public static final int wp_flowsheet_row_more_info = 0x7F14097C;
	public static final int wp_flowsheet_save_readings_dialog = 0x7F14097D;
	public static final int wp_flowsheet_select_date_for_add_readings = 0x7F14097E;
	public static final int wp_flowsheet_select_date_instruction = 0x7F14097F;
	public static final int wp_flowsheet_select_date_message = 0x7F140980;
	public static final int wp_flowsheet_select_time_message = 0x7F140981;
	public static final int wp_flowsheet_status_inactive_message = 0x7F140982;
	public static final int wp_flowsheet_summary_daily_or_trends_accessibility_text = 0x7F140983;
	public static final int wp_flowsheet_tap_to_choose_an_option = 0x7F140984;
	/**
	 * too_many_readings_not_prompt precedes too_many_readings_ok because 'n' < 'o'.
	 */
	public static final int wp_flowsheet_too_many_readings_not_prompt = 0x7F140985;
	public static final int wp_flowsheet_too_many_readings_ok = 0x7F140986;
	public static final int wp_flowsheet_unexpected_value_alert_title = 0x7F140987;
	/**
	 * unsaved_changes heads its _discard and _save variants, which run 'd' < 's'. The three take
	 * 0x7F140988 to 0x7F14098A.
	 */
	public static final int wp_flowsheet_unsaved_changes = 0x7F140988;
	public static final int wp_flowsheet_unsaved_changes_discard = 0x7F140989;
	public static final int wp_flowsheet_unsaved_changes_save = 0x7F14098A;
	/**
	 * value_abnormal precedes valueabovemaximum because '_' (0x5F) is lower than 'a' (0x61) after
	 * "value".
	 */
	public static final int wp_flowsheet_value_abnormal = 0x7F14098B;
	/**
	 * The last value, 0x7F14098C (2132019596 decimal), is 0x14A = 330 above the first. With 331
	 * fields that confirms one step per field and no gaps. The top byte 0x7F keeps the sign bit
	 * clear, so every value here is a positive int.
	 */
	public static final int wp_flowsheet_valueabovemaximum = 0x7F14098C;
}
