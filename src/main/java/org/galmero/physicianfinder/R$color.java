/*
 * Maps each color resource name to a fixed int identifier, which is the form Android resource
 * lookups accept to produce a color or color state list at run time. The class has no behavior: it
 * cannot be instantiated, has no methods, and its only members are static final int constants
 * fixed at class load. All 1,489 identifiers share the upper sixteen bits 0x7f06. Their lower
 * sixteen bits run without a gap from 0x0000 to 0x05d0 in declaration order, so each value is
 * exactly one more than the field before it and no two fields share a value.
 */
package org.galmero.physicianfinder;

// Generated class.

@SuppressWarnings("all")
public final class R$color {
  /**
   * Private and empty, so no instance can ever be created. Because the class is also final, the
   * static constants below are the only thing it offers, and no subclass can add state to it.
   */
  private R$color() { }

  /**
   * Every field is a static final int set from a literal, which makes it a compile-time constant.
   * The Java compiler copies the number into each class that reads it, so a changed value only
   * reaches those classes after they are recompiled, and each constant is also legal as a switch
   * case label. This first entry has entry index 0.
   */
  public static final int Branding_ApplicationColorPrimary = 0x7f060000;

  /**
   * An Android resource identifier packs one package byte, one type byte and a 16-bit entry index.
   * Here the package byte 0x7f and the type byte 0x06 are identical in every field, and only the
   * entry index varies; it is 0x0001 for this field.
   */
  public static final int Branding_ApplicationColorPrimaryDark = 0x7f060001;

  public static final int Branding_BackgroundColor = 0x7f060002;

  /**
   * Worked step: Branding_BackgroundColor above is 0x7f060002, so this field is 0x7f060002 + 1 =
   * 0x7f060003. The same plus-one rule gives any field's value from the field just above it, all
   * the way to the end of the class.
   */
  public static final int Branding_BarButtonColor = 0x7f060003;

  public static final int Branding_BarTextColor = 0x7f060004;

  public static final int Branding_BarTintColor = 0x7f060005;

  public static final int Branding_BottomButtonColor = 0x7f060006;

  public static final int Branding_BottomButtonPressedColor = 0x7f060007;

  public static final int Branding_BottomButtonTextColor = 0x7f060008;

  public static final int Branding_ButtonColor = 0x7f060009;

  public static final int Branding_ButtonTextColor = 0x7f06000a;

  public static final int Branding_HeaderBackgroundColor = 0x7f06000b;

  public static final int Branding_HeaderTextColor = 0x7f06000c;

  public static final int Branding_InconclusiveButtonColor = 0x7f06000d;

  public static final int Branding_LauncherIconBackground = 0x7f06000e;

  public static final int Branding_LinkColor = 0x7f06000f;

  public static final int Branding_LoginBackground = 0x7f060010;

  public static final int Branding_LoginButtonColor = 0x7f060011;

  public static final int Branding_LoginButtonTextColor = 0x7f060012;

  public static final int Branding_NotificationColor = 0x7f060013;

  public static final int Branding_PositiveTextColor = 0x7f060014;

  public static final int Branding_PrimaryHeaderTextColor = 0x7f060015;

  public static final int Branding_SecondaryHeaderTextColor = 0x7f060016;

  public static final int Branding_SignUpButtonColor = 0x7f060017;

  public static final int Branding_SignUpButtonTextColor = 0x7f060018;

  public static final int Branding_StatusBarTintColor = 0x7f060019;

  public static final int Branding_TabBarSelectedItemColor = 0x7f06001a;

  public static final int Branding_ThemeColor = 0x7f06001b;

  public static final int Branding_TintColor = 0x7f06001c;

  /**
   * This is the last Branding_ entry, 0x7f06001d, which is entry 29. The group therefore holds 30
   * entries, numbered 0 through 29.
   */
  public static final int Branding_UnreadIndicatorColor = 0x7f06001d;

  /**
   * Names that start with an uppercase letter come before lowercase ones in character-code order,
   * which puts the Branding_ block ahead of this one. Numbering simply continues at 0x1e = 30.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f06001e;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f06001f;

  public static final int abc_btn_colored_borderless_text_material = 0x7f060020;

  public static final int abc_btn_colored_text_material = 0x7f060021;

  public static final int abc_color_highlight_material = 0x7f060022;

  public static final int abc_decor_view_status_guard = 0x7f060023;

  public static final int abc_decor_view_status_guard_light = 0x7f060024;

  public static final int abc_hint_foreground_material_dark = 0x7f060025;

  public static final int abc_hint_foreground_material_light = 0x7f060026;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f060027;

  public static final int abc_primary_text_disable_only_material_light = 0x7f060028;

  public static final int abc_primary_text_material_dark = 0x7f060029;

  public static final int abc_primary_text_material_light = 0x7f06002a;

  public static final int abc_search_url_text = 0x7f06002b;

  public static final int abc_search_url_text_normal = 0x7f06002c;

  public static final int abc_search_url_text_pressed = 0x7f06002d;

  public static final int abc_search_url_text_selected = 0x7f06002e;

  public static final int abc_secondary_text_material_dark = 0x7f06002f;

  public static final int abc_secondary_text_material_light = 0x7f060030;

  public static final int abc_tint_btn_checkable = 0x7f060031;

  public static final int abc_tint_default = 0x7f060032;

  public static final int abc_tint_edittext = 0x7f060033;

  public static final int abc_tint_seek_thumb = 0x7f060034;

  public static final int abc_tint_spinner = 0x7f060035;

  public static final int abc_tint_switch_track = 0x7f060036;

  public static final int accent_material_dark = 0x7f060037;

  public static final int accent_material_light = 0x7f060038;

  public static final int alert_warning_dark = 0x7f060039;

  public static final int androidx_core_ripple_material_light = 0x7f06003a;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f06003b;

  public static final int app_version_black = 0x7f06003c;

  public static final int arrow_disabled = 0x7f06003d;

  public static final int arrow_disabled_gray = 0x7f06003e;

  public static final int arrow_enabled = 0x7f06003f;

  public static final int arrow_enabled_gray = 0x7f060040;

  public static final int availability_button = 0x7f060041;

  public static final int background_default = 0x7f060042;

  public static final int background_default_shadow_one = 0x7f060043;

  public static final int background_default_shadow_three = 0x7f060044;

  public static final int background_default_shadow_two = 0x7f060045;

  public static final int background_floating_material_dark = 0x7f060046;

  public static final int background_floating_material_light = 0x7f060047;

  public static final int background_gray = 0x7f060048;

  public static final int background_gray_two = 0x7f060049;

  public static final int background_light_gray = 0x7f06004a;

  public static final int background_material_dark = 0x7f06004b;

  public static final int background_material_light = 0x7f06004c;

  public static final int biometric_default = 0x7f06004d;

  public static final int biometric_error = 0x7f06004e;

  public static final int biometric_error_color = 0x7f06004f;

  public static final int biometric_purple = 0x7f060050;

  public static final int biometric_success = 0x7f060051;

  /**
   * The black group spans 0x52 to 0x59, entries 82 to 89. The numeric suffixes belong to the names
   * only and have no arithmetic link to the values: black_12 is 0x7f060053 and black_90 is
   * 0x7f060059.
   */
  public static final int black = 0x7f060052;

  public static final int black_12 = 0x7f060053;

  public static final int black_25 = 0x7f060054;

  public static final int black_35 = 0x7f060055;

  public static final int black_54 = 0x7f060056;

  public static final int black_60 = 0x7f060057;

  public static final int black_75 = 0x7f060058;

  public static final int black_90 = 0x7f060059;

  public static final int booking_background = 0x7f06005a;

  public static final int booking_btn_bg_color_selector = 0x7f06005b;

  public static final int booking_divider_color = 0x7f06005c;

  public static final int booking_vertical_divider = 0x7f06005d;

  public static final int bottom_nav_color_selector = 0x7f06005e;

  public static final int bright_foreground_disabled_material_dark = 0x7f06005f;

  public static final int bright_foreground_disabled_material_light = 0x7f060060;

  public static final int bright_foreground_inverse_material_dark = 0x7f060061;

  public static final int bright_foreground_inverse_material_light = 0x7f060062;

  public static final int bright_foreground_material_dark = 0x7f060063;

  public static final int bright_foreground_material_light = 0x7f060064;

  public static final int brown_grey = 0x7f060065;

  public static final int brown_grey_three = 0x7f060066;

  public static final int brown_grey_two = 0x7f060067;

  public static final int browser_actions_bg_grey = 0x7f060068;

  public static final int browser_actions_divider_color = 0x7f060069;

  public static final int browser_actions_text_color = 0x7f06006a;

  public static final int browser_actions_title_color = 0x7f06006b;

  public static final int btn_bg_color_selector = 0x7f06006c;

  public static final int button_blue = 0x7f06006d;

  public static final int button_blue_20opacity = 0x7f06006e;

  public static final int button_blue_booking = 0x7f06006f;

  public static final int button_blue_disabled = 0x7f060070;

  public static final int button_blue_secondary = 0x7f060071;

  public static final int button_border_80 = 0x7f060072;

  public static final int button_material_dark = 0x7f060073;

  public static final int button_material_light = 0x7f060074;

  public static final int call_notification_answer_color = 0x7f060075;

  public static final int call_notification_decline_color = 0x7f060076;

  public static final int cardview_dark_background = 0x7f060077;

  public static final int cardview_light_background = 0x7f060078;

  public static final int cardview_shadow_end_color = 0x7f060079;

  public static final int cardview_shadow_start_color = 0x7f06007a;

  public static final int chevron_black = 0x7f06007b;

  public static final int clickable_links_blue = 0x7f06007c;

  public static final int colorAccent = 0x7f06007d;

  public static final int colorPrimary = 0x7f06007e;

  public static final int colorPrimaryDark = 0x7f06007f;

  public static final int colorPrimaryLight = 0x7f060080;

  /**
   * The common_google_signin_btn_ group covers 0x81 to 0x8b, eleven consecutive entries. Its dark
   * text entries (0x81 to 0x85), light text entries (0x86 to 0x8a) and tint (0x8b) follow one
   * another with no gap.
   */
  public static final int common_google_signin_btn_text_dark = 0x7f060081;

  public static final int common_google_signin_btn_text_dark_default = 0x7f060082;

  public static final int common_google_signin_btn_text_dark_disabled = 0x7f060083;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f060084;

  public static final int common_google_signin_btn_text_dark_pressed = 0x7f060085;

  public static final int common_google_signin_btn_text_light = 0x7f060086;

  public static final int common_google_signin_btn_text_light_default = 0x7f060087;

  public static final int common_google_signin_btn_text_light_disabled = 0x7f060088;

  public static final int common_google_signin_btn_text_light_focused = 0x7f060089;

  public static final int common_google_signin_btn_text_light_pressed = 0x7f06008a;

  public static final int common_google_signin_btn_tint = 0x7f06008b;

  public static final int dark_yellow = 0x7f06008c;

  public static final int default_selector = 0x7f06008d;

  public static final int default_snackbar_color = 0x7f06008e;

  public static final int design_bottom_navigation_shadow_color = 0x7f06008f;

  public static final int design_box_stroke_color = 0x7f060090;

  /**
   * The design_dark_default_color_ group spans 0x91 to 0x9d, 13 entries. The design_default_color_
   * group that follows spans 0x9e to 0xaa, also 13 entries, so the two groups are the same size.
   */
  public static final int design_dark_default_color_background = 0x7f060091;

  public static final int design_dark_default_color_error = 0x7f060092;

  public static final int design_dark_default_color_on_background = 0x7f060093;

  public static final int design_dark_default_color_on_error = 0x7f060094;

  public static final int design_dark_default_color_on_primary = 0x7f060095;

  public static final int design_dark_default_color_on_secondary = 0x7f060096;

  public static final int design_dark_default_color_on_surface = 0x7f060097;

  public static final int design_dark_default_color_primary = 0x7f060098;

  public static final int design_dark_default_color_primary_dark = 0x7f060099;

  public static final int design_dark_default_color_primary_variant = 0x7f06009a;

  public static final int design_dark_default_color_secondary = 0x7f06009b;

  public static final int design_dark_default_color_secondary_variant = 0x7f06009c;

  public static final int design_dark_default_color_surface = 0x7f06009d;

  public static final int design_default_color_background = 0x7f06009e;

  public static final int design_default_color_error = 0x7f06009f;

  public static final int design_default_color_on_background = 0x7f0600a0;

  public static final int design_default_color_on_error = 0x7f0600a1;

  public static final int design_default_color_on_primary = 0x7f0600a2;

  public static final int design_default_color_on_secondary = 0x7f0600a3;

  public static final int design_default_color_on_surface = 0x7f0600a4;

  public static final int design_default_color_primary = 0x7f0600a5;

  public static final int design_default_color_primary_dark = 0x7f0600a6;

  public static final int design_default_color_primary_variant = 0x7f0600a7;

  public static final int design_default_color_secondary = 0x7f0600a8;

  public static final int design_default_color_secondary_variant = 0x7f0600a9;

  public static final int design_default_color_surface = 0x7f0600aa;

  public static final int design_error = 0x7f0600ab;

  public static final int design_fab_shadow_end_color = 0x7f0600ac;

  public static final int design_fab_shadow_mid_color = 0x7f0600ad;

  public static final int design_fab_shadow_start_color = 0x7f0600ae;

  public static final int design_fab_stroke_end_inner_color = 0x7f0600af;

  public static final int design_fab_stroke_end_outer_color = 0x7f0600b0;

  public static final int design_fab_stroke_top_inner_color = 0x7f0600b1;

  public static final int design_fab_stroke_top_outer_color = 0x7f0600b2;

  public static final int design_icon_tint = 0x7f0600b3;

  public static final int design_snackbar_background_color = 0x7f0600b4;

  public static final int dim_foreground_disabled_material_dark = 0x7f0600b5;

  public static final int dim_foreground_disabled_material_light = 0x7f0600b6;

  public static final int dim_foreground_material_dark = 0x7f0600b7;

