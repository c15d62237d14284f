package epic.mychart.android.library.appointments

import android.app.Application
import android.net.Uri
import android.webkit.WebResourceRequest
import androidx.fragment.app.FragmentActivity
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment
import epic.mychart.android.library.api.classes.PortalStandIn
import epic.mychart.android.library.api.classes.WPAPIActivity
import epic.mychart.android.library.api.classes.loadedUrl
import epic.mychart.android.library.api.classes.signIn
import epic.mychart.android.library.components.ComponentActivity
import org.galmero.standin.mychart.MyChartStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EcheckinPageLoadManagerTest {
    @get:Rule
    val portal = PortalStandIn()

    private fun linkTo(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Test
    fun anAppointmentsECheckInLinkOpensECheckInForTheVisit() {
        signIn(MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD)
        val context = Robolectric.setupActivity(FragmentActivity::class.java)
        val visits = Robolectric.buildActivity(ComponentActivity::class.java, WPAPIActivity.makeIntentForActivity("epichttp://futureappointment", context)).setup().get()
        val webView = (visits.supportFragmentManager.fragments.single() as MyChartWebViewFragment).webView!!
        val client = shadowOf(webView).webViewClient

        assertFalse(client.shouldOverrideUrlLoading(webView, linkTo("http://localhost/mychart/visits/details?csn=5")))
        assertTrue(client.shouldOverrideUrlLoading(webView, linkTo("http://localhost/mychart/visits/eCheckIn?csn=5")))
        val echeckin = Uri.parse(loadedUrl(shadowOf(visits).nextStartedActivity))
        assertEquals("/mychart/visits/echeckin", echeckin.path)
        assertEquals("5", echeckin.getQueryParameter("csn"))
    }
}
