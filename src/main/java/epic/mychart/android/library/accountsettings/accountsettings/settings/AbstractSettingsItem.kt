package epic.mychart.android.library.accountsettings.accountsettings.settings

import android.content.Context
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsViewModel

/**
 * Abstract base class for simple setting item implementations.
 *
 * @param title title of the current setting.
 * @param description optional subtitle of the current setting.
 */
internal abstract class AbstractSettingsItem(
    viewModel: AccountSettingsViewModel,
    context: Context,
    title: String,
    description: String?
) : AccountSettingItem(viewModel, context, title, description)
