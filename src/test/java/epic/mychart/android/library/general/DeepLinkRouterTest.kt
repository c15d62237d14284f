/*
 * Checks how DeepLinkRouter turns epichttp links into features and parameters. Health summary
 * parts open the summary on their tab, links inside a page open other features, and query values
 * choose among workflows. Unmatched links fall back, and parameters merge by name and gain
 * feature-specific extras. Some tests sign in and open pages through the portal rule; the rest
 * call getFeatureType and getParameters directly.
 */
package epic.mychart.android.library.general

import android.app.Application
import android.net.Uri
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment
import epic.mychart.android.library.api.classes.PortalStandIn
import epic.mychart.android.library.api.classes.linkTo
import epic.mychart.android.library.api.classes.loadedUrl
import epic.mychart.android.library.api.classes.openLink
import epic.mychart.android.library.api.classes.pageOfLink
import epic.mychart.android.library.api.classes.signIn
import epic.mychart.android.library.evisit.EVisitWebViewManager
import epic.mychart.android.library.springboard.BaseFeatureType
import org.galmero.standin.mychart.MyChartStandIn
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
class DeepLinkRouterTest {
    @get:Rule
    val portal = PortalStandIn()

    /**
     * This only routes the link and opens nothing, so it runs even when no one is signed in.
     */
    private fun feature(url: String) = DeepLinkRouter.getFeatureType(DeepLink(url))

    @Test
    fun aHealthSummaryPartOpensTheSummaryOnItsTab() {
        signIn(MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD)

        val page = pageOfLink("epichttp://allergies")
        assertEquals("/mychart/healthsummary", page.path)
        // The part name becomes the tab query on the summary path.
        assertEquals("allergies", page.getQueryParameter("tab"))
    }

    @Test
    fun pagesOpenTheFeaturesTheyLinkTo() {
        signIn(MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD)
        val evisit = openLink("epichttp://evisit")
        val fragment = evisit.supportFragmentManager.fragments.single() as MyChartWebViewFragment
        // The e-visit page runs under EVisitWebViewManager.
        assertTrue(fragment.manager is EVisitWebViewManager)
        val webView = fragment.webView!!
        val client = shadowOf(webView).webViewClient

        // A link to a feature in the page, and the e-visit's own way to the visits list.
        assertTrue(client.shouldOverrideUrlLoading(webView, linkTo("epichttp://messages")))
        assertEquals("/mychart/messages", Uri.parse(loadedUrl(shadowOf(evisit).nextStartedActivity)).path)
        // A plain portal link to VisitsList is still intercepted and opens the visits page at the
        // lowercase /mychart/visits path.
        assertTrue(client.shouldOverrideUrlLoading(webView, linkTo("http://localhost/mychart/VisitsList")))
        assertEquals("/mychart/visits", Uri.parse(loadedUrl(shadowOf(evisit).nextStartedActivity)).path)
    }

    @Test
    fun theLinksQueryPicksTheWorkflow() {
        // An Account value picks billing service, messageinfo alone picks general service, and
        // adding from=Billing turns it back to billing.
        assertEquals(BaseFeatureType.GET_BILLING_CUSTOMER_SERVICE, feature("epichttp://customerservice?Account=12"))
        assertEquals(BaseFeatureType.GET_CUSTOMER_SERVICE, feature("epichttp://customerservice?messageinfo=3"))
        assertEquals(BaseFeatureType.GET_BILLING_CUSTOMER_SERVICE, feature("epichttp://customerservice?messageinfo=3&from=Billing"))
        assertEquals(BaseFeatureType.APPOINTMENT_TICKET_SCHEDULING, feature("epichttp://scheduling?csn=5&tktId=7"))
        // A tktId picks ticket scheduling and workflow=ticket with a csn picks the tickets list,
        // but workflow=Ticket without a csn falls to web scheduling.
        assertEquals(BaseFeatureType.SCHEDULING_TICKETS, feature("epichttp://scheduling?workflow=ticket&csn=5"))
        assertEquals(BaseFeatureType.WEB_SCHEDULE_APPOINTMENT, feature("epichttp://scheduling?workflow=Ticket"))
        // The trackmyhealth workflow value connection-list picks health connections, while summary
        // keeps the tracker itself.
        assertEquals(BaseFeatureType.HEALTH_CONNECTIONS, feature("epichttp://trackmyhealth?workflow=connection-list"))
        assertEquals(BaseFeatureType.TRACK_MY_HEALTH, feature("epichttp://trackmyhealth?workflow=summary"))
    }

    @Test
    fun linksWithoutAFeatureOfTheirOwnFallBack() {
        // Without the health summary's own pages (no one signed in), a part opens the summary.
        assertEquals(BaseFeatureType.HEALTH_SUMMARY, feature("epichttp://immunizations"))
        // A standardreport link with feature=healthissues also lands on the summary.
        assertEquals(BaseFeatureType.HEALTH_SUMMARY, feature("epichttp://standardreport?feature=healthissues"))
        // Without the portal pages' service, an unknown feature is not supported; nor is a link of another scheme.
        assertEquals(BaseFeatureType.UNSUPPORTED, feature("epichttp://unknownfeature"))
        assertEquals(BaseFeatureType.UNSUPPORTED, feature("https://messages"))
    }

    @Test
    fun parametersMergeByNameAndGainTheFeaturesOwn() {
        val merged = DeepLinkRouter.getParameters(DeepLink("epichttp://testresults?Id=7&id=8"))
        // Id and id merge into one parameter under the first spelling, with values joined by a
        // comma, so 7 and 8 give 7,8.
        assertEquals(listOf("Id" to "7,8"), merged.map { it.name to it.value })

        val visit = DeepLinkRouter.getParameters(DeepLink("epichttp://startvideovisit?csn=A12"))
        // startvideovisit adds an ecsn copy of csn and startVideoVisit=true after the given csn.
        assertEquals(listOf("csn" to "A12", "ecsn" to "A12", "startVideoVisit" to "true"), visit.map { it.name to it.value })
        val numeric = DeepLinkRouter.getParameters(DeepLink("epichttp://futureappointment?csn=12"))
        // A futureappointment link gains nothing beyond its csn.
        assertEquals(listOf("csn" to "12"), numeric.map { it.name to it.value })
        // pastadmissionnotes, with no query at all, still gains submode=notes.
        assertEquals(listOf("submode" to "notes"), DeepLinkRouter.getParameters(DeepLink("epichttp://pastadmissionnotes")).map { it.name to it.value })
    }
}
