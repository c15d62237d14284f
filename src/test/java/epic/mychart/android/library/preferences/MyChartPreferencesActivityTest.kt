/*
 * Tests of the app preferences screen and of the custom-server preferences, with the SDK
 * initialized on the test's application. The custom-server test saves values through preferences
 * found in the main sections and reads WebServer.currentServer to see which portal the SDK uses.
 */
package epic.mychart.android.library.preferences

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import epic.mychart.android.library.api.classes.WPAPIApplication
import epic.mychart.android.library.prelogin.WebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyChartPreferencesActivityTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        WPAPIApplication.initializeApplication(app)
    }

    /**
     * Searches every item of every main section for the key and casts it to T; no match throws
     * NoSuchElementException and a wrong T throws ClassCastException.
     */
    private inline fun <reified T : BasePreference> preference(key: MyChartPreference): T =
        PreferenceSections.getMainSections().flatMap { it.items }.first { it.key == key } as T

    @Test
    fun theAppPreferencesScreenOpensOnTheMainSections() {
        val activity = Robolectric.buildActivity(MyChartPreferencesActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aCustomPortalServesTheSdkOnlyWhileTheCustomServerIsOn() {
        val standIn = WebServer.currentServer.url
        val address = preference<CustomServerPreference>(MyChartPreference.CustomServerAddress)
        val switch = preference<SwitchPreference>(MyChartPreference.EnableCustomServer)

        assertEquals("http://portal.test/mychart/", address.saveValue(app, "http://portal.test/mychart/"))
        assertEquals(standIn, WebServer.currentServer.url)

        assertTrue(switch.saveValue(app, true))
        assertEquals("http://portal.test/mychart/", WebServer.currentServer.url)

        // A phonebook file is no portal: the SDK stays on its server.
        address.saveValue(app, "http://portal.test/orginfo.xml")
        assertEquals(standIn, WebServer.currentServer.url)

        address.saveValue(app, "http://portal.test/mychart/")
        assertFalse(switch.saveValue(app, false))
        assertEquals(standIn, WebServer.currentServer.url)
    }
}
