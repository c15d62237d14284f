/*
 * Holds a flat table of 336 named int constants spanning 0x7f0a0000 to 0x7f0a014f, with no
 * methods, state or behaviour of its own. Each value is the shared base 0x7f0a0000 plus the
 * zero-based position of its name when all names are sorted in case-sensitive string order. Names
 * starting with an uppercase letter therefore take the lower values, and names starting with a
 * lowercase letter follow. Each field is a static final int set from a literal, which makes it a
 * compile-time constant that the Java compiler copies into every class reading it. No two fields
 * share a value, so any value from the table maps back to exactly one name.
 */
package org.galmero.physicianfinder;

/**
 * Declared final with no explicit constructor, so it cannot be subclassed but still has Java's
 * implicit public no-argument constructor; an instance would carry nothing, since every member is
 * static. Reading a constant variable does not trigger class initialisation, so these values can
 * be used from any point, in any order, without setup. Code in other classes sees a changed value
 * here only after it is itself recompiled, because the values were inlined there.
 */
public final class R$id {

    /**
     * The first entry equals the base itself: 0x7f0a0000 is 2131361792 in decimal. The top byte
     * 0x7f is below 0x80, so every value in the table is a positive int, and plain signed
     * comparison orders them the same way as their hex spelling.
     */
    public static final int ALT = 0x7f0a0000;
    public static final int BOTTOM_END = 0x7f0a0001;
    public static final int BOTTOM_START = 0x7f0a0002;
    public static final int CTRL = 0x7f0a0003;
    /**
     * This is index 4 in the sorted order, hence 0x7f0a0000 + 4. CTRL sorts before it because, at
     * the second character, 'T' (0x54) comes before lowercase 'a' (0x61). The ten CancelAppt_
     * names that start here run contiguously from 0x04 to 0x0d because they share that prefix.
     */
    public static final int CancelAppt_ApptTitle = 0x7f0a0004;
    public static final int CancelAppt_CancelButton = 0x7f0a0005;
    public static final int CancelAppt_CancelPretext = 0x7f0a0006;
    public static final int CancelAppt_DateLabel = 0x7f0a0007;
    public static final int CancelAppt_DepartmentLabel = 0x7f0a0008;
    public static final int CancelAppt_MessageBody = 0x7f0a0009;
    public static final int CancelAppt_ParentLayout = 0x7f0a000a;
    public static final int CancelAppt_ProviderName = 0x7f0a000b;
    public static final int CancelAppt_Reasons = 0x7f0a000c;
    public static final int CancelAppt_TimeLabel = 0x7f0a000d;
    /**
     * ComposeMenu_Send comes before every Compose_ name because 'M' (0x4d) sorts before '_'
     * (0x5f). The same rule places each underscore after the digits and uppercase letters but
     * before the lowercase letters, and it decides where a new name would fall.
     */
    public static final int ComposeMenu_Send = 0x7f0a000e;
    /**
     * The Compose_ block has 29 entries, from 0x0f to 0x2b (0x2b - 0x0f = 28, plus one). Its three
     * lowercase-suffixed names, from Compose_external_data_icon onward, close the block because
     * lowercase letters sort after every uppercase suffix.
     */
    public static final int Compose_AttachmentGroup = 0x7f0a000f;
    public static final int Compose_AttachmentLeftArrow = 0x7f0a0010;
    public static final int Compose_AttachmentList = 0x7f0a0011;
    public static final int Compose_AttachmentRightArrow = 0x7f0a0012;
    public static final int Compose_AttachmentScrollLabel = 0x7f0a0013;
    public static final int Compose_AttachmentScrollView = 0x7f0a0014;
    public static final int Compose_LinearLayout = 0x7f0a0015;
    public static final int Compose_Message = 0x7f0a0016;
    public static final int Compose_MessageHeader = 0x7f0a0017;
    public static final int Compose_Parent = 0x7f0a0018;
    public static final int Compose_RegardingLabel = 0x7f0a0019;
    public static final int Compose_RegardingParent = 0x7f0a001a;
    public static final int Compose_RegardingText = 0x7f0a001b;
    public static final int Compose_Root = 0x7f0a001c;
    public static final int Compose_ScrollView = 0x7f0a001d;
    public static final int Compose_SendButton = 0x7f0a001e;
    public static final int Compose_SubjectButton = 0x7f0a001f;
    public static final int Compose_SubjectNone = 0x7f0a0020;
    public static final int Compose_SubjectParent = 0x7f0a0021;
    public static final int Compose_ToButton = 0x7f0a0022;
    public static final int Compose_ToLabel = 0x7f0a0023;
    public static final int Compose_ToText = 0x7f0a0024;
    public static final int Compose_TopicParent = 0x7f0a0025;
    public static final int Compose_TopicText = 0x7f0a0026;
    public static final int Compose_ViewerListLabel = 0x7f0a0027;
    public static final int Compose_ViewerParent = 0x7f0a0028;
    public static final int Compose_external_data_icon = 0x7f0a0029;
    public static final int Compose_external_org = 0x7f0a002a;
    public static final int Compose_h2g_view = 0x7f0a002b;
    public static final int EULA_Accept = 0x7f0a002c;
    public static final int EULA_Text = 0x7f0a002d;
    public static final int ExpandableListGroup_Title = 0x7f0a002e;
    /**
     * The all-caps names ALT, CTRL, FUNCTION, META, NO_DEBUG, SHIFT and SYM are not grouped
     * together. Each sits wherever its spelling sorts among the mixed-case names, so nearness of
     * values says nothing about which names belong together.
     */
    public static final int FUNCTION = 0x7f0a002f;
    /**
     * GrowableFooterProgress precedes the GrowableFooter_ entries because 'P' (0x50) sorts before
     * '_' (0x5f), even though the names read as one group.
     */
    public static final int GrowableFooterProgress = 0x7f0a0030;
    public static final int GrowableFooter_LoadingDialog = 0x7f0a0031;
    public static final int GrowableFooter_PostText = 0x7f0a0032;
    public static final int GrowableFooter_Text = 0x7f0a0033;
    public static final int ListItem_Banner = 0x7f0a0034;
    public static final int ListItem_Date = 0x7f0a0035;
    public static final int ListItem_Draggable = 0x7f0a0036;
    public static final int ListItem_SubTitle = 0x7f0a0037;
    public static final int ListItem_Text = 0x7f0a0038;
    public static final int ListItem_Title = 0x7f0a0039;
    public static final int Loading_Container = 0x7f0a003a;
    public static final int Loading_Progress = 0x7f0a003b;
    public static final int LoginMenu_ServerSelect = 0x7f0a003c;
    public static final int Login_FrameParent = 0x7f0a003d;
    public static final int Login_IndicatorContainer = 0x7f0a003e;
    public static final int Login_LeftArrow = 0x7f0a003f;
    public static final int Login_Pager = 0x7f0a0040;
    public static final int Login_RightArrow = 0x7f0a0041;
    /**
     * META sorts ahead of MainMenuButton_Badge because, at the second character, uppercase 'E'
     * (0x45) comes before lowercase 'a' (0x61).
     */
    public static final int META = 0x7f0a0042;
    public static final int MainMenuButton_Badge = 0x7f0a0043;
    public static final int MainMenuButton_Image = 0x7f0a0044;
    public static final int MainMenuButton_Text = 0x7f0a0045;
    public static final int Medications_AdmittedBanner = 0x7f0a0046;
    public static final int Medications_Container = 0x7f0a0047;
    public static final int Medications_EmptyView = 0x7f0a0048;
    public static final int Medications_FilterWarning = 0x7f0a0049;
    public static final int Medications_Loading = 0x7f0a004a;
    public static final int Medications_MedicationHeadersList = 0x7f0a004b;
    public static final int Medications_Refill = 0x7f0a004c;
    public static final int Menu_Preferences = 0x7f0a004d;
    public static final int MessageBodyMenu_Delete = 0x7f0a004e;
    public static final int MessageBody_BodyContainer = 0x7f0a004f;
    public static final int MessageBody_Date = 0x7f0a0050;
    public static final int MessageBody_LinkText = 0x7f0a0051;
    public static final int MessageBody_Links = 0x7f0a0052;
    public static final int MessageBody_MessageScroll = 0x7f0a0053;
    public static final int MessageBody_Sender = 0x7f0a0054;
    public static final int MessageBody_Subject = 0x7f0a0055;
    public static final int NO_DEBUG = 0x7f0a0056;
    public static final int PaperlessBilling_EmailNotifyLayout = 0x7f0a0057;
    public static final int PaperlessBilling_Terms = 0x7f0a0058;
    public static final int PaperlessBilling_TermsAndConditions = 0x7f0a0059;
    public static final int PaperlessBilling_TermsAndConditionsText = 0x7f0a005a;
    public static final int PaperlessBilling_TextNotifyLayout = 0x7f0a005b;
    /**
     * PaperlessSignUp_Root and PaperlessSignup_Email differ only in the case of one letter. Java
     * identifiers are case-sensitive, so these are two constants, 0x5c and 0x5d. The capital 'U'
     * (0x55) sorts before 'u' (0x75), which puts the capitalised one first.
     */
    public static final int PaperlessSignUp_Root = 0x7f0a005c;
    public static final int PaperlessSignup_Email = 0x7f0a005d;
    public static final int PaperlessSignup_EmailNotify = 0x7f0a005e;
    public static final int PaperlessSignup_EmailSection = 0x7f0a005f;
    public static final int PaperlessSignup_PhoneLabel = 0x7f0a0060;
    public static final int PaperlessSignup_PhoneNumber = 0x7f0a0061;
    public static final int PaperlessSignup_PhoneSection = 0x7f0a0062;
    public static final int PaperlessSignup_SignupButton = 0x7f0a0063;
    public static final int PaperlessSignup_TextNotify = 0x7f0a0064;
    /**
     * The ten digit entries are consecutive from 0x65 to 0x6e, so the constant for digit d equals
     * Passcode_Button0 + d for each d from 0 through 9. For example, 0x65 + 7 = 0x6c =
     * Passcode_Button7. Passcode_Button_Clear follows at 0x6f because '_' sorts after every digit.
     */
    public static final int Passcode_Button0 = 0x7f0a0065;
    public static final int Passcode_Button1 = 0x7f0a0066;
    public static final int Passcode_Button2 = 0x7f0a0067;
    public static final int Passcode_Button3 = 0x7f0a0068;
    public static final int Passcode_Button4 = 0x7f0a0069;
    public static final int Passcode_Button5 = 0x7f0a006a;
    public static final int Passcode_Button6 = 0x7f0a006b;
    public static final int Passcode_Button7 = 0x7f0a006c;
    public static final int Passcode_Button8 = 0x7f0a006d;
    public static final int Passcode_Button9 = 0x7f0a006e;
    public static final int Passcode_Button_Clear = 0x7f0a006f;
    public static final int Passcode_EditTexts = 0x7f0a0070;
    public static final int Passcode_Layout = 0x7f0a0071;
    public static final int Passcode_Prompt = 0x7f0a0072;
    public static final int Passcode_Text = 0x7f0a0073;
    /**
     * The PastAppointment_ group holds 19 entries, 0x74 to 0x86. Within it, VSSection and VSVitals
     * come before Vitals because uppercase 'S' sorts before lowercase 'i'.
     */
    public static final int PastAppointment_BPLabel = 0x7f0a0074;
    public static final int PastAppointment_BPText = 0x7f0a0075;
    public static final int PastAppointment_HeightLabel = 0x7f0a0076;
    public static final int PastAppointment_HeightText = 0x7f0a0077;
    public static final int PastAppointment_MedicationsHeader = 0x7f0a0078;
    public static final int PastAppointment_MedicationsSection = 0x7f0a0079;
    public static final int PastAppointment_PulseLabel = 0x7f0a007a;
    public static final int PastAppointment_PulseText = 0x7f0a007b;
    public static final int PastAppointment_RespirationLabel = 0x7f0a007c;
    public static final int PastAppointment_RespirationText = 0x7f0a007d;
    public static final int PastAppointment_SectionHeader = 0x7f0a007e;
    public static final int PastAppointment_TempLabel = 0x7f0a007f;
    public static final int PastAppointment_TempText = 0x7f0a0080;
    public static final int PastAppointment_VSSection = 0x7f0a0081;
    public static final int PastAppointment_VSVitals = 0x7f0a0082;
    public static final int PastAppointment_Vitals = 0x7f0a0083;
    public static final int PastAppointment_VitalsNoData = 0x7f0a0084;
    public static final int PastAppointment_WeightLabel = 0x7f0a0085;
    public static final int PastAppointment_WeightText = 0x7f0a0086;
    /**
     * The 23 PaymentConfirmation_ entries run from 0x87 to 0x9d. PaymentConfirmation_doneButton
     * comes last, after Title, because its suffix starts with a lowercase letter.
     */
    public static final int PaymentConfirmation_AccountNumber = 0x7f0a0087;
    public static final int PaymentConfirmation_AccountType = 0x7f0a0088;
    public static final int PaymentConfirmation_Amount = 0x7f0a0089;
    public static final int PaymentConfirmation_CardBrand = 0x7f0a008a;
    public static final int PaymentConfirmation_CardCheckmark = 0x7f0a008b;
    public static final int PaymentConfirmation_CardDetailsTitle = 0x7f0a008c;
    public static final int PaymentConfirmation_CardExpirationDate = 0x7f0a008d;
    public static final int PaymentConfirmation_CardLast4Digits = 0x7f0a008e;
    public static final int PaymentConfirmation_CardTitle = 0x7f0a008f;
    public static final int PaymentConfirmation_Code = 0x7f0a0090;
    public static final int PaymentConfirmation_CopayDepartment = 0x7f0a0091;
    public static final int PaymentConfirmation_CopayProvider = 0x7f0a0092;
    public static final int PaymentConfirmation_Date = 0x7f0a0093;
    public static final int PaymentConfirmation_MedicationsTable = 0x7f0a0094;
    public static final int PaymentConfirmation_RefillMedsLabel = 0x7f0a0095;
    public static final int PaymentConfirmation_RenewMedsLabel = 0x7f0a0096;
    public static final int PaymentConfirmation_Root = 0x7f0a0097;
    public static final int PaymentConfirmation_SaveCardFailed = 0x7f0a0098;
    public static final int PaymentConfirmation_ServiceArea = 0x7f0a0099;
    public static final int PaymentConfirmation_SuccessMessage = 0x7f0a009a;
    public static final int PaymentConfirmation_TableTitle = 0x7f0a009b;
    public static final int PaymentConfirmation_Title = 0x7f0a009c;
    public static final int PaymentConfirmation_doneButton = 0x7f0a009d;
    public static final int PreferredProviders_List = 0x7f0a009e;
    public static final int PreferredProviders_Loading = 0x7f0a009f;
    public static final int RecentStatements_Container = 0x7f0a00a0;
    public static final int RecentStatements_NonPDFAvailable = 0x7f0a00a1;
    /**
     * This name is ordered after both RecentStatements_ entries. At the first character where they
     * differ, the 'e' in "Statements" sorts before the 'm' in "Statments".
     */
    public static final int RecentStatments_HeaderList = 0x7f0a00a2;
    public static final int RequestRefill = 0x7f0a00a3;
    /**
     * The S block runs SHIFT, SHOW_ALL, SHOW_PATH, SHOW_PROGRESS, SYM and then ShowDetails.
     * ShowDetails comes after SYM because uppercase 'Y' (0x59) sorts before lowercase 'h' (0x68).
     */
    public static final int SHIFT = 0x7f0a00a4;
    public static final int SHOW_ALL = 0x7f0a00a5;
    public static final int SHOW_PATH = 0x7f0a00a6;
    public static final int SHOW_PROGRESS = 0x7f0a00a7;
    public static final int SYM = 0x7f0a00a8;
    public static final int ShowDetails = 0x7f0a00a9;
    public static final int Simple_List = 0x7f0a00aa;
    public static final int SplashView_Image = 0x7f0a00ab;
    public static final int SplashView_Logo = 0x7f0a00ac;
    public static final int StatementListItem_Amount = 0x7f0a00ad;
    public static final int StatementListItem_ReadIndicator = 0x7f0a00ae;
    public static final int StatementListItem_Title = 0x7f0a00af;
    /**
     * A name that is a prefix of another sorts first. That is why this entry gets 0xb0 and the
     * longer name that extends it gets 0xb1.
     */
    public static final int Switch_Organizations_Onboarding = 0x7f0a00b0;
    public static final int Switch_Organizations_Onboarding_BlockView = 0x7f0a00b1;
    public static final int TOP_END = 0x7f0a00b2;
    public static final int TOP_START = 0x7f0a00b3;
    public static final int TermsConditions_Accept = 0x7f0a00b4;
    public static final int TermsConditions_Decline = 0x7f0a00b5;
    public static final int TermsConditions_Scroll = 0x7f0a00b6;
    public static final int TermsConditions_Text = 0x7f0a00b7;
    public static final int Visit_Guide_Appointments_Cell = 0x7f0a00b8;
    public static final int WP_WaitRoom_Overlay = 0x7f0a00b9;
    public static final int WP_WaitRoom_Overlay_Text = 0x7f0a00ba;
    public static final int WP_WaitRoom_WebView = 0x7f0a00bb;
    public static final int WebServerListItem_BannerLayout = 0x7f0a00bc;
    public static final int WebServerListItem_BannerLoading = 0x7f0a00bd;
    public static final int WebServerListItem_Delete = 0x7f0a00be;
    public static final int WebServerListItem_Loading = 0x7f0a00bf;
    public static final int WebServerListItem_Name = 0x7f0a00c0;
    /**
     * This is the last name beginning with an uppercase letter, at index 0xc1 = 193. Indices 0 to
     * 193 make 194 such names, and the remaining 142 of the 336 start with a lowercase letter.
     */
    public static final int WebView_WebView = 0x7f0a00c1;
    public static final int aboutDescription = 0x7f0a00c2;
    public static final int aboutTitle = 0x7f0a00c3;
    public static final int accelerate = 0x7f0a00c4;
    public static final int acceptance = 0x7f0a00c5;
    public static final int acceptance_text = 0x7f0a00c6;
    public static final int accessibility_action_clickable_span = 0x7f0a00c7;
    /**
     * The 32 accessibility_custom_action_ entries span 0xc8 to 0xe7, but they follow string order,
     * not numeric order: _0, _1, _10 through _19, _2, _20 and so on. As a result, _0 + n equals _n
     * only for n = 0 and n = 1. For example, 0xc8 + 2 = 0xca, which is _10, while _2 is 0xd4.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a00c8;
    public static final int accessibility_custom_action_1 = 0x7f0a00c9;
    public static final int accessibility_custom_action_10 = 0x7f0a00ca;
    public static final int accessibility_custom_action_11 = 0x7f0a00cb;
    public static final int accessibility_custom_action_12 = 0x7f0a00cc;
    public static final int accessibility_custom_action_13 = 0x7f0a00cd;
    public static final int accessibility_custom_action_14 = 0x7f0a00ce;
    public static final int accessibility_custom_action_15 = 0x7f0a00cf;
    public static final int accessibility_custom_action_16 = 0x7f0a00d0;
    public static final int accessibility_custom_action_17 = 0x7f0a00d1;
    public static final int accessibility_custom_action_18 = 0x7f0a00d2;
    public static final int accessibility_custom_action_19 = 0x7f0a00d3;
    public static final int accessibility_custom_action_2 = 0x7f0a00d4;
    public static final int accessibility_custom_action_20 = 0x7f0a00d5;
    public static final int accessibility_custom_action_21 = 0x7f0a00d6;
    public static final int accessibility_custom_action_22 = 0x7f0a00d7;
    public static final int accessibility_custom_action_23 = 0x7f0a00d8;
    public static final int accessibility_custom_action_24 = 0x7f0a00d9;
    public static final int accessibility_custom_action_25 = 0x7f0a00da;
    public static final int accessibility_custom_action_26 = 0x7f0a00db;
    public static final int accessibility_custom_action_27 = 0x7f0a00dc;
    public static final int accessibility_custom_action_28 = 0x7f0a00dd;
    public static final int accessibility_custom_action_29 = 0x7f0a00de;
    /**
     * The _3 entry lands at 0xdf, directly after _29 at 0xde. Single digits 3 to 9 are each
     * followed by any two-digit suffixes that start with them, which for 3 means _30 and _31
     * before _4.
     */
    public static final int accessibility_custom_action_3 = 0x7f0a00df;
    public static final int accessibility_custom_action_30 = 0x7f0a00e0;
    public static final int accessibility_custom_action_31 = 0x7f0a00e1;
    public static final int accessibility_custom_action_4 = 0x7f0a00e2;
    public static final int accessibility_custom_action_5 = 0x7f0a00e3;
    public static final int accessibility_custom_action_6 = 0x7f0a00e4;
    public static final int accessibility_custom_action_7 = 0x7f0a00e5;
    public static final int accessibility_custom_action_8 = 0x7f0a00e6;
    public static final int accessibility_custom_action_9 = 0x7f0a00e7;
    /**
     * accountManagementFragment precedes account_back_arrow because 'M' (0x4d) sorts before '_'
     * (0x5f). The account_ names with underscores follow from 0xe9 through 0xed.
     */
    public static final int accountManagementFragment = 0x7f0a00e8;
    public static final int account_back_arrow = 0x7f0a00e9;
    public static final int account_cancel = 0x7f0a00ea;
    public static final int account_edit_or_save = 0x7f0a00eb;
    public static final int account_toolbar_layout = 0x7f0a00ec;
    public static final int account_toolbar_title = 0x7f0a00ed;
    /**
     * action0 leads this stretch because '0' (0x30) sorts before 'D'. It is followed by
     * actionDown, actionDownUp and actionUp, and only then by the action_ names. Any name
     * continuing with a lowercase letter after "action" would sort after every action_ entry.
     */
    public static final int action0 = 0x7f0a00ee;
    public static final int actionDown = 0x7f0a00ef;
    public static final int actionDownUp = 0x7f0a00f0;
    public static final int actionUp = 0x7f0a00f1;
    /**
     * The action_..._to_... names do not form one contiguous range. action_bar through
     * action_bar_title (0xf6 to 0xfc) sit between action_appointmentsFragment_to_settingsFragment
     * and action_bookingComposeFlow_to_entryPoint, so a span of values does not match a naming
     * pattern.
     */
    public static final int action_advancedMapSearchFragment_to_filterSelectionFragment = 0x7f0a00f2;
    public static final int action_advancedMapSearchFragment_to_itemDetailsPagerComposeFragment = 0x7f0a00f3;
    public static final int action_advancedMapSearchFragment_to_itemDetailsPagerFragment = 0x7f0a00f4;
    public static final int action_appointmentsFragment_to_settingsFragment = 0x7f0a00f5;
    public static final int action_bar = 0x7f0a00f6;
    public static final int action_bar_activity_content = 0x7f0a00f7;
    public static final int action_bar_container = 0x7f0a00f8;
    public static final int action_bar_root = 0x7f0a00f9;
    public static final int action_bar_spinner = 0x7f0a00fa;
    public static final int action_bar_subtitle = 0x7f0a00fb;
    public static final int action_bar_title = 0x7f0a00fc;
    public static final int action_bookingComposeFlow_to_entryPoint = 0x7f0a00fd;
    public static final int action_bookingConfirmationComposeFragment_to_composeBookingFlow = 0x7f0a00fe;
    public static final int action_bookingConfirmationComposeFragment_to_entryPoint = 0x7f0a00ff;
    public static final int action_bookingConfirmationFragment_to_bookingFlow = 0x7f0a0100;
    public static final int action_bookingConfirmationFragment_to_entryPoint = 0x7f0a0101;
    public static final int action_bookingFlow_to_entryPoint = 0x7f0a0102;
    public static final int action_connectedAccountsFragment_to_loginFragment = 0x7f0a0103;
    /**
     * action_container and action_context_bar fall between the connectedAccountsFragment and
     * createAccountFragment entries. At the first differing letter, "conn" sorts before "cont",
     * which sorts before "cr".
     */
    public static final int action_container = 0x7f0a0104;
    public static final int action_context_bar = 0x7f0a0105;
    public static final int action_createAccountFragment_to_entryPoint = 0x7f0a0106;
    public static final int action_divider = 0x7f0a0107;
    public static final int action_exitPrentalCare_to_entryPoint = 0x7f0a0108;
    public static final int action_filterSelectionFragment_to_advancedMapSearchFragment = 0x7f0a0109;
    public static final int action_findMyWayFragment_to_wayfindingNavFragment = 0x7f0a010a;
    /**
     * The action_global_ entries go in the order home_to, then pop, then to, following 'h' < 'p' <
     * 't'. Within each of those, the target names decide the order.
     */
    public static final int action_global_home_to_bookingFlow = 0x7f0a010b;
    public static final int action_global_home_to_composeBookingFlow = 0x7f0a010c;
    public static final int action_global_home_to_itemDetailsPagerFragment = 0x7f0a010d;
    public static final int action_global_home_to_itemDetailsPagerFragmentCompose = 0x7f0a010e;
    public static final int action_global_home_to_prenatalHomeFragment = 0x7f0a010f;
    public static final int action_global_pop_booking_flow_including_provider_profile = 0x7f0a0110;
    public static final int action_global_pop_to_home = 0x7f0a0111;
    public static final int action_global_to_bookingFlow = 0x7f0a0112;
    public static final int action_global_to_composeBookingFlow = 0x7f0a0113;
    public static final int action_global_to_devOptionsFragment = 0x7f0a0114;
    public static final int action_global_to_findMyWayFragment = 0x7f0a0115;
    public static final int action_global_to_prenatalClassesFragment = 0x7f0a0116;
    public static final int action_global_to_prenatalHomeFragment = 0x7f0a0117;
    public static final int action_global_to_prenatalOnboardingFragment = 0x7f0a0118;
    public static final int action_global_to_realAgeOnboardingFragment = 0x7f0a0119;
    public static final int action_global_to_realAgeTestFragment = 0x7f0a011a;
    public static final int action_global_to_wayfindingSplashFragment = 0x7f0a011b;
    public static final int action_homeFragment_to_loginFragment = 0x7f0a011c;
    public static final int action_homeFragment_to_searchFragment = 0x7f0a011d;
    public static final int action_homeFragment_to_webViewFragment = 0x7f0a011e;
    public static final int action_image = 0x7f0a011f;
    public static final int action_itemDetailsPagerComposeFragment_to_itemDetailsPagerComposeFragment = 0x7f0a0120;
    public static final int action_itemDetailsPagerFragment_to_AdvancedMapSearchFragment = 0x7f0a0121;
    public static final int action_itemDetailsPagerFragment_to_booking_nav_graph = 0x7f0a0122;
    public static final int action_itemDetailsPagerFragment_to_compose_booking_nav_graph = 0x7f0a0123;
    public static final int action_itemDetailsPagerFragment_to_itemDetailsPagerFragment = 0x7f0a0124;
    public static final int action_itemDetailsPagerFragment_to_webViewFragment = 0x7f0a0125;
    public static final int action_loginFragment_to_createAccountFragment = 0x7f0a0126;
    public static final int action_loginFragment_to_devOptionsFragment = 0x7f0a0127;
    public static final int action_loginFragment_to_forgotPasswordFragment = 0x7f0a0128;
    public static final int action_loginFragment_to_homeFragment = 0x7f0a0129;
    public static final int action_loginFragment_to_webViewFragment = 0x7f0a012a;
    /**
     * action_menu_divider through action_mode_close_button occupy 0x12b to 0x12f, between the
     * loginFragment entries and the patientDetails entries, again purely by spelling.
     */
    public static final int action_menu_divider = 0x7f0a012b;
    public static final int action_menu_presenter = 0x7f0a012c;
    public static final int action_mode_bar = 0x7f0a012d;
    public static final int action_mode_bar_stub = 0x7f0a012e;
    public static final int action_mode_close_button = 0x7f0a012f;
    /**
     * The patientDetailsComposeFragment entries come before the patientDetailsFragment entries
     * because 'C' (0x43) sorts before 'F' (0x46). The same rule orders the selectTimeCompose and
     * selectTime pairs further down.
     */
    public static final int action_patientDetailsComposeFragment_to_bookingConfirmationComposeFragment = 0x7f0a0130;
    public static final int action_patientDetailsComposeFragment_to_entryPoint = 0x7f0a0131;
    public static final int action_patientDetailsComposeFragment_to_selectTimeComposeFragment = 0x7f0a0132;
    public static final int action_patientDetailsFragment_to_bookingConfirmationFragment = 0x7f0a0133;
    public static final int action_patientDetailsFragment_to_entryPoint = 0x7f0a0134;
    public static final int action_patientDetailsFragment_to_selectTimeFragment = 0x7f0a0135;
    public static final int action_prenatalHomeFragment_to_prenatalBadgesFragment = 0x7f0a0136;
    public static final int action_prenatalHomeFragment_to_prenatalLocationProfileFragment = 0x7f0a0137;
    public static final int action_prenatalHomeFragment_to_prenatalMPJFragment = 0x7f0a0138;
    public static final int action_prenatalHomeFragment_to_prenatalVideoFragment = 0x7f0a0139;
    public static final int action_prenatalOnboardingFragment_to_createAccountFragment = 0x7f0a013a;
    public static final int action_prenatalOnboardingFragment_to_prenatalHomeFragment = 0x7f0a013b;
    public static final int action_realAgeOnboardingFragment_to_createAccountFragment = 0x7f0a013c;
    public static final int action_realAgeOnboardingFragment_to_realAgeTestFragment = 0x7f0a013d;
    public static final int action_releaseNotesFragment_to_homeFragment = 0x7f0a013e;
    public static final int action_searchFragment_to_advancedMapSearchFragment = 0x7f0a013f;
    public static final int action_searchFragment_to_itemDetailsPagerComposeFragment = 0x7f0a0140;
    public static final int action_searchFragment_to_itemDetailsPagerFragment = 0x7f0a0141;
    public static final int action_searchFragment_to_medicalServicesDetailsFragment = 0x7f0a0142;
    public static final int action_searchFragment_to_medicalServicesFragment = 0x7f0a0143;
    public static final int action_selectTimeComposeFragment_to_patientDetailsComposeFragment = 0x7f0a0144;
    public static final int action_selectTimeFragment_to_patientDetailsFragment = 0x7f0a0145;
    /**
     * action_settingsFragment_to_DebugFragment is the first of the settingsFragment entries. Its
     * uppercase 'D' (0x44) sorts before every lowercase target name that follows, such as
     * accountManagementFragment.
     */
    public static final int action_settingsFragment_to_DebugFragment = 0x7f0a0146;
    public static final int action_settingsFragment_to_accountManagementFragment = 0x7f0a0147;
    public static final int action_settingsFragment_to_biometricSettingsFragment = 0x7f0a0148;
    public static final int action_settingsFragment_to_connectedAccountsFragment = 0x7f0a0149;
    public static final int action_settingsFragment_to_createAccountFragment = 0x7f0a014a;
    public static final int action_settingsFragment_to_licensesFragment = 0x7f0a014b;
    public static final int action_settingsFragment_to_loginFragment = 0x7f0a014c;
    public static final int action_settingsFragment_to_mychartFragment = 0x7f0a014d;
    public static final int action_settingsFragment_to_realAgeTestFragment = 0x7f0a014e;
    /**
     * This is the final entry: 0x7f0a0000 + 335 = 0x7f0a014f, or 2131362127 in decimal, the 336th
     * value. Inserting a name anywhere in this order while keeping base-plus-position numbering
     * shifts every later value up by one. Any class that inlined the old numbers keeps them until
     * it is recompiled.
     */
    public static final int action_settingsFragment_to_webViewFragment = 0x7f0a014f;
}
