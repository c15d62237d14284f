/*
 * Gives 1192 color names fixed int values, each through a public static final field of a class
 * that cannot be instantiated. Nothing here computes anything: a caller only reads a field. Each
 * field is a compile-time constant, so javac copies its value into every class that names it, and
 * an edit here reaches a caller only after that caller is recompiled. Read top to bottom, the
 * names follow code-point order and the values rise, with unused values between some neighbours,
 * from 2131099678 to 2131100995; only the field just before white breaks the name order. No field
 * is ever written after initialization, so no state changes and no call order matters.
 */
package org.galmero.physicianfinder.compose;

/**
 * Being final, the class cannot be subclassed; together with the private constructor, its only use
 * is static field access such as R$color.white. Because every member is a constant variable,
 * reading one does not trigger initialization of this class under the Java language rules. The
 * compiler resolves the read to the literal value.
 */
public final class R$color {
    /**
     * This is the only constructor and it is private, so no other class can create an instance.
     * Every field is static, so an instance would hold nothing of its own anyway.
     */
    private R$color() {
    }

    /**
     * This is the lowest value in the class, 2131099678, and the first name in code-point order.
     * Each field is a constant expression, so callers may use it as a switch case label. Matching
     * by field name instead of by literal keeps such a switch correct if a value here changes,
     * though only after the caller is recompiled. The _dark and _light names that end in material
     * form adjacent pairs whose values differ by exactly one: 2131099678 here and 2131099679 on
     * the next line.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099678;
    public static final int abc_background_cache_hint_selector_material_light = 2131099679;
    public static final int abc_btn_colored_borderless_text_material = 2131099680;
    public static final int abc_btn_colored_text_material = 2131099681;
    public static final int abc_color_highlight_material = 2131099682;
    /**
     * The plain name abc_decor_view_status_guard sorts before abc_decor_view_status_guard_light,
     * because a name that is a prefix of another comes first. That is why the shorter name holds
     * the lower value, 2131099683 against 2131099684.
     */
    public static final int abc_decor_view_status_guard = 2131099683;
    public static final int abc_decor_view_status_guard_light = 2131099684;
    public static final int abc_hint_foreground_material_dark = 2131099685;
    public static final int abc_hint_foreground_material_light = 2131099686;
    /**
     * Here and on the next four lines, the sort is character by character.
     * abc_primary_text_disable_only_material_dark comes before abc_primary_text_material_dark
     * because 'd' (100) is lower than 'm' (109) at the first character where the two names differ.
     */
    public static final int abc_primary_text_disable_only_material_dark = 2131099687;
    public static final int abc_primary_text_disable_only_material_light = 2131099688;
    public static final int abc_primary_text_material_dark = 2131099689;
    public static final int abc_primary_text_material_light = 2131099690;
    /**
     * The bare abc_search_url_text (2131099691) comes before its three suffixed forms, which fill
     * 2131099692 to 2131099694 in the order _normal, _pressed, _selected. Since 'n' < 'p' < 's',
     * code that needs one of these four should name it rather than add an offset to the bare
     * field.
     */
    public static final int abc_search_url_text = 2131099691;
    public static final int abc_search_url_text_normal = 2131099692;
    public static final int abc_search_url_text_pressed = 2131099693;
    public static final int abc_search_url_text_selected = 2131099694;
    public static final int abc_secondary_text_material_dark = 2131099695;
    public static final int abc_secondary_text_material_light = 2131099696;
    /**
     * The abc_tint_ names hold the consecutive values 2131099697 to 2131099702. btn_checkable,
     * default, edittext, seek_thumb, spinner and switch_track follow strict code-point order of
     * their first differing characters.
     */
    public static final int abc_tint_btn_checkable = 2131099697;
    public static final int abc_tint_default = 2131099698;
    public static final int abc_tint_edittext = 2131099699;
    public static final int abc_tint_seek_thumb = 2131099700;
    public static final int abc_tint_spinner = 2131099701;
    public static final int abc_tint_switch_track = 2131099702;
    public static final int accent_material_dark = 2131099703;
    public static final int accent_material_light = 2131099704;
    public static final int alert_warning_dark = 2131099705;
    /**
     * The two androidx_core_ fields take 2131099706 and 2131099707. The next field,
     * arrow_disabled, jumps to 2131099709, so 2131099708 belongs to no field in this class.
     */
    public static final int androidx_core_ripple_material_light = 2131099706;
    public static final int androidx_core_secondary_text_default_material_light = 2131099707;
    /**
     * The first values with holes between them start here: 2131099709, then 2131099711, 2131099714
     * and 2131099718 on the next three lines. Adding one to arrow_disabled gives 2131099710, which
     * no field holds, so a neighbouring color can never be reached by arithmetic on these values.
     */
    public static final int arrow_disabled = 2131099709;
    public static final int arrow_enabled = 2131099711;
    public static final int background_default = 2131099714;
    /**
     * Going from background_default at 2131099714 to background_floating_material_dark at
     * 2131099718 leaves 2131099715 to 2131099717 unused by this class. The background_ names then
     * continue with two more unused slots around background_light_gray.
     */
    public static final int background_floating_material_dark = 2131099718;
    public static final int background_floating_material_light = 2131099719;
    public static final int background_gray = 2131099720;
    public static final int background_light_gray = 2131099722;
    public static final int background_material_dark = 2131099723;
    public static final int background_material_light = 2131099724;
    /**
     * The four biometric_ fields hold 2131099725, 2131099726, 2131099728 and 2131099729. The
     * single skip between biometric_error and biometric_purple means 2131099727 matches none of
     * them. A range check such as value >= biometric_default && value <= biometric_success also
     * accepts that unused number.
     */
    public static final int biometric_default = 2131099725;
    public static final int biometric_error = 2131099726;
    public static final int biometric_purple = 2131099728;
    public static final int biometric_success = 2131099729;
    /**
     * There is a jump of fourteen from biometric_success (2131099729) to this field (2131099743),
     * so 2131099730 through 2131099742 are held by no field here. The six bright_foreground_
     * fields that follow are three dark/light pairs, each pair differing by one.
     */
    public static final int bright_foreground_disabled_material_dark = 2131099743;
    public static final int bright_foreground_disabled_material_light = 2131099744;
    public static final int bright_foreground_inverse_material_dark = 2131099745;
    public static final int bright_foreground_inverse_material_light = 2131099746;
    public static final int bright_foreground_material_dark = 2131099747;
    public static final int bright_foreground_material_light = 2131099748;
    /**
     * The next jump runs from 2131099748 to 2131099763, leaving fourteen unused values (2131099749
     * to 2131099762). button_material_dark then starts an unbroken run that lasts through
     * cardview_shadow_start_color at 2131099770.
     */
    public static final int button_material_dark = 2131099763;
    public static final int button_material_light = 2131099764;
    /**
     * The two call_notification_ fields are consecutive, 2131099765 and 2131099766. "answer" sorts
     * before "decline" because 'a' < 'd', so the answer color holds the lower value.
     */
    public static final int call_notification_answer_color = 2131099765;
    public static final int call_notification_decline_color = 2131099766;
    /**
     * The four cardview_ fields fill 2131099767 to 2131099770. "dark_background" precedes
     * "light_background", and "shadow_end_color" precedes "shadow_start_color" because 'e' < 's'.
     */
    public static final int cardview_dark_background = 2131099767;
    public static final int cardview_light_background = 2131099768;
    public static final int cardview_shadow_end_color = 2131099769;
    public static final int cardview_shadow_start_color = 2131099770;
    /**
     * clickable_links_blue is at 2131099772, skipping 2131099771. It is the last value before the
     * mixed-case colorAccent family on the next line.
     */
    public static final int clickable_links_blue = 2131099772;
    /**
     * Uppercase letters compare by code point here. 'A' (65) is lower than 'P' (80), so
     * colorAccent (2131099773) precedes colorPrimary (2131099774). colorPrimary precedes
     * colorPrimaryDark as its prefix, and 'D' (68) < 'L' (76) places colorPrimaryDark before
     * colorPrimaryLight.
     */
    public static final int colorAccent = 2131099773;
    public static final int colorPrimary = 2131099774;
    public static final int colorPrimaryDark = 2131099775;
    public static final int colorPrimaryLight = 2131099776;
    /**
     * This family sorts after colorPrimaryLight because "colo" and "comm" first differ at 'l'
     * (108) against 'm' (109). Each of the two text groups holds a bare name followed by _default,
     * _disabled, _focused and _pressed, five consecutive values per group.
     */
    public static final int common_google_signin_btn_text_dark = 2131099777;
    public static final int common_google_signin_btn_text_dark_default = 2131099778;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099779;
    public static final int common_google_signin_btn_text_dark_focused = 2131099780;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099781;
    /**
     * The _light group mirrors the _dark group above, suffix by suffix, at an offset of five. For
     * example, common_google_signin_btn_text_dark_pressed is 2131099781 and
     * common_google_signin_btn_text_light_pressed is 2131099786.
     */
    public static final int common_google_signin_btn_text_light = 2131099782;
    public static final int common_google_signin_btn_text_light_default = 2131099783;
    public static final int common_google_signin_btn_text_light_disabled = 2131099784;
    public static final int common_google_signin_btn_text_light_focused = 2131099785;
    public static final int common_google_signin_btn_text_light_pressed = 2131099786;
    /**
     * The _tint name sorts after the _text_ names because 'i' > 'e' at the character after "t". It
     * holds 2131099787, and the next field skips 2131099788.
     */
    public static final int common_google_signin_btn_tint = 2131099787;
    /**
     * default_selector (2131099789) and default_snackbar_color (2131099790) are consecutive. From
     * here the values run without a hole through dim_foreground_material_light at 2131099832.
     */
    public static final int default_selector = 2131099789;
    public static final int default_snackbar_color = 2131099790;
    public static final int design_bottom_navigation_shadow_color = 2131099791;
    public static final int design_box_stroke_color = 2131099792;
    /**
     * The thirteen design_dark_default_color_ fields (2131099793 to 2131099805) and the thirteen
     * design_default_color_ fields (2131099806 to 2131099818) share the same suffixes in the same
     * order. Each dark field is therefore exactly thirteen below its partner:
     * design_dark_default_color_error is 2131099794 and design_default_color_error is 2131099807.
     */
    public static final int design_dark_default_color_background = 2131099793;
    public static final int design_dark_default_color_error = 2131099794;
    public static final int design_dark_default_color_on_background = 2131099795;
    public static final int design_dark_default_color_on_error = 2131099796;
    public static final int design_dark_default_color_on_primary = 2131099797;
    public static final int design_dark_default_color_on_secondary = 2131099798;
    public static final int design_dark_default_color_on_surface = 2131099799;
    public static final int design_dark_default_color_primary = 2131099800;
    public static final int design_dark_default_color_primary_dark = 2131099801;
    public static final int design_dark_default_color_primary_variant = 2131099802;
    public static final int design_dark_default_color_secondary = 2131099803;
    public static final int design_dark_default_color_secondary_variant = 2131099804;
    public static final int design_dark_default_color_surface = 2131099805;
    /**
     * Each value in this group is the matching design_dark_default_color_ value plus thirteen. For
     * example, design_default_color_primary = 2131099800 + 13 = 2131099813. This holds only while
     * both groups keep identical suffix lists.
     */
    public static final int design_default_color_background = 2131099806;
    public static final int design_default_color_error = 2131099807;
    public static final int design_default_color_on_background = 2131099808;
    public static final int design_default_color_on_error = 2131099809;
    public static final int design_default_color_on_primary = 2131099810;
    public static final int design_default_color_on_secondary = 2131099811;
    public static final int design_default_color_on_surface = 2131099812;
    public static final int design_default_color_primary = 2131099813;
    public static final int design_default_color_primary_dark = 2131099814;
    public static final int design_default_color_primary_variant = 2131099815;
    public static final int design_default_color_secondary = 2131099816;
    public static final int design_default_color_secondary_variant = 2131099817;
    public static final int design_default_color_surface = 2131099818;
    /**
     * design_error (2131099819) sorts after design_default_color_surface because "def" and "err"
     * first differ at 'd' < 'e'. The seven design_fab_ names follow in the order shadow_end,
     * shadow_mid, shadow_start, then the four stroke_ names.
     */
    public static final int design_error = 2131099819;
    public static final int design_fab_shadow_end_color = 2131099820;
    public static final int design_fab_shadow_mid_color = 2131099821;
    public static final int design_fab_shadow_start_color = 2131099822;
    /**
     * The stroke names order "end_inner", "end_outer", "top_inner", "top_outer". 'e' < 't' decides
     * the first split and 'i' < 'o' the second, giving consecutive values 2131099823 to
     * 2131099826.
     */
    public static final int design_fab_stroke_end_inner_color = 2131099823;
    public static final int design_fab_stroke_end_outer_color = 2131099824;
    public static final int design_fab_stroke_top_inner_color = 2131099825;
    public static final int design_fab_stroke_top_outer_color = 2131099826;
    public static final int design_icon_tint = 2131099827;
    public static final int design_snackbar_background_color = 2131099828;
    /**
     * The four dim_foreground_ fields are two dark/light pairs, 2131099829 to 2131099832. In each
     * name "disabled_material" sorts before plain "material" because 'd' < 'm'.
     */
    public static final int dim_foreground_disabled_material_dark = 2131099829;
    public static final int dim_foreground_disabled_material_light = 2131099830;
    public static final int dim_foreground_material_dark = 2131099831;
    public static final int dim_foreground_material_light = 2131099832;
    /**
     * divider_color (2131099833) and the two error_color_material_ fields continue the run with no
     * holes. The run ends after foreground_material_light at 2131099837.
     */
    public static final int divider_color = 2131099833;
    public static final int error_color_material_dark = 2131099834;
    public static final int error_color_material_light = 2131099835;
    public static final int foreground_material_dark = 2131099836;
    public static final int foreground_material_light = 2131099837;
    /**
     * The jump from foreground_material_light (2131099837) to highlighted_text_material_dark
     * (2131099843) leaves 2131099838 to 2131099842, five values, held by no field in this class.
     */
    public static final int highlighted_text_material_dark = 2131099843;
    public static final int highlighted_text_material_light = 2131099844;
    /**
     * The six home_ fields fill 2131099845 to 2131099850. home_search_bg_gray falls between
     * home_red and home_yellow because 's' (115) < 'y' (121), so the fields do not run in any
     * colour-based order.
     */
    public static final int home_blue = 2131099845;
    public static final int home_green = 2131099846;
    public static final int home_purple = 2131099847;
    public static final int home_red = 2131099848;
    public static final int home_search_bg_gray = 2131099849;
    public static final int home_yellow = 2131099850;
    /**
     * indoor_nav_directions_bg is at 2131099865, fifteen above home_yellow at 2131099850.
     * 2131099851 to 2131099864 are unused here, and two smaller skips follow before label_purple
     * and m3_appbar_overlay_color.
     */
    public static final int indoor_nav_directions_bg = 2131099865;
    public static final int label_purple = 2131099868;
    /**
     * An unbroken run starts here. Every value from 2131099870 to 2131100523 belongs to exactly
     * one field, through mtrl_textinput_hovered_box_stroke_color: 654 constants over 654
     * consecutive numbers. Inside the run, the field after any field holds its value plus one.
     */
    public static final int m3_appbar_overlay_color = 2131099870;
    public static final int m3_assist_chip_icon_tint_color = 2131099871;
    public static final int m3_assist_chip_stroke_color = 2131099872;
    public static final int m3_bottom_sheet_drag_handle_color = 2131099873;
    /**
     * The four m3_button_ names hold 2131099874 to 2131099877, and the selector form of the ripple
     * name comes next at 2131099878. "ripple_color" is a prefix of "ripple_color_selector", so the
     * shorter name takes the lower value.
     */
    public static final int m3_button_background_color_selector = 2131099874;
    public static final int m3_button_foreground_color_selector = 2131099875;
    public static final int m3_button_outline_color_selector = 2131099876;
    public static final int m3_button_ripple_color = 2131099877;
    public static final int m3_button_ripple_color_selector = 2131099878;
    /**
     * The m3_calendar_, m3_card_, m3_checkbox_ and m3_chip_ groups interleave by code point. "cal"
     * < "car" < "che" < "chi", since 'l' < 'r' at the third letter and 'e' < 'i' in the second
     * pair. The values stay consecutive from 2131099879 to 2131099890.
     */
    public static final int m3_calendar_item_disabled_text = 2131099879;
    public static final int m3_calendar_item_stroke_color = 2131099880;
    public static final int m3_card_foreground_color = 2131099881;
    public static final int m3_card_ripple_color = 2131099882;
    public static final int m3_card_stroke_color = 2131099883;
    public static final int m3_checkbox_button_icon_tint = 2131099884;
    public static final int m3_checkbox_button_tint = 2131099885;
    public static final int m3_chip_assist_text_color = 2131099886;
    public static final int m3_chip_background_color = 2131099887;
    public static final int m3_chip_ripple_color = 2131099888;
    public static final int m3_chip_stroke_color = 2131099889;
    public static final int m3_chip_text_color = 2131099890;
    /**
     * m3_dark_ names (2131099891 to 2131099895) come before m3_default_ names (2131099896,
     * 2131099897). "dar" and "def" first differ at 'a' < 'e', and m3_dynamic_ names follow because
     * 'y' > 'e'.
     */
    public static final int m3_dark_default_color_primary_text = 2131099891;
    public static final int m3_dark_default_color_secondary_text = 2131099892;
    public static final int m3_dark_highlighted_text = 2131099893;
    public static final int m3_dark_hint_foreground = 2131099894;
    public static final int m3_dark_primary_text_disable_only = 2131099895;
    public static final int m3_default_color_primary_text = 2131099896;
    public static final int m3_default_color_secondary_text = 2131099897;
    /**
     * Each m3_dynamic_ name here mirrors a plain m3_ counterpart above with "dynamic_" inserted.
     * The ten dynamic fields span 2131099898 to 2131099907, so a counterpart cannot be reached by
     * a fixed offset, because different blocks sort between the pairs.
     */
    public static final int m3_dynamic_dark_default_color_primary_text = 2131099898;
    public static final int m3_dynamic_dark_default_color_secondary_text = 2131099899;
    public static final int m3_dynamic_dark_highlighted_text = 2131099900;
    public static final int m3_dynamic_dark_hint_foreground = 2131099901;
    public static final int m3_dynamic_dark_primary_text_disable_only = 2131099902;
    public static final int m3_dynamic_default_color_primary_text = 2131099903;
    public static final int m3_dynamic_default_color_secondary_text = 2131099904;
    public static final int m3_dynamic_highlighted_text = 2131099905;
    public static final int m3_dynamic_hint_foreground = 2131099906;
    public static final int m3_dynamic_primary_text_disable_only = 2131099907;
    /**
     * m3_efab_, m3_elevated_, m3_fab_ and m3_filled_ sort by their second character ('f' < 'l') or
     * their third ('b' < 'l'), giving 2131099908 to 2131099913 in that order.
     */
    public static final int m3_efab_ripple_color_selector = 2131099908;
    public static final int m3_elevated_chip_background_color = 2131099909;
    public static final int m3_fab_efab_background_color_selector = 2131099910;
    public static final int m3_fab_efab_foreground_color_selector = 2131099911;
    public static final int m3_fab_ripple_color_selector = 2131099912;
    public static final int m3_filled_icon_button_container_color_selector = 2131099913;
    public static final int m3_highlighted_text = 2131099914;
    public static final int m3_hint_foreground = 2131099915;
    public static final int m3_icon_button_icon_color_selector = 2131099916;
    /**
     * The navigation names split into _bar_ (2131099917 to 2131099919), _item_ (2131099920 to
     * 2131099923) and _rail_ (2131099924 to 2131099926), since 'b' < 'i' < 'r'. Within each split
     * the "with_indicator" icon tint comes before the label tint ('i' < 'l').
     */
    public static final int m3_navigation_bar_item_with_indicator_icon_tint = 2131099917;
    public static final int m3_navigation_bar_item_with_indicator_label_tint = 2131099918;
    public static final int m3_navigation_bar_ripple_color_selector = 2131099919;
    public static final int m3_navigation_item_background_color = 2131099920;
    public static final int m3_navigation_item_icon_tint = 2131099921;
    public static final int m3_navigation_item_ripple_color = 2131099922;
    public static final int m3_navigation_item_text_color = 2131099923;
    public static final int m3_navigation_rail_item_with_indicator_icon_tint = 2131099924;
    public static final int m3_navigation_rail_item_with_indicator_label_tint = 2131099925;
    public static final int m3_navigation_rail_ripple_color_selector = 2131099926;
    public static final int m3_popupmenu_overlay_color = 2131099927;
    public static final int m3_primary_text_disable_only = 2131099928;
    public static final int m3_radiobutton_button_tint = 2131099929;
    public static final int m3_radiobutton_ripple_tint = 2131099930;
    /**
     * m3_ref_palette_black sorts before every m3_ref_palette_dynamic_ name because 'b' < 'd', and
     * m3_ref_palette_white ends the palette at 2131100108 because 'w' follows every other first
     * letter used here.
     */
    public static final int m3_ref_palette_black = 2131099931;
    /**
     * Tone suffixes sort as text, not as numbers: 0, 10, 100, 12, 17, 20, 22, 24, 30, 4, 40 and so
     * on. m3_ref_palette_dynamic_neutral4 (2131099941) therefore sits between neutral30
     * (2131099940) and neutral40 (2131099942). Code must not assume that a larger tone number has
     * a larger value.
     */
    public static final int m3_ref_palette_dynamic_neutral0 = 2131099932;
    public static final int m3_ref_palette_dynamic_neutral10 = 2131099933;
    public static final int m3_ref_palette_dynamic_neutral100 = 2131099934;
    public static final int m3_ref_palette_dynamic_neutral12 = 2131099935;
    public static final int m3_ref_palette_dynamic_neutral17 = 2131099936;
    public static final int m3_ref_palette_dynamic_neutral20 = 2131099937;
    public static final int m3_ref_palette_dynamic_neutral22 = 2131099938;
    public static final int m3_ref_palette_dynamic_neutral24 = 2131099939;
    public static final int m3_ref_palette_dynamic_neutral30 = 2131099940;
    /**
     * neutral4 follows neutral30 because '3' < '4', and precedes neutral40 because a name that is
     * a prefix of another sorts first. neutral6 (2131099944) likewise lands between neutral50 and
     * neutral60.
     */
    public static final int m3_ref_palette_dynamic_neutral4 = 2131099941;
    public static final int m3_ref_palette_dynamic_neutral40 = 2131099942;
    public static final int m3_ref_palette_dynamic_neutral50 = 2131099943;
    public static final int m3_ref_palette_dynamic_neutral6 = 2131099944;
    public static final int m3_ref_palette_dynamic_neutral60 = 2131099945;
    public static final int m3_ref_palette_dynamic_neutral70 = 2131099946;
    public static final int m3_ref_palette_dynamic_neutral80 = 2131099947;
    public static final int m3_ref_palette_dynamic_neutral87 = 2131099948;
    public static final int m3_ref_palette_dynamic_neutral90 = 2131099949;
    public static final int m3_ref_palette_dynamic_neutral92 = 2131099950;
    public static final int m3_ref_palette_dynamic_neutral94 = 2131099951;
    public static final int m3_ref_palette_dynamic_neutral95 = 2131099952;
    public static final int m3_ref_palette_dynamic_neutral96 = 2131099953;
    public static final int m3_ref_palette_dynamic_neutral98 = 2131099954;
    public static final int m3_ref_palette_dynamic_neutral99 = 2131099955;
    /**
     * The neutral_variant names follow neutral99 because '_' (95) > '9' (57). The dynamic
     * neutral_variant palette repeats the same 24 tone suffixes as the dynamic neutral palette, so
     * each variant field is exactly 24 above its neutral partner: neutral_variant0 is 2131099956
     * and neutral0 is 2131099932.
     */
    public static final int m3_ref_palette_dynamic_neutral_variant0 = 2131099956;
    public static final int m3_ref_palette_dynamic_neutral_variant10 = 2131099957;
    public static final int m3_ref_palette_dynamic_neutral_variant100 = 2131099958;
    public static final int m3_ref_palette_dynamic_neutral_variant12 = 2131099959;
    public static final int m3_ref_palette_dynamic_neutral_variant17 = 2131099960;
    public static final int m3_ref_palette_dynamic_neutral_variant20 = 2131099961;
    public static final int m3_ref_palette_dynamic_neutral_variant22 = 2131099962;
    public static final int m3_ref_palette_dynamic_neutral_variant24 = 2131099963;
    public static final int m3_ref_palette_dynamic_neutral_variant30 = 2131099964;
    public static final int m3_ref_palette_dynamic_neutral_variant4 = 2131099965;
    public static final int m3_ref_palette_dynamic_neutral_variant40 = 2131099966;
    public static final int m3_ref_palette_dynamic_neutral_variant50 = 2131099967;
    public static final int m3_ref_palette_dynamic_neutral_variant6 = 2131099968;
    public static final int m3_ref_palette_dynamic_neutral_variant60 = 2131099969;
    public static final int m3_ref_palette_dynamic_neutral_variant70 = 2131099970;
    public static final int m3_ref_palette_dynamic_neutral_variant80 = 2131099971;
    public static final int m3_ref_palette_dynamic_neutral_variant87 = 2131099972;
    public static final int m3_ref_palette_dynamic_neutral_variant90 = 2131099973;
    public static final int m3_ref_palette_dynamic_neutral_variant92 = 2131099974;
    public static final int m3_ref_palette_dynamic_neutral_variant94 = 2131099975;
    public static final int m3_ref_palette_dynamic_neutral_variant95 = 2131099976;
    public static final int m3_ref_palette_dynamic_neutral_variant96 = 2131099977;
    public static final int m3_ref_palette_dynamic_neutral_variant98 = 2131099978;
    public static final int m3_ref_palette_dynamic_neutral_variant99 = 2131099979;
    /**
     * The dynamic primary, secondary and tertiary palettes each use 13 tones (0, 10, 100, 20, 30,
     * 40, 50, 60, 70, 80, 90, 95, 99), not the 24 of the neutral palettes. Equal suffixes are 13
     * apart across these three: primary0 2131099980, secondary0 2131099993, tertiary0 2131100006.
     */
    public static final int m3_ref_palette_dynamic_primary0 = 2131099980;
    public static final int m3_ref_palette_dynamic_primary10 = 2131099981;
    public static final int m3_ref_palette_dynamic_primary100 = 2131099982;
    public static final int m3_ref_palette_dynamic_primary20 = 2131099983;
    public static final int m3_ref_palette_dynamic_primary30 = 2131099984;
    public static final int m3_ref_palette_dynamic_primary40 = 2131099985;
    public static final int m3_ref_palette_dynamic_primary50 = 2131099986;
    public static final int m3_ref_palette_dynamic_primary60 = 2131099987;
    public static final int m3_ref_palette_dynamic_primary70 = 2131099988;
    public static final int m3_ref_palette_dynamic_primary80 = 2131099989;
    public static final int m3_ref_palette_dynamic_primary90 = 2131099990;
    public static final int m3_ref_palette_dynamic_primary95 = 2131099991;
    public static final int m3_ref_palette_dynamic_primary99 = 2131099992;
    /**
     * secondary0 is 2131099993, primary0 + 13, and the values here cross 2131099999 into
     * 2131100000 without a skip. Each tone suffix keeps the same position in all three
     * thirteen-tone palettes.
     */
    public static final int m3_ref_palette_dynamic_secondary0 = 2131099993;
    public static final int m3_ref_palette_dynamic_secondary10 = 2131099994;
    public static final int m3_ref_palette_dynamic_secondary100 = 2131099995;
    public static final int m3_ref_palette_dynamic_secondary20 = 2131099996;
    public static final int m3_ref_palette_dynamic_secondary30 = 2131099997;
    public static final int m3_ref_palette_dynamic_secondary40 = 2131099998;
    public static final int m3_ref_palette_dynamic_secondary50 = 2131099999;
    public static final int m3_ref_palette_dynamic_secondary60 = 2131100000;
    public static final int m3_ref_palette_dynamic_secondary70 = 2131100001;
    public static final int m3_ref_palette_dynamic_secondary80 = 2131100002;
    public static final int m3_ref_palette_dynamic_secondary90 = 2131100003;
    public static final int m3_ref_palette_dynamic_secondary95 = 2131100004;
    public static final int m3_ref_palette_dynamic_secondary99 = 2131100005;
    /**
     * tertiary0 (2131100006) is secondary0 + 13. The dynamic palette ends at tertiary99,
     * 2131100018, and the non-dynamic error palette begins at the next value.
     */
    public static final int m3_ref_palette_dynamic_tertiary0 = 2131100006;
    public static final int m3_ref_palette_dynamic_tertiary10 = 2131100007;
    public static final int m3_ref_palette_dynamic_tertiary100 = 2131100008;
    public static final int m3_ref_palette_dynamic_tertiary20 = 2131100009;
    public static final int m3_ref_palette_dynamic_tertiary30 = 2131100010;
    public static final int m3_ref_palette_dynamic_tertiary40 = 2131100011;
    public static final int m3_ref_palette_dynamic_tertiary50 = 2131100012;
    public static final int m3_ref_palette_dynamic_tertiary60 = 2131100013;
    public static final int m3_ref_palette_dynamic_tertiary70 = 2131100014;
    public static final int m3_ref_palette_dynamic_tertiary80 = 2131100015;
    public static final int m3_ref_palette_dynamic_tertiary90 = 2131100016;
    public static final int m3_ref_palette_dynamic_tertiary95 = 2131100017;
    public static final int m3_ref_palette_dynamic_tertiary99 = 2131100018;
    /**
     * m3_ref_palette_error sorts after every dynamic_ name because 'e' > 'd'. Its 13 tones match
     * the primary set in order, so error40 at 2131100024 is the sixth error field, error0 + 5.
     */
    public static final int m3_ref_palette_error0 = 2131100019;
    public static final int m3_ref_palette_error10 = 2131100020;
    public static final int m3_ref_palette_error100 = 2131100021;
    public static final int m3_ref_palette_error20 = 2131100022;
    public static final int m3_ref_palette_error30 = 2131100023;
    public static final int m3_ref_palette_error40 = 2131100024;
    public static final int m3_ref_palette_error50 = 2131100025;
    public static final int m3_ref_palette_error60 = 2131100026;
    public static final int m3_ref_palette_error70 = 2131100027;
    public static final int m3_ref_palette_error80 = 2131100028;
    public static final int m3_ref_palette_error90 = 2131100029;
    public static final int m3_ref_palette_error95 = 2131100030;
    public static final int m3_ref_palette_error99 = 2131100031;
    /**
     * The non-dynamic neutral palette has 24 tones, as the dynamic one does, but its
     * neutral_variant palette on the lines after it has only 13 (no 12, 17, 22, 24, 4, 6, 87, 92,
     * 94, 96 or 98). Offsets that hold between dynamic neutral and dynamic neutral_variant do not
     * carry over here.
     */
    public static final int m3_ref_palette_neutral0 = 2131100032;
    public static final int m3_ref_palette_neutral10 = 2131100033;
    public static final int m3_ref_palette_neutral100 = 2131100034;
    public static final int m3_ref_palette_neutral12 = 2131100035;
    public static final int m3_ref_palette_neutral17 = 2131100036;
    public static final int m3_ref_palette_neutral20 = 2131100037;
    public static final int m3_ref_palette_neutral22 = 2131100038;
    public static final int m3_ref_palette_neutral24 = 2131100039;
    public static final int m3_ref_palette_neutral30 = 2131100040;
    public static final int m3_ref_palette_neutral4 = 2131100041;
    public static final int m3_ref_palette_neutral40 = 2131100042;
    public static final int m3_ref_palette_neutral50 = 2131100043;
    public static final int m3_ref_palette_neutral6 = 2131100044;
    public static final int m3_ref_palette_neutral60 = 2131100045;
    public static final int m3_ref_palette_neutral70 = 2131100046;
    public static final int m3_ref_palette_neutral80 = 2131100047;
    public static final int m3_ref_palette_neutral87 = 2131100048;
    public static final int m3_ref_palette_neutral90 = 2131100049;
    public static final int m3_ref_palette_neutral92 = 2131100050;
    public static final int m3_ref_palette_neutral94 = 2131100051;
    public static final int m3_ref_palette_neutral95 = 2131100052;
    public static final int m3_ref_palette_neutral96 = 2131100053;
    public static final int m3_ref_palette_neutral98 = 2131100054;
    public static final int m3_ref_palette_neutral99 = 2131100055;
    /**
     * Only 13 neutral_variant tones exist in this palette, 2131100056 to 2131100068. For example,
     * no m3_ref_palette_neutral_variant12 field is declared, so any lookup by constructed name
     * must handle its absence.
     */
    public static final int m3_ref_palette_neutral_variant0 = 2131100056;
    public static final int m3_ref_palette_neutral_variant10 = 2131100057;
    public static final int m3_ref_palette_neutral_variant100 = 2131100058;
    public static final int m3_ref_palette_neutral_variant20 = 2131100059;
    public static final int m3_ref_palette_neutral_variant30 = 2131100060;
    public static final int m3_ref_palette_neutral_variant40 = 2131100061;
    public static final int m3_ref_palette_neutral_variant50 = 2131100062;
    public static final int m3_ref_palette_neutral_variant60 = 2131100063;
    public static final int m3_ref_palette_neutral_variant70 = 2131100064;
    public static final int m3_ref_palette_neutral_variant80 = 2131100065;
    public static final int m3_ref_palette_neutral_variant90 = 2131100066;
    public static final int m3_ref_palette_neutral_variant95 = 2131100067;
    public static final int m3_ref_palette_neutral_variant99 = 2131100068;
    /**
     * The primary, secondary and tertiary palettes again use 13 tones each and are 13 apart at
     * equal suffixes: primary0 2131100069, secondary0 2131100082, tertiary0 2131100095.
     */
    public static final int m3_ref_palette_primary0 = 2131100069;
    public static final int m3_ref_palette_primary10 = 2131100070;
    public static final int m3_ref_palette_primary100 = 2131100071;
    public static final int m3_ref_palette_primary20 = 2131100072;
    public static final int m3_ref_palette_primary30 = 2131100073;
    public static final int m3_ref_palette_primary40 = 2131100074;
    public static final int m3_ref_palette_primary50 = 2131100075;
    public static final int m3_ref_palette_primary60 = 2131100076;
    public static final int m3_ref_palette_primary70 = 2131100077;
    public static final int m3_ref_palette_primary80 = 2131100078;
    public static final int m3_ref_palette_primary90 = 2131100079;
    public static final int m3_ref_palette_primary95 = 2131100080;
    public static final int m3_ref_palette_primary99 = 2131100081;
    public static final int m3_ref_palette_secondary0 = 2131100082;
    public static final int m3_ref_palette_secondary10 = 2131100083;
    public static final int m3_ref_palette_secondary100 = 2131100084;
    public static final int m3_ref_palette_secondary20 = 2131100085;
    public static final int m3_ref_palette_secondary30 = 2131100086;
    public static final int m3_ref_palette_secondary40 = 2131100087;
    public static final int m3_ref_palette_secondary50 = 2131100088;
    public static final int m3_ref_palette_secondary60 = 2131100089;
    public static final int m3_ref_palette_secondary70 = 2131100090;
    public static final int m3_ref_palette_secondary80 = 2131100091;
    public static final int m3_ref_palette_secondary90 = 2131100092;
    public static final int m3_ref_palette_secondary95 = 2131100093;
    public static final int m3_ref_palette_secondary99 = 2131100094;
    public static final int m3_ref_palette_tertiary0 = 2131100095;
    public static final int m3_ref_palette_tertiary10 = 2131100096;
    public static final int m3_ref_palette_tertiary100 = 2131100097;
    public static final int m3_ref_palette_tertiary20 = 2131100098;
    public static final int m3_ref_palette_tertiary30 = 2131100099;
    public static final int m3_ref_palette_tertiary40 = 2131100100;
    public static final int m3_ref_palette_tertiary50 = 2131100101;
    public static final int m3_ref_palette_tertiary60 = 2131100102;
    public static final int m3_ref_palette_tertiary70 = 2131100103;
    public static final int m3_ref_palette_tertiary80 = 2131100104;
    public static final int m3_ref_palette_tertiary90 = 2131100105;
    public static final int m3_ref_palette_tertiary95 = 2131100106;
    public static final int m3_ref_palette_tertiary99 = 2131100107;
    /**
     * m3_ref_palette_white (2131100108) is the last palette field.
     * m3_selection_control_ripple_color_selector follows at the next value because "ref" < "sel"
     * ('r' < 's').
     */
    public static final int m3_ref_palette_white = 2131100108;
    public static final int m3_selection_control_ripple_color_selector = 2131100109;
    public static final int m3_simple_item_ripple_color = 2131100110;
    /**
     * Each legacy slider name directly follows its plain form because the plain name is its
     * prefix. m3_slider_active_track_color is 2131100111 and m3_slider_active_track_color_legacy
     * is 2131100112. The halo colour has only a legacy field.
     */
    public static final int m3_slider_active_track_color = 2131100111;
    public static final int m3_slider_active_track_color_legacy = 2131100112;
    public static final int m3_slider_halo_color_legacy = 2131100113;
    public static final int m3_slider_inactive_track_color = 2131100114;
    public static final int m3_slider_inactive_track_color_legacy = 2131100115;
    public static final int m3_slider_thumb_color = 2131100116;
    public static final int m3_slider_thumb_color_legacy = 2131100117;
    public static final int m3_switch_thumb_tint = 2131100118;
    public static final int m3_switch_track_tint = 2131100119;
    /**
     * The system colours come in five blocks by sort order: dark (34 fields), dynamic_dark (34),
     * dynamic_light (34), dynamic fixed (12), light (34), then plain fixed (12). A dark field and
     * its light partner are therefore 34+34+34+12 = 114 apart: dark_background 2131100120,
     * light_background 2131100234.
     */
    public static final int m3_sys_color_dark_background = 2131100120;
    public static final int m3_sys_color_dark_error = 2131100121;
    public static final int m3_sys_color_dark_error_container = 2131100122;
    public static final int m3_sys_color_dark_inverse_on_surface = 2131100123;
    public static final int m3_sys_color_dark_inverse_primary = 2131100124;
    public static final int m3_sys_color_dark_inverse_surface = 2131100125;
    public static final int m3_sys_color_dark_on_background = 2131100126;
    public static final int m3_sys_color_dark_on_error = 2131100127;
    public static final int m3_sys_color_dark_on_error_container = 2131100128;
    public static final int m3_sys_color_dark_on_primary = 2131100129;
    public static final int m3_sys_color_dark_on_primary_container = 2131100130;
    public static final int m3_sys_color_dark_on_secondary = 2131100131;
    public static final int m3_sys_color_dark_on_secondary_container = 2131100132;
    public static final int m3_sys_color_dark_on_surface = 2131100133;
    public static final int m3_sys_color_dark_on_surface_variant = 2131100134;
    public static final int m3_sys_color_dark_on_tertiary = 2131100135;
    public static final int m3_sys_color_dark_on_tertiary_container = 2131100136;
    public static final int m3_sys_color_dark_outline = 2131100137;
    public static final int m3_sys_color_dark_outline_variant = 2131100138;
    /**
     * m3_sys_color_dark_primary is 2131100139 and m3_sys_color_light_primary is 2131100253, the
     * same offset of 114 as every other dark/light pair in these blocks. The offset would change
     * if a field were added to any of the dark, dynamic or fixed blocks between them.
     */
    public static final int m3_sys_color_dark_primary = 2131100139;
    public static final int m3_sys_color_dark_primary_container = 2131100140;
    public static final int m3_sys_color_dark_secondary = 2131100141;
    public static final int m3_sys_color_dark_secondary_container = 2131100142;
    public static final int m3_sys_color_dark_surface = 2131100143;
    /**
     * The surface names sort surface, surface_bright, surface_container, then _high, _highest,
     * _low, _lowest, then surface_dim and surface_variant. "high" is a prefix of "highest", and
     * 'h' < 'l', so the container tiers are not in brightness order.
     */
    public static final int m3_sys_color_dark_surface_bright = 2131100144;
    public static final int m3_sys_color_dark_surface_container = 2131100145;
    public static final int m3_sys_color_dark_surface_container_high = 2131100146;
    public static final int m3_sys_color_dark_surface_container_highest = 2131100147;
    public static final int m3_sys_color_dark_surface_container_low = 2131100148;
    public static final int m3_sys_color_dark_surface_container_lowest = 2131100149;
    public static final int m3_sys_color_dark_surface_dim = 2131100150;
    public static final int m3_sys_color_dark_surface_variant = 2131100151;
    public static final int m3_sys_color_dark_tertiary = 2131100152;
    public static final int m3_sys_color_dark_tertiary_container = 2131100153;
    /**
     * m3_sys_color_dynamic_dark_ names follow every m3_sys_color_dark_ name because "da" < "dy"
     * ('a' < 'y'). This block mirrors the dark block suffix by suffix, 34 above it:
     * dark_background 2131100120, dynamic_dark_background 2131100154.
     */
    public static final int m3_sys_color_dynamic_dark_background = 2131100154;
    public static final int m3_sys_color_dynamic_dark_error = 2131100155;
    public static final int m3_sys_color_dynamic_dark_error_container = 2131100156;
    public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 2131100157;
    public static final int m3_sys_color_dynamic_dark_inverse_primary = 2131100158;
    public static final int m3_sys_color_dynamic_dark_inverse_surface = 2131100159;
    public static final int m3_sys_color_dynamic_dark_on_background = 2131100160;
    public static final int m3_sys_color_dynamic_dark_on_error = 2131100161;
    public static final int m3_sys_color_dynamic_dark_on_error_container = 2131100162;
    public static final int m3_sys_color_dynamic_dark_on_primary = 2131100163;
    public static final int m3_sys_color_dynamic_dark_on_primary_container = 2131100164;
    public static final int m3_sys_color_dynamic_dark_on_secondary = 2131100165;
    public static final int m3_sys_color_dynamic_dark_on_secondary_container = 2131100166;
    public static final int m3_sys_color_dynamic_dark_on_surface = 2131100167;
    public static final int m3_sys_color_dynamic_dark_on_surface_variant = 2131100168;
    public static final int m3_sys_color_dynamic_dark_on_tertiary = 2131100169;
    public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 2131100170;
    public static final int m3_sys_color_dynamic_dark_outline = 2131100171;
    public static final int m3_sys_color_dynamic_dark_outline_variant = 2131100172;
    public static final int m3_sys_color_dynamic_dark_primary = 2131100173;
    public static final int m3_sys_color_dynamic_dark_primary_container = 2131100174;
    public static final int m3_sys_color_dynamic_dark_secondary = 2131100175;
    public static final int m3_sys_color_dynamic_dark_secondary_container = 2131100176;
    public static final int m3_sys_color_dynamic_dark_surface = 2131100177;
    public static final int m3_sys_color_dynamic_dark_surface_bright = 2131100178;
    public static final int m3_sys_color_dynamic_dark_surface_container = 2131100179;
    public static final int m3_sys_color_dynamic_dark_surface_container_high = 2131100180;
    public static final int m3_sys_color_dynamic_dark_surface_container_highest = 2131100181;
    public static final int m3_sys_color_dynamic_dark_surface_container_low = 2131100182;
    public static final int m3_sys_color_dynamic_dark_surface_container_lowest = 2131100183;
    public static final int m3_sys_color_dynamic_dark_surface_dim = 2131100184;
    public static final int m3_sys_color_dynamic_dark_surface_variant = 2131100185;
    public static final int m3_sys_color_dynamic_dark_tertiary = 2131100186;
    public static final int m3_sys_color_dynamic_dark_tertiary_container = 2131100187;
    /**
     * The dynamic_light block sits 34 above dynamic_dark: dynamic_dark_background is 2131100154
     * and dynamic_light_background is 2131100188. "dark" < "light" because 'd' < 'l'.
     */
    public static final int m3_sys_color_dynamic_light_background = 2131100188;
    public static final int m3_sys_color_dynamic_light_error = 2131100189;
    public static final int m3_sys_color_dynamic_light_error_container = 2131100190;
    public static final int m3_sys_color_dynamic_light_inverse_on_surface = 2131100191;
    public static final int m3_sys_color_dynamic_light_inverse_primary = 2131100192;
    public static final int m3_sys_color_dynamic_light_inverse_surface = 2131100193;
    public static final int m3_sys_color_dynamic_light_on_background = 2131100194;
    public static final int m3_sys_color_dynamic_light_on_error = 2131100195;
    public static final int m3_sys_color_dynamic_light_on_error_container = 2131100196;
    public static final int m3_sys_color_dynamic_light_on_primary = 2131100197;
    public static final int m3_sys_color_dynamic_light_on_primary_container = 2131100198;
    public static final int m3_sys_color_dynamic_light_on_secondary = 2131100199;
    public static final int m3_sys_color_dynamic_light_on_secondary_container = 2131100200;
    public static final int m3_sys_color_dynamic_light_on_surface = 2131100201;
    public static final int m3_sys_color_dynamic_light_on_surface_variant = 2131100202;
    public static final int m3_sys_color_dynamic_light_on_tertiary = 2131100203;
    public static final int m3_sys_color_dynamic_light_on_tertiary_container = 2131100204;
    public static final int m3_sys_color_dynamic_light_outline = 2131100205;
    public static final int m3_sys_color_dynamic_light_outline_variant = 2131100206;
    public static final int m3_sys_color_dynamic_light_primary = 2131100207;
    public static final int m3_sys_color_dynamic_light_primary_container = 2131100208;
    public static final int m3_sys_color_dynamic_light_secondary = 2131100209;
    public static final int m3_sys_color_dynamic_light_secondary_container = 2131100210;
    public static final int m3_sys_color_dynamic_light_surface = 2131100211;
    public static final int m3_sys_color_dynamic_light_surface_bright = 2131100212;
    public static final int m3_sys_color_dynamic_light_surface_container = 2131100213;
    public static final int m3_sys_color_dynamic_light_surface_container_high = 2131100214;
    public static final int m3_sys_color_dynamic_light_surface_container_highest = 2131100215;
    public static final int m3_sys_color_dynamic_light_surface_container_low = 2131100216;
    public static final int m3_sys_color_dynamic_light_surface_container_lowest = 2131100217;
    public static final int m3_sys_color_dynamic_light_surface_dim = 2131100218;
    public static final int m3_sys_color_dynamic_light_surface_variant = 2131100219;
    public static final int m3_sys_color_dynamic_light_tertiary = 2131100220;
    public static final int m3_sys_color_dynamic_light_tertiary_container = 2131100221;
    /**
     * These twelve fixed names follow dynamic_light_ because "l" < "o" (on_) and "o" < "p"
     * (primary_). Within each colour the on_ form precedes the plain form, so on_primary_fixed
     * (2131100222) is six below primary_fixed (2131100228).
     */
    public static final int m3_sys_color_dynamic_on_primary_fixed = 2131100222;
    public static final int m3_sys_color_dynamic_on_primary_fixed_variant = 2131100223;
    public static final int m3_sys_color_dynamic_on_secondary_fixed = 2131100224;
    public static final int m3_sys_color_dynamic_on_secondary_fixed_variant = 2131100225;
    public static final int m3_sys_color_dynamic_on_tertiary_fixed = 2131100226;
    public static final int m3_sys_color_dynamic_on_tertiary_fixed_variant = 2131100227;
    public static final int m3_sys_color_dynamic_primary_fixed = 2131100228;
    public static final int m3_sys_color_dynamic_primary_fixed_dim = 2131100229;
    public static final int m3_sys_color_dynamic_secondary_fixed = 2131100230;
    public static final int m3_sys_color_dynamic_secondary_fixed_dim = 2131100231;
    public static final int m3_sys_color_dynamic_tertiary_fixed = 2131100232;
    public static final int m3_sys_color_dynamic_tertiary_fixed_dim = 2131100233;
    /**
     * m3_sys_color_light_ follows every dynamic_ name because 'l' > 'd'. Its 34 fields span
     * 2131100234 to 2131100267, each exactly 114 above the dark field with the same suffix.
     */
    public static final int m3_sys_color_light_background = 2131100234;
    public static final int m3_sys_color_light_error = 2131100235;
    public static final int m3_sys_color_light_error_container = 2131100236;
    public static final int m3_sys_color_light_inverse_on_surface = 2131100237;
    public static final int m3_sys_color_light_inverse_primary = 2131100238;
    public static final int m3_sys_color_light_inverse_surface = 2131100239;
    public static final int m3_sys_color_light_on_background = 2131100240;
    public static final int m3_sys_color_light_on_error = 2131100241;
    public static final int m3_sys_color_light_on_error_container = 2131100242;
    public static final int m3_sys_color_light_on_primary = 2131100243;
    public static final int m3_sys_color_light_on_primary_container = 2131100244;
    public static final int m3_sys_color_light_on_secondary = 2131100245;
    public static final int m3_sys_color_light_on_secondary_container = 2131100246;
    public static final int m3_sys_color_light_on_surface = 2131100247;
    public static final int m3_sys_color_light_on_surface_variant = 2131100248;
    public static final int m3_sys_color_light_on_tertiary = 2131100249;
    public static final int m3_sys_color_light_on_tertiary_container = 2131100250;
    public static final int m3_sys_color_light_outline = 2131100251;
    public static final int m3_sys_color_light_outline_variant = 2131100252;
    public static final int m3_sys_color_light_primary = 2131100253;
    public static final int m3_sys_color_light_primary_container = 2131100254;
    public static final int m3_sys_color_light_secondary = 2131100255;
    public static final int m3_sys_color_light_secondary_container = 2131100256;
    public static final int m3_sys_color_light_surface = 2131100257;
    public static final int m3_sys_color_light_surface_bright = 2131100258;
    public static final int m3_sys_color_light_surface_container = 2131100259;
    public static final int m3_sys_color_light_surface_container_high = 2131100260;
    public static final int m3_sys_color_light_surface_container_highest = 2131100261;
    public static final int m3_sys_color_light_surface_container_low = 2131100262;
    public static final int m3_sys_color_light_surface_container_lowest = 2131100263;
    public static final int m3_sys_color_light_surface_dim = 2131100264;
    public static final int m3_sys_color_light_surface_variant = 2131100265;
    public static final int m3_sys_color_light_tertiary = 2131100266;
    public static final int m3_sys_color_light_tertiary_container = 2131100267;
    /**
     * The twelve non-dynamic fixed names follow the light block because 'o' and 'p' both exceed
     * 'l'. Each is 46 above its dynamic counterpart (34 light fields plus 12 fixed):
     * m3_sys_color_dynamic_on_primary_fixed 2131100222, m3_sys_color_on_primary_fixed 2131100268.
     */
    public static final int m3_sys_color_on_primary_fixed = 2131100268;
    public static final int m3_sys_color_on_primary_fixed_variant = 2131100269;
    public static final int m3_sys_color_on_secondary_fixed = 2131100270;
    public static final int m3_sys_color_on_secondary_fixed_variant = 2131100271;
    public static final int m3_sys_color_on_tertiary_fixed = 2131100272;
    public static final int m3_sys_color_on_tertiary_fixed_variant = 2131100273;
    public static final int m3_sys_color_primary_fixed = 2131100274;
    public static final int m3_sys_color_primary_fixed_dim = 2131100275;
    public static final int m3_sys_color_secondary_fixed = 2131100276;
    public static final int m3_sys_color_secondary_fixed_dim = 2131100277;
    public static final int m3_sys_color_tertiary_fixed = 2131100278;
    public static final int m3_sys_color_tertiary_fixed_dim = 2131100279;
    /**
     * Each _secondary name directly follows its plain form, which is its prefix. For example,
     * m3_tabs_icon_color is 2131100280 and m3_tabs_icon_color_secondary is 2131100281. The three
     * name pairs fill 2131100280 to 2131100285.
     */
    public static final int m3_tabs_icon_color = 2131100280;
    public static final int m3_tabs_icon_color_secondary = 2131100281;
    public static final int m3_tabs_ripple_color = 2131100282;
    public static final int m3_tabs_ripple_color_secondary = 2131100283;
    public static final int m3_tabs_text_color = 2131100284;
    public static final int m3_tabs_text_color_secondary = 2131100285;
    public static final int m3_text_button_background_color_selector = 2131100286;
    public static final int m3_text_button_foreground_color_selector = 2131100287;
    public static final int m3_text_button_ripple_color_selector = 2131100288;
    public static final int m3_textfield_filled_background_color = 2131100289;
    public static final int m3_textfield_indicator_text_color = 2131100290;
    public static final int m3_textfield_input_text_color = 2131100291;
    public static final int m3_textfield_label_color = 2131100292;
    public static final int m3_textfield_stroke_color = 2131100293;
    /**
     * The timepicker names order button_ before clock_ before display_ before secondary_ before
     * time_ ('b' < 'c' < 'd' < 's' < 't'). The ten values 2131100294 to 2131100303 follow that
     * order, not the on-screen layout.
     */
    public static final int m3_timepicker_button_background_color = 2131100294;
    public static final int m3_timepicker_button_ripple_color = 2131100295;
    public static final int m3_timepicker_button_text_color = 2131100296;
    public static final int m3_timepicker_clock_text_color = 2131100297;
    public static final int m3_timepicker_display_background_color = 2131100298;
    public static final int m3_timepicker_display_ripple_color = 2131100299;
    public static final int m3_timepicker_display_text_color = 2131100300;
    public static final int m3_timepicker_secondary_text_button_ripple_color = 2131100301;
    public static final int m3_timepicker_secondary_text_button_text_color = 2131100302;
    public static final int m3_timepicker_time_input_stroke_color = 2131100303;
    public static final int m3_tonal_button_ripple_color_selector = 2131100304;
    /**
     * material_ names follow every m3_ name because '_' (95) > '3' (51) at the second character,
     * so they continue the unbroken run at 2131100305. The blue_grey suffixes 800, 900, 950 happen
     * to sort the same as text and as numbers.
     */
    public static final int material_blue_grey_800 = 2131100305;
    public static final int material_blue_grey_900 = 2131100306;
    public static final int material_blue_grey_950 = 2131100307;
    public static final int material_cursor_color = 2131100308;
    public static final int material_deep_teal_200 = 2131100309;
    public static final int material_deep_teal_500 = 2131100310;
    public static final int material_divider_color = 2131100311;
    /**
     * The eight material_dynamic_color_ fields cover dark then light, each as error,
     * error_container, on_error and on_error_container. A dark field is four below its light
     * partner: material_dynamic_color_dark_error 2131100312, material_dynamic_color_light_error
     * 2131100316.
     */
    public static final int material_dynamic_color_dark_error = 2131100312;
    public static final int material_dynamic_color_dark_error_container = 2131100313;
    public static final int material_dynamic_color_dark_on_error = 2131100314;
    public static final int material_dynamic_color_dark_on_error_container = 2131100315;
    public static final int material_dynamic_color_light_error = 2131100316;
    public static final int material_dynamic_color_light_error_container = 2131100317;
    public static final int material_dynamic_color_light_on_error = 2131100318;
    public static final int material_dynamic_color_light_on_error_container = 2131100319;
    /**
     * The material_dynamic_ palettes use 13 tones each, even for neutral, unlike the 24-tone
     * m3_ref_palette_dynamic_neutral. Equal suffixes are 13 apart across the palettes: neutral0
     * 2131100320, neutral_variant0 2131100333, primary0 2131100346.
     */
    public static final int material_dynamic_neutral0 = 2131100320;
    public static final int material_dynamic_neutral10 = 2131100321;
    public static final int material_dynamic_neutral100 = 2131100322;
    public static final int material_dynamic_neutral20 = 2131100323;
    public static final int material_dynamic_neutral30 = 2131100324;
    public static final int material_dynamic_neutral40 = 2131100325;
    public static final int material_dynamic_neutral50 = 2131100326;
    public static final int material_dynamic_neutral60 = 2131100327;
    public static final int material_dynamic_neutral70 = 2131100328;
    public static final int material_dynamic_neutral80 = 2131100329;
    public static final int material_dynamic_neutral90 = 2131100330;
    public static final int material_dynamic_neutral95 = 2131100331;
    public static final int material_dynamic_neutral99 = 2131100332;
    public static final int material_dynamic_neutral_variant0 = 2131100333;
    public static final int material_dynamic_neutral_variant10 = 2131100334;
    public static final int material_dynamic_neutral_variant100 = 2131100335;
    public static final int material_dynamic_neutral_variant20 = 2131100336;
    public static final int material_dynamic_neutral_variant30 = 2131100337;
    public static final int material_dynamic_neutral_variant40 = 2131100338;
    public static final int material_dynamic_neutral_variant50 = 2131100339;
    public static final int material_dynamic_neutral_variant60 = 2131100340;
    public static final int material_dynamic_neutral_variant70 = 2131100341;
    public static final int material_dynamic_neutral_variant80 = 2131100342;
    public static final int material_dynamic_neutral_variant90 = 2131100343;
    public static final int material_dynamic_neutral_variant95 = 2131100344;
    public static final int material_dynamic_neutral_variant99 = 2131100345;
    /**
     * primary, secondary and tertiary follow neutral_variant in code-point order ('n' < 'p' < 's'
     * < 't'). At equal tones they are each 13 apart, so material_dynamic_tertiary99 (2131100384)
     * is material_dynamic_primary99 + 26.
     */
    public static final int material_dynamic_primary0 = 2131100346;
    public static final int material_dynamic_primary10 = 2131100347;
    public static final int material_dynamic_primary100 = 2131100348;
    public static final int material_dynamic_primary20 = 2131100349;
    public static final int material_dynamic_primary30 = 2131100350;
    public static final int material_dynamic_primary40 = 2131100351;
    public static final int material_dynamic_primary50 = 2131100352;
    public static final int material_dynamic_primary60 = 2131100353;
    public static final int material_dynamic_primary70 = 2131100354;
    public static final int material_dynamic_primary80 = 2131100355;
    public static final int material_dynamic_primary90 = 2131100356;
    public static final int material_dynamic_primary95 = 2131100357;
    public static final int material_dynamic_primary99 = 2131100358;
    public static final int material_dynamic_secondary0 = 2131100359;
    public static final int material_dynamic_secondary10 = 2131100360;
    public static final int material_dynamic_secondary100 = 2131100361;
    public static final int material_dynamic_secondary20 = 2131100362;
    public static final int material_dynamic_secondary30 = 2131100363;
    public static final int material_dynamic_secondary40 = 2131100364;
    public static final int material_dynamic_secondary50 = 2131100365;
    public static final int material_dynamic_secondary60 = 2131100366;
    public static final int material_dynamic_secondary70 = 2131100367;
    public static final int material_dynamic_secondary80 = 2131100368;
    public static final int material_dynamic_secondary90 = 2131100369;
    public static final int material_dynamic_secondary95 = 2131100370;
    public static final int material_dynamic_secondary99 = 2131100371;
    public static final int material_dynamic_tertiary0 = 2131100372;
    public static final int material_dynamic_tertiary10 = 2131100373;
    public static final int material_dynamic_tertiary100 = 2131100374;
    public static final int material_dynamic_tertiary20 = 2131100375;
    public static final int material_dynamic_tertiary30 = 2131100376;
    public static final int material_dynamic_tertiary40 = 2131100377;
    public static final int material_dynamic_tertiary50 = 2131100378;
    public static final int material_dynamic_tertiary60 = 2131100379;
    public static final int material_dynamic_tertiary70 = 2131100380;
    public static final int material_dynamic_tertiary80 = 2131100381;
    public static final int material_dynamic_tertiary90 = 2131100382;
    public static final int material_dynamic_tertiary95 = 2131100383;
    public static final int material_dynamic_tertiary99 = 2131100384;
    /**
     * Grey tones sort as text: 100, 300, 50, 600, 800, 850, 900. material_grey_50 (2131100387) is
     * therefore higher than material_grey_300 (2131100386). Code that walks these by value will
     * not visit light-to-dark.
     */
    public static final int material_grey_100 = 2131100385;
    public static final int material_grey_300 = 2131100386;
    public static final int material_grey_50 = 2131100387;
    public static final int material_grey_600 = 2131100388;
    public static final int material_grey_800 = 2131100389;
    public static final int material_grey_850 = 2131100390;
    public static final int material_grey_900 = 2131100391;
    /**
     * The four material_harmonized_color_ fields use the same suffix order as the dynamic error
     * fields above (error, error_container, on_error, on_error_container), at 2131100392 to
     * 2131100395.
     */
    public static final int material_harmonized_color_error = 2131100392;
    public static final int material_harmonized_color_error_container = 2131100393;
    public static final int material_harmonized_color_on_error = 2131100394;
    public static final int material_harmonized_color_on_error_container = 2131100395;
    /**
     * Each surface name here has _disabled, _emphasis_high_type and _emphasis_medium in that order
     * ('d' < 'e', then 'h' < 'm'), three values per surface. on_background starts at 2131100396,
     * on_primary at 2131100399 and on_surface at 2131100402, followed by one extra
     * on_surface_stroke.
     */
    public static final int material_on_background_disabled = 2131100396;
    public static final int material_on_background_emphasis_high_type = 2131100397;
    public static final int material_on_background_emphasis_medium = 2131100398;
    public static final int material_on_primary_disabled = 2131100399;
    public static final int material_on_primary_emphasis_high_type = 2131100400;
    public static final int material_on_primary_emphasis_medium = 2131100401;
    public static final int material_on_surface_disabled = 2131100402;
    public static final int material_on_surface_emphasis_high_type = 2131100403;
    public static final int material_on_surface_emphasis_medium = 2131100404;
    public static final int material_on_surface_stroke = 2131100405;
    /**
     * The double underscore puts this name before every material_personalized_color_ name because
     * '_' (95) < 'c' (99). That is why the two highlighted_text fields take the lower values,
     * 2131100406 and 2131100407.
     */
    public static final int material_personalized__highlighted_text = 2131100406;
    public static final int material_personalized__highlighted_text_inverse = 2131100407;
    /**
     * The material_personalized_color_ family has 46 fields, from 2131100408 to 2131100453, mostly
     * in the same sort pattern as the m3_sys_color_ names. It also adds _inverse and _text_ forms,
     * which interleave by the same character rules.
     */
    public static final int material_personalized_color_background = 2131100408;
    public static final int material_personalized_color_control_activated = 2131100409;
    public static final int material_personalized_color_control_highlight = 2131100410;
    public static final int material_personalized_color_control_normal = 2131100411;
    public static final int material_personalized_color_error = 2131100412;
    public static final int material_personalized_color_error_container = 2131100413;
    public static final int material_personalized_color_on_background = 2131100414;
    public static final int material_personalized_color_on_error = 2131100415;
    public static final int material_personalized_color_on_error_container = 2131100416;
    public static final int material_personalized_color_on_primary = 2131100417;
    public static final int material_personalized_color_on_primary_container = 2131100418;
    public static final int material_personalized_color_on_secondary = 2131100419;
    public static final int material_personalized_color_on_secondary_container = 2131100420;
    public static final int material_personalized_color_on_surface = 2131100421;
    public static final int material_personalized_color_on_surface_inverse = 2131100422;
    public static final int material_personalized_color_on_surface_variant = 2131100423;
    public static final int material_personalized_color_on_tertiary = 2131100424;
    public static final int material_personalized_color_on_tertiary_container = 2131100425;
    public static final int material_personalized_color_outline = 2131100426;
    public static final int material_personalized_color_outline_variant = 2131100427;
    public static final int material_personalized_color_primary = 2131100428;
    public static final int material_personalized_color_primary_container = 2131100429;
    /**
     * The _primary_inverse and _primary_text names sit between primary_container and secondary
     * because "c" < "i" < "t" after "primary_". This spreads one colour's variants over 2131100428
     * to 2131100432.
     */
    public static final int material_personalized_color_primary_inverse = 2131100430;
    public static final int material_personalized_color_primary_text = 2131100431;
    public static final int material_personalized_color_primary_text_inverse = 2131100432;
    public static final int material_personalized_color_secondary = 2131100433;
    public static final int material_personalized_color_secondary_container = 2131100434;
    public static final int material_personalized_color_secondary_text = 2131100435;
    public static final int material_personalized_color_secondary_text_inverse = 2131100436;
    public static final int material_personalized_color_surface = 2131100437;
    public static final int material_personalized_color_surface_bright = 2131100438;
    public static final int material_personalized_color_surface_container = 2131100439;
    public static final int material_personalized_color_surface_container_high = 2131100440;
    public static final int material_personalized_color_surface_container_highest = 2131100441;
    public static final int material_personalized_color_surface_container_low = 2131100442;
    public static final int material_personalized_color_surface_container_lowest = 2131100443;
    public static final int material_personalized_color_surface_dim = 2131100444;
    public static final int material_personalized_color_surface_inverse = 2131100445;
    public static final int material_personalized_color_surface_variant = 2131100446;
    public static final int material_personalized_color_tertiary = 2131100447;
    public static final int material_personalized_color_tertiary_container = 2131100448;
    /**
     * The _text_ names sort after _tertiary_container because "te" + 'x' (120) follows "te" + 'r'
     * (114). Each disable_only or disabled form directly follows the name that is its prefix, for
     * example 2131100450 then 2131100451.
     */
    public static final int material_personalized_color_text_hint_foreground_inverse = 2131100449;
    public static final int material_personalized_color_text_primary_inverse = 2131100450;
    public static final int material_personalized_color_text_primary_inverse_disable_only = 2131100451;
    public static final int material_personalized_color_text_secondary_and_tertiary_inverse = 2131100452;
    public static final int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 2131100453;
    /**
     * These four fields (2131100454 to 2131100457) follow every material_personalized_color_ name
     * because 'h' and 'p' both exceed 'c'. They are separate fields, not aliases, so each carries
     * its own value.
     */
    public static final int material_personalized_hint_foreground = 2131100454;
    public static final int material_personalized_hint_foreground_inverse = 2131100455;
    public static final int material_personalized_primary_inverse_text_disable_only = 2131100456;
    public static final int material_personalized_primary_text_disable_only = 2131100457;
    /**
     * In the slider names, "active" sorts before "halo" and "inactive" ('a' < 'h' < 'i'). The
     * tick_marks form precedes the track form ('i' < 'r'), giving 2131100458 to 2131100463.
     */
    public static final int material_slider_active_tick_marks_color = 2131100458;
    public static final int material_slider_active_track_color = 2131100459;
    public static final int material_slider_halo_color = 2131100460;
    public static final int material_slider_inactive_tick_marks_color = 2131100461;
    public static final int material_slider_inactive_track_color = 2131100462;
    public static final int material_slider_thumb_color = 2131100463;
    public static final int material_timepicker_button_background = 2131100464;
    public static final int material_timepicker_button_stroke = 2131100465;
    public static final int material_timepicker_clock_text_color = 2131100466;
    public static final int material_timepicker_clockface = 2131100467;
    public static final int material_timepicker_modebutton_tint = 2131100468;
    /**
     * mtrl_ names follow every material_ name because "ma" < "mt" ('a' < 't'). They keep the
     * unbroken run going until mtrl_textinput_hovered_box_stroke_color at 2131100523.
     */
    public static final int mtrl_btn_bg_color_selector = 2131100469;
    public static final int mtrl_btn_ripple_color = 2131100470;
    public static final int mtrl_btn_stroke_color_selector = 2131100471;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131100472;
    public static final int mtrl_btn_text_btn_ripple_color = 2131100473;
    public static final int mtrl_btn_text_color_disabled = 2131100474;
    public static final int mtrl_btn_text_color_selector = 2131100475;
    public static final int mtrl_btn_transparent_bg_color = 2131100476;
    public static final int mtrl_calendar_item_stroke_color = 2131100477;
    /**
     * mtrl_calendar_selected_range at 2131100478 is one above mtrl_calendar_item_stroke_color
     * because 'i' < 's'. The mtrl_card_ names follow at 2131100479 since "cal" < "car".
     */
    public static final int mtrl_calendar_selected_range = 2131100478;
    public static final int mtrl_card_view_foreground = 2131100479;
    public static final int mtrl_card_view_ripple = 2131100480;
    public static final int mtrl_chip_background_color = 2131100481;
    public static final int mtrl_chip_close_icon_tint = 2131100482;
    public static final int mtrl_chip_surface_color = 2131100483;
    public static final int mtrl_chip_text_color = 2131100484;
    public static final int mtrl_choice_chip_background_color = 2131100485;
    public static final int mtrl_choice_chip_ripple_color = 2131100486;
    public static final int mtrl_choice_chip_text_color = 2131100487;
    public static final int mtrl_error = 2131100488;
    public static final int mtrl_fab_bg_color_selector = 2131100489;
    public static final int mtrl_fab_icon_text_color_selector = 2131100490;
    public static final int mtrl_fab_ripple_color = 2131100491;
    public static final int mtrl_filled_background_color = 2131100492;
    public static final int mtrl_filled_icon_tint = 2131100493;
    public static final int mtrl_filled_stroke_color = 2131100494;
    public static final int mtrl_indicator_text_color = 2131100495;
    /**
     * The navigation_bar_ group orders colored_item_tint, colored_ripple_color, item_tint,
     * ripple_color. "colored_" sorts before "item" ('c' < 'i'), so colored and plain forms are not
     * adjacent.
     */
    public static final int mtrl_navigation_bar_colored_item_tint = 2131100496;
    public static final int mtrl_navigation_bar_colored_ripple_color = 2131100497;
    public static final int mtrl_navigation_bar_item_tint = 2131100498;
    public static final int mtrl_navigation_bar_ripple_color = 2131100499;
    public static final int mtrl_navigation_item_background_color = 2131100500;
    public static final int mtrl_navigation_item_icon_tint = 2131100501;
    public static final int mtrl_navigation_item_text_color = 2131100502;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100503;
    public static final int mtrl_on_surface_ripple_color = 2131100504;
    public static final int mtrl_outlined_icon_tint = 2131100505;
    public static final int mtrl_outlined_stroke_color = 2131100506;
    public static final int mtrl_popupmenu_overlay_color = 2131100507;
    public static final int mtrl_scrim_color = 2131100508;
    /**
     * The four mtrl_switch_ fields order thumb_icon_tint, thumb_tint, track_decoration_tint,
     * track_tint, at 2131100509 to 2131100512, because "thumb" < "track" ('h' < 'r').
     */
    public static final int mtrl_switch_thumb_icon_tint = 2131100509;
    public static final int mtrl_switch_thumb_tint = 2131100510;
    public static final int mtrl_switch_track_decoration_tint = 2131100511;
    public static final int mtrl_switch_track_tint = 2131100512;
    public static final int mtrl_tabs_colored_ripple_color = 2131100513;
    public static final int mtrl_tabs_icon_color_selector = 2131100514;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100515;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100516;
    public static final int mtrl_tabs_ripple_color = 2131100517;
    public static final int mtrl_text_btn_text_color_selector = 2131100518;
    /**
     * The mtrl_textinput_ names end the 654-value unbroken run at 2131100523
     * (hovered_box_stroke_color). Past that field the values have holes again.
     */
    public static final int mtrl_textinput_default_box_stroke_color = 2131100519;
    public static final int mtrl_textinput_disabled_color = 2131100520;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100521;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131100522;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100523;
    /**
     * notification_action_color_filter jumps from 2131100523 to 2131100527, so 2131100524 to
     * 2131100526 belong to no field here. A check that a value falls inside the run must stop at
     * 2131100523.
     */
    public static final int notification_action_color_filter = 2131100527;
    public static final int notification_icon_bg_color = 2131100528;
    /**
     * The places_ names start at 2131100536, eight above notification_icon_bg_color (2131100528).
     * That leaves seven unused values, after which the 17 places_ fields run unbroken to
     * 2131100552.
     */
    public static final int places_autocomplete_error_button = 2131100536;
    public static final int places_autocomplete_error_message = 2131100537;
    public static final int places_autocomplete_fullscreen_background = 2131100538;
    public static final int places_autocomplete_list_background = 2131100539;
    /**
     * prediction_primary_text precedes prediction_primary_text_highlight as its prefix, and both
     * precede prediction_secondary_text because 'p' < 's'. The three values are 2131100540 to
     * 2131100542.
     */
    public static final int places_autocomplete_prediction_primary_text = 2131100540;
    public static final int places_autocomplete_prediction_primary_text_highlight = 2131100541;
    public static final int places_autocomplete_prediction_secondary_text = 2131100542;
    public static final int places_autocomplete_progress_tint = 2131100543;
    public static final int places_autocomplete_search_hint = 2131100544;
    public static final int places_autocomplete_search_text = 2131100545;
    public static final int places_autocomplete_separator = 2131100546;
    /**
     * The numeric suffixes here sort as text: "26" before "87", and all four are grouped by colour
     * word first ("black" < "white"). This gives two black and two white fields at 2131100547 to
     * 2131100550.
     */
    public static final int places_text_black_alpha_26 = 2131100547;
    public static final int places_text_black_alpha_87 = 2131100548;
    public static final int places_text_white_alpha_26 = 2131100549;
    public static final int places_text_white_alpha_87 = 2131100550;
    public static final int places_ui_default_primary = 2131100551;
    public static final int places_ui_default_primary_dark = 2131100552;
    /**
     * primary_dark_material_dark at 2131100555 skips two values after
     * places_ui_default_primary_dark. primary_material_dark at 2131100561 then skips four more
     * (2131100557 to 2131100560).
     */
    public static final int primary_dark_material_dark = 2131100555;
    public static final int primary_dark_material_light = 2131100556;
    public static final int primary_material_dark = 2131100561;
    public static final int primary_material_light = 2131100562;
    /**
     * The primary_text_ fields pair dark and light, first for default_material and then for
     * disabled_material ('e' < 'i' at the third character of the differing word), at 2131100563 to
     * 2131100566.
     */
    public static final int primary_text_default_material_dark = 2131100563;
    public static final int primary_text_default_material_light = 2131100564;
    public static final int primary_text_disabled_material_dark = 2131100565;
    public static final int primary_text_disabled_material_light = 2131100566;
    /**
     * progressbar_background at 2131100567 is followed by a skip to 2131100572. 2131100568 to
     * 2131100571 go unused, and the quantum_ run then starts.
     */
    public static final int progressbar_background = 2131100567;
    /**
     * From quantum_amber100 (2131100572) to rat_younger (2131100919), every value belongs to
     * exactly one field: 348 constants over 348 consecutive numbers. Tones sort as text (100, 200,
     * ..., 50, 500, ...), so amber50 sits after amber400. The A tones follow 900 because 'A' (65)
     * > '9' (57).
     */
    public static final int quantum_amber100 = 2131100572;
    public static final int quantum_amber200 = 2131100573;
    public static final int quantum_amber300 = 2131100574;
    public static final int quantum_amber400 = 2131100575;
    public static final int quantum_amber50 = 2131100576;
    public static final int quantum_amber500 = 2131100577;
    public static final int quantum_amber600 = 2131100578;
    public static final int quantum_amber700 = 2131100579;
    public static final int quantum_amber800 = 2131100580;
    public static final int quantum_amber900 = 2131100581;
    public static final int quantum_amberA100 = 2131100582;
    public static final int quantum_amberA200 = 2131100583;
    public static final int quantum_amberA400 = 2131100584;
    public static final int quantum_amberA700 = 2131100585;
    /**
     * quantum_black_100 and the other black_ names come after amberA700 because "am" < "bl". The
     * five black_ fields (2131100586 to 2131100590) put the numeric 100 first since '1' (49) is
     * below every letter.
     */
    public static final int quantum_black_100 = 2131100586;
    public static final int quantum_black_divider = 2131100587;
    public static final int quantum_black_hint_text = 2131100588;
    public static final int quantum_black_secondary_text = 2131100589;
    public static final int quantum_black_text = 2131100590;
    /**
     * The bluegrey palette has eleven shades, including 950, and no A tones. It fills 2131100591
     * to 2131100601, so shade counts vary between palettes and cannot be assumed.
     */
    public static final int quantum_bluegrey100 = 2131100591;
    public static final int quantum_bluegrey200 = 2131100592;
    public static final int quantum_bluegrey300 = 2131100593;
    public static final int quantum_bluegrey400 = 2131100594;
    public static final int quantum_bluegrey50 = 2131100595;
    public static final int quantum_bluegrey500 = 2131100596;
    public static final int quantum_bluegrey600 = 2131100597;
    public static final int quantum_bluegrey700 = 2131100598;
    public static final int quantum_bluegrey800 = 2131100599;
    public static final int quantum_bluegrey900 = 2131100600;
    public static final int quantum_bluegrey950 = 2131100601;
    /**
     * A bare colour name such as quantum_brown precedes its shades because it is their prefix.
     * quantum_brown (2131100602) is therefore one below quantum_brown100, and the same holds for
     * cyan, deeporange and the others.
     */
    public static final int quantum_brown = 2131100602;
    public static final int quantum_brown100 = 2131100603;
    public static final int quantum_brown200 = 2131100604;
    public static final int quantum_brown300 = 2131100605;
    public static final int quantum_brown400 = 2131100606;
    public static final int quantum_brown50 = 2131100607;
    public static final int quantum_brown500 = 2131100608;
    public static final int quantum_brown600 = 2131100609;
    public static final int quantum_brown700 = 2131100610;
    public static final int quantum_brown800 = 2131100611;
    public static final int quantum_brown900 = 2131100612;
    public static final int quantum_cyan = 2131100613;
    public static final int quantum_cyan100 = 2131100614;
    public static final int quantum_cyan200 = 2131100615;
    public static final int quantum_cyan300 = 2131100616;
    public static final int quantum_cyan400 = 2131100617;
    public static final int quantum_cyan50 = 2131100618;
    public static final int quantum_cyan500 = 2131100619;
    public static final int quantum_cyan600 = 2131100620;
    public static final int quantum_cyan700 = 2131100621;
    public static final int quantum_cyan800 = 2131100622;
    public static final int quantum_cyan900 = 2131100623;
    public static final int quantum_cyanA100 = 2131100624;
    public static final int quantum_cyanA200 = 2131100625;
    public static final int quantum_cyanA400 = 2131100626;
    public static final int quantum_cyanA700 = 2131100627;
    /**
     * quantum_deeporange comes before quantum_deeppurple because "deepo" < "deepp" ('o' < 'p').
     * Each has a bare name, ten shades and four A tones: fifteen values.
     */
    public static final int quantum_deeporange = 2131100628;
    public static final int quantum_deeporange100 = 2131100629;
    public static final int quantum_deeporange200 = 2131100630;
    public static final int quantum_deeporange300 = 2131100631;
    public static final int quantum_deeporange400 = 2131100632;
    public static final int quantum_deeporange50 = 2131100633;
    public static final int quantum_deeporange500 = 2131100634;
    public static final int quantum_deeporange600 = 2131100635;
    public static final int quantum_deeporange700 = 2131100636;
    public static final int quantum_deeporange800 = 2131100637;
    public static final int quantum_deeporange900 = 2131100638;
    public static final int quantum_deeporangeA100 = 2131100639;
    public static final int quantum_deeporangeA200 = 2131100640;
    public static final int quantum_deeporangeA400 = 2131100641;
    public static final int quantum_deeporangeA700 = 2131100642;
    public static final int quantum_deeppurple = 2131100643;
    public static final int quantum_deeppurple100 = 2131100644;
    public static final int quantum_deeppurple200 = 2131100645;
    public static final int quantum_deeppurple300 = 2131100646;
    public static final int quantum_deeppurple400 = 2131100647;
    public static final int quantum_deeppurple50 = 2131100648;
    public static final int quantum_deeppurple500 = 2131100649;
    public static final int quantum_deeppurple600 = 2131100650;
    public static final int quantum_deeppurple700 = 2131100651;
    public static final int quantum_deeppurple800 = 2131100652;
    public static final int quantum_deeppurple900 = 2131100653;
    public static final int quantum_deeppurpleA100 = 2131100654;
    public static final int quantum_deeppurpleA200 = 2131100655;
    public static final int quantum_deeppurpleA400 = 2131100656;
    public static final int quantum_deeppurpleA700 = 2131100657;
    /**
     * The two quantum_error_ fields (2131100658, 2131100659) sit between deeppurpleA700 and
     * googblue because 'd' < 'e' < 'g'.
     */
    public static final int quantum_error_dark = 2131100658;
    public static final int quantum_error_light = 2131100659;
    /**
     * Each goog palette (blue, green, red, yellow) has the same fifteen-name layout, so matching
     * names are fifteen apart. quantum_googblue is 2131100660 and quantum_googgreen is 2131100675.
     */
    public static final int quantum_googblue = 2131100660;
    public static final int quantum_googblue100 = 2131100661;
    public static final int quantum_googblue200 = 2131100662;
    public static final int quantum_googblue300 = 2131100663;
    public static final int quantum_googblue400 = 2131100664;
    public static final int quantum_googblue50 = 2131100665;
    public static final int quantum_googblue500 = 2131100666;
    public static final int quantum_googblue600 = 2131100667;
    public static final int quantum_googblue700 = 2131100668;
    public static final int quantum_googblue800 = 2131100669;
    public static final int quantum_googblue900 = 2131100670;
    public static final int quantum_googblueA100 = 2131100671;
    public static final int quantum_googblueA200 = 2131100672;
    public static final int quantum_googblueA400 = 2131100673;
    public static final int quantum_googblueA700 = 2131100674;
    public static final int quantum_googgreen = 2131100675;
    public static final int quantum_googgreen100 = 2131100676;
    public static final int quantum_googgreen200 = 2131100677;
    public static final int quantum_googgreen300 = 2131100678;
    public static final int quantum_googgreen400 = 2131100679;
    public static final int quantum_googgreen50 = 2131100680;
    public static final int quantum_googgreen500 = 2131100681;
    public static final int quantum_googgreen600 = 2131100682;
    public static final int quantum_googgreen700 = 2131100683;
    public static final int quantum_googgreen800 = 2131100684;
    public static final int quantum_googgreen900 = 2131100685;
    public static final int quantum_googgreenA100 = 2131100686;
    public static final int quantum_googgreenA200 = 2131100687;
    public static final int quantum_googgreenA400 = 2131100688;
    public static final int quantum_googgreenA700 = 2131100689;
    /**
     * googred follows googgreen ('g' < 'r') and precedes googyellow ('r' < 'y').
     * quantum_googred500 is 2131100696, exactly fifteen above quantum_googgreen500 at 2131100681.
     */
    public static final int quantum_googred = 2131100690;
    public static final int quantum_googred100 = 2131100691;
    public static final int quantum_googred200 = 2131100692;
    public static final int quantum_googred300 = 2131100693;
    public static final int quantum_googred400 = 2131100694;
    public static final int quantum_googred50 = 2131100695;
    public static final int quantum_googred500 = 2131100696;
    public static final int quantum_googred600 = 2131100697;
    public static final int quantum_googred700 = 2131100698;
    public static final int quantum_googred800 = 2131100699;
    public static final int quantum_googred900 = 2131100700;
    public static final int quantum_googredA100 = 2131100701;
    public static final int quantum_googredA200 = 2131100702;
    public static final int quantum_googredA400 = 2131100703;
    public static final int quantum_googredA700 = 2131100704;
    public static final int quantum_googyellow = 2131100705;
    public static final int quantum_googyellow100 = 2131100706;
    public static final int quantum_googyellow200 = 2131100707;
    public static final int quantum_googyellow300 = 2131100708;
    public static final int quantum_googyellow400 = 2131100709;
    public static final int quantum_googyellow50 = 2131100710;
    public static final int quantum_googyellow500 = 2131100711;
    public static final int quantum_googyellow600 = 2131100712;
    public static final int quantum_googyellow700 = 2131100713;
    public static final int quantum_googyellow800 = 2131100714;
    public static final int quantum_googyellow900 = 2131100715;
    public static final int quantum_googyellowA100 = 2131100716;
    public static final int quantum_googyellowA200 = 2131100717;
    public static final int quantum_googyellowA400 = 2131100718;
    public static final int quantum_googyellowA700 = 2131100719;
    /**
     * quantum_grey has a bare name and ten shades but no A tones. The greyblack1000 and
     * greywhite1000 names follow grey900 because a digit ('9', 57) sorts below any lowercase
     * letter.
     */
    public static final int quantum_grey = 2131100720;
    public static final int quantum_grey100 = 2131100721;
    public static final int quantum_grey200 = 2131100722;
    public static final int quantum_grey300 = 2131100723;
    public static final int quantum_grey400 = 2131100724;
    public static final int quantum_grey50 = 2131100725;
    public static final int quantum_grey500 = 2131100726;
    public static final int quantum_grey600 = 2131100727;
    public static final int quantum_grey700 = 2131100728;
    public static final int quantum_grey800 = 2131100729;
    public static final int quantum_grey900 = 2131100730;
    public static final int quantum_greyblack1000 = 2131100731;
    public static final int quantum_greywhite1000 = 2131100732;
    /**
     * indigo, lightblue, lightgreen and lime each use the fifteen-name layout. quantum_lightblue
     * (2131100748) is fifteen above quantum_indigo (2131100733), and the same gap holds between
     * matching shades.
     */
    public static final int quantum_indigo = 2131100733;
    public static final int quantum_indigo100 = 2131100734;
    public static final int quantum_indigo200 = 2131100735;
    public static final int quantum_indigo300 = 2131100736;
    public static final int quantum_indigo400 = 2131100737;
    public static final int quantum_indigo50 = 2131100738;
    public static final int quantum_indigo500 = 2131100739;
    public static final int quantum_indigo600 = 2131100740;
    public static final int quantum_indigo700 = 2131100741;
    public static final int quantum_indigo800 = 2131100742;
    public static final int quantum_indigo900 = 2131100743;
    public static final int quantum_indigoA100 = 2131100744;
    public static final int quantum_indigoA200 = 2131100745;
    public static final int quantum_indigoA400 = 2131100746;
    public static final int quantum_indigoA700 = 2131100747;
    public static final int quantum_lightblue = 2131100748;
    public static final int quantum_lightblue100 = 2131100749;
    public static final int quantum_lightblue200 = 2131100750;
    public static final int quantum_lightblue300 = 2131100751;
    public static final int quantum_lightblue400 = 2131100752;
    public static final int quantum_lightblue50 = 2131100753;
    public static final int quantum_lightblue500 = 2131100754;
    public static final int quantum_lightblue600 = 2131100755;
    public static final int quantum_lightblue700 = 2131100756;
    public static final int quantum_lightblue800 = 2131100757;
    public static final int quantum_lightblue900 = 2131100758;
    public static final int quantum_lightblueA100 = 2131100759;
    public static final int quantum_lightblueA200 = 2131100760;
    public static final int quantum_lightblueA400 = 2131100761;
    public static final int quantum_lightblueA700 = 2131100762;
    /**
     * lightgreen follows lightblue ('b' < 'g'), and lime follows lightgreen because "lig" < "lim"
     * ('g' < 'm'). Each block spans fifteen values.
     */
    public static final int quantum_lightgreen = 2131100763;
    public static final int quantum_lightgreen100 = 2131100764;
    public static final int quantum_lightgreen200 = 2131100765;
    public static final int quantum_lightgreen300 = 2131100766;
    public static final int quantum_lightgreen400 = 2131100767;
    public static final int quantum_lightgreen50 = 2131100768;
    public static final int quantum_lightgreen500 = 2131100769;
    public static final int quantum_lightgreen600 = 2131100770;
    public static final int quantum_lightgreen700 = 2131100771;
    public static final int quantum_lightgreen800 = 2131100772;
    public static final int quantum_lightgreen900 = 2131100773;
    public static final int quantum_lightgreenA100 = 2131100774;
    public static final int quantum_lightgreenA200 = 2131100775;
    public static final int quantum_lightgreenA400 = 2131100776;
    public static final int quantum_lightgreenA700 = 2131100777;
    public static final int quantum_lime = 2131100778;
    public static final int quantum_lime100 = 2131100779;
    public static final int quantum_lime200 = 2131100780;
    public static final int quantum_lime300 = 2131100781;
    public static final int quantum_lime400 = 2131100782;
    public static final int quantum_lime50 = 2131100783;
    public static final int quantum_lime500 = 2131100784;
    public static final int quantum_lime600 = 2131100785;
    public static final int quantum_lime700 = 2131100786;
    public static final int quantum_lime800 = 2131100787;
    public static final int quantum_lime900 = 2131100788;
    public static final int quantum_limeA100 = 2131100789;
    public static final int quantum_limeA200 = 2131100790;
    public static final int quantum_limeA400 = 2131100791;
    public static final int quantum_limeA700 = 2131100792;
    /**
     * orange, pink, purple and teal each hold fifteen values in the same layout. quantum_orange500
     * (2131100799) and quantum_pink500 (2131100814) differ by fifteen.
     */
    public static final int quantum_orange = 2131100793;
    public static final int quantum_orange100 = 2131100794;
    public static final int quantum_orange200 = 2131100795;
    public static final int quantum_orange300 = 2131100796;
    public static final int quantum_orange400 = 2131100797;
    public static final int quantum_orange50 = 2131100798;
    public static final int quantum_orange500 = 2131100799;
    public static final int quantum_orange600 = 2131100800;
    public static final int quantum_orange700 = 2131100801;
    public static final int quantum_orange800 = 2131100802;
    public static final int quantum_orange900 = 2131100803;
    public static final int quantum_orangeA100 = 2131100804;
    public static final int quantum_orangeA200 = 2131100805;
    public static final int quantum_orangeA400 = 2131100806;
    public static final int quantum_orangeA700 = 2131100807;
    public static final int quantum_pink = 2131100808;
    public static final int quantum_pink100 = 2131100809;
    public static final int quantum_pink200 = 2131100810;
    public static final int quantum_pink300 = 2131100811;
    public static final int quantum_pink400 = 2131100812;
    public static final int quantum_pink50 = 2131100813;
    public static final int quantum_pink500 = 2131100814;
    public static final int quantum_pink600 = 2131100815;
    public static final int quantum_pink700 = 2131100816;
    public static final int quantum_pink800 = 2131100817;
    public static final int quantum_pink900 = 2131100818;
    public static final int quantum_pinkA100 = 2131100819;
    public static final int quantum_pinkA200 = 2131100820;
    public static final int quantum_pinkA400 = 2131100821;
    public static final int quantum_pinkA700 = 2131100822;
    /**
     * quantum_purple follows quantum_pink because "pi" < "pu" ('i' < 'u'). Its shades fill
     * 2131100823 to 2131100837.
     */
    public static final int quantum_purple = 2131100823;
    public static final int quantum_purple100 = 2131100824;
    public static final int quantum_purple200 = 2131100825;
    public static final int quantum_purple300 = 2131100826;
    public static final int quantum_purple400 = 2131100827;
    public static final int quantum_purple50 = 2131100828;
    public static final int quantum_purple500 = 2131100829;
    public static final int quantum_purple600 = 2131100830;
    public static final int quantum_purple700 = 2131100831;
    public static final int quantum_purple800 = 2131100832;
    public static final int quantum_purple900 = 2131100833;
    public static final int quantum_purpleA100 = 2131100834;
    public static final int quantum_purpleA200 = 2131100835;
    public static final int quantum_purpleA400 = 2131100836;
    public static final int quantum_purpleA700 = 2131100837;
    public static final int quantum_teal = 2131100838;
    public static final int quantum_teal100 = 2131100839;
    public static final int quantum_teal200 = 2131100840;
    public static final int quantum_teal300 = 2131100841;
    public static final int quantum_teal400 = 2131100842;
    public static final int quantum_teal50 = 2131100843;
    public static final int quantum_teal500 = 2131100844;
    public static final int quantum_teal600 = 2131100845;
    public static final int quantum_teal700 = 2131100846;
    public static final int quantum_teal800 = 2131100847;
    public static final int quantum_teal900 = 2131100848;
    public static final int quantum_tealA100 = 2131100849;
    public static final int quantum_tealA200 = 2131100850;
    public static final int quantum_tealA400 = 2131100851;
    public static final int quantum_tealA700 = 2131100852;
    /**
     * The vanilla palettes have no bare name, so each block holds fourteen fields (ten shades and
     * four A tones) instead of fifteen. quantum_vanillagreen100 (2131100867) is fourteen above
     * quantum_vanillablue100 (2131100853).
     */
    public static final int quantum_vanillablue100 = 2131100853;
    public static final int quantum_vanillablue200 = 2131100854;
    public static final int quantum_vanillablue300 = 2131100855;
    public static final int quantum_vanillablue400 = 2131100856;
    public static final int quantum_vanillablue50 = 2131100857;
    public static final int quantum_vanillablue500 = 2131100858;
    public static final int quantum_vanillablue600 = 2131100859;
    public static final int quantum_vanillablue700 = 2131100860;
    public static final int quantum_vanillablue800 = 2131100861;
    public static final int quantum_vanillablue900 = 2131100862;
    public static final int quantum_vanillablueA100 = 2131100863;
    public static final int quantum_vanillablueA200 = 2131100864;
    public static final int quantum_vanillablueA400 = 2131100865;
    public static final int quantum_vanillablueA700 = 2131100866;
    /**
     * vanillagreen follows vanillablue by 'b' < 'g' and precedes vanillared by 'g' < 'r'. The
     * fourteen-field layout puts quantum_vanillagreen50 at the fifth slot, 2131100871.
     */
    public static final int quantum_vanillagreen100 = 2131100867;
    public static final int quantum_vanillagreen200 = 2131100868;
    public static final int quantum_vanillagreen300 = 2131100869;
    public static final int quantum_vanillagreen400 = 2131100870;
    public static final int quantum_vanillagreen50 = 2131100871;
    public static final int quantum_vanillagreen500 = 2131100872;
    public static final int quantum_vanillagreen600 = 2131100873;
    public static final int quantum_vanillagreen700 = 2131100874;
    public static final int quantum_vanillagreen800 = 2131100875;
    public static final int quantum_vanillagreen900 = 2131100876;
    public static final int quantum_vanillagreenA100 = 2131100877;
    public static final int quantum_vanillagreenA200 = 2131100878;
    public static final int quantum_vanillagreenA400 = 2131100879;
    public static final int quantum_vanillagreenA700 = 2131100880;
    public static final int quantum_vanillared100 = 2131100881;
    public static final int quantum_vanillared200 = 2131100882;
    public static final int quantum_vanillared300 = 2131100883;
    public static final int quantum_vanillared400 = 2131100884;
    public static final int quantum_vanillared50 = 2131100885;
    public static final int quantum_vanillared500 = 2131100886;
    public static final int quantum_vanillared600 = 2131100887;
    public static final int quantum_vanillared700 = 2131100888;
    public static final int quantum_vanillared800 = 2131100889;
    public static final int quantum_vanillared900 = 2131100890;
    public static final int quantum_vanillaredA100 = 2131100891;
    public static final int quantum_vanillaredA200 = 2131100892;
    public static final int quantum_vanillaredA400 = 2131100893;
    public static final int quantum_vanillaredA700 = 2131100894;
    /**
     * The quantum_white_ names mirror the black_ names (100, divider, hint_text, secondary_text,
     * text) with the same internal order. quantum_white_100 is 2131100895 and quantum_black_100 is
     * 2131100586.
     */
    public static final int quantum_white_100 = 2131100895;
    public static final int quantum_white_divider = 2131100896;
    public static final int quantum_white_hint_text = 2131100897;
    public static final int quantum_white_secondary_text = 2131100898;
    public static final int quantum_white_text = 2131100899;
    /**
     * quantum_yellow is the last quantum palette, in the fifteen-name layout, ending at
     * quantum_yellowA700 = 2131100914. "googyellow" sorted much earlier because "goo" < "yel".
     */
    public static final int quantum_yellow = 2131100900;
    public static final int quantum_yellow100 = 2131100901;
    public static final int quantum_yellow200 = 2131100902;
    public static final int quantum_yellow300 = 2131100903;
    public static final int quantum_yellow400 = 2131100904;
    public static final int quantum_yellow50 = 2131100905;
    public static final int quantum_yellow500 = 2131100906;
    public static final int quantum_yellow600 = 2131100907;
    public static final int quantum_yellow700 = 2131100908;
    public static final int quantum_yellow800 = 2131100909;
    public static final int quantum_yellow900 = 2131100910;
    public static final int quantum_yellowA100 = 2131100911;
    public static final int quantum_yellowA200 = 2131100912;
    public static final int quantum_yellowA400 = 2131100913;
    public static final int quantum_yellowA700 = 2131100914;
    /**
     * The five rat_ fields are the end of the unbroken run that began at quantum_amber100.
     * rat_younger at 2131100919 is its last value. "older" < "younger", and "confirm_button" <
     * "current" ('o' < 'u').
     */
    public static final int rat_confirm_button = 2131100915;
    public static final int rat_current = 2131100916;
    public static final int rat_divider_gray = 2131100917;
    public static final int rat_older = 2131100918;
    public static final int rat_younger = 2131100919;
    /**
     * ratings_bkgrnd_yellow jumps to 2131100921, so 2131100920 is unused here. "rat_" sorts before
     * "ratings" because '_' (95) < 'i' (105).
     */
    public static final int ratings_bkgrnd_yellow = 2131100921;
    public static final int ratings_star_yellow = 2131100922;
    /**
     * The two ripple_material_ fields skip 2131100923 and hold 2131100924 and 2131100925. The dark
     * form again comes first, one below the light form.
     */
    public static final int ripple_material_dark = 2131100924;
    public static final int ripple_material_light = 2131100925;
    /**
     * secondary_gray (2131100928) and secondary_grey_subdued (2131100930) are separate fields,
     * with 2131100929 between them unused. "gra" < "gre" ('a' < 'e') sets the order.
     */
    public static final int secondary_gray = 2131100928;
    public static final int secondary_grey_subdued = 2131100930;
    /**
     * The four secondary_text_ fields (2131100933 to 2131100936) pair dark and light for
     * default_material, then for disabled_material, like the primary_text_ fields.
     */
    public static final int secondary_text_default_material_dark = 2131100933;
    public static final int secondary_text_default_material_light = 2131100934;
    public static final int secondary_text_disabled_material_dark = 2131100935;
    public static final int secondary_text_disabled_material_light = 2131100936;
    /**
     * separator_gray at 2131100941 follows a skip of four unused values. The two specialty_ fields
     * come next, one apart, at 2131100942 and 2131100943.
     */
    public static final int separator_gray = 2131100941;
    public static final int specialty_dark_gray = 2131100942;
    public static final int specialty_gray = 2131100943;
    /**
     * The switch_thumb_ fields are three dark/light pairs (disabled, plain, normal) at 2131100950
     * to 2131100955. "disabled" sorts first, and the plain "material" form precedes "normal"
     * because 'm' < 'n'.
     */
    public static final int switch_thumb_disabled_material_dark = 2131100950;
    public static final int switch_thumb_disabled_material_light = 2131100951;
    public static final int switch_thumb_material_dark = 2131100952;
    public static final int switch_thumb_material_light = 2131100953;
    public static final int switch_thumb_normal_material_dark = 2131100954;
    public static final int switch_thumb_normal_material_light = 2131100955;
    /**
     * system_purple (2131100956) is followed by a skip of ten to tile_background_light at
     * 2131100967, leaving 2131100957 to 2131100966 unused here.
     */
    public static final int system_purple = 2131100956;
    public static final int tile_background_light = 2131100967;
    public static final int time_slot_button = 2131100968;
    /**
     * The two tooltip_background_ fields are a dark/light pair at 2131100972 and 2131100973. Three
     * values are skipped before them and one after.
     */
    public static final int tooltip_background_dark = 2131100972;
    public static final int tooltip_background_light = 2131100973;
    /**
     * valid_input_field_green (2131100975) and the two vector_tint_ fields (2131100976,
     * 2131100977) are consecutive. vector_tint_color precedes vector_tint_theme_color because 'c'
     * < 't'.
     */
    public static final int valid_input_field_green = 2131100975;
    public static final int vector_tint_color = 2131100976;
    public static final int vector_tint_theme_color = 2131100977;
    /**
     * virtual_badge_bg_yellow is at 2131100979. It is the highest value among the fields whose
     * names are in code-point order, since 2131100978 is skipped just before it.
     */
    public static final int virtual_badge_bg_yellow = 2131100979;
    /**
     * This jumps by 15, from 2131100979 to 2131100994. "galmero_" sorts before "white" because
     * 'e' has a lower code than 'h'.
     */
    public static final int galmero_switch_disabled_track = 2131100994;
    /**
     * white holds 2131100995, the largest value in the class and one above the field before it.
     * The span from 2131099678 covers 1318 numbers, of which 1192 are used, so 126 numbers between
     * the lowest and highest value match no field.
     */
    public static final int white = 2131100995;
}
