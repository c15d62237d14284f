package epic.mychart.android.library.utilities

import android.content.Context
import android.os.Build
import epic.mychart.android.library.accountsettings.Device
import epic.mychart.android.library.api.classes.WPAPIApplication
import epic.mychart.android.library.prelogin.WebServer
import java.security.MessageDigest
import java.util.UUID

/**
 * This device and its sign-in without a password (biometrics or passcode), kept in the SDK's device
 * preferences: the device record, the username it is set up for, the device token, the passcode
 * and the organizations where it is turned off.
 */
object BiometricPreferences {
    private const val DEVICE_ID = "BiometricPreferences#DeviceId"
    private const val USERNAME = "BiometricPreferences#Username"
    private const val TOKEN = "BiometricPreferences#Token"
    private const val PASSCODE = "BiometricPreferences#Passcode"
    private const val PASSCODE_KEY = "BiometricPreferences#PasscodeKey"
    private const val DISABLED_ORGS = "BiometricPreferences#DisabledOrgs"
    private const val BIOMETRIC_KEY = "MyChart_BiometricTokenKey"
    private const val PASSCODE_TOKEN_KEY = "MyChart_TokenKey"

    private var currentDevice: Device? = null

    /** This device, made once with a new id and kept; its push status is the stored one. */
    @JvmStatic
    fun getCurrentDevice(): Device = currentDevice ?: run {
        val id = HealthLogUtils.getString(DEVICE_ID, null)
            ?: UUID.randomUUID().toString().also { HealthLogUtils.putString(DEVICE_ID, it) }
        val appId = WPAPIApplication.getApplication()!!.application.packageName
        Device(id, appId, Build.MODEL, Build.MODEL).apply { pnStatus = Device.getStoredPnStatus() }
            .also { currentDevice = it }
    }

    @JvmStatic
    fun getSecondaryLoginUsername(): String? = HealthLogUtils.getString(USERNAME, null)

    @JvmStatic
    fun setUsername(username: String?) =
        if (username == null) HealthLogUtils.remove(USERNAME) else HealthLogUtils.putString(USERNAME, username)

    /** The device token that the server gave when this device was linked. */
    @JvmStatic
    fun setToken(token: String?) =
        if (token == null) HealthLogUtils.remove(TOKEN) else HealthLogUtils.putString(TOKEN, token)

    /** Biometric sign-in is set up: a device token and the key that a biometric check unlocks. */
    @JvmStatic
    fun isTouchIdAccount(): Boolean = TokenStore.getKey(BIOMETRIC_KEY) != null

    /** A device token is kept, and sign-in without a password is not turned off for this organization. */
    @JvmStatic
    fun isBiometricEnabled(): Boolean = !HealthLogUtils.getString(TOKEN, null).isNullOrEmpty() &&
        WebServer.currentServer.getOrgId() !in disabledOrgs()

    /** Keeps the passcode as a digest salted with a new key, never as it was typed. */
    @JvmStatic
    fun savePasscode(context: Context, passcode: String) {
        val key = UUID.randomUUID().toString()
        HealthLogUtils.putString(PASSCODE_KEY, key)
        HealthLogUtils.putString(PASSCODE, digest(key, passcode))
    }

    @JvmStatic
    fun getStoredPasscode(): String? = HealthLogUtils.getString(PASSCODE, null)

    @JvmStatic
    fun getStoredPasscodeKey(): String? = HealthLogUtils.getString(PASSCODE_KEY, null)

    /** Biometric sign-in's data: the device token, its key and the username. */
    @JvmStatic
    fun clearData(context: Context) {
        HealthLogUtils.remove(TOKEN)
        HealthLogUtils.remove(USERNAME)
        TokenStore.remove(BIOMETRIC_KEY)
    }

    /** The passcode and its key. */
    @JvmStatic
    fun clearFlags(context: Context) {
        HealthLogUtils.remove(PASSCODE)
        HealthLogUtils.remove(PASSCODE_KEY)
        TokenStore.remove(PASSCODE_TOKEN_KEY)
    }

    /** Turns sign-in without a password back on for every organization. */
    @JvmStatic
    fun clearState(context: Context) = HealthLogUtils.remove(DISABLED_ORGS)

    @JvmStatic
    fun enableForOrg(context: Context, orgId: String) = storeDisabledOrgs(disabledOrgs() - orgId)

    @JvmStatic
    fun disableForOrg(context: Context, orgId: String) = storeDisabledOrgs(disabledOrgs() + orgId)

    private fun disabledOrgs(): Set<String> =
        HealthLogUtils.getString(DISABLED_ORGS, null)?.split('\n')?.filter { it.isNotEmpty() }?.toSet() ?: emptySet()

    private fun storeDisabledOrgs(orgs: Set<String>) = HealthLogUtils.putString(DISABLED_ORGS, orgs.joinToString("\n"))

    private fun digest(key: String, passcode: String): String =
        MessageDigest.getInstance("SHA-256").digest((key + passcode).toByteArray())
            .joinToString("") { "%02x".format(it) }
}