  public static final int dim_foreground_material_light = 0x7f0600b8;

  public static final int divider_color = 0x7f0600b9;

  public static final int error_color_material_dark = 0x7f0600ba;

  public static final int error_color_material_light = 0x7f0600bb;

  public static final int foreground_material_dark = 0x7f0600bc;

  public static final int foreground_material_light = 0x7f0600bd;

  public static final int gray_700 = 0x7f0600be;

  public static final int greyish_brown = 0x7f0600bf;

  public static final int header_background_afternoon = 0x7f0600c0;

  public static final int header_background_evening = 0x7f0600c1;

  /**
   * The three header_background_ values follow spelling order, not time of day. Afternoon is the
   * lowest (0x7f0600c0) and morning the highest (0x7f0600c2), so adding an offset to one of them
   * does not step through the day in order.
   */
  public static final int header_background_morning = 0x7f0600c2;

  public static final int highlighted_text_material_dark = 0x7f0600c3;

  public static final int highlighted_text_material_light = 0x7f0600c4;

  public static final int home_blue = 0x7f0600c5;

  public static final int home_green = 0x7f0600c6;

  public static final int home_purple = 0x7f0600c7;

  public static final int home_red = 0x7f0600c8;

  public static final int home_search_bg_gray = 0x7f0600c9;

  public static final int home_yellow = 0x7f0600ca;

  public static final int ic_launcher_internal_alt_background = 0x7f0600cb;

  public static final int ic_launcher_internal_background = 0x7f0600cc;

  public static final int icon_clipboard_background = 0x7f0600cd;

  public static final int icon_dark_grey = 0x7f0600ce;

  public static final int icon_dark_grey_60 = 0x7f0600cf;

  public static final int icon_door_background = 0x7f0600d0;

  public static final int icon_gray = 0x7f0600d1;

  public static final int icon_heart_in_hands_background = 0x7f0600d2;

  public static final int icon_hospital_bed_background = 0x7f0600d3;

  public static final int icon_hospital_building_background = 0x7f0600d4;

  public static final int icon_medical_bag_background = 0x7f0600d5;

  public static final int icon_pin_background = 0x7f0600d6;

  public static final int icon_pin_with_cross_background = 0x7f0600d7;

  public static final int icon_stethoscope_background = 0x7f0600d8;

  public static final int indoor_nav_directions_bg = 0x7f0600d9;

  public static final int invalid_name_1 = 0x7f0600da;

  public static final int invalid_name_2 = 0x7f0600db;

  public static final int label_purple = 0x7f0600dc;

  public static final int logo_color = 0x7f0600dd;

  /**
   * The m3_ names begin here at 0xde = 222 and continue without a break through 0x290
   * (m3_tonal_button_ripple_color_selector).
   */
  public static final int m3_appbar_overlay_color = 0x7f0600de;

  public static final int m3_assist_chip_icon_tint_color = 0x7f0600df;

  public static final int m3_assist_chip_stroke_color = 0x7f0600e0;

  public static final int m3_bottom_sheet_drag_handle_color = 0x7f0600e1;

  public static final int m3_button_background_color_selector = 0x7f0600e2;

  public static final int m3_button_foreground_color_selector = 0x7f0600e3;

  public static final int m3_button_outline_color_selector = 0x7f0600e4;

  public static final int m3_button_ripple_color = 0x7f0600e5;

  public static final int m3_button_ripple_color_selector = 0x7f0600e6;

  public static final int m3_calendar_item_disabled_text = 0x7f0600e7;

  public static final int m3_calendar_item_stroke_color = 0x7f0600e8;

  public static final int m3_card_foreground_color = 0x7f0600e9;

  public static final int m3_card_ripple_color = 0x7f0600ea;

  public static final int m3_card_stroke_color = 0x7f0600eb;

  public static final int m3_checkbox_button_icon_tint = 0x7f0600ec;

  public static final int m3_checkbox_button_tint = 0x7f0600ed;

  public static final int m3_chip_assist_text_color = 0x7f0600ee;

  public static final int m3_chip_background_color = 0x7f0600ef;

  public static final int m3_chip_ripple_color = 0x7f0600f0;

  public static final int m3_chip_stroke_color = 0x7f0600f1;

  public static final int m3_chip_text_color = 0x7f0600f2;

  public static final int m3_dark_default_color_primary_text = 0x7f0600f3;

  public static final int m3_dark_default_color_secondary_text = 0x7f0600f4;

  public static final int m3_dark_highlighted_text = 0x7f0600f5;

  public static final int m3_dark_hint_foreground = 0x7f0600f6;

  public static final int m3_dark_primary_text_disable_only = 0x7f0600f7;

  public static final int m3_default_color_primary_text = 0x7f0600f8;

  public static final int m3_default_color_secondary_text = 0x7f0600f9;

  public static final int m3_dynamic_dark_default_color_primary_text = 0x7f0600fa;

  public static final int m3_dynamic_dark_default_color_secondary_text = 0x7f0600fb;

  public static final int m3_dynamic_dark_highlighted_text = 0x7f0600fc;

  public static final int m3_dynamic_dark_hint_foreground = 0x7f0600fd;

  public static final int m3_dynamic_dark_primary_text_disable_only = 0x7f0600fe;

  public static final int m3_dynamic_default_color_primary_text = 0x7f0600ff;

  public static final int m3_dynamic_default_color_secondary_text = 0x7f060100;

  public static final int m3_dynamic_highlighted_text = 0x7f060101;

  public static final int m3_dynamic_hint_foreground = 0x7f060102;

  public static final int m3_dynamic_primary_text_disable_only = 0x7f060103;

  public static final int m3_efab_ripple_color_selector = 0x7f060104;

  public static final int m3_elevated_chip_background_color = 0x7f060105;

  public static final int m3_fab_efab_background_color_selector = 0x7f060106;

  public static final int m3_fab_efab_foreground_color_selector = 0x7f060107;

  public static final int m3_fab_ripple_color_selector = 0x7f060108;

  public static final int m3_filled_icon_button_container_color_selector = 0x7f060109;

  public static final int m3_highlighted_text = 0x7f06010a;

  public static final int m3_hint_foreground = 0x7f06010b;

  public static final int m3_icon_button_icon_color_selector = 0x7f06010c;

  public static final int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f06010d;

  public static final int m3_navigation_bar_item_with_indicator_label_tint = 0x7f06010e;

  public static final int m3_navigation_bar_ripple_color_selector = 0x7f06010f;

  public static final int m3_navigation_item_background_color = 0x7f060110;

  public static final int m3_navigation_item_icon_tint = 0x7f060111;

  public static final int m3_navigation_item_ripple_color = 0x7f060112;

  public static final int m3_navigation_item_text_color = 0x7f060113;

  public static final int m3_navigation_rail_item_with_indicator_icon_tint = 0x7f060114;

  public static final int m3_navigation_rail_item_with_indicator_label_tint = 0x7f060115;

  public static final int m3_navigation_rail_ripple_color_selector = 0x7f060116;

  public static final int m3_popupmenu_overlay_color = 0x7f060117;

  public static final int m3_primary_text_disable_only = 0x7f060118;

  public static final int m3_radiobutton_button_tint = 0x7f060119;

  public static final int m3_radiobutton_ripple_tint = 0x7f06011a;

  public static final int m3_ref_palette_black = 0x7f06011b;

  /**
   * The dynamic neutral tones run from 0x11c to 0x133, 24 entries. They are ordered by the text of
   * the suffix, not its numeric value: neutral10 (0x11d) is followed by neutral100 (0x11e) and
   * then neutral12 (0x11f). Likewise neutral4 (0x125) sits between neutral30 and neutral40.
   */
  public static final int m3_ref_palette_dynamic_neutral0 = 0x7f06011c;

  public static final int m3_ref_palette_dynamic_neutral10 = 0x7f06011d;

  public static final int m3_ref_palette_dynamic_neutral100 = 0x7f06011e;

  public static final int m3_ref_palette_dynamic_neutral12 = 0x7f06011f;

  public static final int m3_ref_palette_dynamic_neutral17 = 0x7f060120;

  public static final int m3_ref_palette_dynamic_neutral20 = 0x7f060121;

  public static final int m3_ref_palette_dynamic_neutral22 = 0x7f060122;

  public static final int m3_ref_palette_dynamic_neutral24 = 0x7f060123;

  public static final int m3_ref_palette_dynamic_neutral30 = 0x7f060124;

  public static final int m3_ref_palette_dynamic_neutral4 = 0x7f060125;

  public static final int m3_ref_palette_dynamic_neutral40 = 0x7f060126;

  public static final int m3_ref_palette_dynamic_neutral50 = 0x7f060127;

  public static final int m3_ref_palette_dynamic_neutral6 = 0x7f060128;

  public static final int m3_ref_palette_dynamic_neutral60 = 0x7f060129;

  public static final int m3_ref_palette_dynamic_neutral70 = 0x7f06012a;

  public static final int m3_ref_palette_dynamic_neutral80 = 0x7f06012b;

  public static final int m3_ref_palette_dynamic_neutral87 = 0x7f06012c;

  public static final int m3_ref_palette_dynamic_neutral90 = 0x7f06012d;

  public static final int m3_ref_palette_dynamic_neutral92 = 0x7f06012e;

  public static final int m3_ref_palette_dynamic_neutral94 = 0x7f06012f;

  public static final int m3_ref_palette_dynamic_neutral95 = 0x7f060130;

  public static final int m3_ref_palette_dynamic_neutral96 = 0x7f060131;

  public static final int m3_ref_palette_dynamic_neutral98 = 0x7f060132;

  public static final int m3_ref_palette_dynamic_neutral99 = 0x7f060133;

  /**
   * This group has the same 24 suffixes in the same order as the dynamic neutral group above,
   * spanning 0x134 to 0x14b. Each neutral_variant value is therefore its neutral counterpart plus
   * 0x18 (24); for example, neutral40 0x126 + 0x18 = 0x13e, which is neutral_variant40.
   */
  public static final int m3_ref_palette_dynamic_neutral_variant0 = 0x7f060134;

  public static final int m3_ref_palette_dynamic_neutral_variant10 = 0x7f060135;

  public static final int m3_ref_palette_dynamic_neutral_variant100 = 0x7f060136;

  public static final int m3_ref_palette_dynamic_neutral_variant12 = 0x7f060137;

  public static final int m3_ref_palette_dynamic_neutral_variant17 = 0x7f060138;

  public static final int m3_ref_palette_dynamic_neutral_variant20 = 0x7f060139;

  public static final int m3_ref_palette_dynamic_neutral_variant22 = 0x7f06013a;

  public static final int m3_ref_palette_dynamic_neutral_variant24 = 0x7f06013b;

  public static final int m3_ref_palette_dynamic_neutral_variant30 = 0x7f06013c;

  public static final int m3_ref_palette_dynamic_neutral_variant4 = 0x7f06013d;

  public static final int m3_ref_palette_dynamic_neutral_variant40 = 0x7f06013e;

  public static final int m3_ref_palette_dynamic_neutral_variant50 = 0x7f06013f;

  public static final int m3_ref_palette_dynamic_neutral_variant6 = 0x7f060140;

  public static final int m3_ref_palette_dynamic_neutral_variant60 = 0x7f060141;

  public static final int m3_ref_palette_dynamic_neutral_variant70 = 0x7f060142;

  public static final int m3_ref_palette_dynamic_neutral_variant80 = 0x7f060143;

  public static final int m3_ref_palette_dynamic_neutral_variant87 = 0x7f060144;

  public static final int m3_ref_palette_dynamic_neutral_variant90 = 0x7f060145;

  public static final int m3_ref_palette_dynamic_neutral_variant92 = 0x7f060146;

  public static final int m3_ref_palette_dynamic_neutral_variant94 = 0x7f060147;

  public static final int m3_ref_palette_dynamic_neutral_variant95 = 0x7f060148;

  public static final int m3_ref_palette_dynamic_neutral_variant96 = 0x7f060149;

  public static final int m3_ref_palette_dynamic_neutral_variant98 = 0x7f06014a;

  public static final int m3_ref_palette_dynamic_neutral_variant99 = 0x7f06014b;

  /**
   * The dynamic primary, secondary and tertiary groups each hold 13 entries with the same suffix
   * order, starting at 0x14c, 0x159 and 0x166. Matching tones are therefore 13 (0xd) apart:
   * primary40 is 0x151, secondary40 is 0x15e and tertiary40 is 0x16b.
   */
  public static final int m3_ref_palette_dynamic_primary0 = 0x7f06014c;

  public static final int m3_ref_palette_dynamic_primary10 = 0x7f06014d;

  public static final int m3_ref_palette_dynamic_primary100 = 0x7f06014e;

  public static final int m3_ref_palette_dynamic_primary20 = 0x7f06014f;

  public static final int m3_ref_palette_dynamic_primary30 = 0x7f060150;

  public static final int m3_ref_palette_dynamic_primary40 = 0x7f060151;

  public static final int m3_ref_palette_dynamic_primary50 = 0x7f060152;

  public static final int m3_ref_palette_dynamic_primary60 = 0x7f060153;

  public static final int m3_ref_palette_dynamic_primary70 = 0x7f060154;

  public static final int m3_ref_palette_dynamic_primary80 = 0x7f060155;

  public static final int m3_ref_palette_dynamic_primary90 = 0x7f060156;

  public static final int m3_ref_palette_dynamic_primary95 = 0x7f060157;

  public static final int m3_ref_palette_dynamic_primary99 = 0x7f060158;

  public static final int m3_ref_palette_dynamic_secondary0 = 0x7f060159;

  public static final int m3_ref_palette_dynamic_secondary10 = 0x7f06015a;

  public static final int m3_ref_palette_dynamic_secondary100 = 0x7f06015b;

  public static final int m3_ref_palette_dynamic_secondary20 = 0x7f06015c;

  public static final int m3_ref_palette_dynamic_secondary30 = 0x7f06015d;

  public static final int m3_ref_palette_dynamic_secondary40 = 0x7f06015e;

