package epic.mychart.android.library.api.classes

import com.brivitra.patientengagement.core.deeplink.DeepLinkOption
import com.brivitra.patientengagement.core.deeplink.IDeepLink
import com.brivitra.patientengagement.core.webservice.WebServiceFailedException
import com.fullstory.FS
import com.google.firebase.messaging.RemoteMessage
import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import epic.mychart.android.library.deeplink.PushNotificationDeepLinkLoader
import epic.mychart.android.library.general.DeepLink
import epic.mychart.android.library.pushnotifications.CustomFcmListenerService
import epic.mychart.android.library.pushnotifications.GetPushNotificationDetailsResponse
import epic.mychart.android.library.utilities.PushPayloadUtils

/**
 * A custom FirebaseMessagingService that will properly handle deep links coming from push notifications.
 * Extend from this class instead of FirebaseMessagingService if you are receiving push notifications for your own purposes and want those
 * deep links to work properly.
 */
abstract class WPAPIFirebaseMessagingService : CustomFcmListenerService() {
    /**
     * Replaces the same method from FirebaseMessagingService, adding a deepLinkIfAvailable parameter.
     * @see CustomFcmListenerService.onMessageReceived
     */
    open fun onMessageReceived(remoteMessage: RemoteMessage, deepLinkIfAvailable: IWPDeepLink?) {
        super.onMessageReceived(remoteMessage)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    /**
     * Guards against unbounded recursion when a subclass's two-argument overload calls this
     * one-argument method again. Each pass adds frames whose class name contains the runtime
     * subclass's simple name.
     */
    final override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // This method counts the number of times that it is going to be called, and if that number ever exceeds 100, it ceases the execution of this method.
        val stackTraceElements = Thread.currentThread().stackTrace
        // Counts every frame from a class whose name contains the subclass name, including nested
        // or lambda classes whose names carry it.
        var count = 0
        for (element in stackTraceElements) {
            if (element.className.contains(this.javaClass.simpleName)) {
                count++
            }
        }
        // More than 100 such frames is treated as a loop. The message then goes to the parent
        // handler with no deep link, which ends the chain.
        if (count > 100) {
            FS.log_e("MyChart", "The system short-circuited an infinite loop caused by your code invoking WPAPIFirebaseMessagingService.onMessageReceived(RemoteMessage). Call super on the overload that takes the deepLinkIfAvailable parameter as well to avoid this warning.")
            super.onMessageReceived(remoteMessage)
            return
        }

        // Check for user/security validity before trying to do anything messy with push notifications.
        if (WPAPIUserManager.getAuthenticationStatus() != WPAPIAuthenticationStatus.FULLY_AUTHENTICATED) {
            // A deep link is looked up only for a fully authenticated user. Otherwise the subclass
            // gets the message with a null deep link.
            onMessageReceived(remoteMessage, null)
            return
        }

        // A missing "payload" entry, malformed JSON or a missing "notificationID" throws here. The
        // subclass still receives the message, with a null deep link.
        try {
            // Get the payload from the data bundle and parse from JSON.
            val payload = remoteMessage.data["payload"] as String
            val jsonPayload = getJsonObjectPayload(payload)
            PushNotificationDeepLinkLoader.fetchDetails(
                jsonPayload.getString("notificationID"),
                PushPayloadUtils.parseDeepLinkInfo(jsonPayload),
                { response: GetPushNotificationDetailsResponse? ->
                    resolvePushDeepLink(
                        remoteMessage,
                        this,
                        response
                    )
                }
            ) { ex: WebServiceFailedException -> onDeepLinkDetailsFailed(this, remoteMessage, ex) }
        } catch (e: Exception) {
            onMessageReceived(remoteMessage, null)
        }
    }

    companion object {
        /**
         * The deep link stays null unless there is a response, that response has a URL, a deep
         * link exists for the message, and copying it with the URL succeeds. The subclass is
         * called in every case.
         */
        private fun resolvePushDeepLink(
            remoteMessage: RemoteMessage,
            receiverService: WPAPIFirebaseMessagingService,
            response: GetPushNotificationDetailsResponse?
        ) {
            // Try to copy the deep link and append extra data to the URL
            var deepLinkIfAvailable: DeepLink? = null
            // A non-null response with an available push notification which included a URL...
            val url = response?.notification?.deepLinkUrl
            if (url != null) {
                // ...and a deep link for the message fed into the service
                val loadedDeepLink = PushNotificationDeepLinkLoader.parseRemoteMessage(remoteMessage)
                if (loadedDeepLink != null) {
                    val deepLink: IDeepLink? = loadedDeepLink.copyWithNewUrl(url)
                    if (deepLink != null) {
                        // The copy already holds the URL from the details response. Dropping this
                        // option keeps launch from asking the server for extra data.
                        deepLink.launchOptions.remove(DeepLinkOption.RetrieveExtraDataFromServer)
                        deepLinkIfAvailable = DeepLink(deepLink)
                    }
                }
            }

            // Call into the receiver service's onMessageReceived method
            receiverService.onMessageReceived(remoteMessage, deepLinkIfAvailable)
        }

        /**
         * The exception is not passed on. The subclass only sees a null deep link.
         */
        private fun onDeepLinkDetailsFailed(
            receiverService: WPAPIFirebaseMessagingService,
            remoteMessage: RemoteMessage,
            ex: WebServiceFailedException
        ) {
            // Call into the receiver service's onMessageReceived method, without having bothered to set up the deep link.
            receiverService.onMessageReceived(remoteMessage, null)
        }
    }
}
