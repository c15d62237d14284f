/*
 * Represents the SMS/email two-factor setting row, whose title and subtitle depend on which
 * delivery channels are configured. They are computed at construction and again in
 * refreshEnabledState. Toggling the row gets an opt-in fragment from the authentication API and
 * launches it in a ComponentActivity for a result. onFragmentResult then routes to web
 * verification, one of three verification features, or a view model reload.
 */
package epic.mychart.android.library.accountsettings.accountsettings.settings

import android.content.Context

import androidx.activity.result.ActivityResult

import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.component.util.authenticationApi
import com.brivitra.patientengagement.core.mychartweb.WebSessionManager

import epic.mychart.android.library.R
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsView
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsViewModel
import epic.mychart.android.library.components.ComponentActivity
import epic.mychart.android.library.general.WPUser
import epic.mychart.android.library.springboard.BaseFeatureType
import epic.mychart.android.library.utilities.NavigationUtils

internal class SmsEmailSettings(
    viewModel: AccountSettingsViewModel,
    context: Context
): TwoFactorSettings(
    viewModel = viewModel,
    context = context,
    title = buildTitle(context, viewModel.twoFactorInformation.value),
    subtitle = buildSubtitle(context, viewModel.twoFactorInformation.value)
) {
    override fun applyToggle(fragment: AccountSettingsView, toggleState: Boolean) {
        if (showTwoFactorRequiredDialog(fragment.context)) return
        // The method returns silently when the required dialog was shown or no user context
        // exists.
        val userContext = WPUser.userContext ?: return

        // If there is no authentication API, or it returns no opt-in fragment, nothing is
        // launched.
        authenticationApi ?.let { api ->
            api.getFragmentForTwoFactorOptIn(
                userContext,
                viewModel.twoFactorInformation.value
            ) ?.let {
                // The fragment is launched for a result rather than with startActivity, so
                // onFragmentResult can handle the outcome. This row is passed along so the handler
                // can reach its view model.
                fragment.launchForResult(
                    ComponentActivity.makeIntent(
                        fragment.requireContext(),
                        it
                    ),
                    listener = { onFragmentResult(fragment, this, it) }
                )
            }
        }
    }

    override fun refreshEnabledState(context: Context) {
        // The super call runs first, then title and subtitle are rebuilt, because the configured
        // channels can differ after the information reloads.
        super.refreshEnabledState(context)
        titleState.value = buildTitle(context, viewModel.twoFactorInformation.value)
        subtitleState.value = buildSubtitle(context, viewModel.twoFactorInformation.value)
    }

    override val twoFactorInfo: IAuthenticationComponentAPI.TwoFactorAccountSettingInfo get() =
        viewModel.twoFactorInformation.value?.smsEmailAccountSettingsInfo ?: IAuthenticationComponentAPI.TwoFactorAccountSettingInfo(
            false,
            false,
            false
        )

    companion object {
        // The email check comes before the SMS check. So with neither channel configured (email
        // false, SMS false) the text-only title is chosen. Null information falls back to the
        // combined email-and-text title.
        private fun buildTitle(context: Context, information: IAuthenticationComponentAPI.ITwoFactorInformation?): String {
            return when {
                information == null -> context.getString(R.string.wp_account_settings_two_factor_email_text_title)
                !information.isEmailDeliveryConfigured -> context.getString(R.string.wp_account_settings_two_factor_text_only_title)
                !information.isSMSDeliveryConfigured -> context.getString(R.string.wp_account_settings_two_factor_email_only_title)
                else -> context.getString(R.string.wp_account_settings_two_factor_email_text_title)
            }
        }
        // This keeps the same branch order as buildTitle, so the subtitle always matches the
        // chosen title.
        private fun buildSubtitle(context: Context, information: IAuthenticationComponentAPI.ITwoFactorInformation?):String {
            return when {
                information == null -> context.getString(R.string.wp_account_settings_two_factor_email_text_description)
                !information.isEmailDeliveryConfigured -> context.getString(R.string.wp_account_settings_two_factor_text_only_description)
                !information.isSMSDeliveryConfigured -> context.getString(R.string.wp_account_settings_two_factor_email_only_description)
                else -> context.getString(R.string.wp_account_settings_two_factor_email_text_description)
            }
        }

        private fun onFragmentResult(
            view: AccountSettingsView,
            settings: SmsEmailSettings,
            result: ActivityResult
        ) {
            // Branches are checked in order and the first match wins. Result code 10001 takes
            // precedence over any extras, and the extras are checked contact, then email, then
            // mobile. Any other result, including one with no data, falls through to reloading the
            // view model.
            when {
                result.resultCode == 10001 ->
                    NavigationUtils.launchWebVerification(view.requireContext(), false, false)

                // The == true comparison treats missing data or a missing extra as false.
                result.data ?.getBooleanExtra("launch_contact_verification", false) == true ->
                    view.startActivity(
                        BaseFeatureType.CONTACT_VERIFICATION.getComponentIntent(
                            view.requireContext(), WebSessionManager.getSessionPatientContext()
                        )
                    )
                result.data ?.getBooleanExtra("launch_email_verification", false) == true ->
                    view.startActivity(
                        BaseFeatureType.EMAIL_VERIFICATION.getComponentIntent(
                            view.requireContext(), WebSessionManager.getSessionPatientContext()
                        )
                    )
                result.data ?.getBooleanExtra("launch_mobile_verification", false) == true ->
                    view.startActivity(
                        BaseFeatureType.MOBILE_VERIFICATION.getComponentIntent(
                            view.requireContext(), WebSessionManager.getSessionPatientContext()
                        )
                    )

                else -> settings.viewModel.reload(view.requireContext())
            }
        }
    }
}