  public static final int m3_ref_palette_dynamic_secondary50 = 0x7f06015f;

  public static final int m3_ref_palette_dynamic_secondary60 = 0x7f060160;

  public static final int m3_ref_palette_dynamic_secondary70 = 0x7f060161;

  public static final int m3_ref_palette_dynamic_secondary80 = 0x7f060162;

  public static final int m3_ref_palette_dynamic_secondary90 = 0x7f060163;

  public static final int m3_ref_palette_dynamic_secondary95 = 0x7f060164;

  public static final int m3_ref_palette_dynamic_secondary99 = 0x7f060165;

  public static final int m3_ref_palette_dynamic_tertiary0 = 0x7f060166;

  public static final int m3_ref_palette_dynamic_tertiary10 = 0x7f060167;

  public static final int m3_ref_palette_dynamic_tertiary100 = 0x7f060168;

  public static final int m3_ref_palette_dynamic_tertiary20 = 0x7f060169;

  public static final int m3_ref_palette_dynamic_tertiary30 = 0x7f06016a;

  public static final int m3_ref_palette_dynamic_tertiary40 = 0x7f06016b;

  public static final int m3_ref_palette_dynamic_tertiary50 = 0x7f06016c;

  public static final int m3_ref_palette_dynamic_tertiary60 = 0x7f06016d;

  public static final int m3_ref_palette_dynamic_tertiary70 = 0x7f06016e;

  public static final int m3_ref_palette_dynamic_tertiary80 = 0x7f06016f;

  public static final int m3_ref_palette_dynamic_tertiary90 = 0x7f060170;

  public static final int m3_ref_palette_dynamic_tertiary95 = 0x7f060171;

  public static final int m3_ref_palette_dynamic_tertiary99 = 0x7f060172;

  /**
   * The error palette runs from 0x173 to 0x17f, 13 entries, using the same suffix order as the
   * dynamic primary group: 0, 10, 100, then 20 through 90, 95 and 99.
   */
  public static final int m3_ref_palette_error0 = 0x7f060173;

  public static final int m3_ref_palette_error10 = 0x7f060174;

  public static final int m3_ref_palette_error100 = 0x7f060175;

  public static final int m3_ref_palette_error20 = 0x7f060176;

  public static final int m3_ref_palette_error30 = 0x7f060177;

  public static final int m3_ref_palette_error40 = 0x7f060178;

  public static final int m3_ref_palette_error50 = 0x7f060179;

  public static final int m3_ref_palette_error60 = 0x7f06017a;

  public static final int m3_ref_palette_error70 = 0x7f06017b;

  public static final int m3_ref_palette_error80 = 0x7f06017c;

  public static final int m3_ref_palette_error90 = 0x7f06017d;

  public static final int m3_ref_palette_error95 = 0x7f06017e;

  public static final int m3_ref_palette_error99 = 0x7f06017f;

  /**
   * The non-dynamic neutral group spans 0x180 to 0x197 and has the same 24 suffixes as the dynamic
   * neutral group. Each value is 0x64 (100) above its dynamic counterpart; for example, dynamic
   * neutral12 0x11f becomes 0x183 here.
   */
  public static final int m3_ref_palette_neutral0 = 0x7f060180;

  public static final int m3_ref_palette_neutral10 = 0x7f060181;

  public static final int m3_ref_palette_neutral100 = 0x7f060182;

  public static final int m3_ref_palette_neutral12 = 0x7f060183;

  public static final int m3_ref_palette_neutral17 = 0x7f060184;

  public static final int m3_ref_palette_neutral20 = 0x7f060185;

  public static final int m3_ref_palette_neutral22 = 0x7f060186;

  public static final int m3_ref_palette_neutral24 = 0x7f060187;

  public static final int m3_ref_palette_neutral30 = 0x7f060188;

  public static final int m3_ref_palette_neutral4 = 0x7f060189;

  public static final int m3_ref_palette_neutral40 = 0x7f06018a;

  public static final int m3_ref_palette_neutral50 = 0x7f06018b;

  public static final int m3_ref_palette_neutral6 = 0x7f06018c;

  public static final int m3_ref_palette_neutral60 = 0x7f06018d;

  public static final int m3_ref_palette_neutral70 = 0x7f06018e;

  public static final int m3_ref_palette_neutral80 = 0x7f06018f;

  public static final int m3_ref_palette_neutral87 = 0x7f060190;

  public static final int m3_ref_palette_neutral90 = 0x7f060191;

  public static final int m3_ref_palette_neutral92 = 0x7f060192;

  public static final int m3_ref_palette_neutral94 = 0x7f060193;

  public static final int m3_ref_palette_neutral95 = 0x7f060194;

  public static final int m3_ref_palette_neutral96 = 0x7f060195;

  public static final int m3_ref_palette_neutral98 = 0x7f060196;

  public static final int m3_ref_palette_neutral99 = 0x7f060197;

  /**
   * This neutral_variant group holds only 13 entries (0x198 to 0x1a4) and has no tones such as 12,
   * 17 or 22. The plus-24 relation between the two dynamic neutral groups does not carry over to
   * the non-dynamic pair.
   */
  public static final int m3_ref_palette_neutral_variant0 = 0x7f060198;

  public static final int m3_ref_palette_neutral_variant10 = 0x7f060199;

  public static final int m3_ref_palette_neutral_variant100 = 0x7f06019a;

  public static final int m3_ref_palette_neutral_variant20 = 0x7f06019b;

  public static final int m3_ref_palette_neutral_variant30 = 0x7f06019c;

  public static final int m3_ref_palette_neutral_variant40 = 0x7f06019d;

  public static final int m3_ref_palette_neutral_variant50 = 0x7f06019e;

  public static final int m3_ref_palette_neutral_variant60 = 0x7f06019f;

  public static final int m3_ref_palette_neutral_variant70 = 0x7f0601a0;

  public static final int m3_ref_palette_neutral_variant80 = 0x7f0601a1;

  public static final int m3_ref_palette_neutral_variant90 = 0x7f0601a2;

  public static final int m3_ref_palette_neutral_variant95 = 0x7f0601a3;

  public static final int m3_ref_palette_neutral_variant99 = 0x7f0601a4;

  /**
   * The primary, secondary and tertiary groups each hold 13 entries, starting at 0x1a5, 0x1b2 and
   * 0x1bf. Matching tones are 13 apart: primary40 is 0x1aa, secondary40 is 0x1b7 and tertiary40 is
   * 0x1c4.
   */
  public static final int m3_ref_palette_primary0 = 0x7f0601a5;

  public static final int m3_ref_palette_primary10 = 0x7f0601a6;

  public static final int m3_ref_palette_primary100 = 0x7f0601a7;

  public static final int m3_ref_palette_primary20 = 0x7f0601a8;

  public static final int m3_ref_palette_primary30 = 0x7f0601a9;

  public static final int m3_ref_palette_primary40 = 0x7f0601aa;

  public static final int m3_ref_palette_primary50 = 0x7f0601ab;

  public static final int m3_ref_palette_primary60 = 0x7f0601ac;

  public static final int m3_ref_palette_primary70 = 0x7f0601ad;

  public static final int m3_ref_palette_primary80 = 0x7f0601ae;

  public static final int m3_ref_palette_primary90 = 0x7f0601af;

  public static final int m3_ref_palette_primary95 = 0x7f0601b0;

  public static final int m3_ref_palette_primary99 = 0x7f0601b1;

  public static final int m3_ref_palette_secondary0 = 0x7f0601b2;

  public static final int m3_ref_palette_secondary10 = 0x7f0601b3;

  public static final int m3_ref_palette_secondary100 = 0x7f0601b4;

  public static final int m3_ref_palette_secondary20 = 0x7f0601b5;

  public static final int m3_ref_palette_secondary30 = 0x7f0601b6;

  public static final int m3_ref_palette_secondary40 = 0x7f0601b7;

  public static final int m3_ref_palette_secondary50 = 0x7f0601b8;

  public static final int m3_ref_palette_secondary60 = 0x7f0601b9;

  public static final int m3_ref_palette_secondary70 = 0x7f0601ba;

  public static final int m3_ref_palette_secondary80 = 0x7f0601bb;

  public static final int m3_ref_palette_secondary90 = 0x7f0601bc;

  public static final int m3_ref_palette_secondary95 = 0x7f0601bd;

  public static final int m3_ref_palette_secondary99 = 0x7f0601be;

  public static final int m3_ref_palette_tertiary0 = 0x7f0601bf;

  public static final int m3_ref_palette_tertiary10 = 0x7f0601c0;

  public static final int m3_ref_palette_tertiary100 = 0x7f0601c1;

  public static final int m3_ref_palette_tertiary20 = 0x7f0601c2;

  public static final int m3_ref_palette_tertiary30 = 0x7f0601c3;

  public static final int m3_ref_palette_tertiary40 = 0x7f0601c4;

  public static final int m3_ref_palette_tertiary50 = 0x7f0601c5;

  public static final int m3_ref_palette_tertiary60 = 0x7f0601c6;

  public static final int m3_ref_palette_tertiary70 = 0x7f0601c7;

  public static final int m3_ref_palette_tertiary80 = 0x7f0601c8;

  public static final int m3_ref_palette_tertiary90 = 0x7f0601c9;

  public static final int m3_ref_palette_tertiary95 = 0x7f0601ca;

  public static final int m3_ref_palette_tertiary99 = 0x7f0601cb;

  public static final int m3_ref_palette_white = 0x7f0601cc;

  public static final int m3_selection_control_ripple_color_selector = 0x7f0601cd;

  public static final int m3_simple_item_ripple_color = 0x7f0601ce;

  public static final int m3_slider_active_track_color = 0x7f0601cf;

  public static final int m3_slider_active_track_color_legacy = 0x7f0601d0;

  public static final int m3_slider_halo_color_legacy = 0x7f0601d1;

  public static final int m3_slider_inactive_track_color = 0x7f0601d2;

  public static final int m3_slider_inactive_track_color_legacy = 0x7f0601d3;

  public static final int m3_slider_thumb_color = 0x7f0601d4;

  public static final int m3_slider_thumb_color_legacy = 0x7f0601d5;

  public static final int m3_switch_thumb_tint = 0x7f0601d6;

  public static final int m3_switch_track_tint = 0x7f0601d7;

  /**
   * The m3_sys_color_dark_ group spans 0x1d8 to 0x1f9, 34 entries. The dynamic dark group (0x1fa
   * to 0x21b) and the dynamic light group (0x21c to 0x23d) have the same 34 suffixes in the same
   * order, so each group sits exactly 0x22 above the one before it.
   */
  public static final int m3_sys_color_dark_background = 0x7f0601d8;

  public static final int m3_sys_color_dark_error = 0x7f0601d9;

  public static final int m3_sys_color_dark_error_container = 0x7f0601da;

  public static final int m3_sys_color_dark_inverse_on_surface = 0x7f0601db;

  public static final int m3_sys_color_dark_inverse_primary = 0x7f0601dc;

  public static final int m3_sys_color_dark_inverse_surface = 0x7f0601dd;

  public static final int m3_sys_color_dark_on_background = 0x7f0601de;

  public static final int m3_sys_color_dark_on_error = 0x7f0601df;

  public static final int m3_sys_color_dark_on_error_container = 0x7f0601e0;

  public static final int m3_sys_color_dark_on_primary = 0x7f0601e1;

  public static final int m3_sys_color_dark_on_primary_container = 0x7f0601e2;

  public static final int m3_sys_color_dark_on_secondary = 0x7f0601e3;

  public static final int m3_sys_color_dark_on_secondary_container = 0x7f0601e4;

  public static final int m3_sys_color_dark_on_surface = 0x7f0601e5;

  public static final int m3_sys_color_dark_on_surface_variant = 0x7f0601e6;

  public static final int m3_sys_color_dark_on_tertiary = 0x7f0601e7;

  public static final int m3_sys_color_dark_on_tertiary_container = 0x7f0601e8;

  public static final int m3_sys_color_dark_outline = 0x7f0601e9;

  public static final int m3_sys_color_dark_outline_variant = 0x7f0601ea;

  public static final int m3_sys_color_dark_primary = 0x7f0601eb;

  public static final int m3_sys_color_dark_primary_container = 0x7f0601ec;

  public static final int m3_sys_color_dark_secondary = 0x7f0601ed;

  public static final int m3_sys_color_dark_secondary_container = 0x7f0601ee;

  public static final int m3_sys_color_dark_surface = 0x7f0601ef;

  public static final int m3_sys_color_dark_surface_bright = 0x7f0601f0;

  public static final int m3_sys_color_dark_surface_container = 0x7f0601f1;

  public static final int m3_sys_color_dark_surface_container_high = 0x7f0601f2;

  public static final int m3_sys_color_dark_surface_container_highest = 0x7f0601f3;

  public static final int m3_sys_color_dark_surface_container_low = 0x7f0601f4;

  public static final int m3_sys_color_dark_surface_container_lowest = 0x7f0601f5;

  public static final int m3_sys_color_dark_surface_dim = 0x7f0601f6;

  public static final int m3_sys_color_dark_surface_variant = 0x7f0601f7;

  public static final int m3_sys_color_dark_tertiary = 0x7f0601f8;

  public static final int m3_sys_color_dark_tertiary_container = 0x7f0601f9;

  /**
   * Worked offset: m3_sys_color_dark_on_surface is 0x7f0601e5, and adding 0x22 gives 0x7f060207,
   * which is m3_sys_color_dynamic_dark_on_surface. Adding 0x22 once more gives 0x7f060229, the
   * dynamic light on_surface entry.
   */
  public static final int m3_sys_color_dynamic_dark_background = 0x7f0601fa;

  public static final int m3_sys_color_dynamic_dark_error = 0x7f0601fb;

  public static final int m3_sys_color_dynamic_dark_error_container = 0x7f0601fc;

  public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f0601fd;

  public static final int m3_sys_color_dynamic_dark_inverse_primary = 0x7f0601fe;

  public static final int m3_sys_color_dynamic_dark_inverse_surface = 0x7f0601ff;

