/*
 * Each public call builds a form and hands it to post. post reads the signed-in user's session
 * token, sends the form on a new background thread and posts either the answer handler or the
 * error handler to the main looper. A missing token or an IOException takes the error path, where
 * the callbacks receive a ServerErrorInfo built with no arguments. Push registration chains the
 * messaging token fetch into saveDevice and ends in a local broadcast on both success and failure.
 */
package epic.mychart.android.library.accountsettings

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.brivitra.patientengagement.authentication.login.models.MyChartPerson
import android.content.Intent
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager
import com.brivitra.patientengagement.core.webservice.annotation.TokenType
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import epic.mychart.android.library.customobjects.DeviceListData
import epic.mychart.android.library.customobjects.ServerErrorInfo
import epic.mychart.android.library.general.WPUser
import epic.mychart.android.library.prelogin.WebServer
import epic.mychart.android.library.utilities.BiometricPreferences
import epic.mychart.android.library.utilities.JsonParser
import java.io.IOException
import kotlin.concurrent.thread

/**
 * Loads and saves the account's settings on the portal's server for the signed-in user: the
 * devices linked to the account, linking this one for sign-in without a password, its push
 * notification registration and the account's preferences. Answers come back on the main thread.
 */
object AccountSettingsSaver {
    /**
     * Used by registerDevice, which passes on the whole answer as JSON text without checking it
     * for success.
     */
    interface Callback {
        /** The server's answer, as JSON text. */
        fun onDeviceResponse(data: String)
        fun onDeviceError(info: ServerErrorInfo)
    }

    /**
     * Used by saveDevice. onSave runs only when the answer's Saved field is true, onFailSave runs
     * for false or a missing field, and OnServerError runs when no answer arrived.
     */
    interface AccountSettingsCallback {
        fun OnServerError(info: ServerErrorInfo)
        fun onFailSave()
        fun onSave()
    }

    interface DeviceListCallback {
        fun onDeviceLoaded(data: DeviceListData<Device>)
        fun onDeviceNotLoaded(info: ServerErrorInfo)
    }

    interface DeviceRemoveListener {
        fun onRemoveFailed()
        fun onRemoveError(info: ServerErrorInfo)
        fun onRemoveSucceeded()
    }

    interface PreferencesCallback {
        fun onPreferencesLoaded(response: GetPatientPreferencesResponse)
        fun onPreferencesNotLoaded(info: ServerErrorInfo)
    }

    /** Links [device] to the account of [username], for sign-in without a password. */
    @JvmStatic
    fun registerDevice(username: String?, password: String, device: Device, callback: Callback) =
        post("api/addDevice", deviceForm(device) + mapOf("username" to username, "password" to password),
            { callback.onDeviceResponse(it.toString()) }, { callback.onDeviceError(ServerErrorInfo()) })

    /** Saves [device]'s name and push registration. */
    @JvmStatic
    fun saveDevice(device: Device, isNewDevice: Boolean, callback: AccountSettingsCallback) =
        post("api/saveDevice", deviceForm(device) + mapOf("isNew" to isNewDevice.toString()),
            { if (it.get("Saved")?.asBoolean == true) callback.onSave() else callback.onFailSave() },
            { callback.OnServerError(ServerErrorInfo()) })

    /**
     * Parsed devices are appended to a new DeviceListData, so the callback receives only this
     * answer's devices.
     */
    @JvmStatic
    fun fetchDevices(callback: DeviceListCallback) =
        post("api/getDevices", emptyMap(),
            { answer ->
                val list = DeviceListData<Device>()
                list.objectList += JsonParser.parse(answer.getAsJsonObject("DeviceList").get("Devices").toString(), "Devices", Array<Device>::class.java)
                callback.onDeviceLoaded(list)
            },
            { callback.onDeviceNotLoaded(ServerErrorInfo()) })

    /**
     * Decides like saveDevice but on the Removed field: true succeeds, and false or a missing
     * field fails.
     */
    @JvmStatic
    fun removeDevice(deviceId: String, appId: String, listener: DeviceRemoveListener) =
        post("api/removeDevice", mapOf("deviceId" to deviceId, "appId" to appId),
            { if (it.get("Removed")?.asBoolean == true) listener.onRemoveSucceeded() else listener.onRemoveFailed() },
            { listener.onRemoveError(ServerErrorInfo()) })

