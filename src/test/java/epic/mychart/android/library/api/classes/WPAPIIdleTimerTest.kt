/*
 * Checks the idle sign-out. An idle timer is reset by user activity and by the portal renewing the
 * session for a page, and once fifteen minutes pass with neither it signs the user out and opens
 * the host's configured activity. Time moves only through the main looper's clock, so delayed work
 * runs only when idleFor advances it.
 */
package epic.mychart.android.library.api.classes

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.galmero.physicianfinder.epicwrapper.timeout.EpicIdleTimer
import org.galmero.physicianfinder.ui.MainActivity
import org.galmero.standin.mychart.MyChartStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WPAPIIdleTimerTest {
    @get:Rule
    val portal = PortalStandIn()
    private val app get() = shadowOf(ApplicationProvider.getApplicationContext<Application>())

    /**
     * Advances the main looper's clock by the given minutes, running any delayed tasks that fall
     * due within them.
     */
    private fun idleFor(minutes: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes))

    @Test
    fun fifteenMinutesWithoutUseOrPortalCallsSignOutAndOpenTheHostsScreen() {
        // As the app's MyChart start sets it.
        WPAPIApplication.getApplication()!!.setIdleTimeoutActivityClass(MainActivity::class.java)
        val idleTimer = EpicIdleTimer()
        // No one signed in: nothing runs out.
        idleTimer.reset()
        idleFor(16)
        assertNull(app.nextStartedActivity)

        signIn(MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD)
        // Drops the activities started during sign-in, so the last assertion sees only what the
        // timeout opens.
        app.clearNextStartedActivities()
        idleTimer.reset()
        idleFor(14)
        // The user acts: the idle time starts over; so it does when the portal renews the session for a page.
        idleTimer.reset()
        idleFor(14)
        pageOfLink("epichttp://messages")
        // This is fourteen minutes after the page renewal; the final idleFor(1) makes fifteen, and
        // that is when the sign-out happens.
        idleFor(14)
        assertNotNull(WPAPIUserManager.getUser())
        assertNull(app.nextStartedActivity)

        idleFor(1)
        assertNull(WPAPIUserManager.getUser())
        assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }
}
