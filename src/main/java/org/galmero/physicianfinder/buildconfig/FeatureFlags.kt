/*
 * Defines the app's feature toggles as enum constants, each with a display title, a description, a
 * debug icon and the toggles it relies on. A constant's own on/off value comes from
 * FeatureFlagRepository, looked up by the constant's name and injected through Koin. Koin must
 * therefore be started before isActive or isFeatureEnabled is first read. isActive combines that
 * value with the isActive of every entry in dependsOn, which recurses down the chain, while
 * isFeatureEnabled reports the constant's own value alone. The dependency graph must stay free of
 * cycles, because a cycle would make isActive recurse without end.
 */
package org.galmero.physicianfinder.buildconfig

import epic.mychart.android.library.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.physicianfinder.data.repository.FeatureFlagRepository
import org.galmero.physicianfinder.util.ResourceResolver

/**
 * Feature toggles backed by the feature flag repository. A flag is active only when it and
 * every flag it depends on are enabled.
 */
enum class FeatureFlags(
    val title: String,
    val featureDescription: String,
    val debugIcon: ResourceResolver.DrawableResolver,
    val dependsOn: List<FeatureFlags> = emptyList(),
): KoinComponent {
    /**
     * Entries without dependsOn use the empty default, so their isActive depends only on their own
     * repository value. Every dependsOn below names a constant declared above it, which matches
     * the top-to-bottom order in which enum constants are created.
     */
    LeakCanary(
        title = "Leak Canary",
        featureDescription = "Toggle for enabling/disabling LeakCanary for current environment. " +
                "Intended for development only, should be off for production release build variants",
        debugIcon = ResourceResolver.DrawableResolver(R.drawable.wp_icon_leakcanary_16),
    ),
    ErrorMessaging(
        title = "Custom Error Messaging",
        featureDescription = "Update the error messaging based on testing and production environments.",
        debugIcon = ResourceResolver.DrawableResolver(R.drawable.wp_error_messaging_icon),
    ),
    VirtualCare(
        title = "Virtual Care Booking",
        featureDescription = "Toggle for enabling/disabling 'Virtual Care' as a booking option for appointments.",
        debugIcon = ResourceResolver.DrawableResolver(R.drawable.wp_icon_virtualcare),
    ),
    IDP(
        title = "IDP - User Accounts",
        featureDescription = "Toggle to enable/disable support for IDP features. IDP (Identity Provider) is a service that manages user authentication and " +
                "identity verification. It is responsible for handling user logins, issuing authentication tokens, and providing identity-related services" +
                " such as Single Sign-On (SSO) and Multi-Factor Authentication (MFA).",
        debugIcon = ResourceResolver.DrawableResolver(R.drawable.wp_icon_report_account)
    ),
    /**
     * Depends on IDP: when IDP is off, isActive is false here even if this flag's own value is on.
     */
    AccountManagement(
        title = "Account Management",
        featureDescription ="Show sign up/sign in option on settings screen. Note: this flag will be removed once idp is implemented.",
        debugIcon = ResourceResolver.DrawableResolver(R.drawable.wp_icon_report_account),
        dependsOn = listOf(IDP)
    ),
    ConnectedAccounts(
        title = "Connected Accounts",
        featureDescription = "Toggle to enable/disable Connected Accounts feature. Note: this flag will be removed once this feature is complete and has been fully tested.",
        debugIcon = ResourceResolver.DrawableResolver(R.drawable.wp_icon_report_account),
        dependsOn = listOf(AccountManagement)
    ),
    /**
     * Like MyChart below, this entry declares no dependsOn, so its isActive reads only its own
     * value, whatever the state of ConnectedAccounts or IDP.
     */
    ActiveDirectory(
        title = "Active Directory",
        featureDescription = "Toggle for allowing Active Directory as an option under Connected Accounts. Note: this flag will be removed once idp is implemented.",
        debugIcon = ResourceResolver.DrawableResolver(R.drawable.wp_icon_report_account)
    ),
    MyChart(
        title = "MyChart",
        featureDescription = "Toggle for allowing MyChart as an option under Connected Accounts. Note: this flag will be removed once idp is implemented.",
        debugIcon = ResourceResolver.DrawableResolver(R.drawable.wp_icon_report_account)
    ),
    /**
     * IDP is the only dependency of this entry and also of AccountManagement, ShareCareRAT and
     * PrenatalCare. Turning IDP off deactivates all four, and through them ConnectedAccounts and
     * PrenatalCareSpanishContent.
     */
    MyChartSSO(
        title = "MyChartSSO",
        featureDescription = "Toggle for allowing MyChart Authentication via SSO for IDP users who have an associated MyChartID.",
        debugIcon = ResourceResolver.DrawableResolver(R.drawable.wp_icon_report_account),
        dependsOn = listOf(IDP)
    ),
    ProfileDetailsV2(
        title = "Profile Details v2",
        featureDescription = "Toggle between current Profile Details screen (XML based) VS Compose equivalent. Note: this flag will be removed once profile details has been" +
                " fully migrated and tested for both Provider and Location Profiles.",
        debugIcon = ResourceResolver.DrawableResolver(R.drawable.wp_icon_calendar_add),
    ),
    BookingFlowV2(
        title = "Booking Flow Screens v2",
        featureDescription = "Toggle between current Booking Flow screens (XML based) VS Compose equivalent. Note: this flag will be removed once " +
                "all Booking Flow screens have been fully migrated and tested.",
        debugIcon = ResourceResolver.DrawableResolver(R.drawable.wp_icon_appointment),
    ),
    NativeBooking(
        title = "Booking - via Scheduling API",
        featureDescription = "Toggle for enabling/disabling native app booking via the scheduling api.",
        debugIcon = ResourceResolver.DrawableResolver(R.drawable.wp_icon_appointment)
    ),
    /**
     * Active only when both this flag and NativeBooking are on; NativeBooking has no dependencies
     * of its own, so the chain stops there.
     */
    BookingNewVsEstablished(
        title = "Booking - New vs Established",
        featureDescription = "Toggle to enable/disable fetching of timeslots for new vs established. Note: this flag will be removed once this feature is complete and has been fully tested.",
        debugIcon = ResourceResolver.DrawableResolver(R.drawable.wp_icon_appointment),
        dependsOn = listOf(NativeBooking)
    ),
    ShareCareRAT(
        title = "Share Care - RAT",
        featureDescription = "Toggle to enable/disable Share Care feature for accessing Real Age Test (RAT). Note: this flag will be removed once this feature is complete and has been fully tested.",
        debugIcon = ResourceResolver.DrawableResolver(R.drawable.wp_ratactivity),
        dependsOn = listOf(IDP)
    ),
    Biometrics(
        title = "Biometrics",
        featureDescription = "Toggle to enable/disable Biometrics. Note: this flag will be removed once this feature is complete and has been fully tested.",
        debugIcon = ResourceResolver.DrawableResolver(R.drawable.wp_icon_biometric)
    ),
    ReleaseNotes(
        title = "Release Notes",
        featureDescription = "Toggle to enable/disable Release Notes. Note: this flag will be removed once this feature is complete and has been fully tested.",
        debugIcon = ResourceResolver.DrawableResolver(R.drawable.wp_icon_releases)
    ),
    GozioWayfinding(
        title = "Gozio - FindMyWay",
        featureDescription = "Toggle to enable/disable Wayfinding for Gozio. Note: this flag will be removed once this feature is complete and has been fully tested.",
        debugIcon = ResourceResolver.DrawableResolver(R.drawable.wp_icon_gozio_location_hospital)
    ),
    /**
     * Has no dependsOn on GozioWayfinding, so it can read as active while wayfinding is off.
     */
    UseDiscoveryApi(
        title = "Gozio - Use Discovery Api",
        featureDescription = "Toggle to enable/disable dynamic fetching of map data for Gozio. Note: this flag will be removed once this feature is complete and has been fully tested.",
        debugIcon = ResourceResolver.DrawableResolver(R.drawable.wp_icon_gozio_location_hospital)
    ),

    PrenatalCare(
        title = "Prenatal Care Module",
        featureDescription = "Toggle to enable/disable PrenatalCare Module. Note: this flag will be removed once this feature is complete and has been fully tested.",
        debugIcon = ResourceResolver.DrawableResolver(R.drawable.wp_icon_pregnancy),
        dependsOn = listOf(IDP)
    ),

    /**
     * PrenatalCare is checked here along with its own dependency, IDP.
     */
    PrenatalCareSpanishContent(
        title = "Prenatal Care - Spanish Content",
        featureDescription = "Toggle to enable/disable Spanish content for the PrenatalCare Module. Note: this flag will be removed once this feature is complete and has been fully tested.",
        debugIcon = ResourceResolver.DrawableResolver(R.drawable.wp_icon_pregnancy),
        dependsOn = listOf(PrenatalCare)
    )
    /**
     * The semicolon ends the list of constants; Kotlin requires it before the enum declares its
     * own members.
     */
    ;

    /**
     * Resolved lazily from Koin on first access, separately for each constant; reading it before
     * Koin is started fails.
     */
    private val featureFlagRepo: FeatureFlagRepository by inject()

    /**
     * Reads each dependency's isActive, so the whole chain is checked.
     * ConnectedAccounts looks at AccountManagement and, through it, at IDP. An empty dependsOn always
     * passes.
     */
    private fun areDependenciesEnabled(): Boolean = dependsOn.all { it.isActive }

    /**
     * Computed on every read with no caching here, so a repository change shows on the next
     * access. && short-circuits, so the dependencies are not consulted when this flag's own value
     * is off. For PrenatalCareSpanishContent with all three values on, it checks itself, then
     * PrenatalCare, then IDP, and returns true.
     */
    val isActive: Boolean
        get() = isFeatureEnabled() && areDependenciesEnabled()

    /**
     * Reports only the repository value for this constant's name, for example "IDP", ignoring
     * dependsOn; renaming a constant changes the key it is looked up by.
     */
    fun isFeatureEnabled(): Boolean = featureFlagRepo.isFeatureEnabled(name)
}
