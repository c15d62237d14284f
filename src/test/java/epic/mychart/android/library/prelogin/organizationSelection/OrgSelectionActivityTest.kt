package epic.mychart.android.library.prelogin.organizationSelection

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import com.brivitra.patientengagement.core.ui.buttons.CoreButton
import epic.mychart.android.library.api.classes.PortalStandIn
import epic.mychart.android.library.customobjects.MyChartManager
import epic.mychart.android.library.prelogin.WebServer
import epic.mychart.android.library.utilities.SharedPreferencesUtil
import epic.mychart.android.library.preferences.MyChartPreference
import epic.mychart.android.library.preferences.SwitchPreference
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrgSelectionActivityTest {
    @get:Rule
    val portal = PortalStandIn()
    private val state get() = OrgSelectionActivity.state

    @Before
    fun setUp() {
        // The app preferences' custom server names the stand-in portal's phonebook file.
        MyChartManager.customServerUrlValue = "http://localhost:${portal.server.address.port}/mychart/orginfo.xml"
        SharedPreferencesUtil.setBoolean(SwitchPreference.prefKey(MyChartPreference.EnableCustomServer), true)
    }

    @After
    fun tearDown() {
        WebServer.setSelectedServer(null)
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            // State written outside a composition reaches the screen once the snapshot is applied.
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    private fun findButton(view: View, text: String): CoreButton? = when {
        view is CoreButton && view.text == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findButton(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun anOrganizationFoundByNameIsTheOneSignedInTo() {
        val activity = Robolectric.buildActivity(OrgSelectionActivity::class.java).setup().get()
        waitFor { !state.isLoading.value }
        // The phonebook's three organizations and the app's own server.
        assertEquals(4, state.organizations.size)

        state.searchText.value = "Lakeshore"
        waitFor { state.searchResults.isNotEmpty() }
        val found = state.searchResults.first().resultObject as WebServer
        assertEquals("Lakeshore Clinics", found.getOrganizationName())

        state.select(state.searchResults.first())
        waitFor { findButton(activity.window.decorView, "Add organizations (1)") != null }
        findButton(activity.window.decorView, "Add organizations (1)")!!.performClick()

        assertTrue(activity.isFinishing)
        assertEquals("LAKESHORE", WebServer.currentServer.orgId)
    }
}
