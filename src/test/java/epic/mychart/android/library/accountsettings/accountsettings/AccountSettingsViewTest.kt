/*
 * Opens the portal's account settings by deep link after signing in and drives the Compose screen
 * through an empty compose rule, which attaches to whatever activity Robolectric builds. The first
 * test saves this device with push notifications on, then taps the switch found by its content
 * description. It polls the server's device list through devices until that device reads OFF. The
 * second test opens the top-bar menu and checks that switching organization signs the user out and
 * starts organization selection.
 */
package epic.mychart.android.library.accountsettings.accountsettings

import android.app.Application
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import epic.mychart.android.library.accountsettings.Device
import epic.mychart.android.library.accountsettings.devices
import epic.mychart.android.library.accountsettings.save
import epic.mychart.android.library.api.classes.WPAPIActivity
import epic.mychart.android.library.api.classes.WPAPIUserManager
import epic.mychart.android.library.api.classes.signIn
import epic.mychart.android.library.api.classes.PortalStandIn
import epic.mychart.android.library.components.ComponentActivity
import epic.mychart.android.library.prelogin.organizationSelection.OrgSelectionActivity
import epic.mychart.android.library.utilities.BiometricPreferences
import org.galmero.standin.mychart.MyChartStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The portal's account settings, opened by their deep link: a switch changed there is saved on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountSettingsViewTest {
    /**
     * Not annotated as a rule itself: it is applied only through the chain below, so it is not
     * applied twice.
     */
    val compose = createEmptyComposeRule()

    // The portal (and a fresh compose main thread) first: the compose rule waits for compose to be idle as it starts.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(PortalStandIn()).around(compose)

    @Test
    fun turningPushNotificationsOffSavesThisDeviceOnTheServer() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        signIn(MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD)
        // This device was registered for push notifications before.
        val device = BiometricPreferences.getCurrentDevice()
        // Saving the device with push on first means the tap below must turn push notifications
        // off.
        device.pnStatus = Device.PnStatus.ON
        assertEquals("saved", save(device))

        val intent = WPAPIActivity.makeIntentForActivity("epichttp://accountsettings", context)!!
        Robolectric.buildActivity(ComponentActivity::class.java, intent).setup()
        // Polls for up to 10 s until a node whose content description contains the label is in the
        // semantics tree.
        compose.waitUntil(10_000) {
            compose.onAllNodes(hasContentDescription("Push notifications", substring = true))
                .fetchSemanticsNodes().isNotEmpty()
        }
        // The node is scrolled into view before the click, in case it lies below the visible area.
        compose.onNodeWithContentDescription("Push notifications", substring = true).performScrollTo().performClick()

        // Each poll fetches the list from the server again; single fails unless exactly one listed
        // device equals this one.
        compose.waitUntil(10_000) { devices().single { it == device }.pnStatus == Device.PnStatus.OFF }
        // The status stored on the device must read OFF as well.
        assertEquals(Device.PnStatus.OFF, Device.getStoredPnStatus())
    }

    /** The bar menu's organization switch: signed out, organization selection opens. */
    @Test
    fun theBarMenusSwitchOfOrganizationSignsOutIntoOrganizationSelection() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        signIn(MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD)
        val intent = WPAPIActivity.makeIntentForActivity("epichttp://accountsettings", context)!!
        val settings = Robolectric.buildActivity(ComponentActivity::class.java, intent).setup().get()

        // The menu button is found by its accessibility label, read from the core module's
        // resources.
        compose.onNodeWithContentDescription(settings.getString(com.brivitra.patientengagement.core.R.string.wp_header_menu_accessibility_label)).performClick()
        compose.onNodeWithText(settings.getString(com.brivitra.patientengagement.core.R.string.wp_topbar_menu_switch)).performClick()

        // After switching organization, no user is signed in.
        assertNull(WPAPIUserManager.getUser())
        // nextStartedActivity consumes the start that the menu action made from the settings
        // screen.
        assertEquals(OrgSelectionActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
    }
}
