/*
 * A settings row shown only when the locale selector reports more than one locale. Tapping it
 * opens the language picker through a deep link. No result callback is registered, so nothing in
 * the account settings is reloaded when the user comes back.
 */
package epic.mychart.android.library.accountsettings.accountsettings.settings

import android.content.Context
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier
import epic.mychart.android.library.R
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsView
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsViewModel
import epic.mychart.android.library.general.DeepLinkManager
import epic.mychart.android.library.utilities.LocaleSelector

/**
 * Represents a language picker setting that allows users to view and update their communication language.
 */
internal class LanguagePickerSetting(
    viewModel: AccountSettingsViewModel,
    context: Context
) : AbstractSettingsItem(
    viewModel = viewModel,
    context = context,
    title = context.getString(R.string.wp_account_settings_communication_language_picker_title),
    description = null
) {
    override fun isAvailable(context: Context): Boolean {
        return LocaleSelector.hasMultipleLocales(context)
    }

    override fun onBindView(fragment: AccountSettingsView) {
        val context = fragment.requireContext()
        // Passing null adds no extra parameters to the link.
        val deepLinkUri = DeepLinkManager.buildDeepLinkUrl("epichttp://", DeepLinkFeatureIdentifier.LANGUAGE_PICKER, null)
        // The link opens with only the context and URI, with no person-context options.
        DeepLinkManager.openDeepLink(context, deepLinkUri)
    }
}
