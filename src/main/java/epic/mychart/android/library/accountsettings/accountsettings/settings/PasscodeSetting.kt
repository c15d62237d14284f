/*
 * A secondary-login setting for a passcode, shown when the helper reports that passcode login is
 * enabled. Both the notification-permission check and the permission dialog lead to openSetup,
 * which starts the capture workflow in New mode. showEnablePrompt starts it in Update mode, but
 * only when a passcode is already active. Both modes pass the inherited resultCallback, so the
 * base class handles the result.
 */
package epic.mychart.android.library.accountsettings.accountsettings.settings

import android.content.Context
import epic.mychart.android.library.R
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsView
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsViewModel
import epic.mychart.android.library.accountsettings.accountsettings.passcode.PasscodeCapturedWorkflowView
import epic.mychart.android.library.general.WPUser
import epic.mychart.android.library.utilities.BiometricPreferences
import epic.mychart.android.library.utilities.SecondaryLoginHelper
import epic.mychart.android.library.utilities.MyChartStringUtils

/**
 * Represents a passcode setting that allows users to view and update their passcode.
 */
internal class PasscodeSetting(
    viewModel: AccountSettingsViewModel,
    context: Context
) : SecondaryLoginSettings(
    viewModel = viewModel,
    context = context,
    title = context.getString(R.string.wp_account_settings_use_passcode_title),
    description = context.getString(R.string.wp_account_settings_use_passcode_description)
) {

    override fun isAvailableFor(context: Context): Boolean = SecondaryLoginHelper.isPasscodeLoginEnabled()

    override fun checkNotificationPermission(fragment: AccountSettingsView) {
        // No notification permission is requested for a passcode; the check goes straight to
        // setup.
        openSetup(fragment)
    }

    // region private methods
    private fun openSetup(view: AccountSettingsView?) {
        // A null view launches nothing.
        if (view != null) {
            val intent = PasscodeCapturedWorkflowView.createIntent(
                view.requireContext(),
                PasscodeCapturedWorkflowView.PasscodeSettingType.New
            )
            view.launchForResult(intent, resultCallback)
        }
    }

    private fun openUpdate(view: AccountSettingsView) {
        val intent = PasscodeCapturedWorkflowView.createIntent(
            view.requireContext(),
            PasscodeCapturedWorkflowView.PasscodeSettingType.Update
        )
        view.launchForResult(intent, resultCallback)
    }
    // endregion

    // region SecondaryLoginSettings
    override fun showEnablePrompt(fragment: AccountSettingsView) {
        // When no passcode is active the prompt does nothing, because there is nothing to update.
        if (isActive()) {
            openUpdate(fragment)
        }
    }

    override fun showPermissionDialog(fragment: AccountSettingsView) {
        checkNotificationPermission(fragment)
    }

    /**
     * Reported as true whatever is actually stored; isActive is what checks the stored state.
     */
    override val isSecondaryLoginSet: Boolean
        get() = true

    override val secondaryLoginMethod: SecondaryLoginMethod
        get() = SecondaryLoginMethod.PASSCODE
    // endregion

    override fun isActive(): Boolean {
        val passcodeUsername = BiometricPreferences.getSecondaryLoginUsername()
        val storedPasscode = BiometricPreferences.getStoredPasscode()
        val storedPasscodeKey = BiometricPreferences.getStoredPasscodeKey()
        // Example: if a different username set the passcode on this device, the names differ and
        // this returns false even though a passcode and key are stored.
        return MyChartStringUtils.areEqual(WPUser.currentUser?.username, passcodeUsername)
                && !MyChartStringUtils.isEmpty(storedPasscode)
                && !MyChartStringUtils.isEmpty(storedPasscodeKey)
    }

}
