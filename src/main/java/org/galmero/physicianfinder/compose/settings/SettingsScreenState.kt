/*
 * Groups the settings screen's inputs as Compose State values, plus one onEvent callback taking
 * AccountUiEvent, so the screen reads current values and sends every user action back through that
 * single function.
 */
package org.galmero.physicianfinder.compose.settings

import androidx.compose.runtime.State
import org.galmero.physicianfinder.compose.uievents.AccountUiEvent
import org.galmero.physicianfinder.compose.uimodels.settings.SettingsItem

data class SettingsScreenState(
    val isAuthenticated: State<Boolean>,
    val isIDPEnabled: State<Boolean>,
    val isMyChartLogoutVisible: State<Boolean>,
    val showMyChartOptionAsLoggedIn: State<Boolean>,
    val settingsItems: State<List<SettingsItem>>,
    val onEvent: (AccountUiEvent) -> Unit,
    val appVersion: State<String>,
    val isLoading: State<Boolean>,
)
