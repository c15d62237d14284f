/*
 * Toggle setting for appointment arrival, whose description depends on whether the current server
 * supports Bluetooth arrival. The toggle starts off, and its status mirrors whether device
 * location is on; that status is checked again each time a launched activity returns. Turning the
 * toggle on opens arrival setup and then refreshes arrival monitoring. Turning it off opens the
 * disable view and saves the current device only on RESULT_OK.
 */
package epic.mychart.android.library.accountsettings.accountsettings.settings

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResult

import epic.mychart.android.library.R
import epic.mychart.android.library.accountsettings.AccountSettingsSaver
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsView
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsViewModel
import epic.mychart.android.library.accountsettings.accountsettings.appointmentarrival.DisableAppointmentArrivalView
import epic.mychart.android.library.general.AccessResult
import epic.mychart.android.library.general.WPUser
import epic.mychart.android.library.location.AppointmentLocationManager
import epic.mychart.android.library.location.activities.AppointmentArrivalSetupActivity
import epic.mychart.android.library.prelogin.WebServer
import epic.mychart.android.library.utilities.BiometricPreferences
import epic.mychart.android.library.utilities.LocationUtil

class AppointmentArrivalSetting(
    viewModel: AccountSettingsViewModel,
    context: Context
): ToggleSettings(
    viewModel = viewModel,
    context = context,
    title = context.getString(R.string.wp_account_settings_appointment_arrival_title),
    description = if (WebServer.currentServer?.supportsBluetoothArrival() == true) {
        /**
         * The safe call sends a missing current server to the plain description, because null ==
         * true is false.
         */
        context.getString(R.string.wp_account_settings_appointment_arrival_description_with_bluetooth)
    } else {
        context.getString(R.string.wp_account_settings_appointment_arrival_description)
    }
) {

    init {
        // This runs after the superclass constructor, so status starts as the device's location
        // setting and the toggle starts off, whatever values were set before.
        statusState.value = checkLocationEnabled(context)
        toggleState.value = false
    }

    //region Overrides
    override fun isAvailable(context: Context): Boolean {
        // The setting is available when access is allowed or is blocked only by the feature
        // setting or a missing app permission; any other access result makes it unavailable.
        val result = AppointmentLocationManager.getAccessResult(context)
        return result == AccessResult.ACCESS_ALLOWED ||
            result == AccessResult.FEATURE_SETTING_DISABLED ||
            result == AccessResult.MISSING_APP_PERMISSION
    }

    // Both branches take the Context from the fragment when called and register a callback that
    // runs when the launched activity returns.
    override fun applyToggle(fragment: AccountSettingsView, isOn: Boolean) {
        if (isOn) {
            val userContext = WPUser.userContext
            val intent: Intent = AppointmentArrivalSetupActivity.makeIntent(fragment.requireContext(), userContext)
            fragment.launchForResult(intent) { result: ActivityResult ->
                onArrivalResult(fragment, result)
            }
        } else {
            // Turning the toggle off goes through the disable view, whose result code decides
            // whether the device record is saved.
            fragment.launchForResult(
                DisableAppointmentArrivalView.createIntent(fragment.requireContext())
            ) { result: ActivityResult ->
                onLocationPermissionResult(fragment, result)
            }
        }
    }

    // Enabled reflects the device location setting alone, independent of the toggle's state.
    override fun isEnabled(context: Context): Boolean {
        return checkLocationEnabled(context)
    }
    //endregion

    //region Methods
    private fun onArrivalResult(view: AccountSettingsView, result: ActivityResult) {
        // Status is refreshed before monitoring is refreshed, whatever result code the setup
        // activity returned.
        statusState.value = checkLocationEnabled(view.requireContext())
        AppointmentLocationManager.refreshArrivalMonitoring(view.requireContext())
    }

    private fun onLocationPermissionResult(view: AccountSettingsView, result: ActivityResult) {
        statusState.value = checkLocationEnabled(view.requireContext())
        // Any other result code still refreshes status but skips the save.
        if (result.resultCode == Activity.RESULT_OK) {
            saveArrivalSetting(view.requireContext())
        }
    }

    private fun checkLocationEnabled(context: Context): Boolean {
        return LocationUtil.isLocationEnabled(context)
    }

    private fun saveArrivalSetting(context: Context) {
        // The current device is saved with false as the second argument; DeviceSaveCallback shows
        // the save error on failure and flags settings as changed on success.
        val settings = BiometricPreferences.getCurrentDevice()
        AccountSettingsSaver.saveDevice(settings, false, DeviceSaveCallback(context))
    }

    //endregion
}
