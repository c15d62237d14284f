/*
 * Robolectric tests of push notifications. A message is handed to CustomFcmListenerService, and
 * its notification is tapped by starting NotificationActivity with the notification's saved
 * intent. The page it then starts is read back as a URL. The tests cover a notification without
 * its own link, one with a deepLinkUrl, and messages too incomplete to parse.
 */
package epic.mychart.android.library.pushnotifications

import android.app.Application
import android.app.NotificationManager
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import epic.mychart.android.library.api.classes.PortalStandIn
import epic.mychart.android.library.api.classes.loadedUrl
import epic.mychart.android.library.api.classes.signIn
import epic.mychart.android.library.deeplink.PushNotificationDeepLinkLoader
import org.galmero.standin.mychart.MyChartStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushNotificationTest {
    @get:Rule
    val portal = PortalStandIn()

    /**
     * The payload string is the only data sent, under the key "payload"; with null the message has
     * no data at all.
     */
    private fun message(payload: String?) = RemoteMessage.Builder("portal@fcm.googleapis.com")
        .apply { payload?.let { addData("payload", it) } }.build()

    /** Receives the message, taps its notification and gives the page that opens. */
    private fun tapNotificationOf(payload: String): Uri {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.buildService(CustomFcmListenerService::class.java).get().onMessageReceived(message(payload))
        // The last notification posted is taken as this message's.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        val opened = Robolectric.buildActivity(NotificationActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup()
        // Waits at most ten seconds of wall time for NotificationActivity to finish, advancing the
        // looper 10 ms and sleeping 10 ms each round so that delayed posts and background threads
        // both move on.
        val deadline = System.currentTimeMillis() + 10_000
        while (!opened.get().isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            // A payload's own link is opened after a short delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        // The activity that NotificationActivity started is taken as the page it opened.
        return Uri.parse(loadedUrl(shadowOf(opened.get()).nextStartedActivity))
    }

    @Test
    fun aTappedNotificationOpensTheFeatureItLinksTo() {
        signIn(MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD)

        // Without a deepLinkUrl, notification 1 of GALMERO is expected to open the messages page.
        assertEquals("/mychart/messages", tapNotificationOf("{\"customerID\":\"GALMERO\",\"notificationID\":\"1\",\"message\":\"New message\"}").path)
    }

    @Test
    fun aPayloadsOwnDeepLinkOpensWithoutThePortalsDetails() {
        signIn(MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD)

        val page = tapNotificationOf("{\"customerID\":\"GALMERO\",\"notificationID\":\"9\",\"deepLinkUrl\":\"epichttp://testresults?id=4\",\"isEnabled\":true}")
        assertEquals("/mychart/testresults", page.path)
        assertEquals("4", page.getQueryParameter("id"))
    }

    @Test
    fun aMessageWithoutItsIdsCarriesNoDeepLink() {
        // No payload, and a payload with a customerID but no notificationID, both give no deep
        // link.
        assertNull(PushNotificationDeepLinkLoader.parseRemoteMessage(message(null)))
        assertNull(PushNotificationDeepLinkLoader.parseRemoteMessage(message("{\"customerID\":\"GALMERO\"}")))
    }
}