  public static final int m3_sys_color_dynamic_dark_on_background = 0x7f060200;

  public static final int m3_sys_color_dynamic_dark_on_error = 0x7f060201;

  public static final int m3_sys_color_dynamic_dark_on_error_container = 0x7f060202;

  public static final int m3_sys_color_dynamic_dark_on_primary = 0x7f060203;

  public static final int m3_sys_color_dynamic_dark_on_primary_container = 0x7f060204;

  public static final int m3_sys_color_dynamic_dark_on_secondary = 0x7f060205;

  public static final int m3_sys_color_dynamic_dark_on_secondary_container = 0x7f060206;

  public static final int m3_sys_color_dynamic_dark_on_surface = 0x7f060207;

  public static final int m3_sys_color_dynamic_dark_on_surface_variant = 0x7f060208;

  public static final int m3_sys_color_dynamic_dark_on_tertiary = 0x7f060209;

  public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f06020a;

  public static final int m3_sys_color_dynamic_dark_outline = 0x7f06020b;

  public static final int m3_sys_color_dynamic_dark_outline_variant = 0x7f06020c;

  public static final int m3_sys_color_dynamic_dark_primary = 0x7f06020d;

  public static final int m3_sys_color_dynamic_dark_primary_container = 0x7f06020e;

  public static final int m3_sys_color_dynamic_dark_secondary = 0x7f06020f;

  public static final int m3_sys_color_dynamic_dark_secondary_container = 0x7f060210;

  public static final int m3_sys_color_dynamic_dark_surface = 0x7f060211;

  public static final int m3_sys_color_dynamic_dark_surface_bright = 0x7f060212;

  public static final int m3_sys_color_dynamic_dark_surface_container = 0x7f060213;

  public static final int m3_sys_color_dynamic_dark_surface_container_high = 0x7f060214;

  public static final int m3_sys_color_dynamic_dark_surface_container_highest = 0x7f060215;

  public static final int m3_sys_color_dynamic_dark_surface_container_low = 0x7f060216;

  public static final int m3_sys_color_dynamic_dark_surface_container_lowest = 0x7f060217;

  public static final int m3_sys_color_dynamic_dark_surface_dim = 0x7f060218;

  public static final int m3_sys_color_dynamic_dark_surface_variant = 0x7f060219;

  public static final int m3_sys_color_dynamic_dark_tertiary = 0x7f06021a;

  public static final int m3_sys_color_dynamic_dark_tertiary_container = 0x7f06021b;

  public static final int m3_sys_color_dynamic_light_background = 0x7f06021c;

  public static final int m3_sys_color_dynamic_light_error = 0x7f06021d;

  public static final int m3_sys_color_dynamic_light_error_container = 0x7f06021e;

  public static final int m3_sys_color_dynamic_light_inverse_on_surface = 0x7f06021f;

  public static final int m3_sys_color_dynamic_light_inverse_primary = 0x7f060220;

  public static final int m3_sys_color_dynamic_light_inverse_surface = 0x7f060221;

  public static final int m3_sys_color_dynamic_light_on_background = 0x7f060222;

  public static final int m3_sys_color_dynamic_light_on_error = 0x7f060223;

  public static final int m3_sys_color_dynamic_light_on_error_container = 0x7f060224;

  public static final int m3_sys_color_dynamic_light_on_primary = 0x7f060225;

  public static final int m3_sys_color_dynamic_light_on_primary_container = 0x7f060226;

  public static final int m3_sys_color_dynamic_light_on_secondary = 0x7f060227;

  public static final int m3_sys_color_dynamic_light_on_secondary_container = 0x7f060228;

  public static final int m3_sys_color_dynamic_light_on_surface = 0x7f060229;

  public static final int m3_sys_color_dynamic_light_on_surface_variant = 0x7f06022a;

  public static final int m3_sys_color_dynamic_light_on_tertiary = 0x7f06022b;

  public static final int m3_sys_color_dynamic_light_on_tertiary_container = 0x7f06022c;

  public static final int m3_sys_color_dynamic_light_outline = 0x7f06022d;

  public static final int m3_sys_color_dynamic_light_outline_variant = 0x7f06022e;

  public static final int m3_sys_color_dynamic_light_primary = 0x7f06022f;

  public static final int m3_sys_color_dynamic_light_primary_container = 0x7f060230;

  public static final int m3_sys_color_dynamic_light_secondary = 0x7f060231;

  public static final int m3_sys_color_dynamic_light_secondary_container = 0x7f060232;

  public static final int m3_sys_color_dynamic_light_surface = 0x7f060233;

  public static final int m3_sys_color_dynamic_light_surface_bright = 0x7f060234;

  public static final int m3_sys_color_dynamic_light_surface_container = 0x7f060235;

  public static final int m3_sys_color_dynamic_light_surface_container_high = 0x7f060236;

  public static final int m3_sys_color_dynamic_light_surface_container_highest = 0x7f060237;

  public static final int m3_sys_color_dynamic_light_surface_container_low = 0x7f060238;

  public static final int m3_sys_color_dynamic_light_surface_container_lowest = 0x7f060239;

  public static final int m3_sys_color_dynamic_light_surface_dim = 0x7f06023a;

  public static final int m3_sys_color_dynamic_light_surface_variant = 0x7f06023b;

  public static final int m3_sys_color_dynamic_light_tertiary = 0x7f06023c;

  public static final int m3_sys_color_dynamic_light_tertiary_container = 0x7f06023d;

  /**
   * Twelve dynamic fixed entries (0x23e to 0x249) sit between the dynamic light group and the
   * plain light group. As a result, each plain light value is its dynamic light counterpart plus
   * 0x2e (34 + 12 = 46); for example, dynamic light primary 0x22f + 0x2e = 0x25d, which is the
   * plain light primary.
   */
  public static final int m3_sys_color_dynamic_on_primary_fixed = 0x7f06023e;

  public static final int m3_sys_color_dynamic_on_primary_fixed_variant = 0x7f06023f;

  public static final int m3_sys_color_dynamic_on_secondary_fixed = 0x7f060240;

  public static final int m3_sys_color_dynamic_on_secondary_fixed_variant = 0x7f060241;

  public static final int m3_sys_color_dynamic_on_tertiary_fixed = 0x7f060242;

  public static final int m3_sys_color_dynamic_on_tertiary_fixed_variant = 0x7f060243;

  public static final int m3_sys_color_dynamic_primary_fixed = 0x7f060244;

  public static final int m3_sys_color_dynamic_primary_fixed_dim = 0x7f060245;

  public static final int m3_sys_color_dynamic_secondary_fixed = 0x7f060246;

  public static final int m3_sys_color_dynamic_secondary_fixed_dim = 0x7f060247;

  public static final int m3_sys_color_dynamic_tertiary_fixed = 0x7f060248;

  public static final int m3_sys_color_dynamic_tertiary_fixed_dim = 0x7f060249;

  public static final int m3_sys_color_light_background = 0x7f06024a;

  public static final int m3_sys_color_light_error = 0x7f06024b;

  public static final int m3_sys_color_light_error_container = 0x7f06024c;

  public static final int m3_sys_color_light_inverse_on_surface = 0x7f06024d;

  public static final int m3_sys_color_light_inverse_primary = 0x7f06024e;

  public static final int m3_sys_color_light_inverse_surface = 0x7f06024f;

  public static final int m3_sys_color_light_on_background = 0x7f060250;

  public static final int m3_sys_color_light_on_error = 0x7f060251;

  public static final int m3_sys_color_light_on_error_container = 0x7f060252;

  public static final int m3_sys_color_light_on_primary = 0x7f060253;

  public static final int m3_sys_color_light_on_primary_container = 0x7f060254;

  public static final int m3_sys_color_light_on_secondary = 0x7f060255;

  public static final int m3_sys_color_light_on_secondary_container = 0x7f060256;

  public static final int m3_sys_color_light_on_surface = 0x7f060257;

  public static final int m3_sys_color_light_on_surface_variant = 0x7f060258;

  public static final int m3_sys_color_light_on_tertiary = 0x7f060259;

  public static final int m3_sys_color_light_on_tertiary_container = 0x7f06025a;

  public static final int m3_sys_color_light_outline = 0x7f06025b;

  public static final int m3_sys_color_light_outline_variant = 0x7f06025c;

  public static final int m3_sys_color_light_primary = 0x7f06025d;

  public static final int m3_sys_color_light_primary_container = 0x7f06025e;

  public static final int m3_sys_color_light_secondary = 0x7f06025f;

  public static final int m3_sys_color_light_secondary_container = 0x7f060260;

  public static final int m3_sys_color_light_surface = 0x7f060261;

  public static final int m3_sys_color_light_surface_bright = 0x7f060262;

  public static final int m3_sys_color_light_surface_container = 0x7f060263;

  public static final int m3_sys_color_light_surface_container_high = 0x7f060264;

  public static final int m3_sys_color_light_surface_container_highest = 0x7f060265;

  public static final int m3_sys_color_light_surface_container_low = 0x7f060266;

  public static final int m3_sys_color_light_surface_container_lowest = 0x7f060267;

  public static final int m3_sys_color_light_surface_dim = 0x7f060268;

  public static final int m3_sys_color_light_surface_variant = 0x7f060269;

  public static final int m3_sys_color_light_tertiary = 0x7f06026a;

  public static final int m3_sys_color_light_tertiary_container = 0x7f06026b;

  /**
   * The twelve non-dynamic fixed entries (0x26c to 0x277) mirror the dynamic fixed entries in the
   * same order, again 0x2e apart. For example, dynamic on_primary_fixed 0x23e maps to 0x26c here,
   * and dynamic tertiary_fixed_dim 0x249 maps to 0x277.
   */
  public static final int m3_sys_color_on_primary_fixed = 0x7f06026c;

  public static final int m3_sys_color_on_primary_fixed_variant = 0x7f06026d;

  public static final int m3_sys_color_on_secondary_fixed = 0x7f06026e;

  public static final int m3_sys_color_on_secondary_fixed_variant = 0x7f06026f;

  public static final int m3_sys_color_on_tertiary_fixed = 0x7f060270;

  public static final int m3_sys_color_on_tertiary_fixed_variant = 0x7f060271;

  public static final int m3_sys_color_primary_fixed = 0x7f060272;

  public static final int m3_sys_color_primary_fixed_dim = 0x7f060273;

  public static final int m3_sys_color_secondary_fixed = 0x7f060274;

  public static final int m3_sys_color_secondary_fixed_dim = 0x7f060275;

  public static final int m3_sys_color_tertiary_fixed = 0x7f060276;

  public static final int m3_sys_color_tertiary_fixed_dim = 0x7f060277;

  public static final int m3_tabs_icon_color = 0x7f060278;

  public static final int m3_tabs_icon_color_secondary = 0x7f060279;

  public static final int m3_tabs_ripple_color = 0x7f06027a;

  public static final int m3_tabs_ripple_color_secondary = 0x7f06027b;

  public static final int m3_tabs_text_color = 0x7f06027c;

  public static final int m3_tabs_text_color_secondary = 0x7f06027d;

  public static final int m3_text_button_background_color_selector = 0x7f06027e;

  public static final int m3_text_button_foreground_color_selector = 0x7f06027f;

  public static final int m3_text_button_ripple_color_selector = 0x7f060280;

  public static final int m3_textfield_filled_background_color = 0x7f060281;

  public static final int m3_textfield_indicator_text_color = 0x7f060282;

  public static final int m3_textfield_input_text_color = 0x7f060283;

  public static final int m3_textfield_label_color = 0x7f060284;

  public static final int m3_textfield_stroke_color = 0x7f060285;

  public static final int m3_timepicker_button_background_color = 0x7f060286;

  public static final int m3_timepicker_button_ripple_color = 0x7f060287;

  public static final int m3_timepicker_button_text_color = 0x7f060288;

  public static final int m3_timepicker_clock_text_color = 0x7f060289;

  public static final int m3_timepicker_display_background_color = 0x7f06028a;

  public static final int m3_timepicker_display_ripple_color = 0x7f06028b;

  public static final int m3_timepicker_display_text_color = 0x7f06028c;

  public static final int m3_timepicker_secondary_text_button_ripple_color = 0x7f06028d;

  public static final int m3_timepicker_secondary_text_button_text_color = 0x7f06028e;

  public static final int m3_timepicker_time_input_stroke_color = 0x7f06028f;

  public static final int m3_tonal_button_ripple_color_selector = 0x7f060290;

  public static final int material_blue_grey_800 = 0x7f060291;

  public static final int material_blue_grey_900 = 0x7f060292;

  public static final int material_blue_grey_950 = 0x7f060293;

  public static final int material_cursor_color = 0x7f060294;

  public static final int material_deep_teal_200 = 0x7f060295;

  public static final int material_deep_teal_500 = 0x7f060296;

  public static final int material_divider_color = 0x7f060297;

  /**
   * Eight material_dynamic_color_ error entries fill 0x298 to 0x29f: first the four dark ones,
   * then the four light ones, with the same suffix order in each half.
   */
  public static final int material_dynamic_color_dark_error = 0x7f060298;

  public static final int material_dynamic_color_dark_error_container = 0x7f060299;

  public static final int material_dynamic_color_dark_on_error = 0x7f06029a;

  public static final int material_dynamic_color_dark_on_error_container = 0x7f06029b;

  public static final int material_dynamic_color_light_error = 0x7f06029c;

  public static final int material_dynamic_color_light_error_container = 0x7f06029d;

  public static final int material_dynamic_color_light_on_error = 0x7f06029e;

  public static final int material_dynamic_color_light_on_error_container = 0x7f06029f;

  /**
   * Five material_dynamic_ tone groups follow one another, each 13 entries long with the same
   * suffix order: neutral, neutral_variant, primary, secondary and tertiary, starting at 0x2a0.
   * Matching tones differ by a multiple of 13; for example, neutral40 0x2a5 + 4 × 13 = 0x2d9,
   * which is tertiary40.
   */
  public static final int material_dynamic_neutral0 = 0x7f0602a0;

