/*
 * Represents the TOTP two-factor setting row in account settings, reusing TwoFactorSettings with
 * fixed title and subtitle strings. Toggling the row does not change state locally; it opens a
 * deep link to the TOTP opt-in feature. The row's displayed info is read from the view model's
 * current two-factor information.
 */
package epic.mychart.android.library.accountsettings.accountsettings.settings

import android.content.Context

import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption
import com.brivitra.patientengagement.core.deeplink.DeepLinkParam

import epic.mychart.android.library.R
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsView
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsViewModel
import epic.mychart.android.library.general.DeepLinkManager
import epic.mychart.android.library.general.WPUser

internal class AuthenticatorSettings(
    viewModel: AccountSettingsViewModel,
    context: Context
): TwoFactorSettings(
    viewModel = viewModel,
    context = context,
    title = context.getString(R.string.wp_account_settings_two_factor_authenticator_title),
    subtitle = context.getString(R.string.wp_account_settings_two_factor_authenticator_description)
) {
    override fun applyToggle(fragment: AccountSettingsView, toggleState: Boolean) {
        // When showTwoFactorRequiredDialog returns true, the toggle stops here and no deep link is
        // opened.
        if (showTwoFactorRequiredDialog(fragment.context)) return
        DeepLinkManager.openDeepLink(
            fragment.requireContext(),
            DeepLinkManager.buildDeepLinkUrl(
                "epichttp://",
                DeepLinkFeatureIdentifier.TWO_FACTOR_OPT_IN_TOTP,
                null
            ),
            mapOf(
                DeepLinkParam.WprId to (WPUser.currentPerson?.identifier ?: "")
            ),
            setOf(DeepLinkOption.SwitchPersonContext),
        )
    }

    /**
     * This is re-read from the view model on every access, so it follows reloads. Before any
     * information has loaded, all three flags are false.
     */
    override val twoFactorInfo: IAuthenticationComponentAPI.TwoFactorAccountSettingInfo get() =
        viewModel.twoFactorInformation.value?.totpAccountSettingsInfo ?: IAuthenticationComponentAPI.TwoFactorAccountSettingInfo(
            false,
            false,
            false
        )
}
