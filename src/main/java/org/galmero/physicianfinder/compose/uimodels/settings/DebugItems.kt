package org.galmero.physicianfinder.compose.uimodels.settings

import org.galmero.physicianfinder.data.environment.EnvironmentType

/**
 * A row of the debug screen's miscellaneous section. [name] picks how the row is drawn
 * ("RATMockDate", "DueDateMockDate", "FindMyWayDurationMockToggle"); [data] is the value shown,
 * [isActive] the switch. The view model sets what the row's actions do.
 */
data class DebugItem(
    val title: String,
    val itemDescription: String,
    val actionLabel: String = "",
    val data: String = "",
    val isActive: Boolean = false,
    val name: String = "",
) {
    var listener: () -> Unit = {}
    var reset: () -> Unit = {}
    var checkChangeListener: (Boolean) -> Unit = {}
}

/** One environment the app can point at; [listener] switches to [environmentType]. */
data class DebugEnvironmentItem(
    val title: String?,
    val environmentType: EnvironmentType,
    val isSelected: Boolean = false,
) {
    var listener: (EnvironmentType) -> Unit = {}
}

/** One feature flag: its key [name], label and description, and whether it is on. */
data class DebugFeatureFlagItem(
    val name: String,
    val title: String,
    val featureDescription: String,
    val isActive: Boolean,
) {
    var listener: (Boolean) -> Unit = {}
}

/** How an API answered its pulse check. */
enum class PulseCheckState { UNDETERMINED, SUCCESS, WARNING, ERROR }

/** An API the debug screen can pulse-check: its path, what it is for and how it answered. */
data class PulseCheckApiItem(
    val apiPath: String,
    val description: String,
    val state: PulseCheckState = PulseCheckState.UNDETERMINED,
    val isLoading: Boolean = false,
    val isRequiresAuthentication: Boolean = false,
)