  public static final int material_dynamic_neutral10 = 0x7f0602a1;

  public static final int material_dynamic_neutral100 = 0x7f0602a2;

  public static final int material_dynamic_neutral20 = 0x7f0602a3;

  public static final int material_dynamic_neutral30 = 0x7f0602a4;

  public static final int material_dynamic_neutral40 = 0x7f0602a5;

  public static final int material_dynamic_neutral50 = 0x7f0602a6;

  public static final int material_dynamic_neutral60 = 0x7f0602a7;

  public static final int material_dynamic_neutral70 = 0x7f0602a8;

  public static final int material_dynamic_neutral80 = 0x7f0602a9;

  public static final int material_dynamic_neutral90 = 0x7f0602aa;

  public static final int material_dynamic_neutral95 = 0x7f0602ab;

  public static final int material_dynamic_neutral99 = 0x7f0602ac;

  public static final int material_dynamic_neutral_variant0 = 0x7f0602ad;

  public static final int material_dynamic_neutral_variant10 = 0x7f0602ae;

  public static final int material_dynamic_neutral_variant100 = 0x7f0602af;

  public static final int material_dynamic_neutral_variant20 = 0x7f0602b0;

  public static final int material_dynamic_neutral_variant30 = 0x7f0602b1;

  public static final int material_dynamic_neutral_variant40 = 0x7f0602b2;

  public static final int material_dynamic_neutral_variant50 = 0x7f0602b3;

  public static final int material_dynamic_neutral_variant60 = 0x7f0602b4;

  public static final int material_dynamic_neutral_variant70 = 0x7f0602b5;

  public static final int material_dynamic_neutral_variant80 = 0x7f0602b6;

  public static final int material_dynamic_neutral_variant90 = 0x7f0602b7;

  public static final int material_dynamic_neutral_variant95 = 0x7f0602b8;

  public static final int material_dynamic_neutral_variant99 = 0x7f0602b9;

  public static final int material_dynamic_primary0 = 0x7f0602ba;

  public static final int material_dynamic_primary10 = 0x7f0602bb;

  public static final int material_dynamic_primary100 = 0x7f0602bc;

  public static final int material_dynamic_primary20 = 0x7f0602bd;

  public static final int material_dynamic_primary30 = 0x7f0602be;

  public static final int material_dynamic_primary40 = 0x7f0602bf;

  public static final int material_dynamic_primary50 = 0x7f0602c0;

  public static final int material_dynamic_primary60 = 0x7f0602c1;

  public static final int material_dynamic_primary70 = 0x7f0602c2;

  public static final int material_dynamic_primary80 = 0x7f0602c3;

  public static final int material_dynamic_primary90 = 0x7f0602c4;

  public static final int material_dynamic_primary95 = 0x7f0602c5;

  public static final int material_dynamic_primary99 = 0x7f0602c6;

  public static final int material_dynamic_secondary0 = 0x7f0602c7;

  public static final int material_dynamic_secondary10 = 0x7f0602c8;

  public static final int material_dynamic_secondary100 = 0x7f0602c9;

  public static final int material_dynamic_secondary20 = 0x7f0602ca;

  public static final int material_dynamic_secondary30 = 0x7f0602cb;

  public static final int material_dynamic_secondary40 = 0x7f0602cc;

  public static final int material_dynamic_secondary50 = 0x7f0602cd;

  public static final int material_dynamic_secondary60 = 0x7f0602ce;

  public static final int material_dynamic_secondary70 = 0x7f0602cf;

  public static final int material_dynamic_secondary80 = 0x7f0602d0;

  public static final int material_dynamic_secondary90 = 0x7f0602d1;

  public static final int material_dynamic_secondary95 = 0x7f0602d2;

  public static final int material_dynamic_secondary99 = 0x7f0602d3;

  public static final int material_dynamic_tertiary0 = 0x7f0602d4;

  public static final int material_dynamic_tertiary10 = 0x7f0602d5;

  public static final int material_dynamic_tertiary100 = 0x7f0602d6;

  public static final int material_dynamic_tertiary20 = 0x7f0602d7;

  public static final int material_dynamic_tertiary30 = 0x7f0602d8;

  public static final int material_dynamic_tertiary40 = 0x7f0602d9;

  public static final int material_dynamic_tertiary50 = 0x7f0602da;

  public static final int material_dynamic_tertiary60 = 0x7f0602db;

  public static final int material_dynamic_tertiary70 = 0x7f0602dc;

  public static final int material_dynamic_tertiary80 = 0x7f0602dd;

  public static final int material_dynamic_tertiary90 = 0x7f0602de;

  public static final int material_dynamic_tertiary95 = 0x7f0602df;

  public static final int material_dynamic_tertiary99 = 0x7f0602e0;

  /**
   * The grey shades are ordered by spelling, so material_grey_50 (0x2e3) falls between grey_300
   * (0x2e2) and grey_600 (0x2e4) rather than first.
   */
  public static final int material_grey_100 = 0x7f0602e1;

  public static final int material_grey_300 = 0x7f0602e2;

  public static final int material_grey_50 = 0x7f0602e3;

  public static final int material_grey_600 = 0x7f0602e4;

  public static final int material_grey_800 = 0x7f0602e5;

  public static final int material_grey_850 = 0x7f0602e6;

  public static final int material_grey_900 = 0x7f0602e7;

  public static final int material_harmonized_color_error = 0x7f0602e8;

  public static final int material_harmonized_color_error_container = 0x7f0602e9;

  public static final int material_harmonized_color_on_error = 0x7f0602ea;

  public static final int material_harmonized_color_on_error_container = 0x7f0602eb;

  public static final int material_on_background_disabled = 0x7f0602ec;

  public static final int material_on_background_emphasis_high_type = 0x7f0602ed;

  public static final int material_on_background_emphasis_medium = 0x7f0602ee;

  public static final int material_on_primary_disabled = 0x7f0602ef;

  public static final int material_on_primary_emphasis_high_type = 0x7f0602f0;

  public static final int material_on_primary_emphasis_medium = 0x7f0602f1;

  public static final int material_on_surface_disabled = 0x7f0602f2;

  public static final int material_on_surface_emphasis_high_type = 0x7f0602f3;

  public static final int material_on_surface_emphasis_medium = 0x7f0602f4;

  public static final int material_on_surface_stroke = 0x7f0602f5;

  public static final int material_personalized__highlighted_text = 0x7f0602f6;

  public static final int material_personalized__highlighted_text_inverse = 0x7f0602f7;

  public static final int material_personalized_color_background = 0x7f0602f8;

  public static final int material_personalized_color_control_activated = 0x7f0602f9;

  public static final int material_personalized_color_control_highlight = 0x7f0602fa;

  public static final int material_personalized_color_control_normal = 0x7f0602fb;

  public static final int material_personalized_color_error = 0x7f0602fc;

  public static final int material_personalized_color_error_container = 0x7f0602fd;

  public static final int material_personalized_color_on_background = 0x7f0602fe;

  public static final int material_personalized_color_on_error = 0x7f0602ff;

  public static final int material_personalized_color_on_error_container = 0x7f060300;

  public static final int material_personalized_color_on_primary = 0x7f060301;

  public static final int material_personalized_color_on_primary_container = 0x7f060302;

  public static final int material_personalized_color_on_secondary = 0x7f060303;

  public static final int material_personalized_color_on_secondary_container = 0x7f060304;

  public static final int material_personalized_color_on_surface = 0x7f060305;

  public static final int material_personalized_color_on_surface_inverse = 0x7f060306;

  public static final int material_personalized_color_on_surface_variant = 0x7f060307;

  public static final int material_personalized_color_on_tertiary = 0x7f060308;

  public static final int material_personalized_color_on_tertiary_container = 0x7f060309;

  public static final int material_personalized_color_outline = 0x7f06030a;

  public static final int material_personalized_color_outline_variant = 0x7f06030b;

  public static final int material_personalized_color_primary = 0x7f06030c;

  public static final int material_personalized_color_primary_container = 0x7f06030d;

  public static final int material_personalized_color_primary_inverse = 0x7f06030e;

  public static final int material_personalized_color_primary_text = 0x7f06030f;

  public static final int material_personalized_color_primary_text_inverse = 0x7f060310;

  public static final int material_personalized_color_secondary = 0x7f060311;

  public static final int material_personalized_color_secondary_container = 0x7f060312;

  public static final int material_personalized_color_secondary_text = 0x7f060313;

  public static final int material_personalized_color_secondary_text_inverse = 0x7f060314;

  public static final int material_personalized_color_surface = 0x7f060315;

  public static final int material_personalized_color_surface_bright = 0x7f060316;

  public static final int material_personalized_color_surface_container = 0x7f060317;

  public static final int material_personalized_color_surface_container_high = 0x7f060318;

  public static final int material_personalized_color_surface_container_highest = 0x7f060319;

  public static final int material_personalized_color_surface_container_low = 0x7f06031a;

  public static final int material_personalized_color_surface_container_lowest = 0x7f06031b;

  public static final int material_personalized_color_surface_dim = 0x7f06031c;

  public static final int material_personalized_color_surface_inverse = 0x7f06031d;

  public static final int material_personalized_color_surface_variant = 0x7f06031e;

  public static final int material_personalized_color_tertiary = 0x7f06031f;

  public static final int material_personalized_color_tertiary_container = 0x7f060320;

  public static final int material_personalized_color_text_hint_foreground_inverse = 0x7f060321;

  public static final int material_personalized_color_text_primary_inverse = 0x7f060322;

  public static final int material_personalized_color_text_primary_inverse_disable_only = 0x7f060323;

  public static final int material_personalized_color_text_secondary_and_tertiary_inverse = 0x7f060324;

  public static final int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 0x7f060325;

  public static final int material_personalized_hint_foreground = 0x7f060326;

  public static final int material_personalized_hint_foreground_inverse = 0x7f060327;

  public static final int material_personalized_primary_inverse_text_disable_only = 0x7f060328;

  public static final int material_personalized_primary_text_disable_only = 0x7f060329;

  public static final int material_slider_active_tick_marks_color = 0x7f06032a;

  public static final int material_slider_active_track_color = 0x7f06032b;

  public static final int material_slider_halo_color = 0x7f06032c;

  public static final int material_slider_inactive_tick_marks_color = 0x7f06032d;

  public static final int material_slider_inactive_track_color = 0x7f06032e;

  public static final int material_slider_thumb_color = 0x7f06032f;

  public static final int material_timepicker_button_background = 0x7f060330;

  public static final int material_timepicker_button_stroke = 0x7f060331;

  public static final int material_timepicker_clock_text_color = 0x7f060332;

  public static final int material_timepicker_clockface = 0x7f060333;

  public static final int material_timepicker_modebutton_tint = 0x7f060334;

  /**
   * The mtrl_ names start at 0x335 = 821 and run through 0x36b
   * (mtrl_textinput_hovered_box_stroke_color).
   */
  public static final int mtrl_btn_bg_color_selector = 0x7f060335;

  public static final int mtrl_btn_ripple_color = 0x7f060336;

  public static final int mtrl_btn_stroke_color_selector = 0x7f060337;

  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f060338;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f060339;

  public static final int mtrl_btn_text_color_disabled = 0x7f06033a;

  public static final int mtrl_btn_text_color_selector = 0x7f06033b;

  public static final int mtrl_btn_transparent_bg_color = 0x7f06033c;

  public static final int mtrl_calendar_item_stroke_color = 0x7f06033d;

  public static final int mtrl_calendar_selected_range = 0x7f06033e;

  public static final int mtrl_card_view_foreground = 0x7f06033f;

  public static final int mtrl_card_view_ripple = 0x7f060340;

  public static final int mtrl_chip_background_color = 0x7f060341;

  public static final int mtrl_chip_close_icon_tint = 0x7f060342;

  public static final int mtrl_chip_surface_color = 0x7f060343;

  public static final int mtrl_chip_text_color = 0x7f060344;

  public static final int mtrl_choice_chip_background_color = 0x7f060345;

  public static final int mtrl_choice_chip_ripple_color = 0x7f060346;

  public static final int mtrl_choice_chip_text_color = 0x7f060347;

  public static final int mtrl_error = 0x7f060348;

  public static final int mtrl_fab_bg_color_selector = 0x7f060349;

  public static final int mtrl_fab_icon_text_color_selector = 0x7f06034a;

  public static final int mtrl_fab_ripple_color = 0x7f06034b;

  public static final int mtrl_filled_background_color = 0x7f06034c;

  public static final int mtrl_filled_icon_tint = 0x7f06034d;

  public static final int mtrl_filled_stroke_color = 0x7f06034e;

  public static final int mtrl_indicator_text_color = 0x7f06034f;

  public static final int mtrl_navigation_bar_colored_item_tint = 0x7f060350;

  public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f060351;

  public static final int mtrl_navigation_bar_item_tint = 0x7f060352;

  public static final int mtrl_navigation_bar_ripple_color = 0x7f060353;

  public static final int mtrl_navigation_item_background_color = 0x7f060354;

  public static final int mtrl_navigation_item_icon_tint = 0x7f060355;

  public static final int mtrl_navigation_item_text_color = 0x7f060356;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f060357;

  public static final int mtrl_on_surface_ripple_color = 0x7f060358;

  public static final int mtrl_outlined_icon_tint = 0x7f060359;

  public static final int mtrl_outlined_stroke_color = 0x7f06035a;

  public static final int mtrl_popupmenu_overlay_color = 0x7f06035b;

  public static final int mtrl_scrim_color = 0x7f06035c;

  public static final int mtrl_switch_thumb_icon_tint = 0x7f06035d;

  public static final int mtrl_switch_thumb_tint = 0x7f06035e;

  public static final int mtrl_switch_track_decoration_tint = 0x7f06035f;

  public static final int mtrl_switch_track_tint = 0x7f060360;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f060361;

  public static final int mtrl_tabs_icon_color_selector = 0x7f060362;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060363;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060364;

  public static final int mtrl_tabs_ripple_color = 0x7f060365;

