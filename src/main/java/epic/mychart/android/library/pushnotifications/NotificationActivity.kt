package epic.mychart.android.library.pushnotifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption
import com.brivitra.patientengagement.core.deeplink.DeepLinkParam
import com.brivitra.patientengagement.core.deeplink.IDeepLinkLoader
import com.google.firebase.messaging.RemoteMessage
import epic.mychart.android.library.deeplink.PushNotificationDeepLinkLoader
import epic.mychart.android.library.general.DeepLink
import epic.mychart.android.library.general.DeepLinkManager
import epic.mychart.android.library.prelogin.WebServer

/**
 * Opened by tapping a push notification: loads the notification's details and opens the feature
 * it links to, for the person it is for.
 */
class NotificationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val message = IntentCompat.getParcelableExtra(intent, EXTRA_MESSAGE, RemoteMessage::class.java)
        val deepLink = message?.let { PushNotificationDeepLinkLoader.parseRemoteMessage(it) }
        val loader = deepLink?.params?.get(DeepLinkParam.DataLoader) as? IDeepLinkLoader ?: return finish()
        loader.getData(deepLink) { loaded ->
            runOnUiThread {
                if (loaded) {
                    // The link came from outside the app; it is opened now that its details are known.
                    val link = DeepLink.from(loader.modify(deepLink)).apply { launchOptions.remove(DeepLinkOption.ExternalDeepLink) }
                    val personId = link.params[DeepLinkParam.WprId] as? String
                    DeepLinkManager.openDeepLink(this, link, personId?.let { mapOf(DeepLinkParam.WprId to it) }.orEmpty(), link.launchOptions)
                }
                finish()
            }
        }
    }

    companion object {
        private const val EXTRA_MESSAGE = "NotificationActivity#MESSAGE"

        @JvmStatic
        fun makeIntent(context: Context, message: RemoteMessage): Intent =
            Intent(context, NotificationActivity::class.java).putExtra(EXTRA_MESSAGE, message)

        /** The organization a notification is for: the one it names, else the signed-in one. */
        @JvmStatic
        fun resolveOrgId(orgId: String?): String? = orgId ?: WebServer.currentServer.getOrgId()
    }
}
