/*
 * Turns a push notification into a deep link and fills that link in with the notification's
 * details. parseRemoteMessage builds a DeepLink from an FCM payload and attaches a new instance of
 * this loader as its DataLoader. Later, getData calls fetchDetails, which either queries the web
 * service or, when the payload already carried a deep link URL, builds a local notification on the
 * main thread after 100 ms. The result is stored in the notification field, which modify reads, so
 * modify only sees the details after getData has succeeded. The optional callback is invoked at
 * most once and is then cleared.
 */
package epic.mychart.android.library.deeplink

import android.os.Handler
import android.os.Looper
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2019
import com.brivitra.patientengagement.core.deeplink.DeepLinkContext
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption
import com.brivitra.patientengagement.core.deeplink.DeepLinkParam
import com.brivitra.patientengagement.core.deeplink.IDeepLink
import com.brivitra.patientengagement.core.deeplink.IDeepLinkLoader
import com.brivitra.patientengagement.core.webservice.WebServiceExceptionType
import com.brivitra.patientengagement.core.webservice.WebServiceFailedException
import com.google.firebase.messaging.RemoteMessage
import epic.mychart.android.library.api.classes.WPAPIUserManager
import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus
import epic.mychart.android.library.general.DeepLink
import epic.mychart.android.library.general.WPUser
import epic.mychart.android.library.pushnotifications.CustomFcmListenerService
import epic.mychart.android.library.pushnotifications.GetPushNotificationDetailsResponse
import epic.mychart.android.library.pushnotifications.NotificationActivity
import epic.mychart.android.library.pushnotifications.PushNotification
import epic.mychart.android.library.pushnotifications.PushNotificationWebService
import epic.mychart.android.library.utilities.PushPayloadUtils
import epic.mychart.android.library.utilities.MyChartStringUtils
import java.io.Serializable
import org.json.JSONObject

/**
 * A deep link data loader which fetches push notification details.
 *
 * @constructor Creates an instance for a given notification ID.
 * @property pushNotificationId The notification ID.
 */