  public static final int mtrl_text_btn_text_color_selector = 0x7f060366;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f060367;

  public static final int mtrl_textinput_disabled_color = 0x7f060368;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060369;

  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f06036a;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f06036b;

  public static final int nav_bar_gray = 0x7f06036c;

  public static final int neg_dialog_btn_color_selector = 0x7f06036d;

  public static final int neutral_600 = 0x7f06036e;

  public static final int notification_action_color_filter = 0x7f06036f;

  public static final int notification_icon_bg_color = 0x7f060370;

  public static final int notification_material_background_media_default_color = 0x7f060371;

  public static final int pay_button_generic_background_color_dark = 0x7f060372;

  public static final int pay_button_generic_background_color_light = 0x7f060373;

  public static final int pay_button_generic_background_outline_color_dark = 0x7f060374;

  public static final int pay_button_generic_background_outline_color_light = 0x7f060375;

  public static final int pay_button_generic_ripple_color_dark = 0x7f060376;

  public static final int pay_button_generic_ripple_color_light = 0x7f060377;

  public static final int places_autocomplete_error_button = 0x7f060378;

  public static final int places_autocomplete_error_message = 0x7f060379;

  public static final int places_autocomplete_fullscreen_background = 0x7f06037a;

  public static final int places_autocomplete_list_background = 0x7f06037b;

  public static final int places_autocomplete_prediction_primary_text = 0x7f06037c;

  public static final int places_autocomplete_prediction_primary_text_highlight = 0x7f06037d;

  public static final int places_autocomplete_prediction_secondary_text = 0x7f06037e;

  public static final int places_autocomplete_progress_tint = 0x7f06037f;

  public static final int places_autocomplete_search_hint = 0x7f060380;

  public static final int places_autocomplete_search_text = 0x7f060381;

  public static final int places_autocomplete_separator = 0x7f060382;

  public static final int places_text_black_alpha_26 = 0x7f060383;

  public static final int places_text_black_alpha_87 = 0x7f060384;

  public static final int places_text_white_alpha_26 = 0x7f060385;

  public static final int places_text_white_alpha_87 = 0x7f060386;

  public static final int places_ui_default_primary = 0x7f060387;

  public static final int places_ui_default_primary_dark = 0x7f060388;

  public static final int pos_dialog_btn_color_selector = 0x7f060389;

  public static final int preference_fallback_accent_color = 0x7f06038a;

  public static final int primary_dark_material_dark = 0x7f06038b;

  public static final int primary_dark_material_light = 0x7f06038c;

  public static final int primary_default = 0x7f06038d;

  public static final int primary_default_30 = 0x7f06038e;

  public static final int primary_default_60 = 0x7f06038f;

  public static final int primary_default_80 = 0x7f060390;

  public static final int primary_material_dark = 0x7f060391;

  public static final int primary_material_light = 0x7f060392;

  public static final int primary_text_default_material_dark = 0x7f060393;

  public static final int primary_text_default_material_light = 0x7f060394;

  public static final int primary_text_disabled_material_dark = 0x7f060395;

  public static final int primary_text_disabled_material_light = 0x7f060396;

  public static final int progressbar_background = 0x7f060397;

  public static final int purple_10 = 0x7f060398;

  public static final int purple_11 = 0x7f060399;

  public static final int purple_50 = 0x7f06039a;

  public static final int purple_700 = 0x7f06039b;

  /**
   * The quantum_amber family has 14 entries (0x39c to 0x3a9) and no bare base name. Families such
   * as quantum_cyan below add the bare name first, which makes 15 entries. Within each family,
   * shade 50 sorts after 400 by spelling; here it is 0x3a0.
   */
  public static final int quantum_amber100 = 0x7f06039c;

  public static final int quantum_amber200 = 0x7f06039d;

  public static final int quantum_amber300 = 0x7f06039e;

  public static final int quantum_amber400 = 0x7f06039f;

  public static final int quantum_amber50 = 0x7f0603a0;

  public static final int quantum_amber500 = 0x7f0603a1;

  public static final int quantum_amber600 = 0x7f0603a2;

  public static final int quantum_amber700 = 0x7f0603a3;

  public static final int quantum_amber800 = 0x7f0603a4;

  public static final int quantum_amber900 = 0x7f0603a5;

  public static final int quantum_amberA100 = 0x7f0603a6;

  public static final int quantum_amberA200 = 0x7f0603a7;

  public static final int quantum_amberA400 = 0x7f0603a8;

  public static final int quantum_amberA700 = 0x7f0603a9;

  public static final int quantum_black_100 = 0x7f0603aa;

  public static final int quantum_black_divider = 0x7f0603ab;

  public static final int quantum_black_hint_text = 0x7f0603ac;

  public static final int quantum_black_secondary_text = 0x7f0603ad;

  public static final int quantum_black_text = 0x7f0603ae;

  public static final int quantum_bluegrey100 = 0x7f0603af;

  public static final int quantum_bluegrey200 = 0x7f0603b0;

  public static final int quantum_bluegrey300 = 0x7f0603b1;

  public static final int quantum_bluegrey400 = 0x7f0603b2;

  public static final int quantum_bluegrey50 = 0x7f0603b3;

  public static final int quantum_bluegrey500 = 0x7f0603b4;

  public static final int quantum_bluegrey600 = 0x7f0603b5;

  public static final int quantum_bluegrey700 = 0x7f0603b6;

  public static final int quantum_bluegrey800 = 0x7f0603b7;

  public static final int quantum_bluegrey900 = 0x7f0603b8;

  public static final int quantum_bluegrey950 = 0x7f0603b9;

  public static final int quantum_brown = 0x7f0603ba;

  public static final int quantum_brown100 = 0x7f0603bb;

  public static final int quantum_brown200 = 0x7f0603bc;

  public static final int quantum_brown300 = 0x7f0603bd;

  public static final int quantum_brown400 = 0x7f0603be;

  public static final int quantum_brown50 = 0x7f0603bf;

  public static final int quantum_brown500 = 0x7f0603c0;

  public static final int quantum_brown600 = 0x7f0603c1;

  public static final int quantum_brown700 = 0x7f0603c2;

  public static final int quantum_brown800 = 0x7f0603c3;

  public static final int quantum_brown900 = 0x7f0603c4;

  public static final int quantum_cyan = 0x7f0603c5;

  public static final int quantum_cyan100 = 0x7f0603c6;

  public static final int quantum_cyan200 = 0x7f0603c7;

  public static final int quantum_cyan300 = 0x7f0603c8;

  public static final int quantum_cyan400 = 0x7f0603c9;

  public static final int quantum_cyan50 = 0x7f0603ca;

  public static final int quantum_cyan500 = 0x7f0603cb;

  public static final int quantum_cyan600 = 0x7f0603cc;

  public static final int quantum_cyan700 = 0x7f0603cd;

  public static final int quantum_cyan800 = 0x7f0603ce;

  public static final int quantum_cyan900 = 0x7f0603cf;

  public static final int quantum_cyanA100 = 0x7f0603d0;

  public static final int quantum_cyanA200 = 0x7f0603d1;

  public static final int quantum_cyanA400 = 0x7f0603d2;

  public static final int quantum_cyanA700 = 0x7f0603d3;

  public static final int quantum_deeporange = 0x7f0603d4;

  public static final int quantum_deeporange100 = 0x7f0603d5;

  public static final int quantum_deeporange200 = 0x7f0603d6;

  public static final int quantum_deeporange300 = 0x7f0603d7;

  public static final int quantum_deeporange400 = 0x7f0603d8;

  public static final int quantum_deeporange50 = 0x7f0603d9;

  public static final int quantum_deeporange500 = 0x7f0603da;

  public static final int quantum_deeporange600 = 0x7f0603db;

  public static final int quantum_deeporange700 = 0x7f0603dc;

  public static final int quantum_deeporange800 = 0x7f0603dd;

  public static final int quantum_deeporange900 = 0x7f0603de;

  public static final int quantum_deeporangeA100 = 0x7f0603df;

  public static final int quantum_deeporangeA200 = 0x7f0603e0;

  public static final int quantum_deeporangeA400 = 0x7f0603e1;

  public static final int quantum_deeporangeA700 = 0x7f0603e2;

  public static final int quantum_deeppurple = 0x7f0603e3;

  public static final int quantum_deeppurple100 = 0x7f0603e4;

  public static final int quantum_deeppurple200 = 0x7f0603e5;

  public static final int quantum_deeppurple300 = 0x7f0603e6;

  public static final int quantum_deeppurple400 = 0x7f0603e7;

  public static final int quantum_deeppurple50 = 0x7f0603e8;

  public static final int quantum_deeppurple500 = 0x7f0603e9;

  public static final int quantum_deeppurple600 = 0x7f0603ea;

  public static final int quantum_deeppurple700 = 0x7f0603eb;

  public static final int quantum_deeppurple800 = 0x7f0603ec;

  public static final int quantum_deeppurple900 = 0x7f0603ed;

  public static final int quantum_deeppurpleA100 = 0x7f0603ee;

  public static final int quantum_deeppurpleA200 = 0x7f0603ef;

  public static final int quantum_deeppurpleA400 = 0x7f0603f0;

  public static final int quantum_deeppurpleA700 = 0x7f0603f1;

  public static final int quantum_error_dark = 0x7f0603f2;

  public static final int quantum_error_light = 0x7f0603f3;

  public static final int quantum_googblue = 0x7f0603f4;

  public static final int quantum_googblue100 = 0x7f0603f5;

  public static final int quantum_googblue200 = 0x7f0603f6;

  public static final int quantum_googblue300 = 0x7f0603f7;

  public static final int quantum_googblue400 = 0x7f0603f8;

  public static final int quantum_googblue50 = 0x7f0603f9;

  public static final int quantum_googblue500 = 0x7f0603fa;

  public static final int quantum_googblue600 = 0x7f0603fb;

  public static final int quantum_googblue700 = 0x7f0603fc;

  public static final int quantum_googblue800 = 0x7f0603fd;

  public static final int quantum_googblue900 = 0x7f0603fe;

  public static final int quantum_googblueA100 = 0x7f0603ff;

  /**
   * At this field the entry index moves from 0x3ff to 0x400 = 1024. Only the low sixteen bits
   * change, and the shared 0x7f06 prefix stays the same.
   */
  public static final int quantum_googblueA200 = 0x7f060400;

  public static final int quantum_googblueA400 = 0x7f060401;

  public static final int quantum_googblueA700 = 0x7f060402;

  public static final int quantum_googgreen = 0x7f060403;

  public static final int quantum_googgreen100 = 0x7f060404;

  public static final int quantum_googgreen200 = 0x7f060405;

  public static final int quantum_googgreen300 = 0x7f060406;

  public static final int quantum_googgreen400 = 0x7f060407;

  public static final int quantum_googgreen50 = 0x7f060408;

  public static final int quantum_googgreen500 = 0x7f060409;

  public static final int quantum_googgreen600 = 0x7f06040a;

  public static final int quantum_googgreen700 = 0x7f06040b;

  public static final int quantum_googgreen800 = 0x7f06040c;

  public static final int quantum_googgreen900 = 0x7f06040d;

  public static final int quantum_googgreenA100 = 0x7f06040e;

  public static final int quantum_googgreenA200 = 0x7f06040f;

  public static final int quantum_googgreenA400 = 0x7f060410;

  public static final int quantum_googgreenA700 = 0x7f060411;

  public static final int quantum_googred = 0x7f060412;

  public static final int quantum_googred100 = 0x7f060413;

  public static final int quantum_googred200 = 0x7f060414;

  public static final int quantum_googred300 = 0x7f060415;

  public static final int quantum_googred400 = 0x7f060416;

  public static final int quantum_googred50 = 0x7f060417;

  public static final int quantum_googred500 = 0x7f060418;

  public static final int quantum_googred600 = 0x7f060419;

  public static final int quantum_googred700 = 0x7f06041a;

  public static final int quantum_googred800 = 0x7f06041b;

  public static final int quantum_googred900 = 0x7f06041c;

  public static final int quantum_googredA100 = 0x7f06041d;

  public static final int quantum_googredA200 = 0x7f06041e;

  public static final int quantum_googredA400 = 0x7f06041f;

  public static final int quantum_googredA700 = 0x7f060420;

  public static final int quantum_googyellow = 0x7f060421;

  public static final int quantum_googyellow100 = 0x7f060422;

  public static final int quantum_googyellow200 = 0x7f060423;

  public static final int quantum_googyellow300 = 0x7f060424;

  public static final int quantum_googyellow400 = 0x7f060425;

  public static final int quantum_googyellow50 = 0x7f060426;

  public static final int quantum_googyellow500 = 0x7f060427;

  public static final int quantum_googyellow600 = 0x7f060428;

  public static final int quantum_googyellow700 = 0x7f060429;

  public static final int quantum_googyellow800 = 0x7f06042a;

  public static final int quantum_googyellow900 = 0x7f06042b;

  public static final int quantum_googyellowA100 = 0x7f06042c;

  public static final int quantum_googyellowA200 = 0x7f06042d;

  public static final int quantum_googyellowA400 = 0x7f06042e;

  public static final int quantum_googyellowA700 = 0x7f06042f;

  public static final int quantum_grey = 0x7f060430;

  public static final int quantum_grey100 = 0x7f060431;

  public static final int quantum_grey200 = 0x7f060432;

  public static final int quantum_grey300 = 0x7f060433;

  public static final int quantum_grey400 = 0x7f060434;

  public static final int quantum_grey50 = 0x7f060435;

  public static final int quantum_grey500 = 0x7f060436;

  public static final int quantum_grey600 = 0x7f060437;

  public static final int quantum_grey700 = 0x7f060438;

  public static final int quantum_grey800 = 0x7f060439;

  public static final int quantum_grey900 = 0x7f06043a;

  public static final int quantum_greyblack1000 = 0x7f06043b;

  public static final int quantum_greywhite1000 = 0x7f06043c;

  public static final int quantum_indigo = 0x7f06043d;

  public static final int quantum_indigo100 = 0x7f06043e;

