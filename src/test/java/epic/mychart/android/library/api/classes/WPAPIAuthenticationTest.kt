package epic.mychart.android.library.api.classes

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import androidx.compose.runtime.snapshots.Snapshot
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment
import com.brivitra.patientengagement.core.ui.buttons.CoreButton
import java.net.HttpURLConnection
import java.net.URL
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.fragment.app.FragmentActivity
import com.sun.net.httpserver.HttpServer
import epic.mychart.android.library.api.enums.WPAPILoginResult
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import epic.mychart.android.library.api.interfaces.listeners.IWPOnLoginListener
import epic.mychart.android.library.components.ComponentActivity
import epic.mychart.android.library.customobjects.MyChartManager
import epic.mychart.android.library.preferences.MyChartPreference
import epic.mychart.android.library.preferences.SwitchPreference
import epic.mychart.android.library.prelogin.WebServer
import epic.mychart.android.library.prelogin.organizationSelection.OrgSelectionActivity
import epic.mychart.android.library.utilities.SharedPreferencesUtil
import org.galmero.physicianfinder.newComposeMainThread
import org.galmero.physicianfinder.settle
import org.galmero.standin.mychart.MyChartStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A host screen that starts a sign-in and keeps the result it gets back. */
class LoginHostFragment : Fragment(), IWPOnLoginListener {
    var result: Triple<Int, Int, Intent?>? = null
    var deepLink: IWPDeepLink? = null

    override fun getFragment(): Fragment = this
    override fun getFragmentActivity(): FragmentActivity = requireActivity()
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, deepLink: IWPDeepLink?) {
        result = Triple(requestCode, resultCode, data)
        this.deepLink = deepLink
    }
}

/**
 * Initialises the SDK, runs the portal stand-in on a free port of this machine, as the SDK's server, for each
 * test, its screens on a fresh compose main thread; signs out after it.
 */
class PortalStandIn : ExternalResource() {
    lateinit var server: HttpServer
    /** The stand-in servers' port that the test's portal stands in for, back after it. */
    private var port: String? = null

    override fun before() {
        newComposeMainThread()
        WPAPIApplication.initializeApplication(ApplicationProvider.getApplicationContext())
        server = MyChartStandIn.start(0)
        port = System.setProperty("galmero.standin.port", server.address.port.toString())
        WPAPIServer.setInterconnectTestingUrl("http://localhost:${server.address.port}/mychart/interconnect")
    }

    override fun after() {
        WPAPIAuthentication.logout(null)
        WebServer.setSelectedServer(null)
        server.stop(0)
        // The app, as a new process, finds no testing URL set unless its own start sets one.
        WPAPIServer.setInterconnectTestingUrl(null)
        if (port == null) System.clearProperty("galmero.standin.port") else System.setProperty("galmero.standin.port", port!!)
    }

    /**
     * Organization selection, once it has loaded the organizations: those of the stand-in portal's phonebook
     * file, which the app preferences' custom server names.
     */
    fun openOrgSelection(): OrgSelectionActivity {
        MyChartManager.customServerUrlValue = "http://localhost:${server.address.port}/mychart/orginfo.xml"
        SharedPreferencesUtil.setBoolean(SwitchPreference.prefKey(MyChartPreference.EnableCustomServer), true)
        val activity = Robolectric.buildActivity(OrgSelectionActivity::class.java).setup().get()
        settleScreen { !OrgSelectionActivity.state.isLoading.value }
        assertFalse(OrgSelectionActivity.state.isLoading.value)
        return activity
    }
}

/** [settle], with the state written outside a composition applied, so that it reaches the screen. */
fun settleScreen(until: () -> Boolean) = settle { Snapshot.sendApplyNotifications(); until() }

private fun linkIntent(link: String) = WPAPIActivity.makeIntentForActivity(link, Robolectric.setupActivity(FragmentActivity::class.java))

/** The SDK's button of the text on the screen of [view]. */
fun findButton(view: View, text: String): CoreButton? = when {
    view is CoreButton && view.text == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findButton(view.getChildAt(it), text) }
    else -> null
}

/** The SDK screen that opens the link (a feature's deep link), as a host opens it. */
fun openLink(link: String): ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java, linkIntent(link)).setup().get()

/** The portal page that the link opens: see [loadedUrl]. */
fun pageOfLink(link: String): Uri = Uri.parse(loadedUrl(linkIntent(link)!!))

/** The web view of the SDK's web feature screen. */
val ComponentActivity.webView get() = (supportFragmentManager.fragments.single() as MyChartWebViewFragment).webView!!

/** A tap on a link in a portal page, as the web view hands it to its client. */
fun linkTo(url: String) = object : WebResourceRequest {
    override fun getUrl(): Uri = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = true
    override fun getMethod() = "GET"
    override fun getRequestHeaders(): Map<String, String> = emptyMap()
}

/** Signs in through the SDK's login screen, as the host's sign-in does, and returns what the host got back. */
fun signIn(username: String, password: String, listener: LoginHostFragment = LoginHostFragment()): Triple<Int, Int, Intent?> {
    val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    host.supportFragmentManager.beginTransaction().add(listener, "host").commitNow()
    WPAPIAuthentication.login(listener, username, password, 1000)
    val loginIntent = shadowOf(host).nextStartedActivity
    skipSecondaryLoginSetup(Robolectric.buildActivity(ComponentActivity::class.java, loginIntent).setup().get()) { listener.result != null }
    return listener.result!!
}

