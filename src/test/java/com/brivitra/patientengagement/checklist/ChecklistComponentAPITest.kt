/*
 * Signs in and opens the checklist link twice, checking which page it loads and that its tutorial
 * dialog appears only the first time. pageOfLink resolves the link to the URI of the loaded page.
 * The test reads that page's path and its nowencountercsn query parameter, whose value comes from
 * the signed-in user's data.
 */
package com.brivitra.patientengagement.checklist

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import epic.mychart.android.library.api.classes.PortalStandIn
import epic.mychart.android.library.api.classes.pageOfLink
import epic.mychart.android.library.api.classes.signIn
import org.galmero.standin.mychart.MyChartStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChecklistComponentAPITest {
    @get:Rule
    val portal = PortalStandIn()

    @Test
    fun opensTheStaysChecklistWithItsTutorialOnce() {
        signIn(MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD)

        val page = pageOfLink("epichttp://checklist")
        assertEquals("/mychart/checklist", page.path)
        assertEquals("CSN-2001", page.getQueryParameter("nowencountercsn"))
        val tutorial = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(tutorial.isShowing)
        // Clicking posts work to the main looper; idling it next runs that work, so the dismissal
        // is recorded before the link is opened again.
        tutorial.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        pageOfLink("epichttp://checklist")
        // On the second open the latest dialog is not showing, so no new tutorial appeared.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
