/*
 * A settings row that opens the list of the user's devices, taking one of two routes. When the
 * linked-devices-only feature is available it opens a deep link and flags the fragment for a
 * refresh. Otherwise it opens an in-app screen fed by the view model's cached devices and reloads
 * them when that screen returns. The companion's refreshSettings runs after devices are known: if
 * the current device is no longer in the list, it turns off any active passcode, biometric or push
 * setting and asks the view model to rebuild its settings.
 */
package epic.mychart.android.library.accountsettings.accountsettings.settings

import android.content.Context
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2024
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption
import com.brivitra.patientengagement.core.deeplink.DeepLinkParam
import epic.mychart.android.library.R
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsView
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsViewModel
import epic.mychart.android.library.accountsettings.accountsettings.devicelist.AccountDeviceListView
import epic.mychart.android.library.general.DeepLinkManager
import epic.mychart.android.library.general.WPUser
import epic.mychart.android.library.utilities.BiometricPreferences
import epic.mychart.android.library.utilities.SecondaryLoginHelper

/**
 * Class representing a device list setting within the AccountSettings context.
 *
 * @param viewModel The [AccountSettingsViewModel] associated with the fragment.
 * @param context The Context to use to retrieve resources.
 */
internal class DeviceListSetting(
    viewModel: AccountSettingsViewModel,
    context: Context
) : AbstractSettingsItem(
    viewModel = viewModel,
    context = context,
    title = context.getString(R.string.wp_account_settings_my_devices_title),
    description = context.getString(R.string.wp_account_settings_my_devices_description)
) {

    /**
     * Always shown; no server, user or feature condition gates this row.
     */
    override fun isAvailable(context: Context): Boolean = true

    override fun onBindView(fragment: AccountSettingsView) {
        if (WPUser.isFeatureAvailable(EpicServicesAvailable2024.MO_ONLY_LINKED_DEVICES)) {
            // This path has no launchForResult callback to reload devices, so the fragment is
            // marked as needing a refresh instead.
            fragment.setRefreshPending(true)
            // The WprId parameter falls back to an empty string when there is no current user, and
            // SwitchPersonContext is passed as the only option.
            DeepLinkManager.openDeepLink(
                context = fragment.requireContext(),
                uri = DeepLinkManager.buildDeepLinkUrl(
                    scheme = "epichttp://",
                    feature = DeepLinkFeatureIdentifier.MANAGE_LINKED_DEVICES,
                    additionalParams = mapOf(
                        "deviceListOnly" to "1"
                    )
                ),
                mapOf(DeepLinkParam.WprId to (WPUser.currentUser?.identifier ?: "")),
                setOf(DeepLinkOption.SwitchPersonContext)
            )

            // Returning here keeps the in-app device screen below from opening as well.
            return
        }

        // The screen receives whatever devices the view model holds at this moment.
        val intent = AccountDeviceListView.createIntent(fragment.requireContext(), viewModel.devices)
        fragment.launchForResult(intent) {
            // Runs when the screen returns, so any changes made there show up in the view model's
            // device list.
            viewModel.loadDevices(fragment.requireContext())
        }
    }

    companion object {
        /**
         * Refresh the settings list based on the current list of devices.
         */
        fun refreshSettings(context: Context, viewModel: AccountSettingsViewModel) {
            // An empty list would make the contains check below false and clear every login
            // setting, so an empty or unloaded list is skipped.
            if (viewModel.devices.isEmpty()) {
                return
            }

            if (!viewModel.devices.contains(BiometricPreferences.getCurrentDevice())) {
                val settings = viewModel.settingGroups.flatMap { it.settings }
                // firstOrNull means a missing passcode row simply skips this step.
                val passcodeSetting = settings.filterIsInstance<PasscodeSetting>().firstOrNull()
                if (passcodeSetting?.isActive() == true) {
                    // The passcode path clears the login flags, while the biometric path below
                    // clears the stored login data.
                    SecondaryLoginHelper.clearSecondaryLoginFlags(context)
                }

                val biometricSettingsItem = settings.filterIsInstance<BiometricSettingsItem>().firstOrNull()
                if (biometricSettingsItem?.isActive() == true) {
                    SecondaryLoginHelper.clearSecondaryLoginData(context)
                }

                val pushNotificationSetting = settings.filterIsInstance<PushNotificationSettings>().firstOrNull()
                // Push is switched off only if it is currently on, which avoids a needless disable
                // call.
                if (pushNotificationSetting?.isEnabled(context) == true) {
                    pushNotificationSetting.setPushEnabled(context, false)
                }

                // Rebuilds the settings so the rows reflect the states cleared above.
                viewModel.refreshSettings(context)
            }
        }
    }
}
