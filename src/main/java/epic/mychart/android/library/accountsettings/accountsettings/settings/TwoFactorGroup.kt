/*
 * Groups the SMS/email and authenticator rows under the two-factor heading, with a description
 * whose "learn more" portion is styled separately. The description segments are built at
 * construction and rebuilt in refreshState after the base refresh. Changing the group launches the
 * two-factor onboarding fragment in a ComponentActivity.
 */
package epic.mychart.android.library.accountsettings.accountsettings.settings

import android.content.Context

import com.brivitra.patientengagement.core.component.util.authenticationApi
import com.brivitra.patientengagement.core.compose.MyChartTextSegment
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp

import epic.mychart.android.library.R
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsView
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsViewModel
import epic.mychart.android.library.components.ComponentActivity
import epic.mychart.android.library.general.WPUser

internal class TwoFactorGroup(private val viewModel: AccountSettingsViewModel, context: Context): SettingsGroup(
    type = R.string.wp_account_settings_group_two_factor,
    settings = listOf(
        SmsEmailSettings(viewModel, context),
        AuthenticatorSettings(viewModel, context)
    ),
    selected = buildDescriptionSegments(viewModel, context),
    onChanged = { model, fragment -> launchOnboarding(model, fragment) }
) {
    override fun refreshState(context: Context) {
        super.refreshState(context)
        // The segments are rebuilt after the base refresh, because the required flag that picks
        // the description text can change.
        selected = buildDescriptionSegments(viewModel, context)
    }

    companion object {
        private fun buildDescriptionSegments(model: AccountSettingsViewModel, context: Context): List<MyChartTextSegment> {
            val learnMoreDescription = context.getString(R.string.wp_account_settings_group_two_factor_description_learn_more)
            // The learn-more text is passed as a format argument into the full string. That places
            // it inside the description as a substring that styleSubstringInText can locate.
            val fullDescription = context.getString(
                when (model.twoFactorInformation.value?.isTwoFactorRequired ?: false) {
                    true -> R.string.wp_account_settings_group_two_factor_description_required
                    false -> R.string.wp_account_settings_group_two_factor_description
                },
                learnMoreDescription
            )

            // The "learn more" part is styled as a link, the rest as subtle text
            return MyChartTextSegment.styleSubstringInText(
                fullDescription,
                learnMoreDescription,
                MyChartTextSegment("", FontRamp.Subtle),
                MyChartTextSegment("", FontRamp.Link)
            )
        }

        /**
         * Unlike the opt-in flow, onboarding is started without a result, so no view model reload
         * follows it. Nothing happens without a user context, an authentication API, or an
         * onboarding fragment.
         */
        private fun launchOnboarding(model: AccountSettingsViewModel, view: AccountSettingsView) {
            val userContext = WPUser.userContext ?: return

            authenticationApi ?.let { api ->
                api.getFragmentForTwoFactorOnboarding(
                    userContext,
                    model.twoFactorInformation.value
                ) ?.let {
                    view.startActivity(
                        ComponentActivity.makeIntent(
                            view.requireContext(),
                            it
                        )
                    )
                }
            }
        }
    }
}
