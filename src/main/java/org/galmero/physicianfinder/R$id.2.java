/*
 * Declares 399 public int constants, one name per value, that other code reads as fixed
 * identifiers. Values rise by exactly one per line from 0x7f0a0150 to 0x7f0a02de, so no two
 * constants share a value, and all of them share the upper 16 bits 0x7f0a. The class holds no
 * mutable state and runs no logic. Callers only compare these numbers or pass them along, so no
 * call order or setup is needed before using any field.
 */
package org.galmero.physicianfinder;

/**
 * The class is final, so it cannot be extended. Every member is static, so it is used through the
 * class name, for example R$id.add, with no instance. Each field is a constant variable in the
 * Java sense: a static final primitive with a constant initializer. Java copies such a value into
 * each class that reads it, so a number changed here takes effect elsewhere only after those
 * readers are recompiled.
 */
public final class R$id {
    /**
     * This is index 0 of the run. 0x7f0a0150 is 2131362128 in decimal: 0x7f0a0000 is 2131361792,
     * plus 0x150, which is 336. Every later constant equals this value plus its distance in lines.
     * So a constant's position is its value minus 0x7f0a0150, and the next constant is 2131362129.
     */
    public static final int action_settingsFragment_to_galmeroLoginFragment = 0x7f0a0150;
    /**
     * Every value lies below 0x80000000, so each is a positive int. A test for 0 or for a negative
     * number can therefore never match any constant in this class.
     */
    public static final int action_splashFragment_to_homeFragment = 0x7f0a0151;
    public static final int action_splashFragment_to_releaseNotesFragment = 0x7f0a0152;
    public static final int action_strip = 0x7f0a0153;
    public static final int action_strip_button = 0x7f0a0154;
    public static final int action_text = 0x7f0a0155;
    public static final int action_wayfindingSplashFragment_to_findMyWayFragment = 0x7f0a0156;
    /**
     * actions sorts after action_text because the underscore (code 95) precedes lowercase s (code
     * 115). The same character-code rule places every name in this list. Values grow with that
     * order, so a new name's position can be worked out from its spelling.
     */
    public static final int actions = 0x7f0a0157;
    public static final int activity_chooser_view_content = 0x7f0a0158;
    public static final int activity_fragment_holder = 0x7f0a0159;
    public static final int add = 0x7f0a015a;
    public static final int add_middle_name = 0x7f0a015b;
    public static final int add_org_button = 0x7f0a015c;
    public static final int adjust_height = 0x7f0a015d;
    public static final int adjust_width = 0x7f0a015e;
    /**
     * advancedMapSearchFragment precedes advanced_facet because capital M (77) sorts before the
     * underscore (95). The list keeps uppercase, then underscore, then lowercase throughout, and
     * the values follow: 0x7f0a015f, then 0x7f0a0160.
     */
    public static final int advancedMapSearchFragment = 0x7f0a015f;
    public static final int advanced_facet = 0x7f0a0160;
    public static final int advanced_search_bottom_sheet = 0x7f0a0161;
    public static final int advanced_search_map = 0x7f0a0162;
    public static final int advanced_search_progress_bar = 0x7f0a0163;
    public static final int advanced_search_recycler = 0x7f0a0164;
    public static final int affiliateIcon = 0x7f0a0165;
    public static final int affiliateLayout = 0x7f0a0166;
    public static final int affiliateTextView = 0x7f0a0167;
    public static final int affiliateView = 0x7f0a0168;
    public static final int affiliations = 0x7f0a0169;
    public static final int affiliationsHeader = 0x7f0a016a;
    public static final int alertTitle = 0x7f0a016b;
    public static final int alignBounds = 0x7f0a016c;
    public static final int alignMargins = 0x7f0a016d;
    public static final int aligned = 0x7f0a016e;
    /**
     * all and always are plain int constants, not flags to combine. They have no bit meaning
     * beyond their distinct values, 0x7f0a016f and 0x7f0a0171, so OR-ing two of them gives a
     * number that matches neither name.
     */
    public static final int all = 0x7f0a016f;
    public static final int allStates = 0x7f0a0170;
    public static final int always = 0x7f0a0171;
    public static final int amu_text = 0x7f0a0172;
    public static final int android_pay = 0x7f0a0173;
    public static final int android_pay_dark = 0x7f0a0174;
    public static final int android_pay_light = 0x7f0a0175;
    public static final int android_pay_light_with_border = 0x7f0a0176;
    /**
     * These two constants carry library-style prefixes, yet they are declared and numbered exactly
     * like the rest, 0x7f0a0177 and 0x7f0a0178. A name's prefix has no effect on how its value is
     * assigned here.
     */
    public static final int androidx_compose_ui_view_composition_context = 0x7f0a0177;
    public static final int androidx_window_activity_scope = 0x7f0a0178;
    public static final int animateToEnd = 0x7f0a0179;
    public static final int animateToStart = 0x7f0a017a;
    public static final int antiClockwise = 0x7f0a017b;
    public static final int anticipate = 0x7f0a017c;
    public static final int appBar = 0x7f0a017d;
    public static final int appBarLayout = 0x7f0a017e;
    public static final int appInfoSectionDivider = 0x7f0a017f;
    public static final int appInfoSectionTitle = 0x7f0a0180;
    public static final int appVersionCodeTitle = 0x7f0a0181;
    public static final int appVersionCodeValue = 0x7f0a0182;
    public static final int appVersionNameTitle = 0x7f0a0183;
    public static final int appVersionNameValue = 0x7f0a0184;
    public static final int applicationIdTitle = 0x7f0a0185;
    public static final int applicationIdValue = 0x7f0a0186;
    /**
     * appointmentArrow through appointmentYearTextView take 17 consecutive values, 0x7f0a0187 to
     * 0x7f0a0197: 0x197 minus 0x187 is 16, plus one for the first. Grouping by a shared prefix
     * comes only from name order, not from any separate numbering.
     */
    public static final int appointmentArrow = 0x7f0a0187;
    public static final int appointmentArrowImageView = 0x7f0a0188;
    public static final int appointmentCard = 0x7f0a0189;
    public static final int appointmentDateCardView = 0x7f0a018a;
    public static final int appointmentDayTextView = 0x7f0a018b;
    public static final int appointmentDoctorNameTextView = 0x7f0a018c;
    public static final int appointmentHospitalAddressTextView = 0x7f0a018d;
    public static final int appointmentHospitalNameTextView = 0x7f0a018e;
    public static final int appointmentIcon = 0x7f0a018f;
    public static final int appointmentIconCard = 0x7f0a0190;
    public static final int appointmentLabel = 0x7f0a0191;
    public static final int appointmentLoginFragment = 0x7f0a0192;
    public static final int appointmentMonthTextView = 0x7f0a0193;
    public static final int appointmentTimeSlot = 0x7f0a0194;
    public static final int appointmentTimeTextView = 0x7f0a0195;
    public static final int appointmentTitle = 0x7f0a0196;
    public static final int appointmentYearTextView = 0x7f0a0197;
    /**
     * appointment_date_time falls between appointmentYearTextView and appointmentsCancellations.
     * The underscore sorts after capital Y and before lowercase s, so snake_case and camelCase
     * forms of similar names can land apart in the list.
     */
    public static final int appointment_date_time = 0x7f0a0198;
    public static final int appointmentsCancellations = 0x7f0a0199;
    public static final int appointmentsFragment = 0x7f0a019a;
    public static final int appointments_list_recycler_view = 0x7f0a019b;
    public static final int arc = 0x7f0a019c;
    public static final int arrow_icon = 0x7f0a019d;
    public static final int asConfigured = 0x7f0a019e;
    public static final int assigned_date_label = 0x7f0a019f;
    public static final int async = 0x7f0a01a0;
    public static final int auto = 0x7f0a01a1;
    public static final int autoComplete = 0x7f0a01a2;
    public static final int autoCompleteDropdown = 0x7f0a01a3;
    public static final int autoCompleteToEnd = 0x7f0a01a4;
    public static final int autoCompleteToStart = 0x7f0a01a5;
    public static final int availableDateLabel = 0x7f0a01a6;
    public static final int availableTimeLabel = 0x7f0a01a7;
    public static final int available_button = 0x7f0a01a8;
    public static final int avs_pdf_content = 0x7f0a01a9;
    /**
     * backImg, back_arrow and backgoundLayout follow the same order: capital I, then underscore,
     * then lowercase g. Each still takes the next integer: 0x7f0a01aa, 0x7f0a01ab and 0x7f0a01ac.
     */
    public static final int backImg = 0x7f0a01aa;
    public static final int back_arrow = 0x7f0a01ab;
    public static final int backgoundLayout = 0x7f0a01ac;
    public static final int barrier = 0x7f0a01ad;
    public static final int barrierProfile = 0x7f0a01ae;
    public static final int barrier_graphic = 0x7f0a01af;
    public static final int barrier_location = 0x7f0a01b0;
    public static final int barrier_timeslots = 0x7f0a01b1;
    /**
     * No locking is needed to read any field here. A static final primitive with a constant
     * initializer never changes, and readers receive it as an inlined literal, so no thread can
     * observe a different value.
     */
    public static final int baseline = 0x7f0a01b2;
    public static final int beginOnFirstDraw = 0x7f0a01b3;
    public static final int beginning = 0x7f0a01b4;
    public static final int bestChoice = 0x7f0a01b5;
    public static final int binding_reference = 0x7f0a01b6;
    public static final int biometricSettingsFragment = 0x7f0a01b7;
    public static final int blocking = 0x7f0a01b8;
    public static final int body = 0x7f0a01b9;
    public static final int bookAppointment = 0x7f0a01ba;
    public static final int bookAppointmentCta = 0x7f0a01bb;
    public static final int bookAppointmentDivider = 0x7f0a01bc;
    public static final int bookAppointmentLabel = 0x7f0a01bd;
    public static final int bookAppointmentText = 0x7f0a01be;
    /**
     * The 17 bookConfirm constants run from 0x7f0a01bf to 0x7f0a01cf with no gaps. Being
     * compile-time constants, they can serve as switch case labels. Java rejects duplicate case
     * labels, and the one-value-per-line numbering means no two of these collide.
     */
    public static final int bookConfirmAddCalendarLink = 0x7f0a01bf;
    public static final int bookConfirmButton = 0x7f0a01c0;
    public static final int bookConfirmCalContainer = 0x7f0a01c1;
    public static final int bookConfirmCalImage = 0x7f0a01c2;
    public static final int bookConfirmDate = 0x7f0a01c3;
    public static final int bookConfirmDetails = 0x7f0a01c4;
    public static final int bookConfirmDetailsContainer = 0x7f0a01c5;
    public static final int bookConfirmHeader = 0x7f0a01c6;
    public static final int bookConfirmImage = 0x7f0a01c7;
    public static final int bookConfirmLocationAddress = 0x7f0a01c8;
    public static final int bookConfirmLocationLink = 0x7f0a01c9;
    public static final int bookConfirmLocationName = 0x7f0a01ca;
    public static final int bookConfirmMarkerContainer = 0x7f0a01cb;
    public static final int bookConfirmMarkerImage = 0x7f0a01cc;
    public static final int bookConfirmScrollContainer = 0x7f0a01cd;
    public static final int bookConfirmTime = 0x7f0a01ce;
    public static final int bookConfirmTimeArrival = 0x7f0a01cf;
    public static final int bookMyChartAppointment = 0x7f0a01d0;
    public static final int bookMyChartAppointmentText = 0x7f0a01d1;
    /**
     * book_now sits at 0x7f0a01d2, between bookMyChartAppointmentText and
     * bookingConfirmationComposeFragment. The underscore sorts after capital M and before
     * lowercase i.
     */
    public static final int book_now = 0x7f0a01d2;
    public static final int bookingConfirmationComposeFragment = 0x7f0a01d3;
    public static final int bookingConfirmationFragment = 0x7f0a01d4;
    public static final int booking_flow = 0x7f0a01d5;
    public static final int booking_header = 0x7f0a01d6;
    public static final int bottom = 0x7f0a01d7;
    public static final int bottom_sheet_drag_handle = 0x7f0a01d8;
    public static final int bottom_sheet_drag_handle_layout = 0x7f0a01d9;
    public static final int bottom_sheet_include = 0x7f0a01da;
    public static final int bottom_sheet_layout = 0x7f0a01db;
    public static final int bottom_sheet_progress_bar = 0x7f0a01dc;
    public static final int bounce = 0x7f0a01dd;
    public static final int bounceBoth = 0x7f0a01de;
    public static final int bounceEnd = 0x7f0a01df;
    public static final int bounceStart = 0x7f0a01e0;
    public static final int browser_actions_header_text = 0x7f0a01e1;
    public static final int browser_actions_menu_item_icon = 0x7f0a01e2;
    public static final int browser_actions_menu_item_text = 0x7f0a01e3;
    public static final int browser_actions_menu_items = 0x7f0a01e4;
    public static final int browser_actions_menu_view = 0x7f0a01e5;
    /**
     * btnAdditionalOk, btnCancel and btnOk sort by their capitals A, C and O. btn_container
     * follows them all because the underscore outranks any capital, giving 0x7f0a01e6 through
     * 0x7f0a01e9.
     */
    public static final int btnAdditionalOk = 0x7f0a01e6;
    public static final int btnCancel = 0x7f0a01e7;
    public static final int btnOk = 0x7f0a01e8;
    public static final int btn_container = 0x7f0a01e9;
    public static final int buildIdentifierTitle = 0x7f0a01ea;
    public static final int buildIdentifierValue = 0x7f0a01eb;
    public static final int button = 0x7f0a01ec;
    public static final int buttonBadge = 0x7f0a01ed;
    public static final int buttonContainer = 0x7f0a01ee;
    /**
     * buttonGroup1 to buttonGroup4 differ only in a trailing digit. Digits sort by their own
     * codes, 49 to 52, so the four names take consecutive values 0x7f0a01ef to 0x7f0a01f2.
     */
    public static final int buttonGroup1 = 0x7f0a01ef;
    public static final int buttonGroup2 = 0x7f0a01f0;
    public static final int buttonGroup3 = 0x7f0a01f1;
    public static final int buttonGroup4 = 0x7f0a01f2;
    public static final int buttonImage = 0x7f0a01f3;
    public static final int buttonLabel = 0x7f0a01f4;
    public static final int buttonPanel = 0x7f0a01f5;
    public static final int buttonSet = 0x7f0a01f6;
    public static final int button_text_view = 0x7f0a01f7;
    public static final int buyButton = 0x7f0a01f8;
    public static final int buy_now = 0x7f0a01f9;
    public static final int buy_with = 0x7f0a01fa;
    public static final int buy_with_google = 0x7f0a01fb;
    /**
     * cache_measures at 0x7f0a01fc precedes calender_icon and callMeasure because at the third
     * letter c (99) sorts before l (108). calender_icon and callMeasure then split at the fourth
     * letter, where e sorts before l.
     */
    public static final int cache_measures = 0x7f0a01fc;
    public static final int calender_icon = 0x7f0a01fd;
    public static final int callMeasure = 0x7f0a01fe;
    public static final int callToBookMessage = 0x7f0a01ff;
    /**
     * callToBookTitle is the first constant whose low 16 bits reach 0x0200, decimal 2131362304.
     * The carry into the third hex digit is ordinary counting and changes nothing about how the
     * constant is used.
     */
    public static final int callToBookTitle = 0x7f0a0200;
    public static final int cancel_action = 0x7f0a0201;
    public static final int cancel_button = 0x7f0a0202;
    public static final int cardView = 0x7f0a0203;
    public static final int carousel_back_arrow = 0x7f0a0204;
    public static final int carousel_container = 0x7f0a0205;
    public static final int carousel_forward_arrow = 0x7f0a0206;
    public static final int carryVelocity = 0x7f0a0207;
    public static final int center = 0x7f0a0208;
    public static final int centerCrop = 0x7f0a0209;
    public static final int centerInside = 0x7f0a020a;
    public static final int center_horizontal = 0x7f0a020b;
    public static final int center_vertical = 0x7f0a020c;
    public static final int certifications = 0x7f0a020d;
    public static final int certificationsHeader = 0x7f0a020e;
    /**
     * chain, chain2 and chains take 0x7f0a020f, 0x7f0a0210 and 0x7f0a0211. A name that is a prefix
     * of another sorts first, and the digit 2 (code 50) sorts before s (code 115).
     */
    public static final int chain = 0x7f0a020f;
    public static final int chain2 = 0x7f0a0210;
    public static final int chains = 0x7f0a0211;
    public static final int change_location = 0x7f0a0212;
    public static final int characterCountContainer = 0x7f0a0213;
    public static final int characterCountInput = 0x7f0a0214;
    public static final int checkbox = 0x7f0a0215;
    public static final int checked = 0x7f0a0216;
    public static final int checkmark = 0x7f0a0217;
    public static final int chronometer = 0x7f0a0218;
    public static final int circle_center = 0x7f0a0219;
    public static final int classic = 0x7f0a021a;
    public static final int clear_text = 0x7f0a021b;
    public static final int click_mask = 0x7f0a021c;
    public static final int clip_horizontal = 0x7f0a021d;
    public static final int clip_vertical = 0x7f0a021e;
    public static final int clockwise = 0x7f0a021f;
    public static final int close_filter_fragment_btn = 0x7f0a0220;
    public static final int closest = 0x7f0a0221;
    public static final int coil_request_manager = 0x7f0a0222;
    public static final int collapseActionView = 0x7f0a0223;
    public static final int column = 0x7f0a0224;
    public static final int column_reverse = 0x7f0a0225;
    public static final int completed_date_label = 0x7f0a0226;
    public static final int composeDialog = 0x7f0a0227;
    public static final int compose_booking_flow = 0x7f0a0228;
    public static final int compose_view_saveable_id_tag = 0x7f0a0229;
    public static final int compress = 0x7f0a022a;
    public static final int conditionsList = 0x7f0a022b;
    public static final int conditionsTitle = 0x7f0a022c;
    /**
     * confirmButton, confirm_button and confirmationDivider hold three different values:
     * 0x7f0a022d, 0x7f0a022e and 0x7f0a022f. Names that read alike are separate fields, so using
     * one in place of another compiles but yields a different id.
     */
    public static final int confirmButton = 0x7f0a022d;
    public static final int confirm_button = 0x7f0a022e;
    public static final int confirmationDivider = 0x7f0a022f;
    public static final int confirmation_medcommonname = 0x7f0a0230;
    public static final int confirmation_medname = 0x7f0a0231;
    public static final int confirmationamountlabel = 0x7f0a0232;
    public static final int confirmationamountrow = 0x7f0a0233;
    public static final int confirmationcodelabel = 0x7f0a0234;
    public static final int confirmationcoderow = 0x7f0a0235;
    public static final int confirmationdatelabel = 0x7f0a0236;
    public static final int confirmationdaterow = 0x7f0a0237;
    public static final int connectedAccountsFragment = 0x7f0a0238;
    public static final int constraint = 0x7f0a0239;
    public static final int constraintLayout = 0x7f0a023a;
    /**
     * Adjacent constants differ by exactly one and never repeat. An int read back at run time
     * therefore maps to at most one name in this class, which is what lets a number be matched
     * back to its field.
     */
    public static final int consume_window_insets_tag = 0x7f0a023b;
    public static final int contact_message = 0x7f0a023c;
    public static final int container = 0x7f0a023d;
    public static final int containing_linear_layout = 0x7f0a023e;
    public static final int content = 0x7f0a023f;
    public static final int contentPanel = 0x7f0a0240;
    public static final int content_stack_view = 0x7f0a0241;
    public static final int contiguous = 0x7f0a0242;
    public static final int continuousVelocity = 0x7f0a0243;
    public static final int coordinator = 0x7f0a0244;
    public static final int cos = 0x7f0a0245;
    public static final int counterclockwise = 0x7f0a0246;
    /**
     * The covid_ block spans 74 constants, 0x7f0a0247 to 0x7f0a0290: 0x290 minus 0x247 is 73, plus
     * one. Long names add nothing at run time, because only the int value reaches the code that
     * reads them.
     */
    public static final int covid_onboarding_prelogin_confirmation_control = 0x7f0a0247;
    public static final int covid_onboarding_prelogin_confirmation_lost_text = 0x7f0a0248;
    public static final int covid_onboarding_prelogin_confirmation_overview_demographics = 0x7f0a0249;
    public static final int covid_onboarding_prelogin_confirmation_overview_demographics_icon = 0x7f0a024a;
    public static final int covid_onboarding_prelogin_confirmation_overview_section = 0x7f0a024b;
    public static final int covid_onboarding_prelogin_confirmation_overview_tests = 0x7f0a024c;
    public static final int covid_onboarding_prelogin_confirmation_overview_tests_icon = 0x7f0a024d;
    public static final int covid_onboarding_prelogin_confirmation_overview_text = 0x7f0a024e;
    public static final int covid_onboarding_prelogin_confirmation_overview_title = 0x7f0a024f;
    public static final int covid_onboarding_prelogin_confirmation_overview_vaccs = 0x7f0a0250;
    public static final int covid_onboarding_prelogin_confirmation_overview_vaccs_icon = 0x7f0a0251;
    public static final int covid_onboarding_prelogin_confirmation_root = 0x7f0a0252;
    public static final int covid_onboarding_prelogin_confirmation_scrollview = 0x7f0a0253;
    public static final int covid_onboarding_prelogin_confirmation_tests_row = 0x7f0a0254;
    public static final int covid_onboarding_smart_health_card_required_definition_text = 0x7f0a0255;
    public static final int covid_onboarding_smart_health_card_required_definition_title = 0x7f0a0256;
    public static final int covid_onboarding_wallet_required_card = 0x7f0a0257;
    public static final int covid_onboarding_wallet_required_control = 0x7f0a0258;
    public static final int covid_onboarding_wallet_required_definition_text = 0x7f0a0259;
    public static final int covid_onboarding_wallet_required_definition_title = 0x7f0a025a;
    public static final int covid_onboarding_wallet_required_root = 0x7f0a025b;
    public static final int covid_onboarding_wallet_required_scrollview = 0x7f0a025c;
    public static final int covid_onboarding_wallet_required_text = 0x7f0a025d;
    public static final int covid_onboarding_wallet_required_title = 0x7f0a025e;
    public static final int covid_onboarding_wallet_required_vci_container = 0x7f0a025f;
    public static final int covid_onboarding_wallet_required_vci_link = 0x7f0a0260;
    public static final int covid_onboarding_wallet_selection_control = 0x7f0a0261;
    public static final int covid_onboarding_wallet_selection_loading_frame = 0x7f0a0262;
    public static final int covid_onboarding_wallet_selection_personal_data_disclaimer = 0x7f0a0263;
    public static final int covid_onboarding_wallet_selection_root = 0x7f0a0264;
    public static final int covid_onboarding_wallet_selection_scrollview = 0x7f0a0265;
    public static final int covid_onboarding_wallet_selection_test_results_card = 0x7f0a0266;
    public static final int covid_onboarding_wallet_selection_test_results_unavailable_banner = 0x7f0a0267;
    public static final int covid_onboarding_wallet_selection_text = 0x7f0a0268;
    public static final int covid_onboarding_wallet_selection_title = 0x7f0a0269;
    public static final int covid_onboarding_wallet_selection_vaccinations_card = 0x7f0a026a;
    public static final int covid_onboarding_wallet_selection_vaccinations_unavailable_banner = 0x7f0a026b;
    /**
     * covid_qr_display starts at 0x7f0a026c, right after the covid_onboarding entries end at
     * 0x7f0a026b. The letter q sorts after o at the first point where the names differ.
     */
    public static final int covid_qr_display_constraintlayout = 0x7f0a026c;
    public static final int covid_qr_display_external_test_icon = 0x7f0a026d;
    public static final int covid_qr_display_external_vacc_icon = 0x7f0a026e;
    public static final int covid_qr_display_intro_text = 0x7f0a026f;
    public static final int covid_qr_display_patient_photo_container = 0x7f0a0270;
    public static final int covid_qr_display_scrollview = 0x7f0a0271;
    public static final int covid_qr_display_test_result_banner_card = 0x7f0a0272;
    public static final int covid_qr_display_test_result_barcode_container = 0x7f0a0273;
    public static final int covid_qr_display_test_result_card = 0x7f0a0274;
    public static final int covid_qr_display_test_result_content = 0x7f0a0275;
    public static final int covid_qr_display_test_result_status = 0x7f0a0276;
    public static final int covid_qr_display_test_results_status_icon = 0x7f0a0277;
    public static final int covid_qr_display_vaccination_banner_card = 0x7f0a0278;
    public static final int covid_qr_display_vaccination_barcode_container = 0x7f0a0279;
    public static final int covid_qr_display_vaccination_card = 0x7f0a027a;
    public static final int covid_qr_display_vaccination_content = 0x7f0a027b;
    public static final int covid_qr_display_vaccination_status = 0x7f0a027c;
    public static final int covid_qr_display_vaccination_status_icon = 0x7f0a027d;
    public static final int covid_qr_display_vci_container = 0x7f0a027e;
    public static final int covid_qr_loadingview = 0x7f0a027f;
    /**
     * The covid_vaccine_sync entries take 17 values, 0x7f0a0280 to 0x7f0a0290: 0x290 minus 0x280
     * is 16, plus one. That 0x7f0a0290 is also the last value of the whole covid_ block.
     */
    public static final int covid_vaccine_sync_learn_more_close = 0x7f0a0280;
    public static final int covid_vaccine_sync_learn_more_content = 0x7f0a0281;
    public static final int covid_vaccine_sync_learn_more_main_card = 0x7f0a0282;
    public static final int covid_vaccine_sync_learn_more_main_view = 0x7f0a0283;
    public static final int covid_vaccine_sync_learn_more_root = 0x7f0a0284;
    public static final int covid_vaccine_sync_learn_more_title = 0x7f0a0285;
    public static final int covid_vaccine_sync_more_info_text = 0x7f0a0286;
    public static final int covid_vaccine_sync_query_registry_row = 0x7f0a0287;
    public static final int covid_vaccine_sync_query_registry_row_icon = 0x7f0a0288;
    public static final int covid_vaccine_sync_query_registry_row_title = 0x7f0a0289;
    public static final int covid_vaccine_sync_row_icon = 0x7f0a028a;
    public static final int covid_vaccine_sync_row_title = 0x7f0a028b;
    public static final int covid_vaccine_sync_row_warning = 0x7f0a028c;
    public static final int covid_vaccine_sync_unreconciled_warning_text = 0x7f0a028d;
    public static final int covid_vaccine_sync_unsupported_warning_text = 0x7f0a028e;
    public static final int covid_vaccine_sync_update_sources_rows = 0x7f0a028f;
    public static final int covid_vaccine_sync_update_sources_text = 0x7f0a0290;
    /**
     * cradle takes 0x7f0a0291, the next value after the covid_ block. cr sorts after co, and the
     * numbering resumes with no gap.
     */
    public static final int cradle = 0x7f0a0291;
    public static final int createAccountFragment = 0x7f0a0292;
    public static final int currentEnvironmentBaseUrlTitle = 0x7f0a0293;
    public static final int currentEnvironmentBaseUrlValue = 0x7f0a0294;
    public static final int currentState = 0x7f0a0295;
    public static final int current_step_details_text = 0x7f0a0296;
    public static final int current_step_group = 0x7f0a0297;
    public static final int current_step_icon = 0x7f0a0298;
    public static final int current_step_icon_container = 0x7f0a0299;
    public static final int current_step_layout = 0x7f0a029a;
    public static final int current_step_title_text = 0x7f0a029b;
    public static final int custom = 0x7f0a029c;
    public static final int customPanel = 0x7f0a029d;
    public static final int cut = 0x7f0a029e;
    public static final int dark = 0x7f0a029f;
    /**
     * dataBinding is 0x7f0a02a0, which is 2131362464 in decimal (2131361792 plus 672). Converting
     * this way lets an id that shows up as a plain decimal number be matched back to its name.
     */
    public static final int dataBinding = 0x7f0a02a0;
    public static final int dateContainer = 0x7f0a02a1;
    public static final int date_of_birth_layout = 0x7f0a02a2;
    public static final int date_picker_actions = 0x7f0a02a3;
    public static final int debugFragment = 0x7f0a02a4;
    public static final int debugRecyclerView = 0x7f0a02a5;
    public static final int decelerate = 0x7f0a02a6;
    public static final int decelerateAndComplete = 0x7f0a02a7;
    public static final int decor_content_parent = 0x7f0a02a8;
    public static final int deep_link_icon = 0x7f0a02a9;
    public static final int default_activity_button = 0x7f0a02aa;
    public static final int deltaRelative = 0x7f0a02ab;
    public static final int departmentList = 0x7f0a02ac;
    public static final int dependency_ordering = 0x7f0a02ad;
    public static final int design_bottom_sheet = 0x7f0a02ae;
    public static final int design_menu_item_action_area = 0x7f0a02af;
    public static final int design_menu_item_action_area_stub = 0x7f0a02b0;
    public static final int design_menu_item_text = 0x7f0a02b1;
    public static final int design_navigation_view = 0x7f0a02b2;
    /**
     * detailsImage precedes detailsImg because, after the shared prefix detailsIm, a (97) sorts
     * before g (103). detailsTitleHeader and details_text follow at 0x7f0a02b5 and 0x7f0a02b6.
     */
    public static final int detailsImage = 0x7f0a02b3;
    public static final int detailsImg = 0x7f0a02b4;
    public static final int detailsTitleHeader = 0x7f0a02b5;
    public static final int details_text = 0x7f0a02b6;
    public static final int details_text_container = 0x7f0a02b7;
    public static final int devOptionsFragment = 0x7f0a02b8;
    public static final int dialog_body = 0x7f0a02b9;
    public static final int dialog_button = 0x7f0a02ba;
    public static final int dialog_title = 0x7f0a02bb;
    public static final int dimensions = 0x7f0a02bc;
    public static final int direct = 0x7f0a02bd;
    public static final int disableHome = 0x7f0a02be;
    public static final int disableIntraAutoTransition = 0x7f0a02bf;
    public static final int disablePostScroll = 0x7f0a02c0;
    public static final int disableScroll = 0x7f0a02c1;
    public static final int disabled_switch = 0x7f0a02c2;
    public static final int disjoint = 0x7f0a02c3;
    public static final int dismissButton = 0x7f0a02c4;
    public static final int display = 0x7f0a02c5;
    public static final int distance = 0x7f0a02c6;
    public static final int distinctionLockup = 0x7f0a02c7;
    /**
     * divider, divider1 and divider2 are three distinct ids, 0x7f0a02c8 to 0x7f0a02ca. The bare
     * name comes first because it is a prefix of the other two.
     */
    public static final int divider = 0x7f0a02c8;
    public static final int divider1 = 0x7f0a02c9;
    public static final int divider2 = 0x7f0a02ca;
    public static final int donate_with = 0x7f0a02cb;
    public static final int donate_with_google = 0x7f0a02cc;
    public static final int doneButton = 0x7f0a02cd;
    public static final int dotted_line = 0x7f0a02ce;
    /**
     * The ten drag constants run from 0x7f0a02cf to 0x7f0a02d8. Within them the letter after drag
     * decides the order, which places dragHandleBottom and dragHandleTop between dragEnd and
     * dragLeft.
     */
    public static final int dragAnticlockwise = 0x7f0a02cf;
    public static final int dragClockwise = 0x7f0a02d0;
    public static final int dragDown = 0x7f0a02d1;
    public static final int dragEnd = 0x7f0a02d2;
    public static final int dragHandleBottom = 0x7f0a02d3;
    public static final int dragHandleTop = 0x7f0a02d4;
    public static final int dragLeft = 0x7f0a02d5;
    public static final int dragRight = 0x7f0a02d6;
    public static final int dragStart = 0x7f0a02d7;
    public static final int dragUp = 0x7f0a02d8;
    public static final int dropdown_divider = 0x7f0a02d9;
    public static final int dropdown_item = 0x7f0a02da;
    public static final int dropdown_menu = 0x7f0a02db;
    /**
     * easeIn, easeInOut and easeOut take 0x7f0a02dc to 0x7f0a02de. easeIn precedes easeInOut as
     * its prefix, and I (73) sorts before O (79).
     */
    public static final int easeIn = 0x7f0a02dc;
    public static final int easeInOut = 0x7f0a02dd;
    /**
     * easeOut closes the list at 0x7f0a02de, decimal 2131362526. Its index is 0x2de minus 0x150,
     * which is 398, so indices 0 to 398 cover the whole class. No value above this one is defined
     * here.
     */
    public static final int easeOut = 0x7f0a02de;
}
