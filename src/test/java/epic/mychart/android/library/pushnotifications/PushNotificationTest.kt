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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushNotificationTest {
    @get:Rule
    val portal = PortalStandIn()

    private fun message(payload: String?) = RemoteMessage.Builder("portal@fcm.googleapis.com")
        .apply { payload?.let { addData("payload", it) } }.build()

    @Test
    fun aTappedNotificationOpensTheFeatureItLinksTo() {
        signIn(MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD)
        val app = ApplicationProvider.getApplicationContext<Application>()
        CustomFcmListenerService().onMessageReceived(message("{\"customerID\":\"GALMERO\",\"notificationID\":\"1\",\"message\":\"New message\"}"))

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val tap = shadowOf(notification.contentIntent).savedIntent
        val opened = Robolectric.buildActivity(NotificationActivity::class.java, tap).setup()
        val deadline = System.currentTimeMillis() + 10_000
        while (!opened.get().isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("/mychart/messages", Uri.parse(loadedUrl(shadowOf(opened.get()).nextStartedActivity)).path)
    }

    @Test
    fun aMessageWithoutItsIdsCarriesNoDeepLink() {
        assertNull(PushNotificationDeepLinkLoader.parseRemoteMessage(message(null)))
        assertNull(PushNotificationDeepLinkLoader.parseRemoteMessage(message("{\"customerID\":\"GALMERO\"}")))
    }
}
