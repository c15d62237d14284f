/*
 * Lists the identifiers that each BasePreference carries as its key; the preference classes branch
 * on these values to choose what to read, save or do.
 */
package epic.mychart.android.library.preferences

/**
 * Identifiers for the individual build preferences.
 * */
enum class MyChartPreference {
    EnableScreenShots, About,

    EnableCustomServer, CustomServerAddress,
    CustomLocale, ToolTips,

    AllowAllLocales, EnableSearch, EnableHealthDataDebugSwitch, EnableHealthConnectSwitch,

    /**
     * ActionPreference acts on the three cache-clearing entries in this row.
     */
    EnableWebViewCache, ClearWebViewCache, ClearRamWebViewCache, ClearDiscWebViewCache,

    InternalPhonebook,

    EnableSiteWideThemeOverrides, OpenSiteWideThemeEditor,

    AppReviewMode,

    DemoMode
}