    /**
     * The whole answer is turned back into text and parsed under the key Preferences.
     */
    @JvmStatic
    fun fetchPreferences(callback: PreferencesCallback) =
        post("api/getPatientPreferences", emptyMap(),
            { callback.onPreferencesLoaded(JsonParser.parse(it.toString(), "Preferences", GetPatientPreferencesResponse::class.java)) },
            { callback.onPreferencesNotLoaded(ServerErrorInfo()) })

    /**
     * Registers this device for push notifications: its messaging token is saved with the device as
     * ON, and the result is broadcast to the settings screen. [onFailed] runs when it fails.
     */
    @JvmStatic
    fun registerForPushNotifications(context: Context, isNewDevice: Boolean, onFailed: () -> Unit) {
        val appContext = context.applicationContext
        // finish reports every outcome: it runs onFailed on failure, then broadcasts the result
        // flag, so the screen hears about both success and failure.
        fun finish(succeeded: Boolean) {
            if (!succeeded) onFailed()
            BroadcastManager.sendLocalBroadcast(appContext,
                Intent("epic.mychart.android.library.broadcast.RegistrationIntentService#ACTION_PUSH_NOTIFICATION_REGISTRATION_COMPLETE")
                    .putExtra("RegistrationIntentService#EXTRA_PUSH_NOTIFICATION_REGISTRATION_RESULT", succeeded))
        }
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            val pnToken = if (task.isSuccessful) task.result else null
            // A failed fetch or a null token ends here without contacting the server.
            if (pnToken == null) return@addOnCompleteListener finish(false)
            val device = BiometricPreferences.getCurrentDevice()
            device.setPnRegistration(pnToken, appContext.packageName)
            // The device is marked ON before saving, so the server receives pnStatus ON together
            // with the new token.
            device.pnStatus = Device.PnStatus.ON
            saveDevice(device, isNewDevice, object : AccountSettingsCallback {
                override fun OnServerError(info: ServerErrorInfo) = finish(false)
                override fun onFailSave() = finish(false)
                override fun onSave() {
                    // The status is stored only after the server confirms the save; every failure
                    // path skips this write.
                    Device.storePnStatus(device.pnStatus)
                    finish(true)
                }
            })
        }
    }

    /**
     * These checks query WPUser.currentUser on every call, so they follow whoever is signed in at
     * that moment.
     */
    @JvmStatic
    fun isBiometricEnabled(): Boolean = hasSecurityPoint("MyChartMobileSecondaryLogin")

    @JvmStatic
    fun isPasscodeEnabled(): Boolean = hasSecurityPoint("MyChartMobilePasscodeLogin")

    @JvmStatic
    fun isPasswordChangeEnabled(): Boolean = hasSecurityPoint("CHANGEPASSWORD")

    @JvmStatic
    fun isContactInformationEnabled(): Boolean = hasSecurityPoint("PERSONALINFORMATION")

    @JvmStatic
    fun isCommunicationPreferencesEnabled(): Boolean = hasSecurityPoint("COMMUNICATIONPREFERENCES")

    @JvmStatic
    fun isPushNotificationAvailable(): Boolean = hasSecurityPoint("PUSHNOTIFICATIONS")

    private fun hasSecurityPoint(securityPoint: String) = MyChartPerson.hasSecurityPoint(securityPoint, WPUser.currentUser)

    /**
     * pnStatus is sent as its enum name; device fields that are null stay null in the form.
     */
    private fun deviceForm(device: Device) = mapOf(
        "deviceId" to device.deviceId, "appId" to device.appId, "name" to device.name, "model" to device.model,
        "pnStatus" to device.pnStatus.name, "pnToken" to device.pnToken, "pnMetaData" to device.pnMetaData,
    )

    /** Posts to a web service of the signed-in user's session; no session is an error. */
    private fun post(path: String, form: Map<String, String?>, onAnswer: (JsonObject) -> Unit, onError: () -> Unit) {
        // The token is read on the calling thread, before the worker starts.
        val token = WPUser.currentUser?.getToken(TokenType.MyChart)
        val main = Handler(Looper.getMainLooper())
        if (token == null) {
            // Even the no-session error is posted, so callbacks run on the main thread and only
            // after post has returned.
            main.post(onError)
            return
        }
        thread {
            val answer = try {
                // The token is added last, so it replaces any token key already in the form.
                WebServer.currentServer.post(path, form + ("token" to token))
            } catch (e: IOException) {
                null
            }
            // An IOException leaves answer null, so exactly one of the two handlers runs on the
            // main thread.
            main.post { if (answer != null) onAnswer(answer) else onError() }
        }
    }
}
