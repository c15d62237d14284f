package epic.mychart.android.library.accountsettings.accountsettings.settings

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsView
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsViewModel

/**
 * Represents an item within a list of account settings.
 * Each item corresponds to a specific setting that can be
 * individually configured within the application's account settings section.
 *
 * @param title The title displayed for this account setting item.
 * @param subtitle Optional additional information or description for the account setting item.
 */
abstract class AccountSettingItem(
    val viewModel: AccountSettingsViewModel,
    context: Context,
    title: String,
    subtitle: String?
) {

    /** State holding the current value of title*/
    val titleState by lazy {
        // The lazy initializers capture the constructor's title and subtitle, so each state starts
        // from those values whenever it is first read.
        createTitleState(title)
    }

    /** State holding the current value of subTitle*/
    val subtitleState by lazy {
        createSubtitleState(subtitle)
    }

    /** State holding the current value of detail*/
    val detailState by lazy {
        // Detail always starts as null.
        createDetailState()
    }

    /** State holding the current value of availability determined by [isAvailable].*/
    val enabledState by lazy {
        // Lazy so that isAvailable, which subclasses implement, is not called while the base
        // constructor runs. The first read uses the context passed at construction.
        createEnabledState(this, context)
    }

    //region Abstract Methods

    /**
     * Binds the necessary views for an instance of the [AccountSettingsView].
     */
    abstract fun onBindView(view: AccountSettingsView)

    /**
     * Returns true if this setting item is available on this device.
     */
    abstract fun isAvailable(context: Context): Boolean

    //endregion

    //region Methods
    open fun refreshEnabledState(context: Context) {
        // If enabledState was never read, this line first creates it, calling isAvailable once for
        // the initial value and again for the assignment.
        enabledState.value = isAvailable(context)
    }

    //endregion

    //region Helpers

    /**
     * Creates the `MutableState` for the title property, initialized with [title].
     */
    private fun createTitleState(title: String): MutableState<String> =
        mutableStateOf(title)

    /**
     * Creates the `MutableState` for the subtitle property, initialized with [subtitle].
     */
    private fun createSubtitleState(subtitle: String?): MutableState<String?> =
        mutableStateOf(subtitle)

    /**
     * Creates the `MutableState` for the detail property, initialized with `null`.
     */
    private fun createDetailState(): MutableState<String?> = mutableStateOf(null)

    /**
     * Creates the `MutableState` for the enabledState property.
     * Initialized with the result of [isAvailable] for [item].
     */
    private fun createEnabledState(
        item: AccountSettingItem,
        context: Context
    ) = mutableStateOf(item.isAvailable(context))

    //endregion
}
