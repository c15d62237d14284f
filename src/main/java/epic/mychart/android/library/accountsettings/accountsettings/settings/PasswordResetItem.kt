/*
 * Password change row whose title comes from custom strings. Its detail line shows when the
 * password was last changed, read from the view model's preferences at construction and again on
 * each refresh. Binding it opens the change-password deep link for the current person.
 */
package epic.mychart.android.library.accountsettings.accountsettings.settings

import android.content.Context
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier
import com.brivitra.patientengagement.core.deeplink.DeepLinkParam
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption
import com.brivitra.patientengagement.core.utilities.DateUtil
import epic.mychart.android.library.R
import epic.mychart.android.library.accountsettings.AccountSettingsSaver
import epic.mychart.android.library.accountsettings.GetPatientPreferencesResponse
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsView
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsViewModel
import epic.mychart.android.library.general.CustomStrings
import epic.mychart.android.library.general.DeepLinkManager
import epic.mychart.android.library.general.WPUser

/**
 * Class representing password reset item.
 */
internal class PasswordResetItem(viewModel: AccountSettingsViewModel, context: Context) : AbstractSettingsItem(
    viewModel,
    context,
    CustomStrings.getString(context, CustomStrings.StringType.PASSWORD_RESET_TITLE),
    null
) {
    init {
        // Runs after the superclass constructor, so the detail is filled from whatever preferences
        // are already loaded.
        updateLastChangedDate(context)
    }

    override fun isAvailable(context: Context): Boolean = AccountSettingsSaver.isPasswordChangeEnabled()

    override fun onBindView(settingsView: AccountSettingsView) {
        val baseUrl = "epichttp://"
        val deepLinkUrl = DeepLinkManager.buildDeepLinkUrl(
            baseUrl,
            DeepLinkFeatureIdentifier.CHANGE_PASSWORD,
            null
        )
        // The current person's identifier goes in as the WprId parameter, or an empty string when
        // it is null. SwitchPersonContext is requested as an option.
        val params = mapOf(DeepLinkParam.WprId to (WPUser.currentPersonOrEmpty.identifier ?: ""))
        val options = setOf(DeepLinkOption.SwitchPersonContext)
        DeepLinkManager.openDeepLink(
            settingsView.requireContext(),
            deepLinkUrl,
            params,
            options
        )
    }

    private fun updateLastChangedDate(context: Context) {
        val preferences = viewModel.preferences.value as GetPatientPreferencesResponse?
        val passwordDate = preferences?.passwordLastChangedDate
        // No preferences or no stored date clears the detail. Otherwise the date is formatted in
        // medium month-date-year style and placed into the string resource.
        if (passwordDate == null) {
            detailState.value = null
        } else {
            detailState.value = context.getString(
                R.string.wp_account_settings_last_change_password,
                DateUtil.getDateString(passwordDate, DateUtil.DateFormatStyle.MEDIUM_MONTH_DATE_YEAR)
            )
        }
    }

    override fun refreshEnabledState(context: Context) {
        super.refreshEnabledState(context)
        // Re-read after the base refresh so the detail follows reloaded preferences.
        updateLastChangedDate(context)
    }
}
