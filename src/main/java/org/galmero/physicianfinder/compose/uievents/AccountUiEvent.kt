package org.galmero.physicianfinder.compose.uievents

/** What the settings screen's account buttons send to SettingsViewModel.onEvent. */
sealed interface AccountUiEvent {
    data object GalmeroSignOnClick : AccountUiEvent

    data object GalmeroCreateAccountClick : AccountUiEvent

    data object MyChartSignOnClick : AccountUiEvent

    data object LogOutClick : AccountUiEvent

    data object MyChartLogOutClick : AccountUiEvent
}
