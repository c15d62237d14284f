/*
 * Drives the push notification toggle in account settings by keeping four things in step: the
 * current device's push status, the stored copy of that status, the server record and the system
 * notification permission. Turning the toggle on goes through checkNotificationPermission, which
 * may request permission or send the user to system settings. It then calls
 * enablePushNotifications, which either registers for push when the device lacks a token or
 * metadata, or saves the device with status ON. Turning it off goes through setPushEnabled. Each
 * path sets viewModel.refreshing while work is pending, and on completion recomputes statusState
 * and reloads devices.
 */
package epic.mychart.android.library.accountsettings.accountsettings.settings

import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.brivitra.patientengagement.core.permissions.PermissionGroup
import epic.mychart.android.library.R
import epic.mychart.android.library.accountsettings.AccountSettingsSaver
import epic.mychart.android.library.accountsettings.Device
import epic.mychart.android.library.accountsettings.Device.PnStatus
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsView
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsViewModel
import epic.mychart.android.library.customactivities.MyChartActivity
import epic.mychart.android.library.customobjects.ServerErrorInfo
import epic.mychart.android.library.dialogs.AlertDialogs
import epic.mychart.android.library.utilities.BiometricPreferences
import epic.mychart.android.library.utilities.ErrorNotifier
import epic.mychart.android.library.utilities.PermissionUtil

internal class PushNotificationSettings(viewModel: AccountSettingsViewModel, context: Context) : ToggleSettings(viewModel, context, context.getString(R.string.wp_account_settings_push_notification_title), context.getString(R.string.wp_account_settings_push_notification_description)) {
    companion object {
        /**
         * Looks up the current device in the given list by equality and reports true only when
         * that entry is ON; an empty list or no matching entry gives false. Unlike
         * isPushEnabledFor, the system notification permission plays no part here.
         */
        @JvmStatic
        fun hasEnabledDevice(devices: List<Device>): Boolean {
            val current = BiometricPreferences.getCurrentDevice()
            val currentDevice = devices.firstOrNull { it == current }
            return currentDevice?.pnStatus == PnStatus.ON
        }

        /**
         * Push Notifications are enabled if the Device has the status ON and the application is able to display notifications.
         * This will always be false if the view model "skipInitialLoad" value is true.
         */
        fun isPushEnabledFor(context: Context, accountSettingsViewModel: AccountSettingsViewModel) =
            if (accountSettingsViewModel.skipInitialLoad) {
                false
            } else {
                val current = BiometricPreferences.getCurrentDevice()
                // Both must hold, so a device marked ON still reads as off when the app's
                // notifications are blocked in system settings.
                val systemAllows = NotificationManagerCompat.from(context).areNotificationsEnabled()
                val deviceAllows = current?.pnStatus == PnStatus.ON
                systemAllows && deviceAllows
            }
    }

    /**
     * Setting statusState first runs its lazy initializer from ToggleSettings, which already calls
     * the same push check, and then overwrites it; toggleState starts true for this setting.
     */
    init {
        // Initialize switches
        statusState.value = isPushEnabledFor(context, viewModel)
        toggleState.value = true
    }

    /**
     * Delegates to isPushEnabledFor so that refreshEnabledState in ToggleSettings and every status
     * update here follow one rule.
     */
    override fun isEnabled(context: Context) = isPushEnabledFor(context, viewModel)

    /**
     * Availability depends only on AccountSettingsSaver, not on the system permission or the
     * device status, so the row can be shown while the toggle reads off.
     */
    override fun isAvailable(context: Context): Boolean = AccountSettingsSaver.isPushNotificationAvailable()

