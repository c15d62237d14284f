package epic.mychart.android.library.general

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import epic.mychart.android.library.api.classes.PortalStandIn
import epic.mychart.android.library.api.classes.WPAPIActivity
import epic.mychart.android.library.api.classes.loadedUrl
import epic.mychart.android.library.api.classes.WPAPIUserManager
import epic.mychart.android.library.api.classes.signIn
import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus
import java.time.Duration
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
class WPUserTest {
    @get:Rule
    val portal = PortalStandIn()

    @Test
    fun theSignedInUserActsForTheirOwnRecordWithItsFeatures() {
        signIn(MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD)

        // The cast expects getUser to give a WPUser; a null would throw here, so sign-in must have
        // finished.
        val user = WPAPIUserManager.getUser() as WPUser
        assertEquals(WPAPIAuthenticationStatus.FULLY_AUTHENTICATED, WPAPIUserManager.getAuthenticationStatus())
        // Matching account ids ties the current patient to the signed-in account itself, not to
        // someone it acts for.
        assertEquals(user.accountId, WPUser.currentPatient!!.accountId)
        assertFalse(WPUser.currentPatient!!.isProxySubject)
        assertFalse(user.isInProxyContext)
        // Security points are checked by name: "messages" is granted and "proxyaccess" is not.
        assertTrue(user.hasSecurityPoint("messages"))
        assertFalse(user.hasSecurityPoint("proxyaccess"))
    }

    @Test
    fun anIdleSessionEndsTheSignIn() {
        signIn(MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD)

        // Sixteen idle minutes on the main looper's clock are expected to end the sign-in: no
        // user, and the status NOT_AUTHENTICATED.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16))

        assertNull(WPAPIUserManager.getUser())
        assertEquals(WPAPIAuthenticationStatus.NOT_AUTHENTICATED, WPAPIUserManager.getAuthenticationStatus())
    }

    @Test
    fun aTokenTheServerRenewsRestartsTheIdleTime() {
        signIn(MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD)
        // Ten minutes here and ten after the page load make twenty, more than the sixteen that
        // ended the session above, though each part is less; the session survives only if the load
        // restarted the idle time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))

        // Opening a portal page asks the server for its address, which renews the session's token.
        val context = ApplicationProvider.getApplicationContext<Application>()
        loadedUrl(WPAPIActivity.makeIntentForActivity("epichttp://messages", context)!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))

        assertEquals(WPAPIAuthenticationStatus.FULLY_AUTHENTICATED, WPAPIUserManager.getAuthenticationStatus())
    }
}
