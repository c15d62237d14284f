/*
 * Builds the request for a push notification's details against the current server, sending the
 * signed-in user's token and the id. The shared instance has no fields, so each call reads the
 * server and user as they are at that moment.
 */
package epic.mychart.android.library.pushnotifications

import com.brivitra.patientengagement.core.session.UserContext
import com.brivitra.patientengagement.core.webservice.IWebService
import com.brivitra.patientengagement.core.webservice.annotation.TokenType
import com.brivitra.patientengagement.core.webservice.WebService
import epic.mychart.android.library.general.WPUser
import epic.mychart.android.library.prelogin.WebServer

/**
 * The portal's push notification web services, for the signed-in user.
 */
class PushNotificationWebService private constructor() {
    /** The details of the notification [pushNotificationId], fetched off the caller's thread. */
    fun getPushNotificationDetails(userContext: UserContext?, pushNotificationId: String?): IWebService<GetPushNotificationDetailsResponse> =
        WebService(
            WebServer.currentServer.getUrl("api/getPushNotificationDetails"),
            mapOf("token" to WPUser.currentUser?.getToken(TokenType.MyChart), "id" to pushNotificationId),
            GetPushNotificationDetailsResponse::class.java,
            userContext
        ).setIsThreaded(true)

    companion object {
        // The private constructor keeps this the only instance.
        private val instance = PushNotificationWebService()

        @JvmStatic
        fun getInstance(): PushNotificationWebService = instance
    }
}
