/*
 * Shows the account's registered devices as a scrollable list of cards, each with a forget action,
 * and removes a chosen device on the server. createIntent puts an optional device list into the
 * component arguments. On first composition the content uses that list, or fetches one through
 * AccountSettingsSaver when there is none, and orders it with DeviceListHelper. A forget click
 * goes through removeDevice, which asks for confirmation for the current device, and then through
 * removeDeviceFromServer; success refetches the list and failure shows a toast. The saved
 * isLoading flag is shared by these paths and draws a dimmed overlay with a spinner while true.
 */
package epic.mychart.android.library.accountsettings.accountsettings.devicelist

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brivitra.patientengagement.core.compat.getParcelableArrayCompat
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.component.util.getAuthenticationApi
import com.brivitra.patientengagement.core.compose.ComposableViewComponent
import com.brivitra.patientengagement.core.compose.MyChartCard
import com.brivitra.patientengagement.core.compose.MyChartText
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.PEThemeProvider
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil
import epic.mychart.android.library.R
import epic.mychart.android.library.accountsettings.AccountSettingsSaver
import epic.mychart.android.library.accountsettings.Device
import epic.mychart.android.library.components.ComponentActivity
import epic.mychart.android.library.customobjects.DeviceListData
import epic.mychart.android.library.customobjects.ServerErrorInfo
import epic.mychart.android.library.utilities.BiometricPreferences
import epic.mychart.android.library.utilities.SecondaryLoginHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The screen keeps no fields of its own: the device list and the loading flags live in
 * rememberSaveable state inside ComposableContent, and all server work goes through
 * AccountSettingsSaver callbacks.
 */
class AccountDeviceListView : ComposableViewComponent() {

    companion object {
        /**
         * With a null list no "EXTRA_DEVICE_LIST" entry is written, so loadDevices later fetches
         * from the server. An empty list is still written as a zero-length array, which
         * loadDevices reads back as an empty list, so the screen shows no devices and makes no
         * fetch.
         */
        fun createIntent(context: Context, devices: List<Device>?): Intent {
            val frag = AccountDeviceListView()
            val parameters = Bundle()
            if (devices != null) {
                // This key must match the one loadDevices reads, or the passed list is ignored and
                // a fetch happens instead.
                parameters.putParcelableArray("EXTRA_DEVICE_LIST", devices.toTypedArray())
            }
            frag.arguments = parameters

            return ComponentActivity.makeIntent(context, frag)
        }

        /**
         * Removes the device on the server by its deviceId and appId. Both the failure callback
         * and the error callback lead to onFailed, and the ServerErrorInfo is dropped, so callers
         * cannot tell the two cases apart.
         */
        fun removeDeviceFromServer(context: Context, device: Device, onRemoved: () -> Unit, onFailed: () -> Unit) {
            AccountSettingsSaver.removeDevice(
                device.deviceId,
                device.appId,
                object : AccountSettingsSaver.DeviceRemoveListener {
                    //region DeviceRemoveListener Override functions
                    override fun onRemoveFailed() {
                        onFailed()
                    }

                    override fun onRemoveError(info: ServerErrorInfo) {
                        onFailed()
                    }

                    override fun onRemoveSucceeded() {
                        // Local cleanup happens only when the removed device equals the one
                        // BiometricPreferences reports as current. onRemoved runs in either case,
                        // after any cleanup.
                        if (device == BiometricPreferences.getCurrentDevice()) {
                            BiometricPreferences.getCurrentDevice().apply {
                                setPnStatus(Device.PnStatus.OFF)
                            }

                            // The in-memory object was set to OFF above; this stores the OFF
                            // status as well.
                            Device.storePnStatus(Device.PnStatus.OFF)
                            SecondaryLoginHelper.clearSecondaryLoginData(context)
                            removeRestrictedToken()
                        }
                        onRemoved()
                    }
                    //endregion
                }
            )
        }

        /**
         * Only the PreloginCovidStatus restricted token is removed. If getAuthenticationApi
         * returns null, the ?. call skips the removal without reporting it.
         */
        private fun removeRestrictedToken() {
            getAuthenticationApi()?.removeRestrictedAccessTokenFromDevice(
                IAuthenticationComponentAPI.RestrictedAccessTokenType.PreloginCovidStatus
            )
        }
    }

