package epic.mychart.android.library.symptomchecker

import android.app.Application
import android.net.Uri
import epic.mychart.android.library.api.classes.PortalStandIn
import epic.mychart.android.library.api.classes.linkTo
import epic.mychart.android.library.api.classes.loadedUrl
import epic.mychart.android.library.api.classes.openLink
import epic.mychart.android.library.api.classes.signIn
import epic.mychart.android.library.api.classes.webView
import epic.mychart.android.library.components.ComponentActivity
import org.galmero.standin.mychart.MyChartStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SymptomCheckerWebViewManagerTest {
    @get:Rule
    val portal = PortalStandIn()

    private fun ComponentActivity.tap(url: String) = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, linkTo(url))

    @Test
    fun aCheckerOpenedOnATreeClosesOnceThePageHasEndedTheTriage() {
        signIn(MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD)
        val onTree = openLink("epichttp://symptomchecker?tree=12")

        // A page of the triage stays open; an inside.asp page without a mode, or the checker's own page, end it.
        assertFalse(onTree.tap("http://localhost/mychart/inside.asp?mode=symptomchecker&tree=12"))
        assertTrue(onTree.tap("http://localhost/mychart/inside.asp"))
        val close = shadowOf(onTree.webView)
        assertEquals("\$\$WPSelfTriageUtil.OnMobileClose()", close.lastEvaluatedJavascript)
        assertFalse(onTree.isFinishing)
        close.lastEvaluatedJavascriptCallback.onReceiveValue(null)
        assertTrue(onTree.isFinishing)

        // Opened without a tree, the checker's own page is one more page.
        val browsing = openLink("epichttp://symptomchecker")
        assertFalse(browsing.tap("http://localhost/mychart/SymptomChecker"))
        assertNull(shadowOf(browsing.webView).lastEvaluatedJavascript)
    }

    @Test
    fun itsLinksToVisitsAndMessagesOpenThoseFeaturesFirst() {
        signIn(MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD)
        val checker = openLink("epichttp://symptomchecker?tree=12")
        fun opened() = Uri.parse(loadedUrl(shadowOf(checker).nextStartedActivity))

        // A link to the checker's own page that leads on to the visits list opens the visits, rather than ending the triage.
        assertTrue(checker.tap("http://localhost/mychart/SymptomChecker?next=VisitsList"))
        assertEquals("/mychart/visits", opened().path)
        assertFalse(checker.isFinishing)
        assertTrue(checker.tap("http://localhost/mychart/inside.asp?mode=messages&emid=9"))
        assertEquals("/mychart/messages", opened().path)
        // eCheck-In opens natively for a visit's csn alone; with more in the query it stays a page.
        assertTrue(checker.tap("http://localhost/mychart/visits/eCheckIn?csn=5"))
        val echeckin = opened()
        assertEquals("/mychart/visits/echeckin", echeckin.path)
        assertEquals("5", echeckin.getQueryParameter("csn"))
        assertFalse(checker.tap("http://localhost/mychart/visits/eCheckIn?csn=5&step=2"))
    }
}
