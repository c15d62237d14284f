package org.galmero.physicianfinder.data.repository

import org.galmero.physicianfinder.compose.uimodels.settings.SettingsItem

/** The settings screen's rows and the app version it shows. */
interface SettingsProvider {
    fun getVersionName(): String
    fun buildSettings(isLoading: Boolean, isBiometricEnrolled: Boolean): List<SettingsItem>
}
