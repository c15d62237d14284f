/*
 * Covers opening portal feature links for a person. It checks the access result WPAPIActivity
 * gives for a link and a person, the page a link loads, and the reload of other open pages when an
 * account settings page closes. It also checks the confirmation before leaving for another site,
 * the error shown when the portal server is gone, an alert's target page and refused links. Tests
 * sign in with the portal rule's test credentials before touching the signed-in user.
 */
package epic.mychart.android.library.general

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment
import epic.mychart.android.library.components.ComponentActivity
import epic.mychart.android.library.api.classes.linkTo
import epic.mychart.android.library.api.classes.openLink
import epic.mychart.android.library.api.classes.pageOfLink
import epic.mychart.android.library.api.classes.webView
import androidx.fragment.app.FragmentActivity
import epic.mychart.android.library.api.alerts.IWPAlert
import epic.mychart.android.library.api.alerts.WPAPIAlerts
import epic.mychart.android.library.api.classes.PortalStandIn
import epic.mychart.android.library.api.classes.WPAPIActivity
import epic.mychart.android.library.api.classes.WPAPIUserManager
import epic.mychart.android.library.api.classes.loadedUrl
import epic.mychart.android.library.api.classes.signIn
import epic.mychart.android.library.api.enums.WPAPIAccessResult
import epic.mychart.android.library.api.interfaces.IWPPatient
import epic.mychart.android.library.api.interfaces.IWPPerson
import epic.mychart.android.library.api.interfaces.IWPPersonPhotoListener
import epic.mychart.android.library.api.interfaces.IWPUser
import org.galmero.standin.mychart.MyChartStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkManagerTest {
    @get:Rule
    val portal = PortalStandIn()
    /**
     * Lazy, so the host activity is built only in tests that use it, after the portal rule has
     * run.
     */
    private val context by lazy { Robolectric.setupActivity(FragmentActivity::class.java) }

    @Test
    fun opensAFeatureDeepLinkForTheSignedInPerson() {
        signIn(MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD)
        val person = WPAPIUserManager.getUser()!!

        assertEquals(WPAPIAccessResult.ACCESS_ALLOWED, WPAPIActivity.accessResultForActivity("epichttp://testresults?id=7", person))
        // The link's feature picks the path, and its id=7 query is carried over unchanged.
        val url = pageOfLink("epichttp://testresults?id=7")
        assertEquals("/mychart/testresults", url.path)
        assertEquals("7", url.getQueryParameter("id"))
    }

    @Test
    fun accountSettingsPagesReloadTheOtherPortalPagesWhenClosed() {
        signIn(MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD)
        // The messages page is opened first and kept, so its web view's reload count can be
        // watched.
        val messagesPage = shadowOf(openLink("epichttp://messages").webView)

        // A page that account settings open: changing the password.
        assertEquals("/mychart/changepassword", pageOfLink("epichttp://changepassword").path)
        // Opening the change-password page reloads nothing by itself.
        assertEquals(0, messagesPage.reloadInvocations)
        // Destroying a change-password activity is what triggers the reload. The looper idle runs
        // any main-thread work that the destroy queued before the count is read.
        Robolectric.buildActivity(ComponentActivity::class.java, WPAPIActivity.makeIntentForActivity("epichttp://changepassword", context)).setup().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, messagesPage.reloadInvocations)
    }

    @Test
    fun aPageLinkingToAnotherSiteOpensItInTheBrowserOnceTheUserAgrees() {
        signIn(MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD)
        val activity = openLink("epichttp://messages")
        val webView = activity.webView
        val client = shadowOf(webView).webViewClient

        // A link to the portal's own host and port returns false and loads in place.
        assertFalse(client.shouldOverrideUrlLoading(webView, linkTo("http://localhost:${portal.server.address.port}/mychart/visits")))
        // A link to another site is intercepted; the idle lets the confirmation dialog appear
        // before its positive button is clicked.
        assertTrue(client.shouldOverrideUrlLoading(webView, linkTo("https://example.org/parking")))
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Only after the user agrees is an activity started, carrying the outside URL as its data.
        assertEquals("https://example.org/parking", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun showsAnErrorWhenThePortalGivesNoSignInForThePage() {
        signIn(MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD)
        val intent = WPAPIActivity.makeIntentForActivity("epichttp://messages", context)!!
        // Stops the portal server after the intent is made but before the activity starts, so the
        // page cannot get its sign-in from the portal.
        portal.server.stop(0)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as MyChartWebViewFragment
        val error = activity.getString(com.brivitra.patientengagement.core.R.string.wp_generic_failed_servererror)
        // Finds the fragment's error text view by its message, which must match exactly one child.
        val errorView = (fragment.requireView() as ViewGroup).children.filterIsInstance<TextView>().single { it.text == error }
        // The failure arrives from work off the main thread. The loop therefore sleeps in real
        // time and idles the looper until the view shows or ten seconds pass.
        val deadline = System.currentTimeMillis() + 10_000
        while (errorView.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(View.VISIBLE, errorView.visibility)
        // Without a sign-in the web view never loads a URL.
        assertNull(shadowOf(fragment.webView!!).lastLoadedUrl)
    }

    @Test
    fun opensTheScreenOfAnAlert() {
        signIn(MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD)
        // Takes the signed-in patient's first alert; its intent must open the messages page.
        val alert = WPAPIUserManager.getUser()!!.asPatient()!!.getAlerts().first() as IWPAlert

        assertEquals("/mychart/messages", Uri.parse(loadedUrl(WPAPIAlerts.getActivityIntent(context, alert)!!)).path)
    }

    @Test
    fun refusesLinksThatCannotBeOpened() {
        // A person the portal never signed in, used both before and after the real sign-in.
        val stranger = object : IWPPerson {
            override fun getAccountId() = "WP-9999"
            override fun getNickname() = "Someone Else"
            override fun asPatient(): IWPPatient? = null
            override fun asUser(): IWPUser? = null
            override fun getPhoto(context: Context?, forceReload: Boolean, callback: IWPPersonPhotoListener?): Bitmap? = null
        }
        // Before sign-in this person gets NOT_AUTHENTICATED, and makeIntentForActivity returns
        // null.
        assertEquals(WPAPIAccessResult.NOT_AUTHENTICATED, WPAPIActivity.accessResultForActivity("epichttp://messages", stranger))
        assertNull(WPAPIActivity.makeIntentForActivity("epichttp://messages", context))

        signIn(MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD)
        val user = WPAPIUserManager.getUser()!!
        assertEquals(WPAPIAccessResult.FEATURE_NOT_SUPPORTED, WPAPIActivity.accessResultForActivity("epichttp://unknownfeature", user))
        // A link of another scheme is unsupported even when its host names a known feature.
        assertEquals(WPAPIAccessResult.FEATURE_NOT_SUPPORTED, WPAPIActivity.accessResultForActivity("https://messages", user))
        // After sign-in the outsider is refused for lacking person access rather than as
        // unauthenticated.
        assertEquals(WPAPIAccessResult.NO_PERSON_ACCESS, WPAPIActivity.accessResultForActivity("epichttp://messages", stranger))
        // Letter case in the scheme and host does not change the result.
        assertEquals(WPAPIAccessResult.ACCESS_ALLOWED, WPAPIActivity.accessResultForActivity("EPICHTTP://Messages", user))
    }

    @Test
    fun refusesTheImplantsPageThatThePortalDoesNotEnable() {
        signIn(MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD)
        // A feature the portal does not enable is unsupported, and no intent is made for it.
        assertEquals(WPAPIAccessResult.FEATURE_NOT_SUPPORTED, WPAPIActivity.accessResultForActivity("epichttp://implants", WPAPIUserManager.getUser()!!))
        assertNull(WPAPIActivity.makeIntentForActivity("epichttp://implants", context))
    }
}
