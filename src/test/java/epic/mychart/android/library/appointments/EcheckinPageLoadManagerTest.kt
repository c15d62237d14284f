/*
 * Checks the signed-in visits page. Only a visit link to the eCheckIn path is taken over, and it
 * opens the e-checkin page for the same visit; other visit links load in place.
 */
package epic.mychart.android.library.appointments

import android.app.Application
import android.net.Uri
import epic.mychart.android.library.api.classes.PortalStandIn
import epic.mychart.android.library.api.classes.linkTo
import epic.mychart.android.library.api.classes.loadedUrl
import epic.mychart.android.library.api.classes.openLink
import epic.mychart.android.library.api.classes.signIn
import epic.mychart.android.library.api.classes.webView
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EcheckinPageLoadManagerTest {
    @get:Rule
    val portal = PortalStandIn()

    @Test
    fun anAppointmentsECheckInLinkOpensECheckInForTheVisit() {
        signIn(MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD)
        val visits = openLink("epichttp://futureappointment")
        val webView = visits.webView
        val client = shadowOf(webView).webViewClient

        // A details link returns false, so the web view loads it in the same page.
        assertFalse(client.shouldOverrideUrlLoading(webView, linkTo("http://localhost/mychart/visits/details?csn=5")))
        assertTrue(client.shouldOverrideUrlLoading(webView, linkTo("http://localhost/mychart/visits/eCheckIn?csn=5")))
        // The intercepted link with csn=5 leads to a started activity whose loaded URL has the
        // lowercase echeckin path and still carries csn 5.
        val echeckin = Uri.parse(loadedUrl(shadowOf(visits).nextStartedActivity))
        assertEquals("/mychart/visits/echeckin", echeckin.path)
        assertEquals("5", echeckin.getQueryParameter("csn"))
    }
}
