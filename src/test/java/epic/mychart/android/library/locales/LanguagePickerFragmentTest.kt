/*
 * Robolectric test of the language picker. It opens the picker through its epichttp link, chooses
 * a language in the compose list and presses the window's button. It then checks both the locale
 * stored for the organization and the locales AppCompat applies. Choosing the device language
 * afterwards must clear both.
 */
package epic.mychart.android.library.locales

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.brivitra.patientengagement.core.ui.buttons.CoreButton
import epic.mychart.android.library.api.classes.PortalStandIn
import epic.mychart.android.library.api.classes.WPAPIActivity
import epic.mychart.android.library.api.classes.signIn
import epic.mychart.android.library.components.ComponentActivity
import epic.mychart.android.library.prelogin.WebServer
import epic.mychart.android.library.utilities.HealthLogUtils
import epic.mychart.android.library.utilities.LocaleUtil
import org.galmero.standin.mychart.MyChartStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguagePickerFragmentTest {
    /**
     * Not a rule by itself: it runs only as the inner rule of the chain below.
     */
    val compose = createEmptyComposeRule()

    // The portal (and a fresh compose main thread) first: the compose rule waits for compose to be idle as it starts.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(PortalStandIn()).around(compose)

    /**
     * Searches depth-first, a parent before its children and children in index order, and gives
     * the first CoreButton found or null when the tree has none; the test presses whichever comes
     * first.
     */
    private fun findButton(view: View): CoreButton? = when (view) {
        is CoreButton -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findButton(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun choosingALanguageOfTheOrganizationKeepsItAndAppliesIt() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Before sign-in the language picker link gives no intent.
        assertNull(WPAPIActivity.makeIntentForActivity("epichttp://languagepicker", context))
        signIn(MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD)

        val intent = WPAPIActivity.makeIntentForActivity("epichttp://languagepicker", context)!!
        val activity = Robolectric.buildActivity(ComponentActivity::class.java, intent).setup().get()

        compose.onNodeWithText("Device language").assertExists()
        compose.onNodeWithText("Spanish (United States)").performClick()
        // Lets compose apply the click before the button is pressed, so the press sees the new
        // choice.
        compose.waitForIdle()
        findButton(activity.window.decorView)!!.performClick()

        val orgId = WebServer.currentServer.getOrgId()
        // The key is suffixed with the organization id, so each organization keeps its own choice;
        // "es-US" is the tag shown as Spanish (United States).
        assertEquals("es-US", HealthLogUtils.getString(LocaleUtil.STORED_PREFERRED_LOCALE_KEY + orgId, null))
        assertEquals("es-US", AppCompatDelegate.getApplicationLocales().toLanguageTags())

        // Back to the device's language: nothing is kept for the organization any more.
        compose.onNodeWithText("Device language").performClick()
        compose.waitForIdle()
        findButton(activity.window.decorView)!!.performClick()

        assertNull(HealthLogUtils.getString(LocaleUtil.STORED_PREFERRED_LOCALE_KEY + orgId, null))
        // An empty locale list leaves the app on the device's language.
        assertTrue(AppCompatDelegate.getApplicationLocales().isEmpty)
    }
}
