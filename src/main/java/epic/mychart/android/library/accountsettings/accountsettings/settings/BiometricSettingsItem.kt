/*
 * Biometric login row built on SecondaryLoginSettings. The positive button in showPermissionDialog
 * calls checkNotificationPermission, which goes straight to startBiometricSetup; that passes three
 * callbacks to BiometricLoginHelper.enableBiometricLogin. The positive button in showEnablePrompt
 * clears the secondary login data instead. After a successful setup or a removal, statusState is
 * read again from isActive. viewModel.refreshing is set to true while setup runs, and every setup
 * callback sets it back to false.
 */
package epic.mychart.android.library.accountsettings.accountsettings.settings

import android.content.Context
import androidx.annotation.StringRes
import com.brivitra.patientengagement.authentication.login.utilities.BiometricUtils
import com.brivitra.patientengagement.core.session.ContextProvider
import com.brivitra.patientengagement.core.utilities.AlertUtil
import epic.mychart.android.library.R
import epic.mychart.android.library.accountsettings.BiometricLoginHelper
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsView
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsViewModel
import epic.mychart.android.library.customactivities.MyChartActivity
import epic.mychart.android.library.general.WPUser
import epic.mychart.android.library.utilities.BiometricPreferences
import epic.mychart.android.library.utilities.SecondaryLoginHelper
import epic.mychart.android.library.utilities.MyChartStringUtils

/**
 * Class representing biometric settings item.
 */
internal class BiometricSettingsItem(
    viewModel: AccountSettingsViewModel,
    context: Context
) : SecondaryLoginSettings(viewModel, context, context.getString(R.string.wp_account_settings_use_biometrics_title), null) {

    override val secondaryLoginMethod: SecondaryLoginMethod
        get() = SecondaryLoginMethod.BIOMETRIC
    override val isSecondaryLoginSet: Boolean
        get() = false

    /**
     * Active only when all three stored values agree: the stored secondary-login username equals
     * the current user's username, biometric login is enabled, and the account is marked as a
     * touch ID account. If any one fails, the result is false.
     */
    override fun isActive(): Boolean {
        val localTouchID = BiometricPreferences.getSecondaryLoginUsername()
        val biometricEnabled = BiometricPreferences.isBiometricEnabled()
        val touchIDAccount = BiometricPreferences.isTouchIdAccount()
        val currentUser = WPUser.currentUser
        return MyChartStringUtils.isEqual(currentUser?.username, localTouchID) && biometricEnabled && touchIDAccount
    }

    /**
     * With no title, the short error display is used; with a title, an error dialog is shown. If
     * the activity is not a MyChartActivity, nothing is shown.
     */
    private fun showError(settingsView: AccountSettingsView, @StringRes descriptionRes: Int, @StringRes titleRes: Int? = null) {
        if (titleRes == null) {
            (settingsView.activity as? MyChartActivity)?.displayError(descriptionRes)
        } else {
            (settingsView.activity as? MyChartActivity)?.displayErrorDialog(descriptionRes, titleRes, false)
        }
    }

    private fun startBiometricSetup(settingsView: AccountSettingsView) {
        // Marks the view model busy before the async call. Each of the three callbacks below sets
        // it back to false, whatever the outcome.
        viewModel.refreshing.value = true
        BiometricLoginHelper.enableBiometricLogin(settingsView.requireContext(), {
            // First callback: shows a security error dialog with its own title.
            showError(settingsView, R.string.wp_generic_badbiometricsecurityerror_report, R.string.wp_generic_badsecurityerrortitle)
            viewModel.refreshing.value = false
        }, { serverErrorInfo ->
            if (serverErrorInfo == null) {
                showError(settingsView, R.string.wp_add_biometric_failed)
            } else {
                (settingsView.activity as? MyChartActivity)?.displayServerError(serverErrorInfo, true)
            }
            viewModel.refreshing.value = false
        }, {
            // On success, statusState is re-read from the stored values rather than set to true,
            // and the device list is reloaded.
            statusState.value = isActive()
            viewModel.loadDevices(settingsView.requireContext())
            viewModel.refreshing.value = false
        })
    }

    /**
     * Starts the biometric setup directly.
     *
     * @param settingsView the [AccountSettingsView] required for launching the setup.
     */
    override fun checkNotificationPermission(settingsView: AccountSettingsView) {
        startBiometricSetup(settingsView)
    }

    override fun showPermissionDialog(settingsView: AccountSettingsView) {
        val title = settingsView.requireContext().getString(R.string.wp_biometric_add_title)
        val message = settingsView.requireContext().getString(R.string.wp_biometric_add_message)
        val alertFragment = AlertUtil.makeAlertFragment(
            settingsView.requireContext(),
            ContextProvider.getThemeForCurrentOrganization(),
            title,
            message,
            true
        )
        val addButtonText = settingsView.requireContext().getString(R.string.wp_biometric_new_title)
        // Confirming starts the setup flow; the cancel button has no listener.
        alertFragment.addPositiveButton(addButtonText) { _, _, -> checkNotificationPermission(settingsView) }
        val cancelButtonText = settingsView.requireContext().getString(R.string.wp_biometric_add_messagenegbutton)
        alertFragment.addNegativeButton(cancelButtonText, null)
        // The dialog is shown only while an activity with a fragment manager is attached;
        // otherwise nothing appears.
        settingsView.activity?.supportFragmentManager?.let { alertFragment.show(it, null) }
    }

    override fun showEnablePrompt(settingsView: AccountSettingsView) {
        val title = settingsView.requireContext().getString(R.string.wp_biometric_remove_title)
        val message = settingsView.requireContext().getString(R.string.wp_biometric_remove_message)
        val alertFragment = AlertUtil.makeAlertFragment(
            settingsView.requireContext(),
            ContextProvider.getThemeForCurrentOrganization(),
            title,
            message,
            true
        )
        val enableButtonText = settingsView.requireContext().getString(R.string.wp_biometric_remove_messageposbutton)
        alertFragment.addPositiveButton(enableButtonText) { _, _ ->
            SecondaryLoginHelper.clearSecondaryLoginData(settingsView.requireContext())
            statusState.value = isActive()
        }
        val cancelButtonText = settingsView.requireContext().getString(R.string.wp_biometric_remove_messagenegbutton)
        alertFragment.addNegativeButton(cancelButtonText, null)
        settingsView.activity?.supportFragmentManager?.let { alertFragment.show(it, null) }
    }

    /**
     * Hidden when the view model skips its initial load, when secondary login is turned off, or
     * when the device reports no biometric support.
     */
    override fun isAvailableFor(context: Context): Boolean =
        !viewModel.skipInitialLoad && SecondaryLoginHelper.isSecondaryLoginEnabled() && BiometricUtils.isBiometricAvailable(context)
}