    /**
     * Called when a PN registration is finished it will
     * - Update the device object
     * - Update the toggle state for the push notification setting
     * - Call the view models load devices function to include the new changes
     */
    fun onPushRegistrationResult(context: Context, intent: Intent) {
        // If the push notification registration did not succeed update the device PN status to OFF
        if (!intent.getBooleanExtra("RegistrationIntentService#EXTRA_PUSH_NOTIFICATION_REGISTRATION_RESULT", false)) {
            // A missing extra counts as failure through the false default; on success the ON
            // status set before registration stays in place.
            BiometricPreferences.getCurrentDevice().pnStatus = PnStatus.OFF
        }
        // Clears the refresh flag set when registration began in enablePushNotifications, then
        // recomputes the status from the possibly updated device.
        viewModel.refreshing.value = false
        statusState.value = isPushEnabledFor(context, viewModel)
        viewModel.loadDevices(context)
    }


    /**
     * The when has no else, so a request that matches the current state does nothing; for example,
     * enabled true while isPushEnabledFor is already true.
     */
    override fun applyToggle(view: AccountSettingsView, enabled: Boolean) {
        // The disable branch passes true to setPushEnabled, which makes it send the OFF status to
        // the server through saveDevice rather than only store it locally.
        when {
            // If the user is turning the PN settings ON go through the enable process
            enabled && !isEnabled(view.requireContext()) -> checkNotificationPermission(view)
            // If the user is turning the PN settings OFF go through the disable process
            !enabled && isEnabled(view.requireContext()) -> setPushEnabled(view.requireContext(), true)
        }
    }

    /**
     * Only ever moves the device to OFF; the isEnabled flag decides whether that change is saved
     * to the server (true) or only stored locally (false). A device already OFF returns at once.
     */
    fun setPushEnabled(context: Context, isEnabled: Boolean) {
        BiometricPreferences.getCurrentDevice().pnStatus.let { status ->
            if (status == PnStatus.OFF) return
        }
        val currentDevice = BiometricPreferences.getCurrentDevice()
        // The in-memory device flips to OFF before the save, but storePnStatus runs only once the
        // outcome is known, so a failed save stores ON again.
        currentDevice.pnStatus = PnStatus.OFF

        if (isEnabled) {
            viewModel.refreshing.value = true
            AccountSettingsSaver.saveDevice(currentDevice, false, object : AccountSettingsSaver.AccountSettingsCallback {
                // Both failure callbacks restore ON, store it and report the error, and leave
                // statusState unchanged.
                override fun OnServerError(info: ServerErrorInfo) {
                    viewModel.refreshing.value = false
                    currentDevice.pnStatus = PnStatus.ON
                    Device.storePnStatus(currentDevice.pnStatus)
                    ErrorNotifier.notifyError(context)
                }

                override fun onFailSave() {
                    viewModel.refreshing.value = false
                    currentDevice.pnStatus = PnStatus.ON
                    Device.storePnStatus(currentDevice.pnStatus)
                    ErrorNotifier.notifyError(context)
                }

                // After a successful save, statusState reads false because the device is now OFF.
                override fun onSave() {
                    viewModel.refreshing.value = false
                    Device.setPnStatusUpdated(true)
                    Device.storePnStatus(currentDevice.pnStatus)
                    statusState.value = isPushEnabledFor(context, viewModel)
                    viewModel.loadDevices(context)
                }
            })
        } else {
            viewModel.refreshing.value = false
            Device.setPnStatusUpdated(true)
            Device.storePnStatus(currentDevice.pnStatus)
            statusState.value = isPushEnabledFor(context, viewModel)
            viewModel.loadDevices(context)
        }
    }