    //region Override functions
    override fun shouldShowUserInfoInNavBar(): Boolean {
        return true
    }

    override fun shouldShowCloseButton(): Boolean {
        return false
    }

    @Composable
    override fun getTitle(): String {
        return LocalContext.current.getString(R.string.wp_account_settings_device_list)
    }

    @Composable
    override fun ComposableContent(topBarOffSet: Float) {
        // These three values survive recreation, so Device must be storable in saved state. loaded
        // records that a first list was obtained; isLoading is also raised during removal
        // refreshes.
        var devices by rememberSaveable { mutableStateOf(emptyList<Device>()) }
        var isLoading by rememberSaveable { mutableStateOf(true) }
        var loaded by rememberSaveable { mutableStateOf(false) }
        val coroutineScope: CoroutineScope = rememberCoroutineScope()

        // The key is Unit, so this runs once each time the content enters composition. When the
        // screen is recreated it keeps the saved list, and asks the server only if a refresh was
        // interrupted.
        LaunchedEffect(Unit) {
            // Trace: on first entry loaded=false and isLoading=true, so loadDevices runs.
            // Afterwards loaded=true and isLoading=false, so a later re-entry returns here. If
            // recreation happens mid-refresh, loaded=true and isLoading=true, so fetchDevices runs
            // instead.
            if (loaded && !isLoading) return@LaunchedEffect
            // Both sources pass through arrangeDevices, so the list order is the same whether it
            // came from the arguments or from the server.
            devices = DeviceListHelper.arrangeDevices(if (loaded) fetchDevices() else loadDevices())
            isLoading = false
            loaded = true
        }

        val context = LocalContext.current
        // The branded background colour fills the whole box behind the list and the overlay.
        val themeColor = PEThemeProvider.currentTheme.getBrandedColor(context, IPETheme.BrandedColor.BACKGROUND_COLOR)

        //Render a scrollable column of devices and when the user selects to remove a device refresh the list
        Box (
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(Color(themeColor))
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(8.dp),
                state = expandBasedOnLazyList()
            ) {
                // A top gap of topBarOffSet dp comes before the first card.
                item {
                    Spacer(modifier = Modifier.height(topBarOffSet.dp))
                }

                // With no devices the list shows only the top spacer and a divider; there is no
                // empty-state text.
                if (devices.isEmpty()) {
                    item {
                        Divider()
                    }
                }

                // Each card's forget action first goes through removeDevice, which may show a
                // dialog, so isLoading becomes true only once removal is actually confirmed.
                items(devices) { device ->
                    DeviceView(device) { context, removeDevice ->
                        this@AccountDeviceListView.removeDevice(removeDevice) { remove ->
                            isLoading = true
                            // On success the list is refetched rather than edited locally.
                            // coroutineScope belongs to this composition, so leaving it cancels
                            // the refresh. If that fetch fails, fetchDevices shows its own error
                            // and finishes the activity.
                            removeDeviceFromServer(context, remove, onRemoved = {
                                isLoading = true
                                coroutineScope.launch {
                                    // isLoading is cleared only after the new list is assigned, so
                                    // the overlay hides the stale entry until it is replaced.
                                    devices = DeviceListHelper.arrangeDevices(fetchDevices())
                                    isLoading = false
                                    // The TalkBack announcement comes after the refreshed list is
                                    // in place.
                                    AccessibilityUtil.announceWithTalkBack(
                                        context,
                                        context.getString(R.string.wp_account_settings_device_removed)
                                    )
                                }
                            }, onFailed = {
                                isLoading = false
                                Toast.makeText(
                                    context,
                                    context.getString(R.string.wp_account_settings_remove_device_failed),
                                    Toast.LENGTH_SHORT
                                ).show()
                            })
                        }
                    }
                }
            }

            // While true, a 30% black layer with a tinted spinner is drawn over the whole list.
            if (isLoading){
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color(0f, 0f, 0f, 0.3f)),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        color = Color(PEThemeProvider.currentTheme.getBrandedColor(context, IPETheme.BrandedColor.TINT_COLOR))
                    )
                }
            }
        }
    }
    //endregion

    @Composable
    private fun DeviceView(device: Device, onRemove: (Context, Device) -> Unit) {
        MyChartCard(
            Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp)
        ) {
            Column(
                modifier = Modifier.padding(top = 8.dp, bottom = 8.dp)
            ) {
                Column(modifier = Modifier.padding(start = 12.dp, end = 12.dp)) {
                    // The current device is labelled with a formatted string that wraps its name;
                    // other devices show only the bare name.
                    if (DeviceListHelper.isCurrentDevice(device)) {
                        MyChartText(
                            LocalContext.current.getString(
                                R.string.wp_account_settings_device_this_device,
                                device.name
                            ),
                            Modifier,
                            FontRamp.Body
                        )
                    } else {
                        MyChartText(device.name, Modifier, FontRamp.Body)
                    }
                    // The model appears as a second, subtler line only when it differs from the
                    // name, so the same text is never shown twice.
                    if (device.model != device.name) {
                        MyChartText(device.model, Modifier, FontRamp.Subtle)
                    }
                }
                Spacer(modifier = Modifier.height(6.dp))
                Spacer(
                    modifier = Modifier
                        .height(1.dp)
                        .background(Color.LightGray)
                        .fillMaxWidth()
                )
                // The context is read here during composition because the clickable lambda below
                // runs outside composition.
                val context = LocalContext.current
                Row(
                    modifier = Modifier
                        .padding(start = 8.dp, top = 12.dp, end = 8.dp, bottom = 4.dp)
                        .fillMaxWidth()
                        .clickable { onRemove(context, device) },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // contentDescription is null because the icon is decorative; the "forget" text
                    // beside it labels the row.
                    Image(
                        painter = painterResource(R.drawable.action_x),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp, 24.dp),
                        colorFilter = ColorFilter.tint(Color.Gray)
                    )
                    MyChartText(
                        LocalContext.current.getString(R.string.wp_account_settings_device_forget),
                        Modifier.padding(start = 8.dp),
                        FontRamp.Link
                    )
                }
            }
        }
    }

    //region Fetch and remove SuspendCallbacks
    private suspend fun fetchDevices(): List<Device> {
        // Turns the callback API into a suspend call. Each callback resumes exactly once, and a
        // callback that never fires would leave the caller suspended.
        return suspendCoroutine {
            AccountSettingsSaver.fetchDevices(object : AccountSettingsSaver.DeviceListCallback {
                override fun onDeviceLoaded(deviceListData: DeviceListData<Device>) {
                    // The server objects are copied into a new ArrayList in their original order;
                    // ordering is left to arrangeDevices.
                    val ret = ArrayList<Device>()
                    for (device in deviceListData.objectList) {
                        ret.add(device)
                    }
                    it.resume(ret)
                }

                override fun onDeviceNotLoaded(errorInfo: ServerErrorInfo) {
                    // On error the caller still receives an empty list, which then becomes the
                    // displayed list, and the hosting activity is asked to finish right after.
                    Toast.makeText(requireContext(), R.string.wp_generic_failed_servererror, Toast.LENGTH_LONG).show()
                    it.resume(emptyList())
                    activity?.finish()
                }
            })
        }
    }

    /**
     * Prefers the list passed through createIntent. Each element is cast back to Device after
     * reading.
     */
    private suspend fun loadDevices(): List<Device> {
        var ret = arguments?.getParcelableArrayCompat(
            "EXTRA_DEVICE_LIST",
            Device::class.java
        )?.map { p -> p as Device }

        // Only a missing entry or missing arguments give null and trigger a fetch; an empty array
        // does not.
        if (ret == null) {
            ret = fetchDevices()
        }
        return ret
    }

    /**
     * Only the current device needs confirmation. Choosing the neutral cancel button passes a null
     * listener, so onRemoveDevice never runs and isLoading is never raised.
     */
    private fun removeDevice(device: Device, onRemoveDevice: (device: Device) -> Unit) {
        // Removing the device in use asks for confirmation first
        if (DeviceListHelper.isCurrentDevice(device)) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(R.string.wp_account_settings_remove_current_device_title)
            builder.setMessage(R.string.wp_account_settings_remove_current_device_description)
            // The negative button is the confirming action here: pressing it proceeds with the
            // removal.
            builder.setNegativeButton(R.string.wp_account_settings_remove_current_device_button) { _: DialogInterface, _: Int -> onRemoveDevice(device) }
            builder.setNeutralButton(R.string.wp_generic_button_title_cancel, null)
            builder.create().show()
        } else {
            onRemoveDevice(device)
        }
    }
    //endregion
}
