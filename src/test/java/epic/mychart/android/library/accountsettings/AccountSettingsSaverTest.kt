/*
 * Provides await, save and devices, helpers that the account settings screen test also imports. It
 * also tests linking this device for biometric sign-in and saving a device without a session.
 * await turns a callback API into a blocking call by polling the main looper until the callback
 * fires or ten seconds pass. save and devices wrap AccountSettingsSaver's callbacks into a status
 * string and a device list.
 */
package epic.mychart.android.library.accountsettings

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import epic.mychart.android.library.api.classes.PortalStandIn
import epic.mychart.android.library.api.classes.signIn
import epic.mychart.android.library.customobjects.DeviceListData
import epic.mychart.android.library.customobjects.ServerErrorInfo
import epic.mychart.android.library.utilities.BiometricPreferences
import org.galmero.standin.mychart.MyChartStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Waits, running the main looper, for what [start] hands its callback. */
fun <T> await(start: ((T) -> Unit) -> Unit): T {
    // A null answer counts as no answer yet, so the loop keeps waiting.
    var answer: T? = null
    start { answer = it }
    // After 10 seconds with no answer, the loop ends and answer!! throws.
    val deadline = System.currentTimeMillis() + 10_000
    while (answer == null && System.currentTimeMillis() < deadline) {
        // The sleep lets background work progress, and idling the main looper runs the callbacks
        // it has posted.
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
    return answer!!
}

/** Saves [device] through AccountSettingsSaver and tells how it went. */
fun save(device: Device): String = await { done ->
    AccountSettingsSaver.saveDevice(device, false, object : AccountSettingsSaver.AccountSettingsCallback {
        // Each callback maps to one fixed string that the tests compare against.
        override fun OnServerError(info: ServerErrorInfo) = done("server error")
        override fun onFailSave() = done("failed")
        override fun onSave() = done("saved")
    })
}

/** The devices the portal lists for the signed-in account. */
fun devices(): List<Device> = await { done ->
    AccountSettingsSaver.fetchDevices(object : AccountSettingsSaver.DeviceListCallback {
        override fun onDeviceLoaded(data: DeviceListData<Device>) = done(data.objectList)
        // A failed load yields an empty list, so a lookup in it simply finds nothing.
        override fun onDeviceNotLoaded(info: ServerErrorInfo) = done(emptyList())
    })
}

/** Linking this device for sign-in without a password, on the portal stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountSettingsSaverTest {
    @get:Rule
    val portal = PortalStandIn()

    @Test
    fun biometricSignInLinksThisDeviceToTheAccount() {
        signIn(MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD)
        // The explicit type argument is needed because the lambdas alone give await no T to infer.
        val outcome = await<String> { done ->
            BiometricLoginHelper.enableBiometricLogin(ApplicationProvider.getApplicationContext(),
                { done("capability error") }, { done("error") }, { done("enabled") })
        }
        assertEquals("enabled", outcome)
        assertTrue(BiometricPreferences.isBiometricEnabled())
        assertEquals(MyChartStandIn.TEST_USERNAME, BiometricPreferences.getSecondaryLoginUsername())
        // The current device must appear in the list the portal returns for the account.
        assertTrue(BiometricPreferences.getCurrentDevice() in devices())
    }

    @Test
    fun nothingIsSavedWithoutASession() {
        // Without a signIn call there is no session, so the save ends in OnServerError.
        assertEquals("server error", save(BiometricPreferences.getCurrentDevice()))
    }
}
