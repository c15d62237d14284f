/*
 * Base for two-factor account setting toggles; each subclass supplies twoFactorInfo, which answers
 * whether the option is shown, enabled by the user and allowed to change. Availability also needs
 * two-factor information loaded in the view model and opt-in support from the authentication
 * component.
 */
package epic.mychart.android.library.accountsettings.accountsettings.settings

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import epic.mychart.android.library.R
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsViewModel
import epic.mychart.android.library.general.WPUser

/**
 * The base for AccountSetting's that have to do with two factor authentication
 */
abstract class TwoFactorSettings(viewModel: AccountSettingsViewModel, context: Context, title: String, subtitle: String) : ToggleSettings(viewModel, context, title, subtitle) {
    internal abstract val twoFactorInfo: IAuthenticationComponentAPI.TwoFactorAccountSettingInfo

    /**
     * Both states start false here, whatever twoFactorInfo reports; refreshEnabledState later sets
     * the status from userEnabled.
     */
    init {
        // Initialize switches
        statusState.value = false
        toggleState.value = false
    }

    /**
     * Null information gives false before anything else is checked. Elvis binds tighter than &&,
     * so a missing auth component also yields false.
     */
    private fun isTwoFactorAvailable(information: IAuthenticationComponentAPI.ITwoFactorInformation?): Boolean {
        information ?: return false
        val authComponentAPI = ComponentAPIProvider.getComponentAPIProvider().get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI::class.java)
        return authComponentAPI?.supportsTwoFactorOptIn(WPUser.userContext) ?: false && twoFactorInfo.showOption()
    }

    override fun isAvailable(context: Context): Boolean {
        return isTwoFactorAvailable(viewModel.twoFactorInformation.value)
    }

    override fun isEnabled(context: Context): Boolean {
        return twoFactorInfo.userEnabled()
    }

    /**
     * Returns true only when it shows the required dialog, that is when twoFactorInfo forbids
     * toggling; a null context or an allowed toggle gives false and shows nothing.
     */
    fun showTwoFactorRequiredDialog(context: Context?): Boolean {
        if (context == null) return false
        return if (twoFactorInfo.allowToggle()) {
            false
        } else {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(R.string.wp_account_settings_two_factor_required_title)
            builder.setMessage(R.string.wp_account_settings_two_factor_required_description)
            builder.setNeutralButton(R.string.wp_account_settings_two_factor_required_go_back, null)
            builder.create().show()
            true
        }
    }
}
