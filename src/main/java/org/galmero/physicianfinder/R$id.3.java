/*
 * Gives every name in this id set a fixed int, so code can refer to a view or a tag slot by name
 * while the runtime compares plain ints. Nothing here runs. The class has only public static final
 * int fields, and each is a compile-time constant that Java copies into every class that reads it,
 * so a reader keeps the value it was compiled against. The 417 values form one unbroken run from
 * entry 0x02df to entry 0x047f. They rise one at a time in the character-code order of the names.
 */
package org.galmero.physicianfinder;

/**
 * Holds the int ids for views and tag keys in package org.galmero.physicianfinder. Each value
 * packs three fields as 0xPPTTEEEE: a package byte, a type byte and a 16-bit entry index. Every
 * entry here shares package byte 0x7f and type byte 0x0a, so only the low 16 bits tell two ids
 * apart.
 */
public final class R$id {
    /**
     * First and lowest entry in the run. Splitting 0x7f0a02df gives (id >>> 24) & 0xff = 0x7f, (id
     * >>> 16) & 0xff = 0x0a and id & 0xffff = 0x02df, which is 735. Each later field adds exactly
     * one, so any field's entry index is 735 plus its distance in fields from this one.
     */
    public static final int east=0x7f0a02df;
    /**
     * Names sort by char value, not by word. The ed_self_reg_* names come before edge because the
     * underscore, 0x5f, is smaller than 'g', 0x67. These eleven fields take the consecutive values
     * 0x02e0 through 0x02ea.
     */
    public static final int ed_self_reg_button=0x7f0a02e0;
    public static final int ed_self_reg_card=0x7f0a02e1;
    public static final int ed_self_reg_card_image=0x7f0a02e2;
    public static final int ed_self_reg_card_layout=0x7f0a02e3;
    public static final int ed_self_reg_details_text=0x7f0a02e4;
    public static final int ed_self_reg_fragment=0x7f0a02e5;
    public static final int ed_self_reg_layout=0x7f0a02e6;
    public static final int ed_self_reg_progress_capsule=0x7f0a02e7;
    public static final int ed_self_reg_progress_text=0x7f0a02e8;
    public static final int ed_self_reg_title_row=0x7f0a02e9;
    public static final int ed_self_reg_title_text=0x7f0a02ea;
    /**
     * Package byte 0x7f keeps the sign bit clear, so every value here is a positive int. Because
     * the upper two bytes are shared, comparing two of these ids with < or > gives the same result
     * as comparing their entry indexes.
     */
    public static final int edge=0x7f0a02eb;
    /**
     * Since each field is a constant expression, it can appear as a case label in a switch over an
     * int id. Such a switch compares the inlined number, not the field.
     */
    public static final int edit_query=0x7f0a02ec;
    public static final int edit_text_id=0x7f0a02ed;
    public static final int eduAndTrainingAnchor=0x7f0a02ee;
    public static final int eduAndTrainingHeader=0x7f0a02ef;
    public static final int elastic=0x7f0a02f0;
    public static final int email_address_layout=0x7f0a02f1;
    public static final int embed=0x7f0a02f2;
    public static final int embedded_input=0x7f0a02f3;
    public static final int encounterTitle=0x7f0a02f4;
    /**
     * A name that is a prefix of a longer one sorts first. So end takes 0x02f5, and
     * endDateContainer and the other end* names follow it from 0x02f6 on.
     */
    public static final int end=0x7f0a02f5;
    public static final int endDateContainer=0x7f0a02f6;
    public static final int endDateImage=0x7f0a02f7;
    public static final int endDateLabel=0x7f0a02f8;
    public static final int endDateLabelSpace=0x7f0a02f9;
    public static final int endDateSpace=0x7f0a02fa;
    public static final int endHeaderLabel=0x7f0a02fb;
    /**
     * Capital letters sort before the underscore. endToStart ('T', 0x54) therefore takes 0x02fc,
     * just ahead of end_padder ('_', 0x5f) at 0x02fd.
     */
    public static final int endToStart=0x7f0a02fc;
    public static final int end_padder=0x7f0a02fd;
    public static final int enterAlways=0x7f0a02fe;
    public static final int enterAlwaysCollapsed=0x7f0a02ff;
    /**
     * Worked carry: the entry index steps from 0x02ff to 0x0300 here. The low byte wraps to 0x00
     * and the third byte goes from 0x02 to 0x03. The carry stays inside the 16-bit entry field, so
     * the type byte 0x0a and package byte 0x7f do not change, and id & 0xffff reads as the plain
     * next number, 768.
     */
    public static final int environmentSwitcher=0x7f0a0300;
    public static final int environmentSwitcherInputLayout=0x7f0a0301;
    public static final int epicLoginFragment=0x7f0a0302;
    public static final int error_text=0x7f0a0303;
    public static final int error_view=0x7f0a0304;
    public static final int escape=0x7f0a0305;
    /**
     * The event_details_* names form the block 0x0306 through 0x032f, 42 consecutive values. The
     * ints carry no trace of the shared prefix, so the grouping exists only in the source and
     * cannot be recovered from a value at run time.
     */
    public static final int event_details_appointment_container=0x7f0a0306;
    public static final int event_details_appointment_procedure_inlineeducation=0x7f0a0307;
    public static final int event_details_appointment_procedure_name=0x7f0a0308;
    public static final int event_details_appointment_provider_chevron=0x7f0a0309;
    public static final int event_details_appointment_provider_image=0x7f0a030a;
    public static final int event_details_appointment_provider_name=0x7f0a030b;
    public static final int event_details_creating_user_label=0x7f0a030c;
    public static final int event_details_day_label=0x7f0a030d;
    public static final int event_details_header_view_container=0x7f0a030e;
    public static final int event_details_header_view_holder=0x7f0a030f;
    public static final int event_details_hidden_medications_icon=0x7f0a0310;
    public static final int event_details_hidden_medications_info_button=0x7f0a0311;
    public static final int event_details_hidden_medications_label=0x7f0a0312;
    public static final int event_details_hidden_medications_section=0x7f0a0313;
    public static final int event_details_med_admin_container=0x7f0a0314;
    public static final int event_details_med_admin_divider_line=0x7f0a0315;
    public static final int event_details_med_admin_dose_route_frequency=0x7f0a0316;
    public static final int event_details_med_admin_info_button=0x7f0a0317;
    public static final int event_details_med_admin_med_name=0x7f0a0318;
    public static final int event_details_med_admin_ordering_provider_chevron=0x7f0a0319;
    public static final int event_details_med_admin_ordering_provider_container=0x7f0a031a;
    public static final int event_details_med_admin_ordering_provider_image=0x7f0a031b;
    public static final int event_details_med_admin_ordering_provider_name=0x7f0a031c;
    /**
     * Within a shared prefix, order is decided at the first differing char.
     * …med_admin_section_header_text (0x031d) precedes …med_admin_status_icon (0x031e) because 'e'
     * comes before 't'.
     */
    public static final int event_details_med_admin_section_header_text=0x7f0a031d;
    public static final int event_details_med_admin_status_icon=0x7f0a031e;
    public static final int event_details_med_admin_status_provider=0x7f0a031f;
    public static final int event_details_med_admin_status_provider_chevron=0x7f0a0320;
    public static final int event_details_med_admin_status_text=0x7f0a0321;
    public static final int event_details_med_admin_status_text_stack=0x7f0a0322;
    /**
     * event_details_med_info_container (0x0323) lands after the whole med_admin group because
     * "med_i" sorts after "med_a".
     */
    public static final int event_details_med_info_container=0x7f0a0323;
    public static final int event_details_med_provider_divider=0x7f0a0324;
    public static final int event_details_task_frequency=0x7f0a0325;
    public static final int event_details_task_label=0x7f0a0326;
    public static final int event_details_task_status_icon=0x7f0a0327;
    public static final int event_details_task_status_provider=0x7f0a0328;
    public static final int event_details_task_status_provider_chevron=0x7f0a0329;
    public static final int event_details_task_status_text=0x7f0a032a;
    public static final int event_details_task_status_text_stack=0x7f0a032b;
    public static final int event_details_time_label=0x7f0a032c;
    public static final int event_details_title_label=0x7f0a032d;
    public static final int event_details_user_event_body_text=0x7f0a032e;
    public static final int event_details_user_event_details_header=0x7f0a032f;
    /**
     * 'i' is greater than 'd', so event_icon takes 0x0330, directly after the last event_details_*
     * value, 0x032f.
     */
    public static final int event_icon=0x7f0a0330;
    public static final int exit=0x7f0a0331;
    public static final int exitUntilCollapsed=0x7f0a0332;
    /**
     * Underscore, 0x5f, sorts before 'e', 0x65. So expand_activities_button (0x0333) comes before
     * expandedHeaderBackground (0x0334), which in turn precedes expanded_menu (0x0335) because 'H'
     * is less than '_'.
     */
    public static final int expand_activities_button=0x7f0a0333;
    public static final int expandedHeaderBackground=0x7f0a0334;
    public static final int expanded_menu=0x7f0a0335;
    public static final int extraFunctionalitySectionDivider=0x7f0a0336;
    public static final int facet_button_recycler=0x7f0a0337;
    public static final int facet_buttons_layout=0x7f0a0338;
    public static final int facet_selection_button=0x7f0a0339;
    public static final int fade=0x7f0a033a;
    /**
     * favoriteIcon and favorite_icon are two different ids, 0x033b and 0x033c, that is entries 827
     * and 828. A lookup or comparison that uses one never matches the other.
     */
    public static final int favoriteIcon=0x7f0a033b;
    public static final int favorite_icon=0x7f0a033c;
    public static final int featureNameTextView=0x7f0a033d;
    public static final int featureSecondaryTextView=0x7f0a033e;
    public static final int featureTileBadge=0x7f0a033f;
    public static final int featureTileImage=0x7f0a0340;
    public static final int featuredContainer=0x7f0a0341;
    public static final int featuredProvidesProgress=0x7f0a0342;
    public static final int featuredRecycler=0x7f0a0343;
    public static final int featuredTileContainer=0x7f0a0344;
    public static final int featuredTitleTextView=0x7f0a0345;
    public static final int fellowship=0x7f0a0346;
    public static final int fellowshipHeader=0x7f0a0347;
    public static final int fifthText=0x7f0a0348;
    /**
     * fill (0x0349) comes first as the bare prefix. The two underscore names follow at 0x034a and
     * 0x034b, and filled ends the group at 0x034c because 'e' sorts after '_'.
     */
    public static final int fill=0x7f0a0349;
    public static final int fill_horizontal=0x7f0a034a;
    public static final int fill_vertical=0x7f0a034b;
    public static final int filled=0x7f0a034c;
    public static final int filterSelectionFragment=0x7f0a034d;
    public static final int filter_button_recycler=0x7f0a034e;
    public static final int filter_header=0x7f0a034f;
    public static final int filter_nav_graph=0x7f0a0350;
    public static final int filter_option_checkbox=0x7f0a0351;
    public static final int filter_option_layout=0x7f0a0352;
    public static final int filter_pill=0x7f0a0353;
    public static final int filter_recycler=0x7f0a0354;
    public static final int filter_search_view=0x7f0a0355;
    public static final int filter_search_view_layout=0x7f0a0356;
    public static final int filter_title_text_view=0x7f0a0357;
    public static final int findMyWayFragment=0x7f0a0358;
    public static final int fingerprint_description=0x7f0a0359;
    public static final int fingerprint_error=0x7f0a035a;
    public static final int fingerprint_icon=0x7f0a035b;
    public static final int fingerprint_subtitle=0x7f0a035c;
    public static final int firstActionButton=0x7f0a035d;
    public static final int firstActionLabel=0x7f0a035e;
    public static final int first_name_layout=0x7f0a035f;
    /**
     * The capitals C, E, S, T and X after "fit" put these five names in that order, at 0x0360
     * through 0x0364.
     */
    public static final int fitCenter=0x7f0a0360;
    public static final int fitEnd=0x7f0a0361;
    public static final int fitStart=0x7f0a0362;
    public static final int fitToContents=0x7f0a0363;
    public static final int fitXY=0x7f0a0364;
    public static final int fixed=0x7f0a0365;
    /**
     * flex_end (0x0366) precedes flex_start (0x0367) because 'e' is less than 's'. Both come
     * before flip because 'e' is less than 'i'.
     */
    public static final int flex_end=0x7f0a0366;
    public static final int flex_start=0x7f0a0367;
    public static final int flip=0x7f0a0368;
    public static final int floating=0x7f0a0369;
    public static final int floating_button=0x7f0a036a;
    public static final int follow_system=0x7f0a036b;
    public static final int footerFeatureAnimation=0x7f0a036c;
    public static final int footerImage=0x7f0a036d;
    public static final int footerImageLeft=0x7f0a036e;
    public static final int footerImageRight=0x7f0a036f;
    public static final int footerProgressImage=0x7f0a0370;
    public static final int forceCrashCta=0x7f0a0371;
    public static final int forever=0x7f0a0372;
    public static final int forgotPasswordFragment=0x7f0a0373;
    public static final int fourthText=0x7f0a0374;
    public static final int fragment_container_view=0x7f0a0375;
    /**
     * An id used as a tag key has the same 0x7f0a upper bytes as a view id. It still never equals
     * any view id here, because all 417 entries differ. This one is 0x0376, one above
     * fragment_container_view.
     */
    public static final int fragment_container_view_tag=0x7f0a0376;
    public static final int frequencyDescription=0x7f0a0377;
    public static final int frost=0x7f0a0378;
    public static final int fullscreen_header=0x7f0a0379;
    public static final int fullstory_tag_job=0x7f0a037a;
    /**
     * futureTaskText (0x037b) precedes futureTasksContainer (0x037c) because capital 'T' sorts
     * before lower-case 's'.
     */
    public static final int futureTaskText=0x7f0a037b;
    public static final int futureTasksContainer=0x7f0a037c;
    public static final int gender_layout=0x7f0a037d;
    public static final int getCareFragment=0x7f0a037e;
    public static final int ghost_view=0x7f0a037f;
    public static final int ghost_view_holder=0x7f0a0380;
    public static final int glide_custom_view_target_tag=0x7f0a0381;
    public static final int global_search_recycler=0x7f0a0382;
    public static final int gone=0x7f0a0383;
    /**
     * googleMaterial2 (0x0384) sorts ahead of the google_wallet_* names (0x0385 to 0x0387) because
     * 'M' is less than '_'.
     */
    public static final int googleMaterial2=0x7f0a0384;
    public static final int google_wallet_classic=0x7f0a0385;
    public static final int google_wallet_grayscale=0x7f0a0386;
    public static final int google_wallet_monochrome=0x7f0a0387;
    public static final int graph=0x7f0a0388;
    public static final int graph_wrap=0x7f0a0389;
    public static final int grayscale=0x7f0a038a;
    public static final int greetingLabel=0x7f0a038b;
    public static final int groupLocationViews=0x7f0a038c;
    public static final int groupTimeSlotViews=0x7f0a038d;
    public static final int group_divider=0x7f0a038e;
    /**
     * grouping (0x038f) and groups (0x0390) come after group_divider because '_' is smaller than
     * any lower-case letter.
     */
    public static final int grouping=0x7f0a038f;
    public static final int groups=0x7f0a0390;
    public static final int guidelineCTA=0x7f0a0391;
    /**
     * Digits sort before letters, '1' being 0x31. So h1 through h4 take 0x0392 through 0x0395,
     * ahead of the names that continue "h" with a letter.
     */
    public static final int h1=0x7f0a0392;
    public static final int h2=0x7f0a0393;
    public static final int h3=0x7f0a0394;
    public static final int h4=0x7f0a0395;
    public static final int hasMyChartBadgeView=0x7f0a0396;
    public static final int hasMyChartLayout=0x7f0a0397;
    public static final int hasMyChartTextView=0x7f0a0398;
    public static final int headerActionBarSpacer=0x7f0a0399;
    public static final int headerBackgroundAnimation=0x7f0a039a;
    public static final int headerBackgroundImagePlaceholder=0x7f0a039b;
    public static final int headerBaseAnimation=0x7f0a039c;
    public static final int headerCard=0x7f0a039d;
    public static final int headerEndImagePlaceholder=0x7f0a039e;
    public static final int headerFeatureAnimation=0x7f0a039f;
    public static final int headerLabel=0x7f0a03a0;
    public static final int headerProgressBaseAnimation=0x7f0a03a1;
    public static final int headerRevealAnimation=0x7f0a03a2;
    public static final int headerStartImagePlaceholder=0x7f0a03a3;
    /**
     * headerWrapper (0x03a4) is the last of the camel-case header* names. The header_* names
     * follow from 0x03a5 because 'W' is less than '_'.
     */
    public static final int headerWrapper=0x7f0a03a4;
    public static final int header_content_view=0x7f0a03a5;
    public static final int header_date=0x7f0a03a6;
    public static final int header_day=0x7f0a03a7;
    public static final int header_fragment_holder=0x7f0a03a8;
    public static final int header_gradient=0x7f0a03a9;
    public static final int header_title=0x7f0a03aa;
    public static final int header_view=0x7f0a03ab;
    /**
     * The three hide_* names fill 0x03ac to 0x03ae. hideable follows at 0x03af because '_'
     * precedes 'a'.
     */
    public static final int hide_graphics_layer_in_inspector_tag=0x7f0a03ac;
    public static final int hide_ime_id=0x7f0a03ad;
    public static final int hide_in_inspector_tag=0x7f0a03ae;
    public static final int hideable=0x7f0a03af;
    public static final int holo_dark=0x7f0a03b0;
    public static final int holo_light=0x7f0a03b1;
    public static final int home=0x7f0a03b2;
    public static final int homeAsUp=0x7f0a03b3;
    public static final int homeFragment=0x7f0a03b4;
    public static final int homeItemADotSeparator=0x7f0a03b5;
    public static final int homeLatestUpdateImageView=0x7f0a03b6;
    public static final int honorRequest=0x7f0a03b7;
    public static final int horizontal=0x7f0a03b8;
    public static final int horizontal_guideline=0x7f0a03b9;
    public static final int horizontal_only=0x7f0a03ba;
    public static final int hoursTextView=0x7f0a03bb;
    public static final int hybrid=0x7f0a03bc;
    /**
     * icon takes 0x03bd as the bare prefix. The six icon_* names follow in order at 0x03be through
     * 0x03c3 … through 0x03c2.
     */
    public static final int icon=0x7f0a03bd;
    public static final int icon_frame=0x7f0a03be;
    public static final int icon_group=0x7f0a03bf;
    public static final int icon_only=0x7f0a03c0;
    public static final int icon_switch=0x7f0a03c1;
    public static final int icon_view=0x7f0a03c2;
    public static final int ifRoom=0x7f0a03c3;
    public static final int ignore=0x7f0a03c4;
    public static final int ignoreRequest=0x7f0a03c5;
    public static final int image=0x7f0a03c6;
    public static final int imageClock=0x7f0a03c7;
    public static final int immediateStop=0x7f0a03c8;
    public static final int included=0x7f0a03c9;
    public static final int indeterminate=0x7f0a03ca;
    public static final int info=0x7f0a03cb;
    public static final int info_icon=0x7f0a03cc;
    public static final int insetContainer=0x7f0a03cd;
    public static final int inspection_slot_table_set=0x7f0a03ce;
    public static final int insurance_carrier_layout=0x7f0a03cf;
    public static final int insurance_plan_layout=0x7f0a03d0;
    public static final int invalidInputGroupElements=0x7f0a03d1;
    public static final int invalid_input_icon=0x7f0a03d2;
    public static final int invalid_input_message=0x7f0a03d3;
    public static final int invisible=0x7f0a03d4;
    public static final int inward=0x7f0a03d5;
    public static final int is_pooling_container_tag=0x7f0a03d6;
    public static final int italic=0x7f0a03d7;
    /**
     * itemDetailsPager* (0x03d8 to 0x03da) precede item_details_* (0x03db to 0x03dd). The split
     * falls on 'D' versus '_', not on the words.
     */
    public static final int itemDetailsPagerFragment=0x7f0a03d8;
    public static final int itemDetailsPagerScope=0x7f0a03d9;
    public static final int itemDetailsPagerScopeCompose=0x7f0a03da;
    public static final int item_details_end=0x7f0a03db;
    public static final int item_details_location_start=0x7f0a03dc;
    public static final int item_details_provider_start=0x7f0a03dd;
    public static final int item_touch_helper_previous_elevation=0x7f0a03de;
    public static final int jumpToEnd=0x7f0a03df;
    public static final int jumpToStart=0x7f0a03e0;
    public static final int keyword_search_view=0x7f0a03e1;
    public static final int labeled=0x7f0a03e2;
    public static final int languages=0x7f0a03e3;
    public static final int languagesAnchor=0x7f0a03e4;
    public static final int languagesHeader=0x7f0a03e5;
    public static final int last_name_layout=0x7f0a03e6;
    public static final int latestUpdateCategoryTextView=0x7f0a03e7;
    public static final int latestUpdateTitleTextView=0x7f0a03e8;
    public static final int layout=0x7f0a03e9;
    public static final int left=0x7f0a03ea;
    public static final int leftToRight=0x7f0a03eb;
    public static final int legacy=0x7f0a03ec;
    public static final int licensesFragment=0x7f0a03ed;
    public static final int light=0x7f0a03ee;
    /**
     * Values are positions in the sorted list and are not taken from any digit in a name. line1
     * and line3 sit one apart, at 0x03ef and 0x03f0.
     */
    public static final int line1=0x7f0a03ef;
    public static final int line3=0x7f0a03f0;
    public static final int linear=0x7f0a03f1;
    public static final int linearLayout=0x7f0a03f2;
    /**
     * linearLayout2 (0x03f3) follows linearLayout (0x03f2) because the shorter name is its prefix.
     */
    public static final int linearLayout2=0x7f0a03f3;
    public static final int link=0x7f0a03f4;
    public static final int linkImage=0x7f0a03f5;
    public static final int linkTitle=0x7f0a03f6;
    public static final int link_button=0x7f0a03f7;
    public static final int listMode=0x7f0a03f8;
    public static final int list_item=0x7f0a03f9;
    public static final int loadingMessage=0x7f0a03fa;
    public static final int loadingOverlay=0x7f0a03fb;
    public static final int loading_switch=0x7f0a03fc;
    public static final int locale=0x7f0a03fd;
    /**
     * locationAddress (0x03fe) and location_address (0x0412) are twenty entries apart. Every
     * camel-case location* name sorts before every location_* name.
     */
    public static final int locationAddress=0x7f0a03fe;
    public static final int locationArrow=0x7f0a03ff;
    /**
     * Second carry: entry 0x03ff rolls to 0x0400, which is 1024. As at 0x0300, only the two low
     * bytes change, and the 0x7f0a upper half stays fixed.
     */
    public static final int locationCallCTA=0x7f0a0400;
    public static final int locationCard=0x7f0a0401;
    public static final int locationCityState=0x7f0a0402;
    public static final int locationDialog=0x7f0a0403;
    public static final int locationDistance=0x7f0a0404;
    public static final int locationGetDirectionsCTA=0x7f0a0405;
    public static final int locationHeaderGroupElements=0x7f0a0406;
    public static final int locationHours=0x7f0a0407;
    public static final int locationHoursView=0x7f0a0408;
    public static final int locationIcon=0x7f0a0409;
    public static final int locationIconCard=0x7f0a040a;
    public static final int locationMap=0x7f0a040b;
    public static final int locationMapView=0x7f0a040c;
    public static final int locationName=0x7f0a040d;
    public static final int locationProfileStart=0x7f0a040e;
    public static final int locationSecondaryName=0x7f0a040f;
    public static final int locationStreetAddress=0x7f0a0410;
    public static final int locationToolbarBack=0x7f0a0411;
    public static final int location_address=0x7f0a0412;
    public static final int location_city_state=0x7f0a0413;
    public static final int location_details_container=0x7f0a0414;
    public static final int location_distance_open_until=0x7f0a0415;
    public static final int location_icon=0x7f0a0416;
    public static final int location_map=0x7f0a0417;
    public static final int location_name=0x7f0a0418;
    public static final int location_number=0x7f0a0419;
    public static final int location_search_view=0x7f0a041a;
    public static final int location_street_address=0x7f0a041b;
    /**
     * location_time_slot_title (0x041c) precedes location_time_slots (0x041d) because '_' is less
     * than 's'.
     */
    public static final int location_time_slot_title=0x7f0a041c;
    public static final int location_time_slots=0x7f0a041d;
    /**
     * locationsCollapsibleStatus follows every location_* name because 's', 0x73, is greater than
     * '_', 0x5f. It takes 0x041e.
     */
    public static final int locationsCollapsibleStatus=0x7f0a041e;
    public static final int locationsCurrentStatus=0x7f0a041f;
    public static final int locationsHoursView=0x7f0a0420;
    public static final int locationsList=0x7f0a0421;
    public static final int logo_only=0x7f0a0422;
    public static final int ltr=0x7f0a0423;
    /**
     * m3_side_sheet takes 0x0424, ahead of the main* names, because the digit '3' sorts before
     * 'a'.
     */
    public static final int m3_side_sheet=0x7f0a0424;
    public static final int mainBottomNavView=0x7f0a0425;
    public static final int mainText=0x7f0a0426;
    public static final int main_layout=0x7f0a0427;
    public static final int maps_compose_nodraw_container_view=0x7f0a0428;
    public static final int markwon_drawables_scheduler=0x7f0a0429;
    public static final int markwon_drawables_scheduler_last_text_hashcode=0x7f0a042a;
    public static final int markwon_tables_scheduler=0x7f0a042b;
    public static final int marquee=0x7f0a042c;
    public static final int masked=0x7f0a042d;
    /**
     * The match_* names run 0x042e through 0x0431. "button" sorts before "constraint" and
     * "parent".
     */
    public static final int match_button_one=0x7f0a042e;
    public static final int match_button_two=0x7f0a042f;
    public static final int match_constraint=0x7f0a0430;
    public static final int match_parent=0x7f0a0431;
    public static final int material=0x7f0a0432;
    /**
     * material_clock_display (0x0433) precedes material_clock_display_and_toggle (0x0434) because
     * a prefix sorts first.
     */
    public static final int material_clock_display=0x7f0a0433;
    public static final int material_clock_display_and_toggle=0x7f0a0434;
    public static final int material_clock_face=0x7f0a0435;
    public static final int material_clock_hand=0x7f0a0436;
    public static final int material_clock_level=0x7f0a0437;
    public static final int material_clock_period_am_button=0x7f0a0438;
    public static final int material_clock_period_pm_button=0x7f0a0439;
    public static final int material_clock_period_toggle=0x7f0a043a;
    public static final int material_hour_text_input=0x7f0a043b;
    public static final int material_hour_tv=0x7f0a043c;
    public static final int material_label=0x7f0a043d;
    public static final int material_minute_text_input=0x7f0a043e;
    public static final int material_minute_tv=0x7f0a043f;
    public static final int material_textinput_timepicker=0x7f0a0440;
    public static final int material_timepicker_cancel_button=0x7f0a0441;
    public static final int material_timepicker_container=0x7f0a0442;
    public static final int material_timepicker_mode_button=0x7f0a0443;
    public static final int material_timepicker_ok_button=0x7f0a0444;
    public static final int material_timepicker_view=0x7f0a0445;
    public static final int material_value_index=0x7f0a0446;
    public static final int matrix=0x7f0a0447;
    public static final int maximumCountLabel=0x7f0a0448;
    public static final int maximumLabel=0x7f0a0449;
    /**
     * medcomment (0x044a) precedes medcommonname (0x044b) because 'e' is less than 'o' at the
     * first differing char.
     */
    public static final int medcomment=0x7f0a044a;
    public static final int medcommonname=0x7f0a044b;
    public static final int medcommonnamecontainer=0x7f0a044c;
    public static final int medfirstrow=0x7f0a044d;
    public static final int media_actions=0x7f0a044e;
    public static final int medicalServicesFragment=0x7f0a044f;
    /**
     * medicationRefillRoot takes 0x0450, ahead of every medicationpharmacy* and medicationrefill*
     * name. Capital 'R' (0x52) sorts before lower-case 'p' and 'r'.
     */
    public static final int medicationRefillRoot=0x7f0a0450;
    public static final int medicationpharmacyfreetextrow_text=0x7f0a0451;
    public static final int medicationpharmacylist_list=0x7f0a0452;
    public static final int medicationpharmacyrow_detailedText=0x7f0a0453;
    public static final int medicationpharmacyrow_hours=0x7f0a0454;
    public static final int medicationpharmacyrow_selectRadioButton=0x7f0a0455;
    public static final int medicationpharmacyrow_text=0x7f0a0456;
    /**
     * The medicationrefill_* names fill 0x0457 through 0x0478, 34 consecutive values ending with
     * medicationrefill_title.
     */
    public static final int medicationrefill_body=0x7f0a0457;
    public static final int medicationrefill_commententry=0x7f0a0458;
    public static final int medicationrefill_comments=0x7f0a0459;
    public static final int medicationrefill_loading=0x7f0a045a;
    public static final int medicationrefill_medsLabel=0x7f0a045b;
    public static final int medicationrefill_medsTable=0x7f0a045c;
    /**
     * medicationrefill_medsheader (0x045d) comes after _medsLabel and _medsTable because both
     * capitals sort before 'h'.
     */
    public static final int medicationrefill_medsheader=0x7f0a045d;
    public static final int medicationrefill_optionsheader=0x7f0a045e;
    public static final int medicationrefill_paymentAmount=0x7f0a045f;
    public static final int medicationrefill_paymentAmountLabel=0x7f0a0460;
    public static final int medicationrefill_paymentAmountLayout=0x7f0a0461;
    public static final int medicationrefill_paymentMethodLabel=0x7f0a0462;
    public static final int medicationrefill_paymentMethodName=0x7f0a0463;
    public static final int medicationrefill_pharmaciesEmpty=0x7f0a0464;
    public static final int medicationrefill_pharmacyLabel=0x7f0a0465;
    public static final int medicationrefill_pharmacyName=0x7f0a0466;
    public static final int medicationrefill_refillDeliveryMethod=0x7f0a0467;
    public static final int medicationrefill_refillDeliveryMethodLabel=0x7f0a0468;
    public static final int medicationrefill_refillPickupTime=0x7f0a0469;
    public static final int medicationrefill_refillPickupTimeLabel=0x7f0a046a;
    public static final int medicationrefill_requestButton=0x7f0a046b;
    public static final int medicationrefill_requestView=0x7f0a046c;
    /**
     * The six _rowSeparator* names run 0x046d through 0x0472. "PaymentAmount", "PaymentMethod",
     * "Pharmacy" and "PickupTime" order by 'a' then 'h' then 'i'.
     */
    public static final int medicationrefill_rowSeparatorDeliveryMethod=0x7f0a046d;
    public static final int medicationrefill_rowSeparatorMeds=0x7f0a046e;
    public static final int medicationrefill_rowSeparatorPaymentAmount=0x7f0a046f;
    public static final int medicationrefill_rowSeparatorPaymentMethod=0x7f0a0470;
    public static final int medicationrefill_rowSeparatorPharmacy=0x7f0a0471;
    public static final int medicationrefill_rowSeparatorPickupTime=0x7f0a0472;
    public static final int medicationrefill_selectDeliveryMethod=0x7f0a0473;
    public static final int medicationrefill_selectMeds=0x7f0a0474;
    public static final int medicationrefill_selectPaymentMethod=0x7f0a0475;
    public static final int medicationrefill_selectPharmacy=0x7f0a0476;
    public static final int medicationrefill_selectPickupTime=0x7f0a0477;
    public static final int medicationrefill_title=0x7f0a0478;
    /**
     * medicationrefilllist_* starts at 0x0479, after medicationrefill_title, because '_' is less
     * than 'l'.
     */
    public static final int medicationrefilllist_container=0x7f0a0479;
    public static final int medicationrefilllist_empty=0x7f0a047a;
    public static final int medicationrefilllist_list=0x7f0a047b;
    public static final int medicationrefilllist_nextButton=0x7f0a047c;
    /**
     * medicationrefillrow_* follows the medicationrefilllist_* block because 'r' is greater than
     * 'l'.
     */
    public static final int medicationrefillrow_addCommentButton=0x7f0a047d;
    public static final int medicationrefillrow_detailedText=0x7f0a047e;
    /**
     * Last and highest entry, 0x047f, which is 1151. 1151 minus 735 is 416, and adding one gives
     * 417, the number of fields. So every index in the range is used once, with no gap and no
     * repeat.
     */
    public static final int medicationrefillrow_enteredCommentText=0x7f0a047f;
}
