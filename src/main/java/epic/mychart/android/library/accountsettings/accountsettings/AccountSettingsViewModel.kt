/*
 * Holds Compose state for the account settings screen and loads its data from the server. The
 * constructor builds a fixed list of setting groups, each item receiving this view model, and then
 * starts the loads unless skipInitialLoad is set. The loads cover preferences, two-factor
 * information and devices. Each load raises its own loading flag, and both its success and failure
 * callbacks store the result or null, clear the flag, ask every setting and group to refresh, and
 * call markInitialized. markInitialized sets isInitialized only once no load is pending. reload
 * clears the stored data and runs the same loads again.
 */
package epic.mychart.android.library.accountsettings.accountsettings

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI.ITwoFactorInformation
import com.brivitra.patientengagement.core.session.SupportedFeature
import com.brivitra.patientengagement.core.session.UserContext
import com.brivitra.patientengagement.core.webservice.WebServiceFailedException
import epic.mychart.android.library.R
import epic.mychart.android.library.accountsettings.AccountSettingsSaver
import epic.mychart.android.library.accountsettings.Device
import epic.mychart.android.library.accountsettings.GetPatientPreferencesResponse
import epic.mychart.android.library.accountsettings.accountsettings.settings.AccountDeactivationItem
import epic.mychart.android.library.accountsettings.accountsettings.settings.AppointmentArrivalSetting
import epic.mychart.android.library.accountsettings.accountsettings.settings.BiometricSettingsItem
import epic.mychart.android.library.accountsettings.accountsettings.settings.CommunicationPreferencesItem
import epic.mychart.android.library.accountsettings.accountsettings.settings.ContactInformationItem
import epic.mychart.android.library.accountsettings.accountsettings.settings.DefaultPersonSetting
import epic.mychart.android.library.accountsettings.accountsettings.settings.DeviceListSetting
import epic.mychart.android.library.accountsettings.accountsettings.settings.LanguagePickerSetting
import epic.mychart.android.library.accountsettings.accountsettings.settings.PasscodeSetting
import epic.mychart.android.library.accountsettings.accountsettings.settings.PasswordResetItem
import epic.mychart.android.library.accountsettings.accountsettings.settings.PreviewFeaturesSetting
import epic.mychart.android.library.accountsettings.accountsettings.settings.PushNotificationSettings
import epic.mychart.android.library.accountsettings.accountsettings.settings.SettingsGroup
import epic.mychart.android.library.accountsettings.accountsettings.settings.TwoFactorGroup
import epic.mychart.android.library.customobjects.DeviceListData
import epic.mychart.android.library.customobjects.ServerErrorInfo
import epic.mychart.android.library.general.WPUser
import epic.mychart.android.library.prelogin.WebServer
import epic.mychart.android.library.utilities.BiometricPreferences

/**
 * Class managing and providing account settings data.
 */
