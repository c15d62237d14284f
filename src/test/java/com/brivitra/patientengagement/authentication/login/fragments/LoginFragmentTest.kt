/*
 * Runs sign-in flows under Robolectric against the server that the PortalStandIn rule provides. It
 * checks how a sign-in at a chosen organization changes that organization's place in the favorite
 * order, and that a sign-in still running finishes on a recreated screen. chooseOrganization runs
 * the org-select deeplink, so WebServer.currentServer names that organization before signIn is
 * called. favoriteOrder then reads the organization's position, where -1 means it is not among the
 * preferred ones. The tests rely on this order: choose, sign in, then read.
 */
package com.brivitra.patientengagement.authentication.login.fragments

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin
import com.brivitra.patientengagement.authentication.login.utilities.OrganizationLoginHelper
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import epic.mychart.android.library.api.classes.LoginHostFragment
import epic.mychart.android.library.api.classes.PortalStandIn
import epic.mychart.android.library.api.classes.WPAPIAuthentication
import epic.mychart.android.library.api.classes.WPAPIUserManager
import epic.mychart.android.library.api.classes.signIn
import epic.mychart.android.library.api.classes.skipSecondaryLoginSetup
import epic.mychart.android.library.api.enums.WPAPILoginResult
import epic.mychart.android.library.components.ComponentActivity
import epic.mychart.android.library.prelogin.WebServer
import androidx.fragment.app.FragmentActivity
import java.net.URL
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread
import org.galmero.standin.mychart.MyChartStandIn
import org.junit.Assert.assertEquals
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
class LoginFragmentTest {
    /**
     * The rule gives each test its own portal server; the third test adds a request handler to
     * that server.
     */
    @get:Rule
    val portal = PortalStandIn()
    /**
     * A getter rather than a stored value, so each use reads the application the runner set for
     * the current test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** Chooses the organization in organization selection, which signs in to its server. */
    private fun chooseOrganization(orgId: String) {
        portal.openOrgSelection()
        // The !! fails the test at once if no authentication component is registered under that
        // key.
        ComponentAPIProvider.get<IAuthenticationComponentAPI>(ComponentAPIKey.Authentication)!!.executeOrgSelectDeeplink(app, orgId)
    }

    /**
     * Builds a new OrganizationLogin for the server only to look up its position; the tests show
     * positions counting from 0 in sign-in order.
     */
    private fun favoriteOrder(server: WebServer) = OrganizationLoginHelper.getFavoriteOrder(app, OrganizationLogin(server, false))

    @Test
    fun signingInAtAChosenOrganizationMakesItAPreferredOne() {
        chooseOrganization("NORTHERN")
        // Nobody has signed in yet, so the chosen organization has no position.
        assertEquals(-1, favoriteOrder(WebServer.currentServer))

        // signIn returns a triple: its second element is the activity result code, and its third
        // is the result Intent that WPAPIAuthentication decodes.
        val (_, resultCode, data) = signIn(MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD)

        assertEquals(Activity.RESULT_OK, resultCode)
        assertEquals(WPAPILoginResult.LOGIN_SUCCESS, WPAPIAuthentication.getLoginResult(data))
        assertEquals("NORTHERN", WebServer.currentServer.orgId)
        assertEquals("Test Patient", WPAPIUserManager.getUser()!!.nickname)
        // Index 0: after one successful sign-in, this is the first preferred organization.
        assertEquals(0, favoriteOrder(WebServer.currentServer))
    }

    @Test
    fun aFailedSignInLeavesTheOrganizationOutOfThePreferredOnesAndTheNextSignInAddsItAfterTheFirst() {
        chooseOrganization("NORTHERN")
        signIn(MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD)
        // Logs out so the next organization is chosen and signed into without a signed-in user.
        WPAPIAuthentication.logout(null)

        chooseOrganization("LAKESHORE")
        val (_, resultCode, data) = signIn(MyChartStandIn.TEST_USERNAME, "wrong")
        assertEquals(WPAPILoginResult.USERNAME_PASSWORD_FAILED, WPAPIAuthentication.getLoginResult(data))
        // A wrong password cancels the screen and gives the organization no position.
        assertEquals(Activity.RESULT_CANCELED, resultCode)
        assertEquals(-1, favoriteOrder(WebServer.currentServer))

        signIn(MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD)
        // Position 1: NORTHERN kept index 0 from the first sign-in, so LAKESHORE is placed after
        // it.
        assertEquals(1, favoriteOrder(WebServer.currentServer))
    }

    @Test
    fun aSignInStillRunningAsTheScreenIsRecreatedEndsOnTheNewScreen() {
        // The portal answers nothing until released, so the sign-in still runs as the screen is recreated.
        val held = CountDownLatch(1)
        val release = CountDownLatch(1)
        // Counts down held once a request arrives, then blocks on release before answering 204
        // with no body (length -1).
        portal.server.createContext("/hold") { held.countDown(); release.await(); it.sendResponseHeaders(204, -1); it.close() }
        // A background thread makes the blocking request, because the test thread must go on to
        // start the sign-in.
        thread { URL("http://localhost:${portal.server.address.port}/hold").openStream().close() }
        // Waits until the handler is really blocked, so the sign-in below starts while the server
        // is held.
        held.await()
        val listener = LoginHostFragment()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(listener, "host").commitNow()
        WPAPIAuthentication.login(listener, MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD, 1000)
        // The login screen is built from the Intent that login started from the host activity.
        val login = Robolectric.buildActivity(ComponentActivity::class.java, shadowOf(host).nextStartedActivity).setup()

        // The screen is recreated before release opens, so the sign-in's result can only reach the
        // new instance.
        val recreated = login.recreate().get()
        release.countDown()
        // Drives the recreated screen until the listener fragment has received a result.
        skipSecondaryLoginSetup(recreated) { listener.result != null }

        assertEquals(WPAPILoginResult.LOGIN_SUCCESS, WPAPIAuthentication.getLoginResult(listener.result!!.third))
        // It is the recreated screen, not the destroyed one, that finishes with the result.
        assertTrue(recreated.isFinishing)
    }
}
