/*
 * Settings row for communication preferences. It is listed only when that setting is enabled, and
 * binding it builds and opens the communication preferences deep link.
 */
package epic.mychart.android.library.accountsettings.accountsettings.settings

import android.content.Context
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier
import epic.mychart.android.library.R
import epic.mychart.android.library.accountsettings.AccountSettingsSaver
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsView
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsViewModel
import epic.mychart.android.library.general.DeepLinkManager

/**
 * Class representing communication preferences item.
 */
internal class CommunicationPreferencesItem(viewModel: AccountSettingsViewModel, context: Context)
    : AbstractSettingsItem(
        viewModel,
        context,
        context.getString(R.string.wp_account_settings_communication_preferences_title),
        context.getString(R.string.wp_account_settings_communication_preferences_description)
) {
    /**
     * Availability comes from the saved account settings flag alone; the context argument is not
     * used.
     */
    override fun isAvailable(context: Context): Boolean = AccountSettingsSaver.isCommunicationPreferencesEnabled()

    /**
     * No view state is set here. The view only supplies the context used to open the link.
     */
    override fun onBindView(settingsView: AccountSettingsView) {
        val baseUrl = "epichttp://"
        // The feature identifier selects the target; no extra argument is passed.
        val deepLinkUrl = DeepLinkManager.buildDeepLinkUrl(
            baseUrl,
            DeepLinkFeatureIdentifier.COMMUNICATION_PREFERENCES,
            null
        )
        DeepLinkManager.openDeepLink(settingsView.requireContext(), deepLinkUrl)
    }
}
