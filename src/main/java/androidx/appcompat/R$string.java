/*
 * Constant int identifiers for the string resources that the appcompat library's own code uses,
 * such as action bar, menu shortcut, search view and share provider text. Code passes one of these
 * values to Android's resource lookup to get the text for the current configuration, so each value
 * has to match the resource table it was built with.
 */
package androidx.appcompat;

/**
 * Final with a private constructor, so it only carries static constants and can never be
 * instantiated or extended.
 */
public final class R$string {
    public static final int abc_action_bar_home_description = 2132017187;
    public static final int abc_action_bar_up_description = 2132017188;
    public static final int abc_action_menu_overflow_description = 2132017189;
    public static final int abc_action_mode_done = 2132017190;
    public static final int abc_activity_chooser_view_see_all = 2132017191;
    public static final int abc_activitychooserview_choose_application = 2132017192;
    public static final int abc_capital_off = 2132017193;
    public static final int abc_capital_on = 2132017194;
    /**
     * The shortcut label constants from here through the sym label are grouped under one shared
     * naming prefix.
     */
    public static final int abc_menu_alt_shortcut_label = 2132017195;
    public static final int abc_menu_ctrl_shortcut_label = 2132017196;
    public static final int abc_menu_delete_shortcut_label = 2132017197;
    public static final int abc_menu_enter_shortcut_label = 2132017198;
    public static final int abc_menu_function_shortcut_label = 2132017199;
    public static final int abc_menu_meta_shortcut_label = 2132017200;
    public static final int abc_menu_shift_shortcut_label = 2132017201;
    public static final int abc_menu_space_shortcut_label = 2132017202;
    public static final int abc_menu_sym_shortcut_label = 2132017203;
    public static final int abc_prepend_shortcut_label = 2132017204;
    public static final int abc_search_hint = 2132017205;
    public static final int abc_searchview_description_clear = 2132017206;
    public static final int abc_searchview_description_query = 2132017207;
    public static final int abc_searchview_description_search = 2132017208;
    public static final int abc_searchview_description_submit = 2132017209;
    public static final int abc_searchview_description_voice = 2132017210;
    public static final int abc_shareactionprovider_share_with = 2132017211;
    public static final int abc_shareactionprovider_share_with_application = 2132017212;
    public static final int abc_toolbar_collapse_description = 2132017213;
    public static final int search_menu_title = 2132018171;

    /**
     * Private, so no code outside this class can create an instance.
     */
    private R$string() {
    }
}