class PushNotificationDeepLinkLoader(
    private val pushNotificationId: String,
    private val deepLinkInfo: DeepLinkInfo?,
    @Transient var callback: DetailsCallback?,
) : IDeepLinkLoader, Serializable {
    /**
     * URL and focus WPR taken from the push payload; when isEnabled is false, fetchDetails reports
     * a failure instead of building a notification.
     */
    class DeepLinkInfo(
        val deepLinkUrl: String,
        val focusWPR: String,
        val isEnabled: Boolean,
    ): Serializable

    /**
     * A callback that provides the [PushNotification] model once it has been fetched.
     */
    interface DetailsCallback : Serializable {
        /**
         * @param notification The fetched notification details, or null if fetching fails.
         */
        fun onNotificationLoaded(notification: PushNotification?, deepLink: IDeepLink)
    }

    companion object {
        /**
         * Fetches details from web service, or builds them from [deepLinkInfo] when it has a deep link URL.
         */
        fun fetchDetails(pushNotificationId: String?, deepLinkInfo: DeepLinkInfo?, onSuccess: (GetPushNotificationDetailsResponse?) -> Unit, onFailure: (WebServiceFailedException) -> Unit) {
            // A null info or an empty URL means the details must come from the server; otherwise
            // they are built locally without a request.
            if (deepLinkInfo == null || MyChartStringUtils.isNullOrEmpty(deepLinkInfo.deepLinkUrl)) {
                PushNotificationWebService.getInstance().getPushNotificationDetails(WPUser.userContext, pushNotificationId)
                    .setCompleteListener {
                        onSuccess(it)
                    }
                    .setErrorListener {
                        onFailure(it!!)
                    }
                    .run()
            } else {
                // Both outcomes run later on the main thread, never inside the caller's own frame.
                Handler(Looper.getMainLooper()).postDelayed({
                    // A disabled DeepLinkInfo reports a WebUnknownError failure instead of
                    // building a local notification.
                    if (!deepLinkInfo.isEnabled) {
                        onFailure(WebServiceFailedException(WebServiceExceptionType.WebUnknownError, this::class.simpleName))
                        return@postDelayed
                    }
                    GetPushNotificationDetailsResponse(PushNotification().apply {
                        this._pushNotificationId = pushNotificationId
                        this._deepLinkUrl = deepLinkInfo.deepLinkUrl
                        // Focus WPR is the payload value when it is non-empty, else the current
                        // user's account ID, else an empty string when there is no current user.
                        this._focusWpr = if (!MyChartStringUtils.isNullOrEmpty(deepLinkInfo.focusWPR)) {
                            deepLinkInfo.focusWPR
                        } else {
                            WPUser.currentUser?.accountId ?: ""
                        }
                    }).also {
                        onSuccess(it)
                    }
                }, 100L)
            }
        }

        /**
         * Parses the given FCM message into a deep link instance.
         * @param remoteMessage The notification payload.
         * @return The new deep link instance if parsed successfully. Null if parsing fails.
         */
        fun parseRemoteMessage(remoteMessage: RemoteMessage): DeepLink? {
            return try {
                // A missing "payload" key becomes "", which JSONObject rejects; that exception is
                // caught below and the method returns null.
                val payload = JSONObject(remoteMessage.data["payload"] ?: "")
                val customerId = payload.getString("customerID") ?: throw Exception()
                val notificationId = payload.getString("notificationID") ?: throw Exception()
                // The org is resolved from the customer ID, so the alert provider and the OrgId
                // param share the same value.
                val orgId = NotificationActivity.resolveOrgId(CustomFcmListenerService.getOrgId(customerId))
                // The URL starts empty; modify later replaces it with the notification's URL. The
                // loader is given no callback, so getData reports through callBack alone.
                DeepLink("", mapOf(
                    DeepLinkParam.Context to DeepLinkContext.PushNotification.withId(notificationId),
                    DeepLinkParam.DataLoader to PushNotificationDeepLinkLoader(notificationId, PushPayloadUtils.parseDeepLinkInfo(payload), null),
                    DeepLinkParam.AlertProvider to DeepLinkAlertProvider(orgId),
                    DeepLinkParam.OrgId to orgId
                ), mutableSetOf(
                    DeepLinkOption.PreventSwitchOrgsOnLoginPage,
                    DeepLinkOption.RetrieveExtraDataFromServer,
                    DeepLinkOption.ShowAlertForMismatchedOrg,
                    DeepLinkOption.ExternalDeepLink,
                    DeepLinkOption.AwaitSecurity
                ).also {
                    // Person-context switching is requested only when the user is in some
                    // authentication state other than NOT_AUTHENTICATED.
                    if (WPAPIUserManager.getAuthenticationStatus() != WPAPIAuthenticationStatus.NOT_AUTHENTICATED) {
                        it.add(DeepLinkOption.SwitchPersonContext)
                    }
                })
            } catch (e: Exception) {
                // Any parse or lookup failure yields null rather than a partial link.
                null
            }
        }
    }

    /** The notification details, once it has been fetched. */
    private var notification: PushNotification? = null

    /** Whether PushNotificationDeepLink is enabled. */
    private val servicesAvailable by lazy { WPUser.isFeatureAvailable(EpicServicesAvailable2019.PushNotificationDeepLink) }

    override fun getData(deepLink: IDeepLink, callBack: (Boolean) -> Unit) {
        // An empty ID or an unavailable feature fails immediately, with no fetch. The callback
        // still gets a null notification and the original link.
        if (MyChartStringUtils.isNullOrEmpty(pushNotificationId) || !servicesAvailable) {
            this.callback?.also {
                it.onNotificationLoaded(null, deepLink)
                this.callback = null
            }
            callBack(false)
            return
        }

        fetchDetails(pushNotificationId, deepLinkInfo, { response ->
            notification = response?.notification
            this.callback?.also {
                // With a callback present, it receives the rewritten link and callBack(true) is
                // skipped; callBack(true) runs only when callback is null.
                it.onNotificationLoaded(notification, DeepLink.from(modify(deepLink)))
                this.callback = null
            } ?: callBack(true)
        }, {
            // On failure, both the callback (if any) and callBack(false) are notified.
            this.callback?.also {
                it.onNotificationLoaded(null, deepLink)
                this.callback = null
            }
            callBack(false)
        })
    }

    override fun modify(deepLink: IDeepLink): IDeepLink {
        // The URL becomes "" when there is no notification or when its URL is empty.
        val link = deepLink.copyWithNewUrl(notification?.deepLinkUrl.takeIf { !MyChartStringUtils.isNullOrEmpty(it) } ?: "")
        notification?.let { notification ->
            if (!MyChartStringUtils.isNullOrEmpty(notification._focusWpr)) {
                // An existing WprId is overwritten only when the notification has a non-empty
                // focus WPR.
                link.params[DeepLinkParam.WprId] = notification._focusWpr
            }
        }
        link.launchOptions.add(DeepLinkOption.RetrieveExtraDataFromServer)
        // The returned link no longer carries this loader as its DataLoader.
        link.params.remove(DeepLinkParam.DataLoader)

        return link
    }
}