open class AccountSettingsViewModel(
    val skipInitialLoad: Boolean,
    context: Context
) {
    val refreshing by lazy { mutableStateOf(false) }
    val preferencesLoading by lazy { mutableStateOf(false) }
    val twoFactorLoading by lazy { mutableStateOf(false) }
    val deviceLoading by lazy { mutableStateOf(false) }
    /**
     * Goes from false to true at most once; nothing shown sets it back to false, so it stays true
     * across reload.
     */
    val isInitialized by lazy { mutableStateOf(false) }
    val preferences by lazy { mutableStateOf<GetPatientPreferencesResponse?>(null) }
    val twoFactorInformation by lazy { mutableStateOf<ITwoFactorInformation?>(null) }
    val devices by lazy { mutableStateListOf<Device>() }
    /**
     * refreshSettings iterates settingGroups, so this initializer has to run before the init block
     * starts any load; property initializers and init blocks run in declaration order.
     */
    val settingGroups = buildSections(context)

    init {
        if (!skipInitialLoad) {
            loadInitialData(context)
        }
    }

    private fun createSecuritySetting(context: Context) = TwoFactorGroup(
        this, context,
    )

    private fun createNotificationsGroup(context: Context) = SettingsGroup(
        R.string.wp_account_settings_group_notifications,
        listOf(
            CommunicationPreferencesItem(this, context),
            PushNotificationSettings(this, context),
            AppointmentArrivalSetting(this, context)
        )
    )

    private fun createAccountManagementSection(context: Context) = SettingsGroup(
        R.string.wp_account_settings_account_management_section,
        listOf(
            AccountDeactivationItem(this, context)
        )
    )

    private fun createPreferencesGroup(context: Context) = SettingsGroup(
        R.string.wp_account_settings_group_preferences,
        listOf(
            ContactInformationItem(this, context),
            LanguagePickerSetting(this, context)
        )
    )

    private fun createPreviewFeaturesSection(context: Context) = SettingsGroup(
        R.string.wp_account_settings_preview_features,
        listOf(
            PreviewFeaturesSetting(this, context),
        )
    )

    private fun createSignInGroup(context: Context) = SettingsGroup(
        R.string.wp_account_settings_group_sign_in,
        listOf(
            PasswordResetItem(this, context),
            PasscodeSetting(this, context),
            BiometricSettingsItem(this, context),
            DefaultPersonSetting(this, context)
        )
    )

    private fun createDeviceManagementSection(context: Context) = SettingsGroup(
        R.string.wp_account_settings_group_device_management,
        listOf(
            DeviceListSetting(this, context),
        )
    )

    /**
     * A null context yields no groups. Otherwise groups are added in the order listed, which is
     * also the order refreshSettings visits them.
     */
    private fun buildSections(context: Context?): List<SettingsGroup> {
        return if (context == null) {
            listOf()
        } else {
            buildList {
                add(createSignInGroup(context))
                add(createPreferencesGroup(context))
                add(createSecuritySetting(context))
                add(createPreviewFeaturesSection(context))
                add(createNotificationsGroup(context))
                add(createDeviceManagementSection(context))
                add(createAccountManagementSection(context))
            }
        }
    }

    private fun loadInitialData(context: Context) {
        // Preferences are fetched only when biometric login or a passcode is enabled, or when the
        // server offers preview features. Otherwise preferencesLoading stays false and preferences
        // keeps its current value, which is null after reload.
        if (AccountSettingsSaver.isBiometricEnabled() || AccountSettingsSaver.isPasscodeEnabled()
            || WebServer.currentServer.isFeatureAvailable(SupportedFeature.MYCHART_PREVIEW_FEATURES)
        ) {
            loadPreferences(context)
        }

        val authAPI = ComponentAPIProvider.getComponentAPIProvider()
            .get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI::class.java)
        val userContext = WPUser.userContext

        // The null check short-circuits, so authAPI is only dereferenced when a user context
        // exists; at that point the !! requires the provider to have returned an API.
        if (userContext != null && authAPI!!.supportsTwoFactorOptIn(userContext)) {
            loadTwoFactor(context, authAPI, userContext)
        }

        // Devices are requested on every load, with no precondition.
        loadDevices(context)
        // This only sets isInitialized if every started load has already finished by now.
        // Otherwise the last callback to finish does it.
        markInitialized()
    }

    private fun loadPreferences(context: Context) {
        // Raised before the fetch starts so markInitialized, called from another load's callback,
        // cannot see all flags false while preferences are still pending.
        preferencesLoading.value = true
        AccountSettingsSaver.fetchPreferences(object :
            AccountSettingsSaver.PreferencesCallback {
            override fun onPreferencesLoaded(response: GetPatientPreferencesResponse) {
                preferences.value = response
                preferencesLoading.value = false
                // Recomputes every item's enabled state and every group's state now that
                // preferences has a value.
                refreshSettings(context)
                markInitialized()
            }

            override fun onPreferencesNotLoaded(info: ServerErrorInfo) {
                // A failed fetch clears preferences instead of keeping an older value, and the
                // error details are dropped.
                preferences.value = null
                preferencesLoading.value = false
                refreshSettings(context)
                markInitialized()
            }
        })
    }

    fun loadDevices(context: Context) {
        deviceLoading.value = true
        AccountSettingsSaver.fetchDevices(object : AccountSettingsSaver.DeviceListCallback {
            override fun onDeviceLoaded(data: DeviceListData<Device>) {
                val foundDevices = mutableListOf<Device>()
                // Every device from the server is kept. The one equal to the locally stored
                // current device, by Device's equals, also updates the local copy from the
                // server's copy and has its id passed to Device.forgetDevice.
                for (device in data.objectList) {
                    if (device == BiometricPreferences.getCurrentDevice()) {
                        // Sync the locally stored current device with the server's copy
                        BiometricPreferences.getCurrentDevice().updateFrom(device)
                        Device.forgetDevice(device.deviceId)
                    }
                    foundDevices += device
                }
                // The list is built locally first, so the observable devices list is only changed
                // after the loop finishes.
                devices.clear()
                devices.addAll(foundDevices)

                // DeviceListSetting gets its own refresh with the new devices before the general
                // refreshSettings pass below.
                DeviceListSetting.refreshSettings(context, this@AccountSettingsViewModel)

                deviceLoading.value = false
                refreshSettings(context)
                markInitialized()
            }

            override fun onDeviceNotLoaded(info: ServerErrorInfo) {
                // On failure the device list is emptied rather than left with entries from an
                // earlier load.
                devices.clear()
                deviceLoading.value = false
                refreshSettings(context)
                markInitialized()
            }
        })
    }

    /**
     * Visits groups in settingGroups order. Within a group, every item's enabled state is
     * refreshed before the group's own refreshState runs.
     */
    fun refreshSettings(context: Context) {
        for (group in settingGroups) {
            for (setting in group.settings) {
                setting.refreshEnabledState(context)
            }

            group.refreshState(context)
        }
    }

    /**
     * Clears preferences, two-factor information and devices, then loads again; isInitialized is
     * not reset. A fetch skipped by the conditions in loadInitialData leaves its data null or
     * empty, for example preferences stays null when neither biometrics nor a passcode is enabled
     * and preview features are unavailable.
     */
    fun reload(context: Context) {
        preferences.value = null
        twoFactorInformation.value = null
        devices.clear()

        loadInitialData(context)
    }

    // Marks the settings as initialized once no load is still in progress
    private fun markInitialized() {
        // Example: devices finish first while preferences is still loading, so nothing changes;
        // the preferences callback then finds all three flags false and sets isInitialized.
        if (!isInitialized.value && !deviceLoading.value && !preferencesLoading.value && !twoFactorLoading.value) {
            isInitialized.value = true
        }
    }

    private fun loadTwoFactor(
        context: Context,
        authAPI: IAuthenticationComponentAPI,
        userContext: UserContext
    ) {
        // Raised before the request for the same reason as preferencesLoading, so markInitialized
        // waits for this load too.
        twoFactorLoading.value = true
        // The success and failure lambdas forward to companion functions, passing this view model
        // explicitly.
        authAPI.loadTwoFactorInformation(
            userContext,
            { info ->
                onTwoFactorLoaded(this, context, info)
            },
            { ex ->
                onTwoFactorFailed(this, context, ex)
            }
        )
    }

    companion object {
        /**
         * Stores the information, clears twoFactorLoading, refreshes every setting and tries
         * markInitialized, in the same order as the other success callbacks.
         */
        private fun onTwoFactorLoaded(
            vm: AccountSettingsViewModel,
            context: Context,
            info: ITwoFactorInformation
        ) {
            vm.twoFactorInformation.value = info
            vm.twoFactorLoading.value = false
            vm.refreshSettings(context)
            vm.markInitialized()
        }

        private fun onTwoFactorFailed(
            vm: AccountSettingsViewModel,
            context: Context,
            ex: WebServiceFailedException
        ) {
            // On failure the exception is discarded and twoFactorInformation is left null, so
            // settings refresh as if no two-factor data exists.
            vm.twoFactorInformation.value = null
            vm.twoFactorLoading.value = false
            vm.refreshSettings(context)
            vm.markInitialized()
        }
    }
}
