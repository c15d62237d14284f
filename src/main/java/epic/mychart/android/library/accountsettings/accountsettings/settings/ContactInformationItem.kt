/*
 * Contact information row whose subtitle shows the patient's email and phone from the view model's
 * preferences. When bound, it opens the personal information deep link if the current server
 * supports that feature. Otherwise it launches NotificationPreferencesActivity for a result and,
 * depending on the extras returned, starts one verification screen or reloads the view model.
 * refreshEnabledState rebuilds the subtitle so it follows reloaded preferences.
 */
package epic.mychart.android.library.accountsettings.accountsettings.settings

import android.content.Context
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier
import com.brivitra.patientengagement.core.mychartweb.WebSessionManager
import com.brivitra.patientengagement.core.session.SupportedFeature
import epic.mychart.android.library.R
import epic.mychart.android.library.accountsettings.AccountSettingsSaver
import epic.mychart.android.library.accountsettings.GetPatientPreferencesResponse
import epic.mychart.android.library.accountsettings.NotificationPreferencesActivity
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsView
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsViewModel
import epic.mychart.android.library.general.DeepLinkManager
import epic.mychart.android.library.prelogin.WebServer
import epic.mychart.android.library.springboard.BaseFeatureType

/**
 * Class representing contact information item.
 */
internal class ContactInformationItem(viewModel: AccountSettingsViewModel, context: Context) : AbstractSettingsItem(
    viewModel,
    context,
    context.getString(R.string.wp_account_settings_contact_information_title),
    buildDescription(
        context,
        viewModel.preferences.value as GetPatientPreferencesResponse?
    )
) {
    override fun isAvailable(context: Context): Boolean = AccountSettingsSaver.isContactInformationEnabled()

    override fun onBindView(settingsView: AccountSettingsView) {
        // The == true check treats a null current server the same as an unsupported feature, so
        // the fallback branch runs.
        if (WebServer.currentServer?.isFeatureAvailable(SupportedFeature.MO_PERSONAL_INFORMATION) == true) {
            val baseUrl = "epichttp://"
            val deepLinkUrl = DeepLinkManager.buildDeepLinkUrl(
                baseUrl,
                DeepLinkFeatureIdentifier.PERSONAL_INFORMATION,
                null
            )
            DeepLinkManager.openDeepLink(settingsView.requireContext(), deepLinkUrl)
        } else {
            // If preferences have not loaded yet, nothing is launched.
            val preferences = viewModel.preferences.value as GetPatientPreferencesResponse?
            if (preferences != null) {
                val intent = NotificationPreferencesActivity.newIntent(
                    settingsView.requireContext(),
                    preferences.email,
                    preferences.phone
                )
                settingsView.launchForResult(intent) {
                    // Extras are checked in order: contact, then email, then mobile verification.
                    // The first one that is true wins, so at most one verification screen starts
                    // per result.
                    if (it.data?.getBooleanExtra(
                            "launch_contact_verification",
                            false
                        ) == true
                    ) {
                        // Each verification intent is built for the session's current patient
                        // context.
                        settingsView.startActivity(BaseFeatureType.CONTACT_VERIFICATION.getComponentIntent(settingsView.requireContext(), WebSessionManager.getSessionPatientContext()))
                    } else if (it.data?.getBooleanExtra(
                            "launch_email_verification",
                            false
                        ) == true
                    ) {
                        settingsView.startActivity(BaseFeatureType.EMAIL_VERIFICATION.getComponentIntent(settingsView.requireContext(), WebSessionManager.getSessionPatientContext()))
                    } else if (it.data?.getBooleanExtra(
                            "launch_mobile_verification",
                            false
                        ) == true
                    ) {
                        settingsView.startActivity(BaseFeatureType.MOBILE_VERIFICATION.getComponentIntent(settingsView.requireContext(), WebSessionManager.getSessionPatientContext()))
                    } else {
                        // If none of the flags is set, including when the result has no intent,
                        // the view model reloads its data.
                        viewModel.reload(settingsView.requireContext())
                    }
                }
            }
        }
    }

    override fun refreshEnabledState(context: Context) {
        super.refreshEnabledState(context)
        // Rebuilt after the base refresh so the subtitle tracks the current preferences.
        subtitleState.value = buildDescription(
            context,
            viewModel.preferences.value as GetPatientPreferencesResponse?
        )
    }

    /**
     * Kept in the companion because the subtitle is needed as a superclass constructor argument,
     * before instance members can be used.
     */
    companion object {

        /**
         * Generator for contact information description string
         */
        private fun buildDescription(context: Context, preferences: GetPatientPreferencesResponse?): String? {
            if (preferences == null) {
                return null
            }
            val email = preferences.email ?: ""
            val phone = preferences.phone ?: ""
            if (email.isEmpty() && phone.isEmpty()) {
                return null
            }
            val emailText = if (email.isEmpty()) "---" else email
            val phoneText = if (phone.isEmpty()) "---" else phone

            return context.getString(
                R.string.wp_account_settings_contact_information_description,
                emailText,
                phoneText
            )
        }
    }
}