/**
 * Waits until the sign-in of the [login] screen has [ended]. The steps that it opens once signed in are skipped:
 * on a device that has not offered push notifications yet, the push notification step (PushNotificationSetUpViewTest
 * runs it), then, with no sign-in by biometrics or a passcode yet, the secondary login step (SecondaryLoginSetupViewTest).
 */
fun skipSecondaryLoginSetup(login: Activity, ended: () -> Boolean) {
    skipPushNotificationSetup(login) { ended() || startedForResult(login, "com.brivitra.patientengagement.onboarding.views.SecondaryLoginSetupView") != null }
    settle { ended() || startedForResult(login, "com.brivitra.patientengagement.onboarding.views.SecondaryLoginSetupView") != null }
    startedForResult(login, "com.brivitra.patientengagement.onboarding.views.SecondaryLoginSetupView")
        ?.let { shadowOf(login).receiveResult(it.intent, 10000, it.intent) }
    settle(ended)
}

/** Waits until the [login] screen opens the push notification step, or [next] holds; the step is answered as it ends (10000). */
fun skipPushNotificationSetup(login: Activity, next: () -> Boolean) {
    settle { next() || startedForResult(login, "com.brivitra.patientengagement.onboarding.views.PushNotificationSetUpView") != null }
    startedForResult(login, "com.brivitra.patientengagement.onboarding.views.PushNotificationSetUpView")
        ?.let { shadowOf(login).receiveResult(it.intent, 10000, it.intent) }
}

/** The screen of the class named that the [activity] has started for a result last, if it is the last one started so. */
fun startedForResult(activity: Activity, className: String) =
    shadowOf(activity).peekNextStartedActivityForResult()?.takeIf { it.intent.component?.className == className }

/**
 * The portal page that the SDK screen opened by the intent shows: the web view signs in by the
 * one-time address the portal gave it, which is followed here as a browser does (cookie included).
 */
fun loadedUrl(intent: Intent): String {
    val webView = shadowOf(Robolectric.buildActivity(ComponentActivity::class.java, intent).setup().get().webView)
    settle { webView.lastLoadedUrl != null }
    val jump = URL(webView.lastLoadedUrl).openConnection() as HttpURLConnection
    jump.instanceFollowRedirects = false
    assertEquals(302, jump.responseCode)
    val page = URL(URL(webView.lastLoadedUrl), jump.getHeaderField("Location"))
    val connection = page.openConnection() as HttpURLConnection
    connection.setRequestProperty("Cookie", jump.getHeaderField("Set-Cookie").substringBefore(';'))
    assertEquals(200, connection.responseCode)
    assertTrue(connection.inputStream.bufferedReader().readText().contains("Test Patient"))
    return page.toString()
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WPAPIAuthenticationTest {
    @get:Rule
    val portal = PortalStandIn()

    @Test
    fun signsInTheTestUserAndOpensTheHomepage() {
        assertNull(WPAPIHomepage.makeHomepageIntent(Robolectric.setupActivity(FragmentActivity::class.java), null))

        val (requestCode, resultCode, data) = signIn(MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD)

        assertEquals(1000, requestCode)
        assertEquals(Activity.RESULT_OK, resultCode)
        assertEquals(WPAPILoginResult.LOGIN_SUCCESS, WPAPIAuthentication.getLoginResult(data))
        assertEquals("Test Patient", WPAPIUserManager.getUser()!!.nickname)
        assertEquals(WPAPIUserManager.getUser(), WPAPIPersonManager.getCurrentPerson())

        val home = WPAPIHomepage.makeHomepageIntent(Robolectric.setupActivity(FragmentActivity::class.java), null)
        assertNotNull(home)
        val url = loadedUrl(home!!)
        assertEquals("/mychart/home", Uri.parse(url).path)
    }

    @Test
    fun reportsWrongPasswordsThenLockout() {
        val (_, resultCode, data) = signIn(MyChartStandIn.TEST_USERNAME, "wrong")
        assertEquals(Activity.RESULT_CANCELED, resultCode)
        assertEquals(WPAPILoginResult.USERNAME_PASSWORD_FAILED, WPAPIAuthentication.getLoginResult(data))
        assertNull(WPAPIUserManager.getUser())

        repeat(3) { signIn(MyChartStandIn.TEST_USERNAME, "wrong") }
        assertEquals(WPAPILoginResult.MAX_ATTEMPTS_EXCEEDED, WPAPIAuthentication.getLoginResult(signIn(MyChartStandIn.TEST_USERNAME, "wrong").third))
        // Locked out: the right password no longer signs in.
        assertEquals(WPAPILoginResult.MAX_ATTEMPTS_EXCEEDED, WPAPIAuthentication.getLoginResult(signIn(MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD).third))
    }

    @Test
    fun reportsAnUnreachableServer() {
        portal.server.stop(0)
        val (_, resultCode, data) = signIn(MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD)
        assertEquals(Activity.RESULT_CANCELED, resultCode)
        val result = WPAPIAuthentication.getLoginResult(data)
        assertEquals(WPAPILoginResult.COMMUNICATION_FAILED, result)
        assertNotNull(result.getErrorMessage(Robolectric.setupActivity(FragmentActivity::class.java)))
    }
}