    /**
     * Counterpart of setPushEnabled for turning push on; it returns at once when the device is
     * already ON.
     */
    private fun enablePushNotifications(view: AccountSettingsView) {
        BiometricPreferences.getCurrentDevice().pnStatus.let { status ->
            if (status == PnStatus.ON) return
        }
        val currentDevice = BiometricPreferences.getCurrentDevice()
        val token = BiometricPreferences.getCurrentDevice().pnToken
        val pnMetaData = BiometricPreferences.getCurrentDevice().pnMetaData
        // A blank or missing token or metadata sends the device through registration instead of a
        // plain save. The device is marked and stored ON first, so onPushRegistrationResult finds
        // ON on success and only switches to OFF on failure.
        if (token.isNullOrBlank() || pnMetaData.isNullOrBlank()) {
            viewModel.refreshing.value = true
            currentDevice.pnStatus = PnStatus.ON
            Device.storePnStatus(currentDevice.pnStatus)
            // The lambda passed here puts the device back to OFF and clears the refresh flag;
            // registerForPushNotifications decides when it is invoked.
            AccountSettingsSaver.registerForPushNotifications(view.requireContext(), false) {
                viewModel.refreshing.value = false
                currentDevice.pnStatus = PnStatus.OFF
                Device.storePnStatus(currentDevice.pnStatus)
            }
        } else {
            // Unlike the disable path, the ON status is stored before the save, and both failure
            // callbacks store OFF to undo it.
            currentDevice.pnStatus = PnStatus.ON
            Device.storePnStatus(currentDevice.pnStatus)
            viewModel.refreshing.value = true
            AccountSettingsSaver.saveDevice(currentDevice, false, object : AccountSettingsSaver.AccountSettingsCallback {
                override fun OnServerError(info: ServerErrorInfo) {
                    viewModel.refreshing.value = false
                    currentDevice.pnStatus = PnStatus.OFF
                    Device.storePnStatus(currentDevice.pnStatus)
                    ErrorNotifier.notifyError(view.requireContext())
                }

                override fun onFailSave() {
                    viewModel.refreshing.value = false
                    currentDevice.pnStatus = PnStatus.OFF
                    Device.storePnStatus(currentDevice.pnStatus)
                    ErrorNotifier.notifyError(view.requireContext())
                }

                override fun onSave() {
                    viewModel.refreshing.value = false
                    Device.setPnStatusUpdated(true)
                    Device.storePnStatus(currentDevice.pnStatus)
                    statusState.value = isPushEnabledFor(view.requireContext(), viewModel)
                    viewModel.loadDevices(view.requireContext())
                }
            })
        }
    }

    /**
     * The title is empty and the message names the app; SettingsDialogListener opens the app's
     * system settings page when the positive button is chosen.
     */
    fun showPermissionDialog(view: AccountSettingsView) {
        AlertDialogs.showConfirmationDialog(
            view.requireContext(),
            "",
            view.requireContext().getString(
                R.string.wp_pn_not_allowed_message,
                view.requireContext().getString(R.string.app_name)
            ),
            view.requireContext().getString(R.string.wp_pn_go_to_settings_button),
            view.requireContext().getString(R.string.wp_pn_nevermind_button),
            SettingsDialogListener(view)
        )
    }

    /**
     * If the system already allows notifications it goes straight to enabling. Otherwise, when the
     * notification group has no permissions to request, only the settings dialog remains; when it
     * has some, every outcome except a grant ends at that dialog.
     */
    private fun checkNotificationPermission(view: AccountSettingsView) {
        if (NotificationManagerCompat.from(view.requireContext()).areNotificationsEnabled()) {
            enablePushNotifications(view)
        } else {
            val permissionGroup = PermissionGroup.NOTIFICATION
            if (permissionGroup.permissions.isEmpty()) {
                showPermissionDialog(view)
            } else {
                val activity = view.activity
                PermissionUtil.requestPermission(activity as? MyChartActivity, permissionGroup, object : PermissionUtil.PermissionCallback {
                    override fun onDenied() {
                        showPermissionDialog(view)
                    }

                    override fun onPermanentlyDenied() {
                        showPermissionDialog(view)
                    }

                    override fun onCancelled() {
                        showPermissionDialog(view)
                    }

                    override fun onGranted() {
                        // A grant re-enters this method so the system check decides again whether
                        // to enable.
                        checkNotificationPermission(view)
                    }
                })
            }
        }
    }
}
