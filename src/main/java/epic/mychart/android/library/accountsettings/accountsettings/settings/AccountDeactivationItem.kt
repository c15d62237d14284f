/*
 * Settings row for account deactivation. It appears only when the deactivation feature is enabled,
 * and binding it builds a deep link for that feature and opens it.
 */
package epic.mychart.android.library.accountsettings.accountsettings.settings

import android.content.Context
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier
import epic.mychart.android.library.R
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsView
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsViewModel
import epic.mychart.android.library.general.DeepLinkManager
import epic.mychart.android.library.springboard.BaseFeatureType

/**
 * Class representing account deactivation item.
 */
internal class AccountDeactivationItem(viewModel: AccountSettingsViewModel, context: Context)
    : AbstractSettingsItem(
        viewModel,
        context,
        context.getString(R.string.wp_account_settings_deactivate_account_title),
        context.getString(R.string.wp_account_settings_deactivate_account_description)
) {
    /**
     * Availability depends only on the feature flag; the context argument is not used.
     */
    override fun isAvailable(context: Context): Boolean = BaseFeatureType.ACCOUNT_DEACTIVATION.isFeatureEnabled()

    /**
     * This sets no view state. It only uses the view for a context to build and open the link.
     */
    override fun onBindView(settingsView: AccountSettingsView) {
        val baseUrl = "epichttp://"
        // The feature identifier selects the target, and null is passed as the third argument.
        val deepLinkUrl = DeepLinkManager.buildDeepLinkUrl(
            baseUrl,
            DeepLinkFeatureIdentifier.ACCOUNT_DEACTIVATION,
            null
        )
        DeepLinkManager.openDeepLink(settingsView.requireContext(), deepLinkUrl)
    }
}
