package epic.mychart.android.library.accountsettings.accountsettings.settings

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsView
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsViewModel

/**
 * An [AccountSettingItem] which manages a check box.
 */
abstract class ToggleSettings(viewModel: AccountSettingsViewModel, context: Context, title: String, description: String?) : AccountSettingItem(viewModel, context, title, description) {

    /**
     * Lazy so the overridden isEnabled is not called while this base constructor runs; the first
     * access happens in a subclass init or later.
     */
    internal val statusState: MutableState<Boolean> by lazy { mutableStateOf(isEnabled(context)) }
    internal val toggleState: MutableState<Boolean> by lazy { mutableStateOf(false) }

    /**
     * Each bind requests the opposite of the current status, so a tap flips the switch.
     */
    override fun onBindView(view: AccountSettingsView) = applyToggle(view, !statusState.value)

    /**
     * Indicates whether or not the setting managed by this module is enabled
     *
     * @param context used to resolve resources
     * @return true if the module is enabled, false otherwise
     */
    abstract fun isEnabled(context: Context): Boolean

    abstract fun applyToggle(view: AccountSettingsView, enabled: Boolean)

    override fun refreshEnabledState(context: Context) {
        super.refreshEnabledState(context)
        // Re-read after the base refresh so the switch matches the current source of truth.
        statusState.value = isEnabled(context)
    }
}
