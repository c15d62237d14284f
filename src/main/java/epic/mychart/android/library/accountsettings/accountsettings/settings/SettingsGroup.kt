package epic.mychart.android.library.accountsettings.accountsettings.settings

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.brivitra.patientengagement.core.compose.MyChartTextSegment

import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsView
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsViewModel

/**
 * A group representing a set of account settings.
 *
 *
 * @param type Specifies the type of group.
 * @param settings The list of settings available in this group.
 * @param selected Optional. The group's description, shown under its title.
 * @param onChanged Optional action run when the description is tapped.
 */
open class SettingsGroup(
    val type: Int,
    val settings: List<AccountSettingItem>,
    var selected: List<MyChartTextSegment>? = null,
    val onChanged: ((AccountSettingsViewModel, AccountSettingsView) -> Unit)? = null,
) {
    /**
     * Holds the state indicating whether this group is enabled.
     * This property is derived from the evaluation of the [hasAnyEnabled] method.
     *
     * Initialized lazily upon first access with the result of [createStateHolder].
     */
    val stateHolder by lazy {
        // Reads each setting's enabledState on first access, which also triggers each item's own
        // lazy isAvailable check. An empty settings list gives false.
        createStateHolder(this)
    }

    //region Public Methods
    /**
     * Refreshes the state of the `SettingsGroup` by updating the `stateHolder` with the current enabled state
     * of its `settings`. The refresh operation involves re-evaluating whether any of
     * the settings in the group are enabled using the [hasAnyEnabled] method.
     *
     * @param context The Android context used to retrieve any context-specific data, if necessary.
     */
    open fun refreshState(context: Context) {
        // Only reads the items' current enabledState values, so refresh each item first for an
        // up-to-date result. Assigning the value recomposes any reader of stateHolder.
        stateHolder.value = hasAnyEnabled()
    }
    //endregion

    //region Methods
    /**
     * Creates a [MutableState] object that initializes the state of the provided [SettingsGroup].
     * The initial state is determined by checking if any of the settings in the group are enabled.
     *
     * @param group The [SettingsGroup] whose settings are evaluated to determine the initial state.
     * @return A [MutableState] containing a Boolean that represents whether any settings in the group are enabled.
     */
    private fun createStateHolder(group: SettingsGroup): MutableState<Boolean> =
        mutableStateOf(group.hasAnyEnabled())

    /**
     * Determines whether any settings within the group are enabled.
     * Iterates through all settings in the group and checks their enabled state.
     *
     * @return `true` if at least one setting in the group is enabled; `false` otherwise.
     */
    private fun hasAnyEnabled() = settings.any { it.enabledState.value }
    //endregion

}
