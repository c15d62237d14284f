package epic.mychart.android.library.general

import android.app.Application
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.sun.net.httpserver.HttpServer
import epic.mychart.android.library.api.alerts.IWPAlert
import epic.mychart.android.library.api.alerts.WPAPIAlerts
import epic.mychart.android.library.api.classes.WPAPIActivity
import epic.mychart.android.library.api.classes.WPAPIAuthentication
import epic.mychart.android.library.api.classes.WPAPIUserManager
import epic.mychart.android.library.api.classes.loadedUrl
import epic.mychart.android.library.api.classes.signIn
import epic.mychart.android.library.api.classes.startPortal
import epic.mychart.android.library.api.enums.WPAPIAccessResult
import epic.mychart.android.library.api.interfaces.IWPPatient
import epic.mychart.android.library.api.interfaces.IWPPerson
import epic.mychart.android.library.api.interfaces.IWPUser
import org.galmero.standin.mychart.MyChartStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkManagerTest {
    private lateinit var portal: HttpServer
    private val context by lazy { Robolectric.setupActivity(FragmentActivity::class.java) }

    @Before
    fun setUp() {
        portal = startPortal()
    }

    @After
    fun tearDown() {
        WPAPIAuthentication.logout(null)
        portal.stop(0)
    }

    @Test
    fun opensAFeatureDeepLinkForTheSignedInPerson() {
        signIn(MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD)
        val person = WPAPIUserManager.getUser()!!

        assertEquals(WPAPIAccessResult.ACCESS_ALLOWED, WPAPIActivity.accessResultForActivity("epichttp://testresults?id=7", person))
        val url = Uri.parse(loadedUrl(WPAPIActivity.makeIntentForActivity("epichttp://testresults?id=7", context)!!))
        assertEquals("/mychart/testresults", url.path)
        assertEquals("7", url.getQueryParameter("id"))
    }

    @Test
    fun opensTheScreenOfAnAlert() {
        signIn(MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD)
        val alert = WPAPIUserManager.getUser()!!.asPatient()!!.alerts.first() as IWPAlert

        assertEquals("/mychart/messages", Uri.parse(loadedUrl(WPAPIAlerts.getActivityIntent(context, alert)!!)).path)
    }

    @Test
    fun refusesLinksThatCannotBeOpened() {
        val stranger = object : IWPPerson {
            override fun getAccountId() = "WP-9999"
            override fun getNickname() = "Someone Else"
            override fun asPatient(): IWPPatient? = null
            override fun asUser(): IWPUser? = null
        }
        assertEquals(WPAPIAccessResult.NOT_AUTHENTICATED, WPAPIActivity.accessResultForActivity("epichttp://messages", stranger))
        assertNull(WPAPIActivity.makeIntentForActivity("epichttp://messages", context))

        signIn(MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD)
        val user = WPAPIUserManager.getUser()!!
        assertEquals(WPAPIAccessResult.FEATURE_NOT_SUPPORTED, WPAPIActivity.accessResultForActivity("epichttp://unknownfeature", user))
        assertEquals(WPAPIAccessResult.FEATURE_NOT_SUPPORTED, WPAPIActivity.accessResultForActivity("https://messages", user))
        assertEquals(WPAPIAccessResult.NO_PERSON_ACCESS, WPAPIActivity.accessResultForActivity("epichttp://messages", stranger))
        assertEquals(WPAPIAccessResult.ACCESS_ALLOWED, WPAPIActivity.accessResultForActivity("EPICHTTP://Messages", user))
    }
}