  public static final int quantum_indigo200 = 0x7f06043f;

  public static final int quantum_indigo300 = 0x7f060440;

  public static final int quantum_indigo400 = 0x7f060441;

  public static final int quantum_indigo50 = 0x7f060442;

  public static final int quantum_indigo500 = 0x7f060443;

  public static final int quantum_indigo600 = 0x7f060444;

  public static final int quantum_indigo700 = 0x7f060445;

  public static final int quantum_indigo800 = 0x7f060446;

  public static final int quantum_indigo900 = 0x7f060447;

  public static final int quantum_indigoA100 = 0x7f060448;

  public static final int quantum_indigoA200 = 0x7f060449;

  public static final int quantum_indigoA400 = 0x7f06044a;

  public static final int quantum_indigoA700 = 0x7f06044b;

  public static final int quantum_lightblue = 0x7f06044c;

  public static final int quantum_lightblue100 = 0x7f06044d;

  public static final int quantum_lightblue200 = 0x7f06044e;

  public static final int quantum_lightblue300 = 0x7f06044f;

  public static final int quantum_lightblue400 = 0x7f060450;

  public static final int quantum_lightblue50 = 0x7f060451;

  public static final int quantum_lightblue500 = 0x7f060452;

  public static final int quantum_lightblue600 = 0x7f060453;

  public static final int quantum_lightblue700 = 0x7f060454;

  public static final int quantum_lightblue800 = 0x7f060455;

  public static final int quantum_lightblue900 = 0x7f060456;

  public static final int quantum_lightblueA100 = 0x7f060457;

  public static final int quantum_lightblueA200 = 0x7f060458;

  public static final int quantum_lightblueA400 = 0x7f060459;

  public static final int quantum_lightblueA700 = 0x7f06045a;

  public static final int quantum_lightgreen = 0x7f06045b;

  public static final int quantum_lightgreen100 = 0x7f06045c;

  public static final int quantum_lightgreen200 = 0x7f06045d;

  public static final int quantum_lightgreen300 = 0x7f06045e;

  public static final int quantum_lightgreen400 = 0x7f06045f;

  public static final int quantum_lightgreen50 = 0x7f060460;

  public static final int quantum_lightgreen500 = 0x7f060461;

  public static final int quantum_lightgreen600 = 0x7f060462;

  public static final int quantum_lightgreen700 = 0x7f060463;

  public static final int quantum_lightgreen800 = 0x7f060464;

  public static final int quantum_lightgreen900 = 0x7f060465;

  public static final int quantum_lightgreenA100 = 0x7f060466;

  public static final int quantum_lightgreenA200 = 0x7f060467;

  public static final int quantum_lightgreenA400 = 0x7f060468;

  public static final int quantum_lightgreenA700 = 0x7f060469;

  public static final int quantum_lime = 0x7f06046a;

  public static final int quantum_lime100 = 0x7f06046b;

  public static final int quantum_lime200 = 0x7f06046c;

  public static final int quantum_lime300 = 0x7f06046d;

  public static final int quantum_lime400 = 0x7f06046e;

  public static final int quantum_lime50 = 0x7f06046f;

  public static final int quantum_lime500 = 0x7f060470;

  public static final int quantum_lime600 = 0x7f060471;

  public static final int quantum_lime700 = 0x7f060472;

  public static final int quantum_lime800 = 0x7f060473;

  public static final int quantum_lime900 = 0x7f060474;

  public static final int quantum_limeA100 = 0x7f060475;

  public static final int quantum_limeA200 = 0x7f060476;

  public static final int quantum_limeA400 = 0x7f060477;

  public static final int quantum_limeA700 = 0x7f060478;

  public static final int quantum_orange = 0x7f060479;

  public static final int quantum_orange100 = 0x7f06047a;

  public static final int quantum_orange200 = 0x7f06047b;

  public static final int quantum_orange300 = 0x7f06047c;

  public static final int quantum_orange400 = 0x7f06047d;

  public static final int quantum_orange50 = 0x7f06047e;

  public static final int quantum_orange500 = 0x7f06047f;

  public static final int quantum_orange600 = 0x7f060480;

  public static final int quantum_orange700 = 0x7f060481;

  public static final int quantum_orange800 = 0x7f060482;

  public static final int quantum_orange900 = 0x7f060483;

  public static final int quantum_orangeA100 = 0x7f060484;

  public static final int quantum_orangeA200 = 0x7f060485;

  public static final int quantum_orangeA400 = 0x7f060486;

  public static final int quantum_orangeA700 = 0x7f060487;

  public static final int quantum_pink = 0x7f060488;

  public static final int quantum_pink100 = 0x7f060489;

  public static final int quantum_pink200 = 0x7f06048a;

  public static final int quantum_pink300 = 0x7f06048b;

  public static final int quantum_pink400 = 0x7f06048c;

  public static final int quantum_pink50 = 0x7f06048d;

  public static final int quantum_pink500 = 0x7f06048e;

  public static final int quantum_pink600 = 0x7f06048f;

  public static final int quantum_pink700 = 0x7f060490;

  public static final int quantum_pink800 = 0x7f060491;

  public static final int quantum_pink900 = 0x7f060492;

  public static final int quantum_pinkA100 = 0x7f060493;

  public static final int quantum_pinkA200 = 0x7f060494;

  public static final int quantum_pinkA400 = 0x7f060495;

  public static final int quantum_pinkA700 = 0x7f060496;

  public static final int quantum_purple = 0x7f060497;

  public static final int quantum_purple100 = 0x7f060498;

  public static final int quantum_purple200 = 0x7f060499;

  public static final int quantum_purple300 = 0x7f06049a;

  public static final int quantum_purple400 = 0x7f06049b;

  public static final int quantum_purple50 = 0x7f06049c;

  public static final int quantum_purple500 = 0x7f06049d;

  public static final int quantum_purple600 = 0x7f06049e;

  public static final int quantum_purple700 = 0x7f06049f;

  public static final int quantum_purple800 = 0x7f0604a0;

  public static final int quantum_purple900 = 0x7f0604a1;

  public static final int quantum_purpleA100 = 0x7f0604a2;

  public static final int quantum_purpleA200 = 0x7f0604a3;

  public static final int quantum_purpleA400 = 0x7f0604a4;

  public static final int quantum_purpleA700 = 0x7f0604a5;

  public static final int quantum_teal = 0x7f0604a6;

  public static final int quantum_teal100 = 0x7f0604a7;

  public static final int quantum_teal200 = 0x7f0604a8;

  public static final int quantum_teal300 = 0x7f0604a9;

  public static final int quantum_teal400 = 0x7f0604aa;

  public static final int quantum_teal50 = 0x7f0604ab;

  public static final int quantum_teal500 = 0x7f0604ac;

  public static final int quantum_teal600 = 0x7f0604ad;

  public static final int quantum_teal700 = 0x7f0604ae;

  public static final int quantum_teal800 = 0x7f0604af;

  public static final int quantum_teal900 = 0x7f0604b0;

  public static final int quantum_tealA100 = 0x7f0604b1;

  public static final int quantum_tealA200 = 0x7f0604b2;

  public static final int quantum_tealA400 = 0x7f0604b3;

  public static final int quantum_tealA700 = 0x7f0604b4;

  /**
   * Each quantum_vanilla family (blue, green, red) has 14 entries with no bare base name, using
   * the same spelling-ordered shade list as quantum_amber: 100 through 400, then 50, then 500
   * through 900, then A100, A200, A400 and A700.
   */
  public static final int quantum_vanillablue100 = 0x7f0604b5;

  public static final int quantum_vanillablue200 = 0x7f0604b6;

  public static final int quantum_vanillablue300 = 0x7f0604b7;

  public static final int quantum_vanillablue400 = 0x7f0604b8;

  public static final int quantum_vanillablue50 = 0x7f0604b9;

  public static final int quantum_vanillablue500 = 0x7f0604ba;

  public static final int quantum_vanillablue600 = 0x7f0604bb;

  public static final int quantum_vanillablue700 = 0x7f0604bc;

  public static final int quantum_vanillablue800 = 0x7f0604bd;

  public static final int quantum_vanillablue900 = 0x7f0604be;

  public static final int quantum_vanillablueA100 = 0x7f0604bf;

  public static final int quantum_vanillablueA200 = 0x7f0604c0;

  public static final int quantum_vanillablueA400 = 0x7f0604c1;

  public static final int quantum_vanillablueA700 = 0x7f0604c2;

  public static final int quantum_vanillagreen100 = 0x7f0604c3;

  public static final int quantum_vanillagreen200 = 0x7f0604c4;

  public static final int quantum_vanillagreen300 = 0x7f0604c5;

  public static final int quantum_vanillagreen400 = 0x7f0604c6;

  public static final int quantum_vanillagreen50 = 0x7f0604c7;

  public static final int quantum_vanillagreen500 = 0x7f0604c8;

  public static final int quantum_vanillagreen600 = 0x7f0604c9;

  public static final int quantum_vanillagreen700 = 0x7f0604ca;

  public static final int quantum_vanillagreen800 = 0x7f0604cb;

  public static final int quantum_vanillagreen900 = 0x7f0604cc;

  public static final int quantum_vanillagreenA100 = 0x7f0604cd;

  public static final int quantum_vanillagreenA200 = 0x7f0604ce;

  public static final int quantum_vanillagreenA400 = 0x7f0604cf;

  public static final int quantum_vanillagreenA700 = 0x7f0604d0;

  public static final int quantum_vanillared100 = 0x7f0604d1;

  public static final int quantum_vanillared200 = 0x7f0604d2;

  public static final int quantum_vanillared300 = 0x7f0604d3;

  public static final int quantum_vanillared400 = 0x7f0604d4;

  public static final int quantum_vanillared50 = 0x7f0604d5;

  public static final int quantum_vanillared500 = 0x7f0604d6;

  public static final int quantum_vanillared600 = 0x7f0604d7;

  public static final int quantum_vanillared700 = 0x7f0604d8;

  public static final int quantum_vanillared800 = 0x7f0604d9;

  public static final int quantum_vanillared900 = 0x7f0604da;

  public static final int quantum_vanillaredA100 = 0x7f0604db;

  public static final int quantum_vanillaredA200 = 0x7f0604dc;

  public static final int quantum_vanillaredA400 = 0x7f0604dd;

  public static final int quantum_vanillaredA700 = 0x7f0604de;

  public static final int quantum_white_100 = 0x7f0604df;

  public static final int quantum_white_divider = 0x7f0604e0;

  public static final int quantum_white_hint_text = 0x7f0604e1;

  public static final int quantum_white_secondary_text = 0x7f0604e2;

  public static final int quantum_white_text = 0x7f0604e3;

  public static final int quantum_yellow = 0x7f0604e4;

  public static final int quantum_yellow100 = 0x7f0604e5;

  public static final int quantum_yellow200 = 0x7f0604e6;

  public static final int quantum_yellow300 = 0x7f0604e7;

  public static final int quantum_yellow400 = 0x7f0604e8;

  public static final int quantum_yellow50 = 0x7f0604e9;

  public static final int quantum_yellow500 = 0x7f0604ea;

  public static final int quantum_yellow600 = 0x7f0604eb;

  public static final int quantum_yellow700 = 0x7f0604ec;

  public static final int quantum_yellow800 = 0x7f0604ed;

  public static final int quantum_yellow900 = 0x7f0604ee;

  public static final int quantum_yellowA100 = 0x7f0604ef;

  public static final int quantum_yellowA200 = 0x7f0604f0;

  public static final int quantum_yellowA400 = 0x7f0604f1;

  public static final int quantum_yellowA700 = 0x7f0604f2;

  public static final int rat_confirm_button = 0x7f0604f3;

  public static final int rat_current = 0x7f0604f4;

  public static final int rat_divider_gray = 0x7f0604f5;

  public static final int rat_older = 0x7f0604f6;

  public static final int rat_younger = 0x7f0604f7;

  /**
   * ratings_bckgrnd_yellow and ratings_bkgrnd_yellow are two separate entries, 0x7f0604f8 and
   * 0x7f0604f9. Writing one spelling in place of the other gives a different identifier.
   */
  public static final int ratings_bckgrnd_yellow = 0x7f0604f8;

  public static final int ratings_bkgrnd_yellow = 0x7f0604f9;

  public static final int ratings_star_yellow = 0x7f0604fa;

  public static final int red_40 = 0x7f0604fb;

  public static final int ripple_material_dark = 0x7f0604fc;

  public static final int ripple_material_light = 0x7f0604fd;

  public static final int secondary = 0x7f0604fe;

  public static final int secondary_black = 0x7f0604ff;

  /**
   * secondary_gray (0x7f060500) and secondary_grey (0x7f060501) are likewise distinct identifiers
   * despite the near-identical names.
   */
  public static final int secondary_gray = 0x7f060500;

  public static final int secondary_grey = 0x7f060501;

  public static final int secondary_grey_subdued = 0x7f060502;

  public static final int secondary_grey_subdued_60 = 0x7f060503;

  public static final int secondary_light_background = 0x7f060504;

  public static final int secondary_text_default_material_dark = 0x7f060505;

  public static final int secondary_text_default_material_light = 0x7f060506;

  public static final int secondary_text_disabled_material_dark = 0x7f060507;

  public static final int secondary_text_disabled_material_light = 0x7f060508;

  public static final int selector_facet_btn_tint = 0x7f060509;

  public static final int selector_filter_btn_text = 0x7f06050a;

  public static final int selector_filter_btn_tint = 0x7f06050b;

  public static final int selector_top_button_tint = 0x7f06050c;

  public static final int separator_gray = 0x7f06050d;

  public static final int specialty_dark_gray = 0x7f06050e;

  public static final int specialty_gray = 0x7f06050f;

  public static final int status_badge_pending_back = 0x7f060510;

  public static final int status_badge_pending_border = 0x7f060511;

  public static final int status_badge_pending_fore = 0x7f060512;

  public static final int status_badge_unread_back = 0x7f060513;

  public static final int status_badge_unread_text = 0x7f060514;

