package epic.mychart.android.library.pushnotifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import epic.mychart.android.library.R
import epic.mychart.android.library.accountsettings.AccountSettingsSaver
import epic.mychart.android.library.accountsettings.Device
import epic.mychart.android.library.general.WPUser
import org.json.JSONObject

/**
 * The SDK's messaging service: a push notification of the portal is shown, and tapping it opens
 * what it links to (NotificationActivity); a new messaging token is registered again for the
 * signed-in user who has notifications on.
 */
open class CustomFcmListenerService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val payload = remoteMessage.data["payload"] ?: return
        val text = remoteMessage.notification?.body ?: getJsonObjectPayload(payload).optString("message")
        val manager = getSystemService(NotificationManager::class.java)
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, getString(R.string.wp_alert_pushnotifications), NotificationManager.IMPORTANCE_DEFAULT))
        val open = PendingIntent.getActivity(this, payload.hashCode(), NotificationActivity.makeIntent(this, remoteMessage),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(remoteMessage.notification?.title ?: getString(R.string.wp_alert_pushnotifications))
            .setContentText(text)
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        manager.notify(payload.hashCode(), notification)
    }

    override fun onNewToken(token: String) {
        if (WPUser.currentUser != null && Device.getStoredPnStatus() == Device.PnStatus.ON) {
            AccountSettingsSaver.registerForPushNotifications(this, false) {}
        }
    }

    /** The payload data of a message, parsed. */
    protected fun getJsonObjectPayload(payload: String): JSONObject = JSONObject(payload)

    companion object {
        private const val CHANNEL_ID = "wp_push_notifications"

        /** The organization a payload's customer is: the portal names it by its organization id. */
        @JvmStatic
        fun getOrgId(customerId: String): String? = customerId.takeIf { it.isNotEmpty() }
    }
}
