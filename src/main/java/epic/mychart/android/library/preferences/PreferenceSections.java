/*
 * Defines the fixed content of the preferences screens as static lists: a short main set of
 * groups, a larger testing set, and a list of named organization servers. Each list is built by
 * its own private factory and stored in a static final field. The public getters return those same
 * instances, so every caller shares them. Each group pairs a title string resource with an ordered
 * list of preference entries. Each entry pairs a MyChartPreference key with a title resource, an
 * optional summary resource and three boolean flags.
 */
package epic.mychart.android.library.preferences;

import epic.mychart.android.library.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PreferenceSections {

    // The lists are built once when the class is loaded and shared by every caller.
    private static final List<PreferenceGroup> MAIN_SECTIONS = createMainSections();
    /**
     * Static initializers run in source order, but none of the factory methods reads another
     * static field here. The order of these three fields therefore does not change their contents.
     */
    private static final List<PreferenceGroup> TESTING_SECTIONS = createTestingSections();
    private static final List<OrganizationServer> SERVER_LIST = createServerList();

    /**
     * The main set has three groups in this order: general (2 entries), testing (2 entries) and
     * app mode (2 entries).
     */
    private static List<PreferenceGroup> createMainSections() {
        // The array order here becomes the order of the sections in the returned list.
        PreferenceGroup[] elements = new PreferenceGroup[3];
        // Most entries are visible in every kind of build. App review mode is hidden in
        // self-submitted builds, and demo mode in all submitted builds.
        elements[0] = new PreferenceGroup(R.string.wp_preferences_generaltitle, CollectionsKt.listOf(new BasePreference[]{new SwitchPreference(MyChartPreference.EnableScreenShots, R.string.wp_preferences_screenshots_title, Integer.valueOf(R.string.wp_preferences_screenshots), true, true, true), new ActionPreference(MyChartPreference.About, R.string.wp_menu_about, null, true, true, true)}));
        // This testing group holds only the custom server switch and the server address entry. The
        // testing list below adds more entries to it.
        elements[1] = new PreferenceGroup(R.string.wp_preferences_testingheadertitle, CollectionsKt.listOf(new BasePreference[]{new SwitchPreference(MyChartPreference.EnableCustomServer, R.string.wp_preferences_customserver_switch_title, Integer.valueOf(R.string.wp_preferences_customserver_switch_summary), true, true, true), new CustomServerPreference(MyChartPreference.CustomServerAddress, R.string.wp_preferences_customserver_title, Integer.valueOf(R.string.wp_preferences_testingsummary), true, true, true)}));
        // These two are the only main entries whose trailing flags are not all true. AppReviewMode
        // ends true, true, false and DemoMode ends true, false, false. Both pass null in place of
        // a summary string id.
        SwitchPreference[] appModePreferences = new SwitchPreference[2];
        appModePreferences[0] = new SwitchPreference(MyChartPreference.AppReviewMode, R.string.wp_preferences_app_review_mode_switch_title, null, true, true, false);
        appModePreferences[1] = new SwitchPreference(MyChartPreference.DemoMode, R.string.wp_preferences_demo_mode_switch_title, null, true, false, false);
        elements[2] = new PreferenceGroup(R.string.wp_preferences_app_mode_settings_section_title, CollectionsKt.listOf(appModePreferences));
        // The result is a list of three groups. The testing list below repeats the same app mode
        // group with identical arguments, so a change to one should be made to both.
        return CollectionsKt.listOf(elements);
    }

    /**
     * The testing set has five groups: general, testing, web view cache, site-wide theme and app
     * mode. It has 19 entries in all, against 6 in the main set.
     */
    private static List<PreferenceGroup> createTestingSections() {
        PreferenceGroup[] elements = new PreferenceGroup[5];
        // The first two general entries match the main set. The next four add custom locale, tool
        // tips, allow all locales and search.
        BasePreference[] generalPreferences = new BasePreference[6];
        generalPreferences[0] = new SwitchPreference(MyChartPreference.EnableScreenShots, R.string.wp_preferences_screenshots_title, Integer.valueOf(R.string.wp_preferences_screenshots), true, true, true);
        generalPreferences[1] = new ActionPreference(MyChartPreference.About, R.string.wp_menu_about, null, true, true, true);
        // CustomLocale is built with the same preference class as CustomServerAddress, and it
        // takes a description resource as its summary.
        generalPreferences[2] = new CustomServerPreference(MyChartPreference.CustomLocale, R.string.wp_preferences_custom_locale_title, Integer.valueOf(R.string.wp_preferences_custom_locale_description), true, true, true);
        generalPreferences[3] = new ActionPreference(MyChartPreference.ToolTips, R.string.wp_preferences_tool_tips_title, Integer.valueOf(R.string.wp_preferences_tool_tips_description), true, true, true);
        generalPreferences[4] = new SwitchPreference(MyChartPreference.AllowAllLocales, R.string.wp_preferences_allow_all_locales_title, Integer.valueOf(R.string.wp_preferences_allow_all_locales_description), true, true, true);
        generalPreferences[5] = new SwitchPreference(MyChartPreference.EnableSearch, R.string.wp_preferences_enable_search_title, Integer.valueOf(R.string.wp_preferences_enable_search_description), true, true, true);
        elements[0] = new PreferenceGroup(R.string.wp_preferences_generaltitle, CollectionsKt.listOf(generalPreferences));
        BasePreference[] testingPreferences = new BasePreference[5];
        testingPreferences[0] = new SwitchPreference(MyChartPreference.EnableCustomServer, R.string.wp_preferences_customserver_switch_title, Integer.valueOf(R.string.wp_preferences_customserver_switch_summary), true, true, true);
        testingPreferences[1] = new CustomServerPreference(MyChartPreference.CustomServerAddress, R.string.wp_preferences_customserver_title, Integer.valueOf(R.string.wp_preferences_testingsummary), true, true, true);
        // The internal phonebook entry appears only in this testing set, not in the main set.
        testingPreferences[2] = new InternalPhonebookPreference(MyChartPreference.InternalPhonebook, R.string.wp_preferences_phonebook_title, Integer.valueOf(R.string.wp_preferences_customphonebook_hint), true, true, true);
        testingPreferences[3] = new SwitchPreference(MyChartPreference.EnableHealthDataDebugSwitch, R.string.wp_preferences_health_data_debug_switch_title, Integer.valueOf(R.string.wp_preferences_health_data_debug_switch_summary), true, true, true);
        testingPreferences[4] = new SwitchPreference(MyChartPreference.EnableHealthConnectSwitch, R.string.wp_preferences_health_connect_switch_title, Integer.valueOf(R.string.wp_preferences_health_connect_switch_summary), true, true, true);
        elements[1] = new PreferenceGroup(R.string.wp_preferences_testingheadertitle, CollectionsKt.listOf(testingPreferences));
        // Web view cache group: one switch followed by three clear actions, one general, one RAM
        // and one disc, in that order.
        elements[2] = new PreferenceGroup(R.string.wp_preferences_webview_cache_title, CollectionsKt.listOf(new BasePreference[]{new SwitchPreference(MyChartPreference.EnableWebViewCache, R.string.wp_preferences_enable_webview_cache_title, Integer.valueOf(R.string.wp_preferences_enable_webview_cache_description), true, true, true), new ActionPreference(MyChartPreference.ClearWebViewCache, R.string.wp_preferences_clear_webview_cache_title, Integer.valueOf(R.string.wp_preferences_clear_webview_cache_description), true, true, true), new ActionPreference(MyChartPreference.ClearRamWebViewCache, R.string.wp_preferences_clear_ram_webview_cache_title, Integer.valueOf(R.string.wp_preferences_clear_ram_webview_cache_description), true, true, true), new ActionPreference(MyChartPreference.ClearDiscWebViewCache, R.string.wp_preferences_clear_disc_webview_cache_title, Integer.valueOf(R.string.wp_preferences_clear_disc_webview_cache_description), true, true, true)}));
        // Site-wide theme group: the switch that enables overrides comes before the action that
        // opens the editor.
        elements[3] = new PreferenceGroup(R.string.wp_preferences_site_wide_theme, CollectionsKt.listOf(new BasePreference[]{new SwitchPreference(MyChartPreference.EnableSiteWideThemeOverrides, R.string.wp_preferences_site_wide_theme_enable_title, Integer.valueOf(R.string.wp_preferences_site_wide_theme_enable_description), true, true, true), new ActionPreference(MyChartPreference.OpenSiteWideThemeEditor, R.string.wp_preferences_site_wide_theme_title, Integer.valueOf(R.string.wp_preferences_site_wide_theme_description), true, true, true)}));
        // This group repeats the app mode entries of the main set with the same flags. Every other
        // entry in the testing set uses true, true, true.
        elements[4] = new PreferenceGroup(R.string.wp_preferences_app_mode_settings_section_title, CollectionsKt.listOf(new SwitchPreference[]{new SwitchPreference(MyChartPreference.AppReviewMode, R.string.wp_preferences_app_review_mode_switch_title, null, true, true, false), new SwitchPreference(MyChartPreference.DemoMode, R.string.wp_preferences_demo_mode_switch_title, null, true, false, false)}));
        return CollectionsKt.listOf(elements);
    }

    /**
     * Six servers, each a display name paired with the URL of an XML file. Prod and ProdBackup
     * point to different hosts, and the other four share one host. List order is the order callers
     * receive.
     */
    private static List<OrganizationServer> createServerList() {
        return CollectionsKt.listOf(new OrganizationServer[]{new OrganizationServer("Dev", "https://testserver.example/orginfo-dev.xml"), new OrganizationServer("QA", "https://testserver.example/orginfo-qa.xml"), new OrganizationServer("Staging", "https://testserver.example/orginfo-staging.xml"), new OrganizationServer("Prod", "https://prod2.example/mychart/orginfo.xml"), new OrganizationServer("ProdBackup", "https://prod1.example/mychart/orginfo.xml"), new OrganizationServer("Floaters", "https://testserver.example/pb.xml")});
    }

    /**
     * Returns the shared list itself, not a copy, so any change made through it would be seen by
     * every later caller.
     */
    public static final List<OrganizationServer> getServerList() {
        return SERVER_LIST;
    }

    /**
     * Like the other getters, this returns the same instance on every call. The list is built
     * once.
     */
    public static final List<PreferenceGroup> getMainSections() {
        return MAIN_SECTIONS;
    }

    /**
     * Callers pick this list or the main sections list; nothing in this class chooses between
     * them.
     */
    public static final List<PreferenceGroup> getTestingSections() {
        return TESTING_SECTIONS;
    }
}