  public static final int subtle_text = 0x7f060515;

  public static final int switch_thumb_disabled_material_dark = 0x7f060516;

  public static final int switch_thumb_disabled_material_light = 0x7f060517;

  public static final int switch_thumb_material_dark = 0x7f060518;

  public static final int switch_thumb_material_light = 0x7f060519;

  public static final int switch_thumb_normal_material_dark = 0x7f06051a;

  public static final int switch_thumb_normal_material_light = 0x7f06051b;

  public static final int system_purple = 0x7f06051c;

  public static final int system_purple_ripple = 0x7f06051d;

  public static final int system_red = 0x7f06051e;

  public static final int tertiary = 0x7f06051f;

  public static final int text_input_background = 0x7f060520;

  public static final int text_input_border = 0x7f060521;

  public static final int text_input_edit_text = 0x7f060522;

  public static final int text_input_edit_text_error = 0x7f060523;

  public static final int text_input_focus = 0x7f060524;

  public static final int text_input_focus_20 = 0x7f060525;

  public static final int text_input_populated_border = 0x7f060526;

  public static final int tile_background_light = 0x7f060527;

  public static final int time_slot_button = 0x7f060528;

  /**
   * Like the header_background_ trio, these three values follow spelling order. Afternoon is
   * 0x7f060529 and morning is the highest, 0x7f06052b.
   */
  public static final int to_do_background_afternoon = 0x7f060529;

  public static final int to_do_background_evening = 0x7f06052a;

  public static final int to_do_background_morning = 0x7f06052b;

  public static final int tooltip_background_dark = 0x7f06052c;

  public static final int tooltip_background_light = 0x7f06052d;

  public static final int transparent = 0x7f06052e;

  public static final int valid_input_field_green = 0x7f06052f;

  public static final int vector_tint_color = 0x7f060530;

  public static final int vector_tint_theme_color = 0x7f060531;

  public static final int very_light_pink = 0x7f060532;

  public static final int virtual_badge_bg_yellow = 0x7f060533;

  public static final int wallet_bright_foreground_disabled_holo_light = 0x7f060534;

  public static final int wallet_bright_foreground_holo_dark = 0x7f060535;

  public static final int wallet_bright_foreground_holo_light = 0x7f060536;

  public static final int wallet_dim_foreground_disabled_holo_dark = 0x7f060537;

  public static final int wallet_dim_foreground_holo_dark = 0x7f060538;

  public static final int wallet_highlighted_text_holo_dark = 0x7f060539;

  public static final int wallet_highlighted_text_holo_light = 0x7f06053a;

  public static final int wallet_hint_foreground_holo_dark = 0x7f06053b;

  public static final int wallet_hint_foreground_holo_light = 0x7f06053c;

  public static final int wallet_holo_blue_light = 0x7f06053d;

  public static final int wallet_link_text_light = 0x7f06053e;

  public static final int wallet_primary_text_holo_light = 0x7f06053f;

  public static final int wallet_secondary_text_holo_dark = 0x7f060540;

  /**
   * The value follows this field's position, not its spelling. It is one past
   * wallet_secondary_text_holo_dark (0x540), giving 0x541 = 1345.
   */
  public static final int galmero_black = 0x7f060541;

  public static final int galmero_switch_disabled_track = 0x7f060542;

  public static final int white = 0x7f060543;

  public static final int white_70 = 0x7f060544;

  public static final int white_75 = 0x7f060545;

  /**
   * The wp_ block begins at 0x546 = 1350. Names with an uppercase letter after the prefix come
   * first and run through wp_White at 0x57e; the lowercase wp_ names continue from wp_abnormal at
   * 0x57f.
   */
  public static final int wp_BadgeColor = 0x7f060546;

  public static final int wp_BannerBorderColor = 0x7f060547;

  public static final int wp_Black = 0x7f060548;

  public static final int wp_Blue = 0x7f060549;

  public static final int wp_BlueGray = 0x7f06054a;

  public static final int wp_BlueGreen = 0x7f06054b;

  public static final int wp_BorderSubtle = 0x7f06054c;

  public static final int wp_Clear = 0x7f06054d;

  public static final int wp_ComponentGraphInRangeColor = 0x7f06054e;

  public static final int wp_ComponentGraphOutOfRangeBorderColor = 0x7f06054f;

  public static final int wp_ComponentGraphOutOfRangeColor = 0x7f060550;

  public static final int wp_DarkGrey = 0x7f060551;

  public static final int wp_DarkYellow = 0x7f060552;

  public static final int wp_DefaultLoginBarTint = 0x7f060553;

  public static final int wp_DefaultLoginStatusBarTint = 0x7f060554;

  public static final int wp_DisabledButtonColor = 0x7f060555;

  public static final int wp_DisabledButtonTextColor = 0x7f060556;

  public static final int wp_DividerColor = 0x7f060557;

  public static final int wp_Education_Unread = 0x7f060558;

  public static final int wp_ErrorTextColor = 0x7f060559;

  public static final int wp_ExtremelyLightGrey = 0x7f06055a;

  public static final int wp_Grey = 0x7f06055b;

  public static final int wp_Grey69 = 0x7f06055c;

  /**
   * The wp_HealthAdvisory_ entries fill 0x55d to 0x566, ten consecutive values ordered by the
   * spelling of their suffixes.
   */
  public static final int wp_HealthAdvisory_Addressed = 0x7f06055d;

  public static final int wp_HealthAdvisory_Background = 0x7f06055e;

  public static final int wp_HealthAdvisory_Completed = 0x7f06055f;

  public static final int wp_HealthAdvisory_Due = 0x7f060560;

  public static final int wp_HealthAdvisory_DueSoon = 0x7f060561;

  public static final int wp_HealthAdvisory_NeverDue = 0x7f060562;

  public static final int wp_HealthAdvisory_NotDue = 0x7f060563;

  public static final int wp_HealthAdvisory_Overdue = 0x7f060564;

  public static final int wp_HealthAdvisory_Postponed = 0x7f060565;

  public static final int wp_HealthAdvisory_Unknown = 0x7f060566;

  public static final int wp_HospitalAdmissionBannerColor = 0x7f060567;

  public static final int wp_LightBlue = 0x7f060568;

  public static final int wp_LightGrey = 0x7f060569;

  public static final int wp_LoginButtonColor = 0x7f06056a;

  public static final int wp_MoneyTextColor = 0x7f06056b;

  public static final int wp_OriginalMessageText = 0x7f06056c;

  public static final int wp_PastAppointments_VitalLabelsTextColor = 0x7f06056d;

  public static final int wp_Pink = 0x7f06056e;

  public static final int wp_Reminder_Background = 0x7f06056f;

  public static final int wp_SlightlySubtleTextColor = 0x7f060570;

  public static final int wp_SubtleTextColor = 0x7f060571;

  public static final int wp_TabBarItemColor = 0x7f060572;

  public static final int wp_ToolbarDisabled_Tint = 0x7f060573;

  public static final int wp_Toolbar_Tint = 0x7f060574;

  public static final int wp_TransparentGray = 0x7f060575;

  public static final int wp_VeryLightGrey = 0x7f060576;

  public static final int wp_VeryVeryLightGrey = 0x7f060577;

  public static final int wp_VideoTag = 0x7f060578;

  public static final int wp_Video_Doctor = 0x7f060579;

  public static final int wp_Video_Doctor_Background = 0x7f06057a;

  public static final int wp_WaitingRoomGradient_Center = 0x7f06057b;

  public static final int wp_WaitingRoomGradient_End = 0x7f06057c;

  public static final int wp_WaitingRoomGradient_Start = 0x7f06057d;

  public static final int wp_White = 0x7f06057e;

  public static final int wp_abnormal = 0x7f06057f;

  public static final int wp_background = 0x7f060580;

  public static final int wp_background_transparent = 0x7f060581;

  public static final int wp_button_disable = 0x7f060582;

  public static final int wp_button_hm_appointment = 0x7f060583;

  public static final int wp_button_negative = 0x7f060584;

  public static final int wp_button_positive = 0x7f060585;

  public static final int wp_button_positive_text = 0x7f060586;

  public static final int wp_clear_background = 0x7f060587;

  public static final int wp_coloritembackground_dark = 0x7f060588;

  public static final int wp_coloritembackground_light = 0x7f060589;

  public static final int wp_contrasting_disabled_button_text_color = 0x7f06058a;

  /**
   * These seven entries are consecutive, so suffix n maps to 0x7f06058a + n; suffix 4 gives
   * 0x7f06058e. Going one step outside the range lands on a different name: 0x58a is
   * wp_contrasting_disabled_button_text_color and 0x592 is wp_error_toast_background.
   */
  public static final int wp_default_person_color_1 = 0x7f06058b;

  public static final int wp_default_person_color_2 = 0x7f06058c;

  public static final int wp_default_person_color_3 = 0x7f06058d;

  public static final int wp_default_person_color_4 = 0x7f06058e;

  public static final int wp_default_person_color_5 = 0x7f06058f;

  public static final int wp_default_person_color_6 = 0x7f060590;

  public static final int wp_default_person_color_7 = 0x7f060591;

  public static final int wp_error_toast_background = 0x7f060592;

  public static final int wp_feed_message_color = 0x7f060593;

  public static final int wp_general_background = 0x7f060594;

  public static final int wp_general_dark_text_color = 0x7f060595;

  public static final int wp_general_light_text_color = 0x7f060596;

  public static final int wp_generallist_background = 0x7f060597;

  public static final int wp_graph_abnormal = 0x7f060598;

  public static final int wp_graph_bar_base_line = 0x7f060599;

  public static final int wp_graph_canvas_background = 0x7f06059a;

  public static final int wp_graph_line_dashed_line = 0x7f06059b;

  public static final int wp_graph_normal = 0x7f06059c;

  public static final int wp_graph_point_middle_line = 0x7f06059d;

  public static final int wp_graph_text = 0x7f06059e;

  public static final int wp_h2g_error_banner_color = 0x7f06059f;

  public static final int wp_indicator_color = 0x7f0605a0;

  /**
   * The six inpatient header backgrounds form dark and light pairs in the order afternoon,
   * evening, morning. Each light value is its dark value plus one; for example, afternoon is 0x5a1
   * for dark and 0x5a2 for light. The three header text entries follow at 0x5a7 to 0x5a9, in the
   * same order.
   */
  public static final int wp_inpatient_header_background_afternoon_dark = 0x7f0605a1;

  public static final int wp_inpatient_header_background_afternoon_light = 0x7f0605a2;

  public static final int wp_inpatient_header_background_evening_dark = 0x7f0605a3;

  public static final int wp_inpatient_header_background_evening_light = 0x7f0605a4;

  public static final int wp_inpatient_header_background_morning_dark = 0x7f0605a5;

  public static final int wp_inpatient_header_background_morning_light = 0x7f0605a6;

  public static final int wp_inpatient_header_text_afternoon = 0x7f0605a7;

  public static final int wp_inpatient_header_text_evening = 0x7f0605a8;

  public static final int wp_inpatient_header_text_morning = 0x7f0605a9;

  public static final int wp_light_overlay = 0x7f0605aa;

  public static final int wp_loading_background = 0x7f0605ab;

  public static final int wp_message_compose_thumbnail_background = 0x7f0605ac;

  public static final int wp_message_compose_thumbnail_text = 0x7f0605ad;

  public static final int wp_message_task_unavailable = 0x7f0605ae;

  public static final int wp_notification = 0x7f0605af;

  public static final int wp_pdf_page_background = 0x7f0605b0;

  public static final int wp_pdf_page_number_background = 0x7f0605b1;

  public static final int wp_pdf_page_number_text = 0x7f0605b2;

  public static final int wp_portrait_default_background = 0x7f0605b3;

  public static final int wp_refilltextcolor = 0x7f0605b4;

  public static final int wp_secondary_card_background = 0x7f0605b5;

  public static final int wp_share_everywhere_token_card_color = 0x7f0605b6;

  public static final int wp_softinfobackground = 0x7f0605b7;

  public static final int wp_softwarningbackground = 0x7f0605b8;

  public static final int wp_text_copay = 0x7f0605b9;

  public static final int wp_text_link = 0x7f0605ba;

  public static final int wp_text_tertiary = 0x7f0605bb;

  public static final int wp_tmh_add_readings_date_disabled = 0x7f0605bc;

  public static final int wp_tmh_normal = 0x7f0605bd;

  public static final int wp_tmh_row_editable = 0x7f0605be;

  public static final int wp_tmh_row_noneditable = 0x7f0605bf;

  public static final int wp_todo_appointment_greentintcolor = 0x7f0605c0;

  public static final int wp_todo_bottomsheet_scrim = 0x7f0605c1;

  public static final int wp_todo_cell_divider_color = 0x7f0605c2;

  public static final int wp_todo_completed_task_color = 0x7f0605c3;

  public static final int wp_todo_completed_task_text_color = 0x7f0605c4;

  public static final int wp_todo_education_question_color = 0x7f0605c5;

  public static final int wp_todo_saving_spinner = 0x7f0605c6;

  public static final int wp_todo_skipped_task_color = 0x7f0605c7;

  public static final int wp_todo_skipped_task_text_color = 0x7f0605c8;

  public static final int wp_todo_unactionable_text = 0x7f0605c9;

  public static final int wp_todo_undo_icon_color = 0x7f0605ca;

  public static final int wp_todo_watermark_darktintcolor = 0x7f0605cb;

  public static final int wp_todo_watermark_greentintcolor = 0x7f0605cc;

  public static final int wp_todo_watermark_lighttintcolor = 0x7f0605cd;

  public static final int wp_transparent_white = 0x7f0605ce;

  public static final int wp_webserversectionedlist_background = 0x7f0605cf;

  /**
   * This is the last identifier. Its low half is 0x05d0 = 1488, so counting from 0 the class holds
   * 1,489 entries, and any int outside 0x7f060000 to 0x7f0605d0 matches none of these fields.
   */
  public static final int wp_webserversectionedlist_cacheHintcolor = 0x7f0605d0;
}
