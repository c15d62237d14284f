/*
 * Turns the settings view model into the state the Compose screen reads. Each flow is collected
 * with lifecycle awareness, so updates pause while the lifecycle is below STARTED.
 */
package org.galmero.physicianfinder.ui.settings

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.settings.SettingsScreenState

@Composable
fun SettingsViewModel.toState(): SettingsScreenState = SettingsScreenState(
    isAuthenticated = showIdpItem.collectAsStateWithLifecycle(),
    isIDPEnabled = idpEnabled.collectAsStateWithLifecycle(),
    isMyChartLogoutVisible = showMyChartItem.collectAsStateWithLifecycle(),
    showMyChartOptionAsLoggedIn = showSettingsItems.collectAsStateWithLifecycle(),
    settingsItems = settingsItems.collectAsStateWithLifecycle(),
    onEvent = this@toState::onUiEvent,
    appVersion = currentUserId.collectAsStateWithLifecycle(),
    isLoading = loadingState.collectAsStateWithLifecycle()
)
