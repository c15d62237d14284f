/*
 * Builds the settings list from feature flags, the build type and the biometric enrolment
 * argument, and resolves each title to a string as the list is built. getVersionName passes
 * through getCleanedAppVersion.
 */
package org.galmero.physicianfinder.data.repository

import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.data.buildconfig.BuildConfigProvider
import org.galmero.physicianfinder.compose.uimodels.settings.SettingsItem
import org.galmero.physicianfinder.compose.uimodels.settings.SettingsType
import org.galmero.physicianfinder.ui.util.getCleanedAppVersion
import org.galmero.physicianfinder.util.ResourceResolver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * One row per feature that is switched on: sign-in, account management, connected accounts,
 * MyChart, the RealAge test, prenatal care and, on a device with enrolled biometrics, biometric
 * sign-in; the licences row is always there, and in a debug build the debug menu's.
 */
class SettingsProviderImpl : SettingsProvider, KoinComponent {
    /**
     * Koin resolves this lazily. Only isDebug() is read here, to decide the debug row.
     */
    private val buildConfig: BuildConfigProvider by inject()

    override fun getVersionName(): String = getCleanedAppVersion()

    override fun buildSettings(isLoading: Boolean, isBiometricEnrolled: Boolean): List<SettingsItem> {
        // navigation defaults to null, as for the sign-in and MyChart rows, which carry no
        // destination id.
        fun item(title: Int, type: SettingsType, navigation: Int? = null) =
            SettingsItem(title = ResourceResolver.StringResolver(title).getString(), itemType = type, navigation = navigation)
        // Each item is built and its title resolved before takeIf runs. takeIf yields null when
        // the condition fails, and listOfNotNull drops those nulls, so rows keep this fixed order
        // with the gaps closed. For example, with only IDP, MyChart and Biometrics on,
        // isBiometricEnrolled false and a release build, the list is sign-in, MyChart, licences.
        // Biometrics needs both the flag and enrolment.
        return listOfNotNull(
            item(R.string.galmero_sign_in, SettingsType.SSO).takeIf { FeatureFlags.IDP.isActive },
            item(R.string.update_profile, SettingsType.AccountManagement, R.id.accountManagementFragment)
                .takeIf { FeatureFlags.AccountManagement.isActive },
            item(R.string.settings_connected_accounts, SettingsType.ConnectedAccounts, R.id.connectedAccountsFragment)
                .takeIf { FeatureFlags.ConnectedAccounts.isActive },
            item(R.string.manage_connected_accounts_account_name_mychart, SettingsType.MyChart).takeIf { FeatureFlags.MyChart.isActive },
            item(R.string.real_age_title, SettingsType.RealAgeTest, R.id.nav_realage).takeIf { FeatureFlags.ShareCareRAT.isActive },
            item(R.string.settings_prenatal_care, SettingsType.PrenatalCare, R.id.onboardingPrenatalNavigation).takeIf { FeatureFlags.PrenatalCare.isActive },
            item(R.string.galmero_biometric_settings_cta, SettingsType.Biometrics, R.id.biometricSettingsFragment)
                .takeIf { FeatureFlags.Biometrics.isActive && isBiometricEnrolled },
            item(R.string.title_settings_licenses, SettingsType.Item, R.id.licensesFragment),
            item(R.string.debug, SettingsType.Item, R.id.debugFragment).takeIf { buildConfig.isDebug() },
        )
    }
}
