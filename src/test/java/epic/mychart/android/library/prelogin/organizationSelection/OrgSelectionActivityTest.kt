package epic.mychart.android.library.prelogin.organizationSelection

import android.Manifest
import android.app.Application
import android.speech.RecognizerIntent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ApplicationProvider
import epic.mychart.android.library.api.classes.PortalStandIn
import epic.mychart.android.library.api.classes.findButton
import epic.mychart.android.library.api.classes.settleScreen
import epic.mychart.android.library.prelogin.WebServer
import org.galmero.physicianfinder.ui.ComposeTaps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrgSelectionActivityTest {
    @get:Rule
    val portal = PortalStandIn()
    /**
     * A getter, so each read gives whatever OrgSelectionActivity.state holds then, not a value
     * caught when the test object was made.
     */
    private val state get() = OrgSelectionActivity.state

    @Test
    fun anOrganizationFoundByNameIsTheOneSignedInTo() {
        val activity = portal.openOrgSelection()
        // The phonebook's three organizations and the app's own server.
        assertEquals(4, state.organizations.size)

        state.searchText.value = "Lakeshore"
        settleScreen { state.searchResults.isNotEmpty() }
        // Search results wrap their organization in resultObject; here it is expected to be a
        // WebServer.
        val found = state.searchResults.first().resultObject as WebServer
        assertEquals("Lakeshore Clinics", found.getOrganizationName())

        state.select(state.searchResults.first())
        // The "(1)" counts the one organization selected; the button is looked up again because
        // the wait only tells that it exists.
        settleScreen { findButton(activity.window.decorView, "Add organizations (1)") != null }
        findButton(activity.window.decorView, "Add organizations (1)")!!.performClick()

        assertTrue(activity.isFinishing)
        assertEquals("LAKESHORE", WebServer.currentServer.orgId)
    }

    @Test
    fun theMicrophoneStartsVoiceSearchOnceTheAppMayRecordAudio() {
        // The permission is granted before the screen opens, as the test's name requires.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = portal.openOrgSelection()

        // The microphone is the search field's one button.
        val field = ComposeTaps.nodes(activity).first { SemanticsActions.SetText in it.config }
        // The field is the first node that can take text; the microphone is the first clickable
        // node with that field among its ancestors, found by walking parents until null.
        val microphone = ComposeTaps.nodes(activity).first { SemanticsActions.OnClick in it.config && generateSequence(it.parent) { node -> node.parent }.any { node -> node.id == field.id } }
        microphone.config[SemanticsActions.OnClick].action!!()

        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, shadowOf(activity).nextStartedActivityForResult?.intent?.action)
    }

    @Test
    fun theLocationSheetSetsTheLocationItShows() {
        val activity = portal.openOrgSelection()
        // single throws unless exactly one location is named Canada.
        state.applyLocation(state.locationOptions.locations.single { it.name == "Canada" })

        // Each time the sheet opens on the chosen location, setting it keeps that location.
        repeat(2) {
            state.isLocationSheetVisible.value = true
            settleScreen { findButton(activity.window.decorView, "Set location") != null }
            findButton(activity.window.decorView, "Set location")!!.performClick()
            settleScreen { findButton(activity.window.decorView, "Set location") == null }
            assertEquals("Canada", state.selectedLocation.value?.name)
        }
    }
}
