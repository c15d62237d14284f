/*
 * Lists the debug screen's actions as a sealed set, so an exhaustive when must handle each one.
 * Only TogglePulseCheck and PcapSelected carry data: the switch's new value and a chosen file
 * name.
 */
package org.galmero.physicianfinder.compose.uievents

/** What the debug screen sends to DebugSettingsViewModel.onEvent. */
sealed interface DebugUiEvent {
    data object ResetUserAccomplishments : DebugUiEvent

    data object RestoreFeatureFlags : DebugUiEvent

    data object CopyFullstorySessionUrl : DebugUiEvent

    data object CopyFullstoryUrl : DebugUiEvent

    data object ForceCrash : DebugUiEvent

    data object ShowFeatureFlagInfo : DebugUiEvent

    data class TogglePulseCheck(val enabled: Boolean) : DebugUiEvent

    data object ClearRecentlySearched : DebugUiEvent

    data object ToggleFullstory : DebugUiEvent

    data object TogglePcapSimulation : DebugUiEvent

    data class PcapSelected(val fileName: String) : DebugUiEvent
}
