package org.galmero.physicianfinder.ui.settings

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.settings.SettingsScreenState

/**
 * This must be called during composition. By default each flow is collected only while the
 * lifecycle is at least STARTED. UI events go to this view model's onEvent.
 */
@Composable
fun SettingsViewModel.toState(): SettingsScreenState = SettingsScreenState(
    idpItemState = showIdpItem.collectAsStateWithLifecycle(),
    idpEnabledState = idpEnabled.collectAsStateWithLifecycle(),
    mychartItemState = showMyChartItem.collectAsStateWithLifecycle(),
    settingsItemsVisibleState = showSettingsItems.collectAsStateWithLifecycle(),
    settingsItemsState = settingsItems.collectAsStateWithLifecycle(),
    onUiEvent = this@toState::onEvent,
    currentUserIdState = currentUserId.collectAsStateWithLifecycle(),
    loadingStateState = loadingState.collectAsStateWithLifecycle()
)
